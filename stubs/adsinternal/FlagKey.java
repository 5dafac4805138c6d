// Stand-in for the ads SDK's flag key: a named flag with a default value.
package adsinternal;

public final class FlagKey {
    public final String name;
    public final Object defaultValue;

    public FlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's current value in AdsFlags.shared(). */
    public Object value() {
        return AdsFlags.shared().get(this);
    }
}
