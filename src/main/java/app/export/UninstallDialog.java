/*
 * Full-screen dialog that uninstalls, one at a time, the apps in appList from currentIndex down to
 * 0 whose category is 1, skipping the package share.apps.mz. While checkPending is true the button
 * calls uninstallNext, which launches the system uninstall screen for the next matching app.
 * uninstallLauncher receives the result, removes an uninstalled app from appList, counts it and
 * calls uninstallNext again, so the run goes on until currentIndex is negative. A banner ad
 * follows the fragment lifecycle, and an interstitial is loaded up front and shown, if ready, when
 * the dialog is dismissed.
 */
package app.export;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import share.apps.mz.MainActivity;
import share.apps.mz.R;

public class UninstallDialog extends DialogFragment {
    /**
     * Read by the uninstall button's ClickHandler: true starts the run, false makes the button
     * call e0(false, false).
     */
    public boolean checkPending = true;
    /**
     * Only shown in the info text; the run itself is bounded by currentIndex.
     */
    public int totalCount;
    /**
     * Counts RESULT_OK results from the uninstall screen.
     */
    public int uninstalledCount = 0;
    /**
     * Next index uninstallNext examines; it must be below appList.size() or negative when the run
     * starts, and it only decreases.
     */
    public int currentIndex;
    /**
     * Index of the app whose uninstall screen is open, so the result removes the right entry.
     */
    public int pendingIndex;
    public Button uninstallButton;
    public TextView infoText;
    public InterstitialAd interstitialAd;
    public ArrayList<AppItem> appList;
    public AdView adView;
    public DialogInterface.OnDismissListener dismissListener;
    public static final int REQUEST_MODE = 0;

    public UninstallDialog() {}

    /**
     * EXTRA_RETURN_RESULT makes the uninstall screen report RESULT_OK on success; a cancel or a
     * failure leaves the list unchanged.
     */
    public final ActivityResultLauncher<Intent> uninstallLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Remove the uninstalled app from the list
            appList.remove(pendingIndex);
            uninstalledCount++;
        }
        pendingIndex--;
        // currentIndex was already decremented when the screen was launched, so this moves on to
        // the next lower entry.
        uninstallNext(); // Continue to the next uninstall
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(REQUEST_MODE, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.custom_instll, container, false);
        MaterialToolbar toolbar = view.findViewById(R.id.instll_toolbar);
        toolbar.setNavigationOnClickListener(new ClickHandler(this, 0));

        adView = view.findViewById(R.id.adView);
        uninstallButton = view.findViewById(R.id.on);
        infoText = view.findViewById(R.id.text_instll);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity.enableAdAfterDelay();
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        adView.loadAd(request);

        // Load interstitial ad
        loadAd();

        // Joins app26, the count and app27 with no separators; with totalCount 4 the text is
        // app26, then "4", then app27.
        infoText.setText(getString(R.string.app26) + String.valueOf(totalCount) + getString(R.string.app27));
        uninstallButton.setOnClickListener(new ClickHandler(this, 1));
    }

    @Override
    public void d0() {
        e0(false, false);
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
    public void onResume() {
        super.onResume();
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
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

    /**
     * On failure clears the field and requests again at once; on success installs
     * InstallAdCallback so a failed show triggers a new load.
     */
    public void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder); InterstitialAd.load(l(), "YOUR_AD_UNIT_ID", request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    interstitialAd = null;
                    loadAd();
                }
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    interstitialAd.setFullScreenContentCallback(new InstallAdCallback(UninstallDialog.this));
                }
            });
    }

    /**
     * Each call launches at most one uninstall screen and returns; the result callback drives the
     * next step. Non-matching entries are skipped by recursion, one stack frame each. Example:
     * categories [1, 0, 1] with currentIndex 2 launch for index 2, then after that result skip
     * index 1 and launch for index 0.
     */
    public final void uninstallNext() {
        if (currentIndex >= 0) {
            int category = appList.get(currentIndex).category;

            // share.apps.mz is never offered for uninstall, even in category 1.
            if (category == 1 && !appList.get(currentIndex).packageName.equals("share.apps.mz")) {
                pendingIndex = currentIndex;
                Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:".concat(appList.get(pendingIndex).packageName)));
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                uninstallLauncher.launch(intent, null);
                // Decremented after the launch, so the next call starts at the next lower index.
                currentIndex--;
            } else {
                currentIndex--;
                uninstallNext();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The interstitial is shown on dismissal, only if one has loaded.
        if (interstitialAd != null) {
            interstitialAd.show(i());
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
