/*
 * Lists every PDF found under one folder on external storage and lets the user open, rename,
 * delete or share each file. The folder is the storage root plus the "KEY2" extra, and the "KEY1"
 * extra is the heading. A tap opens the file through PdfOpener. A long press stores the file in
 * selectedFile and shows a popup, and the rename, delete and share handlers act on that stored
 * file later. After each change, refreshView reloads pdfFiles and updates the count text and the
 * empty-state icon.
 */
package com.bratelix.onur.Asistanim;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.attrs.FileListAdapter;
import com.asistan.AsistanPro.R;
import app.files.PdfOpener;
import com.obtatro.PermissionHelper;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Objects;

public class Sonuclar extends AppCompatActivity
{
	/**
	 * Backing list of the adapter, filled only by loadPdfFiles; holds File objects.
	 */
	private final ArrayList pdfFiles = new ArrayList();
	private Context context;
	private File folder;
	private FileListAdapter adapter;
	private ListView pdfList;
	/**
	 * Set by either click handler; read by the popup actions, which run after the long press has
	 * stored it.
	 */
	private File selectedFile;
	private LayoutInflater inflater;
	private EditText kmt;
	private String newName;
	private File renamedFile;
	private ImageView imgicon;
	private TextView tdetay;
	/**
	 * Clears the adapter and then reloads, because loadPdfFiles only appends. With 3 files the
	 * label reads "3" followed by the tane_dos text and the icon is hidden; with none it reads "0"
	 * plus that text and the icon is shown.
	 */
	private void refreshView()
	{
		adapter.clear();
		loadPdfFiles(folder);
		pdfList.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
		pdfList.setOnItemLongClickListener((parent, view, position, id) -> onItemLongClick(parent, view, position, id));
		if (pdfFiles.size() > 0)
		{
			tdetay.setText(MessageFormat.format("{0}{1}", pdfFiles.size(), Sonuclar.this.getString(R.string.tane_dos)));
			imgicon.setVisibility(View.INVISIBLE);
		}
		else
		{
			tdetay.setText(MessageFormat.format("0{0}", Sonuclar.this.getString(R.string.tane_dos)));
			imgicon.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Deletes depth-first, children before their directory, because File.delete fails on a
	 * non-empty directory. Below API 33 without storage permission it only requests permission and
	 * deletes nothing at that level. A directory that listFiles cannot read makes requireNonNull
	 * throw NullPointerException.
	 */
	private void deleteRecursive(File fileOrDirectory)
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			if (!PermissionHelper.hasStoragePermission(context))
			{
		        PermissionHelper.requestStoragePermission(Sonuclar.this);
		        return;
		    }
			if (fileOrDirectory.isDirectory()) {
				for (File child : Objects.requireNonNull(fileOrDirectory.listFiles())) {
					deleteRecursive(child);
				}
			}
		} else {
			if (fileOrDirectory.isDirectory()) {
				for (File child : Objects.requireNonNull(fileOrDirectory.listFiles())) {
					deleteRecursive(child);
				}
			}
		}
		fileOrDirectory.delete();
	}

