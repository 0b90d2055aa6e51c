/*
 * Shows the change-cards view's two child views when the game finishes and hides them on a hide
 * event; other game events leave them as they are.
 */
package app.ui;

import android.view.View;

import game.event.FinishedEvent;
import game.event.GameEvent;
import game.event.HideEvent;
import observer.ValueListener;

@SuppressWarnings("Convert2Lambda")
public final class StateListener implements ValueListener {
	public final ChangeCardsView owner;

	@Override
	public final void onChanged(Object obj) {
		ChangeCardsView t = this.owner;
		// A value that isn't a GameEvent throws on this cast.
		GameEvent it = (GameEvent) obj;
        if (it instanceof FinishedEvent) {
            t.binding.primaryView.setVisibility(View.VISIBLE);
            t.binding.secondaryView.setVisibility(View.VISIBLE);
        } else if (it instanceof HideEvent) {
            t.binding.primaryView.setVisibility(View.GONE);
            t.binding.secondaryView.setVisibility(View.GONE);
        }

	}

	public StateListener(ChangeCardsView owner) {
		this.owner = owner;
    }
}
