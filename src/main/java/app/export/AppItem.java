/*
 * Plain holder for one installed app; UninstallDialog selects apps by category and packageName.
 */
package app.export;

import android.content.pm.ApplicationInfo;

public class AppItem {
    public ApplicationInfo applicationInfo;
    public String versionName;
    public String packageName;
    public int category;
}
