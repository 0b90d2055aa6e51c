/*
 * Runs one bidding round on a Table and then switches the view to choosing a suit. Each bid goes
 * through placeBid, which records it on the hand, dims the numbers no longer allowed and calls
 * advanceBidding. advanceBidding either moves to the next hand or ends the round. Hands whose
 * occupant is a Seat bid through BidEngine, so updateBid, placeBid and advanceBidding call one
 * another until a hand of another kind must act.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import app.eventbus.BidEngine
import app.databinding.BiddingBinding
import app.menu.PairedBiddingClickListener
import app.model.PlayerSeat
import app.model.Seat
import app.model.Suit
import app.model.Table
import app.rules.GamePhase
import app.signal.Signal
import app.status.StatusHolder
import app.util.PlayerRotation
import com.ixreza.batak.R
import androidx.viewbinding.ViewBindings
import kotlin.math.floor

class BiddingView(
  context: Context,
  @JvmField val game: Table
) : LinearLayout(context), StatusHolder {
  /**
   * Posted with true once an automatically chosen contract has been set on the round.
   */
  override val status = Signal<Boolean>()
  /**
   * The highest bid so far; a bid must exceed it to count, so with 4 the lowest accepted number is
   * 5.
   */
  var currentBid: Int = 4
  var currentHand: PlayerSeat?

  var highestBidHand: PlayerSeat? = null

  companion object {
    const val INITIAL_VALUE = 0
  }


  val binding: BiddingBinding


  init {

    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val rootView = inflater.inflate(R.layout.view_bidding, this, false) as LinearLayout
    addView(rootView)
    binding = BiddingBinding(
        rootView,
        rootView.requireChild(R.id.bidNumber),
        rootView.requireChild(R.id.bidNumber0),
        rootView.requireChild(R.id.bidNumber10),
        rootView.requireChild(R.id.bidNumber11),
        rootView.requireChild(R.id.bidNumber12),
        rootView.requireChild(R.id.bidNumber13),
        rootView.requireChild(R.id.bidNumber14),
        rootView.requireChild(R.id.bidNumber15),
        rootView.requireChild(R.id.bidNumber16),
        rootView.requireChild(R.id.bidNumber5),
        rootView.requireChild(R.id.bidNumber6),
        rootView.requireChild(R.id.bidNumber7),
        rootView.requireChild(R.id.bidNumber8),
        rootView.requireChild(R.id.bidNumber9),
        rootView.requireChild(R.id.bidSymbol),
        rootView.requireChild(R.id.bidSymbolClubs),
        rootView.requireChild(R.id.bidSymbolDiamonds),
        rootView.requireChild(R.id.bidSymbolHearts),
        rootView.requireChild(R.id.bidSymbolSpades),
        rootView.requireChild(R.id.tableFirstRow),
        rootView.requireChild(R.id.tableLastRow),
        rootView.requireChild(R.id.titleTextView)
    )

    if (game.settings.gameType == GamePhase.BlindBidding || game.settings.gameType == GamePhase.PairedBidding) {
      currentBid = 7
    }

    currentHand = game.round.leader

    // Buttons 5 to 16 place that number; their ids are looked up by name, and a missing one fails
    // on the !!.
    for (bid in 5..16) {
      val slot = findViewById<View>(resources.getIdentifier("bidNumber" + bid, "id", context.packageName))!!
      slot.setOnClickListener(SlotClickListener(this, bid))
    }

    findViewById<View>(R.id.bidNumber0)!!.setOnClickListener(PairedBiddingClickListener(this, 1))

    // Paired bidding hides both number rows, plain Bidding hides the last row, and every other
    // type hides the first row.
    if (game.settings.gameType == GamePhase.PairedBidding) {
      binding.tableLastRow.visibility = View.GONE
      binding.tableFirstRow.visibility = View.GONE
    } else if (game.settings.gameType == GamePhase.Bidding) {
      binding.tableLastRow.visibility = View.GONE
    } else {
      binding.tableFirstRow.visibility = View.GONE
    }

    if (currentHand!!.occupant is Seat) updateBid()
  }

  private fun <T : View> View.requireChild(@IdRes id: Int): T = ViewBindings.findChildViewById<View>(this, id) as T? ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

  /**
   * Takes the first value of BidEngine's result as the bid. Example: with currentBid 4 and an
   * engine bid of 10, 10 exceeds 7, so the bid becomes floor((10 + 4 + 0.1) / 2) = 7.
   */
  fun updateBid() {
    var bid = BidEngine.makeBid(game, currentHand!!.hand).first!!
    // A bid far above the current one is pulled halfway towards it.
    if (bid > currentBid + 3) bid = floor((bid.toDouble() + currentBid + 0.1) / 2).toInt()
    placeBid(bid)
  }

  fun advanceBidding() {
    var noBidCount = 0
    var passCount = 0
    for (player in game.players) {
      // seat 0 counts as not yet bid, and -1 counts as passed.
      if (player.seat == 0) noBidCount++
      if (player.seat == -1) passCount++
    }
    // Bidding ends once every hand has bid and at most one has not passed.
    if (noBidCount <= 0 && passCount >= game.players.size - 1) {
      // When every hand passed, the hand after the current one is given currentBid and becomes the
      // highest bidder.
      if (passCount == game.players.size) {
        currentHand = PlayerRotation.nextSeat(game.players, currentHand)
        currentHand!!.setSeat(currentBid)
        highestBidHand = currentHand
        currentBid =
          if (game.settings.gameType == GamePhase.Bidding) 4
          else 7
      }
      game.round.bidder = highestBidHand
      game.round.openingPlayer = highestBidHand

      binding.bidSymbol.visibility = VISIBLE
      binding.bidNumber.visibility = GONE
      binding.titleTextView.setText(R.string.chooseYourSuit)

      // An automatic winner takes the suit from the second value of BidEngine's result; otherwise
      // each suit symbol gets a listener so the winner can pick.
      if (highestBidHand!!.occupant is Seat) {
        game.round.contract = BidEngine.makeBid(game, highestBidHand!!.hand).second
        status.post(true)
      } else {
        for (item in Suit.values()) {
          val slot = findViewById<View>(resources.getIdentifier("bidSymbol${item}", "id", context.packageName))!!
          slot.setOnClickListener(SymbolClickListener(this@BiddingView, item))
        }
      }
    } else {
      currentHand = PlayerRotation.nextSeat(game.players, currentHand)
      // A passed hand whose occupant is not a Seat is skipped once; a hand that is not a Seat and
      // is still bidding stays current and waits for its click.
      if (currentHand!!.occupant !is Seat) if (currentHand!!.seat == -1)
        currentHand = PlayerRotation.nextSeat(game.players, currentHand)
      if (currentHand!!.occupant is Seat) updateBid()
    }
  }


  /**
   * A bid not above currentBid is stored as -1, which advanceBidding counts as a pass.
   */
  fun placeBid(bid: Int) {
    if (bid > currentBid) {
      highestBidHand = currentHand
      currentBid = bid
      currentHand!!.setSeat(bid)
    } else currentHand!!.setSeat(-1)
    // Numbers from 5 up to the new currentBid are dimmed and disabled; with currentBid 4 the range
    // is empty.
    for (i in 5..currentBid) {
      val slot = findViewById<View>(resources.getIdentifier("bidNumber" + i, "id", context.packageName))!!
      slot.alpha = 0.3f
      slot.isEnabled = false
    }
    advanceBidding()
  }

}
