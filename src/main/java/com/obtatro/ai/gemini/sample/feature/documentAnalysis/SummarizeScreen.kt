/*
 * Lets the user pick a document through the system picker, write a prompt, and send both to
 * SummarizeViewModel, then renders the view model's Initial, Loading, Success or Error state above
 * a bottom input bar. SummarizeRoute collects the state and maps the screen's callbacks onto the
 * view model. The prompt text and the chosen URI live in composable state inside SummarizeScreen,
 * not in the view model. Sending clears the prompt, and Loading locks the input and back
 * navigation until a new state arrives. Private helpers query the content resolver for the display
 * name and byte size and format them for the attachment card.
 */
package com.obtatro.ai.gemini.sample.feature.documentAnalysis

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.asistan.AsistanPro.R
import com.obtatro.ai.gemini.sample.GenerativeViewModelFactory
import kotlinx.coroutines.launch
import unnamed.MarkdownText

/**
 * Binds the view model to the stateless screen. A send with a null URI is silently dropped because
 * the let block only runs for a non-null value, and the clear button forwards to clearDocument on
 * the view model.
 */
@Composable
fun SummarizeRoute(
  summarizeViewModel: SummarizeViewModel = viewModel(factory = GenerativeViewModelFactory)
) {
  // collectAsState recomposes this route on every new uiState emission, so the screen always
  // receives the latest state object.
  val summarizeUiState by summarizeViewModel.uiState.collectAsState()
  val context = LocalContext.current
  SummarizeScreen(
    uiState = summarizeUiState,
    onSummarizeDocumentClick = { prompt, chosenUri ->
      chosenUri?.let {
        // The context captured from the composition at this point is the one handed to the view
        // model for this request.
        summarizeViewModel.processDocumentWithPrompt(prompt, it, context)
      }
    },
    onClearclick = {
      summarizeViewModel.clearDocument()
    }
  )
}

