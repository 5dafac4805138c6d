/*
 * Installs fake packages into Robolectric's shadow PackageManager, each backed by a small zip
 * under the cache's "apks" folder. Code that reads a package's file therefore has a real path and
 * size. The file name depends only on the package name, so installing a package again overwrites
 * its file.
 */
package share.apps.mz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Plays the phone for tests and the start: installs packages, each with a real APK file on disk. */
public final class Phone {
    private Phone() {}

    public static PackageInfo install(String packageName, String label, boolean system) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "apks");
        dir.mkdirs();
        File apk = new File(dir, packageName + ".apk");
        // The zip holds a one-line manifest and a zero-filled classes.dex of 2048 plus the label's
        // length bytes, so packages with different labels get different file sizes.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"" + packageName + "\"/>").getBytes());
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[2048 + label.length()]);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // For example, "Notes" gives versionName "1.5".
        info.versionName = "1." + label.length();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        // This flag decides which pages list the package: home leaves system apps out, and the
        // dashboard shows only those.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(context.getPackageManager()).installPackage(info);
        return info;
    }
}
