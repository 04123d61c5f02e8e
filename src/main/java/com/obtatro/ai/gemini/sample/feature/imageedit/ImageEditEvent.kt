package com.obtatro.ai.gemini.sample.feature.imageedit

import android.content.Context
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap

internal sealed class ImageEditEvent {
    data class ImageSelected(val uri: Uri) : ImageEditEvent()
    data class PromptChanged(val prompt: String) : ImageEditEvent()
    data class GenerateClicked(val context: Context) : ImageEditEvent()
    object Undo : ImageEditEvent()
    object Redo : ImageEditEvent()
    object Reset : ImageEditEvent()
    /**
     * Both fields are nullable, so one event type can carry a generated ImageBitmap, a Uri, or neither.
     */
    data class ToggleFullScreen(val image: ImageBitmap?, val uri: Uri?) : ImageEditEvent()
    object CloseFullScreen : ImageEditEvent()
}