/**
 * Holds all UI-only state: the prompt, the selected URI, the two dialog flags and the focus
 * objects. The default parameters let the preview call it with no arguments; it then shows the
 * Initial state with no-op callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SummarizeScreen(
  uiState: SummarizeUiState = SummarizeUiState.Initial,
  onSummarizeDocumentClick: (String, Uri?) -> Unit = { _, _ -> },
  onDocumentSelected: (Uri) -> Unit = {},
  onClearclick: () -> Unit = {}
) {
  val context = LocalContext.current
  // rememberSaveable with TextFieldValue.Saver keeps both text and cursor position across
  // configuration changes. The other values below use plain remember, so the selected URI and the
  // dialog flags are reset when the activity is recreated.
  var prompt by rememberSaveable(stateSaver = TextFieldValue.Saver) {
    mutableStateOf(TextFieldValue("", TextRange.Zero))
  }
  val focusRequester = remember { FocusRequester() }
  val interactionSource = remember { MutableInteractionSource() }
  // Focus is tracked through the shared interactionSource so the label can be hidden while the
  // field is focused.
  val isFocused by interactionSource.collectIsFocusedAsState()
  val selectedUri = remember { mutableStateOf<Uri?>(null) }
  val showInfoDialog = remember { mutableStateOf(false) }
  val showSizeError = remember { mutableStateOf(false) }
  val keyboardController = LocalSoftwareKeyboardController.current
  // True only in Loading. It disables the text field and the send button and switches on the
  // back-blocking handler below.
  val isReadOnly = uiState is SummarizeUiState.Loading
  // MIME types handed to the OpenDocument picker, which offers only files matching one of them.
  val supportedFormats = listOf(
    "application/pdf",
    "text/plain",
    "text/html",
    "text/csv",
    "text/xml",
    "text/rtf",
    "text/md",
    "text/markdown",
    "text/x-python",
    "text/javascript",
    "text/css"
  )
  // Copies the state's last prompt back into the field with the cursor at its end, e.g. "abc"
  // gives TextRange(3), then moves focus to the field so it can be edited and resent.
  val updatePrompt: (SummarizeUiState.Success) -> Unit = { state ->
    prompt = TextFieldValue(
      state.lastPrompt,
      TextRange(state.lastPrompt.length) // Set cursor at end
    )
    focusRequester.requestFocus()
  }
  val updateLoadingPrompt: (SummarizeUiState.Loading) -> Unit = { state ->
    prompt = TextFieldValue(
      state.lastPrompt,
      TextRange(state.lastPrompt.length) // Set cursor at end
    )
    focusRequester.requestFocus()
  }

  // The same copy-back for Error. The refresh icon in the error view refills the field but does
  // not resend anything.
  val updateErrorprompt: (SummarizeUiState.Error) -> Unit = { state ->
    prompt = TextFieldValue(
      state.lastPrompt,
      TextRange(state.lastPrompt.length) // Set cursor at end
    )
    focusRequester.requestFocus()
  }

  fun showToast(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
  }

  // 20 * 1024 * 1024 = 20,971,520 bytes. The check below uses a strict >, so a file of exactly
  // that size is accepted.
  val MAX_FILE_SIZE = 20 * 1024 * 1024 // 20 MB
  val attachDocument = rememberLauncherForActivityResult(
    contract = ActivityResultContracts.OpenDocument(),
    onResult = { uri ->
      uri?.let {
        // getFileSize returns 0 when the provider reports no size, so such files always pass this
        // check.
        if (getFileSize(context.contentResolver, uri) > MAX_FILE_SIZE) {
          showSizeError.value = true
        } else {
          // Persists the read grant so the URI can still be opened later, when the request or a
          // resend from the error card reads it.
          context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
          selectedUri.value = uri
          onDocumentSelected(uri)
        }
      }
    }
  )

  val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
  // The back arrow goes through the dispatcher rather than navigating directly, so the same
  // BackHandlers apply; during Loading, the top-bar arrow also only shows the toast.
  val triggerBackPressedDispatcher = {
    onBackPressedDispatcher?.onBackPressed()
  }

  // While a request is running, back only shows a hint instead of leaving the screen
  val processingMessage = stringResource(R.string.processing_please_wait)
  // processingMessage is resolved during composition because stringResource is composable and
  // cannot run inside this callback.
  BackHandler(enabled = isReadOnly) {
    showToast(processingMessage)
  }
  // Both dialog handlers are gated by !isReadOnly, so during a request the Loading handler is the
  // only one enabled. With none enabled, back falls through to normal navigation.
  BackHandler(enabled = !isReadOnly && showInfoDialog.value) {
    showInfoDialog.value = false
  }
  BackHandler(enabled = !isReadOnly && showSizeError.value) {
    showSizeError.value = false
  }

  if (showInfoDialog.value) {
    AlertDialog(
      onDismissRequest = { showInfoDialog.value = false },
      confirmButton = {
        TextButton(onClick = { showInfoDialog.value = false }) {
          Text(stringResource(R.string.got_it))
        }
      },
      title = {
        Text(
          text = stringResource(R.string.summarize_info),
          fontWeight = FontWeight.Bold
        )
      },
      text = {
        Text(text = stringResource(R.string.summarize_info))
      },
      containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
      titleContentColor = MaterialTheme.colorScheme.onSurface,
      textContentColor = MaterialTheme.colorScheme.onSurfaceVariant
    )
  }
  // Shown only after the picker returned a file larger than MAX_FILE_SIZE; the rejected URI is not
  // stored.
  if (showSizeError.value) {
    AlertDialog(
      onDismissRequest = { showSizeError.value = false },
      confirmButton = {
        TextButton(onClick = { showSizeError.value = false }) {
          Text("OK")
        }
      },
      title = {
        Text(stringResource(R.string.upload_doc_warning))
      },
      text = {
        Text(stringResource(R.string.please_attach_document))
      },
      containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
    )
  }

  // The top bar holds back and info, the bottom bar holds the attachment card and the input row,
  // and the body renders uiState.
  Scaffold(
    topBar = {
      TopAppBar(
        title = { Text(stringResource(R.string.summarize_label)) },
        navigationIcon = {
          IconButton(onClick = { triggerBackPressedDispatcher() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
          }
        },
        actions = {
          IconButton(onClick = { showInfoDialog.value = true }) {
            Icon(Icons.Outlined.Info, contentDescription = null)
          }
        },
        windowInsets = WindowInsets(0.dp),
        colors = TopAppBarDefaults.topAppBarColors(
          containerColor = MaterialTheme.colorScheme.background
        )
      )
    },
    bottomBar = {
      ElevatedCard(
        modifier = Modifier.padding(8.dp),
        colors = CardDefaults.cardColors(
          containerColor = MaterialTheme.colorScheme.surfaceContainer,
          contentColor = MaterialTheme.colorScheme.onSecondaryContainer
        )
      ) {
        Column {
          // With a URI selected, the bottom bar shows a card with name, format and size; otherwise
          // the elvis branch shows the attach hint.
          selectedUri.value?.let { uri ->
            // Display the file name and size if selected
            val fileName = getFileName(context.contentResolver, uri)
            // Name and size are queried from the resolver each time this block recomposes. An
            // unknown size shows as "0 KB".
            val fileSize = getFileSize(context.contentResolver, uri)

            Card(
              modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
              colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
              )
            ) {
              Box(modifier = Modifier.fillMaxWidth()) {
                Row(
                  modifier = Modifier.padding(8.dp),
                  horizontalArrangement = Arrangement.SpaceBetween,
                  verticalAlignment = Alignment.CenterVertically
                ) {
                  Column(
                    modifier = Modifier.weight(1f)
                  ) {
                    Text(
                      text = fileName, // File name
                      color = MaterialTheme.colorScheme.onSurface,
                      style = MaterialTheme.typography.bodyMedium
                    )
                    // For example, "report.pdf" with 2,500,000 bytes shows "PDF - 2.4 MB".
                    Text(
                      text = "${
                        getFileFormat(fileName)
                      } - ${formatFileSize(fileSize)}",
                      color = MaterialTheme.colorScheme.onSurfaceVariant,
                      style = MaterialTheme.typography.bodySmall
                    )
                  }
                  // Clears only the local URI and tells the caller. The typed prompt is kept, but
                  // the field and send button become disabled because they require a URI.
                  IconButton(
                    onClick = {
                      selectedUri.value = null // Clear the selected file
                      onClearclick()
                    }
                  ) {
                    Icon(
                      imageVector = Icons.Default.Close,
                      contentDescription = "Clear"
                    )
                  }
                }
              }
            }
          } ?: Text(
            text = stringResource(R.string.please_attach_document),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurface
          )

          Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
          ) {
            // Each tap opens the picker again, and a newly accepted file replaces the previous
            // selection.
            IconButton(
              onClick = {
                attachDocument.launch(supportedFormats.toTypedArray())
              }
            ) {
              Icon(
                imageVector = Icons.Default.AttachFile,
                contentDescription = "ATTACH"
              )
            }
            // Enabled only when a document is selected and no request is running. The label
            // appears only while the field is unfocused and empty.
            OutlinedTextField(
              value = prompt,
              onValueChange = { prompt = it },
              modifier = Modifier
                .focusRequester(focusRequester)
                .weight(1f)
                .padding(end = 8.dp),
              enabled = selectedUri.value != null && !isReadOnly,
              label = {
                if (!isFocused && prompt.text.isEmpty()) {
                  Text(stringResource(R.string.summarize_label))
                }
              },
              maxLines = 5,
              minLines = 2,
              interactionSource = interactionSource,
              colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onSurface,
                unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                cursorColor = MaterialTheme.colorScheme.onSurface,
                focusedBorderColor = MaterialTheme.colorScheme.outline,
                unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                disabledBorderColor = MaterialTheme.colorScheme.outline,
                disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant
              )
            )

            // isNotBlank treats whitespace-only input as empty, so "   " keeps the button
            // disabled.
            val isButtonEnabled = selectedUri.value != null && prompt.text.isNotBlank() && !isReadOnly

            IconButton(
              onClick = {
                // Proceed only if both document and prompt are provided
                if (prompt.text.isNotBlank() && selectedUri.value != null) {
                  onSummarizeDocumentClick(prompt.text, selectedUri.value)
                  prompt = TextFieldValue("", TextRange.Zero)
                  keyboardController?.hide()
                }
              },
              enabled = isButtonEnabled
            ) {
              Icon(
                imageVector = Icons.AutoMirrored.Filled.Send,
                contentDescription = stringResource(R.string.action_send),
                tint = if (isButtonEnabled) {
                  MaterialTheme.colorScheme.onSecondaryContainer
                } else {
                  MaterialTheme.colorScheme.outline
                }
              )
            }
          }
        }
      }
    }
  ) { innerPadding ->
    LaunchedEffect(Unit) {
      // LaunchedEffect(Unit) runs once when this content enters composition. It refocuses the
      // field when a saved prompt was restored, for example after a rotation.
      if (prompt.text.isNotEmpty()) {
        focusRequester.requestFocus()
      }
    }

    // The body scrolls vertically, so long responses stay reachable above the bottom bar.
    Column(
      modifier = Modifier
        .padding(innerPadding)
        .padding(16.dp)
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
    ) {
      // Exactly one branch renders per state, and each non-initial branch starts with the last
      // prompt card.
      when (uiState) {
        SummarizeUiState.Initial -> {
          // Nothing is shown until the first request
        }

        is SummarizeUiState.Loading -> {
          // While loading, the prompt card has no refresh icon and a centered spinner follows it.
          LastPromptCard(
            lastPrompt = uiState.lastPrompt,
            onClick = { updateLoadingPrompt(uiState) },
            showRefreshIcon = false
          )
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .padding(16.dp),
            contentAlignment = Alignment.Center
          ) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
          }
        }

        is SummarizeUiState.Success -> {
          // The refresh icon here copies the prompt back into the field for editing; the response
          // card follows.
          LastPromptCard(
            lastPrompt = uiState.lastPrompt,
            onClick = { updatePrompt(uiState) },
            showRefreshIcon = true
          )
          ResponseCard(uiState.outputText)
        }

        is SummarizeUiState.Error -> {
          LastPromptCard(
            lastPrompt = uiState.lastPrompt,
            onClick = { updateErrorprompt(uiState) },
            showRefreshIcon = true
          )
          // ErrorCard passes this onClick to its download icon, so tapping it resends the last
          // prompt with the current URI. If the URI was cleared, it is null and SummarizeRoute
          // drops the call.
          ErrorCard(
            uiState.errorMessage,
            onClick = { onSummarizeDocumentClick(uiState.lastPrompt, selectedUri.value) }
          )
        }
      }
    }
  }
}

/**
 * Renders the Initial state, which shows only the bars.
 */
