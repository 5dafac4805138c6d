// Stand-in for Kotlin's generateSequence(seed, nextFunction): seed, then next(seed), next(next(seed)), ... until null.
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceBuilder {

    private SequenceBuilder() {
    }

    /**
     * The items seed, next(seed), ... up to (not including) the first null; empty when seed is
     * null. Each item after the seed is computed only when the iterator is asked for it.
     */
    public static Sequence<Object> generateSequence(final Object seed, final StepFunction next) {
        if (next == null) {
            throw new NullPointerException("nextFunction must not be null");
        }
        return () -> new Iterator<Object>() {
            private static final int NOT_STARTED = -2;
            private static final int NEEDS_NEXT = -1;
            private static final int DONE = 0;
            private static final int READY = 1;

            private Object item;
            private int state = NOT_STARTED;

            private void compute() {
                item = state == NOT_STARTED ? seed : next.apply(item);
                state = item == null ? DONE : READY;
            }

            @Override
            public boolean hasNext() {
                if (state < 0) {
                    compute();
                }
                return state == READY;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                state = NEEDS_NEXT;
                return item;
            }
        };
    }
}
