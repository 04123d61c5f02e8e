/*
 * Scans barcodes from the live camera and keeps a deduplicated, filterable list of what it found.
 * onCreate wires the views, the format filter spinner and thirteen per-format result buckets, then
 * waits for both the camera provider from a view model and the runtime permissions; once both are
 * present, bindUseCases attaches a preview and an image analysis use case. Each analysis frame
 * goes to a BarcodeDetectorProcessor, which reports hits back through onBarcodeDetected; these are
 * posted to the main thread and stored in allBarcodes, barcodeValues and the matching bucket.
 * refreshResults then rebuilds a ResultsAdapter over the list the spinner selects, whose items
 * open as links on tap or are copied on long press.
 */
package com.bratelix.onur.Asistanim.AI;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.AI.barcodescanner.BarcodeDetectorProcessor;
import com.bratelix.onur.Asistanim.AI.barcodescanner.GraphicOverlay;

import barcode.BarcodeResult;
import processing.ProcessingException;
import vision.BarcodeListener;
import vision.CameraViewModel;
import vision.FrameProcessor;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class QRScanner extends AppCompatActivity implements BarcodeListener {

    private static final String TAG = "BarcodeScannerActivity";

    private RecyclerView resultsList;

    /**
     * Every distinct result in arrival order; this is the list shown when the filter is at
     * position 0.
     */
    private List<BarcodeResult> allBarcodes;

    /**
     * Raw values kept parallel to allBarcodes and used only to reject a value that was already
     * recorded.
     */
    private List<String> barcodeValues;
    private LinearLayout resultContainer;
    private TextView resultCountText;
    /**
     * Spinner position: 0 shows all results, and any n of 1 or more shows formatBuckets.get(n -
     * 1).
     */
    private int selectedFilter;
    /**
     * Index i ties three things together: the format code matched against
     * BarcodeResult.getFormat(), its display name in barcodeTypeNames[i] and its list in
     * formatBuckets.get(i).
     */
    public int[] barcodeFormats;
    public String[] barcodeTypeNames;
    private RelativeLayout listPanel;
    /**
     * Mirrors the panel's visibility so onBackPressed can close the panel instead of leaving the
     * screen.
     */
    private boolean listPanelVisible;
    private PreviewView previewView;
    private GraphicOverlay graphicOverlay;
    @Nullable
    private FrameProcessor barcodeProcessor;

    /**
     * 1 is CameraSelector's back-lens constant; 0 is the front lens, which analyzeFrame treats as
     * mirrored. It survives recreation through the "lens_facing" key.
     */
    private int lensFacing = 1;
    private CameraSelector cameraSelector;

    private Preview previewUseCase;
    @Nullable
    private ImageAnalysis imageAnalysis;
    @Nullable
    private ProcessCameraProvider cameraProvider;
    /**
     * Set each time a new analysis use case is bound, so the next frame resizes the overlay once
     * and clears it.
     */
    private boolean overlaySizeDirty;
    /**
     * Thirteen lists, one per barcodeFormats entry, reached only through formatBuckets in the same
     * order.
     */
    private List<BarcodeResult> formatBucket0;
    private List<BarcodeResult> formatBucket1;
    private List<BarcodeResult> formatBucket2;
    private List<BarcodeResult> formatBucket3;
    private List<BarcodeResult> formatBucket4;
    private List<BarcodeResult> formatBucket5;
    private List<BarcodeResult> formatBucket6;
    private List<BarcodeResult> formatBucket7;
    private List<BarcodeResult> formatBucket8;
    private List<BarcodeResult> formatBucket9;
    private List<BarcodeResult> formatBucket10;
    private List<BarcodeResult> formatBucket11;
    private List<BarcodeResult> formatBucket12;
    private ArrayList<List<BarcodeResult>> formatBuckets;

    private ResultsAdapter resultsAdapter;

    /**
     * A first back press while the results panel is open only hides the panel; the next one leaves
     * the activity.
     */
    public void onBackPressed() {
        if (this.listPanelVisible) {
            this.listPanelVisible = false;
            this.hideListPanel();
            return;
        }

        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(com.asistan.AsistanPro.R.layout.activity_qrscanner);


        // Thirteen distinct powers of two; each must sit at the same index as its name in the
        // barcode_type string array.
        barcodeFormats = new int[]{1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096};
        barcodeTypeNames = getResources().getStringArray(com.asistan.AsistanPro.R.array.barcode_type);

        Spinner spinner = findViewById(com.asistan.AsistanPro.R.id.spinner);

        // refreshResults maps spinner position n to bucket n - 1, so entries after the first in
        // filter_barcodes line up with barcodeFormats in order.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(QRScanner.this, android.R.layout.simple_spinner_item, getResources().getStringArray(com.asistan.AsistanPro.R.array.filter_barcodes));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedFilter = i;
                refreshResults();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Insertion order here fixes which bucket index belongs to which format code, so these
        // adds must follow the barcodeFormats order.
        formatBuckets = new ArrayList<>();
        formatBucket0 = new ArrayList<>();
        formatBucket1 = new ArrayList<>();
        formatBucket2 = new ArrayList<>();
        formatBucket3 = new ArrayList<>();
        formatBucket4 = new ArrayList<>();
        formatBucket5 = new ArrayList<>();
        formatBucket6 = new ArrayList<>();
        formatBucket7 = new ArrayList<>();
        formatBucket8 = new ArrayList<>();
        formatBucket9 = new ArrayList<>();
        formatBucket10 = new ArrayList<>();
        formatBucket11 = new ArrayList<>();
        formatBucket12 = new ArrayList<>();

        formatBuckets.add(formatBucket0);
        formatBuckets.add(formatBucket1);
        formatBuckets.add(formatBucket2);
        formatBuckets.add(formatBucket3);
        formatBuckets.add(formatBucket4);
        formatBuckets.add(formatBucket5);
        formatBuckets.add(formatBucket6);
        formatBuckets.add(formatBucket7);
        formatBuckets.add(formatBucket8);
        formatBuckets.add(formatBucket9);
        formatBuckets.add(formatBucket10);
        formatBuckets.add(formatBucket11);
        formatBuckets.add(formatBucket12);
        listPanel = findViewById(com.asistan.AsistanPro.R.id.listPanel);
        // The list stays hidden until the Results button calls showListPanel.
        listPanel.setVisibility(View.INVISIBLE);

        resultsList = findViewById(R.id.resultsList);
        resultsList.setNestedScrollingEnabled(false);


        resultsList.setLayoutManager(new LinearLayoutManager(this));

        allBarcodes = new ArrayList<BarcodeResult>();
        barcodeValues = new ArrayList<>();



        ((ImageButton) findViewById(R.id.info_button)).setOnClickListener(this::onInfoClicked);
        ((ImageButton) findViewById(R.id.hideListButton)).setOnClickListener(this::onHideListClicked);
        ((Button) findViewById(R.id.resultsButton)).setOnClickListener(this::onResultsClicked);
        previewView = findViewById(R.id.preview_view);
        graphicOverlay = findViewById(R.id.graphic_overlay);
        resultCountText = findViewById(R.id.barcodeRawValue);
        resultContainer = findViewById(R.id.resultContainer);
        // Hidden until addBarcodeResult receives its first non-empty value.
        resultContainer.setVisibility(View.GONE);

        Log.d(TAG, "onCreate");

        // Restores the lens chosen before recreation; without a saved state the back lens (1) is
        // used.
        if (savedInstanceState != null) {
            this.lensFacing = savedInstanceState.getInt("lens_facing", 1);
        }
        // The selector is built once here, so lensFacing changes after this point would not reach
        // the camera.
        this.cameraSelector = (new CameraSelector.Builder()).requireLensFacing(this.lensFacing).build();


        ViewModelProvider.AndroidViewModelFactory viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication());
        CameraViewModel cameraXViewModel = new ViewModelProvider(this, viewModelFactory).get(CameraViewModel.class);


        // The provider arrives asynchronously; binding happens here only if permissions are
        // already granted, otherwise onRequestPermissionsResult binds once they are.
        cameraXViewModel.getProcessCameraProvider().observe(this, (provider) -> {
            this.cameraProvider = provider;
            if (this.hasAllPermissions()) this.bindUseCases();
        });

        if (!this.hasAllPermissions()) {
            this.requestMissingPermissions();
        }

    }

    /**
     * Rebinds on every resume; both bind methods return early while the provider is still null and
     * unbind their previous use case first, so repeated calls replace use cases rather than
     * stacking them.
     */
    public void onResume() {

        super.onResume();
        this.bindUseCases();
    }

    /**
     * Stops the current processor; bindImageAnalysis creates a fresh one on the next bind.
     */
    protected void onPause() {
        super.onPause();
        if (this.barcodeProcessor != null) {
            this.barcodeProcessor.stop();
        }

    }

    public void onDestroy() {
        super.onDestroy();
        if (this.barcodeProcessor != null) {
            this.barcodeProcessor.stop();
        }

    }

    /**
     * Rechecks every manifest permission rather than reading grantResults, so binding happens only
     * when nothing is still missing.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        Log.i(TAG, "Permission granted!");
        if (this.hasAllPermissions()) {
            this.bindUseCases();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void hideListPanel() {
        listPanelVisible = false;
        listPanel.setVisibility(View.GONE);
    }

    private void showListPanel() {
        listPanelVisible = true;
        listPanel.bringToFront();
        listPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false as soon as isPermissionGranted reports one permission as missing; an empty
     * permission list gives true.
     */
    private boolean hasAllPermissions() {
        String[] permissions = this.getRequestedPermissions();

        for (String s : permissions) {
            if (isPermissionGranted(this, s)) {
                return false;
            }
        }

        return true;
    }

    private void bindUseCases() {
        this.bindPreview();
        this.bindImageAnalysis();
    }

    /**
     * Tears down the previous analysis use case and processor before building new ones, so only
     * one processor receives frames at a time.
     */
    private void bindImageAnalysis() {
        if (this.cameraProvider == null) {
            return;
        }

        if (this.imageAnalysis != null) {
            this.cameraProvider.unbind(this.imageAnalysis);
        }

        if (this.barcodeProcessor != null) {
            this.barcodeProcessor.stop();
        }

        try {

            Log.i(TAG, "Using Barcode Detector Processor");
            // The activity is passed both as context and as the BarcodeListener that receives
            // detections.
            this.barcodeProcessor = new BarcodeDetectorProcessor(this, this);
        } catch (Exception e) {
            Log.e(TAG, "Can not create image processor.", e);
            Toast.makeText(this.getApplicationContext(), "Can not create image processor: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            return;
        }

        ImageAnalysis.Builder builder = new ImageAnalysis.Builder();

        ImageAnalysis plainImageAnalysis = builder.build();
        this.imageAnalysis = plainImageAnalysis;
        this.overlaySizeDirty = true;
        // Frames are analyzed on the main executor, so overlay updates and processor calls run on
        // the UI thread.
        this.imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), this::analyzeFrame);
        this.cameraProvider.bindToLifecycle(this, this.cameraSelector, this.imageAnalysis);
    }

    /**
     * Replaces any earlier preview use case and routes its frames to previewView's surface.
     */
    private void bindPreview() {
        if (this.cameraProvider == null) {
            return;
        }

        if (this.previewUseCase != null) {
            this.cameraProvider.unbind(this.previewUseCase);
        }

        Preview.Builder builder = new Preview.Builder();

        this.previewUseCase = builder.build();
        this.previewUseCase.setSurfaceProvider(this.previewView.getSurfaceProvider());
        this.cameraProvider.bindToLifecycle(this, this.cameraSelector, this.previewUseCase);
    }

    /**
     * Flag 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions; a null or
     * empty list or any exception yields an empty array, making hasAllPermissions true and
     * requestMissingPermissions do nothing.
     */
    @NonNull
    private String[] getRequestedPermissions() {
        try {
            String packageName = this.getPackageName();

            int flags = 4096;

            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(packageName, flags);
            String[] permissions = packageInfo.requestedPermissions;
            return permissions != null && permissions.length > 0 ? permissions : new String[0];
        } catch (Exception e) {
            return new String[0];
        }
    }

    /**
     * Collects the permissions isPermissionGranted reports as missing and asks for them in one
     * request with code 1.
     */
    private void requestMissingPermissions() {

        List<String> missingPermissions = new ArrayList();
        String[] permissions = this.getRequestedPermissions();

        for (String s : permissions) {
            if (isPermissionGranted(this, s)) {
                missingPermissions.add(s);
            }
        }

        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[0]), 1);
        }

    }

    // Returns true when the permission has not been granted yet.
    private static boolean isPermissionGranted(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(context, permission) == 0) {
            Log.i(TAG, "Permission granted: " + permission);
            return false;
        }

        Log.i(TAG, "Permission NOT granted: " + permission);
        return true;
    }

    /**
     * Matches DialogInterface.OnClickListener's signature so it can be passed as a method
     * reference for the OK button.
     */
    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void showInfoDialog() {

        runOnUiThread(this::buildInfoDialog);

    }

    /**
     * Skips the dialog while the activity is finishing, because showing a window on a finishing
     * activity can fail.
     */
    private void buildInfoDialog() {
        if (!this.isFinishing()) {

            new AlertDialog.Builder(this).setTitle(this.getResources().getString(com.asistan.AsistanPro.R.string.formats)).setMessage(this.getResources().getString(com.asistan.AsistanPro.R.string.supported_fromats)).setCancelable(true).setPositiveButton("OK", QRScanner::dismissDialog).show();
        }
    }

    /**
     * Posts to the main looper so the result lists and views are changed only on the UI thread.
     */
    @Override
    public void onBarcodeDetected(BarcodeResult result) {
        new Handler(Looper.getMainLooper()).post(() -> this.addBarcodeResult(result));
    }

    /**
     * Before the first frame after a bind, tells the overlay the upright image size. For example,
     * a 640x480 frame rotated 90 degrees is reported as 480 wide and 640 high; at 0 or 180 degrees
     * the sizes pass through unchanged.
     */
    private void analyzeFrame(ImageProxy imageProxy) {


        if (this.overlaySizeDirty) {
            boolean mirrored = this.lensFacing == 0;
            int degrees = imageProxy.getImageInfo().getRotationDegrees();
            if (degrees == 0 || degrees == 180) {
                this.graphicOverlay.setImageSourceInfo(imageProxy.getWidth(), imageProxy.getHeight(), mirrored);
            } else {
                this.graphicOverlay.setImageSourceInfo(imageProxy.getHeight(), imageProxy.getWidth(), mirrored);
            }

            this.overlaySizeDirty = false;
        }

        try {
            this.barcodeProcessor.processImageProxy(imageProxy, this.graphicOverlay);

        } catch (ProcessingException e) {
            // A processing failure is logged and shown as a toast; the frame is dropped and
            // analysis continues with the next one.
            Log.e(TAG, "Failed to process image. Error: " + e.getLocalizedMessage());
            Toast.makeText(this.getApplicationContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Ignores null results and empty or null raw values, then records a value only the first time
     * it is seen; scanning the same code twice adds it once.
     */
    private void addBarcodeResult(@Nullable BarcodeResult result) {

        if (result == null) return;

        if (result.getRawValue() == null || result.getRawValue().isEmpty()) {
            return;
        }

        // Shown for duplicates too, since this runs before the duplicate check.
        this.resultContainer.setVisibility(View.VISIBLE);

        if (!this.barcodeValues.contains(result.getRawValue())) {
            allBarcodes.add(result);
            barcodeValues.add(result.getRawValue());

            // A result whose format code matches no entry goes only into allBarcodes; for example,
            // code 4 matches index 2 and lands in formatBucket2.
            for (int i = 0; i < barcodeFormats.length; i++) {
                if (result.getFormat() == barcodeFormats[i]) {
                    formatBuckets.get(i).add(result);
                }
            }
            this.resultCountText.setText(MessageFormat.format("{0} barcodes found", this.allBarcodes.size()));
            refreshResults();
        }
    }

    /**
     * Builds a new adapter over the selected list each time, then scrolls to the last item so the
     * newest result is in view.
     */
    private void refreshResults() {
        if (selectedFilter == 0) {
            resultsAdapter = new ResultsAdapter(allBarcodes);
        } else {
            resultsAdapter = new ResultsAdapter(formatBuckets.get(selectedFilter - 1));
        }
        resultsList.setAdapter(resultsAdapter);
        resultsList.scrollToPosition(resultsAdapter.getItemCount() - 1);
    }

    private void onInfoClicked(View v) {
        showInfoDialog();
    }

    private void onHideListClicked(View v) {

        hideListPanel();
    }

    private void onResultsClicked(View v) {
        showListPanel();
    }

    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("lens_facing", this.lensFacing);
    }

    /**
     * Holds a reference to the list passed in rather than a copy, so it shows whatever that list
     * contains when it binds.
     */
    class ResultsAdapter extends RecyclerView.Adapter {

        private final List items;


        public ResultsAdapter(List listData) {
            items = listData;
        }


        @Override
        public QRScanner.ResultsAdapter.ResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.qr_result_item, viewGroup, false);
            return new QRScanner.ResultsAdapter.ResultViewHolder(view);
        }

        private void openLink(ResultViewHolder holder, View view) {
            String textData = holder.resultText.getText().toString();

            if (textData.contains("www.") && !textData.contains("http")) {
                textData = textData.replace("www.", "https://www.");
            }

            if (textData.contains("www.") || textData.contains("http")) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(textData));
                    holder.itemView.getContext().startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // no app available to open the link
                }
            }
        }

        /**
         * Copies the shown text and confirms with a toast; returning true consumes the long press,
         * so the tap handler does not also fire.
         */
        private boolean copyToClipboard(int position, ResultViewHolder holder, View view) {
            if (position < 0) {
                return false;
            }
            String textData = holder.resultText.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The label is just the ClipData description; pasting uses only textData.
            ClipData clip = ClipData.newPlainText("nonsense_data", textData);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(QRScanner.this, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
            return true;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * Ids and view types both equal the position, so each position gets its own view type and
         * a holder is reused only for that same position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((ResultViewHolder) holder, position);
        }

        /**
         * Reads the position from the holder's adapter position rather than the parameter, and
         * uses it for the item, the 1-based order label and the long-click handler.
         */
        public void bindItem(ResultViewHolder holder, @SuppressLint("RecyclerView") int position) {

            int pos = holder.getAdapterPosition();
            String textData = ((BarcodeResult) items.get(pos)).getRawValue();

            holder.orderText.setText(MessageFormat.format("{0}. ", pos + 1));
            holder.resultText.setText(textData);

            int barcodeFormat = ((BarcodeResult) items.get(pos)).getFormat();

            String barcodeTypeName = getResources().getString(R.string.unknown);

            // Falls back to the "unknown" string when the code matches no entry; the codes are
            // distinct, so at most one name applies.
            for (int i = 0; i < barcodeFormats.length; i++) {
                if (barcodeFormat == barcodeFormats[i]) {
                    barcodeTypeName = barcodeTypeNames[i];
                }
            }

            holder.typeText.setText(barcodeTypeName);

            if (textData.contains("www.") || textData.contains("http")) {
                holder.resultText.setPaintFlags(holder.resultText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }

            holder.itemView.setOnClickListener((view) -> this.openLink(holder, view));
            holder.itemView.setOnLongClickListener((view) -> this.copyToClipboard(pos, holder, view));
        }

        /**
         * Caches the three text views of a qr_result_item row so binding avoids repeated view
         * lookups.
         */
        public class ResultViewHolder extends RecyclerView.ViewHolder {

            private final TextView resultText;
            private final TextView typeText;
            private final TextView orderText;

            public ResultViewHolder(@NonNull View itemView) {
                super(itemView);
                resultText = itemView.findViewById(R.id.resultTv);
                typeText = itemView.findViewById(R.id.typeTv);
                orderText = itemView.findViewById(R.id.orderTv);
            }

        }

    }


}
