// Stand-in for AndroidX LinearLayoutManager: tells the RecyclerView stand-in to lay its items out as one vertical column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    @Override
    int itemsPerRow() {
        return 1;
    }
}
