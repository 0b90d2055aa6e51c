package game.event

import app.model.PlayerSeat

/**
 * Carries the seat whose turn it is and whether the play should animate.
 */
class PlayCardEvent(val seat: PlayerSeat, val animated: Boolean) : GameEvent()
