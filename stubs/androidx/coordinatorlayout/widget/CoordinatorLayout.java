// Stand-in for AndroidX CoordinatorLayout: a vertical LinearLayout (children stack top to bottom; layout_weight works).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CoordinatorLayout extends LinearLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The real CoordinatorLayout overlaps children like a FrameLayout and does not stack them.
        setOrientation(VERTICAL);
    }
}
