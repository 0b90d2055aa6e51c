package game.event

/**
 * Menu event with no payload; sent when the card change is cancelled.
 */
class HideEvent : MenuEvent()
