package game.event

import app.model.PlayerSeat

/**
 * Carries the played card and whether the play should animate.
 */
class PlayCardEvent(val card: PlayerSeat, val animated: Boolean) : GameEvent()
