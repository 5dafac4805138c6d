// Stand-in for AndroidX Core's FileProvider: a read-only ContentProvider serving files by content Uri.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves any file it is asked for, read-only. A file's Uri is
 * content://&lt;authority&gt;/root/&lt;absolute path, each segment encoded&gt;.
 * No path configuration is read: this stand-in maps the whole file system under one root name.
 */
public class FileProvider extends ContentProvider {

    static final String ROOT = "root";
    static final String APK_TYPE = "application/vnd.android.package-archive";
    static final String DEFAULT_TYPE = "application/octet-stream";

    /** The content Uri the provider of the given authority serves the file under. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        Uri.Builder builder = new Uri.Builder().scheme("content").authority(authority)
                .appendPath(ROOT);
        // Any file gets a Uri from its absolute path, while AndroidX uses the canonical path and
        // throws IllegalArgumentException for a file outside the configured roots.
        for (String part : file.getAbsolutePath().split("/")) {
            if (!part.isEmpty()) {
                builder.appendPath(part);
            }
        }
        return builder.build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        // Access goes through granted Uri permissions only.
        if (info != null && info.exported) {
            throw new SecurityException("FileProvider must not be exported");
        }
        if (info != null && !info.grantUriPermissions) {
            throw new SecurityException("FileProvider must grant Uri permissions");
        }
    }

    /** The file a Uri made by {@link FileUris#b} names. */
    static File fileFor(Uri uri) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2 || !ROOT.equals(segments.get(0))) {
            throw new FileNotFoundException("No file for " + uri);
        }
        StringBuilder path = new StringBuilder();
        for (int i = 1; i < segments.size(); i++) {
            path.append('/').append(segments.get(i));
        }
        return new File(path.toString());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            // AndroidX throws IllegalArgumentException for a Uri outside its roots instead of
            // returning null.
            return null;
        }
        if (projection == null) {
            projection = new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (String column : projection) {
            if (OpenableColumns.DISPLAY_NAME.equals(column)) {
                columns.add(column);
                values.add(file.getName());
            } else if (OpenableColumns.SIZE.equals(column)) {
                columns.add(column);
                values.add(file.length());
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]), 1);
        cursor.addRow(values.toArray());
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String last = uri.getLastPathSegment();
        // Only .apk gets a specific type, while AndroidX looks the extension up in MimeTypeMap.
        if (last != null && last.toLowerCase().endsWith(".apk")) {
            return APK_TYPE;
        }
        return DEFAULT_TYPE;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Write modes are refused here, while AndroidX also opens files for writing.
        if (!"r".equals(mode)) {
            throw new SecurityException("Files are served read-only, not with mode " + mode);
        }
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Read-only provider");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only provider");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // AndroidX deletes the file here and returns 1 or 0, while this stub throws.
        throw new UnsupportedOperationException("Read-only provider");
    }
}
