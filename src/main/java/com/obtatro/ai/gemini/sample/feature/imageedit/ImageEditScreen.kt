/*
 * Builds the image editing screen in Jetpack Compose: a preview box showing the current history
 * entry or a placeholder, a prompt card in the bottom bar, a card for the model's text answer, and
 * a zoomable full-screen overlay. All screen data comes from the uiState flow of
 * ImageEditViewModel. Every user action goes back to it as an ImageEditEvent through handleEvent,
 * so the composables here only hold transient UI state such as sheet visibility, picker type, zoom
 * and clipboard status. Labels come from the shared Strings object, which initStrings fills before
 * the child composables read it.
 */
package com.obtatro.ai.gemini.sample.feature.imageedit

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.AsyncImage

import com.asistan.AsistanPro.R
import com.obtatro.ai.gemini.sample.feature.multimodal.components.MyModalBottomSheet
import com.obtatro.ai.gemini.sample.util.CustomImagePicker
import com.obtatro.ai.gemini.sample.util.PickImageType
import com.obtatro.ai.gemini.sample.util.saveImage
import com.obtatro.ai.gemini.sample.util.shareImage

import unnamed.AppTheme
import unnamed.AppTopBar
import unnamed.MarkdownText

/**
 * Root of the screen: it collects uiState and keeps two pieces of local state for choosing an
 * image source. A new image arrives this way: a tap on an empty preview sets showImageSourceSheet,
 * the sheet sets pickImageType to CAMERA or GALLERY and hides itself, and CustomImagePicker
 * reports the chosen URIs back as an ImageSelected event.
 */
@Composable
fun ImageEditScreen() {
  val context = LocalContext.current
  // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so the same
  // ImageEditViewModel and its history survive recomposition and configuration changes.
  val viewModel: ImageEditViewModel = viewModel()
  val uiState by viewModel.uiState.collectAsState()

  // Set by a choice in the sheet; the picker's reset callback below sets it back to null.
  var pickImageType by remember { mutableStateOf<PickImageType?>(null) }
  var showImageSourceSheet by remember { mutableStateOf(false) }

  // Runs on every composition of this screen and before any child is composed, so Strings is
  // filled before the children read it.
  initStrings(context)
  // Read here because the back handler's toast runs outside composition, where stringResource
  // cannot be called.
  val processingMessage = stringResource(R.string.processing_please_wait)

  // Back navigation is blocked while an image is being processed
  BackHandler(enabled = uiState.isProcessing) {
    Toast.makeText(context, processingMessage, Toast.LENGTH_SHORT).show()
  }
  // The two enabled conditions exclude each other, so at most one of these handlers is active;
  // this one closes the source sheet instead of leaving the screen.
  BackHandler(enabled = !uiState.isProcessing && showImageSourceSheet) {
    showImageSourceSheet = false
  }

  // Only the first returned URI is used, and an empty list sends no event. The third argument
  // clears pickImageType back to null.
  CustomImagePicker(
    { uris: List<Uri> ->
      uris.firstOrNull()?.let { viewModel.handleEvent(ImageEditEvent.ImageSelected(it)) }
    },
    pickImageType,
    { pickImageType = null },
    false,
  )

  if (showImageSourceSheet) {
    // Positional callbacks: the first dismisses the sheet, the second picks the camera and the
    // third the gallery; each choice also hides the sheet.
    MyModalBottomSheet(
      { showImageSourceSheet = false },
      {
        pickImageType = PickImageType.CAMERA
        showImageSourceSheet = false
      },
      {
        pickImageType = PickImageType.GALLERY
        showImageSourceSheet = false
      },
    )
  }

  // In full-screen mode both bars are left out, so the overlay gets the whole content area.
  Scaffold(
    topBar = {
      if (!uiState.isFullScreen) {
        AppTopBar(Strings.APP_TITLE)
      }
    },
    bottomBar = {
      if (!uiState.isFullScreen) {
        // hasImage switches the card between edit and generate wording; GenerateClicked carries
        // the context to the view model.
        PromptSection(
          prompt = uiState.prompt,
          onPromptChange = { viewModel.handleEvent(ImageEditEvent.PromptChanged(it)) },
          onGenerate = { viewModel.handleEvent(ImageEditEvent.GenerateClicked(context)) },
          hasImage = uiState.currentEntry != null,
          isProcessing = uiState.isProcessing,
          lastPrompt = uiState.lastPrompt,
        )
      }
    },
  ) { padding ->
    Column(
      modifier =
        Modifier
          .padding(padding)
          .fillMaxSize(),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      ImagePreviewSection(
        state = uiState,
        viewModel = viewModel,
        onSelectImage = { showImageSourceSheet = true },
        context = context,
      )

      // The answer text is hidden while a new request runs and while the overlay covers the
      // screen, and it is not shown when empty.
      if (uiState.resultText.isNotEmpty() && !uiState.isProcessing && !uiState.isFullScreen) {
        ResultSection(uiState.resultText)
      }
    }

    // Composed after the Column in the Scaffold body, so it is drawn over it. It does not get the
    // Scaffold padding; the full-screen top bar handles the status bar itself.
    if (uiState.isFullScreen) {
      FullScreenImageOverlay(uiState, viewModel, context)
    }
  }
}

