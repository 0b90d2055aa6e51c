/*
 * Logging abstraction with two implementations: an Android variant that checks at class load
 * whether android.util.Log exists, and a no-op variant.
 */
package app.eventbus;

public interface Logger {

    class AndroidLogger implements Logger {
        public static final boolean ANDROID_LOG_AVAILABLE;

        static {
            boolean available;
            try {
                // Loads the class only by name, so this check also works where the Android classes
                // are absent.
                Class.forName("android.util.Log");
                available = true;
            } catch (ClassNotFoundException e) {
                available = false;
            }
            ANDROID_LOG_AVAILABLE = available;
        }

        public AndroidLogger(String tag) {
        }
    }

    class NullLogger implements Logger {
    }
}
