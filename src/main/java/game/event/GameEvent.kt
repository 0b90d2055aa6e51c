package game.event

/**
 * Base of every event sent through EventQueue.events.
 */
abstract class GameEvent
