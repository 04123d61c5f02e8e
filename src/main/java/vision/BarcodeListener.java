package vision;

import barcode.BarcodeResult;

/**
 * Receives each barcode that a frame processor finds.
 */
public interface BarcodeListener {

    void onBarcodeDetected(BarcodeResult result);
}
