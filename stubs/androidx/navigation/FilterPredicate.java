// Stand-in for the "is null" test of Kotlin's mapNotNull that Navigation.findViewNavController uses on the NavControllers it maps.
package androidx.navigation;

import kotlin.jvm.functions.Function1;

/** True for a null item, so a FilteringSequence with sendWhen false keeps the others. */
public final class FilterPredicate implements Function1<Object, Boolean> {
    public static final FilterPredicate INSTANCE = new FilterPredicate();

    private FilterPredicate() {
    }

    @Override
    public Boolean invoke(Object item) {
        return item == null;
    }
}
