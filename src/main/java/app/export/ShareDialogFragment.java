/*
 * Full-screen dialog that shares the APKs of the items marked with category 1 through a single
 * system chooser. The share button calls shareNext, which walks appItems downward from
 * currentIndex and turns each marked item's APK path into a FileProvider content URI in uriList.
 * Once the index is below 0, it sends all collected URIs in one ACTION_SEND_MULTIPLE intent. A
 * banner and an interstitial load with the view, and the interstitial is shown on dismiss.
 */
package app.export;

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

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.util.ArrayList;

import results.ShareResultCallback;
import share.apps.mz.MainActivity;
import share.apps.mz.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;

public class ShareDialogFragment extends DialogFragment {

    public TextView statusText;
    public ArrayList<AppItem> appItems;
    public int appCount;
    public Button shareButton;

    public int currentIndex;
    public int pendingIndex;
    /**
     * DialogClickListener2 calls shareNext while this is true and closes the dialog through e0
     * otherwise.
     */
    public boolean canContinue = true;
    public InterstitialAd interstitialAd;
    public AdView adView;

    public Uri shareUri;
    public int sharedCount = 0;
    /**
     * Created in the constructor and only appended to by shareNext.
     */
    public ArrayList<Uri> uriList;

    public DialogInterface.OnDismissListener dismissListener;

    public ShareDialogFragment() {
        uriList = new ArrayList<>();
        // Registered during construction, before the fragment is created, as androidx requires.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ShareResultCallback(this));
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.AppTheme_FullScreenDialog);
    }



    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);

        View rootView = layoutInflater.inflate(R.layout.custom_share,
                viewGroup, false);

        this.shareButton = rootView.findViewById(R.id.on);
        MaterialToolbar toolbar = rootView.findViewById(R.id.share_toolbar);
        // Kind 0 makes the toolbar navigation icon close the dialog through e0(false, false).
        toolbar.setNavigationOnClickListener(new DialogClickListener2(this, 0));
        adView = rootView.findViewById(R.id.adView);

        statusText = rootView.findViewById(R.id.text_instll);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -1);
            getDialog().getWindow().setWindowAnimations(R.style.Animation_MaterialComponents_BottomSheetDialog);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity.enableAdAfterDelay();
        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(builder));

        loadInterstitial();
        // The opening status text combines two string resources with the number of apps.
        statusText.setText(getString(R.string.app33) + String.valueOf(appCount) + getString(R.string.app27));

        shareButton.setOnClickListener(new DialogClickListener2(this, 1));
    }

    @Override
    public void d0() {
        e0(false, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Shows the interstitial loaded in onViewCreated, if one is ready, each time the dialog is
        // dismissed.
        if (interstitialAd != null) {
            interstitialAd.show(i());
        }

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void loadInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        // AdHost stores the loaded ad or, on failure, clears it and requests again.
        InterstitialAd.load(l(), "YOUR_SHARE_AD_UNIT_ID", request, new AdHost());
    }

    public final void shareNext() {
        // Walks down by recursion, with one frame per item examined. For example, with
        // currentIndex 2 and categories [1, 0, 1], uriList receives the URIs of item 2 and then
        // item 0. The chooser opens on the following call.
        if (currentIndex >= 0) {
            if (appItems.get(currentIndex).category != 1) {
                currentIndex--;
                shareNext();
            } else {
                pendingIndex = currentIndex;
                File file = new File(appItems.get(currentIndex).applicationInfo.publicSourceDir);
                // The authority passed is the app's own package name, so it must match the
                // FileProvider declared for the app. getUriForFile throws IllegalArgumentException
                // for a path outside the provider's configured paths.
                shareUri = FileProvider.getUriForFile(i(), i().getPackageName(), file);
                // shareUri holds only the last URI collected.
                uriList.add(shareUri);
                currentIndex--;
                shareNext();
            }
        } else {
            Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("*/*");
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
            // The grant flags let the chosen app open the content URIs that FileProvider produced.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            i().startActivity(Intent.createChooser(shareIntent, getString(R.string.app13)));
        }
    }

    /**
     * Interstitial load callback that stores the ad and attaches AdDismissCallback2. On a load
     * failure it clears the field and calls loadInterstitial again.
     */
    public class AdHost extends InterstitialAdLoadCallback {
        public final ShareDialogFragment fragment = ShareDialogFragment.this;

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            ShareDialogFragment.this.interstitialAd = ad;
            ShareDialogFragment.this.interstitialAd.setFullScreenContentCallback(new AdDismissCallback2(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            ShareDialogFragment.this.interstitialAd = null;
            ShareDialogFragment.this.loadInterstitial();
        }
    }
}
