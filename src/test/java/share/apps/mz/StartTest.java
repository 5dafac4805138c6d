/*
 * Checks that the home page lists exactly the three installed apps that lack FLAG_SYSTEM.
 */
package share.apps.mz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class StartTest extends AppTest {

    @Test
    public void homeShowsTheAppsWithoutFlagSystem() {
        start();
        assertEquals(List.of("Share Apps", "Notes", "Camera"), labels(list()));
    }
}
