/*
 * Binds installed-app items to list or grid rows and runs a multi-selection mode over them. Each
 * item's category field is its selection mark (0 unselected, anything else selected), which
 * binding turns into a background and a check icon. A plain tap opens the shared AppInfoDialog for
 * one item. A long tap starts an ActionMode whose title counts selected items and whose menu hands
 * the list to an uninstall, save or share dialog. clearSelection resets marks only while
 * clearEnabled is true, so a batch dialog keeps the selection until its DismissListener re-enables
 * and clears it.
 */
package app.export;

import android.content.Context;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.util.ArrayList;

import app.render.FileDetails;

import share.apps.mz.MainActivity;
import share.apps.mz.R;
import settings.AppSettings;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FragmentManager fragmentManager;
    public final View rootView;
    /**
     * selectionMode is 0 for plain taps and 1 while selecting. selectedCount is the number of
     * items marked with category 1 and is shown as the mode title. selectedPosition is the last
     * tapped row, which DismissListener later removes.
     */
    public int selectedPosition, selectionMode = 0, selectedCount;
    public ActionMode actionMode;
    public MaterialToolbar toolbar;
    /**
     * When true the action mode starts on toolbar, otherwise on MainActivity.instance.
     */
    public boolean toolbarMode;
    public ArrayList<AppItem> items;

    public AppInfoDialog detailFragment;
    public ActionMode.Callback actionCallback = new ActionCallback();

    public UninstallDialog uninstallDialog;
    public SaveDialogFragment saveDialog;
    public ShareDialogFragment shareDialog;
    /**
     * While false, clearSelection does nothing, so finishing the action mode leaves marks in place
     * for an open batch dialog.
     */
    public boolean clearEnabled = true;

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public static final int NO_SELECTION = 0;
        // Enclosing adapter, read by DismissListener
        final AppListAdapter adapter = AppListAdapter.this;
        public final TextView nameView, packageView, versionView;
        public final ImageView iconView, checkView;
        public final LinearLayout clickArea;

        public AppViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            packageView = itemView.findViewById(R.id.packag_e);
            versionView = itemView.findViewById(R.id.version);
            iconView = itemView.findViewById(R.id.image);
            clickArea = itemView.findViewById(R.id.onClick);
            checkView = itemView.findViewById(R.id.img_box);
            clickArea.setOnClickListener(this);
            clickArea.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {

            selectedPosition = getAdapterPosition();
            if (selectionMode == 0) {

                if (MainActivity.canShowAd) {
                    // One AppInfoDialog instance serves every row. Its appItem is replaced before
                    // each show, and the new listener ties the dismissal back to this row's
                    // adapter.
                    detailFragment.appItem = items.get(getAdapterPosition());
                    detailFragment.show(fragmentManager, "");
                    detailFragment.dismissListener = new DismissListener(this);
                    // Cleared so further taps open no second dialog until canShowAd is set
                    // true again.
                    MainActivity.canShowAd = false;
                }

            } else {

                // A tap in selection mode toggles the mark. For example, with selectedCount 1,
                // unmarking the only marked item drops the count to 0 and finishes the mode, whose
                // onDestroyActionMode calls clearSelection.
                if (items.get(selectedPosition).category == 0) {

                    items.get(selectedPosition).category = 1;
                    AppListAdapter.this.notifyItemChanged(selectedPosition);
                    selectedCount++;
                    actionMode.setTitle(String.valueOf(selectedCount));

                } else {

                    items.get(selectedPosition).category = 0;
                    AppListAdapter.this.notifyItemChanged(selectedPosition);
                    selectedCount--;
                    actionMode.setTitle(String.valueOf(selectedCount));
                    if (selectedCount == 0) {
                        actionMode.finish();
                    }
                }
            }

        }

        @Override
        public boolean onLongClick(View v) {

            selectedPosition = getAdapterPosition();
            // Only the first long tap switches modes. startActionMode calls onCreateActionMode,
            // which stores the mode in actionMode before the toggle below calls setTitle on it.
            if (selectionMode == 0) {
                selectionMode = 1;

                if (toolbarMode) {
                    toolbar.startActionMode(actionCallback);
                } else {
                    MainActivity.instance.startActionMode(actionCallback);
                }
            }

            if (items.get(selectedPosition).category == 0) {

                items.get(selectedPosition).category = 1;
                AppListAdapter.this.notifyItemChanged(selectedPosition);
                selectedCount++;
                actionMode.setTitle(String.valueOf(selectedCount));

            } else {

                items.get(selectedPosition).category = 0;
                AppListAdapter.this.notifyItemChanged(selectedPosition);
                selectedCount--;
                actionMode.setTitle(String.valueOf(selectedCount));
                if (selectedCount == 0) {
                    actionMode.finish();
                }
            }

            return true;
        }
    }

    /**
     * The actionMode argument is not kept; the field stays null until onCreateActionMode runs.
     */
    public AppListAdapter(Boolean toolbarMode, View view, FragmentManager fragmentManager, ArrayList<AppItem> items, MaterialToolbar toolbar, ActionMode actionMode, Fragment activity1) {
        this.toolbarMode = toolbarMode;
        this.items = items;
        rootView = view;
        this.fragmentManager = fragmentManager;
        this.toolbar = toolbar;
        this.actionMode = null;
        detailFragment = new AppInfoDialog();

        Context context = view.getContext();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        String text = context.getString(R.string.app_name);
        dialogBuilder.P.mTitle = text;
        dialogBuilder.create();

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        AppItem app = items.get(position);
        // Label and icon are loaded from the PackageManager on every bind.
        String name = app.applicationInfo.loadLabel(rootView.getContext().getPackageManager()).toString();
        appViewHolder.nameView.setText(name);
        appViewHolder.packageView.setText(app.packageName);
        appViewHolder.versionView.setText(app.versionName);
        File f = new File(app.applicationInfo.publicSourceDir);
        appViewHolder.versionView.setText(FileDetails.describe(f));
        appViewHolder.iconView.setImageDrawable(app.applicationInfo.loadIcon(rootView.getContext().getPackageManager()));

        // Category 0 draws the plain background and hides the check icon, while any other value
        // shows it. Both branches set both views, so recycled views from selected rows are reset.
        switch (app.category) {
            case 0:
                appViewHolder.clickArea.setBackgroundResource(R.drawable.bbbb1);
                appViewHolder.checkView.setVisibility(View.GONE);
                break;
            default:
                appViewHolder.clickArea.setBackgroundResource(R.drawable.bbbb11);
                appViewHolder.checkView.setVisibility(View.VISIBLE);
        }

    }

    class ActionCallback implements ActionMode.Callback {
        // Enclosing adapter, read by DismissListener
        final AppListAdapter adapter = AppListAdapter.this;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Stored so the view holders can retitle and finish the mode. The placeholder title is
            // replaced by the count on the first toggle.
            actionMode = mode;
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.top_app_bar1, menu);
            mode.setTitle("Select option here");
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu was left unchanged.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.view:

                    // clearEnabled is turned off before mode.finish(), so the clearSelection in
                    // onDestroyActionMode keeps the marks and selectedCount the dialog relies on.
                    // The dialog gets the whole list, a start index at its last element and the
                    // selected count. Its type 0 DismissListener clears the selection later.
                    if (MainActivity.canShowAd) {
                        clearEnabled = false;
                        uninstallDialog = new UninstallDialog();
                        uninstallDialog.dismissListener = new DismissListener(this, 0);
                        uninstallDialog.show(fragmentManager, "");
                        uninstallDialog.appList = items;
                        uninstallDialog.currentIndex = items.size() - 1;
                        uninstallDialog.totalCount = selectedCount;
                        mode.finish();
                        MainActivity.canShowAd = false;
                    }

                    // When canShowAd is false nothing opens, yet the click still counts as
                    // handled and the mode stays open.
                    return true;
                // Same order as the uninstall case, using SaveDialogFragment and listener type 1.
                case R.id.view1:

                    if (MainActivity.canShowAd) {
                        clearEnabled = false;
                        saveDialog = new SaveDialogFragment();
                        saveDialog.dismissListener = new DismissListener(this, 1);
                        saveDialog.show(fragmentManager, "");
                        saveDialog.appItems = items;
                        saveDialog.currentIndex = items.size() - 1;
                        saveDialog.appCount = selectedCount;
                        mode.finish();
                        MainActivity.canShowAd = false;
                    }

                    return true;
                // Same order again, using ShareDialogFragment and listener type 2.
                case R.id.view2:

                    if (MainActivity.canShowAd) {
                        clearEnabled = false;
                        shareDialog = new ShareDialogFragment();
                        shareDialog.dismissListener = new DismissListener(this, 2);
                        shareDialog.show(fragmentManager, "");
                        shareDialog.appItems = items;
                        shareDialog.currentIndex = items.size() - 1;
                        shareDialog.appCount = selectedCount;
                        mode.finish();
                        MainActivity.canShowAd = false;
                    }
                    return true;

                // Unknown menu items are reported as unhandled.
                default:
                    return false;
            }

        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs on every finish, including the one after a batch dialog opens, when
            // clearEnabled being false turns this call into a no-op.
            clearSelection(AppListAdapter.this);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // AppSettings.viewList picks the list layout, otherwise the grid layout is used.
        // AppViewHolder looks up the same view ids in either one.
        if (AppSettings.viewList) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_app, parent, false);
            return new AppViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_grid_app, parent, false);
            return new AppViewHolder(view);
        }

    }

    /**
     * Unmarks every item, redraws all rows and returns the mode state to idle. When clearEnabled
     * is false the whole call is skipped, including the resets of selectedCount and actionMode.
     */
    public static void clearSelection(AppListAdapter adapter) {
        if (adapter.clearEnabled) {
            for (int i = 0; i < adapter.items.size(); i++) {
                if (adapter.items.get(i).category == 1) {
                    adapter.items.get(i).category = 0;
                }
            }
            adapter.notifyDataSetChanged();
            adapter.selectionMode = 0;
            adapter.selectedCount = 0;
            adapter.actionMode = null;
        }

    }

}
