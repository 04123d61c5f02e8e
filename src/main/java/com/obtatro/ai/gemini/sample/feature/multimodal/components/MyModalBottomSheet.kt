/*
 * Shows a modal bottom sheet titled "Choose Option" with two clickable rows. Each row comes from a
 * BottomSheetItem that holds a string-resource title, a vector icon and a callback. Tapping a row
 * runs only that row's callback and never calls onDismiss, so the sheet stays up until the caller
 * removes it. onDismiss runs when the user dismisses the sheet by swiping or tapping outside it.
 */
package com.obtatro.ai.gemini.sample.feature.multimodal.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.asistan.AsistanPro.R

/**
 * The image source sheet: take a photo or pick one from the gallery.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyModalBottomSheet(onDismiss: () -> Unit, onTakePhoto: () -> Unit, onSelectImage: () -> Unit) {
    // The list is rebuilt on each recomposition, because stringResource and vectorResource are
    // composable reads that must run inside the composition.
    val items = listOf(
        BottomSheetItem(stringResource(R.string.take_photo), ImageVector.vectorResource(R.drawable.ic_ss), onTakePhoto),
        BottomSheetItem(stringResource(R.string.select_image),
            ImageVector.vectorResource(R.drawable.baseline_image_search_24), onSelectImage),
    )
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text("Choose Option", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        items.forEach { item ->
            Row(
                Modifier.fillMaxWidth().clickable(onClick = item.onClick).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(item.icon, contentDescription = null)
                Text(item.title, Modifier.padding(start = 16.dp))
            }
        }
    }
}
