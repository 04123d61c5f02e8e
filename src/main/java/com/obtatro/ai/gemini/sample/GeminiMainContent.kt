package com.obtatro.ai.gemini.sample

import androidx.compose.runtime.Composable

/** What the GeminiMain activity shows: the graph of GeminiMain.kt. */
val geminiMainContent: @Composable () -> Unit = { GeminiMainScreen() }
