// Stand-in for the ads SDK's mediation adapter creator: picks the adapter a loader serves with.
package adsinternal;

public final class AdapterCreator {
    /** The adapter name for an ad format; the stand-in only serves its own local ads. */
    public String adapterFor(int format) {
        return "local:" + format;
    }
}
