package com.obtatro.ai.gemini.sample.feature.imageedit

import android.net.Uri
import unnamed.aw2

/**
 * A history step is either a picked image Uri or a generated aw2.
 */
sealed class HistoryEntry {
    data class Selected(val uri: Uri) : HistoryEntry()
    data class Generated(val bitmap: aw2) : HistoryEntry()
}
