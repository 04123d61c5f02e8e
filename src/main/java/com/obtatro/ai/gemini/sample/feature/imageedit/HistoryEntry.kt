package com.obtatro.ai.gemini.sample.feature.imageedit

import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap

/**
 * A history step is either a picked image Uri or a generated ImageBitmap.
 */
sealed class HistoryEntry {
    data class Selected(val uri: Uri) : HistoryEntry()
    data class Generated(val bitmap: ImageBitmap) : HistoryEntry()
}
