/*
 * A test DocumentsProvider that exposes one flat folder, "storage" in the app's cache, as a
 * document tree with the id "root". Each document id is also the file's name in that folder.
 * register() builds the provider through Robolectric under AUTHORITY, and tree() gives the Uri
 * that a tree picker would return. Setting full makes every open for writing fail, while reads
 * keep working.
 */
package share.apps.mz;

import android.Manifest;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** The phone's storage for tests: a DocumentsProvider over one folder, whose tree can be picked. */
public class Storage extends DocumentsProvider {
    public static final String AUTHORITY = "com.example.storage";
    /**
     * Set by onCreate; file() resolves names against it, so it must not be used before the
     * provider is created.
     */
    public File dir;
    /** Writes fail, as on a full disk. */
    public boolean full;

    /** Registers the provider; returns the tree Uri a folder picker would hand back. */
    public static Storage register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        return Robolectric.buildContentProvider(Storage.class).create(info).get();
    }

    /**
     * Uses "root", the same document id that queryRoots reports and queryDocument treats as the
     * directory.
     */
    public static Uri tree() {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root");
    }

    public File file(String name) {
        return new File(dir, name);
    }

    @Override
    public boolean onCreate() {
        dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage");
        dir.mkdirs();
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        // A single root whose top document is "root".
        MatrixCursor c = new MatrixCursor(new String[] {Root.COLUMN_ROOT_ID, Root.COLUMN_DOCUMENT_ID});
        c.addRow(new Object[] {"root", "root"});
        return c;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) {
        MatrixCursor c = new MatrixCursor(new String[] {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE,
                Document.COLUMN_DISPLAY_NAME, Document.COLUMN_FLAGS});
        // "root" is a directory that allows creating files; any other id is described as a
        // writable octet-stream file named by its id, and the folder is not checked for it.
        if (documentId.equals("root")) {
            c.addRow(new Object[] {"root", Document.MIME_TYPE_DIR, "root", Document.FLAG_DIR_SUPPORTS_CREATE});
        } else {
            c.addRow(new Object[] {documentId, "application/octet-stream", documentId, Document.FLAG_SUPPORTS_WRITE});
        }
        return c;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
        return queryDocument("root", projection);
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        // Every document counts as a child of "root" and of nothing else; DocumentsProvider uses
        // this check for documents reached through a tree Uri.
        return parentDocumentId.equals("root");
    }

    @Override
    public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
        try {
            file(displayName).createNewFile();
        } catch (IOException e) {
            // The method's signature allows only FileNotFoundException, so any other IO failure is
            // rethrown as one with the same message.
            throw new FileNotFoundException(e.getMessage());
        }
        return displayName;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        // Only modes containing "w" (such as "w", "rw" or "wt") fail while full is set. Otherwise
        // parseMode turns the mode string into flags, and opening a missing file for reading
        // throws FileNotFoundException.
        if (full && mode.contains("w")) throw new FileNotFoundException("No space left on device");
        return ParcelFileDescriptor.open(file(documentId), ParcelFileDescriptor.parseMode(mode));
    }
}
