/*
 * Builds the home screen: a list of AppItem entries from the shared AppListViewModel, shown in a
 * RecyclerView under a toolbar, with the same menu actions as the dashboard. onCreateView first
 * checks that the required views exist, then takes the fragment manager, sets the layout through
 * createLayoutManager, subscribes to the view model and wires the toolbar. Each new list from the
 * observer or each layout toggle installs a fresh adapter over the current items. It sets
 * filterMode to 1 and looks up the parent fragment each time an adapter is built instead of
 * storing it.
 */
package share.apps.mz.ui.home;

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
import app.export.AppListViewModel;
import app.export.AppSearchDialog;

import share.apps.mz.MainActivity;
import share.apps.mz.R;
import share.apps.mz.SettingActivity;

import settings.AppSettings;

import databinding.FragmentBinding;

import androidx.viewbinding.ViewBindings;

public class HomeFragment extends Fragment {

    public FragmentBinding binding;

    public SharedPreferences prefs;
    public AppListAdapter adapter;
    public MaterialToolbar toolbar;
    /**
     * Starts empty so the first adapter and onDestroyView work before data arrives; then replaced
     * by reference with each list the observer delivers.
     */
    public ArrayList<AppItem> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public FragmentManager fragmentManager;

    /**
     * Only non-null lists replace items; each one gets a new adapter while the layout manager
     * stays as it is.
     */
    public Observer<ArrayList<AppItem>> itemsObserver = new Observer<ArrayList<AppItem>>() {
        @Override
        public void onChanged(ArrayList<AppItem> appItems) {
            if (appItems != null) {
                items = appItems;
                adapter = new AppListAdapter(false, new View(i()), fragmentManager, items, toolbar, null, getParentFragment());
                recyclerView.setAdapter(adapter);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Static and shared with the dashboard, which sets 2; the screen whose view was created
        // last decides the value.
        AppSettings.filterMode = 1;
        prefs = i().getSharedPreferences("f", Context.MODE_PRIVATE);

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // id of the first required view that turns out to be missing
        int missingId = R.id.recyclerview;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
        // missingId is advanced before each lookup so the thrown message names the first required
        // view not found.
        if (listView != null) {
            missingId = R.id.topAppBar;
            MaterialToolbar appBar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.topAppBar);
            if (appBar != null) {
                binding = new FragmentBinding((CoordinatorLayout) view, listView, appBar, 1);
                View root = binding.getRoot();

                // Read before createLayoutManager runs so the very first adapter already has the
                // manager; the search dialog uses q() instead.
                fragmentManager = i().getSupportFragmentManager();

                recyclerView = binding.recyclerView;
                recyclerView.setHasFixedSize(true);
                // Also sets adapter; toolbar is still null at this point, so this first adapter
                // has no toolbar until one is rebuilt.
                LinearLayoutManager layoutmanager = createLayoutManager();
                recyclerView.setLayoutManager(layoutmanager);

                AppListViewModel viewModel = new ViewModelProvider(i()).get(AppListViewModel.class);
                // The subscription follows the lifecycle of this fragment's view.
                viewModel.appsData.observe(getViewLifecycleOwner(), itemsObserver);

                toolbar = binding.topAppBar;
                AppSearchDialog searchDialog =  new AppSearchDialog();
                MenuItem viewItem = toolbar.getMenu().findItem(R.id.view);
                // In grid mode the list icon is shown and in list mode the grid icon, so the icon
                // always offers the other mode.
                if (!AppSettings.viewList) {
                    viewItem.setIcon(R.drawable.ic_outline_view_list_24);
                } else {
                    viewItem.setIcon(R.drawable.ic_baseline_grid_view_24);
                }

                toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // MainActivity.canShowAd gates the search and is cleared on use, so
                        // repeated clicks do nothing until it is true again. The dialog is reused,
                        // and it receives the current items at click time.
                        if (item.getItemId() == R.id.search && MainActivity.canShowAd) {
                            FragmentManager fm = q();
                            searchDialog.appList = items;
                            searchDialog.show(fm, "");
                            MainActivity.canShowAd = false;
                        }
                        // Flips the static viewList flag, stores it under "view_list", then swaps
                        // in a matching layout manager, which also rebuilds the adapter.
                        if (item.getItemId() == R.id.view) {
                            if (AppSettings.viewList) {
                                viewItem.setIcon(R.drawable.ic_outline_view_list_24);
                                AppSettings.viewList = false;
                            } else {
                                viewItem.setIcon(R.drawable.ic_baseline_grid_view_24);
                                AppSettings.viewList = true;
                            }

                            prefs.edit().putBoolean("view_list", AppSettings.viewList).apply();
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
                        // Returning true for every id marks all clicks as handled here.
                        return true;
                    }
                });

                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because items is the delivered list object itself, turning category 1 into 0 changes the
        // data the view model handed out; other category values stay.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).category == 1) {
                items.get(i).category = 0;
            }
        }
        // Depends on adapter having been set in onCreateView. An open action mode is finished and
        // its callback dropped from the adapter before the view goes away.
        if (adapter.actionMode != null) {
            adapter.actionMode.finish();
            adapter.actionCallback = null;
        }

        // Released so nothing keeps the destroyed view hierarchy alive through this fragment.
        binding = null;
    }

    /**
     * viewList false gives a grid with DensityUtils.calculateSpanCount(100, ...) columns, and true
     * gives a single-column list. Either way a new adapter over items is installed, which discards
     * the previous adapter's state.
     */
    public final LinearLayoutManager createLayoutManager() {
        LinearLayoutManager layoutmanager;
        if (!AppSettings.viewList) {
            layoutmanager = new GridLayoutManager(i(), DensityUtils.calculateSpanCount(100, i()));
            adapter = new AppListAdapter(false, new View(i()), fragmentManager, items, toolbar, null, getParentFragment());
            recyclerView.setAdapter(adapter);
        } else {
            layoutmanager = new LinearLayoutManager(i());
            adapter = new AppListAdapter(false, new View(i()), fragmentManager, items, toolbar, null, getParentFragment());
            recyclerView.setAdapter(adapter);
        }
        return layoutmanager;
    }
}
