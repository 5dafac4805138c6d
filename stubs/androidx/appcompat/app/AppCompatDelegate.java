// Stand-in for AndroidX AppCompatDelegate: the night mode constants (compat.ThemeMode sets the mode).
package androidx.appcompat.app;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    public static final int MODE_NIGHT_AUTO_BATTERY = 3;

    private AppCompatDelegate() {
    }
}
