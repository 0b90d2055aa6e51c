/*
 * Click handler bound to one slot index; a click passes that index to the bidding view's placeBid
 * and ignores the clicked view.
 */
package app.ui;

import android.view.View;

@SuppressWarnings("Convert2Lambda")
public final class SlotClickListener implements View.OnClickListener {
	public final BiddingView owner;
	public final int index;

	@Override
	public final void onClick(View it) {
		BiddingView t = owner;
		int index = this.index;
		t.placeBid(index);
	}

	public SlotClickListener(BiddingView owner, int index) {
		this.owner = owner;
        this.index = index;
    }
}
