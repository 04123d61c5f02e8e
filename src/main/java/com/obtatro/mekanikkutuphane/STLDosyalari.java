/*
 * Lists every .stl file found under external storage and the app's own external files folder, and
 * lets the user open, rename, delete or share one. refreshFileList clears the shared stlFiles
 * list, rescans both roots through scanForStlFiles, and updates the count text and empty image; it
 * runs at creation, after each rename or delete, and when storage access is granted. A tap reads
 * the whole file and sends text STL to the ASCII viewer dialog and everything else to
 * STLParserActivity. A long press stores the file in the static selectedFile and shows a popup
 * whose actions all act on that field. Other screens receive the chosen file through their static
 * fields before each startActivity.
 */
package com.obtatro.mekanikkutuphane;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.PermissionHelper;
import com.obtatro.StringRes;
import com.bratelix.onur.Asistanim.STL3D.STLParserActivity;
import com.bratelix.onur.Asistanim.ascii.lesson7.AsciiActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import render.AsciiRenderer;

public class STLDosyalari extends BaseActivity {
    /**
     * Points at this activity, set in the constructor; used as the context for the rename dialog's
     * builder.
     */
    private final Context context;

    /**
     * Backing list of the adapter; scanForStlFiles appends to it and refreshFileList clears it, so
     * list positions index into it.
     */
    private final ArrayList stlFiles;

    ListView stlListView;

    /**
     * Static so the rename callback can read the input of the dialog currently shown; onDestroy
     * clears it.
     */
    public static EditText fileNameInput;

    public ImageView emptyStateImage;

    /**
     * Root for the scan. It is kept between refreshes, so the shared storage fallback applies only
     * while it is still null.
     */
    private String externalStoragePath;

    File rootDir;

    File appFilesDir;

    private LayoutInflater layoutInflater;

    /**
     * The file that the popup actions, the convert dialog and the ASCII viewer launch all act on;
     * set on each tap and long press.
     */
    public static File selectedFile;

    app.attrs.FileListAdapter stlAdapter;

    public TextView fileCountText;

    private String newFileName;

    /**
     * Destination for renameRecursively, computed in renameSelectedFile just before that call.
     */
    private static File renameTargetFile;

    public STLDosyalari() {
        this.stlFiles = new ArrayList();
        this.context = this;
    }

    /**
     * Reads line by line and appends "\n" after every line, so "\r\n" endings become "\n" and a
     * last line without a terminator still gains one: "a\r\nb" yields "a\nb\n". The whole content
     * is held in memory.
     */
    public static String readStreamToString(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder builder = new StringBuilder();
        while (true) {
            String line = reader.readLine();
            if (line != null) {
                builder.append(line);
                builder.append("\n");
            } else {
                reader.close();
                return builder.toString();
            }
        }
    }

    /**
     * The finally block closes the stream even when reading throws.
     */
    public static String readFileToString(String source) throws IOException {
        File file = new File(source);
        FileInputStream inputStream = new FileInputStream(file);
        try {
            return readStreamToString(inputStream);
        } finally {
            inputStream.close();
        }
    }

