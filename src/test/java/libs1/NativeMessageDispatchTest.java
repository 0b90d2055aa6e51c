/*
 * Checks both uses of NativeMessageDispatch. Built from a StageEvent and an error, it reports the
 * stage, the label and the error to a StageListener. Built from a parameter map, it sends that
 * same map to a JsMessageTarget under the name sendMessageToNativeJs.
 */
package libs1;

import static org.junit.Assert.assertEquals;

import ads.JsMessageTarget;
import ads.Stage;
import ads.StageEvent;
import ads.StageListener;

import app.eventbus.NativeMessageDispatch;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeMessageDispatchTest {

    @Test
    public void aStageFailureAndAJsMessageReachTheirTargets() {
        List<Object> received = new ArrayList<>();
        Stage stage = new Stage() {
        };
        IllegalStateException error = new IllegalStateException("failed");
        // The cast makes the lambda a StageListener, so the dispatcher is handed that interface
        // rather than an untyped lambda.
        new NativeMessageDispatch(new StageEvent(stage, "load"), error)
                .reportTo((StageListener) (s, label, e) -> received.addAll(List.of(s, label, e)));
        assertEquals(List.of(stage, "load", error), received);

        received.clear();
        Map<String, String> params = Map.of("key", "value");
        new NativeMessageDispatch(params).sendTo((JsMessageTarget) (name, map) -> received.addAll(List.of(name, map)));
        assertEquals(List.of("sendMessageToNativeJs", params), received);
    }
}
