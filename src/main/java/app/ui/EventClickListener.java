/*
 * Click handler that posts a HideEvent to the event bus of its change-cards view's event engine.
 */
package app.ui;

import android.view.View;

import game.event.HideEvent;

@SuppressWarnings("Convert2Lambda")
public final class EventClickListener implements View.OnClickListener {
	public final ChangeCardsView owner;

	@Override
	public final void onClick(View v) {
		ChangeCardsView t = this.owner;
        t.getEventEngine().events.post(new HideEvent());
	}

	public EventClickListener(ChangeCardsView owner) {
		this.owner = owner;
    }
}
