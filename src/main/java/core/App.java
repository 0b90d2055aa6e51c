/*
 * Gives every class one shared instance of each engine through public static fields, so no engine
 * has to be passed around. Each field holds null until something assigns it, so a read before then
 * yields null.
 */
package core;

import android.content.SharedPreferences;

import engines.CardAnimator;
import engines.EventQueue;
import engines.InterstitialController;
import engines.PlayerSettings;

/**
 * Application-wide engines, filled in by Application.onCreate.
 */
public final class App {
    public static SharedPreferences sharedPreferences;
    public static PlayerSettings preferenceEngine;
    public static EventQueue eventEngine;
    public static SoundEngine soundEngine;
    public static CardAnimator animationEngine;
    public static ContextEngine contextEngine;
    public static InterstitialController adEngine;
    public static StorageEngine storageEngine;
}
