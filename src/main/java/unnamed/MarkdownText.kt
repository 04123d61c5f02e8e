/*
 * Renders asterisk emphasis as styled text: each regex match becomes a StyleMatch with its span
 * style, and the string is rebuilt without the asterisks.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.obtatro.ai.gemini.sample.util.MatchType
import com.obtatro.ai.gemini.sample.util.StyleMatch

/**
 * The triple branch comes first so ***x*** is not read as a shorter marker; lazy groups close each
 * run at the nearest matching marker.
 */
private val markdownPattern = Regex("""\*\*\*(.+?)\*\*\*|\*\*(.+?)\*\*|\*(.+?)\*""")

/**
 * Shows text with its Markdown emphasis (*italic*, **bold**, ***both***) as styles; bold and
 * combined runs take the given colour.
 */
@Composable
fun MarkdownText(markdown: String, modifier: Modifier = Modifier, color: Color, style: TextStyle) {
    val matches = markdownPattern.findAll(markdown).map { m ->
        val type = when {
            m.groups[1] != null -> MatchType.COMBINED
            m.groups[2] != null -> MatchType.BOLD
            else -> MatchType.ITALIC
        }
        // Unmatched groups appear as empty strings, and (.+?) needs one character, so the first
        // non-empty value is the run's text.
        val content = m.groupValues.drop(1).first { it.isNotEmpty() }
        val spanStyle = when (type) {
            MatchType.COMBINED -> SpanStyle(color = color, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
            MatchType.BOLD -> SpanStyle(color = color, fontWeight = FontWeight.Bold)
            MatchType.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
        }
        // The last argument is the marker width per side, for **hi** (6 - 2) / 2 = 2; the end
        // index is exclusive.
        StyleMatch(m.range.first, m.range.last + 1, content, spanStyle, type, (m.value.length - content.length) / 2)
    }
    val text = buildAnnotatedString {
        var at = 0
        for (match in matches) {
            // findAll yields ordered, non-overlapping matches, so each gap substring from the
            // previous end to this start is valid.
            append(markdown.substring(at, match.originalTextStart))
            pushStyle(match.style)
            append(match.content)
            pop()
            at = match.originalTextEnd
        }
        append(markdown.substring(at))
    }
    Text(text = text, modifier = modifier, style = style)
}
