/*
 * Opens a PDF file in another app through a chooser titled "Open File" and grants read access to
 * the file's URI. Any failure to start the activity is printed and swallowed, so the caller gets
 * no signal.
 */
package app.files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class PdfOpener {
    public void openPdf(Context context, File pdfFile) {
        Uri fileUri;
        Intent target = new Intent(Intent.ACTION_VIEW);
        // From API 28 on, the URI comes from FileProvider, using the package name plus ".provider"
        // as the authority; older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String authority = context.getApplicationContext().getPackageName() + ".provider";
            fileUri = FileProvider.getUriForFile(context, authority, pdfFile);
        } else {
            fileUri = Uri.fromFile(pdfFile);
        }
        target.setDataAndType(fileUri, "application/pdf");
        // setFlags replaces all existing flags, so it has to come before the addFlags calls.
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Intent chooser = Intent.createChooser(target, "Open File");
        try {
            context.startActivity(chooser);
        } catch (Throwable err) {
            err.printStackTrace();
        }
    }
}
