// Stand-in for AndroidX Navigation UI's AppBarConfiguration: the ids of the top-level destinations.
package androidx.navigation.ui;

public final class AppBarConfiguration {
    /** Nothing asks for the top-level destinations, so they are not kept. */
    public AppBarConfiguration(int... topLevelDestinationIds) {
    }
}
