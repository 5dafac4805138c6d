/*
 * Tests the night-mode choice, stored as "smh" in the "f" preferences (1 light, 2 night, 3 follow
 * system). It is checked through the theme dialog, at start and on SettingActivity. The tests also
 * cover the share chooser every page offers and the update notice built from launch-intent extras.
 * Night-mode changes are checked through each activity's configuration uiMode.
 */
package share.apps.mz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;


public class ThemeSettingsTest extends AppTest {

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("f", Context.MODE_PRIVATE);
    }

    /**
     * Keeps only the night bits of uiMode, so results compare with UI_MODE_NIGHT_YES or NO.
     */
    private static int night(Activity a) {
        return a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    private void menu(int id) {
        ((Toolbar) activity.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /**
     * Builds update-notice extras under a key prefix: "" for the default text, "ar-" for Arabic.
     * The tail names both the title and the url.
     */
    private static Intent update(String prefix, String tail) {
        return new Intent().putExtra(prefix + "title", "New " + tail).putExtra(prefix + "message", "Get it")
                .putExtra(prefix + "ok", "Update").putExtra(prefix + "url", "https://example.com/" + tail);
    }

    /**
     * AppCompatDelegate's default night mode is process-wide, so it is reset to avoid carrying one
     * test's choice into the next.
     */
    @After
    public void followSystem() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void themeDialogButtonsStoreAndSetTheNightMode() {
        start();
        menu(R.id.group_item);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The theme dialog is kept in MainActivity's static dialog field, and the tests reach its
        // buttons through it.
        assertSame(MainActivity.dialog, dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Theme", shadowOf(dialog).getTitle().toString());
        assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        int system = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Each case is a button id, the value it stores and the night bits expected. button3
        // follows the system, so it expects the system resources' own night bits; the 2, 1, 2, 3
        // order checks switching both ways.
        int[][] cases = {{R.id.button2, 2, Configuration.UI_MODE_NIGHT_YES}, {R.id.button1, 1, Configuration.UI_MODE_NIGHT_NO},
                {R.id.button2, 2, Configuration.UI_MODE_NIGHT_YES}, {R.id.button3, 3, system}};
        for (int[] c : cases) {
            dialog.findViewById(c[0]).performClick();
            assertEquals(c[1], prefs().getInt("smh", 0));
            assertEquals(c[2], night(activity));
        }
    }

    @Test
    public void storedModeIsAppliedAndCheckedAtStart() {
        start();
        // The value is committed before the activity is destroyed, so the restart reads 2 and must
        // start in night mode with button2 checked.
        prefs().edit().putInt("smh", 2).commit();
        controller.pause().stop().destroy();
        start();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(activity));
        menu(R.id.group_item);
        assertTrue(((RadioButton) MainActivity.dialog.findViewById(R.id.button2)).isChecked());
    }

    @Test
    public void settingsScreenStoresTheModeAndItsNavigationCloses() {
        start();
        prefs().edit().putInt("smh", 2).commit();
        menu(R.id.group_item1);
        // The settings screen is built from the exact intent the menu started, so extras the
        // activity passes along reach it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        SettingActivity screen = settings.get();
        assertTrue(((RadioButton) screen.findViewById(R.id.button2)).isChecked());
        screen.findViewById(R.id.button1).performClick();
        assertEquals(1, prefs().getInt("smh", 0));
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night(screen));
        ((Toolbar) screen.findViewById(R.id.setting_toolbar)).getChildAt(0).performClick();
        // The toolbar's first child is its navigation button, and clicking it finishes the
        // settings screen; the controller then destroys it so it does not outlive the test.
        assertTrue(screen.isFinishing());
        settings.pause().stop().destroy();
    }

    @Test
    public void everyPageOpensThemeDialogSettingsAndShare() {
        start();
        // All three pages offer the same toolbar items: the theme dialog, the settings screen and
        // sharing.
        for (int page : new int[] {R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications}) {
            activity.findViewById(page).performClick();
            idle();
            menu(R.id.group_item);
            assertTrue(MainActivity.dialog.isShowing());
            MainActivity.dialog.dismiss();
            menu(R.id.group_item1);
            assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            menu(R.id.group_item2);
            // Sharing starts a chooser titled with the app name, wrapping a plain-text SEND whose
            // text begins with the app11 string and ends with the app's store link.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(activity.getString(R.string.app_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text.startsWith(activity.getString(R.string.app11)));
            assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=share.apps.mz"));
        }
    }

    @Test
    public void updateNoticeIsNotCancelableAndItsButtonOpensTheUrl() {
        // The notice appears only when "f-ok" is "1"; it cannot be cancelled, and its positive
        // button opens the url as ACTION_VIEW.
        start(update("", "en").putExtra("f-ok", "1"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("New en", shadowOf(dialog).getTitle().toString());
        assertEquals("Get it", shadowOf(dialog).getMessage().toString());
        assertEquals("Update", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/en"), view.getData());
    }

    @Test
    public void updateNoticeNeedsFOkAndTakesArExtrasInArabic() {
        // Without "f-ok" no dialog is made at all.
        start(update("", "en"));
        assertNull(ShadowDialog.getLatestDialog());
        controller.pause().stop().destroy();
        Locale locale = Locale.getDefault();
        try {
            // The default locale is switched only around start, since that is when the notice is
            // built, and the finally block restores it so later tests keep their locale. With
            // Arabic as default, the "ar-" extras win over the unprefixed ones.
            Locale.setDefault(Locale.forLanguageTag("ar"));
            start(update("", "en").putExtras(update("ar-", "ar")).putExtra("f-ok", "1"));
        } finally {
            Locale.setDefault(locale);
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New ar", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse("https://example.com/ar"), shadowOf(activity).getNextStartedActivity().getData());
    }
}
