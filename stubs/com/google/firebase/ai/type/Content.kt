// Stand-in for the firebase-ai library (not served; the AI service cannot be had here): the
// request and response types that the app's code calls, and no more.
package com.google.firebase.ai.type

import android.graphics.Bitmap

class GenerativeBackend private constructor() {
    companion object {
        fun googleAI(): GenerativeBackend = GenerativeBackend()
    }
}

interface Part

class TextPart(val text: String) : Part

class ImagePart(val image: Bitmap) : Part

class InlineDataPart(val inlineData: ByteArray, val mimeType: String) : Part

fun Part.asTextOrNull(): String? = (this as? TextPart)?.text

class Content(val role: String?, val parts: List<Part>) {
    class Builder {
        var role: String? = "user"
        val parts: MutableList<Part> = mutableListOf()

        fun addPart(part: Part) {
            parts.add(part)
        }

        fun text(text: String) = addPart(TextPart(text))

        fun build() = Content(role, parts.toList())
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content =
    Content.Builder().apply { this.role = role }.apply(init).build()

class Candidate(val content: Content)

class GenerateContentResponse(val candidates: List<Candidate>) {
    /** The text parts of the first candidate, joined; null when it has none. */
    val text: String?
        get() = candidates.firstOrNull()?.content?.parts?.filterIsInstance<TextPart>()
            ?.takeIf { it.isNotEmpty() }?.joinToString("") { it.text }
}

class ResponseModality private constructor(val name: String) {
    companion object {
        val TEXT = ResponseModality("TEXT")
        val IMAGE = ResponseModality("IMAGE")
    }
}

class GenerationConfig(val responseModalities: List<ResponseModality>?) {
    class Builder {
        var responseModalities: List<ResponseModality>? = null
    }
}

fun generationConfig(init: GenerationConfig.Builder.() -> Unit): GenerationConfig =
    GenerationConfig(GenerationConfig.Builder().apply(init).responseModalities)

/** What the service answers for a request it refuses. */
class ServerException(message: String) : Exception(message)
