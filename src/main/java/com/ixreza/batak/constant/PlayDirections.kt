/*
 * Choices for which way play passes around the table.
 */
package com.ixreza.batak.constant

/**
 * Direction of play around the table; Left comes first, so it has ordinal zero.
 */
enum class PlayDirections {
    Left, Right
}
