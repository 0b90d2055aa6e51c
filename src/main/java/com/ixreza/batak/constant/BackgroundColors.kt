/*
 * Choices for the game screen's background colour.
 */
package com.ixreza.batak.constant

/**
 * Colours of the game screen and its board; Red comes first, so it has ordinal zero.
 */
enum class BackgroundColors {
    Red, Green
}
