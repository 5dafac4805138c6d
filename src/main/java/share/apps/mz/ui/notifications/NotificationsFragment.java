/*
 * Shows a list of AppItem entries in a RecyclerView with a toolbar whose menu opens a search
 * dialog, switches between list and grid layout, and opens a dialog, the settings screen or a
 * share chooser. Views are bound by id at creation, and a missing one ends in an exception. The
 * list is filled by observing appsData on NotificationsViewModel; each delivery replaces items and
 * installs a new adapter. Switching layout saves the choice under "view_list" in prefs "f" and
 * also rebuilds the adapter. On view destruction, items in category 1 are reset to 0 and any open
 * action mode is finished.
 */
package share.apps.mz.ui.notifications;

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

import share.apps.mz.MainActivity;
import share.apps.mz.R;
import share.apps.mz.SettingActivity;

import databinding.FragmentBinding;

import app.export.AppListAdapter;
import app.export.AppItem;
import app.export.AppSearchDialog;

import settings.AppSettings;

import androidx.viewbinding.ViewBindings;

import viewmodel.NotificationsViewModel;

public class NotificationsFragment extends Fragment {
    public MaterialToolbar toolbar;
    public FragmentBinding binding;
    public RecyclerView recyclerView;
    public AppListAdapter adapter;
    public ArrayList<AppItem> items = new ArrayList<>();
    public FragmentManager fragmentManager;
    public Fragment parentFragment;
    public SharedPreferences prefs;

    /**
     * If either view is missing, control reaches the throw at the end, with missingId naming the
     * first one not found.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Filter mode is reset to 0 (all apps) every time the view is created.
        prefs = i().getSharedPreferences("f", Context.MODE_PRIVATE);
        AppSettings.filterMode = 0;
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Id of the view that is looked up next, reported if it is missing
        int missingId = R.id.recyclerview;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
        if (list != null) {
            missingId = R.id.topAppBar;
            MaterialToolbar appBar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.topAppBar);
            if (appBar != null) {
                binding = new FragmentBinding((CoordinatorLayout) view, list, appBar, 2);
                CoordinatorLayout root = binding.getRoot();
                fragmentManager = i().getSupportFragmentManager();
                parentFragment = getParentFragment();

                recyclerView = binding.recyclerView;
                // Tells RecyclerView that content changes do not change its own size.
                recyclerView.setHasFixedSize(true);
                // Must run after recyclerView is assigned, because createLayoutManager also sets a
                // new adapter on it; items is still empty here, so the list shows nothing until
                // the observer delivers data.
                recyclerView.setLayoutManager(createLayoutManager());

                NotificationsViewModel viewModel = new ViewModelProvider(i()).get(NotificationsViewModel.class);
                // Registered against the view's lifecycle owner, so updates stop with this view
                // and each recreated view registers again.
                viewModel.appsData.observe(getViewLifecycleOwner(), observer);

                toolbar = binding.topAppBar;
                AppSearchDialog sd = new AppSearchDialog();
                MenuItem viewItem = toolbar.getMenu().findItem(R.id.view);
                // The icon shows the mode a tap switches to: the grid icon while in list mode, the
                // list icon while in grid mode.
                viewItem.setIcon(AppSettings.viewList ? R.drawable.ic_baseline_grid_view_24:R.drawable.ic_outline_view_list_24);
                // Replaces the manager stored at creation; adapters built after this point get
                // this one, while the adapter set by createLayoutManager above got the earlier
                // one.
                fragmentManager = q();
                toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Search opens only while MainActivity.canShowAd is true. Clearing it
                        // here makes later taps do nothing until it is set true again.
                        if (item.getItemId()==R.id.search && MainActivity.canShowAd) {
                            FragmentManager fm = NotificationsFragment.this.q();
                            // The dialog gets the current items reference; since the observer
                            // swaps in new lists, a dialog opened earlier keeps the older one.
                            sd.appList = items;
                            sd.show(fm,"");
                            MainActivity.canShowAd=false;
                        }

                        // Example: with viewList true, a tap sets the list icon, stores false and
                        // attaches a grid manager with a new adapter; a second tap goes back.
                        if (item.getItemId()==R.id.view) {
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

                        if (item.getItemId()==R.id.group_item) {
                            // Uses the static dialog held by MainActivity, which must already
                            // exist when this is tapped.
                            MainActivity.dialog.show();
                        }

                        if (item.getItemId()==R.id.group_item1) {
                            startActivity(new Intent(i(), SettingActivity.class));
                        }

                        if (item.getItemId()==R.id.group_item2) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            // The shared text is a string resource, some spaces, a line break and
                            // the store listing link.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app11)+"    \n" + "https://play.google.com/store/apps/details?id=share.apps.mz");
                            NotificationsFragment.this.startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
                        }

                        // Returning true marks every menu click as handled, including ids with no
                        // branch above.
                        return true;
                    }
                });

                return root;
            }
        }
        // The full resource name makes the exception message point to the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null delivery is ignored and keeps the previous list; a non-null one becomes items and
     * gets a new adapter built with the same arguments that createLayoutManager uses.
     */
    public Observer<ArrayList<AppItem>> observer = new Observer<ArrayList<AppItem>>() {
        @Override
        public void onChanged(ArrayList<AppItem> list) {
            if (list != null) {
                items = list;
                adapter = new AppListAdapter(false, new View(i()), fragmentManager, items,toolbar,null,parentFragment);
                recyclerView.setAdapter(adapter);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only category 1 becomes 0 and other values stay; items is the list the view model last
        // delivered, so the reset is seen by the next observer.
        for (int i=0; i<items.size(); i++) {
            if (items.get(i).category == 1) {
                items.get(i).category = 0;
            }
        }

        // Finishing the action mode closes any contextual bar opened from the list before the view
        // goes away.
        if (adapter.actionMode != null) {
            adapter.actionMode.finish();
            adapter.actionCallback = null;
        }
        binding = null;
    }

    /**
     * Returns a linear manager when viewList is true, else a grid whose span count comes from
     * DensityUtils.calculateSpanCount(100, i()). Either way it first sets a new adapter over the
     * current items, so recyclerView must already be assigned; the caller attaches the returned
     * manager.
     */
    public final LinearLayoutManager createLayoutManager() {
        LinearLayoutManager mLayoutManager;

        if (AppSettings.viewList) {
            mLayoutManager = new LinearLayoutManager(i());
            adapter = new AppListAdapter(false, new View(i()), fragmentManager, items,toolbar,null,parentFragment);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new AppListAdapter(false, new View(i()), fragmentManager, items,toolbar,null,parentFragment);
            recyclerView.setAdapter(adapter);
            mLayoutManager = new GridLayoutManager(i(), DensityUtils.calculateSpanCount(100, i()));
        }

        return mLayoutManager;
    }
}
