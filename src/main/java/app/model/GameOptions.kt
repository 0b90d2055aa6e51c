package app.model

import app.play.PlayDirection
import app.rules.GamePhase

/**
 * Every option is a constructor property, so equality compares all of them.
 */
data class GameOptions(
    val gameType: GamePhase,
    val numberOfRounds: Int,
    val playDirection: PlayDirection,
    val animationSpeed: AnimationSpeed,
    val ruleTrickOverLimit: Int,
    val ruleMustBeat: Boolean,
    val ruleMustTrump: Boolean,
    val ruleRequireTrumpBroken: Boolean
)
