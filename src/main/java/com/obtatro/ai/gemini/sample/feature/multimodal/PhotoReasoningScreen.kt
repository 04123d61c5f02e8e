/*
 * Runs the photo reasoning screen. PhotoReasoningRoute gets its view model from
 * GenerativeViewModelFactory, collects its state, and decodes the chosen image uris into bitmaps
 * when the user sends. PhotoReasoningScreen keeps the prompt and the uri list and draws the
 * current state. The screen only passes the prompt and uris upward; decoding and the model call
 * happen in the route's callback and the view model, and the new state comes back through uiState.
 */
package com.obtatro.ai.gemini.sample.feature.multimodal

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.asistan.AsistanPro.R
import com.obtatro.ai.gemini.sample.GenerativeViewModelFactory
import com.obtatro.ai.gemini.sample.util.CustomImagePicker
import com.obtatro.ai.gemini.sample.util.PickImageType
import com.obtatro.ai.gemini.sample.util.UriSaver
import unnamed.AppTopBar
import unnamed.MarkdownText

/**
 * Photo reasoning: pick images, ask a question about them, read the model's answer.
 */
@Composable
fun PhotoReasoningRoute(viewModel: PhotoReasoningViewModel = viewModel(factory = GenerativeViewModelFactory)) {
    // Each new state emitted by the view model's flow recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    val resolver = LocalContext.current.contentResolver
    // mapNotNull drops uris whose stream cannot be opened or whose bytes do not decode, so three
    // picks with one unreadable file send two bitmaps. use closes each stream, and decoding runs
    // inside the click, before reason is called.
    PhotoReasoningScreen(uiState) { prompt, uris ->
        viewModel.reason(prompt, uris.mapNotNull { uri -> resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } })
    }
}

@Composable
fun PhotoReasoningScreen(uiState: PhotoReasoningUiState, onReasonClicked: (String, List<Uri>) -> Unit) {
    // rememberSaveable keeps the typed prompt when the activity is recreated.
    var prompt by rememberSaveable { mutableStateOf("") }
    // The chosen uris survive recreation through the UriSaver given as saver. Because this is a
    // state list, adding to it recomposes the count text.
    val imageUris = rememberSaveable(saver = UriSaver()) { mutableStateListOf() }
    // null means no picker is requested. Setting GALLERY asks CustomImagePicker for one, and the
    // third argument there sets the value back to null, so the next tap is again a real change.
    var pickImageType by remember { mutableStateOf<PickImageType?>(null) }
    // New picks are appended with addAll, so images accumulate across picks rather than replacing
    // earlier ones.
    CustomImagePicker({ imageUris.addAll(it) }, pickImageType, { pickImageType = null }, true)
    Scaffold(topBar = { AppTopBar(stringResource(R.string.image_analysis)) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            Row {
                IconButton(onClick = { pickImageType = PickImageType.GALLERY }) {
                    Icon(painterResource(R.drawable.open_image), "Add image")
                }
                OutlinedTextField(
                    value = prompt,
                    onValueChange = { prompt = it },
                    label = { Text(stringResource(R.string.reason_hint)) },
                    modifier = Modifier.weight(1f),
                )
            }
            if (imageUris.isNotEmpty()) {
                Text("${imageUris.size} image(s)", Modifier.padding(8.dp))
            }
            Button(
                onClick = { if (prompt.isNotBlank()) onReasonClicked(prompt, imageUris.toList()) },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            ) {
                val send = stringResource(R.string.action_send)
                Icon(Icons.AutoMirrored.Filled.Send, send, Modifier.size(24.dp))
                Spacer(Modifier.size(8.dp))
                Text(send)
            }
            // Initial draws nothing below the button, Loading draws a spinner, Success shows the
            // answer as markdown in a card, and Error shows the message in the error color.
            when (uiState) {
                PhotoReasoningUiState.Initial -> {}
                PhotoReasoningUiState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
                is PhotoReasoningUiState.Success -> Card(Modifier.padding(top = 16.dp).fillMaxWidth()) {
                    MarkdownText(uiState.outputText, Modifier.padding(16.dp), MaterialTheme.colorScheme.primary,
                        MaterialTheme.typography.bodyMedium)
                }
                is PhotoReasoningUiState.Error -> Card(Modifier.padding(top = 16.dp).fillMaxWidth()) {
                    Text(uiState.errorMessage, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
                }
            }
        }
    }
}
