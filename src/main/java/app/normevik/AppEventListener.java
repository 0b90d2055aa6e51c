/*
 * One callback per logged app event, given its name and parameter Bundle.
 */
package app.normevik;

import android.os.Bundle;

/**
 * Receives the analytics callbacks for events logged by the app.
 */
public interface AppEventListener {
    void onAppEvent(String name, Bundle bundle);
}
