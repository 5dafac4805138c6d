// Stand-in for the ads SDK's internal render graph: the ad session behind RenderScope.adSession(), through which ad loads go.
package app.render;

import java.util.ArrayList;
import java.util.List;

public final class AdSession extends BoundValue {
    private final List<String> served = new ArrayList<>();

    AdSession(Object... inputs) {
        super("AdSession", Binding.NO_ID, inputs);
    }

    /** Records one ad served for the unit and returns its serial number, counting from 1. */
    public synchronized int serve(String adUnitId) {
        served.add(adUnitId);
        return served.size();
    }

}
