package app.heartbeat;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedComponentContainer;

import firebase.FirebaseApp;

import java.util.Objects;

import platforminfo.UserAgentPublisher;

public final class HeartBeatRegistrar implements ComponentFactory {
    public static final HeartBeatRegistrar INSTANCE = new HeartBeatRegistrar();

    /**
     * 1 gives "Left", 2 gives "Right", and any other value gives the text "null".
     */
    public static String directionName(int direction) {
        return direction != 1 ? direction != 2 ? "null" : "Right" : "Left";
    }

    public static int directionFromName(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("Left")) {
            return 1;
        }
        if (name.equals("Right")) {
            return 2;
        }
        // Matching is case-sensitive, and any other name throws, including "null" produced by
        // directionName.
        throw new IllegalArgumentException("No enum constant com.examplestudio.batak.entity.Constant.PlayDirections.".concat(name));
    }

    @Override
    public Object create(ComponentContainer container) {
        // The cast throws ClassCastException unless the container is a
        // RestrictedComponentContainer.
        RestrictedComponentContainer restrictedContainer = (RestrictedComponentContainer) container;
        return new HeartBeatController(restrictedContainer.get(Context.class), restrictedContainer.get(FirebaseApp.class).getPersistenceKey(), restrictedContainer.setOf(HeartBeatConsumer.class), restrictedContainer.getProvider(UserAgentPublisher.class));
    }
}
