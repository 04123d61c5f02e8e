package unnamed

import androidx.navigation.NavHostController
import java.lang.ref.WeakReference

/**
 * The AI screens' navigation controller, set by GeminiMain and read by the chat's buttons.
 */
object NavigationHolder {
    var navControllerReference: WeakReference<NavHostController>? = null
}