/**
 * Full-screen layer for the entry passed through ToggleFullScreen. Its BackHandler is registered
 * after the screen's own handlers, so while the overlay is shown, back sends CloseFullScreen
 * instead of reaching them. Share gets whichever of fullScreenImage and fullScreenImageUri is set,
 * while save always takes currentEntry.
 */
@Composable
private fun FullScreenImageOverlay(
  state: ImageEditUiState,
  viewModel: ImageEditViewModel,
  context: Context,
) {
  BackHandler {
    viewModel.handleEvent(ImageEditEvent.CloseFullScreen)
  }

  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background),
  ) {
    FullScreenImage(
      bitmap = state.fullScreenImage,
      uri = state.fullScreenImageUri,
      onClose = { viewModel.handleEvent(ImageEditEvent.CloseFullScreen) },
      onShare = { bitmap, uri -> shareImage(context, bitmap, uri) },
      onSave = { saveImage(context, state.currentEntry) },
      isGenerated = state.currentEntry is HistoryEntry.Generated,
    )
  }
}

/**
 * Shows a bitmap or, failing that, a URI under a half-transparent top bar with close, share and
 * download. Zoom, pan and menu state are held in remember, so each time the overlay is opened they
 * start at scale 1 with no offset. If bitmap and uri are both null, the area stays empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FullScreenImage(
  bitmap: ImageBitmap?,
  uri: Uri?,
  onClose: () -> Unit,
  onShare: (ImageBitmap?, Uri?) -> Unit,
  onSave: () -> Unit,
  isGenerated: Boolean,
) {
  // Zoom is multiplicative: pinches of 1.5 and then 0.8 give 1.5 × 0.8 = 1.2. The value is not
  // clamped.
  var scale by remember { mutableFloatStateOf(1f) }
  // Accumulated pan in pixels, applied as the layer's translation.
  var offset by remember { mutableStateOf(Offset.Zero) }
  var showMenu by remember { mutableStateOf(false) }

  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background),
  ) {
    // Window insets are set to zero and statusBarsPadding is applied instead, so the bar clears
    // the status bar by that padding alone.
    TopAppBar(
      title = { Text(Strings.FULL_SCREEN_DESC) },
      modifier = Modifier.statusBarsPadding(),
      navigationIcon = {
        IconButton(onClick = { onClose() }) {
          Icon(Icons.Default.Close, contentDescription = Strings.CLOSE)
        }
      },
      actions = {
        IconButton(onClick = { showMenu = true }) {
          Icon(Icons.Default.MoreVert, contentDescription = Strings.SETTINGS)
        }
        DropdownMenu(
          expanded = showMenu,
          onDismissRequest = { showMenu = false },
        ) {
          DropdownMenuItem(
            text = { Text(Strings.SHARE) },
            onClick = {
              onShare(bitmap, uri)
              showMenu = false
            },
          )
          // Download is offered only for generated bitmaps; a picked camera or gallery image can
          // only be shared.
          if (isGenerated) {
            DropdownMenuItem(
              text = { Text(Strings.DOWNLOAD) },
              onClick = {
                onSave()
                showMenu = false
              },
            )
          }
        }
      },
      windowInsets = WindowInsets(0.dp),
      colors =
        TopAppBarDefaults.topAppBarColors(
          containerColor = MaterialTheme.colorScheme.surfaceDim.copy(alpha = 0.5f),
        ),
    )

    // Pinch to zoom and drag to pan the image
    Box(
      modifier =
        Modifier
          .fillMaxSize()
          .pointerInput(Unit) {
            // Centroid and rotation are ignored. pointerInput comes before graphicsLayer in the
            // chain, so gestures are measured in unscaled coordinates and a pan moves the image by
            // the same pixel amount at any zoom.
            detectTransformGestures { _, pan, zoom, _ ->
              scale *= zoom
              offset += pan
            }
          }.graphicsLayer(
            scaleX = scale,
            scaleY = scale,
            translationX = offset.x,
            translationY = offset.y,
          ),
    ) {
      // A bitmap wins when both a bitmap and a URI are given.
      bitmap?.let {
        Image(
          bitmap = it,
          contentDescription = Strings.FULL_SCREEN_DESC,
          modifier = Modifier.fillMaxSize().padding(bottom = 64.dp),
          contentScale = ContentScale.Fit,
        )
      } ?: uri?.let {
        AsyncImage(
          model = it,
          contentDescription = Strings.FULL_SCREEN_DESC,
          modifier = Modifier.fillMaxSize().padding(bottom = 64.dp),
          contentScale = ContentScale.Fit,
        )
      }
    }
  }
}

/**
 * A fixed 200 dp preview box with an action bar below it. While idle, a tap opens the current
 * entry full screen or, when there is no entry, asks the caller to show the image source sheet;
 * taps are ignored while processing. The box uses surfaceContainerLow only when it is empty and
 * idle, and gray behind an image or the progress overlay.
 */
