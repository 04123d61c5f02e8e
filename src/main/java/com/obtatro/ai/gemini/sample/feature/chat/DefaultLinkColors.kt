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
 * @param disabledTextColor The text color of link when disabled.
 * @param pressedTextColor The text color of link when pressed.
 * @param backgroundColor The background color of link.
 * @param disabledBackgroundColor The background color of link when disabled.
 * @param pressedBackgroundColor The background color of link when pressed.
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
     * @param enabled Whether the link is enabled.
     * @param pressed Whether the link is pressed.
     */
    @Composable
    override fun backgroundColor(enabled: Boolean, pressed: Boolean): State<Color> {
        // A change of state animates toward the new target color instead of jumping, and the
        // returned State updates on each frame of that animation.
        return animateColorAsState(
            when {
                // Disabled is checked before pressed, so a disabled link keeps its disabled color
                // even while a press is reported.
                !enabled -> disabledBackgroundColor
                pressed -> pressedBackgroundColor
                else -> backgroundColor
            },
            label = ""
        )
    }

    /**
     * Represents the animated text color for the given state.
     *
     * @param enabled Whether the link is enabled.
     * @param pressed Whether the link is pressed.
     */
    @Composable
    override fun textColor(enabled: Boolean, pressed: Boolean): State<Color> {
        // Text animates the same way, so text and background change together.
        return animateColorAsState(
            when {
                // Same order as the background, so disabled wins over pressed.
                !enabled -> disabledTextColor
                pressed -> pressedTextColor
                else -> textColor
            },
            label = ""
        )
    }
}
