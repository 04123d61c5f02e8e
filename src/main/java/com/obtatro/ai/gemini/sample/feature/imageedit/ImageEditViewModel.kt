/*
 * Drives an image-editing screen from a single state flow: the UI sends events to handleEvent,
 * which either edits state directly or launches generation. generateImage takes the current
 * history entry, sends it with the prompt to a Gemini image model through processImage, and
 * appends any returned picture to the history. undo and redo only move the history index. Picking
 * a new image or resetting replaces the whole history.
 */
package com.obtatro.ai.gemini.sample.feature.imageedit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.ai.ai
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.ImagePart
import com.google.firebase.ai.type.ResponseModality
import com.google.firebase.ai.type.TextPart
import com.google.firebase.ai.type.content
import com.google.firebase.ai.type.generationConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ImageEditViewModel : ViewModel() {
    /**
     * Every change goes through update with copy, so each step replaces the state object as a
     * whole.
     */
    private val _uiState = MutableStateFlow(ImageEditUiState())
    val uiState: StateFlow<ImageEditUiState> = _uiState.asStateFlow()

    fun handleEvent(event: ImageEditEvent) {
        when (event) {
            is ImageEditEvent.ImageSelected -> selectImage(event.uri)
            is ImageEditEvent.GenerateClicked -> generateImage(event.context)
            is ImageEditEvent.PromptChanged -> updatePrompt(event.prompt)
            ImageEditEvent.Undo -> undo()
            ImageEditEvent.Redo -> redo()
            ImageEditEvent.Reset -> reset()
            is ImageEditEvent.ToggleFullScreen -> toggleFullScreen(event.image, event.uri)
            ImageEditEvent.CloseFullScreen -> closeFullScreen()
        }
    }

    /**
     * Starts a fresh history holding only the picked image at index 0. Any earlier generated
     * entries are dropped.
     */
    private fun selectImage(uri: Uri) {
        _uiState.update {
            it.copy(
                imageHistory = listOf(HistoryEntry.Selected(uri)),
                currentHistoryIndex = 0,
                resultText = "",
                prompt = ""
            )
        }
    }

    private fun updatePrompt(prompt: String) {
        _uiState.update { it.copy(prompt = prompt) }
    }

    private fun generateImage(context: Context) {
        viewModelScope.launch {
            // isProcessing is set before any suspension and cleared in the finally block, so it
            // also resets after an early return or an exception.
            _uiState.update { it.copy(isProcessing = true) }
            try {
                // A Selected entry is decoded from its Uri, and a Generated entry is converted
                // back to an Android Bitmap. With no entry, the request carries text only.
                val currentImage = when (val entry = uiState.value.currentEntry) {
                    is HistoryEntry.Selected -> loadBitmap(context, entry.uri) ?: run {
                        _uiState.update { it.copy(resultText = "Could not load the selected image") }
                        // Leaving the coroutine here still runs the finally block below.
                        return@launch
                    }
                    is HistoryEntry.Generated -> entry.bitmap.asAndroidBitmap()
                    null -> null
                }

                // Suspends until the model answers. processImage turns failures into text, so no
                // exception from it reaches this code.
                val result = processImage(currentImage, uiState.value.prompt)

                _uiState.update {
                    it.copy(
                        resultText = result.first,
                        prompt = "",
                        lastPrompt = it.prompt
                    )
                }
                
                // A response with no image leaves the history unchanged. Otherwise the image is
                // appended at the end and selected. For example, with 3 entries and the index at 0
                // after two undos, the new entry becomes index 3 and entries 1 and 2 stay in
                // place.
                result.second?.let { bitmap ->
                    _uiState.update {
                        val newHistory = it.imageHistory + HistoryEntry.Generated(bitmap.asImageBitmap())
                        it.copy(
                            imageHistory = newHistory,
                            currentHistoryIndex = newHistory.size - 1
                        )
                    }
                }
            } finally {
                _uiState.update { it.copy(isProcessing = false) }
            }
        }
    }

    private fun undo() {
        _uiState.update {
            // Keeps the index at 0 or above, so undo on the first entry or on an empty history
            // does nothing.
            if (it.currentHistoryIndex > 0) {
                it.copy(currentHistoryIndex = it.currentHistoryIndex - 1)
            } else it
        }
    }

    private fun redo() {
        _uiState.update {
            // Stops at the last entry. With an empty history, size - 1 is -1, so redo does
            // nothing.
            if (it.currentHistoryIndex < it.imageHistory.size - 1) {
                it.copy(currentHistoryIndex = it.currentHistoryIndex + 1)
            } else it
        }
    }

    private fun reset() {
        _uiState.update {
            // An index of -1 together with an empty list marks the state where no image is chosen.
            it.copy(
                imageHistory = emptyList(),
                currentHistoryIndex = -1,
                resultText = "",
                prompt = ""
            )
        }
    }

    private fun toggleFullScreen(image: ImageBitmap?, uri: Uri?) {
        _uiState.update {
            // This sets full screen on rather than flipping it. closeFullScreen is the only way
            // back.
            it.copy(
                isFullScreen = true,
                fullScreenImage = image,
                fullScreenImageUri = uri
            )
        }
    }

    private fun closeFullScreen() {
        _uiState.update {
            it.copy(
                isFullScreen = false,
                fullScreenImage = null,
                fullScreenImageUri = null
            )
        }
    }

    private fun loadBitmap(context: Context, uri: Uri): Bitmap? {
        return try {
            // If the resolver returns no stream, the result is null. use closes the stream after
            // decoding.
            context.contentResolver.openInputStream(uri)?.use { 
                BitmapFactory.decodeStream(it)
            }
        } catch (e: Exception) {
            // Any open or decode failure yields null, and generation then stops with a message.
            null
        }
    }

    private suspend fun processImage(bitmap: Bitmap?, prompt: String): Pair<String, Bitmap?> {
        return try {
            // The model is built on each call. It requests both text and image output, so one
            // reply can carry a caption and a picture.
            val model = Firebase.ai(backend = GenerativeBackend.googleAI()).generativeModel(
                modelName = "gemini-2.5-flash-image",
                generationConfig = generationConfig {
                    responseModalities = listOf(ResponseModality.TEXT, ResponseModality.IMAGE)
                }
            )

            val response = if (bitmap != null) {
                model.generateContent(content {
                    addPart(TextPart(prompt))
                    addPart(ImagePart(bitmap))
                })
            } else {
                model.generateContent(content {
                    addPart(TextPart(prompt))
                })
            }

            val candidate = response.candidates.firstOrNull()
            var text = ""
            var resultBitmap: Bitmap? = null

            // Only the first candidate is read. If it has several parts of one kind, the last one
            // wins.
            candidate?.content?.parts?.forEach { part ->
                when (part) {
                    is ImagePart -> resultBitmap = part.image
                    is TextPart -> text = part.text
                }
            }
            
            Pair(text, resultBitmap)
        } catch (e: Exception) {
            // The error message takes the place of the model text, and the UI shows it as the
            // result.
            Pair(e.message ?: "Unknown error", null)
        }
    }
}
