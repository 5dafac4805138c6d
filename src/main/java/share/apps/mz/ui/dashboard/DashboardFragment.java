/*
 * Builds the dashboard screen: a list of AppItem entries from the shared DashboardViewModel, shown
 * in a RecyclerView under a toolbar. onCreateView checks that the two required views exist, then
 * sets up the list, the view model subscription and the toolbar menu. createLayoutManager reads
 * the static AppSettings.viewList flag to pick a grid or a linear layout, and it also installs a
 * fresh adapter. The observer and createLayoutManager both rebuild the adapter from the current
 * items field, so the list and the layout mode can change independently. onDestroyView resets
 * per-item state and ends any open action mode.
 */
package share.apps.mz.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import app.render.DensityUtils;

import app.export.AppItem;
import app.export.AppListAdapter;
import app.export.AppSearchDialog;

import share.apps.mz.MainActivity;
import share.apps.mz.R;
import share.apps.mz.SettingActivity;

import settings.AppSettings;

import databinding.FragmentBinding;

import viewmodel.DashboardViewModel;

import androidx.viewbinding.ViewBindings;

public class DashboardFragment extends Fragment {

    public FragmentBinding binding;

    public SharedPreferences prefs;
    /**
     * Starts empty, so createLayoutManager and onDestroyView have a list before any data arrives;
     * later it holds the list object the observer last received.
     */
    public ArrayList<AppItem> items = new ArrayList<>();
    public Fragment parent;
    public AppListAdapter adapter;
    public MaterialToolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Set from q() first and from i().getSupportFragmentManager() later in onCreateView, so the
     * first adapter gets the q() value and later adapters get the second one.
     */
    public FragmentManager fragmentManager;

    /**
     * Each non-null delivery replaces items and installs a new adapter, leaving the current layout
     * manager in place; a null delivery keeps the previous list on screen.
     */
    public Observer<ArrayList<AppItem>> itemsObserver = new Observer<ArrayList<AppItem>>() {
        @Override
        public void onChanged(ArrayList<AppItem> appItems) {
            if (appItems != null) {
                items = appItems;
                adapter = new AppListAdapter(false, new View(i()),fragmentManager, items, toolbar, null, parent);
                recyclerView.setAdapter(adapter);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prefs = i().getSharedPreferences("f", Context.MODE_PRIVATE);
        // filterMode is a static setting shared across screens, so the value from the screen whose
        // view was created last is the one in effect; HomeFragment sets 1.
        AppSettings.filterMode = 2;
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // id of the first required view that turns out to be missing
        int missingId = R.id.recyclerview;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
        // Each check moves missingId to the next view, so the exception at the end names the first
        // required view that was absent.
        if (listView != null) {
            missingId = R.id.topAppBar;
            MaterialToolbar appBar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.topAppBar);
            if (appBar != null) {
                binding = new FragmentBinding((CoordinatorLayout) view, listView, appBar, 0);
                View root = binding.getRoot();

                fragmentManager = q();
                parent = getParentFragment();

                recyclerView = binding.recyclerView;
                recyclerView.setHasFixedSize(true);
                // This call sets adapter as a side effect, and toolbar is still unset here, so
                // this first adapter gets no toolbar until the observer or a view toggle builds a
                // new one.
                LinearLayoutManager layoutmanager = createLayoutManager();
                recyclerView.setLayoutManager(layoutmanager);

                // The view's lifecycle owner ends the subscription when this view is destroyed.
                DashboardViewModel viewModel = new ViewModelProvider(i()).get(DashboardViewModel.class);
                viewModel.appsData.observe(getViewLifecycleOwner(), itemsObserver);

                toolbar = binding.topAppBar;
                AppSearchDialog searchDialog = new AppSearchDialog();
                // Overwrites the q() value read above; adapters built after this point use this
                // manager.
                fragmentManager = i().getSupportFragmentManager();
                MenuItem viewItem = toolbar.getMenu().findItem(R.id.view);
                // The icon shows the mode the button switches to: grid mode shows the list icon,
                // and list mode shows the grid icon.
                if (!AppSettings.viewList) {
                    viewItem.setIcon(R.drawable.ic_outline_view_list_24);
                } else {
                    viewItem.setIcon(R.drawable.ic_baseline_grid_view_24);
                }

                toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Search opens only while MainActivity.canShowAd is true and then clears
                        // it, so further search clicks do nothing until the flag is true again.
                        // appList is set on each click so the reused dialog sees the current
                        // items.
                        if (item.getItemId() == R.id.search && MainActivity.canShowAd) {
                            FragmentManager fm = q();
                            searchDialog.appList = items;
                            searchDialog.show(fm, "");
                            MainActivity.canShowAd = false;
                        }
                        if (item.getItemId() == R.id.view) {
                            if (AppSettings.viewList) {
                                viewItem.setIcon(R.drawable.ic_outline_view_list_24);
                                AppSettings.viewList = false;
                            } else {
                                viewItem.setIcon(R.drawable.ic_baseline_grid_view_24);
                                AppSettings.viewList = true;
                            }

                            // Persisted under "view_list" in the "f" preferences so the chosen
                            // mode can be restored later; apply writes asynchronously.
                            prefs.edit().putBoolean("view_list", AppSettings.viewList).apply();
                            // A new layout manager is needed because the grid and linear types
                            // differ; createLayoutManager also replaces the adapter.
                            recyclerView.setLayoutManager(createLayoutManager());
                        }
                        if (item.getItemId() == R.id.group_item) {
                            MainActivity.dialog.show();
                        }
                        if (item.getItemId() == R.id.group_item1) {
                            Intent settingsIntent = new Intent(i(), SettingActivity.class);
                            startActivity(settingsIntent);
                        }
                        if (item.getItemId() == R.id.group_item2) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app11) + "    \nhttps://play.google.com/store/apps/details?id=share.apps.mz");

                            Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.app_name));
                            startActivity(shareIntent);
                        }
                        // Every item, including unknown ids, is reported as handled.
                        return true;
                    }
                });
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Gives a readable name, such as the recyclerview id's resource name, instead of a bare
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // items refers to the list object delivered by the view model, not a copy, so changing
        // category from 1 to 0 alters that shared list; other values are left alone.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).category == 1) {
                items.get(i).category = 0;
            }
        }
        // Assumes onCreateView completed, since adapter is only set there. Finishing the mode
        // closes the contextual bar, and clearing the callback drops it from the adapter.
        if (adapter.actionMode != null) {
            adapter.actionMode.finish();
            adapter.actionCallback = null;
        }

        binding = null;
    }

    /**
     * Grid mode (viewList false) uses a span count from DensityUtils.calculateSpanCount(100, ...);
     * list mode uses one column. Both branches also build and install a new adapter over items, so
     * calling this resets any adapter state such as a selection.
     */
    public final LinearLayoutManager createLayoutManager() {
        LinearLayoutManager layoutmanager;
        if (!AppSettings.viewList) {
            layoutmanager = new GridLayoutManager(i(), DensityUtils.calculateSpanCount(100, i()));
            adapter = new AppListAdapter(false, new View(i()), fragmentManager, items, toolbar, null, parent);
            recyclerView.setAdapter(adapter);
        } else {
            layoutmanager = new LinearLayoutManager(i());
            adapter = new AppListAdapter(false, new View(i()), fragmentManager, items, toolbar, null, parent);
            recyclerView.setAdapter(adapter);
        }
        return layoutmanager;
    }
}
