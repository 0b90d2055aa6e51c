package app.ui;

import com.ixreza.batak.view.GameView;

import app.dialog.EndDialogFragment;
import callback.GameListener;
import observer.ValueListener;

import java.util.Iterator;

@SuppressWarnings("Convert2Lambda")
public final class GameViewResultListener implements ValueListener {
	public final GameView view;
	public final EndDialogFragment dialog;

	@Override
	public final void onChanged(Object obj) {
		GameView t = this.view;
		androidx.fragment.app.l_2 it = this.dialog;
        Boolean success = (Boolean) obj;
        // The loading view is hidden and j0 is called on both outcomes, before the result is read.
        t.loadingView.hide();
        it.j0();
        // A null value throws when unboxed. TRUE clears busy and notifies onIdle, FALSE sets busy
        // and notifies onBusy. Either notice is skipped when an ad can be shown.
        if (success) {
            t.busy = false;
            if (!t.adEngine.canShowAd(t.activity)) {
                Iterator iterator = t.listeners.iterator();
                while (iterator.hasNext()) {
	                GameListener listener = (GameListener) iterator.next();
	                listener.onIdle();
                }
            }
        } else {
            t.busy = true;
            if (!t.adEngine.canShowAd(t.activity)) {
                Iterator iterator = t.listeners.iterator();
                while (iterator.hasNext()) {
	                GameListener listener = (GameListener) iterator.next();
	                listener.onBusy();
                }

            }
        }
	}

	public GameViewResultListener(GameView view, EndDialogFragment dialog) {
		this.view = view;
        this.dialog = dialog;
    }
}
