/*
 * Shows the change-cards layout with an OK and a Cancel button and, while attached to a window,
 * listens to the app's event queue. The constructor takes the queue from App and wires the
 * buttons. onAttachedToWindow subscribes a StateListener and onDetachedFromWindow cancels that
 * subscription, so events reach this view only between the two calls.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import app.databinding.ChangeCardsBinding
import core.App
import app.menu.MenuButtonClickListener
import app.subscriptions.Subscription
import com.ixreza.batak.R
import androidx.viewbinding.ViewBindings
import engines.EventQueue

class ChangeCardsView(context: Context) : LinearLayout(context) {

  lateinit var eventEngine: EventQueue
  @JvmField val binding: ChangeCardsBinding
  private lateinit var eventEngineSubscription: Subscription

  init {
    eventEngine = App.eventEngine

    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val rootView = inflater.inflate(R.layout.view_change_cards, this, false) as LinearLayout
    addView(rootView)
    val cancelButton = rootView.requireChild<AppCompatButton>(R.id.cancelButton)
    val okButton = rootView.requireChild<AppCompatButton>(R.id.okButton)
    // The inflated root fills both of the first two binding slots.
    binding = ChangeCardsBinding(
        rootView,
        rootView,
        cancelButton,
        okButton,
        rootView.requireChild<TextView>(R.id.titleTextView)
    )

    okButton.setOnClickListener(MenuButtonClickListener(this, 1))
    cancelButton.setOnClickListener(EventClickListener(this))
  }

  private fun <T : View> View.requireChild(@IdRes id: Int): T = ViewBindings.findChildViewById<View>(this, id) as T? ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Each attach makes a new subscription, replacing the one kept for the matching detach.
    eventEngineSubscription = eventEngine.events.subscribe(StateListener(this))
  }

  override fun onDetachedFromWindow() {
    // Cancelled before the superclass call; the lateinit field is set only by an earlier attach.
    eventEngineSubscription.cancel()
    super.onDetachedFromWindow()
  }

  companion object {
    const val INITIAL_VALUE: Int = 0
  }
}
