/*
 * Lists STL model files found on device storage and lets the user open, rename, delete or share
 * them. On create it deletes a model folder under external storage. refreshFileList then picks a
 * storage root, walks it (and the app's external folder when different) with scanStlFiles into
 * stlFiles, and binds the list view. A tap reads the file as text and routes it either to an info
 * dialog that leads to AsciiActivity or to STLParserActivity, in both cases through static fields.
 * A long tap stores the file in the static selectedFile, which the popup's rename, delete and
 * share actions read afterwards.
 */
package com.bratelix.onur.Asistanim.MekanikKutuphane;

import android.Manifest;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.STL3D.STLParserActivity;
import com.bratelix.onur.Asistanim.ascii.lesson7.AsciiActivity;

import app.attrs.PermissionHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import render.AsciiRenderer;
import adapters.FileListAdapter;

public class STLDosyalari extends AppCompatActivity {
    /**
     * Set by both tap and long tap; dialogs and popup actions read it later, so it must be set
     * before any of them run.
     */
    public static File selectedFile;
    public static EditText nameInput;
    /**
     * Destination computed by confirmRename just before renameRecursive uses it.
     */
    private static File renameTarget;
    File rootDir;
    File appDir;
    ListView listView;
    FileListAdapter fileAdapter;
    public ImageView emptyIcon;
    public TextView countView;
    private String externalPath;
    private String newName;

    private LayoutInflater inflater;

    /**
     * Backing list shared with fileAdapter: scanStlFiles fills it and the adapter displays it, so
     * both must refer to this same list.
     */
    private final ArrayList stlFiles = new ArrayList();

    private Context context = this;

    // Children are handled first, then the file itself is moved to renameTarget.
    public static void renameRecursive(File target) {
        if (target.isDirectory()) {
            // listFiles returns null for an unreadable directory, which here throws instead of
            // being skipped.
            for (File child : Objects.requireNonNull(target.listFiles())) {
                renameRecursive(child);
            }
        }
        // A failed move aborts the rename with an exception, which confirmRename turns into a
        // toast.
        if (!target.renameTo(renameTarget)) {
            throw new IllegalStateException();
        }
    }

    /**
     * Reads line by line and ends every line with a newline whatever its original ending, then
     * closes the stream; for example "a\r\nb" becomes "a\nb\n".
     */
    public static String readStream(InputStream is) throws IOException {

        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
        StringBuilder temp= new StringBuilder();
        String line;
        while ((line = rd.readLine()) != null) {
            temp.append(line).append("\n");
        }
        rd.close();
        return temp.toString();

    }

    /**
     * Loads the whole file into memory as text; try-with-resources closes the stream even when
     * reading fails.
     */
    public static String readFileText(String fileName) throws IOException {
        File file = new File(fileName);
        try (InputStream is = new FileInputStream(file)) {
            return readStream(is);
        }
    }

