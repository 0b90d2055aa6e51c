package app.ui;

import com.ixreza.batak.view.GameView;

import game.event.ToggleEvent;
import listener.GameListener;
import observer.ValueListener;

import java.util.Iterator;

@SuppressWarnings("Convert2Lambda")
public final class GameViewStateListener implements ValueListener {
	public final GameView view;

	@Override
	public final void onChanged(Object obj) {
		GameView t = this.view;
		ToggleEvent it = (ToggleEvent) obj;
        // Only an enabled toggle does anything. It always sets exitAfterAd, but listeners hear onExit
        // only when no ad can be shown for the activity.
        if (it.enabled) {
            t.exitAfterAd = true;
            if (!t.adEngine.show(t.activity)) {
                Iterator<GameListener> iterator = t.gameListeners.iterator();
                while (iterator.hasNext()) {
	                GameListener listener = iterator.next();
	                listener.onExit();
                }
            }
        }
	}

	public GameViewStateListener(GameView view) {
		this.view = view;
    }
}
