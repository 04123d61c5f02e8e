/*
 * Holds the state of a question asked about some images and exposes it read-only as uiState, which
 * starts as Initial. reason sets Loading at once, then a coroutine in viewModelScope sends the
 * images and the text as one content to the generative model. The reply replaces the state with
 * Success holding the reply text, or with Error holding the exception's message. Each call
 * launches its own coroutine, and nothing cancels an earlier one.
 */
package com.obtatro.ai.gemini.sample.feature.multimodal

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.ai.GenerativeModel
import com.google.firebase.ai.type.ImagePart
import com.google.firebase.ai.type.content
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PhotoReasoningViewModel(private val generativeModel: GenerativeModel) : ViewModel() {
    private val _uiState = MutableStateFlow<PhotoReasoningUiState>(PhotoReasoningUiState.Initial)
    val uiState: StateFlow<PhotoReasoningUiState> = _uiState.asStateFlow()

    /** Asks the model the question about the images. */
    fun reason(userInput: String, selectedImages: List<Bitmap>) {
        _uiState.value = PhotoReasoningUiState.Loading
        viewModelScope.launch {
            _uiState.value = try {
                val response = generativeModel.generateContent(content {
                    // Images are added before the text, so in the content the question follows the
                    // pictures.
                    selectedImages.forEach { addPart(ImagePart(it)) }
                    text(userInput)
                })
                // A reply without text still counts as Success, with an empty string.
                PhotoReasoningUiState.Success(response.text ?: "")
            } catch (e: Exception) {
                PhotoReasoningUiState.Error(e.localizedMessage ?: "An error occurred")
            }
        }
    }
}
