// Stand-in for AndroidX DocumentFile's tree document: a document of a picked folder tree (Storage Access Framework).
package androidx.documentfile.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;

/** A document reached through a tree Uri, handled with DocumentsContract and the ContentResolver. */
public class TreeDocumentFile extends DocumentFile {
    public final Context context;
    private final Uri uri;

    /** parent is the document this one was created in; it is not kept. */
    public TreeDocumentFile(DocumentFile parent, Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** Creates a child document; null when that fails. */
    public DocumentFile createFile(String mimeType, String displayName) {
        try {
            Uri created = DocumentsContract.createDocument(
                    context.getContentResolver(), uri, mimeType, displayName);
            return created == null ? null : new TreeDocumentFile(this, context, created);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when this context may write the Uri and the document says it takes writes: a folder
     * that supports creating children, or a file that supports writing.
     */
    public boolean canWrite() {
        try {
            if (context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            String mimeType = null;
            int flags = 0;
            ContentResolver resolver = context.getContentResolver();
            try (Cursor cursor = resolver.query(uri, new String[] {
                    DocumentsContract.Document.COLUMN_MIME_TYPE,
                    DocumentsContract.Document.COLUMN_FLAGS}, (Bundle) null, null)) {
                if (cursor == null || !cursor.moveToFirst()) {
                    return false;
                }
                int mimeColumn = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE);
                int flagsColumn = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_FLAGS);
                if (mimeColumn >= 0 && !cursor.isNull(mimeColumn)) {
                    mimeType = cursor.getString(mimeColumn);
                }
                if (flagsColumn >= 0 && !cursor.isNull(flagsColumn)) {
                    flags = cursor.getInt(flagsColumn);
                }
            }
            if (mimeType == null || mimeType.isEmpty()) {
                return false;
            }
            // A document whose only flag is FLAG_SUPPORTS_DELETE counts as not writable in this
            // stub, unlike AndroidX, which treats any deletable document as writable before it
            // checks these two flags.
            if (DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType)) {
                return (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0;
            }
            return (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