    private void openAsciiViewer(DialogInterface dialog, int i) {
        // The viewer gets its name, path and file through static fields, so these must be set
        // before startActivity.
        AsciiActivity.partName = selectedFile.getName();
        AsciiRenderer.modelPath = selectedFile.getPath();
        AsciiActivity.imageFile = selectedFile;
        Intent intent = new Intent(this, AsciiActivity.class);
        startActivity(intent);
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onFileItemClick(AdapterView parent, View view, int position, long id) {
        selectedFile = new File(((File) stlFiles.get(position)).getPath());
        // Unreadable files are ignored without feedback.
        if (selectedFile.canRead()) {
            try {
                // Any read failure lands in the empty catch below, and the tap then does nothing.
                String content = STLDosyalari.readFileText(selectedFile.getPath());
                // ASCII STL files contain these keywords; binary ones go to the parser directly
                if (content.toLowerCase().contains("facet") && content.toLowerCase().contains("solid")) {
                    showAsciiInfoDialog();
                } else {
                    // Static fields hand the path, the name and a title made of a resource prefix
                    // plus the file name to STLParserActivity before it starts.
                    STLParserActivity.sourceType = 0;
                    STLParserActivity.filePath = ((File) this.stlFiles.get(position)).getPath();
                    STLParserActivity.fileName = ((File) this.stlFiles.get(position)).getName();
                    STLParserActivity.viewerPath = getString(R.string.parca_ismi) + ((File) this.stlFiles.get(position)).getName();
                    startActivity(new Intent(STLDosyalari.this, STLParserActivity.class));
                }
            } catch (Exception unused) {
            }
        }
    }

    private boolean onFileItemLongClick(AdapterView parent, View view, int position, long id) {
        // The popup opens first, but its actions only run on a later tap, by which time
        // selectedFile below has been set.
        long_stl2(view);
        selectedFile = new File(((File) stlFiles.get(position)).getPath());
        return true;
    }

    private void confirmRename(AlertDialog renameDialog, View yenidenad, DialogInterface dialogInterface, int i) {
        newName = nameInput.getText().toString();
        if (!newName.equals("")) {
            // Builds the new path in the same folder with a single .stl suffix: for
            // /sdcard/parts/gear.stl and input shaft.stl, the .stl is stripped and re-added,
            // giving /sdcard/parts/shaft.stl; input shaft gives the same result.
            renameTarget = new File(selectedFile.getAbsolutePath().replace(selectedFile.getName(), "") + newName.replace(".stl", "") + ".stl");
            // A name already used by another file is refused; renaming a file to its own name
            // passes this check.
            if (renameTarget.exists() && !renameTarget.equals(selectedFile)) {
                Toast.makeText(STLDosyalari.this, R.string.rootsuz2, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                renameRecursive(selectedFile);
                // Drops the old entry, then the rescan in refreshFileList brings in the renamed
                // file.
                fileAdapter.remove(selectedFile);
                refreshFileList();
            } catch (Exception ex) {

                Toast.makeText(STLDosyalari.this, R.string.rootsuz2, Toast.LENGTH_SHORT).show();

            }

        } else {
            // An empty name shows a toast and reopens the same dialog with the same view so the
            // user can retry.
            Toast.makeText(STLDosyalari.this, R.string.bos_brkm, Toast.LENGTH_SHORT).show();
            renameDialog.setView(yenidenad);
            renameDialog.show();
        }
    }

    private static void dismissDialog(AlertDialog renameDialog, DialogInterface dialogInterface, int i) {
        renameDialog.dismiss();
    }

    private void showRenameDialog(PopupWindow popupWindow, View v) {
        View yenidenad = this.inflater.inflate(R.layout.yenidenad, null);
        final AlertDialog renameDialog = new AlertDialog.Builder(context).create();
        renameDialog.setTitle(R.string.yeni_ad);
        renameDialog.setCancelable(false);
        nameInput = (EditText) yenidenad.findViewById(R.id.etComments);
        // -1 and -2 are the positive and negative button ids.
        renameDialog.setButton(-1, getResources().getString(R.string.yeni_ad), (dialogInterface, i) -> confirmRename(renameDialog, yenidenad, dialogInterface, i));
        renameDialog.setButton(-2, getString(R.string.iptal), (dialogInterface, i) -> dismissDialog(renameDialog, dialogInterface, i));
        renameDialog.setView(yenidenad);
        renameDialog.show();
        popupWindow.dismiss();
    }

    private void deleteSelected(DialogInterface dialogInterface, int i) {
        deleteRecursive(selectedFile);
        fileAdapter.remove(selectedFile);
        refreshFileList();
    }

    private void showDeleteConfirm(PopupWindow popupWindow, View v) {
        // Deletion runs only on the positive answer; the negative button just closes the dialog.
        new AlertDialog.Builder(STLDosyalari.this).setIcon(android.R.drawable.presence_offline).setTitle(R.string.uyari_unlem).setMessage(R.string.sil_onay).setPositiveButton(R.string.evet, (dialogInterface, i) -> deleteSelected(dialogInterface, i)).setNegativeButton(R.string.hayir, null).show();
        popupWindow.dismiss();
    }

    private void shareFile(PopupWindow popupWindow, View v) {
        Intent share = new Intent();
        share.setAction("android.intent.action.SEND");
        share.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + selectedFile.getPath()));
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, ""));
        popupWindow.dismiss();
    }

    public PopupWindow createPopupMenu() {
        View popupView;
        PopupWindow popupWindow = new PopupWindow(STLDosyalari.this);
        popupView = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.dosyalar, null);
        RelativeLayout rename = (RelativeLayout) popupView.findViewById(R.id.ya);
        RelativeLayout delete = (RelativeLayout) popupView.findViewById(R.id.sil);
        RelativeLayout paylas = (RelativeLayout) popupView.findViewById(R.id.paylas);

        popupWindow.setFocusable(true);
        // -2 is WRAP_CONTENT, so the popup sizes itself to its layout.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        popupWindow.setContentView(popupView);
        // Each action receives the popup so it can close it once the action starts.
        rename.setOnClickListener(v -> showRenameDialog(popupWindow, v));
        delete.setOnClickListener(v -> showDeleteConfirm(popupWindow, v));
        paylas.setOnClickListener(v -> shareFile(popupWindow, v));
        return popupWindow;
    }

    public void refreshFileList() {
        // Clearing first keeps repeated refreshes from duplicating entries.
        stlFiles.clear();
        // Common mount points of removable SD cards
        String[] possibleExternalDirNames = {
                "ext_card",
                "external_sd",
                "ext_sd",
                "external",
                "extSdCard",
                "externalSdCard",
        };
        // Each candidate under /mnt is created if missing, and the last one that is a writable
        // folder wins; externalPath is a field, so a value found earlier persists across
        // refreshes.
        for (String externalDirName : possibleExternalDirNames) {
            File externalDir = new File("/mnt/", externalDirName);
            externalDir.mkdirs();
            if (externalDir.isDirectory() && externalDir.canWrite()) {
                externalPath = (externalDir.getAbsolutePath());
            }
        }
        // Falls back to the primary external storage root when no candidate qualified.
        if (externalPath == null) {
            externalPath = (Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        rootDir = new File(externalPath);
        scanStlFiles(rootDir);
        // From API 29 the second root is the app's own external files folder; before that it is
        // the storage root, which the equality check below skips when it matches rootDir so no
        // file is listed twice.
        if (Build.VERSION.SDK_INT >= 29) {
            appDir = new File(Objects.requireNonNull(getExternalFilesDir(null)).getAbsolutePath());
        } else appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

        if (!appDir.equals(rootDir)) {
            scanStlFiles(appDir);
        }
        listView = (ListView) findViewById(R.id.lv_stl);

        // The adapter and both listeners are re-bound on every refresh.
        listView.setAdapter(fileAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onFileItemClick(parent, view, position, id));
        listView.setOnItemLongClickListener((parent, view, position, id) -> onFileItemLongClick(parent, view, position, id));

        // Example: three matches give "3" followed by the adet_stl text; with none, the
        // empty-state icon is shown.
        if (stlFiles.size() > 0) {
            countView.setText(MessageFormat.format("{0}{1}", stlFiles.size(), getString(R.string.adet_stl)));
            emptyIcon.setVisibility(View.INVISIBLE);
        } else {
            countView.setText(MessageFormat.format("0{0}", getString(R.string.adet_stl)));
            emptyIcon.setVisibility(View.VISIBLE);
        }
    }

    public void showAsciiInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(STLDosyalari.this);
        builder.setTitle(R.string.bilgilendirme);
        builder.setMessage(R.string.ascii_bilgi).setCancelable(true).setPositiveButton(R.string.evet, (dialogInterface, i) -> openAsciiViewer(dialogInterface, i)).setNegativeButton(R.string.hayir, (dialogInterface, i) -> cancelDialog(dialogInterface, i)).show();
    }

    public void onCreate(Bundle savedInstanceState) {
        String externalUri;
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_stldosya);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        emptyIcon = (ImageView) findViewById(R.id.imageView168);

        if (Build.VERSION.SDK_INT >= 29) {
            externalUri = Objects.requireNonNull(this.getExternalFilesDir(null)).getAbsolutePath();
        } else {
            externalUri = Environment.getExternalStorageDirectory().toString();
        }
        // This folder and everything in it is removed on each start; a missing folder is a no-op.
        String backupPath = externalUri + getString(R.string.model_yol);
        deleteRecursive(new File(backupPath));
        // countView and fileAdapter must exist before refreshFileList, which writes the count and
        // calls notifyDataSetChanged.
        countView = (TextView) findViewById(R.id.stladet);
        fileAdapter = new FileListAdapter(getApplicationContext(), stlFiles);
        refreshFileList();
        inflater = LayoutInflater.from(this);
        // Request code 2 is matched in onRequestPermissionsResult, which rescans once read access
        // is granted.
        if (!PermissionHelper.hasStoragePermission(this)) {
            List<String> permissions = new ArrayList<>();
            String readPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
            permissions.add(readPermission);
            ActivityCompat.requestPermissions(
                    this, permissions.toArray(new String[0]), 2);
        }
    }

    /**
     * Depth-first, so each folder is emptied before its own delete; delete's return value is not
     * checked.
     */
    public void deleteRecursive(File target) {
        if (target.isDirectory()) {
            for (File child : Objects.requireNonNull(target.listFiles())) {
                deleteRecursive(child);
            }
        }
        if (target.exists()) {
            target.delete();
        }
    }

    public void scanStlFiles(File rootPath) {
        // listFiles is null for unreadable or non-folder paths, which are skipped.
        File[] fileList = rootPath.listFiles();
        if (fileList != null && fileList.length > 0) {
            for (File rFile : fileList) {
                // Recurses into every subfolder; files match only on an exact .stl or .STL ending,
                // so part.Stl is not listed.
                if (rFile.isDirectory()) {
                    scanStlFiles(rFile);
                } else if (rFile.getName().endsWith(".stl") || rFile.getName().endsWith(".STL")) {
                    stlFiles.add(rFile);
                }
            }
        }
        // Runs at every level of the recursion, not just once at the end.
        fileAdapter.notifyDataSetChanged();
    }

    public void geri_stl(View view) {
        finish();
    }

    public void long_stl2(View view) {
        // Anchors the popup below the pressed row, shifted right by half its width and up by 20
        // pixels.
        createPopupMenu().showAsDropDown(view, view.getWidth() / 2, -20);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rescans only for request code 2000 on API 30 or later, and only if all-files access is
        // now granted.
        if (requestCode == 2000 && Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                refreshFileList();
            }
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
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // nameInput is a static view reference; clearing it stops it from holding this activity's
        // views after destruction.
        nameInput = null;
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the static progress dialog held by KutuphaneMain if it is still showing.
        if (KutuphaneMain.progressDialog != null && KutuphaneMain.progressDialog.isShowing()) {
            KutuphaneMain.progressDialog.dismiss();
        }
    }
}
