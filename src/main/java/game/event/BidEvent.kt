package game.event

import app.dialog.PauseDialogFragment

/**
 * Event whose bid payload is a PauseDialogFragment, fixed at construction.
 */
class BidEvent(val bid: PauseDialogFragment) : GameEvent()
