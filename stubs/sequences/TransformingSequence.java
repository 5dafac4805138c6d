// Stand-in for Kotlin's TransformingSequence (Sequence.map): the items of another sequence, each passed through a mapper.
package sequences;

import java.util.Iterator;

public class TransformingSequence<T, R> implements Sequence<R> {
    private final Sequence<T> source;
    private final Mapper mapper;

    public TransformingSequence(Sequence<T> source, Mapper mapper) {
        if (source == null || mapper == null) {
            throw new NullPointerException("sequence and transformer must not be null");
        }
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Iterator<R> iterator() {
        final Iterator<T> items = source.iterator();
        return new Iterator<R>() {
            @Override
            public boolean hasNext() {
                return items.hasNext();
            }

            @Override
            @SuppressWarnings("unchecked")
            public R next() {
                return (R) mapper.apply(items.next());
            }
        };
    }
}
