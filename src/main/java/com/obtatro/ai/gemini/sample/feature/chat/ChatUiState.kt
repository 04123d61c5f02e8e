package com.obtatro.ai.gemini.sample.feature.chat

/**
 * The chat's messages, oldest first. Each change gives a new state.
 */
class ChatUiState(val messages: List<ChatMessage> = emptyList()) {
    fun addMessage(msg: ChatMessage) = ChatUiState(messages + msg)

    /** The last pending message gives way to msg, no longer pending. */
    fun replaceLastPendingMessage(msg: ChatMessage): ChatUiState {
        val index = messages.indexOfLast { it.isPending }
        if (index < 0) return this
        return ChatUiState(messages.toMutableList().apply { this[index] = msg.copy(isPending = false) })
    }
}
