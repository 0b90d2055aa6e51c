/*
 * A screen that loads its preference list from R.xml.game_preference once the base onCreate has
 * set the activity up.
 */
package com.ixreza.batak

import android.os.Bundle

/**
 * Shows the game preferences of R.xml.game_preference (framework preferences).
 */
class PreferenceActivity : android.preference.PreferenceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.game_preference)
    }
}
