package com.obtatro.ai.gemini.sample.feature.documentAnalysis

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.ai.GenerativeModel
import com.google.firebase.ai.type.InlineDataPart
import com.google.firebase.ai.type.TextPart
import com.google.firebase.ai.type.content
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel for handling document analysis and summarization using the Gemini AI model.
 * It manages the UI state, handles user interactions, and communicates with the AI service.
 *
 * @param generativeModel The Gemini AI model instance.
 */
class SummarizeViewModel(
    private val generativeModel: GenerativeModel, // Inject the model
) : ViewModel() {

    private val _uiState = MutableStateFlow<SummarizeUiState>(SummarizeUiState.Initial)
    val uiState: StateFlow<SummarizeUiState> = _uiState.asStateFlow()

    private var currentJob: Job? = null

    /**
     * Extracts the file extension from a URI.
     *
     * @param context The application context.
     * @param uri The URI of the file.
     * @return The file extension in lowercase without dot.
     */
    private fun getFileExtension(context: Context, uri: Uri): String {
        val fileName = getFileName(context, uri)
        // A name with no dot gives ""; lowercasing lets "Report.PDF" yield "pdf". An empty or
        // unlisted extension maps to application/octet-stream.
        return fileName.substringAfterLast('.', "").lowercase()
    }

    /**
     * Extracts the file name from a URI.
     *
     * @param context The application context.
     * @param uri The URI of the file.
     * @return The file name including extension.
     */
    private fun getFileName(context: Context, uri: Uri): String {
        var result = ""
        // The query may return null, no row or no display name; each falls back to the URI path below.
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex != -1 && it.moveToFirst()) {
                result = it.getString(nameIndex)
            }
        }
        // Uses the last path segment, e.g. "/docs/a.txt" gives "a.txt"; a null path gives "".
        if (result.isEmpty()) {
            val path = uri.path
            val cut = path?.lastIndexOf('/') ?: -1
            result = if (cut != -1) path!!.substring(cut + 1) else path ?: ""
        }
        return result
    }

    /**
     * Gets the MIME type of a file from its URI, based on its file extension.
     *
     * @param context The application context.
     * @param uri The URI of the file.
     * @return The MIME type of the file.
     */
    private fun getMimeType(context: Context, uri: Uri): String = getMimeTypeFromExtension(getFileExtension(context, uri))

    /**
     * Determines the MIME type from a file extension.
     *
     * @param extension The file extension without the dot.
     * @return The corresponding MIME type.
     */
    private fun getMimeTypeFromExtension(extension: String): String =
        when (extension) {
            "pdf" -> "application/pdf"
            "txt" -> "text/plain"
            "md" -> "text/md"
            "html" -> "text/html"
            "xml" -> "text/xml"
            "csv" -> "text/csv"
            "js" -> "text/javascript"
            "css" -> "text/css"
            "py" -> "text/x-python"
            "rtf" -> "text/rtf"
            else -> "application/octet-stream"
        }

    /**
     * Converts a document URI to a byte array for processing by the AI model.
     *
     * @param documentUri The URI of the document to convert.
     * @param context The application context.
     * @return The file contents as a byte array.
     */
    private fun uriToByteArray(
        documentUri: Uri,
        context: Context,
    ): ByteArray {
        // Reads the whole file into memory.
        val inputStream = context.contentResolver.openInputStream(documentUri)
        // If no stream can be opened, an empty array is sent as the document.
        return inputStream?.use { it.readBytes() } ?: byteArrayOf()
    }

    /**
     * Resets the UI state to initial.
     */
    fun clearDocument() {
        // A request still running is cancelled so it cannot overwrite this state.
        currentJob?.cancel()
        _uiState.value = SummarizeUiState.Initial
    }

    /**
     * Processes a document with a given prompt and generates a summary using the AI model.
     * The result is emitted to _uiState.
     *
     * @param promptTemplate The text prompt to instruct the AI on what to do with the document.
     * @param documentUri The URI of the document to analyze.
     * @param context The application context.
     */
    fun processDocumentWithPrompt(
        promptTemplate: String,
        documentUri: Uri,
        context: Context,
    ) {
        // Set before launching so the UI shows loading at once; every state keeps the prompt.
        currentJob?.cancel()
        _uiState.value = SummarizeUiState.Loading(promptTemplate)

        currentJob = viewModelScope.launch {
            // Name lookup and file reading are inside the try, so their exceptions also become an
            // Error state.
            try {
                // Determine the MIME type
                val mimeType = getMimeType(context, documentUri)

                // Convert URI to byte array
                val dataBytes = uriToByteArray(documentUri, context)

                // Create the content with the prompt and the document
                val contentToSend =
                    content {
                        role = "user"
                        // The prompt part comes before the document part.
                        parts.add(TextPart(promptTemplate))
                        parts.add(InlineDataPart(dataBytes, mimeType)) // Add the document as InlineData
                    }

                val response = generativeModel.generateContent(contentToSend)
                // Only null text is an error; an empty string still yields Success.
                response.text?.let { responseText ->
                    _uiState.value = SummarizeUiState.Success(responseText, promptTemplate)
                } ?: run {
                    _uiState.value = SummarizeUiState.Error("Empty response from AI", promptTemplate)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Gives "Processing failed: Unknown error" when the exception has no message.
                _uiState.value = SummarizeUiState.Error(
                    errorMessage = "Processing failed: ${e.message ?: "Unknown error"}",
                    lastPrompt = promptTemplate
                )
            }
        }
    }
}
