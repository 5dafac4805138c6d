/*
 * Shows three radio buttons for the theme mode, plus a toolbar arrow that closes the screen. The
 * stored "smh" value picks which button starts checked. Each button gets a ThemeModeClickListener
 * built from the prefs and its own index.
 */
package share.apps.mz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.export.ThemeModeClickListener;

import util.WindowSetup;

/**
 * Settings screen: the theme mode stored as "smh" in prefs "f".
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Runs after setContentView, so the content view exists to take the inset padding.
        WindowSetup.apply(this);

        SharedPreferences prefs = getSharedPreferences("f", MODE_PRIVATE);
        RadioButton button1 = findViewById(R.id.button1);
        RadioButton button2 = findViewById(R.id.button2);
        RadioButton button3 = findViewById(R.id.button3);
        // With nothing stored the default 3 applies and button3 is checked; stored 1 or 2 checks
        // button1 or button2.
        int mode = prefs.getInt("smh", 3);
        (mode == 1 ? button1 : mode == 2 ? button2 : button3).setChecked(true);
        // Listeners get indexes 0, 1 and 2; what each writes lives in ThemeModeClickListener.
        button1.setOnClickListener(new ThemeModeClickListener(prefs, 0));
        button2.setOnClickListener(new ThemeModeClickListener(prefs, 1));
        button3.setOnClickListener(new ThemeModeClickListener(prefs, 2));

        MaterialToolbar toolbar = findViewById(R.id.setting_toolbar);
        // The navigation arrow only finishes the activity.
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
