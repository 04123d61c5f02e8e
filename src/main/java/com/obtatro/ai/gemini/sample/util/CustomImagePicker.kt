/*
 * Launches a photo picker or the camera whenever pickImageType changes to a non-null value, and
 * passes the resulting image URIs to onImagesSelected. Four activity-result launchers are
 * registered up front: single and multiple photo pickers, a TakePicture launcher, and a camera
 * permission request that chains into TakePicture when granted. On the camera path,
 * createImageFile first inserts a MediaStore image entry, and its URI is kept in tempUri so the
 * TakePicture callback can report it. Each launched flow ends with onPickImageTypeHandled, and
 * because the effect is keyed on pickImageType, the same type only launches again after the value
 * changes.
 */
package com.obtatro.ai.gemini.sample.util

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun CustomImagePicker(
    onImagesSelected: (List<Uri>) -> Unit,
    pickImageType: PickImageType?,
    onPickImageTypeHandled: () -> Unit,
    allowMultiple: Boolean = false
) {
    val context = LocalContext.current
    // Remembered across recompositions so the URI created before launching the camera is still
    // there when the TakePicture result arrives.
    val tempUri = remember { mutableStateOf<Uri?>(null) }
    // The picker returns null when the user backs out; nothing is reported then, but the request
    // is still marked handled.
    val pickSingleImageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri ->
            uri?.let { onImagesSelected(listOf(it)) }
            onPickImageTypeHandled()
        }
    )

    // A cancelled multiple pick yields an empty list, which is passed on to onImagesSelected as it
    // is.
    val pickMultipleImagesLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(),
        onResult = { uris ->
            onImagesSelected(uris)
            onPickImageTypeHandled()
        }
    )

    val takePhotoLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { success ->
            if (success) {
                // TakePicture only returns a success flag, so the image location comes from the
                // URI stored before launch.
                tempUri.value?.let { onImagesSelected(listOf(it)) }
            }
            onPickImageTypeHandled()
        }
    )

    // Reached only when the camera permission was missing at the check in the effect below.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                // Permission granted, launch camera
                tempUri.value = createImageFile(context)
                // A null URI means the MediaStore insert failed; marking the request handled
                // avoids leaving it pending with no camera open.
                if (tempUri.value != null) {
                    takePhotoLauncher.launch(tempUri.value!!)
                } else {
                    onPickImageTypeHandled()
                }
            } else {
                // Permission denied
                onPickImageTypeHandled()
            }
        })

    // Runs on first composition and on every change of pickImageType; setting the same value again
    // does not relaunch.
    LaunchedEffect(pickImageType) {
        when (pickImageType) {
            PickImageType.GALLERY -> {
                if (allowMultiple) {
                    // maxItems caps the selection at ten images.
                    pickMultipleImagesLauncher.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly,
                            maxItems = 10
                        )
                    )
                } else {
                    pickSingleImageLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
            }

            PickImageType.CAMERA -> {
                val permission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                )

                if (permission == PackageManager.PERMISSION_GRANTED) {
                    tempUri.value = createImageFile(context)
                    if (tempUri.value != null) {
                        takePhotoLauncher.launch(tempUri.value!!)
                    } else {
                        onPickImageTypeHandled()
                    }
                } else {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }

            // Null means no pick is requested, so nothing is launched or marked handled.
            null -> {
                // No action needed when type is null
            }
        }
    }

}

/**
 * Returns a content URI for TakePicture to write into, or null if the insert throws or returns
 * null.
 */
private fun createImageFile(context: Context): Uri? {
    val resolver = context.contentResolver
    val timeStamp = SimpleDateFormat(
        "yyyyMMdd_HHmmss",
        Locale.getDefault()
    ).format(Date())
    // The yyyyMMdd_HHmmss stamp is 15 characters, so the name is 5 + 15 + 1 = 21 characters long.
    val imageFileName = "JPEG_${timeStamp}_"

    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // The RELATIVE_PATH column exists only from Android 10 (Q), so it is left out on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
    }

    // Any exception from the insert is logged and turned into null, which the callers treat as not
    // launching the camera.
    return try {
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        imageUri
    } catch (e: Exception) {
        Log.e("CustomImagePicker", "Error creating image file", e)
        null
    }
}
