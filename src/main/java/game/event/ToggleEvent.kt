package game.event

/**
 * Event carrying a single enabled flag, fixed at construction.
 */
class ToggleEvent(val enabled: Boolean) : GameEvent()
