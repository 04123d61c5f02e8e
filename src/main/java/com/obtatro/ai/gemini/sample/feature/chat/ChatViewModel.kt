/*
 * Holds one chat session with a generative model and exposes its messages as observable UI state.
 * sendMessage adds the user's text as a pending message at once, then sends it on the chat in a
 * coroutine. When the reply arrives, or the call fails, the same message object goes to
 * replaceLastPendingMessage, and then a model reply or an error message is added.
 */
package com.obtatro.ai.gemini.sample.feature.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.ai.GenerativeModel
import com.google.firebase.ai.type.asTextOrNull
import com.google.firebase.ai.type.content
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatViewModel(generativeModel: GenerativeModel) : ViewModel() {
    /**
     * The chat object keeps the conversation history across its sendMessage calls; here it starts
     * with none.
     */
    private val chat = generativeModel.startChat(history = emptyList())
    /**
     * Seeds the state from the chat history. The first part of each content becomes the text, or
     * "" when that part is not text; role "user" maps to USER and any other role to MODEL. With
     * the empty history above, the list starts empty.
     */
    private val _uiState: MutableStateFlow<ChatUiState> =
        MutableStateFlow(
            ChatUiState(
                chat.history.map { content ->
                    ChatMessage(
                        text = content.parts.first().asTextOrNull() ?: "",
                        participant = if (content.role == "user") Participant.USER else Participant.MODEL
                    )
                }
            )
        )
    val uiState: StateFlow<ChatUiState> =
        _uiState.asStateFlow()

    fun sendMessage(userMessage: String) {
        // Add a pending message
        val message = ChatMessage(
            text = userMessage,
            participant = Participant.USER,
            isPending = true
        )
        // Adding the message before the launch lets the UI show the user's text before the model
        // replies.
        _uiState.update {
            it.addMessage(message)
        }

        // Because this runs on viewModelScope, the request is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            try {
                val inputContent = content {
                    text(userMessage)
                }
                val response = chat.sendMessage(inputContent)

                _uiState.update {
                    it.replaceLastPendingMessage(message)
                }

                // A reply without text adds no model message; the pending user message has already
                // been handed to replaceLastPendingMessage above.
                response.text?.let { modelResponse ->
                    _uiState.update {
                        it.addMessage(
                            ChatMessage(
                                text = modelResponse,
                                participant = Participant.MODEL
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                _uiState.update {
                    it.replaceLastPendingMessage(message)
                }
                
                // localizedMessage can be null, so a fixed text is shown instead.
                val errorText = e.localizedMessage ?: "An error occurred"
                _uiState.update {
                    it.addMessage(
                        ChatMessage(
                            text = errorText,
                            participant = Participant.ERROR
                        )
                    )
                }
            }
        }
    }
}
