/*
 * Runs each CameraX frame through an ML Kit barcode scanner. Every barcode found is passed to the
 * listener, and the boxes of those that have one replace the overlay's outlines. The frame is
 * released either when it holds no image or when the scan finishes. After stop, the scanner is
 * closed.
 */
package com.bratelix.onur.Asistanim.AI.barcodescanner;

import android.content.Context;
import android.graphics.Rect;
import android.media.Image;

import androidx.annotation.OptIn;
import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

import barcode.BarcodeResult;
import processing.ProcessingException;
import vision.BarcodeListener;
import vision.FrameProcessor;

/**
 * Reads the barcodes of each camera frame with ML Kit, reports each to the listener and outlines
 * them on the overlay.
 */
public class BarcodeDetectorProcessor implements FrameProcessor {

    private final BarcodeScanner scanner;
    private final BarcodeListener listener;

    public BarcodeDetectorProcessor(Context context, BarcodeListener listener) {
        // A client without options looks for all barcode formats.
        this.scanner = BarcodeScanning.getClient();
        this.listener = listener;
    }

    @Override
    @OptIn(markerClass = ExperimentalGetImage.class)
    public void processImageProxy(ImageProxy imageProxy, GraphicOverlay graphicOverlay) throws ProcessingException {
        Image image = imageProxy.getImage();
        // The proxy is closed before throwing, so CameraX can still deliver later frames.
        if (image == null) {
            imageProxy.close();
            throw new ProcessingException("The camera frame holds no image");
        }
        // The frame's rotation is passed along, so ML Kit reads the image upright.
        InputImage input = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
        // The scan is asynchronous, so this method returns before any barcode is reported. Without
        // an executor, Task listeners run on the main thread.
        scanner.process(input)
                .addOnSuccessListener(barcodes -> {
                    List<Rect> boxes = new ArrayList<>();
                    for (Barcode barcode : barcodes) {
                        // Every barcode is reported, even one without a box; its raw value can be
                        // null.
                        listener.onBarcodeDetected(new BarcodeResult(barcode.getRawValue(), barcode.getFormat()));
                        if (barcode.getBoundingBox() != null) {
                            boxes.add(barcode.getBoundingBox());
                        }
                    }
                    // The list replaces the previous frame's boxes, so a frame with no barcodes
                    // clears the outlines.
                    graphicOverlay.setBoxes(boxes);
                })
                // The frame is handed back only when ML Kit is done with it, so CameraX sends the next.
                .addOnCompleteListener(task -> imageProxy.close());
    }

    @Override
    public void stop() {
        // Releases the scanner's resources; frames must not be processed after this.
        scanner.close();
    }
}
