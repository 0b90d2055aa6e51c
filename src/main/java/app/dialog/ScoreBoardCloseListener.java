/*
 * Turns a click into a PhaseEvent that carries the score board fragment and is posted to that
 * fragment's event engine queue.
 */
package app.dialog;

import android.view.View;

import game.event.PhaseEvent;

public final class ScoreBoardCloseListener implements View.OnClickListener {
	/**
	 * Set once in the constructor; the fragment's event engine is looked up again on each click.
	 */
	public final ScoreBoardDialogFragment fragment;

	@Override
	public final void onClick(View v) {
		// The game view dismisses the dialog.
		fragment.getEventEngine().events.post(new PhaseEvent(fragment));
	}

	public ScoreBoardCloseListener(ScoreBoardDialogFragment fragment) {
		this.fragment = fragment;
	}
}
