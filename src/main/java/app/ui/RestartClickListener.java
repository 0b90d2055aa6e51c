/*
 * Click handler that opens the owning game view's scoreboard dialog; the clicked view itself is
 * ignored.
 */
package app.ui;

import android.view.View;

import com.ixreza.batak.view.GameView;

public final class RestartClickListener implements View.OnClickListener {
	public final GameView view;

	@Override
	public final void onClick(View v) {
		GameView t = this.view;
		t.showScoreboardDialog();
	}

	public RestartClickListener(GameView view) {
		this.view = view;
    }
}
