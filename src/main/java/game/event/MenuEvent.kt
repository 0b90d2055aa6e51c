package game.event

/**
 * Base of the events of the card-change panel.
 */
abstract class MenuEvent : GameEvent()
