package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.asistan.AsistanPro.R

/**
 * What the Favourites screen shows: the user's favourite tools. Nothing in the program adds a
 * favourite, so the list is always empty and the screen shows its empty state.
 */
object FavouritesContent {
    @JvmField
    val content: @Composable () -> Unit = {
        MaterialTheme {
            Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.favori_yok), style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}
