/*
 * Menu event with no payload; receivers react to its class alone.
 */
package game.event

class FinishedEvent : MenuEvent()
