/*
 * Base class for the Robolectric tests. Before each test it installs the phone's apps; start
 * launches MainActivity through a launcher intent. Helpers run the main loop, wait for worker
 * threads and look up rows and shown fragments. After each test it tears the activity down and
 * resets static state, so one test's flags never reach the next.
 */
package share.apps.mz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import settings.AppSettings;

/** Shared set-up: a phone with two user apps and one system app, and MainActivity started as the launcher does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    @Before
    public void installApps() throws Exception {
        // Two user apps and one system app, so pages that filter on FLAG_SYSTEM show different
        // rows.
        Phone.install("com.example.notes", "Notes", false);
        Phone.install("com.example.camera", "Camera", false);
        Phone.install("android.system.clock", "Clock", true);
    }

    public MainActivity start() {
        return start(new Intent());
    }

    public MainActivity start(Intent extras) {
        // Copies the given intent first, then forces action, category and component, so callers
        // only add extras.
        Intent launch = new Intent(extras).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("share.apps.mz", MainActivity.class.getName());
        // setup() drives the activity through create, start and resume, so its views exist before
        // idle runs posted work.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Runs what is due on the main loop, and the 1 s delayed tasks too when asked. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitSecond() {
        // Advances the main looper's clock one second and runs what falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    public RecyclerView list() {
        return activity.findViewById(R.id.recyclerview);
    }

    public View row(RecyclerView list, int position) {
        // Works only for rows currently laid out; a position without a bound holder gives null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            labels.add(((TextView) row(list, i).findViewById(R.id.name)).getText().toString());
        }
        return labels;
    }

    /** Lets a worker thread finish: runs the main loop until done, for 5 s at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of 5 ms cap the wait near 5 s; it returns quietly if done never holds,
        // leaving the caller's assertion to fail.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            idle();
        }
    }

    /** The shown fragment of the given class, or null. */
    public <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @After
    public void finish() {
        // A test that never called start leaves controller null, so there is nothing to destroy.
        if (controller != null) controller.pause().stop().destroy();
        idle();
        // A fresh ProcessLifecycleOwner, canShowAd true and appRemoved false undo process-wide
        // static state left by the test.
        ProcessLifecycleOwner.instance = new ProcessLifecycleOwner();
        MainActivity.canShowAd = true;
        AppSettings.appRemoved = false;
    }
}
