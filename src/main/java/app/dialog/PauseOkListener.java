/*
 * Handles OK on the pause dialog by posting a BidEvent that carries the fragment on the event
 * engine's bus, leaving the dialog to the receiver.
 */
package app.dialog;

import android.view.View;

import game.event.BidEvent;

public final class PauseOkListener implements View.OnClickListener {
	public final PauseDialogFragment fragment;

	@Override
	public final void onClick(View v) {
		// The game view dismisses the dialog and carries on with the game.
		fragment.getEventEngine().events.post(new BidEvent(fragment));
	}

	public PauseOkListener(PauseDialogFragment fragment) {
		this.fragment = fragment;
	}
}
