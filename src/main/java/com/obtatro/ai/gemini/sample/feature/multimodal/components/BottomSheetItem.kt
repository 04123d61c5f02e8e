/*
 * Holds the title, icon and click action for one bottom sheet entry.
 */
package com.obtatro.ai.gemini.sample.feature.multimodal.components

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomSheetItem(
    val title: String = "",
    val icon: ImageVector,
    val onClick: () -> Unit
)
