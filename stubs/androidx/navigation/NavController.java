// Stand-in for AndroidX Navigation's NavController: reads the navigation graph and shows its pages in the host view.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The graph is a res/xml file: {@code <navigation app:startDestination="@+id/..">} holding
 * {@code <fragment android:id android:name android:label>} pages. navigate(id) shows a new
 * instance of that page's fragment in the host view and tells destinationListeners.
 * The pages are top-level tabs: the back queue keeps the start page at the bottom and at most one
 * other page above it.
 */
public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    /** The back stack; last() is the entry shown now. */
    public static final class BackQueue extends ArrayDeque<NavBackStackEntry> {
        private static final long serialVersionUID = 1L;

        public NavBackStackEntry last() {
            return getLast();
        }
    }

    public final List<OnDestinationChangedListener> destinationListeners = new CopyOnWriteArrayList<>();
    public final BackQueue backQueue = new BackQueue();

    private final Context context;
    private final Map<Integer, NavDestination> destinations = new LinkedHashMap<>();
    private int startDestination;
    private FragmentManager fragmentManager;
    private ViewGroup container;

    public NavController(Context context) {
        this.context = context;
    }

    /** Reads the graph from the xml resource graphResId. */
    public void setGraph(int graphResId) {
        Resources resources = context.getResources();
        destinations.clear();
        startDestination = 0;
        XmlResourceParser parser = resources.getXml(graphResId);
        try {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Only the first navigation tag's startDestination is read, and fragments of any
                // nested graph join one flat map; Navigation keeps a nested graph as a destination
                // of its own.
                if ("navigation".equals(parser.getName()) && startDestination == 0) {
                    startDestination = idAttribute(resources, parser, "startDestination");
                } else if ("fragment".equals(parser.getName())) {
                    int id = idAttribute(resources, parser, "id");
                    String className = stringAttribute(parser, "name");
                    if (className != null && className.startsWith(".")) {
                        className = context.getPackageName() + className;
                    }
                    destinations.put(id, new NavDestination(id, className, labelAttribute(resources, parser)));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read the navigation graph " + resources.getResourceName(graphResId), e);
        } finally {
            parser.close();
        }
        if (!destinations.containsKey(startDestination)) {
            throw new IllegalArgumentException("The navigation graph " + resources.getResourceName(graphResId)
                    + " has no start destination among its pages");
        }
    }

    /** Where pages go; the start page is shown once the host is known. */
    public void setHost(FragmentManager fragmentManager, ViewGroup container) {
        this.fragmentManager = fragmentManager;
        this.container = container;
        if (backQueue.isEmpty() && startDestination != 0) {
            navigate(startDestination);
        }
    }

    public boolean hasHost() {
        return fragmentManager != null;
    }

    public NavDestination getCurrentDestination() {
        return backQueue.isEmpty() ? null : backQueue.last().destination;
    }

    /** Shows a new instance of the page destinationId and tells the listeners. */
    public void navigate(int destinationId) {
        NavDestination destination = destinations.get(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation destination " + resourceName(destinationId)
                    + " is unknown to this NavController");
        }
        if (fragmentManager == null) {
            throw new IllegalStateException("NavController has no host view to show " + destination);
        }
        Fragment page = instantiate(destination.getClassName());
        // Going to the start page empties the stack, and any other page replaces whatever sat
        // above the start page. NavController instead keeps every earlier entry unless NavOptions
        // pop them.
        if (destinationId == startDestination) {
            backQueue.clear();
        } else {
            while (backQueue.size() > 1) {
                backQueue.removeLast();
            }
        }
        backQueue.addLast(new NavBackStackEntry(destination, null));
        fragmentManager.replace(container, page);
        for (OnDestinationChangedListener listener : destinationListeners) {
            listener.onDestinationChanged(this, destination, null);
        }
    }

    private static Fragment instantiate(String className) {
        try {
            Class<?> cls = Class.forName(className, true, NavController.class.getClassLoader());
            return (Fragment) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }

    private String resourceName(int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return "0x" + Integer.toHexString(id);
        }
    }

    private static int indexOf(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }

    private int idAttribute(Resources resources, XmlResourceParser parser, String name) {
        int index = indexOf(parser, name);
        if (index < 0) {
            return 0;
        }
        int ref = parser.getAttributeResourceValue(index, 0);
        if (ref != 0) {
            return ref;
        }
        // a plain "@+id/name", "@id/name" or "@123" value
        String raw = parser.getAttributeValue(index);
        if (raw == null || !raw.startsWith("@")) {
            return 0;
        }
        String value = raw.substring(raw.startsWith("@+") ? 2 : 1);
        if (value.matches("\\d+")) {
            return Integer.parseInt(value);
        }
        String entry = value.substring(value.indexOf('/') + 1);
        return resources.getIdentifier(entry, "id", context.getPackageName());
    }

    private static String stringAttribute(XmlResourceParser parser, String name) {
        int index = indexOf(parser, name);
        return index < 0 ? null : parser.getAttributeValue(index);
    }

    private static CharSequence labelAttribute(Resources resources, XmlResourceParser parser) {
        int index = indexOf(parser, "label");
        if (index < 0) {
            return null;
        }
        int ref = parser.getAttributeResourceValue(index, 0);
        return ref != 0 ? resources.getText(ref) : parser.getAttributeValue(index);
    }
}
