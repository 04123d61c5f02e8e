package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the GIF library's drawable: the served library needs its native decoder, which
 * does not load on the JVM that runs the program here. This one shows the GIF's first frame.
 */
public class GifDrawable extends BitmapDrawable {
    public GifDrawable(AssetManager assets, String name) throws IOException {
        super(null, decode(assets, name));
    }

    private static android.graphics.Bitmap decode(AssetManager assets, String name) throws IOException {
        try (InputStream in = assets.open(name)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
