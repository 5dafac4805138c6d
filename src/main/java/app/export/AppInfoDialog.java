/*
 * Full-screen dialog that shows one installed app's label, icon, file details, package name and
 * version, and can export that app's APK into a folder the user picks. exportApk creates the
 * target document, copies the APK on a worker thread, and posts the result toast back through
 * card3's message queue. Without write access it opens the folder picker through treeLauncher,
 * whose result calls exportApk again with the chosen tree. A banner ad follows the fragment
 * lifecycle, and an interstitial is kept loaded and shown, when ready, after an export or after
 * onResume finds the app uninstalled. appItem must be set before the view is created.
 */
package app.export;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertController;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

import app.render.FileDetails;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AlertDialog;

import androidx.documentfile.provider.DocumentFile;
import androidx.documentfile.provider.TreeDocumentFile;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import settings.AppSettings;

import share.apps.mz.MainActivity;
import share.apps.mz.R;

public class AppInfoDialog extends DialogFragment {
    public MaterialToolbar toolbar;
    /**
     * Must be set before the view is created; when it is null, onViewCreated calls e0(false,
     * false) instead of filling the views.
     */
    public AppItem appItem;
    /**
     * When set, the next onResume() checks once whether appItem's package is still installed.
     */
    public boolean checkPending = false;
    public ImageView iconView;
    public TextView nameView;
    public TextView detailView;
    public MaterialCardView card1;
    public MaterialCardView card2;
    public MaterialCardView card3;
    public MaterialCardView card4;
    public MaterialCardView card5;
    public MaterialCardView card6;
    public SharedPreferences sharedPreferences;
    public AdView adView;
    /**
     * Non-cancelable progress dialog shown while exportApk copies, and dismissed by the task
     * posted after the copy.
     */
    public Dialog progressDialog;
    /**
     * Null until loadAd succeeds and again after reloadAd; both places that show it check for null
     * first.
     */
    public InterstitialAd interstitialAd;
    /**
     * Receives this dialog's dismiss event after the fragment's own handling in onDismiss.
     */
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Passed to setStyle; 0 is DialogFragment.STYLE_NORMAL, so the dialog's look comes from the
     * theme passed with it.
     */
    public static final int REQUEST_MODE = 0;

