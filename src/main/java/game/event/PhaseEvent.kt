package game.event

import app.dialog.ScoreBoardDialogFragment

/**
 * Event whose dialog is a ScoreBoardDialogFragment, fixed at construction.
 */
class PhaseEvent(val dialog: ScoreBoardDialogFragment) : GameEvent()
