/*
 * Game event carrying one on/off flag, exposed as a plain Java field.
 */
package game.event

class ToggleEvent(@JvmField val enabled: Boolean) : GameEvent()
