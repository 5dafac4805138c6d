// Stand-in for AndroidX LinearLayoutManager: tells the RecyclerView stand-in to lay its items out as one vertical column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    protected final Context context;

    public LinearLayoutManager(Context context) {
        this.context = context;
    }

    @Override
    int itemsPerRow() {
        return 1;
    }
}