@Preview(showBackground = true)
@Composable
fun SummarizeScreenPreview() {
  SummarizeScreen()
}

/**
 * A card for displaying the last prompt.
 *
 * Will have an onClick listener
 *
 */
@Composable
fun LastPromptCard(lastPrompt: String, onClick: () -> Unit, showRefreshIcon: Boolean) {
  // A blank prompt renders nothing at all, so no empty bubble appears.
  if (lastPrompt.isBlank()) {
    return
  }

  // CenterEnd alignment inside a full-width Box places the wrap-content card against the right
  // edge, like a sent chat message.
  Box(
    modifier = Modifier.fillMaxWidth(),
    contentAlignment = Alignment.CenterEnd
  ) {
    Card(
      modifier = Modifier.padding(vertical = 8.dp),
      colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.8f)
      )
    ) {
      Row(
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // onClick is reachable only through this icon; with showRefreshIcon false, the card is not
        // clickable.
        if (showRefreshIcon) {
          IconButton(onClick = onClick) {
            Icon(
              imageVector = Icons.Outlined.Refresh,
              contentDescription = "Refresh"
            )
          }
        }
        Text(
          lastPrompt,
          modifier = Modifier.padding(12.dp),
          color = MaterialTheme.colorScheme.onPrimaryContainer,
          textAlign = TextAlign.End,
          style = MaterialTheme.typography.bodyMedium
        )
      }
    }
  }
}

