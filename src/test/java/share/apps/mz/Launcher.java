/*
 * Runs as a JUnit test under Robolectric with native graphics, so drawing the decor view produces
 * real pixels. The phone gets three user apps and one system app before launch.
 */
package share.apps.mz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program start: `mvn -q test -Dtest=Launcher`. Installs a few packages, starts MainActivity
 * through its launcher intent, prints the labels the Home page shows and saves target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        Phone.install("com.example.notes", "Notes", false);
        Phone.install("com.example.camera", "Camera", false);
        Phone.install("com.example.maps", "Maps", false);
        Phone.install("android.system.settings", "System Settings", true);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("share.apps.mz", MainActivity.class.getName());
        // setup() carries the activity through to resumed with its views laid out.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Idles the main loop so posted list updates bind the rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        System.out.println("Home page:");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only rows laid out on screen have a holder here; a longer list would give null for
            // the rest.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            System.out.println("  " + ((TextView) row.findViewById(R.id.name)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp screen at density 2, so the bitmap matches the
        // laid-out decor view in pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream creates no folders, so target must already exist, as it does under a
        // Maven build.
        File png = new File(System.getProperty("user.dir"), "target/main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
