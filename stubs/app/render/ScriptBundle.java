// Stand-in for the ads SDK's internal render graph: the script bundle behind RenderScope.scriptBundle().
package app.render;

import java.util.Collection;
import java.util.Collections;

public final class ScriptBundle extends BoundValue {
    ScriptBundle(Object... inputs) {
        super("ScriptBundle", Binding.NO_ID, inputs);
    }

    /** The scripts of the bundle: the elements of its last input, the script set. */
    public Collection<?> scripts() {
        Object scripts = part(size() - 1);
        return scripts instanceof Collection ? (Collection<?>) scripts : Collections.singleton(scripts);
    }
}
