/*
 * Sets up the Spades bidding panel for a Table, where each hand bids a number from 0 to 13. The
 * constructor inflates the layout, checks that every number button exists and gives each one a
 * HandClickListener. It then bids automatically for hands whose occupant is a Seat, starting from
 * the round leader. currentHand is left on the first hand whose occupant is not a Seat.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import app.eventbus.BidEngine
import app.model.PlayerSeat
import app.model.Seat
import app.model.Table
import app.signal.Signal
import app.status.StatusHolder
import app.util.PlayerRotation
import com.ixreza.batak.R
import androidx.viewbinding.ViewBindings

class SpadesBiddingView(
  context: Context,
  @JvmField val game: Table
) : LinearLayout(context), StatusHolder {
  override val status = Signal<Boolean>()
  @JvmField var currentHand: PlayerSeat = game.round.leader
  init {

    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val rootView = inflater.inflate(R.layout.view_bidding_spades, this, false)
    addView(rootView)

    // These lookups only check presence: their results are discarded, and a missing id throws
    // before any listener is set.
    rootView.requireChild<View>(R.id.bidNumber)
    rootView.requireChild<View>(R.id.bidNumber0)
    rootView.requireChild<View>(R.id.bidNumber1)
    rootView.requireChild<View>(R.id.bidNumber10)
    rootView.requireChild<View>(R.id.bidNumber11)
    rootView.requireChild<View>(R.id.bidNumber12)
    rootView.requireChild<View>(R.id.bidNumber13)
    rootView.requireChild<View>(R.id.bidNumber2)
    rootView.requireChild<View>(R.id.bidNumber3)
    rootView.requireChild<View>(R.id.bidNumber4)
    rootView.requireChild<View>(R.id.bidNumber5)
    rootView.requireChild<View>(R.id.bidNumber6)
    rootView.requireChild<View>(R.id.bidNumber7)
    rootView.requireChild<View>(R.id.bidNumber8)
    rootView.requireChild<View>(R.id.bidNumber9)

    for (bid in 0..13) {
      val slot = findViewById<View>(resources.getIdentifier("bidNumber" + bid, "id", context.packageName))!!
      slot.setOnClickListener(HandClickListener(this, bid))
    }
    advance()
  }

  private fun <T : View> View.requireChild(@IdRes id: Int): T = ViewBindings.findChildViewById<View>(this, id) as T? ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

  // Hands whose occupant is a Seat bid their counted tricks until another hand's turn comes.
  private fun advance() {
    while (currentHand.occupant is Seat) {
      // The automatic bid is the trick count BidEngine gives for the hand, stored with setSeat.
      currentHand.setSeat(BidEngine.countTricks(currentHand.hand))
      // The result of nextSeat is asserted non-null, so a null there throws.
      currentHand = PlayerRotation.nextSeat(game.players, currentHand)!!
    }
  }

}
