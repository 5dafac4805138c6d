/*
 * Full-screen dialog that searches appList by app label and shows the matches in a list or a grid.
 * Typed text goes to AppSearchQueryListener, which filters on a worker thread through
 * SearchFilterTask and installs a new AppListAdapter on the main thread. adapterManager is
 * captured in onViewCreated so those adapters can be built. Dismissal finishes any open action
 * mode of the current adapter and detaches it from the RecyclerView.
 */
package app.export;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;

import app.render.DensityUtils;

import settings.AppSettings;

import share.apps.mz.MainActivity;
import share.apps.mz.R;

public class AppSearchDialog extends DialogFragment {
    public MaterialToolbar toolbar;
    public SearchView searchView;
    public RecyclerView recyclerView;
    public AdView adView;
    /**
     * offLayout is made visible when the view is created; SearchFilterTask hides it and
     * searchLayout, and shows emptyLayout only when nothing matches.
     */
    public LinearLayout offLayout, searchLayout, emptyLayout;
    public FragmentManager adapterManager;
    /**
     * Replaced by a new adapter on every filtered query; null until the first one.
     */
    public AppListAdapter appAdapter;
    /**
     * Read on a worker thread by SearchFilterTask, so it should not change while a search runs.
     */
    public ArrayList<AppItem> appList = new ArrayList<>();
    public static final int REQUEST_MODE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(REQUEST_MODE, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.custom_s_dialog, container, false);

        toolbar = view.findViewById(R.id.topAppBar);
        searchView = view.findViewById(R.id.searchview1);
        recyclerView = view.findViewById(R.id.recyclerview);
        adView = view.findViewById(R.id.adView);
        offLayout = view.findViewById(R.id.off);
        searchLayout = view.findViewById(R.id.search);
        emptyLayout = view.findViewById(R.id.nullse);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity.enableAdAfterDelay();
        // Kept for SearchFilterTask, which passes it to each new AppListAdapter.
        adapterManager = q();

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        adView.loadAd(request);

        // An empty list has nothing to search, so d0 runs at once.
        if (appList.size() <= 0) {
            d0();
        }
        offLayout.setVisibility(View.VISIBLE);
        toolbar.setNavigationOnClickListener(new ClickHandler(this));

        // Content changes never resize the RecyclerView itself, which lets it skip relayout of
        // itself on adapter updates.
        recyclerView.setHasFixedSize(true);
        // AppSettings.viewList picks a single-column list; otherwise a grid whose span count
        // comes from DensityUtils.
        if (AppSettings.viewList) {
            recyclerView.setLayoutManager(new LinearLayoutManager(i()));
        } else {
            // The span count comes from DensityUtils with 100 and the context.
            recyclerView.setLayoutManager(new GridLayoutManager(i(), DensityUtils.calculateSpanCount(100, i())));
        }

        // Setup SearchView
        searchView.setOnQueryTextListener(new AppSearchQueryListener(this));
        // Tapping the search view runs d0, which calls e0(false, false) and clears the query.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d0();
            }
        });
    }

    @Override
    public void d0() {
        e0(false, false);
        // Passing false only sets the text without submitting; the empty text is ignored by
        // AppSearchQueryListener, so no filtering starts.
        searchView.setQuery("",false);
        
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -1); // Set to full screen
            dialog.getWindow().setWindowAnimations(R.style.Animation_MaterialComponents_BottomSheetDialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Finishes the adapter's contextual action mode so it does not outlive the dialog, then
        // detaches the adapter.
        if (appAdapter != null) {
            if (appAdapter.actionMode != null) {
                appAdapter.actionMode.finish();
            }
            recyclerView.setAdapter(null);
        }
    }
}
