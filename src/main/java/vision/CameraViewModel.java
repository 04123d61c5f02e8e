/*
 * Gives the screen the CameraX process camera provider through one LiveData per view model: the
 * first getProcessCameraProvider call starts the request and returns the LiveData still empty, and
 * it is filled once the future completes.
 */
package vision;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Hands the camera provider to the screen once CameraX has started, and keeps it across
 * configuration changes.
 */
public class CameraViewModel extends AndroidViewModel {

    private static final String TAG = "CameraViewModel";

    private MutableLiveData<ProcessCameraProvider> cameraProvider;

    public CameraViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ProcessCameraProvider> getProcessCameraProvider() {
        // Only the first call starts a request; later calls share its LiveData and value.
        if (cameraProvider == null) {
            cameraProvider = new MutableLiveData<>();
            ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(getApplication());
            future.addListener(() -> {
                try {
                    // setValue needs the main thread, which the executor below gives; on failure
                    // the LiveData stays empty.
                    cameraProvider.setValue(future.get());
                } catch (ExecutionException | InterruptedException e) {
                    Log.e(TAG, "Camera provider could not be had", e);
                }
            }, ContextCompat.getMainExecutor(getApplication()));
        }
        return cameraProvider;
    }
}
