/*
 * Owns one shared Signal of GameEvent values, exposed as a plain Java field.
 */
package engines

import app.signal.Signal
import game.event.GameEvent

class EventQueue {

    @JvmField val events = Signal<GameEvent>()
}
