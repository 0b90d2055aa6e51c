/*
 * A contract of two callbacks with no arguments, through which implementers react to restarting or
 * leaving the game.
 */
package listener

/**
 * Told by the game view when a new game should start or the game screen should close.
 */
interface GameListener {
    fun onNewGame()
    fun onExit()
}
