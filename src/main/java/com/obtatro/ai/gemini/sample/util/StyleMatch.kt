/*
 * Holds one styled match: its original text range, content, span style, type and markdown symbol
 * length.
 */
package com.obtatro.ai.gemini.sample.util

import androidx.compose.ui.text.SpanStyle

internal data class StyleMatch(
    val originalTextStart: Int,
    val originalTextEnd: Int,
    val content: String,
    val style: SpanStyle,
    val type: MatchType,
    val markdownSymbolsLength: Int
)
