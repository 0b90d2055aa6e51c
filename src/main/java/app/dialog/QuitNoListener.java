/*
 * Handles No on the quit dialog by dismissing it; nothing is posted and nothing else happens.
 */
package app.dialog;

import android.view.View;

public final class QuitNoListener implements View.OnClickListener {
	public final QuitDialogFragment fragment;

	@Override
	public final void onClick(View v) {
		fragment.dismiss();
	}

	public QuitNoListener(QuitDialogFragment fragment) {
		this.fragment = fragment;
	}
}
