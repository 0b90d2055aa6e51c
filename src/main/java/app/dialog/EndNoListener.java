/*
 * Answers No on the end dialog by posting false to the fragment's status signal; subscribers act
 * on it.
 */
package app.dialog;

import android.view.View;

public final class EndNoListener implements View.OnClickListener {
	public final EndDialogFragment fragment;

	@Override
	public final void onClick(View v) {
		fragment.getStatusSignal().post(Boolean.FALSE);
	}

	public EndNoListener(EndDialogFragment fragment) {
		this.fragment = fragment;
	}
}
