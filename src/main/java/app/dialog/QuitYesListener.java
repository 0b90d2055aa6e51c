/*
 * Handles Yes on the quit dialog: dismisses the dialog first, then posts ToggleEvent(true) on the
 * event engine's bus.
 */
package app.dialog;

import android.view.View;

import game.event.ToggleEvent;

public final class QuitYesListener implements View.OnClickListener {
	public final QuitDialogFragment fragment;

	@Override
	public final void onClick(View v) {
		fragment.dismiss();
		fragment.getEventEngine().events.post(new ToggleEvent(true));
	}

	public QuitYesListener(QuitDialogFragment fragment) {
		this.fragment = fragment;
	}
}