@Composable
private fun ImagePreviewSection(
  state: ImageEditUiState,
  viewModel: ImageEditViewModel,
  onSelectImage: () -> Unit,
  context: Context,
) {
  Box(
    modifier =
      Modifier
        .padding(16.dp)
        .fillMaxWidth()
        .height(200.dp)
        .clip(RoundedCornerShape(16.dp))
        .background(
          if (state.currentEntry == null && !state.isProcessing) {
            MaterialTheme.colorScheme.surfaceContainerLow
          } else {
            Color.Gray
          },
        ).clickable(enabled = !state.isProcessing) {
          // Copied into a local so the when expressions below can smart-cast it.
          val entry = state.currentEntry
          if (entry != null) {
            // Neither when has an else, so Selected and Generated cover every HistoryEntry and
            // exactly one of bitmap and uri is non-null. Generated entries go full screen as a
            // bitmap, selected ones as a URI.
            val bitmap =
              when (entry) {
                is HistoryEntry.Selected -> null
                is HistoryEntry.Generated -> entry.bitmap
              }
            val uri =
              when (entry) {
                is HistoryEntry.Selected -> entry.uri
                is HistoryEntry.Generated -> null
              }
            viewModel.handleEvent(ImageEditEvent.ToggleFullScreen(bitmap, uri))
          } else {
            onSelectImage()
          }
        },
    contentAlignment = Alignment.Center,
  ) {
    if (state.isProcessing) {
      ProcessingOverlay()
    } else if (state.currentEntry != null) {
      // currentEntry is read again for this when, so null must be listed for the when to be
      // exhaustive.
      when (val entry = state.currentEntry) {
        is HistoryEntry.Selected ->
          AsyncImage(
            model = entry.uri,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
          )
        is HistoryEntry.Generated ->
          Image(
            bitmap = entry.bitmap,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
          )
        null -> PlaceholderPrompt(onSelectImage)
      }
    } else {
      PlaceholderPrompt(onSelectImage)
    }
  }

  // The action bar appears only when idle with an entry. Undo and redo follow currentHistoryIndex:
  // with three history entries, index 0 allows only redo, index 2 only undo, and index 1 both. A
  // generated entry is shared as its bitmap, a selected one as its URI.
  if (state.currentEntry != null && !state.isProcessing) {
    ResultActions(
      onSave = { saveImage(context, state.currentEntry) },
      onReset = { viewModel.handleEvent(ImageEditEvent.Reset) },
      onSelectImage = onSelectImage,
      isGenerated = state.currentEntry is HistoryEntry.Generated,
      onShare = {
        when (val entry = state.currentEntry) {
          is HistoryEntry.Generated -> shareImage(context, entry.bitmap, null)
          is HistoryEntry.Selected -> shareImage(context, null, entry.uri)
          null -> {}
        }
      },
      canUndo = state.currentHistoryIndex > 0,
      canRedo = state.currentHistoryIndex < state.imageHistory.lastIndex,
      onUndo = { viewModel.handleEvent(ImageEditEvent.Undo) },
      onRedo = { viewModel.handleEvent(ImageEditEvent.Redo) },
    )
  }

  // Shows the action bar in the layout preview
  if (LocalInspectionMode.current) {
    ResultActions(
      onSave = {},
      onReset = {},
      onSelectImage = {},
      isGenerated = true,
      onShare = {},
      canUndo = true,
      canRedo = true,
      onUndo = {},
      onRedo = {},
    )
  }
}

