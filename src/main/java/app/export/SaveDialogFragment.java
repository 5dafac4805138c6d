/*
 * Full-screen dialog that saves the APKs of the items marked with category 1 into a folder the
 * user picks, one app at a time. startSaving launches the folder picker when no folder URI is
 * stored and otherwise calls saveNextApp. saveNextApp walks appItems downward from currentIndex,
 * starts an ApkCopier thread and a ProgressUpdater for each marked item, and shows a finished
 * state once the index is below 0. Each ApkCopier hands control back through startSaving. The
 * dialog also loads a banner and an interstitial, and shows the interstitial when the dialog is
 * dismissed.
 */
package app.export;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import share.apps.mz.MainActivity;
import share.apps.mz.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import androidx.documentfile.provider.TreeDocumentFile;
import androidx.documentfile.provider.DocumentFile;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;

public class SaveDialogFragment extends DialogFragment {
    public ArrayList<AppItem> appItems;
    /**
     * Shown in the opening status text as the number of apps to save.
     */
    public int appCount;
    public Handler handler;

    public LottieAnimationView copyAnimation;
    public LottieAnimationView boxAnimation;
    public TextView statusText;
    public TextView installText;
    public Button saveButton;
    public ImageView saveImage;
    public SharedPreferences prefs;
    public AppItem selectedItem;
    public String currentAppName;
    public InterstitialAd interstitialAd;
    public int savedCount = 0;

    /**
     * Next index of appItems to examine; saveNextApp decreases it as it walks toward 0.
     */
    public int currentIndex;
    /**
     * Index of the item being saved, used by UriPickerCallback to remove that item after a
     * successful result.
     */
    public int pendingIndex;
    /**
     * Set to false when the walk finishes or UriPickerCallback reports the last result.
     */
    public boolean canContinue = true;
    public AdView adView;
    public ActivityResultLauncher<Intent> treePicker;

    /**
     * Both counters are written by the ApkCopier thread and read by ProgressUpdater; saveNextApp
     * resets them to 0 before each copy.
     */
    public int totalBytes;
    public int copiedBytes;
    public Runnable progressTask;
    public DialogInterface.OnDismissListener dismissListener;
    public boolean progressRunning = true;
    public static final int ZERO_FLAG = 0;

