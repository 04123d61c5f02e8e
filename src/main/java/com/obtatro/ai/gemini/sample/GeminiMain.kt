/*
 * Sets up the app's Compose navigation inside AppTheme. It creates one nav controller, shares it
 * through NavigationHolder as a weak reference, and registers four route strings in a NavHost that
 * opens on the drawer screen, which is the only destination given the controller. The two
 * functions at the end install a Play Integrity or a debug App Check provider factory.
 */
package com.obtatro.ai.gemini.sample

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.obtatro.ai.gemini.sample.feature.documentAnalysis.SummarizeRoute
import com.obtatro.ai.gemini.sample.feature.imageedit.ImageEditScreen
import com.obtatro.ai.gemini.sample.feature.multimodal.PhotoReasoningRoute
import com.obtatro.ai.gemini.sample.mainScreen.MainScreenDrawer

import java.lang.ref.WeakReference

import unnamed.AppTheme
import unnamed.NavigationHolder

/**
 * Each string is a route key registered in the NavHost below, so any navigate call must use the
 * same value.
 */
const val mainScreenDrawerRoute = "mainScreenDrawer"
const val summarizeTextRoute = "summarize"
const val photoReasoningRoute = "photoReasoning"
const val imageEditorRoute = "imageEditor"

@Composable
fun GeminiMainScreen() {
    AppTheme {
        val navController = rememberNavController()
        // Shared through a weak reference so the controller is not kept alive
        NavigationHolder.navControllerReference = WeakReference(navController)
        // Keyed on the controller, so this runs again only when a new controller instance appears,
        // and not on every recomposition as the assignment above does.
        LaunchedEffect(navController) {
            NavigationHolder.navControllerReference = WeakReference(navController)
        }
        // Starting at the drawer route puts the drawer at the bottom of the back stack.
        NavHost(navController = navController, startDestination = mainScreenDrawerRoute) {
            composable(route = mainScreenDrawerRoute) { _ ->
                MainScreenDrawer(navController = navController)
            }
            composable(route = summarizeTextRoute) { _ ->
                SummarizeRoute()
            }
            composable(route = photoReasoningRoute) { _ ->
                PhotoReasoningRoute()
            }
            composable(route = imageEditorRoute) { ImageEditScreen() }
        }
    }
}

@Preview
@Composable
private fun PreviewGeminiMain(){
    GeminiMainScreen()
}

// Installs the release App Check provider factory
fun init() {
    FirebaseAppCheck.getInstance().installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
}

// Installs the debug App Check provider factory
private fun initDebug() {
    FirebaseAppCheck.getInstance().installAppCheckProviderFactory(DebugAppCheckProviderFactory.getInstance())
}