	private void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Builds a fresh File from the path of the tapped list entry.
		selectedFile = new File(((File)pdfFiles.get(position)).getPath());
	    new PdfOpener().openPdf(Sonuclar.this, selectedFile);
	}
	private boolean onItemLongClick(AdapterView parent, View view, int position, long id)
	{
        // The popup is shown before selectedFile is set, but its actions only run on a later
        // click, when the field already holds this file.
        long_pdf1(view);
        selectedFile = new File(((File)pdfFiles.get(position)).getPath());
        return true;
    }
	private void onBackButtonClick(View view)
	{
       goBack();
    }
	
	/**
	 * Reads the name from kmt, the EditText of the dialog built in onRenameClick.
	 */
	private void onRenameConfirm(AlertDialog renameDialog, View dialogView, DialogInterface dialog, int which) {
	    newName = kmt.getText().toString();
	    if (!newName.equals("")) {
	        // Every ".pdf" in the input is removed and one is appended, so "rapor" and "rapor.pdf"
	        // both become "rapor.pdf" in the same directory.
	        renamedFile = new File(selectedFile.getParent() + "/" + newName.replace(".pdf", "") + ".pdf");
	        // An existing report of that name is not replaced.
	        if (renamedFile.exists() && !renamedFile.equals(selectedFile)) {
	            Toast.makeText(Sonuclar.this, R.string.rootsuz2, Toast.LENGTH_SHORT).show();
	            return;
	        }
	        // Removed from the adapter before the move, since the adapter still holds the old
	        // File.
	        adapter.remove(selectedFile);
	        renameRecursive(selectedFile);
	        refreshView();
	    } else {
	        // An empty name keeps the dialog open by showing it again with the same view.
	        Toast.makeText(Sonuclar.this, R.string.bos_brkm, Toast.LENGTH_SHORT).show();
	        renameDialog.setView(dialogView);
	        renameDialog.show();
	    }
	}

	private static void onRenameCancel(AlertDialog renameDialog, DialogInterface dialog, int which) {
	    renameDialog.dismiss();
	}

	/**
	 * Stores the dialog's EditText in kmt so onRenameConfirm reads this dialog's text. The dialog
	 * is not cancelable, so only its two buttons close it.
	 */
	private void onRenameClick(PopupWindow popupWindow, View view) {
	    View dialogView = inflater.inflate(R.layout.yenidenad, null);
	    AlertDialog renameDialog = new AlertDialog.Builder(context).create();
	    renameDialog.setTitle(R.string.yeni_ad);
	    renameDialog.setCancelable(false);
	    kmt = dialogView.findViewById(R.id.etComments);

	    renameDialog.setButton(DialogInterface.BUTTON_POSITIVE,
	            getResources().getString(R.string.yeni_ad),
	            (dialog, which) -> onRenameConfirm(renameDialog, dialogView, dialog, which));

	    renameDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
	            getString(R.string.iptal),
	            (dialog, which) -> onRenameCancel(renameDialog, dialog, which));

	    renameDialog.setView(dialogView);
	    renameDialog.show();
	    popupWindow.dismiss();
	}
	
	/**
	 * Deletes first, then drops the stale entry and reloads the list from disk.
	 */
	private void onDeleteConfirm(DialogInterface dialog, int which)
	{
		deleteRecursive(selectedFile);
		adapter.remove(selectedFile);
		refreshView();
	}
	private void onDeleteClick(PopupWindow popupWindow, View view) {
		AlertDialog.Builder yesno = new AlertDialog.Builder(Sonuclar.this)
				.setIcon(android.R.drawable.presence_offline)
				.setTitle(R.string.uyari_unlem)
				.setMessage(R.string.sil_onay)
				.setPositiveButton(R.string.evet, (dialog, which) -> Sonuclar.this.onDeleteConfirm(dialog, which))
				.setNegativeButton(R.string.hayir, null);
		yesno.show();
		popupWindow.dismiss();
	}
	private void onShareClick(PopupWindow popupWindow, View view) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + selectedFile.getPath()));
		intent.setType("application/pdf");
		startActivity(Intent.createChooser(intent, ""));
		popupWindow.dismiss();
	}
	
	/**
	 * Builds the long-press menu with three rows, each wired to a handler that also closes the
	 * popup.
	 */
	private PopupWindow createPopupWindow() {
	    PopupWindow popupWindow = new PopupWindow(Sonuclar.this);

	    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View layout = inflater.inflate(R.layout.dosyalar, null);

	    RelativeLayout renameLayout = layout.findViewById(R.id.ya);
	    RelativeLayout deleteLayout = layout.findViewById(R.id.sil);
	    RelativeLayout shareLayout = layout.findViewById(R.id.paylas);

	    popupWindow.setFocusable(true);
	    // -2 is WRAP_CONTENT, so the popup takes the size of its layout.
	    popupWindow.setWidth(-2);
	    popupWindow.setHeight(-2);
	    popupWindow.setContentView(layout);

	    renameLayout.setOnClickListener(v -> onRenameClick(popupWindow, v));
	    deleteLayout.setOnClickListener(v -> onDeleteClick(popupWindow, v));
	    shareLayout.setOnClickListener(v -> onShareClick(popupWindow, v));

	    return popupWindow;
	}
	// Moves the file (and any children) to renamedFile
	private void renameRecursive(File fileOrDirectory) {
        // Below API 33 it needs storage permission; without it, it only requests permission and
        // returns before anything is moved.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionHelper.hasStoragePermission(context)) {
                PermissionHelper.requestStoragePermission(Sonuclar.this);
                return;
            }

            if (fileOrDirectory.isDirectory()) {
                for (File child : Objects.requireNonNull(fileOrDirectory.listFiles())) {
                    renameRecursive(child);
                }
            }
        } else {
            if (fileOrDirectory.isDirectory()) {
                for (File child : Objects.requireNonNull(fileOrDirectory.listFiles())) {
                    renameRecursive(child);
                }
            }
        }

        fileOrDirectory.renameTo(renamedFile);
    }
	
	public void goBack() {
		onBackPressed();
	}
	/**
	 * Walks the folder depth-first and adds files whose names end in ".pdf" or ".PDF"; mixed case
	 * such as ".Pdf" is not matched. A null from listFiles, for a missing or unreadable folder,
	 * adds nothing.
	 */
	public void loadPdfFiles(File folder) {
		File[] files = folder.listFiles();
		if (files != null && files.length > 0) {
            for (File singleFile : files) {
                if (singleFile.isDirectory()) {
                    loadPdfFiles(singleFile);
                } else if (singleFile.getName().endsWith(".pdf") || singleFile.getName().endsWith(".PDF")) {
                    Log.e("Files", "FileName:" + singleFile.getName());
                    pdfFiles.add(singleFile);
                }
            }
		}

		// Runs once per folder level visited, so the list is notified after each subfolder as
		// well.
		adapter.notifyDataSetChanged();
	}
	public void long_pdf1(View view)
	{
		PopupWindow popupWindow = createPopupWindow();
        // Anchors the popup below the pressed row, shifted right by half its width and 20 pixels
        // up.
        popupWindow.showAsDropDown(view, view.getWidth() / 2, -20);
	}
	@Override
	public void onBackPressed()
	{
		finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{ 
		super.onCreate(savedInstanceState);
		context = Sonuclar.this;
		setContentView(R.layout.activity_sonuclar);
		ImageButton imgbutton_back = findViewById(R.id.back);
		imgbutton_back.setOnClickListener(view -> onBackButtonClick(view));
		
		// Empty VM policy so file:// URIs can be shared
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		tdetay=findViewById(R.id.stladet);
		TextView textView = findViewById(R.id.textView176);
		Intent intent = getIntent();
		String text = intent.getStringExtra("KEY1");
		String ysc = intent.getStringExtra("KEY2");
		textView.setText(text);
		// The extra is appended directly to the root path, so it needs its own leading separator;
		// a missing extra turns into the text "null".
		String nm = Environment.getExternalStorageDirectory().toString() + ysc;
		folder = new File(nm);
		Log.e("Files", "FileName:" + folder);
		imgicon =  findViewById(R.id.imageView167);
		adapter = new FileListAdapter(Sonuclar.this.getApplicationContext(), pdfFiles);
		pdfList = findViewById(R.id.lv_pdf);
		pdfList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		refreshView();
		// Set after the first refresh; it is first used in onRenameClick.
		inflater = LayoutInflater.from(this);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Runtime.getRuntime().gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	
}
