// Stand-in for Kotlin's kotlin.sequences.Sequence: something that hands out a fresh iterator over its items.
package sequences;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
