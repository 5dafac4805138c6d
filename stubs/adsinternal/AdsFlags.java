// Stand-in for the ads SDK's flag store: defaults, overridden by the app's "ads_flags" preferences.
package adsinternal;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsFlags {
    public static final FlagKey appOpenBackgroundLoad = new FlagKey("app_open_background_load", Boolean.FALSE);

    private static final AdsFlags SHARED = new AdsFlags();

    private final Map<String, Object> overrides = new ConcurrentHashMap<>();
    private volatile boolean initialized;

    private AdsFlags() {
    }

    public static AdsFlags shared() {
        return SHARED;
    }

    /** Reads the overrides from the SharedPreferences file "ads_flags" once. */
    public static void initialize(Context context) {
        AdsFlags flags = SHARED;
        synchronized (flags) {
            if (flags.initialized || context == null) {
                return;
            }
            flags.initialized = true;
            for (Map.Entry<String, ?> entry : context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE).getAll().entrySet()) {
                if (entry.getValue() != null) {
                    flags.overrides.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /** The override for the flag, else its default. */
    public Object get(FlagKey key) {
        Object value = overrides.get(key.name);
        return value != null ? value : key.defaultValue;
    }
}