/**
 * Empty-state content that fills the preview box. It has its own clickable, so a tap on it calls
 * onClick directly, the same action the outer box runs when there is no entry.
 */
@Composable
private fun PlaceholderPrompt(onClick: () -> Unit) {
  Column(
    modifier =
      Modifier
        .background(MaterialTheme.colorScheme.surfaceVariant)
        .fillMaxSize()
        .clickable(onClick = onClick),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Icon(
      painter = painterResource(R.drawable.open_image),
      contentDescription = Strings.SELECT_IMAGE,
      modifier = Modifier.size(48.dp),
      tint = MaterialTheme.colorScheme.onSurface,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
      text = Strings.OPTIONAL_HINT,
      color = MaterialTheme.colorScheme.onSurface,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyMedium,
    )
    Text(
      text = Strings.CREATION_HINT,
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      style = MaterialTheme.typography.bodyMedium,
    )
  }
}

/**
 * Fills the preview box with a spinner and label while isProcessing is set; the box's own click is
 * disabled for the same period.
 */
@Composable
private fun ProcessingOverlay() {
  Box(
    modifier =
      Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.surfaceContainerLow),
    contentAlignment = Alignment.Center,
  ) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      CircularProgressIndicator(
        modifier = Modifier.size(48.dp),
        color = MaterialTheme.colorScheme.primary,
        strokeWidth = 3.dp,
      )
      Spacer(modifier = Modifier.height(8.dp))
      Text(
        text = Strings.PROCESSING,
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
      )
    }
  }
}

/**
 * Prompt card shown in the bottom bar. The prompt text belongs to the view model: every edit,
 * restore, paste and clear goes through onPromptChange, and the field only shows prompt. The card
 * also tracks whether the clipboard holds text so that paste can be enabled, and enables the main
 * button only when idle with a non-blank prompt.
 */
