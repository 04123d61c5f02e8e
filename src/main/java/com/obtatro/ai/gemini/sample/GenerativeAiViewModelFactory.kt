/*
 * Builds the view models of the AI screens for ViewModelProvider and hands each one a Firebase
 * generative model.
 */
package com.obtatro.ai.gemini.sample

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.firebase.Firebase
import com.google.firebase.ai.ai
import com.google.firebase.ai.type.GenerativeBackend
import com.obtatro.ai.gemini.sample.feature.chat.ChatViewModel
import com.obtatro.ai.gemini.sample.feature.documentAnalysis.SummarizeViewModel
import com.obtatro.ai.gemini.sample.feature.multimodal.PhotoReasoningViewModel

/**
 * Builds the AI view models, each with its own gemini-2.5-flash-lite model on the Google AI backend.
 */
val GenerativeViewModelFactory = object : ViewModelProvider.Factory {
    // The when yields a concrete view model, so the cast to T is unchecked. It holds because each
    // branch returns a class that isAssignableFrom showed to be a T.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // A new model object is made on every create call, before the class is matched. View
        // models therefore never share one, and an unknown class still builds a model before the
        // exception.
        val generativeModel = Firebase.ai(GenerativeBackend.googleAI()).generativeModel("gemini-2.5-flash-lite")
        // Classes are tested in order, and a class that matches none throws
        // IllegalArgumentException with its name.
        return when {
            modelClass.isAssignableFrom(SummarizeViewModel::class.java) -> SummarizeViewModel(generativeModel)
            modelClass.isAssignableFrom(PhotoReasoningViewModel::class.java) -> PhotoReasoningViewModel(generativeModel)
            modelClass.isAssignableFrom(ChatViewModel::class.java) -> ChatViewModel(generativeModel)
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
