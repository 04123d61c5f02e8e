package app.files;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** Hands a file to the system share sheet with a subject and a text, as a mail would carry it. */
public class FileSharer {
    public void share(Activity activity, File file, String subject, String body) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("*/*");
        // The callers reset the StrictMode VM policy, so a file:// stream may leave the app.
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        send.putExtra(Intent.EXTRA_SUBJECT, subject);
        send.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(send, subject));
    }
}