    /**
     * Hands the file to AsciiActivity and AsciiRenderer through static fields, which must be set
     * before startActivity.
     */
    private void openInAsciiViewer(DialogInterface dialog, int which) {
        AsciiActivity.partName = selectedFile.getName();
        AsciiRenderer.modelPath = selectedFile.getPath();
        AsciiActivity.imageFile = selectedFile;
        startActivity(new Intent(this, AsciiActivity.class));
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Only readable files are opened. Anything not taken as ASCII STL goes to STLParserActivity
     * with sourceType 0. Read errors are swallowed, so nothing opens.
     */
    private void onStlItemClick(AdapterView parent, View view, int position, long id) {
        // Rebuilds the File from the stored path and makes it the selection that the convert
        // dialog relies on.
        File file = new File(((File) this.stlFiles.get(position)).getPath());
        selectedFile = file;
        if (file.canRead()) {
            try {
                // Reads the whole file as text before deciding; a file containing both words
                // anywhere, in any case, counts as ASCII. Example: a file starting "solid cube"
                // with "facet normal" lines opens the convert dialog.
                String source = readFileToString(selectedFile.getPath());
                // Text (ASCII) STL files are offered to the ASCII viewer instead
                if (source.toLowerCase().contains("facet") && source.toLowerCase().contains("solid")) {
                    showConvertDialog();
                } else {
                    // The path, the name and a viewer title made of the title prefix resource plus
                    // the file name are passed through static fields before the start.
                    STLParserActivity.sourceType = 0;
                    STLParserActivity.filePath = ((File) this.stlFiles.get(position)).getPath();
                    STLParserActivity.fileName = ((File) this.stlFiles.get(position)).getName();
                    STLParserActivity.viewerPath = getString(StringRes.stlViewerTitlePrefix) + ((File) this.stlFiles.get(position)).getName();
                    startActivity(new Intent(this, STLParserActivity.class));
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Shows the popup first and sets selectedFile right after; the popup actions run on a later
     * click, so the field is set by then. Returning true consumes the long press, so the item's
     * click listener does not also fire.
     */
    private boolean onStlItemLongClick(AdapterView parent, View view, int position, long id) {
        long_stl2(view);
        selectedFile = new File(((File) this.stlFiles.get(position)).getPath());
        return true;
    }

    /**
     * Builds the target in the same folder: the file's name is stripped from its absolute path,
     * and any ".stl" in the input is removed before one is appended. Example:
     * /sdcard/parts/gear.stl renamed with "cog.stl" becomes /sdcard/parts/cog.stl.
     */
    private void renameSelectedFile(androidx.appcompat.app.AlertDialog dialog, View dialogView, DialogInterface dialogInterface, int which) {
        newFileName = fileNameInput.getText().toString();
        if (!newFileName.isEmpty()) {
            renameTargetFile = new File(selectedFile.getAbsolutePath().replace(selectedFile.getName(), "") + newFileName.replace(".stl", "") + ".stl");
            // Keeping the file's own name passes this check, because the target then equals
            // selectedFile.
            if (renameTargetFile.exists() && !renameTargetFile.equals(selectedFile)) {
                Toast.makeText(this, StringRes.renameFailed, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // A false renameTo throws IllegalStateException, which is caught below and shown
                // as the same failure toast.
                renameRecursively(selectedFile);
                stlAdapter.remove(selectedFile);
                // The list is rescanned from disk so the file appears under its new name.
                refreshFileList();
            } catch (Exception unused) {
                Toast.makeText(this, StringRes.renameFailed, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, StringRes.emptyFileName, Toast.LENGTH_SHORT).show();
            // Empty input shows the same dialog and view again, so the user can enter a name.
            dialog.setView(dialogView);
            dialog.show();
        }
    }

    private static void dismissDialog(androidx.appcompat.app.AlertDialog dialog, DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }

    /**
     * Because the dialog is not cancelable, it closes only through its buttons.
     */
    private void showRenameDialog(PopupWindow popup, View anchorView) {
        // A new view is inflated for each dialog, so the input starts empty.
        View dialogView = layoutInflater.inflate(LayoutIds.renameDialog, null);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this.context).create();
        dialog.setTitle(StringRes.rename);
        dialog.setCancelable(false);
        // Stored in the static field before the buttons are set, because the positive button's
        // callback reads it.
        fileNameInput = dialogView.findViewById(IdRes.fileNameInput);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(StringRes.rename),
                (dlg, which) -> renameSelectedFile(dialog, dialogView, dlg, which));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(StringRes.cancel),
                (dlg, which) -> dismissDialog(dialog, dlg, which));
        dialog.setView(dialogView);
        dialog.show();
        // The popup is closed once the dialog is on screen.
        popup.dismiss();
    }

    /**
     * Deletes from disk, then rescans so the list and the count reflect the change.
     */
    private void deleteSelectedFile(DialogInterface dialog, int which) {
        deleteRecursively(selectedFile);
        stlAdapter.remove(selectedFile);
        refreshFileList();
    }

    /**
     * The null negative listener just closes the dialog; only the positive button deletes.
     */
    private void showDeleteDialog(PopupWindow popup, View anchorView) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setIcon(android.R.drawable.presence_offline)
                .setTitle(StringRes.deleteTitle)
                .setMessage(StringRes.deleteMessage)
                .setPositiveButton(StringRes.confirm, (dlg, which) -> deleteSelectedFile(dlg, which))
                .setNegativeButton(StringRes.decline, null)
                .show();
        popup.dismiss();
    }

    private void shareSelectedFile(PopupWindow popup, View anchorView) {
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + selectedFile.getPath()));
        shareIntent.setType("text/plain");
        // An empty chooser title is passed.
        startActivity(Intent.createChooser(shareIntent, ""));
        popup.dismiss();
    }

    /**
     * Children of a directory go through this call first. Each renameTo uses the static
     * renameTargetFile, which renameSelectedFile sets beforehand; any false result throws
     * IllegalStateException.
     */
    public static void renameRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error; this turns that into a NullPointerException,
            // which renameSelectedFile also catches.
            Objects.requireNonNull(files);
            for (File child : files) {
                renameRecursively(child);
            }
        }
        if (!file.renameTo(renameTargetFile)) {
            throw new IllegalStateException();
        }
    }

    /**
     * Cancelable, so back or an outside tap closes it like the negative button; only the positive
     * button opens the ASCII viewer.
     */
    public void showConvertDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(StringRes.asciiStlTitle);
        builder.setMessage(StringRes.asciiStlMessage);
        builder.setCancelable(true);
        builder.setPositiveButton(StringRes.confirm,
                (dialog, which) -> openInAsciiViewer(dialog, which));
        builder.setNegativeButton(StringRes.decline,
                (dialog, which) -> cancelDialog(dialog, which));
        builder.show();
    }

    /**
     * Depth first, so a folder is emptied before its own delete is tried. A path that does not
     * exist is a no-op, and delete results are not checked.
     */
    public void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            Objects.requireNonNull(files);
            for (File child : files) {
                deleteRecursively(child);
            }
        }
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Appends matches without clearing, so callers clear stlFiles first. Folders whose listFiles
     * returns null are skipped. Only names ending in ".stl" or ".STL" match, so "part.Stl" is left
     * out. The adapter is notified once per visited folder, nested calls included.
     */
    public void scanForStlFiles(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File file : children) {
                if (file.isDirectory()) {
                    scanForStlFiles(file);
                } else if (file.getName().endsWith(".stl") || file.getName().endsWith(".STL")) {
                    this.stlFiles.add(file);
                }
            }
        }
        stlAdapter.notifyDataSetChanged();
    }

    public void geri_stl(View view) {
        finish();
    }

    /**
     * Drops the popup below the anchor, shifted right by half its width and up by 20 pixels.
     */
    public void long_stl2(View anchorView) {
        PopupWindow popupMenu = createPopupMenu();
        int xOffset = anchorView.getWidth() / 2;
        popupMenu.showAsDropDown(anchorView, xOffset, -20);
    }

    public PopupWindow createPopupMenu() {
        PopupWindow popupWindow = new PopupWindow(this);
        // The layout inflater comes from the system service; requireNonNull fails fast if it is
        // absent.
        LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
        Objects.requireNonNull(inflater);
        View popupView = inflater.inflate(LayoutIds.stlPopupMenu, null);
        RelativeLayout renameButton = popupView.findViewById(IdRes.renameButton);
        RelativeLayout deleteButton = popupView.findViewById(IdRes.deleteButton);
        RelativeLayout shareButton = popupView.findViewById(IdRes.shareButton);
        popupWindow.setFocusable(true);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, sizing the popup to its content.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        popupWindow.setContentView(popupView);
        // Each action gets the popup so it can dismiss it after acting on selectedFile.
        renameButton.setOnClickListener(v -> showRenameDialog(popupWindow, v));
        deleteButton.setOnClickListener(v -> showDeleteDialog(popupWindow, v));
        shareButton.setOnClickListener(v -> shareSelectedFile(popupWindow, v));
        return popupWindow;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rescans only for request code 2000, on Android 11 or later, and only once all-files
        // access has been granted.
        if (requestCode == 2000 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            refreshFileList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.stlDosyalari);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.emptyStateImage = findViewById(IdRes.emptyStateImage);
        String tempFilePath;
        // The temporary folder sits in the app's external files folder from Android 10 on and
        // under the shared storage root before that; it is deleted at every creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File externalFilesDir = getExternalFilesDir(null);
            Objects.requireNonNull(externalFilesDir);
            tempFilePath = externalFilesDir.getAbsolutePath() + getString(StringRes.tempFolderPath);
        } else {
            tempFilePath = Environment.getExternalStorageDirectory().toString() + getString(StringRes.tempFolderPath);
        }
        deleteRecursively(new File(tempFilePath));
        this.fileCountText = findViewById(IdRes.fileCountText);
        // The adapter must exist before refreshFileList, since scanForStlFiles notifies it.
        this.stlAdapter = new app.attrs.FileListAdapter(getApplicationContext(), this.stlFiles);
        refreshFileList();
        // Set after the first refresh; only the rename dialog uses it, later.
        this.layoutInflater = LayoutInflater.from(this);
        // Request code 2 matches the check in onRequestPermissionsResult, which rescans once read
        // access is granted.
        if (!PermissionHelper.hasStoragePermission(this)) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses the shared progress dialog held by KutuphaneMain if it is still showing when
        // this screen appears.
        Dialog dialog = KutuphaneMain.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            KutuphaneMain.progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            refreshFileList();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the static reference to the dialog's input view so it does not outlive this
        // activity.
        fileNameInput = null;
        super.onDestroy();
    }

    /**
     * The last writable candidate wins. If none is writable, the shared storage root is used.
     */
    public void refreshFileList() {
        this.stlFiles.clear();
        // Prefer a writable external SD card mount point if one exists
        for (String str : Arrays.asList(new String[]{"ext_card", "external_sd", "ext_sd", "external", "extSdCard", "externalSdCard"})) {
            // Example: if both /mnt/external_sd and /mnt/extSdCard are writable directories,
            // extSdCard is checked later and becomes the root.
            File file = new File("/mnt/", str);
            if (file.isDirectory() && file.canWrite()) {
                this.externalStoragePath = file.getAbsolutePath();
            }
        }
        // Applies only while the field is null, so a root found on an earlier call stays in use.
        if (this.externalStoragePath == null) {
            this.externalStoragePath =  Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        this.rootDir = new File(this.externalStoragePath);
        scanForStlFiles( this.rootDir);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File externalFilesDir2 = getExternalFilesDir(null);
            Objects.requireNonNull(externalFilesDir2);
            this.appFilesDir = new File(externalFilesDir2.getAbsolutePath());
        } else {

            this.appFilesDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        // Before Android 10 both roots are the shared storage root; skipping the second scan then
        // avoids listing each file twice.
        if (!this.appFilesDir.equals(this.rootDir)) {
            scanForStlFiles(this.appFilesDir);
        }
        // The list view and its listeners are set again on every refresh.
        this.stlListView = findViewById(IdRes.stlListView);
        this.stlListView.setAdapter(this.stlAdapter);
        this.stlListView.setOnItemClickListener((parent, view, position, id) -> onStlItemClick(parent, view, position, id));
        this.stlListView.setOnItemLongClickListener((parent, view, position, id) -> onStlItemLongClick(parent, view, position, id));
        // MessageFormat groups the count by locale, so 1234 files may show as "1,234". INVISIBLE
        // keeps the image's space.
        if (!this.stlFiles.isEmpty()) {
            this.fileCountText.setText(MessageFormat.format("{0}{1}", Integer.valueOf(this.stlFiles.size()), getString(StringRes.stlFileCountSuffix)));
            this.emptyStateImage.setVisibility(View.INVISIBLE);
            return;
        }
        // An empty result shows the count as 0 with the same suffix.
        this.fileCountText.setText(MessageFormat.format("0{0}", getString(StringRes.stlFileCountSuffix)));
        this.emptyStateImage.setVisibility(View.VISIBLE);
    }
}
