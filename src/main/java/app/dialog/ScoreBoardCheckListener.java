/*
 * Saves the scoreboard checkbox state under the showScoreboardAfterEachRoundEnabled preference
 * key.
 */
package app.dialog;

import android.widget.CompoundButton;

public final class ScoreBoardCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final ScoreBoardDialogFragment fragment;

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// the click handler never waits on storage.
		fragment.getMPreferenceEngine().preferences.edit()
				.putBoolean("showScoreboardAfterEachRoundEnabled", isChecked).apply();
	}

	public ScoreBoardCheckListener(ScoreBoardDialogFragment fragment) {
		this.fragment = fragment;
	}
}
