/*
 * Wraps composable content in a Material 3 theme with a fixed light colour scheme and a custom
 * bodyLarge style; AppTheme takes no dark or dynamic option, so the look does not follow the
 * system setting.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The AI screens' theme (the ui/theme files): always the light scheme.
 */
private val LightColorScheme = lightColorScheme(
    primary = Color(0xFF6650A4),
    primaryContainer = Color.White,
    secondary = Color(0xFF625B71),
    tertiary = Color(0xFF7D5260),
    tertiaryContainer = Color(0xFFBFE1FC),
    background = Color(0xFFFFFBFE),
    outline = Color(0xFF121213),
)

/**
 * Only bodyLarge is set here; every other text style keeps the Typography defaults.
 */
private val AppTypography = Typography(
    bodyLarge = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp,
    ),
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = LightColorScheme, typography = AppTypography, content = content)
}
