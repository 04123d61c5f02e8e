/*
 * Turns a content, document or file Uri into a file-system path string, or null when it can't.
 * getPath sorts the Uri by whether it is a document Uri and then by authority or scheme, and each
 * branch either builds the path directly or looks it up through queryDataColumn. That lookup asks
 * a content provider for the "_data" column of the first matching row. Only the Context given to
 * the constructor is used for document checks and queries.
 */
package com.bratelix.onur.Asistanim.STL3D;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

class FilePathResolver {
    public Context context;

    public FilePathResolver(Context context) {
        this.context = context;
    }

    /**
     * Returns the "_data" value of the first row, or null when the provider gives no cursor or no
     * rows. getColumnIndexOrThrow throws IllegalArgumentException if the provider has no such
     * column. The finally block closes the cursor on every path, including the early return.
     */
    private String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = {"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                String filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                return filePath;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    private boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public String getPath(Uri uri) {
        Uri contentUri = null;
        // Document Uris are resolved by their authority. An authority matched by none of the three
        // checks falls through to the final null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String[] split;
            String type;
            if (isExternalStorageDocument(uri)) {
                // An id such as "primary:Download/a.stl" splits into "primary" and
                // "Download/a.stl", giving the external storage directory plus "/Download/a.stl".
                // Ids for other volumes skip the if and end at the final null.
                split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // The downloads document id is parsed as a long row id. A prefixed id such as
                // "msf:12" or "raw:/..." is no row id, so it gives null.
                try {
                    return queryDataColumn(context,
                            ContentUris.withAppendedId(
                                    Uri.parse("content://downloads/public_downloads"),
                                    Long.parseLong(DocumentsContract.getDocumentId(uri))
                            ), null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                // A media id such as "image:42" gives type "image", so the Images table is queried
                // with _id=42.
                split = DocumentsContract.getDocumentId(uri).split(":");
                type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // A type other than image, video or audio leaves contentUri null and returns null
                // without a query.
                return contentUri == null ? null : queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                // For the photos authority, the last path segment is returned as the path. Any
                // other content Uri is queried directly for its "_data" column.
                return isGooglePhotosUri(uri) ? uri.getLastPathSegment() : queryDataColumn(context, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }
}