/**
 * A card for showing resulting text received from the model.
 */
@Composable
fun ResponseCard(outputText: String, modifier: Modifier = Modifier) {
  // Shows an avatar image next to the model's text rendered as Markdown, followed by the copy and
  // share actions.
  Card(
    modifier = modifier
      .padding(vertical = 8.dp)
      .fillMaxWidth(),
    colors = CardDefaults.cardColors(
      containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
    )
  ) {
    Column(
      modifier = Modifier
        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
        .fillMaxWidth()
    ) {
      Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
      ) {
        // The color is read here because MaterialTheme is composable and the drawBehind lambda is
        // not.
        val circleColor = MaterialTheme.colorScheme.background
        Image(
          painter = painterResource(R.drawable.ana_simge_kafa),
          contentDescription = null,
          modifier = Modifier
            .size(36.dp)
            .drawBehind { drawCircle(color = circleColor) }
        )
        // MarkdownText receives the raw output, so Markdown syntax in the response is rendered
        // rather than shown literally.
        MarkdownText(
          markdown = outputText,
          modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
          color = MaterialTheme.colorScheme.primary,
          style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Justify)
        )
      }
      ShareAndCopyColumn(outputText = outputText)
    }
  }
}

/**
 * Lays out a right-aligned row of actions for outputText: copy to the clipboard with a toast, and
 * share as plain text. A download icon wired to onDownloadClick appears only when isSummarizeTab
 * is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareAndCopyColumn(outputText: String, isSummarizeTab: Boolean = false, onDownloadClick: () -> Unit = {}) {
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  Row(
    modifier = Modifier
      .padding(top = 16.dp)
      .fillMaxWidth(),
    horizontalArrangement = Arrangement.End
  ) {
    // Resolved during composition so the click lambda can use the string; stringResource cannot
    // run inside the coroutine.
    val copiedMessage = stringResource(R.string.kopyalandi)
    IconButton(
      onClick = {
        scope.launch {
          val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
          clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", outputText))
          Toast.makeText(context, copiedMessage, Toast.LENGTH_SHORT).show()
        }
      }
    ) {
      Icon(Icons.Default.ContentCopy, contentDescription = "Copy Text")
    }

    Spacer(modifier = Modifier.width(4.dp))

    IconButton(
      onClick = {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, outputText)
        context.startActivity(Intent.createChooser(intent, null))
      }
    ) {
      Icon(Icons.Default.Share, contentDescription = "Share Text")
    }
    if (isSummarizeTab) {
      IconButton(onClick = onDownloadClick) {
        Icon(Icons.Default.Download, contentDescription = "Download PDF")
      }
    }
  }
}


/**
 * Shows the error text with copy and share. Because isSummarizeTab is true, it also shows a
 * download icon whose click runs the caller's onClick.
 */