@Composable
private fun PromptSection(
  prompt: String,
  onPromptChange: (String) -> Unit,
  onGenerate: () -> Unit,
  hasImage: Boolean,
  isProcessing: Boolean,
  lastPrompt: String,
) {
  val context = LocalContext.current
  val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
  // Enables paste. It is refreshed on first composition, on each resume and after a copy, not on
  // every clipboard change.
  var hasClipboardText by remember { mutableStateOf(false) }
  val keyboardController = LocalSoftwareKeyboardController.current
  val lifecycleOwner = LocalLifecycleOwner.current

  // Remembered per ClipboardManager, so the effect and the observer below call one stable lambda.
  // Only the first clip item counts, and empty text counts as no text.
  val updateClipboardStatus: () -> Unit =
    remember(clipboardManager) {
      {
        val clipText = clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
        hasClipboardText = clipText != null && clipText.isNotEmpty()
      }
    }

  // Unit as the key means this runs once when the card enters composition and is not restarted on
  // recomposition.
  LaunchedEffect(Unit) {
    updateClipboardStatus()
  }

  // The clipboard may have changed while the app was in the background
  DisposableEffect(lifecycleOwner) {
    val observer =
      LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
          updateClipboardStatus()
        }
      }
    lifecycleOwner.lifecycle.addObserver(observer)
    // Removing the observer on dispose stops a card that has left composition from being updated
    // on later resumes.
    onDispose {
      lifecycleOwner.lifecycle.removeObserver(observer)
    }
  }

  Card(
    modifier = Modifier.padding(8.dp),
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
  ) {
    Column(
      modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = if (hasImage) Strings.DESCRIBE_EDITS else Strings.DESCRIBE_GENERATION,
        modifier = Modifier.align(Alignment.Start),
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        style = MaterialTheme.typography.bodyMedium,
      )

      Row(modifier = Modifier.align(Alignment.End)) {
        IconButton(
          onClick = {
            if (lastPrompt.isNotEmpty()) {
              onPromptChange(lastPrompt)
            }
          },
          enabled = lastPrompt.isNotEmpty(),
        ) {
          Icon(
            painter = painterResource(R.drawable.last_prompt),
            contentDescription = "Last prompt",
            tint =
              if (lastPrompt.isEmpty()) {
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
              } else {
                MaterialTheme.colorScheme.onSurface
              },
          )
        }

        IconButton(
          onClick = {
            if (prompt.isNotEmpty()) {
              clipboardManager.setPrimaryClip(ClipData.newPlainText("prompt", prompt))
              Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
              updateClipboardStatus()
              // Forced to true after the copy; prompt is non-empty here, so the clip just written
              // holds text.
              hasClipboardText = true
            }
          },
          enabled = prompt.isNotEmpty(),
        ) {
          Icon(
            painter = painterResource(R.drawable.copy),
            contentDescription = "Copy",
            tint =
              if (prompt.isEmpty()) {
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
              } else {
                MaterialTheme.colorScheme.onSurface
              },
          )
        }

        IconButton(
          onClick = {
            if (hasClipboardText) {
              // The clipboard is read again at click time, so the pasted text is what it holds
              // now. It is appended after a space: prompt "a cat" and clip "in snow" give "a cat
              // in snow", and an empty prompt gives " in snow".
              val clipText = clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
              if (clipText != null) {
                onPromptChange("$prompt $clipText")
              }
            }
          },
          enabled = hasClipboardText,
        ) {
          Icon(
            painter = painterResource(R.drawable.paste),
            contentDescription = "Paste",
            tint =
              if (!hasClipboardText) {
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
              } else {
                MaterialTheme.colorScheme.onSurface
              },
          )
        }

        // Clears the prompt through the same callback; the button is disabled when there is
        // nothing to clear.
        IconButton(
          onClick = { onPromptChange("") },
          enabled = prompt.isNotEmpty(),
        ) {
          Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "Clear",
            tint =
              if (prompt.isEmpty()) {
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
              } else {
                MaterialTheme.colorScheme.onSurface
              },
          )
        }
      }

      // Done only hides the keyboard, and generation starts only from the button. The field grows
      // from four to eight lines before it scrolls.
      OutlinedTextField(
        value = prompt,
        onValueChange = onPromptChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = {
          Text(
            text = if (hasImage) Strings.EDIT_HINT else Strings.GENERATE_EXAMPLE,
            style = MaterialTheme.typography.bodyMedium,
          )
        },
        keyboardOptions =
          KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
          ),
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        maxLines = 8,
        minLines = 4,
        shape = RoundedCornerShape(12.dp),
        colors =
          OutlinedTextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.onSurface,
            unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
            disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            cursorColor = MaterialTheme.colorScheme.onSurface,
            focusedBorderColor = MaterialTheme.colorScheme.outline,
            unfocusedBorderColor = MaterialTheme.colorScheme.outline,
            disabledBorderColor = MaterialTheme.colorScheme.outline,
            unfocusedPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant,
          ),
      )

      Spacer(modifier = Modifier.height(8.dp))

      // isBlank also rejects prompts made only of whitespace, so "   " keeps the button disabled.
      // hasImage changes only the label and the icon description, not whether the button is
      // enabled.
      Button(
        onClick = onGenerate,
        modifier = Modifier.fillMaxWidth(),
        enabled = !isProcessing && !prompt.isBlank(),
        colors =
          ButtonDefaults.buttonColors(
            contentColor = MaterialTheme.colorScheme.onPrimary,
            containerColor = MaterialTheme.colorScheme.primary,
            disabledContentColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f),
            disabledContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.6f),
          ),
      ) {
        Icon(
          painter = painterResource(R.drawable.image_editor),
          contentDescription = if (hasImage) Strings.EDIT_BUTTON else Strings.GENERATE_BUTTON,
          modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
          text = if (hasImage) Strings.EDIT_BUTTON else Strings.GENERATE_BUTTON,
          style = MaterialTheme.typography.labelLarge,
        )
      }
    }
  }
}