    public SaveDialogFragment() {
        // Launchers are registered during construction, before the fragment is created, as
        // androidx requires. Only the first one, whose callback stores the picked folder, is kept
        // in treePicker.
        this.treePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UriPickerCallback(this, 0));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UriPickerCallback(this, 1));

        // This Handler is bound to the looper of the thread that constructs the fragment;
        // ProgressUpdater runs on it.
        handler = new Handler();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, with a full-screen theme.
        setStyle(0, R.style.AppTheme_FullScreenDialog);
    }



    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View rootView = layoutInflater.inflate(R.layout.custom_save,
                viewGroup, false);

        // The "uri" key in these preferences holds the chosen folder's tree URI; startSaving tests
        // it for emptiness.
        prefs = i().getSharedPreferences("f", Context.MODE_PRIVATE);

        this.saveButton = rootView.findViewById(R.id.on);
        MaterialToolbar toolbar = rootView.findViewById(R.id.save_toolbar);
        toolbar.setNavigationOnClickListener(new DialogClickListener(this, 0));
        adView = rootView.findViewById(R.id.adView);
        copyAnimation = rootView.findViewById(R.id.lottie_copy);
        boxAnimation = rootView.findViewById(R.id.lottie_box);
        saveImage = rootView.findViewById(R.id.image_save);
        statusText = rootView.findViewById(R.id.text_instll);
        installText = rootView.findViewById(R.id.text_i);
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
            // -1 is MATCH_PARENT in both directions, so the dialog window fills the screen.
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
        statusText.setText(getString(R.string.app30) + String.valueOf(appCount) + getString(R.string.app27));

        saveButton.setOnClickListener(new DialogClickListener(this, 1));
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
        InterstitialAd.load(l(), "YOUR_SAVE_AD_UNIT_ID", request, new AdHost());
    }

    public final void saveNextApp() {
        // Cleared on every call, so a stale name is never paired with the next app.
        currentAppName = "";

        // Only the first call finds saveImage visible, and it switches the layout from the idle
        // view to the copy animation.
        if (saveImage.getVisibility() == View.VISIBLE) {
            saveImage.setVisibility(View.GONE);
            copyAnimation.setVisibility(View.VISIBLE);
            installText.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
        }

        // Items with a category other than 1 are skipped by recursion. For example, with
        // currentIndex 2 and categories [1, 0, 1], item 2 is saved first, then index 1 is skipped
        // and item 0 is saved. The next call finishes.
        if (currentIndex >= 0) {
            if (appItems.get(currentIndex).category != 1) {
                currentIndex--;
                saveNextApp();
            } else {
                // Recorded before the decrement below, so UriPickerCallback can still remove this
                // item.
                pendingIndex = currentIndex;
                selectedItem = appItems.get(currentIndex);
                currentAppName = appItems.get(currentIndex).applicationInfo
                        .loadLabel(l().getPackageManager()).toString();

                // startSaving only reaches here with a non-empty stored URI, and UriPickerCallback
                // kind 0 stores one before calling this method.
                Uri treeUri = Uri.parse(prefs.getString("uri", ""));

                // Builds the document URI of the picked tree's root, so createFile places the APK
                // directly in that folder.
                TreeDocumentFile treeDocument = new TreeDocumentFile(
                        null,
                        l(),
                        DocumentsContract.buildDocumentUriUsingTree(
                                treeUri,
                                DocumentsContract.getTreeDocumentId(treeUri)));
                // The app label becomes the document's display name with the APK MIME type. A null
                // result makes ApkCopier skip the copy and report a failure.
                DocumentFile targetFile = treeDocument
                        .createFile("application/vnd.android.package-archive",
                                appItems.get(currentIndex).applicationInfo.loadLabel(i().getPackageManager()).toString());
                PackageManager pm = l().getPackageManager();
                // If the folder cannot be written to, the idle layout is restored and the picker
                // opens again. Its result stores the new URI and calls saveNextApp.
                if (treeDocument.canWrite()) {
                    // The counters are reset before the thread starts, and the first progress tick
                    // runs 50 ms later.
                    progressRunning = true;
                    totalBytes = 0;
                    copiedBytes = 0;
                    progressTask = new ProgressUpdater(this);
                    new Thread(new ApkCopier(this, pm, targetFile)).start();
                    handler.postDelayed(progressTask, 50);
                } else {
                    saveImage.setVisibility(View.VISIBLE);
                    copyAnimation.setVisibility(View.GONE);
                    saveButton.setVisibility(View.VISIBLE);
                    installText.setVisibility(View.INVISIBLE);

                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    treePicker.launch(intent, null);
                }
                currentIndex--;
            }
        } else {
            // All items have been walked: shows the box animation and sets the button text for the
            // finished state.
            copyAnimation.setVisibility(View.GONE);
            installText.setVisibility(View.INVISIBLE);
            boxAnimation.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            boxAnimation.playAnimation();
            saveButton.setText(getString(R.string.app29));
            canContinue = false;
        }
    }

    public final void startSaving() {
        // Asks for a folder the first time; after a URI is stored, each call goes straight to the
        // next app.
        if (prefs.getString("uri", "").equals("")) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            treePicker.launch(intent, null);
        } else {
            saveNextApp();
        }
    }

    /**
     * Interstitial load callback that stores the ad and attaches AdDismissCallback. On a load
     * failure it clears the field and calls loadInterstitial again.
     */
    public class AdHost extends InterstitialAdLoadCallback {
        public final SaveDialogFragment fragment = SaveDialogFragment.this;

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            SaveDialogFragment.this.interstitialAd = ad;
            SaveDialogFragment.this.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            SaveDialogFragment.this.interstitialAd = null;
            SaveDialogFragment.this.loadInterstitial();
        }
    }
}
