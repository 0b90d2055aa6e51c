/*
 * A value holder with push notification, whose subscriptions are returned as cancellable handles.
 */
package app.signal

import app.subscriptions.Subscription
import observer.ValueListener

/**
 * Holds the last value posted and hands every new value to the listeners subscribed at the time.
 * A new subscriber is not told the current value; it can read it through current().
 */
open class Signal<T>(private var value: T? = null) {

    private val listeners = ArrayList<ValueListener>()

    fun post(value: T) {
        // The value is stored before listeners run, so current() inside a listener already returns
        // it.
        this.value = value
        // A copy is walked, so a listener may cancel its own subscription while it is told.
        for (listener in ArrayList(listeners)) {
            listener.onChanged(value)
        }
    }

    fun current(): T? = value

    fun subscribe(listener: ValueListener): Subscription {
        listeners.add(listener)
        // Cancel removes one occurrence; a listener subscribed twice is told twice until both
        // handles cancel.
        return Subscription { listeners.remove(listener) }
    }
}