/**
 * Three groups spread across the bar: image source and reset on the left, undo and redo in the
 * middle, download and share on the right. Every action is a callback, and the enabled states come
 * from the caller. Download and share are both enabled only when isGenerated is true, while undo
 * and redo follow canUndo and canRedo.
 */
@Composable
private fun ResultActions(
  onSave: () -> Unit,
  onReset: () -> Unit,
  onSelectImage: () -> Unit,
  isGenerated: Boolean,
  onShare: () -> Unit,
  canUndo: Boolean,
  canRedo: Boolean,
  onUndo: () -> Unit,
  onRedo: () -> Unit,
) {
  Row(
    modifier =
      Modifier
        .padding(8.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(16.dp))
        .background(MaterialTheme.colorScheme.surfaceContainer)
        .padding(8.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      IconButton(onClick = onSelectImage) {
        Icon(
          painter = painterResource(R.drawable.open_image),
          contentDescription = Strings.BROWSE,
        )
      }
      IconButton(onClick = onReset) {
        Icon(Icons.Default.Refresh, contentDescription = Strings.REGENERATE)
      }
    }

    Row {
      IconButton(onClick = onUndo, enabled = canUndo) {
        Icon(
          imageVector = Icons.AutoMirrored.Filled.Undo,
          contentDescription = "Undo",
          tint =
            if (canUndo) {
              MaterialTheme.colorScheme.onSurface
            } else {
              MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.5f)
            },
        )
      }
      IconButton(onClick = onRedo, enabled = canRedo) {
        Icon(
          imageVector = Icons.AutoMirrored.Filled.Redo,
          contentDescription = "Redo",
          tint =
            if (canRedo) {
              MaterialTheme.colorScheme.onSurface
            } else {
              MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.5f)
            },
        )
      }
    }

    Row {
      IconButton(onClick = onSave, enabled = isGenerated) {
        Icon(
          painter = painterResource(R.drawable.ic_download),
          contentDescription = Strings.DOWNLOAD,
          tint = if (isGenerated) MaterialTheme.colorScheme.onSurface else Color.Gray,
        )
      }
      IconButton(onClick = onShare, enabled = isGenerated) {
        Icon(
          painter = painterResource(R.drawable.baseline_share_24),
          contentDescription = Strings.SHARE,
          modifier = Modifier.size(20.dp),
          tint = if (isGenerated) MaterialTheme.colorScheme.onSurface else Color.Gray,
        )
      }
    }
  }
}

