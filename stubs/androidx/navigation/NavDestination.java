// Stand-in for AndroidX Navigation's NavDestination: one page of the navigation graph (id, fragment class, label).
package androidx.navigation;

public class NavDestination {
    private final int id;
    private final String className;
    private final CharSequence label;

    public NavDestination(int id, String className, CharSequence label) {
        this.id = id;
        this.className = className;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    /** The fragment class shown for this destination. */
    public String getClassName() {
        return className;
    }

    @Override
    public String toString() {
        return "NavDestination(0x" + Integer.toHexString(id) + ") label=" + label + " class=" + className;
    }
}
