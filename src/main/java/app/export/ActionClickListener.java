/*
 * Runs one app action for the AppInfoDialog's current appItem, picked by the integer type fixed at
 * construction. Type 0 calls e0(false, false), 1 launches the app, 2 shares its base APK, 3
 * exports the APK, 4 requests uninstallation and 5 opens the system app-details screen. Any other
 * value opens the package's market page.
 */
package app.export;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import share.apps.mz.R;

// Used for the actions in app dialog
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final AppInfoDialog fragment;

    public ActionClickListener(AppInfoDialog fragment, int type) {
        this.type = type;
        switch (type) {
            default:
                this.fragment = fragment;
        }
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 5:

                fragment.i();
                String packageName = fragment.appItem.packageName;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("package:" + packageName));
                fragment.startActivity(intent);
                break;
            case 4:

                // checkPending is set before the request goes out. EXTRA_RETURN_RESULT asks the
                // system uninstaller to report its outcome back through packageLauncher.
                fragment.checkPending = true;
                Uri packageUri = Uri.parse("package:".concat(fragment.appItem.packageName));
                Intent intent1 = new Intent(Intent.ACTION_DELETE, packageUri).putExtra(Intent.EXTRA_RETURN_RESULT, true);

                // No uninstall is launched for the package matching this app's imported R class,
                // although checkPending has already been set.
                if (!fragment.appItem.packageName.equals("share.apps.mz")) {

                    fragment.packageLauncher.launch(intent1, null);
                }
                break;
            case 3:

                // With no tree URI saved under "uri", the user first picks a document tree through
                // treeLauncher. Otherwise the saved URI goes straight to exportApk.
                if (fragment.sharedPreferences.getString("uri", "").equals("")) {

                    Intent intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    fragment.treeLauncher.launch(intent2, null);
                } else {
                    fragment.exportApk(Uri.parse(fragment.sharedPreferences.getString("uri", "")));
                }
                break;
            case 2:

                try {
                    ApplicationInfo ai = fragment.i().getPackageManager().getApplicationInfo(
                            fragment.appItem.packageName, 0);
                    // publicSourceDir is the base APK path. getUriForFile uses the package name of
                    // i() as the authority, and any exception from lookup or URI building is only
                    // logged.
                    File file = new File(ai.publicSourceDir);
                    Intent intent4 = new Intent(Intent.ACTION_SEND);
                    intent4.setType("*/*");

                    Uri uri = FileProvider.getUriForFile(
                            fragment.i(), fragment.i().getPackageName(), file);

                    intent4.putExtra(Intent.EXTRA_STREAM, uri);
                    intent4.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    fragment.i().startActivity(Intent.createChooser(intent4, fragment.getString(R.string.app13)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:

                // getLaunchIntentForPackage returns null for a package with no launcher entry. Any
                // failure to start is caught and shown as a short toast.
                Intent intent5 = fragment.i().getPackageManager().getLaunchIntentForPackage(fragment.appItem.packageName);
                try {
                    fragment.startActivity(intent5);
                } catch (Exception unused) {
                    Toast.makeText(fragment.i(), fragment.getString(R.string.app12), Toast.LENGTH_SHORT).show();
                }
                break;
            case 0:

                fragment.e0(false, false);
                break;
            default:

                Intent intent6 = new Intent(Intent.ACTION_VIEW);
                intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent6.setData(Uri.parse("market://details?id=" + fragment.appItem.packageName));
                fragment.startActivity(intent6);

        }
    }
}
