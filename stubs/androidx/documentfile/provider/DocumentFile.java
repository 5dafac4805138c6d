// Stand-in for AndroidX DocumentFile's base class: a document that can hold new files and may be writable.
package androidx.documentfile.provider;

import android.net.Uri;

/** A document in some storage. */
public abstract class DocumentFile {
    /**
     * This stub declares only getUri, unlike AndroidX DocumentFile, which also declares
     * createFile, canWrite, listFiles and more.
     */
    public abstract Uri getUri();
}
