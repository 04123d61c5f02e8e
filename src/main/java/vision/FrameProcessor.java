package vision;

import androidx.camera.core.ImageProxy;

import com.bratelix.onur.Asistanim.AI.barcodescanner.GraphicOverlay;

import processing.ProcessingException;

/**
 * Reads camera frames one at a time; stop() releases what it holds.
 */
public interface FrameProcessor {

    void processImageProxy(ImageProxy imageProxy, GraphicOverlay graphicOverlay) throws ProcessingException;

    void stop();
}
