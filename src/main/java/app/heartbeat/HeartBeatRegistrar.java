/*
 * Firebase component factory that builds the heartbeat controller from container dependencies. It
 * also carries two static helpers that map play directions between ints and names.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Objects;

public final class HeartBeatRegistrar implements ComponentFactory<HeartBeatController> {
    public static final HeartBeatRegistrar INSTANCE = new HeartBeatRegistrar();

    /**
     * 1 maps to "Left" and 2 to "Right"; any other value gives the literal string "null", not a
     * null reference.
     */
    public static String directionName(int direction) {
        return direction != 1 ? direction != 2 ? "null" : "Right" : "Left";
    }

    public static int directionFromName(String name) {
        // Null throws NullPointerException, and any name other than exactly "Left" or "Right"
        // throws IllegalArgumentException, so this is the inverse of directionName only for 1 and
        // 2.
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("Left")) {
            return 1;
        }
        if (name.equals("Right")) {
            return 2;
        }
        throw new IllegalArgumentException("No enum constant com.examplestudio.batak.entity.Constant.PlayDirections.".concat(name));
    }

    @Override
    public HeartBeatController create(ComponentContainer container) {
        // The persistence key comes from FirebaseApp, so each app instance gets its own heartbeat
        // store.
        return new HeartBeatController(container.get(Context.class), container.get(FirebaseApp.class).getPersistenceKey(), container.setOf(HeartBeatConsumer.class), container.getProvider(UserAgentPublisher.class));
    }
}
