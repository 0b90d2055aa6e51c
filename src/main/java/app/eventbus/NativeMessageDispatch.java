/*
 * Carries two objects whose meaning depends on which interface method is called. As an ItemAction,
 * subject is a message name and payload a Map that sendTo forwards to a JS target. As a
 * ResultHandler, subject is a StageEvent and payload a Throwable. If an instance is used through
 * the other role, the casts throw ClassCastException.
 */
package app.eventbus;

import ads.ItemAction;
import ads.JsMessageTarget;
import ads.ResultHandler;
import ads.Stage;
import ads.StageEvent;
import ads.StageListener;

import java.util.Map;

public final class NativeMessageDispatch implements ResultHandler, ItemAction {

    public final Object subject;

    public final Object payload;

    public NativeMessageDispatch(Object subject, Object payload) {
        this.subject = subject;
        this.payload = payload;
    }

    // Reports the failure held in payload for the stage event held in subject
    @Override
    public void reportTo(Object listener) {
        StageEvent event = (StageEvent) this.subject;
        ((StageListener) listener).onStageFailed((Stage) event.stage, event.label, (Throwable) this.payload);
    }

    @Override
    public void sendTo(Object target) {
        ((JsMessageTarget) target).sendMessage((String) this.subject, (Map) this.payload);
    }

    /**
     * Fixes the message name, so sendTo always sends this map under "sendMessageToNativeJs".
     */
    public NativeMessageDispatch(Map map) {
        this.subject = "sendMessageToNativeJs";
        this.payload = map;
    }

    /**
     * Failures are ignored and nothing is reported.
     */
    @Override
    public void onFailure(Throwable e) {
    }
}
