/*
 * Reads the player's preferences and resource defaults for names, rules, animation speed and game
 * style. Names come from saved preferences per seat. If none is saved, the three other seats fall
 * back to a shuffled list of AI names and south falls back to the localized "you" string. Speed
 * and style are stored as names and turned into ints, with fixed fallbacks when the conversion
 * throws IllegalArgumentException.
 */
package engines

import android.content.Context
import android.content.SharedPreferences
import app.model.AnimationSpeed
import app.model.GameStyle
import com.ixreza.batak.R
import java.util.Collections

class PlayerSettings(
    context: Context,
    @JvmField val preferences: SharedPreferences
) {

    val playerNames = context.resources.getStringArray(R.array.aiNames).toMutableList()

    val defaultTrickOverLimit = context.resources.getInteger(R.integer.spadesRuleTrickOverLimitDefault)

    val defaultMustBeat = context.resources.getBoolean(R.bool.ruleMustBeatDefault)
    val defaultMustTrump = context.resources.getBoolean(R.bool.ruleMustTrumpDefault)
    val defaultRequireTrumpBroken = context.resources.getBoolean(R.bool.ruleRequireTrumpBrokenDefault)

    val youName = context.resources.getString(R.string.you)

    /**
     * Shuffled once per instance, so the AI name each seat falls back to varies between instances
     * but stays fixed within one.
     */
    init {
        Collections.shuffle(playerNames)
    }

    fun playerName(playerPosition: String): String {

        val name = when (playerPosition) {

            "east" ->
                preferences.getString(
                    playerPosition + "PlayerName",
                    null
                )

            "west" ->
                preferences.getString(
                    playerPosition + "PlayerName",
                    null
                )

            "north" ->
                preferences.getString(
                    playerPosition + "PlayerName",
                    null
                )

            "south" ->
                preferences.getString(
                    "southPlayerName",
                    null
                )

            else -> throw RuntimeException()
        }

        // A stored name that is null, empty or only whitespace counts as unset.
        if (!name.isNullOrBlank()) {
            return name
        }

        // West, north and east take the first three shuffled names, so the aiNames array needs at
        // least three entries or this indexing throws.
        return when (playerPosition) {

            "east" -> playerNames[2]
            "north" -> playerNames[1]
            "west" -> playerNames[0]
            "south" -> youName

            else -> throw RuntimeException()
        }
    }

    fun getAnimationSpeed(): Int {

        return try {

            val animationSpeedString = preferences.getString(
                "animationSpeed",
                "Normal"
            )!!

            AnimationSpeed.fromName(animationSpeedString)

        } catch (e: IllegalArgumentException) {

            3
        }
    }

    fun getGameStyle(): Int {

        return try {

            val gameStyleName = preferences.getString(
                "gameStyle",
                "Flame"
            )!!

            GameStyle.fromName(gameStyleName)

        } catch (e: IllegalArgumentException) {

            1
        }
    }
}
