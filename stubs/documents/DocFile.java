// Stand-in for AndroidX DocumentFile's base class: a document that can hold new files and may be writable.
package documents;

/** A document in some storage. */
public abstract class DocFile {
}