@Composable
fun ErrorCard(errorMessage: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
  Card(
    modifier = modifier
      .fillMaxWidth()
      .padding(8.dp),
    colors = CardDefaults.cardColors(
      containerColor = MaterialTheme.colorScheme.errorContainer
    )
  ) {
    Column(
      modifier = Modifier
        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
        .fillMaxWidth()
    ) {
      Text(
        text = errorMessage,
        color = MaterialTheme.colorScheme.onErrorContainer,
        style = MaterialTheme.typography.bodyMedium
      )
      ShareAndCopyColumn(outputText = errorMessage, isSummarizeTab = true, onDownloadClick = onClick)
    }
  }
}

/**
 * Returns the provider's display name, or "" when the query returns no cursor, row or name.
 */
private fun getFileName(contentResolver: ContentResolver, uri: Uri): String {
  // A null projection requests all columns. The use block closes the cursor even on the early
  // return, and only the first row is read.
  val cursor = contentResolver.query(uri, null, null, null, null)
  cursor?.use {
    val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    if (columnIndex >= 0 && it.moveToFirst()) {
      return it.getString(columnIndex) ?: ""
    }
  }
  return ""
}

/**
 * Returns 0 when the query returns no cursor, no row or no size column. Callers treat that as within
 * the limit and display it as "0 KB".
 */
private fun getFileSize(contentResolver: ContentResolver, uri: Uri): Long {
  var size = 0L
  // Same query as getFileName, reading only the SIZE column of the first row. The default of 0
  // stays when that column or row is missing.
  val cursor = contentResolver.query(uri, null, null, null, null)
  cursor?.use {
    val columnIndex = it.getColumnIndex(OpenableColumns.SIZE)
    if (columnIndex >= 0 && it.moveToFirst()) {
      size = it.getLong(columnIndex)
    }
  }
  return size
}

private fun getFileFormat(fileName: String): String {
  // Takes the text after the last dot, e.g. "archive.tar.gz" gives "GZ". With no dot, the result
  // is empty and the card shows " - <size>".
  val fileExtension = fileName.substringAfterLast('.', "")
  return fileExtension.uppercase()
}

/**
 * Divides by 1024 while the value is above 1024, stopping at GB. For example, 1536 gives "1.5 KB"
 * and 1024 stays "1024.0 B" because the test is strict. String.format uses the default locale, so
 * the decimal separator can be a comma.
 */
private fun formatFileSize(size: Long): String {
  if (size <= 0) return "0 KB"
  val units = arrayOf("B", "KB", "MB", "GB")
  var sizeFormatted = size.toDouble()
  var unitIndex = 0
  while (sizeFormatted > 1024 && unitIndex < units.size - 1) {
    sizeFormatted /= 1024
    unitIndex++
  }
  return String.format("%.1f %s", sizeFormatted, units[unitIndex])
}
