/*
 * Prepares process-wide state when the app starts. It fills in default preference values, moves
 * four legacy rule keys to per-game-type names, and then builds the shared engines on App in a
 * fixed order. The sound and ad engines are also kept in fields here, and two sounds are
 * preloaded. A mobile ads settings block then runs under a lock, guarded by flags so it runs at
 * most once per process, and the first interstitial is requested last.
 */
package com.ixreza.batak

import a3.h1_2
import android.content.SharedPreferences
import android.os.RemoteException
import android.preference.PreferenceManager
import android.util.Log
import core.App
import core.ContextEngine
import core.SoundEngine
import core.StorageEngine
import engines.CardAnimator
import engines.EventQueue
import engines.InterstitialController
import engines.PlayerSettings
import h4.bq
import h4.cq
import h4.gr
import h4.k00
import h4.n00
import h4.on
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import com.google.android.gms.dynamic.ObjectWrapper

/*
 * Initialize application-level dependencies
 */
class Application : android.app.Application() {

    lateinit var soundEngine: SoundEngine
    lateinit var adEngine: InterstitialController

    /*
     * Initialize application dependency engine container
     */
    override fun onCreate() {
        super.onCreate()

        // Populate default setting keys
        try {
            // With readAgain set to true the XML defaults are read on every launch, but only keys
            // with no stored value receive them. Any exception while reading is swallowed, so
            // startup continues.
            PreferenceManager.setDefaultValues(this, R.xml.game_preference, true)
        } catch (ignored: Exception) {
        }

        // Migrate preference keys to multi-game preferences
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        var prefsEditor: SharedPreferences.Editor

        // Migrate ruleTrickOverLimit
        if (prefs.contains("ruleTrickOverLimit")) {
            // The finally block removes the old key even when the stored value is not a String, so
            // such a value is dropped rather than copied. On the next launch contains() is false
            // and this step is skipped. The new key keeps the text as stored, and GameActivity
            // parses it as a number.
            prefsEditor = prefs.edit()
            try {
                val value = prefs.getString("ruleTrickOverLimit", null)
                prefsEditor.putString("spadesRuleTrickOverLimit", value)
            } catch (ignored: ClassCastException) {
            } finally {
                prefsEditor.remove("ruleTrickOverLimit")
                prefsEditor.apply()
            }
        }

        // Migrate ruleMustBeat
        if (prefs.contains("ruleMustBeat")) {
            prefsEditor = prefs.edit()
            try {
                // One legacy boolean is copied to all four game types. A non-boolean value throws
                // ClassCastException before any putBoolean, so none of the four keys is written
                // and only the removal in finally is applied.
                val value = prefs.getBoolean("ruleMustBeat", false)
                prefsEditor.putBoolean("spadesRuleMustBeat", value)
                prefsEditor.putBoolean("biddingRuleMustBeat", value)
                prefsEditor.putBoolean("blindBiddingRuleMustBeat", value)
                prefsEditor.putBoolean("pairedBiddingRuleMustBeat", value)
            } catch (ignored: ClassCastException) {
            } finally {
                prefsEditor.remove("ruleMustBeat")
                prefsEditor.apply()
            }
        }

        // Migrate ruleMustTrump
        if (prefs.contains("ruleMustTrump")) {
            prefsEditor = prefs.edit()
            try {
                val value = prefs.getBoolean("ruleMustTrump", false)
                prefsEditor.putBoolean("spadesRuleMustTrump", value)
                prefsEditor.putBoolean("biddingRuleMustTrump", value)
                prefsEditor.putBoolean("blindBiddingRuleMustTrump", value)
                prefsEditor.putBoolean("pairedBiddingRuleMustTrump", value)
            } catch (ignored: ClassCastException) {
            } finally {
                prefsEditor.remove("ruleMustTrump")
                prefsEditor.apply()
            }
        }

        // Migrate ruleRequireTrumpBroken
        if (prefs.contains("ruleRequireTrumpBroken")) {
            prefsEditor = prefs.edit()
            try {
                val value = prefs.getBoolean("ruleRequireTrumpBroken", false)
                prefsEditor.putBoolean("spadesRuleRequireTrumpBroken", value)
                prefsEditor.putBoolean("biddingRuleRequireTrumpBroken", value)
                prefsEditor.putBoolean("blindBiddingRuleRequireTrumpBroken", value)
                prefsEditor.putBoolean("pairedBiddingRuleRequireTrumpBroken", value)
            } catch (ignored: ClassCastException) {
            } finally {
                prefsEditor.remove("ruleRequireTrumpBroken")
                prefsEditor.apply()
            }
        }

        // Debug
        // This logs every stored preference, including the migrated keys, at debug level.
        for (entry in prefs.all.entries) {
            Log.d("PREFERENCE", entry.toString())
        }

        // Continue initializing stuff
        App.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The returned bus is discarded; the call only creates the default EventBus instance at
        // startup.
        EventBus.getDefault()

        // Order matters here. App.sharedPreferences must be set first, and PlayerSettings must
        // exist before CardAnimator, which reads App.preferenceEngine.
        App.preferenceEngine = PlayerSettings(this, App.sharedPreferences)
        App.eventEngine = EventQueue()

        // SoundEngine must exist before the preload loop below, which uses its pool.
        App.soundEngine = SoundEngine(App.sharedPreferences)

        App.animationEngine = CardAnimator(App.preferenceEngine)
        App.contextEngine = ContextEngine(this)
        App.adEngine = InterstitialController()
        App.storageEngine = StorageEngine(this, App.sharedPreferences)

        soundEngine = App.soundEngine
        adEngine = App.adEngine

        // Preload the game sounds
        for (soundId in intArrayOf(R.raw.shuffle, R.raw.push)) {
            // soundPool.load returns the pool's own sound id, which is stored against the raw
            // resource id with priority 1, so later lookups go by resource id. Loading is
            // asynchronous, so a sound may not be playable at once.
            soundEngine.soundIds.put(soundId, soundEngine.soundPool.load(this, soundId, 1))
        }

        // Initialize the mobile ads SDK once
        val settingManager = cq.a()
        synchronized(settingManager.b) {
            // The flag d is checked and set inside the same lock, so a later entry on any thread
            // sees it true and skips the block. It is set before the calls below and never cleared
            // here, so a failure is not retried in this process.
            if (!settingManager.d && !settingManager.e) {
                settingManager.d = true
                try {
                    if (k00.b == null) {
                        k00.b = k00()
                    }
                    k00.b.a(this, null)
                    settingManager.c(this)
                    settingManager.c.A2(n00())
                    settingManager.c.i()
                    settingManager.c.S3(null, ObjectWrapper.wrap<Any?>(null))
                    Objects.requireNonNull(settingManager.f)
                    Objects.requireNonNull(settingManager.f)
                    gr.c(this)
                    // When on.d.c.a(gr.n3) is false and the string from settingManager.b() does
                    // not end in "0", a notice is logged and settingManager.g is replaced.
                    if (!on.d.c.a(gr.n3) && !settingManager.b().endsWith("0")) {
                        h1_2.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        settingManager.g = bq(settingManager, 0)
                    }
                } catch (e: RemoteException) {
                    // A RemoteException is only logged; startup continues and the interstitial
                    // load after this block still runs.
                    h1_2.k("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        // Load the first interstitial ad
        adEngine.load(this)
    }

}
