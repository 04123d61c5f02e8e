// Stand-in for the firebase-ai library (not served; the Gemini service cannot be had here). The
// "model" answers from the request alone: it reads the text, the attached document and the image
// and reports what it finds; an image model paints its picture from the prompt and the given
// image. Requests the service refuses (an empty text, inline data over 20 MB) throw.
package com.google.firebase.ai

import android.graphics.Bitmap
import android.graphics.Color
import com.google.firebase.Firebase
import com.google.firebase.ai.type.Candidate
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.GenerateContentResponse
import com.google.firebase.ai.type.GenerationConfig
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.ImagePart
import com.google.firebase.ai.type.InlineDataPart
import com.google.firebase.ai.type.Part
import com.google.firebase.ai.type.ResponseModality
import com.google.firebase.ai.type.ServerException
import com.google.firebase.ai.type.TextPart

/**
 * The backend argument is ignored and each call returns a new FirebaseAI, whereas the library
 * picks the service from the backend.
 */
fun Firebase.ai(backend: GenerativeBackend = GenerativeBackend.googleAI()): FirebaseAI = FirebaseAI()

class FirebaseAI internal constructor() {
    fun generativeModel(modelName: String, generationConfig: GenerationConfig? = null) =
        GenerativeModel(modelName, generationConfig)
}

class GenerativeModel internal constructor(
    private val modelName: String,
    private val generationConfig: GenerationConfig?,
) {
    fun startChat(history: List<Content> = emptyList()) = Chat(this, history)

    suspend fun generateContent(prompt: Content): GenerateContentResponse = answer(listOf(prompt))

    internal fun answer(contents: List<Content>): GenerateContentResponse {
        val request = contents.last().parts
        val texts = request.filterIsInstance<TextPart>()
        if (request.isEmpty() || (texts.size == request.size && texts.all { it.text.isBlank() })) {
            throw ServerException("Unable to submit request because it has an empty text parameter.")
        }
        request.filterIsInstance<InlineDataPart>().firstOrNull { it.inlineData.size > MAX_INLINE }?.let {
            throw ServerException("Request payload size exceeds the limit: $MAX_INLINE bytes.")
        }
        // A document with nothing in it leaves the model nothing to answer from.
        if (request.any { it is InlineDataPart && it.inlineData.isEmpty() }) {
            return GenerateContentResponse(emptyList())
        }
        // Unlike the library, which sends the conversation to the service and returns the model's
        // generated reply, this reply is built locally. It describes each part of the last request
        // and is tagged with the model name and the count of non-model turns.
        val parts = mutableListOf<Part>(TextPart(request.joinToString("\n\n") { read(it) } +
            "\n\n($modelName, turn ${contents.count { it.role != "model" }})"))
        if (generationConfig?.responseModalities?.contains(ResponseModality.IMAGE) == true) {
            parts.add(ImagePart(paint(texts.joinToString(" ") { it.text },
                request.filterIsInstance<ImagePart>().lastOrNull()?.image)))
        }
        return GenerateContentResponse(listOf(Candidate(Content("model", parts))))
    }

    private fun read(part: Part): String = when (part) {
        is TextPart -> "\"${part.text.trim()}\": ${words(part.text).size} words."
        is ImagePart -> "Image ${part.image.width}x${part.image.height}, average colour " +
            String.format("#%06X", averageColour(part.image) and 0xFFFFFF) + "."
        is InlineDataPart -> if (part.mimeType.startsWith("text/")) {
            val text = part.inlineData.toString(Charsets.UTF_8)
            val top = words(text).filter { it.length > 3 }.groupingBy { it.lowercase() }.eachCount()
                .entries.sortedByDescending { it.value }.take(3).joinToString { it.key }
            "Document (${part.mimeType}): ${text.lines().size} lines, ${words(text).size} words; " +
                "it begins \"${text.lineSequence().first().trim()}\"; most used: $top."
        } else {
            "Document (${part.mimeType}): ${part.inlineData.size} bytes."
        }
        else -> ""
    }

    private fun words(text: String) = text.split(Regex("\\W+")).filter { it.isNotEmpty() }

    private fun averageColour(image: Bitmap): Int {
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        fun mean(channel: (Int) -> Int) = pixels.sumOf { channel(it) } / pixels.size.coerceAtLeast(1)
        return Color.rgb(mean(Color::red), mean(Color::green), mean(Color::blue))
    }

    /** The given image (or a blank 256x256 one) washed halfway with a colour taken from the prompt. */
    private fun paint(prompt: String, source: Bitmap?): Bitmap {
        val hue = FloatArray(3).also { Color.colorToHSV(prompt.hashCode() or 0xFF000000.toInt(), it) }
        val tint = Color.HSVToColor(floatArrayOf(hue[0], 0.6f, 0.9f))
        val out = source?.copy(Bitmap.Config.ARGB_8888, true)
            ?: Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val pixels = IntArray(out.width * out.height)
        out.getPixels(pixels, 0, out.width, 0, 0, out.width, out.height)
        for (i in pixels.indices) {
            val p = pixels[i]
            pixels[i] = Color.rgb((Color.red(p) + Color.red(tint)) / 2,
                (Color.green(p) + Color.green(tint)) / 2, (Color.blue(p) + Color.blue(tint)) / 2)
        }
        out.setPixels(pixels, 0, out.width, 0, 0, out.width, out.height)
        return out
    }

    private companion object {
        const val MAX_INLINE = 20 * 1024 * 1024
    }
}

class Chat internal constructor(private val model: GenerativeModel, history: List<Content>) {
    val history: MutableList<Content> = history.toMutableList()

    suspend fun sendMessage(prompt: Content): GenerateContentResponse {
        val response = model.answer(history + prompt)
        history.add(prompt)
        history.add(response.candidates.first().content)
        return response
    }
}
