/*
 * Filters the search dialog's appList by label on a worker thread, then posts the matches back to
 * the RecyclerView's thread, where it hides offLayout and searchLayout, installs a new
 * AppListAdapter and shows emptyLayout when nothing matched.
 */
package app.export;

import android.view.View;

import java.util.ArrayList;

public class SearchFilterTask implements Runnable {
    public final AppSearchQueryListener owner;
    public final String query;

    public SearchFilterTask(AppSearchQueryListener owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void run() {
        final ArrayList<AppItem> filteredList = new ArrayList<>();
        for (int i = 0; i < owner.dialog.appList.size(); i++) {
            String appName = owner.dialog.appList.get(i).applicationInfo.loadLabel(owner.dialog.l().getPackageManager()).toString();
            // Case-sensitive substring test: the query "Map" matches "Maps" and "MyMap" but not
            // "maps".
            if (appName.contains(query)) {
                filteredList.add(owner.dialog.appList.get(i));
            }
        }

        // Views may only be touched on the main thread, so every UI update below goes through
        // post.
        owner.dialog.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                owner.dialog.offLayout.setVisibility(View.GONE);
                owner.dialog.searchLayout.setVisibility(View.GONE);
                owner.dialog.appAdapter = new AppListAdapter(
                    true,
                    new View(owner.dialog.i()),
                    owner.dialog.adapterManager,
                    filteredList,
                    owner.dialog.toolbar,
                    null,
                    owner.dialog.getParentFragment()
                );
                owner.dialog.recyclerView.setAdapter(owner.dialog.appAdapter);
                // Zero matches show emptyLayout; one or more hide it.
                owner.dialog.emptyLayout.setVisibility(filteredList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
