// Stand-in for AndroidX Navigation's "view -> its NavController" lookup (Navigation.getViewNavController).
package androidx.navigation;

import kotlin.jvm.functions.Function1;

import nav.NavHostView;

/** The NavController a view holds (a NavHostView's), or null. */
public final class NavControllerMapper implements Function1<Object, Object> {
    public static final NavControllerMapper INSTANCE = new NavControllerMapper();

    private NavControllerMapper() {
    }

    @Override
    public Object invoke(Object view) {
        // Only a NavHostView yields a controller here; Navigation reads it from a view tag.
        return view instanceof NavHostView ? ((NavHostView) view).getNavController() : null;
    }
}
