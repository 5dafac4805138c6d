// Stand-in for Kotlin's FilteringSequence: the items of another sequence for which predicate.test(item) equals sendWhen.
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FilteringSequence<T> implements Sequence<T> {
    final Sequence<T> source;
    final boolean sendWhen;
    final FilterPredicate predicate;

    public FilteringSequence(Sequence<T> source, boolean sendWhen, FilterPredicate predicate) {
        if (source == null || predicate == null) {
            throw new NullPointerException("sequence and predicate must not be null");
        }
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new FilteringIterator<>(this);
    }

    /** Walks the source sequence, skipping items whose test result differs from sendWhen. */
    public static class FilteringIterator<T> implements Iterator<T> {
        private final FilteringSequence<T> sequence;
        private final Iterator<T> items;
        private T nextItem;
        private boolean found;

        public FilteringIterator(FilteringSequence<T> sequence) {
            this.sequence = sequence;
            this.items = sequence.source.iterator();
        }

        @Override
        public boolean hasNext() {
            while (!found && items.hasNext()) {
                T item = items.next();
                if (sequence.predicate.test(item) == sequence.sendWhen) {
                    nextItem = item;
                    found = true;
                }
            }
            return found;
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            T item = nextItem;
            nextItem = null;
            found = false;
            return item;
        }
    }
}
