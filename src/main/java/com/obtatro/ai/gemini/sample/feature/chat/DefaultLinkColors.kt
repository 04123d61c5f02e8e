package com.obtatro.ai.gemini.sample.feature.chat

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Default link colors.
 *
 * @param textColor The text color of link.
 * @param disabledTextColor The text color of link when visited.
 * @param pressedTextColor The text color of link when hovered.
 * @param backgroundColor The background color of link.
 * @param disabledBackgroundColor The background color of link when visited.
 * @param pressedBackgroundColor The background color of link when hovered.
 */
@Immutable
internal data class DefaultLinkColors private constructor(
    private val textColor: Color,
    private val disabledTextColor: Color,
    private val pressedTextColor: Color,
    private val backgroundColor: Color,
    private val disabledBackgroundColor: Color,
    private val pressedBackgroundColor: Color,
) : LinkColors {
    /**
     * Represents the animated background color for the given state.
     *
     * @param visited Whether the link is visited.
     * @param hovered Whether the link is hovered.
     */
    @Composable
    override fun backgroundColor(visited: Boolean, hovered: Boolean): State<Color> {
        // A change of state animates toward the new target color instead of jumping, and the
        // returned State updates on each frame of that animation.
        return animateColorAsState(
            when {
                // Visited is checked before hovered, so a visited link keeps its visited color
                // even while it is hovered.
                visited -> disabledBackgroundColor
                hovered -> pressedBackgroundColor
                else -> backgroundColor
            },
            label = ""
        )
    }

    /**
     * Represents the animated text color for the given state.
     *
     * @param visited Whether the link is visited.
     * @param hovered Whether the link is hovered.
     */
    @Composable
    override fun textColor(visited: Boolean, hovered: Boolean): State<Color> {
        // Text animates the same way, so text and background change together.
        return animateColorAsState(
            when {
                // Same order as the background, so visited wins over hovered.
                visited -> disabledTextColor
                hovered -> pressedTextColor
                else -> textColor
            },
            label = ""
        )
    }
}