/**
 * Fixed-height 200 dp card holding the model's text. Its single LazyColumn item scrolls when the
 * text is taller than the card, and leading and trailing whitespace is trimmed before the text
 * reaches MarkdownText.
 */
@Composable
private fun ResultSection(text: String) {
  Card(
    modifier =
      Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
        .height(200.dp),
    colors = CardDefaults.cardColors(containerColor = Color(0xFF344650)),
  ) {
    LazyColumn(modifier = Modifier.padding(16.dp)) {
      item {
        Row(modifier = Modifier.fillMaxWidth()) {
          Image(
            painter = painterResource(R.drawable.ana_simge_kafa),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
          )
          Spacer(modifier = Modifier.width(8.dp))
          MarkdownText(
            markdown = text.trim(),
            modifier = Modifier.padding(8.dp).fillMaxWidth(),
            color = Color(0xFF3AADFA),
            style = TextStyle(color = Color.White, textAlign = TextAlign.Justify),
          )
        }
      }
    }
  }
}

/**
 * Copies localized texts from resources into the mutable fields of Strings, which the composables
 * in this file read directly instead of calling stringResource. Each call overwrites every field
 * it sets, so the context of the latest call decides the values. MIME_TYPE is the one field set to
 * a fixed value instead of a resource.
 */
fun initStrings(context: Context) {
  Strings.APP_TITLE = context.getString(R.string.ie_app_title)
  Strings.SELECT_IMAGE = context.getString(R.string.ie_select_image)
  Strings.OPTIONAL_HINT = context.getString(R.string.ie_optional_hint)
  Strings.CREATION_HINT = context.getString(R.string.ie_creation_hint)
  Strings.PROCESSING = context.getString(R.string.ie_processing)
  Strings.DESCRIBE_EDITS = context.getString(R.string.ie_describe_your_edits)
  Strings.DESCRIBE_GENERATION = context.getString(R.string.ie_desc_to_generate)
  Strings.EDIT_HINT = context.getString(R.string.ie_edit_hint)
  Strings.GENERATE_EXAMPLE = context.getString(R.string.ie_gen_example)
  Strings.GENERATE_BUTTON = context.getString(R.string.ie_generate_image)
  Strings.EDIT_BUTTON = context.getString(R.string.ie_edit_image)
  Strings.BROWSE = context.getString(R.string.ie_browse)
  Strings.REGENERATE = context.getString(R.string.ie_regenerate)
  Strings.DOWNLOAD = context.getString(R.string.ie_download)
  Strings.SHARE = context.getString(R.string.paylas)
  Strings.CLOSE = context.getString(R.string.ie_close)
  Strings.SETTINGS = context.getString(R.string.menu_settings)
  Strings.FULL_SCREEN_DESC = context.getString(R.string.ie_full_screen_image)
  Strings.ENTER_DESCRIPTION = context.getString(R.string.ie_enter_desc)
  Strings.IMAGE_SAVED = context.getString(R.string.ie_image_saved)
  Strings.SAVE_FAILED = context.getString(R.string.ie_save_failed)
  Strings.SHARE_FAILED = context.getString(R.string.ie_share_failed)
  Strings.IMAGE_PREFIX = context.getString(R.string.ie_image_prefix)
  Strings.SHARE_PREFIX = context.getString(R.string.ie_share_prefix)
  Strings.MIME_TYPE = "image/png"
  Strings.IMAGE_PATH = context.getString(R.string.ie_image_path)
}

/**
 * Renders the whole screen inside AppTheme. LocalInspectionMode is true in a preview, which also
 * makes ImagePreviewSection show its sample action bar.
 */
@Preview
@Composable
fun ImageEditScreenPreview() {
  AppTheme {
    ImageEditScreen()
  }
}
