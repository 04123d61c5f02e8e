package com.obtatro.ai.gemini.sample.feature.documentAnalysis

/**
 * A sealed interface representing the UI state for the Document Summarization screen.
 *
 * This interface defines the different states the summarization process can be in,
 * such as loading, success, or error. The UI observes instances of this sealed interface
 * to display the appropriate content and messages to the user.
 */
sealed interface SummarizeUiState {
    /**
     * Represents the state before any document has been processed.
     */
    data object Initial : SummarizeUiState

    /**
     * Represents the state where a document is being processed and summarized.
     * The UI should show a loading indicator in this state.
     *
     * @param lastPrompt The prompt the document is being processed with.
     */
    data class Loading(val lastPrompt: String) : SummarizeUiState

    /**
     * Represents the state where the document has been successfully summarized.
     *
     * @param outputText The text returned by the model.
     * @param lastPrompt The prompt the document was processed with.
     */
    data class Success(val outputText: String, val lastPrompt: String) : SummarizeUiState

    /**
     * Represents the state where an error occurred during the summarization process.
     *
     * @param errorMessage A message describing the error, which can be displayed to the user.
     * @param lastPrompt The prompt the document was processed with.
     */
    data class Error(val errorMessage: String, val lastPrompt: String) : SummarizeUiState
}
