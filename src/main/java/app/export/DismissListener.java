/*
 * Updates the AppListAdapter after one of its dialogs closes. Types 0 to 2 come from the
 * action-mode dialogs and clear the selection. Type 3, from a row tap, reaches the default branch
 * and removes the tapped item when AppSettings.appRemoved was set.
 */
package app.export;

import android.content.DialogInterface;
import android.view.View;

import settings.AppSettings;

// Restores the adapter's selection state once a dialog is dismissed
public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int type;
    /**
     * Holds an ActionCallback for types 0 to 2 and an AppViewHolder for type 3. onDismiss casts it
     * by type, so each constructor's fixed pairing keeps the casts valid.
     */
    public final Object obj;

    public DismissListener(AppListAdapter.ActionCallback actionCallback, int i) {
        this.type = i;
        this.obj = actionCallback;
    }

    public DismissListener(AppListAdapter.AppViewHolder appViewHolder) {
        this.type = 3;
        this.obj = appViewHolder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (type) {
            case 2: {
                AppListAdapter adapter = ((AppListAdapter.ActionCallback) obj).adapter;
                // clearEnabled must be true first, because clearSelection skips everything while
                // it is false.
                adapter.clearEnabled = true;
                AppListAdapter.clearSelection(adapter);
                break;
            }
            case 1: {
                AppListAdapter adapter = ((AppListAdapter.ActionCallback) obj).adapter;
                adapter.clearEnabled = true;
                AppListAdapter.clearSelection(adapter);
                break;
            }
            default:
                AppListAdapter.AppViewHolder appViewHolder = (AppListAdapter.AppViewHolder) obj;
                // The flag is reset before removing, so a later dismissal removes nothing more.
                // The removed index is selectedPosition, stored by the tap that opened the dialog.
                if (AppSettings.appRemoved) {
                    AppSettings.appRemoved = false;
                    appViewHolder.adapter.items.remove(appViewHolder.adapter.selectedPosition);

                    if (appViewHolder.adapter.items.isEmpty()) {

                        appViewHolder.adapter.rootView.setVisibility(View.VISIBLE);
                        appViewHolder.adapter.notifyDataSetChanged();
                    } else {
                        appViewHolder.adapter.notifyItemRangeRemoved(appViewHolder.adapter.selectedPosition, 1);
                    }
                }
                break;
            case 0: {
                AppListAdapter adapter = ((AppListAdapter.ActionCallback) obj).adapter;
                adapter.clearEnabled = true;
                AppListAdapter.clearSelection(adapter);
                break;
            }
        }
    }
}
