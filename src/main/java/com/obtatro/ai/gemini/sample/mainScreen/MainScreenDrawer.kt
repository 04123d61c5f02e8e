/*
 * Wraps the chat screen in a modal navigation drawer whose content is DrawerLayout(true). The
 * drawer sits above a Scaffold with an empty-titled top bar. The drawer starts closed, and in this
 * code only the top bar's menu button opens it. The Scaffold's inner padding is applied to the
 * Row, so the chat is laid out below the bar instead of under it.
 */
package com.obtatro.ai.gemini.sample.mainScreen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.obtatro.ai.gemini.sample.drawer.DrawerLayout
import com.obtatro.ai.gemini.sample.feature.chat.ChatRoute
import kotlinx.coroutines.launch

/**
 * The chat under a top bar whose menu button opens the drawer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreenDrawer(navController: NavHostController = rememberNavController()) {
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // open() suspends while the drawer animates, so the click handler launches it in this scope.
    // The scope is tied to the composition and is cancelled when the screen leaves it.
    val scope = rememberCoroutineScope()
    // The drawer content is composed even while the drawer is closed, and a swipe can also open or
    // close it, because drawerState is shared.
    ModalNavigationDrawer(drawerContent = { DrawerLayout(true) }, drawerState = drawerState) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("") },
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { drawerState.open() } }) {
                            Icon(Icons.Filled.Menu, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                        }
                    },
                )
            },
        ) { padding ->
            Row(Modifier.padding(padding)) { ChatRoute() }
        }
    }
}
