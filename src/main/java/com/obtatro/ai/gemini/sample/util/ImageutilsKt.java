/*
 * Helpers that turn an edited image into a PNG for sharing or saving. shareImage asks
 * getShareableUri for a content Uri and sends it in a chooser intent. That Uri is either a fresh
 * cache file exposed through FileProvider or a given fallback Uri. saveImage accepts only
 * generated history entries and reports the result of saveBitmapToStorage with a toast.
 * saveBitmapToStorage writes through MediaStore on API 29 and up, and straight into the public
 * Pictures folder below that.
 */
package com.obtatro.ai.gemini.sample.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obtatro.ai.gemini.sample.feature.imageedit.HistoryEntry;
import com.obtatro.ai.gemini.sample.feature.imageedit.Strings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import unnamed.aw2;
import unnamed.d53;
import unnamed.g;
import unnamed.o87;
import unnamed.ux3;

public final class ImageutilsKt {
   /**
    * A non-null displayedImage wins: it is written to a new cache file and served through
    * FileProvider, even when outputImageUri is also set. FileProvider needs a provider registered
    * under the authority built here, which is the package name plus ".provider". With both
    * arguments null, g.p is called with the message and null is returned.
    */
   public static final Uri getShareableUri(Context $this$getShareableUri, aw2 displayedImage, Uri outputImageUri) {
      try {
         if (displayedImage != null) {
            // The name joins the share prefix, the current time in milliseconds and .png, so
            // shares made in different milliseconds get different files.
            File file = new File($this$getShareableUri.getCacheDir(), Strings.INSTANCE.getSHARE_PREFIX() + System.currentTimeMillis() + ".png");
            FileOutputStream stream = new FileOutputStream(file);
            try {
               ux3.g(displayedImage).compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Throwable e) {
               // If compressing throws, the open stream and the throwable go to o87.v, then the
               // throwable is rethrown; the close below runs only on success.
               o87.v(stream, e);
               throw e;
            }
            stream.close();
            String packageName = $this$getShareableUri.getPackageName();
            return FileProvider.getUriForFile($this$getShareableUri, packageName + ".provider", file);
         }
         if (outputImageUri != null) {
            return outputImageUri;
         }

         g.p("No image available for sharing");
         return null;
      } catch (Throwable thrown) {
         // Any throwable, including the checked FileNotFoundException from opening the file,
         // leaves unchanged through rethrowUnchecked.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Only HistoryEntry.Generated entries carry a bitmap to save; other kinds are only logged, and
    * no toast is shown. Toast duration 0 is Toast.LENGTH_SHORT.
    */
   public static final void saveImage(Context $this$saveImage, HistoryEntry entry) {
      if (entry instanceof HistoryEntry.Generated) {
         if (saveBitmapToStorage($this$saveImage, ux3.g(((HistoryEntry.Generated)entry).getBitmap()))) {
            Toast.makeText($this$saveImage, Strings.INSTANCE.getIMAGE_SAVED(), 0).show();
         } else {
            Toast.makeText($this$saveImage, Strings.INSTANCE.getSAVE_FAILED(), 0).show();
         }
      } else {
         Log.e("ImageEdit", "Invalid entry type for saving");
      }

   }

   /**
    * Returns false on a null MediaStore Uri or any Exception; Errors are not caught and propagate.
    * Both branches name the file with the image prefix, the current milliseconds and .png.
    */
   public static final boolean saveBitmapToStorage(Context $this$saveBitmapToStorage, Bitmap bitmap) {
      try {
         String filename = Strings.INSTANCE.getIMAGE_PREFIX() + System.currentTimeMillis() + ".png";
         if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            // These are the MediaStore display name, MIME type and relative path columns; the
            // relative path puts the file under Pictures in shared storage.
            values.put("_display_name", filename);
            values.put("mime_type", "image/png");
            values.put("relative_path", Environment.DIRECTORY_PICTURES);
            Uri uri = $this$saveBitmapToStorage.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
               return false;
            }

            ContentResolver contentResolver = $this$saveBitmapToStorage.getContentResolver();
            OutputStream stream = contentResolver.openOutputStream(uri);
            Boolean saved;
            if (stream != null) {
               try {
                  bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                  saved = Boolean.TRUE;
               } catch (Throwable e) {
                  o87.v(stream, e);
                  throw e;
               }
               stream.close();
            } else {
               // A null stream leaves saved null, so d53.g receives null instead of TRUE.
               saved = null;
            }

            return d53.g(saved, Boolean.TRUE);
         } else {
            // Before API 29 the file goes directly into the public Pictures directory, which needs
            // external storage write access on those versions; true is returned once the stream
            // closes without an exception.
            File imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(imagesDir, filename);
            FileOutputStream stream = new FileOutputStream(file);

            try {
               bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Throwable e) {
               o87.v(stream, e);
               throw e;
            }

            stream.close();
            return true;
         }
      } catch (Exception e) {
         return false;
      }
   }

   public static final void shareImage(Context $this$shareImage, aw2 displayedImage, Uri outputImageUri) {
      Intent shareIntent = new Intent();
      shareIntent.setAction("android.intent.action.SEND");
      shareIntent.setType("image/*");
      shareIntent.putExtra("android.intent.extra.STREAM", getShareableUri($this$shareImage, displayedImage, outputImageUri));
      // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read a FileProvider
      // Uri. When getShareableUri returns null, the stream extra is null.
      shareIntent.addFlags(1);
      $this$shareImage.startActivity(Intent.createChooser(shareIntent, Strings.INSTANCE.getSHARE()));
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates as is. The RuntimeException
      // return type only lets callers write throw before the call, so the compiler sees that the
      // branch ends.
      throw (T) thrown;
   }
}
