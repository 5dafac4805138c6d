// Stand-in for AndroidX DocumentFile's base class: a document that can hold new files and may be writable.
package documents;

/** A document in some storage, linked to the document it was created in. */
public abstract class DocFile {
    public final DocFile parent;

    protected DocFile(DocFile parent) {
        this.parent = parent;
    }

    /** Creates a child document; null when that fails. */
    public abstract DocFile createFile(String mimeType, String displayName);

    /** Whether this document can be written to (or, for a folder, created in). */
    public abstract boolean canWrite();
}
