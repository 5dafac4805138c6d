// Stand-in for AndroidX Navigation UI's AppBarConfiguration: the ids of the top-level destinations.
package navui;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AppBarConfiguration {
    private final Set<Integer> topLevelDestinations = new LinkedHashSet<>();

    public AppBarConfiguration(int... topLevelDestinationIds) {
        for (int id : topLevelDestinationIds) {
            topLevelDestinations.add(id);
        }
    }

    public Set<Integer> getTopLevelDestinations() {
        return Collections.unmodifiableSet(topLevelDestinations);
    }
}
