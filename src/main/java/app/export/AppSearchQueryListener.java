/*
 * Turns SearchView text into background filtering: each non-empty change starts a new
 * SearchFilterTask thread, while empty text leaves the last results on screen.
 */
package app.export;

import androidx.appcompat.widget.SearchView;

public class AppSearchQueryListener implements SearchView.OnQueryTextListener {
    public final AppSearchDialog dialog;

    public AppSearchQueryListener(AppSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Non-empty submits are consumed here because filtering already ran on change; empty ones
        // fall back to SearchView's default handling.
        if (!query.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (query.equals("")) {
            return false;
        } else if (query != null && !query.equals("")) {
            new Thread(new SearchFilterTask(this, query)).start();
            return true;
        }
        return false;
    }
}
