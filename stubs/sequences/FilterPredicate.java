// Stand-in for Kotlin's filterNotNull predicate (a (T) -> Boolean): INSTANCE tells whether an item is null.
package sequences;

public interface FilterPredicate {

    FilterPredicate INSTANCE = new FilterPredicate() {
        @Override
        public boolean test(Object item) {
            return item == null;
        }
    };

    boolean test(Object item);
}
