// Stand-in for the ads SDK's request parcel: the key/value targeting an ad load sends.
package adsclient;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdRequestParams {
    public final Map<String, String> values;

    public AdRequestParams(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** A copy with one more (or a replaced) value. */
    public AdRequestParams with(String key, String value) {
        Map<String, String> copy = new LinkedHashMap<>(values);
        copy.put(key, value);
        return new AdRequestParams(copy);
    }
}
