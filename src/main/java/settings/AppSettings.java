package settings;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide state shared by the activity, the pages and the dialogs.
 */
public class AppSettings {
    /** Read once by MainActivity at start; every page's view model filters it. */
    public static List<PackageInfo> installedPackages = new ArrayList<>();
    /** True shows the list rows, false the grid; stored as "view_list" in prefs "f". */
    public static boolean viewList = true;
    /** Set by each page before its view model is built: 0 all apps, 1 without FLAG_SYSTEM, 2 system only. */
    public static int filterMode;
    /** Set when the app of the details dialog was uninstalled, read once by its DismissListener. */
    public static boolean appRemoved;
}
