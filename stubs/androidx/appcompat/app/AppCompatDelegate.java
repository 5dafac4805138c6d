// Stand-in for AndroidX AppCompatDelegate: setDefaultNightMode sets the app's night mode and applies it to the live activities.
package androidx.appcompat.app;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * MODE_NIGHT_NO / MODE_NIGHT_YES force the night bits of each live AppCompatActivity's configuration
 * (Configuration.uiMode) to "not night" / "night"; the other modes take the system's bits.
 */
public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    public static final int MODE_NIGHT_AUTO_BATTERY = 3;

    private AppCompatDelegate() {
    }

    private static int mode = MODE_NIGHT_FOLLOW_SYSTEM;
    private static final Set<AppCompatActivity> activities = Collections.newSetFromMap(new WeakHashMap<>());

    public static void setDefaultNightMode(int newMode) {
        switch (newMode) {
            case MODE_NIGHT_FOLLOW_SYSTEM:
            case MODE_NIGHT_NO:
            case MODE_NIGHT_YES:
            case MODE_NIGHT_AUTO_BATTERY:
                break;
            default:
                Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode: " + newMode);
                return;
        }
        mode = newMode;
        for (AppCompatActivity activity : activities.toArray(new AppCompatActivity[0])) {
            apply(activity);
        }
    }

    /** An AppCompatActivity is being created: it takes the current mode and follows later changes. */
    static void attach(AppCompatActivity activity) {
        activities.add(activity);
        apply(activity);
    }

    static void detach(AppCompatActivity activity) {
        activities.remove(activity);
    }

    private static void apply(AppCompatActivity activity) {
        int night;
        if (mode == MODE_NIGHT_NO) {
            night = Configuration.UI_MODE_NIGHT_NO;
        } else if (mode == MODE_NIGHT_YES) {
            night = Configuration.UI_MODE_NIGHT_YES;
        } else {
            // MODE_NIGHT_AUTO_BATTERY takes the system's bits here, while AppCompat turns night on
            // whenever battery saver is on.
            night = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        }
        Resources resources = activity.getResources();
        Configuration current = resources.getConfiguration();
        if ((current.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) {
            return;
        }
        // AppCompat recreates a started activity when its night mode changes, while this stub only
        // rewrites the Resources configuration.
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
