/*
 * A chat entry with a random UUID id, mutable text, a sender defaulting to USER and a pending
 * flag.
 */
package com.obtatro.ai.gemini.sample.feature.chat

import java.util.UUID

data class ChatMessage(
    val id: String = UUID.randomUUID().toString(),
    var text: String = "",
    val participant: Participant = Participant.USER,
    var isPending: Boolean = false
)
