/*
 * Saves and shares images of the image-editing feature. saveImage accepts only a
 * HistoryEntry.Generated: it writes the bitmap through saveBitmapToStorage and reports the result
 * in a toast, while other entries and null are only logged. shareImage builds an ACTION_SEND
 * intent whose stream comes from getShareableUri and shows it in a chooser. Every file written
 * here is named with a Strings prefix, the current time in milliseconds and ".png".
 */
package com.obtatro.ai.gemini.sample.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.content.FileProvider
import com.obtatro.ai.gemini.sample.feature.imageedit.HistoryEntry
import com.obtatro.ai.gemini.sample.feature.imageedit.Strings
import java.io.File
import java.io.FileOutputStream

/**
 * A displayed image is written to the cache as a PNG and shared through the app's FileProvider;
 * otherwise the output URI is shared as it is.
 */
private fun getShareableUri(context: Context, displayedImage: ImageBitmap?, outputImageUri: Uri?): Uri {
    if (displayedImage != null) {
        val file = File(context.cacheDir, Strings.SHARE_PREFIX + System.currentTimeMillis() + ".png")
        FileOutputStream(file).use { displayedImage.asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority is the package name plus ".provider", so a FileProvider with that
        // authority must cover the cache directory, or getUriForFile throws.
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }
    // When there is neither a bitmap nor a URI, shareImage fails with this exception before any
    // chooser is shown.
    return outputImageUri ?: throw IllegalArgumentException("No image available for sharing")
}

/** Only generated entries carry a bitmap to save. */
fun saveImage(context: Context, entry: HistoryEntry?) {
    if (entry is HistoryEntry.Generated) {
        if (saveBitmapToStorage(context, entry.bitmap.asAndroidBitmap())) {
            Toast.makeText(context, Strings.IMAGE_SAVED, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, Strings.SAVE_FAILED, Toast.LENGTH_SHORT).show()
        }
    } else {
        Log.e("ImageEdit", "Invalid entry type for saving")
    }
}

/** Writes the bitmap as a PNG into the shared Pictures folder; false when that fails. */
private fun saveBitmapToStorage(context: Context, bitmap: Bitmap): Boolean = try {
    val filename = Strings.IMAGE_PREFIX + System.currentTimeMillis() + ".png"
    // From Android 10 the file goes through MediaStore with a relative path under Pictures. Older
    // versions write straight into the public Pictures directory.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // This is true only when a row was inserted, its stream opened and compress reported
        // success. A null stream makes ?.use give null, and null == true is false.
        uri != null && context.contentResolver.openOutputStream(uri)
            ?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
    } else {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        FileOutputStream(File(dir, filename)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        true
    }
} catch (e: Exception) {
    // Any exception from either branch turns into false, so saveImage shows the failure toast
    // instead of crashing.
    false
}

fun shareImage(context: Context, displayedImage: ImageBitmap?, outputImageUri: Uri?) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        putExtra(Intent.EXTRA_STREAM, getShareableUri(context, displayedImage, outputImageUri))
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(shareIntent, Strings.SHARE))
}
