/*
 * Unchecked exception with no message; GameView ignores it when a tapped card is refused.
 */
package com.ixreza.batak.exception

class ItIsNotYourTurnException : RuntimeException()
