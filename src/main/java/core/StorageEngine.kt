package core

import android.content.Context
import android.content.SharedPreferences

/**
 * Storage engine created at start-up with the application's preferences.
 */
class StorageEngine(val context: Context, val preferences: SharedPreferences)
