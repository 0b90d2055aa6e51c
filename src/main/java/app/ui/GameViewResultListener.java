package app.ui;

import com.ixreza.batak.view.GameView;

import app.dialog.EndDialogFragment;
import listener.GameListener;
import observer.ValueListener;

import java.util.Iterator;

@SuppressWarnings("Convert2Lambda")
public final class GameViewResultListener implements ValueListener {
	public final GameView view;
	public final EndDialogFragment dialog;

	@Override
	public final void onChanged(Object obj) {
		GameView t = this.view;
        Boolean success = (Boolean) obj;
        // The loading view is hidden and the dialog is dismissed on both outcomes, before the result is read.
        t.loadingView.hide();
        this.dialog.dismiss();
        // A null value throws when unboxed. TRUE clears exitAfterAd and notifies onNewGame, FALSE
        // sets exitAfterAd and notifies onExit. Either notice is skipped when an ad can be shown.
        if (success) {
            t.exitAfterAd = false;
            if (!t.adEngine.show(t.activity)) {
                Iterator<GameListener> iterator = t.gameListeners.iterator();
                while (iterator.hasNext()) {
	                GameListener listener = iterator.next();
	                listener.onNewGame();
                }
            }
        } else {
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

	public GameViewResultListener(GameView view, EndDialogFragment dialog) {
		this.view = view;
        this.dialog = dialog;
    }
}
