// Stand-in for AndroidX AppCompatDelegate.setDefaultNightMode: sets the app's night mode and applies it to the live activities.
package compat;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * MODE_NIGHT_NO / MODE_NIGHT_YES force the night bits of each live BaseActivity's configuration
 * (Configuration.uiMode) to "not night" / "night"; the other modes take the system's bits.
 */
public final class ThemeMode {
    private static int mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    private static final Set<BaseActivity> activities = Collections.newSetFromMap(new WeakHashMap<>());

    private ThemeMode() {
    }

    public static void setNightMode(int newMode) {
        switch (newMode) {
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
            case AppCompatDelegate.MODE_NIGHT_NO:
            case AppCompatDelegate.MODE_NIGHT_YES:
            case AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY:
                break;
            default:
                Log.d("ThemeMode", "setNightMode() called with an unknown mode: " + newMode);
                return;
        }
        mode = newMode;
        for (BaseActivity activity : activities.toArray(new BaseActivity[0])) {
            apply(activity);
        }
    }

    /** A BaseActivity is being created: it takes the current mode and follows later changes. */
    static void attach(BaseActivity activity) {
        activities.add(activity);
        apply(activity);
    }

    static void detach(BaseActivity activity) {
        activities.remove(activity);
    }

    private static void apply(BaseActivity activity) {
        int night;
        if (mode == AppCompatDelegate.MODE_NIGHT_NO) {
            night = Configuration.UI_MODE_NIGHT_NO;
        } else if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
            night = Configuration.UI_MODE_NIGHT_YES;
        } else {
            night = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        }
        Resources resources = activity.getResources();
        Configuration current = resources.getConfiguration();
        if ((current.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) {
            return;
        }
        Configuration changed = new Configuration(current);
        changed.uiMode = (current.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        // the activity keeps its views; resources read from now on see the new night bits
        updateConfiguration(resources, changed);
    }

    @SuppressWarnings("deprecation")
    private static void updateConfiguration(Resources resources, Configuration configuration) {
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
