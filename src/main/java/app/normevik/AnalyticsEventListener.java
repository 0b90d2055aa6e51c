/*
 * Receives a named event together with its parameters in a Bundle.
 */
package app.normevik;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String name, Bundle bundle);
}
