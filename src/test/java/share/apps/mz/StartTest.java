package share.apps.mz;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTest {

    @Test
    public void homeShowsTheAppsWithoutFlagSystem() {
        start();
        RecyclerView list = list();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            labels.add(((TextView) row(list, i).findViewById(R.id.name)).getText().toString());
        }
        assertEquals(List.of("Share Apps", "Notes", "Camera"), labels);
    }
}
