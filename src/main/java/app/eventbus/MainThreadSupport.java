/*
 * Main-thread support that only holds the Looper given at construction.
 */
package app.eventbus;

import android.os.Looper;

public interface MainThreadSupport {

    class AndroidMainThreadSupport implements MainThreadSupport {
        public final Looper looper;

        public AndroidMainThreadSupport(Looper looper) {
            this.looper = looper;
        }
    }
}
