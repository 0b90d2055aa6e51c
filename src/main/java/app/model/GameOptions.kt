/*
 * Holds one game's eight settings, which cannot change after construction; as a data class, two
 * option sets are equal when every field matches.
 */
package app.model

import com.ixreza.batak.constant.PlayDirections
import app.rules.GamePhase

data class GameOptions(
    @JvmField val gameType: GamePhase,
    @JvmField val numberOfRounds: Int,
    @JvmField val playDirection: PlayDirections,
    @JvmField val animationSpeed: Int,
    @JvmField val ruleTrickOverLimit: Int,
    @JvmField val ruleMustBeat: Boolean,
    @JvmField val ruleMustTrump: Boolean,
    @JvmField val ruleRequireTrumpBroken: Boolean
)
