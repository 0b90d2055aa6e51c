package game.event

import app.dialog.ScoreBoardDialogFragment

/**
 * Event whose phase payload is a ScoreBoardDialogFragment, fixed at construction.
 */
class PhaseEvent(val phase: ScoreBoardDialogFragment) : GameEvent()
