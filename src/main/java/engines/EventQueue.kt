package engines

import game.event.GameEvent

/**
 * Holds one GameEvent collection, created with the object.
 */
class EventQueue {

    val events = f8.b_2<GameEvent>()
}
