// Stand-in for the ads SDK's gate flag: whether app-open loads may take the background path.
package adsinternal;

public final class AdGate {
    public static final FlagKey flag = new FlagKey("gate_background_loads", Boolean.FALSE);

    private AdGate() {
    }
}