    /**
     * Its result is ignored; the install state is read in onResume() through checkPending instead.
     */
    public final ActivityResultLauncher<Intent> packageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    });
    
    /**
     * Receives the folder picked through ACTION_OPEN_DOCUMENT_TREE and runs the export again with
     * that tree URI; a cancelled pick does nothing.
     */
    public final ActivityResultLauncher<Intent> treeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Uri uri = result.getData().getData();
            AppInfoDialog.this.exportApk(uri);
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(REQUEST_MODE, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.custm_list_edit_dialog, container, false);
        sharedPreferences = i().getSharedPreferences("f", Context.MODE_PRIVATE);

        toolbar = view.findViewById(R.id.topAppBar);
        iconView = view.findViewById(R.id.icon);
        nameView = view.findViewById(R.id.name);
        detailView = view.findViewById(R.id.text);
        card1 = view.findViewById(R.id.card1);
        card2 = view.findViewById(R.id.card2);
        card3 = view.findViewById(R.id.card3);
        card4 = view.findViewById(R.id.card4);
        card5 = view.findViewById(R.id.card5);
        card6 = view.findViewById(R.id.card6);
        adView = view.findViewById(R.id.adView);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity.enableAdAfterDelay();
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        // Banner ad; it is paused, resumed and destroyed with the fragment in the lifecycle
        // methods below.
        adView.loadAd(request);

        // Starts loading the interstitial that is shown after an export or after the app is found
        // removed.
        loadAd();

        // Toolbar navigation gets index 0 and the cards get 1 to 6, each with its own
        // ActionClickListener.
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));
    
    
    card1.setOnClickListener(new ActionClickListener(this, 1));
    
    card2.setOnClickListener(new ActionClickListener(this, 2));
    
    card3.setOnClickListener(new ActionClickListener(this, 3));
    
    card4.setOnClickListener(new ActionClickListener(this, 4));
    
    card5.setOnClickListener(new ActionClickListener(this, 5));
    
    card6.setOnClickListener(new ActionClickListener(this, 6));

        if (appItem != null) {
            String appName = appItem.applicationInfo.loadLabel(i().getPackageManager()).toString();
            nameView.setText(appName);

            File file = new File(appItem.applicationInfo.publicSourceDir);
            String fileInfo = FileDetails.describe(file);
            // Three lines, each a label string, a space and the value, separated by newlines.
            String info = getString(R.string.app14) + " " + fileInfo + "\n" +
                          getString(R.string.app15) + " " + appItem.packageName + "\n" +
                          getString(R.string.app16) + " " + appItem.versionName;
            detailView.setText(info);

            iconView.setImageDrawable(appItem.applicationInfo.loadIcon(i().getPackageManager()));
        } else {
            // With no app there is nothing to show, so e0(false, false) is called right away.
            e0(false, false);
        }

    }

    @Override
    public void d0() {
        // Same call as the one made when appItem is missing.
        e0(false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the lookup so one request gives one check, even if onResume() runs again.
        if (checkPending) {
            checkPending = false;
            String packageName = appItem.packageName;
            PackageManager packageManager = i().getPackageManager();
            boolean app_exists = false;
            try {
                // Throws NameNotFoundException when no package by this name is installed, which
                // leaves app_exists false.
                packageManager.getPackageInfo(packageName, 0);
                app_exists = true;
            } catch (PackageManager.NameNotFoundException e) {
                // the app is no longer installed
            }
            if (app_exists) {
                // The result is published in the shared static AppSettings.appRemoved for other
                // code to read.
                AppSettings.appRemoved = false;
            } else {
                AppSettings.appRemoved = true;
                if (interstitialAd != null) {
                // Shown only if one has loaded; its AppInfoAdCallback then loads a replacement.
                interstitialAd.show(i());
            }
            e0(false, false);
           }
        }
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
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, for both width and height.
            dialog.getWindow().setLayout(-1, -1); // Set to full screen
            dialog.getWindow().setWindowAnimations(R.style.Animation_MaterialComponents_BottomSheetDialog);
        }
    }

    /**
     * Takes a tree URI from the document picker; appItem must be set, and the copy only succeeds
     * if its package is still installed.
     */
    public void exportApk(Uri uri) {


    Context context = l();
    // Turns the tree URI into the document URI of the picked folder itself, so files are created
    // directly inside it.
    TreeDocumentFile treeFile = new TreeDocumentFile(null, context, DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)));
    DocumentFile createdFile;
            String appName = appItem.applicationInfo.loadLabel(i().getPackageManager()).toString();
            // The document is created before the write check, with the APK MIME type and the app's
            // label as its name; createFile returns null on failure, which the copy checks.
            createdFile = treeFile.createFile("application/vnd.android.package-archive", appName);
    final PackageManager packageManager = l().getPackageManager();
    final DocumentFile target = createdFile;
        // Without write access, the folder picker is opened and the export restarts from
        // treeLauncher.
        if (treeFile.canWrite()) {
            
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(l());
            AlertController.AlertParams params = dialogBuilder.P;
            params.mMessage = getString(R.string.app18);
            // Not cancelable, so it stays until the posted result task dismisses it.
            params.mCancelable = false;
            progressDialog = dialogBuilder.create();
            progressDialog.show();

// The copy runs off the main thread; packageInfo and copied are fields of this Runnable so the
// posted result task can read them.
new Thread(new Runnable() {
    PackageInfo packageInfo = null;
    boolean copied = false;
    @Override
    public void run() {
        try {
            // Fresh lookup that gives the current publicSourceDir of the installed APK.
            packageInfo = packageManager.getPackageInfo(appItem.packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // try-with-resources closes both streams, also when the copy fails. A removed package,
        // or a document that could not be created, copies nothing.
        if (packageInfo != null && target != null) {
        try (InputStream in = new FileInputStream(packageInfo.applicationInfo.publicSourceDir);
             OutputStream out = l().getContentResolver().openOutputStream(target.getUri())) {
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of file, which ends the loop; a 2500-byte APK is written as
            // 1024, 1024 and 452 bytes.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            copied = true;
        } catch (IOException e) {
            // also when closing fails after the loop; the toast below reports the failure
            copied = false;
        }
        }
        
                // Posting through a view runs the toast, the dismissal and the ad on the main
                // thread, where UI calls must happen.
                card3.post(new Runnable() {
                @Override
                public void run() {
                    String app_name = appItem.applicationInfo.loadLabel(i().getPackageManager()).toString();
                    // The message is app17 on success or save_failed otherwise, followed directly
                    // by the app's label.
                    Toast.makeText(i(), "" + getString(copied ? R.string.app17 : R.string.save_failed) + app_name, Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    if (interstitialAd != null) {
                        interstitialAd.show(i());
                    }
                    }
                });
    }
}).start();

        } else {
            // Asks the user to pick a folder; the chosen URI arrives in treeLauncher.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            treeLauncher.launch(intent, null);
        }
        
    }
    
    /**
     * Requests an interstitial; on failure reloadAd starts another request at once, and on success
     * the ad gets a callback that reloads it once it is dismissed or fails to show.
     */
    public void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder); InterstitialAd.load(l(), "YOUR_AD_UNIT_ID", request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    reloadAd();
                }
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    interstitialAd.setFullScreenContentCallback(new AppInfoAdCallback(AppInfoDialog.this));
                }
            });
    }
    
    public void reloadAd() {
        // Cleared first so neither show site can use an ad that was already shown or failed to
        // show.
        interstitialAd = null;
        loadAd();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwarded after super.onDismiss has run.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
