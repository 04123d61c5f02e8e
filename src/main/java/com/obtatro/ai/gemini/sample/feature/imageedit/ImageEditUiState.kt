/*
 * Holds the image-edit screen state as one immutable snapshot, where a history list plus an index
 * picks the current image.
 */
package com.obtatro.ai.gemini.sample.feature.imageedit

import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap

internal data class ImageEditUiState(
    val imageHistory: List<HistoryEntry> = emptyList(),
    val currentHistoryIndex: Int = -1,
    val isFullScreen: Boolean = false,
    val fullScreenImage: ImageBitmap? = null,
    val fullScreenImageUri: Uri? = null,
    val isProcessing: Boolean = false,
    val resultText: String = "",
    val prompt: String = "",
    val lastPrompt: String = ""
) {
    /**
     * getOrNull yields null for the default index -1 or any index outside the list, so an empty
     * history gives no current entry.
     */
    val currentEntry: HistoryEntry?
        get() = imageHistory.getOrNull(currentHistoryIndex)
}
