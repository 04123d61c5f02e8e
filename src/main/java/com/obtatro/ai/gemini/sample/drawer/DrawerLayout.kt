/*
 * Builds the Compose navigation drawer for the Gemini screens. DrawerLayout lays out a header, a
 * toggle item whose local open state shows or hides SubMenu, and a terms item pinned at the
 * bottom. Each link goes through the composition's LocalUriHandler, and this code leaves the
 * drawer open after a tap.
 */
package com.obtatro.ai.gemini.sample.drawer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.asistan.AsistanPro.R

/**
 * A centered column holding the gemini_star image, cropped to a 40 dp circle, above a bold title
 * in the theme's primary color.
 */
@Composable
fun DrawerHeader() {
    Column(Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painterResource(R.drawable.gemini_star), null,
            Modifier.size(40.dp).clip(CircleShape), contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.padding(8.dp))
        Text("GEMINI", fontSize = 34.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
    }
}

/**
 * The drawer sheet: header, the "useful links" item that opens and closes its sub menu, and the
 * terms of service at the bottom. "expanded" only seeds the sub menu's state.
 */
@Composable
fun DrawerLayout(expanded: Boolean) {
    // remember keeps the first value of expanded, so later changes to the parameter are ignored.
    // The state is also lost when the activity is recreated, since remember does not save it.
    var open by remember { mutableStateOf(expanded) }
    val uriHandler = LocalUriHandler.current
    // systemBarsPadding keeps the sheet clear of the status and navigation bars, and the 64 dp end
    // padding narrows it.
    ModalDrawerSheet(Modifier.systemBarsPadding().padding(end = 64.dp)) {
        DrawerHeader()
        Spacer(Modifier.padding(8.dp))
        // Each tap flips open. The icon shows an up arrow while the sub menu is open and a down
        // arrow while it is closed.
        NavigationDrawerItem(
            label = { Text(stringResource(R.string.useful_links)) },
            selected = false,
            onClick = { open = !open },
            modifier = Modifier.padding(8.dp),
            icon = {
                Icon(if (open) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null, Modifier.size(32.dp))
            },
        )
        // The sub menu enters and leaves with AnimatedVisibility's default animation instead of
        // appearing at once.
        AnimatedVisibility(open) { SubMenu() }
        // The weighted spacer takes all height left in the sheet's column, which pushes the terms
        // item to the bottom.
        Spacer(Modifier.weight(1f))
        NavigationDrawerItem(
            label = { Text(stringResource(R.string.terms_of_service)) },
            selected = false,
            onClick = { uriHandler.openUri("https://ai.google.dev/terms") },
            modifier = Modifier.padding(8.dp),
        )
    }
}

/** Four links to the model's pages. */
@Composable
fun SubMenu() {
    // SubMenu is its own composable, so it reads the composition local again here.
    val uriHandler = LocalUriHandler.current
    Column(Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp).fillMaxWidth()) {
        // Each pair joins a string resource to an anchor. One TextButton per pair opens the fixed
        // Gemini page with that anchor after #; the safety button, for example, adds #safety.
        listOf(
            R.string.introduction to "introduction",
            R.string.capabilities to "capabilities",
            R.string.hands_on to "hands-on",
            R.string.safety to "safety",
        ).forEach { (label, anchor) ->
            TextButton(
                onClick = { uriHandler.openUri("https://deepmind.google/technologies/gemini/#$anchor") },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth(),
            ) { Text(stringResource(label)) }
        }
    }
}
