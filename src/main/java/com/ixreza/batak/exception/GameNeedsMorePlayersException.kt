/*
 * Unchecked exception with no message or cause; its type alone names the failure.
 */
package com.ixreza.batak.exception

class GameNeedsMorePlayersException : RuntimeException()
