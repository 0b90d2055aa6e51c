/*
 * Plays short game sounds through one SoundPool that allows four streams at once, tagged as game
 * sonification audio. play looks up the pool id mapped to a resource id and does nothing when
 * there is none.
 */
package core

import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * Plays the game's short sounds. Each raw resource is loaded once into the pool, and soundIds maps
 * the resource id to the pool's id.
 */
class SoundEngine(preferences: SharedPreferences) {

    val soundIds = HashMap<Int, Int>()

    val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(4)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    fun play(resId: Int) {
        val soundId = soundIds[resId] ?: return
        // Full volume on both channels, priority 1, no loop and normal rate.
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }
}
