/*
 * Saves a theme choice under the preference key "smh" and applies the matching night mode at once.
 * Kind 0 stores 1 and forces the light theme, and kind 1 stores 2 and forces the dark theme. Any
 * other kind stores 3 and follows the device.
 */
package app.export;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeModeClickListener implements View.OnClickListener {
    public final int kind;
    public final SharedPreferences prefs;

    public ThemeModeClickListener(SharedPreferences prefs, int kind) {
        this.kind = kind;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // apply writes to disk in the background, but the new value is visible to readers
                // of these preferences right away.
                prefs.edit().putInt("smh", 1).apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                return;
            case 1:
                prefs.edit().putInt("smh", 2).apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                return;
            default:
                prefs.edit().putInt("smh", 3).apply();
                // From API 28 the mode follows the system setting; below that,
                // MODE_NIGHT_AUTO_BATTERY turns dark while battery saver is on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                }
        }
    }
}
