/*
 * Builds the list of installed apps from AppSettings.installedPackages and filters it by
 * AppSettings.filterMode. It publishes the list through appsData when the ViewModel is
 * constructed. Each item copies the package's applicationInfo, packageName and versionName and
 * starts with category 0.
 */
package app.export;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import settings.AppSettings;
import androidx.lifecycle.MutableLiveData;

public class AppListViewModel extends ViewModel {
    public ArrayList<AppItem> apps;
    public MutableLiveData<ArrayList<AppItem>> appsData;

    public AppListViewModel() {
        this.apps = new ArrayList<>();
        this.appsData = new MutableLiveData<>();

        this.apps = new ArrayList<>();
        // Mode 0 keeps every package, mode 1 keeps only packages without FLAG_SYSTEM, and mode 2
        // keeps only packages with it. Any other mode adds nothing and publishes an empty list.
        // For example, a package whose flags include FLAG_SYSTEM appears under modes 0 and 2 only.
        for (PackageInfo p : AppSettings.installedPackages) {
            if (AppSettings.filterMode == 0) {
                AppItem item = new AppItem();
                item.applicationInfo = p.applicationInfo;
                item.packageName = p.packageName;
                item.versionName = p.versionName;
                item.category = 0;
                apps.add(item);
            } else if (AppSettings.filterMode == 1) {
                if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
                AppItem item = new AppItem();
                item.applicationInfo = p.applicationInfo;
                item.packageName = p.packageName;
                item.versionName = p.versionName;
                item.category = 0;
                apps.add(item);
            } else if (AppSettings.filterMode == 2) {
                if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    continue;
                }
                AppItem item = new AppItem();
                item.applicationInfo = p.applicationInfo;
                item.packageName = p.packageName;
                item.versionName = p.versionName;
                item.category = 0;
                apps.add(item);
            }
        }
        if (apps != null) {
            // LiveData.setValue must run on the main thread, so the ViewModel has to be
            // constructed there. Observers then receive the list as soon as they attach.
            appsData.setValue(apps);
        }
    }
}
