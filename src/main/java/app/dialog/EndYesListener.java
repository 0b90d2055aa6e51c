/*
 * Answers Yes on the end dialog by posting true to the fragment's status signal, without
 * dismissing anything itself.
 */
package app.dialog;

import android.view.View;

public final class EndYesListener implements View.OnClickListener {
	public final EndDialogFragment fragment;

	@Override
	public final void onClick(View v) {
		fragment.getStatusSignal().post(Boolean.TRUE);
	}

	public EndYesListener(EndDialogFragment fragment) {
		this.fragment = fragment;
	}
}
