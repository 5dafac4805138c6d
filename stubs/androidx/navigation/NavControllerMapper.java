// Stand-in for AndroidX Navigation's "view -> its NavController" lookup (Navigation.getViewNavController).
package androidx.navigation;

import nav.NavHostView;

import sequences.Mapper;

/** The NavController a view holds (a NavHostView's), or null. */
public final class NavControllerMapper implements Mapper {
    public static final NavControllerMapper INSTANCE = new NavControllerMapper();

    private NavControllerMapper() {
    }

    @Override
    public Object apply(Object view) {
        return view instanceof NavHostView ? ((NavHostView) view).getNavController() : null;
    }
}
