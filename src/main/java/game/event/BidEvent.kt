package game.event

import app.dialog.PauseDialogFragment

/**
 * Event whose dialog is a PauseDialogFragment, fixed at construction.
 */
class BidEvent(val dialog: PauseDialogFragment) : GameEvent()
