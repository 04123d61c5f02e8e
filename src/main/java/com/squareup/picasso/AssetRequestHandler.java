package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

/** A {@link RequestHandler} for retrieving assets under the `assets/` directory. */
class AssetRequestHandler extends RequestHandler {
  // length of "file:///android_asset/"
  private static final int ASSET_PREFIX_LENGTH = 22;

  private final Context context;
  private final Object assetsLock = new Object();
  private AssetManager assets;

  AssetRequestHandler(Context context) {
    this.context = context;
  }

  static String getAssetPath(Request request) {
    return request.uri.toString().substring(ASSET_PREFIX_LENGTH);
  }

  @Override
  public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    // The scheme must be "file", and the first path segment must be "android_asset". An empty path
    // is rejected before get(0) is called.
    return ("file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override
  public Result load(Request request, int networkPolicy) throws IOException {
    if (assets == null) {
      synchronized (assetsLock) {
        // The null check is repeated inside the lock so that concurrent first loads call getAssets
        // only once.
        if (assets == null) {
          assets = context.getAssets();
        }
      }
    }

    Source source = Okio.source(assets.open(getAssetPath(request)));
    return new Result(source, Picasso.LoadedFrom.DISK);
  }
}
