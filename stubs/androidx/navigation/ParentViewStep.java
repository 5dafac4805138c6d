// Stand-in for AndroidX Navigation's "view -> its parent view" step (Navigation.findViewNavController walks up with it).
package androidx.navigation;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

/** A View's parent when that parent is a View, else null (the walk ends). */
public final class ParentViewStep implements Function1<Object, Object> {
    public static final ParentViewStep INSTANCE = new ParentViewStep();

    private ParentViewStep() {
    }

    @Override
    public Object invoke(Object current) {
        ViewParent parent = ((View) current).getParent();
        return parent instanceof View ? parent : null;
    }
}
