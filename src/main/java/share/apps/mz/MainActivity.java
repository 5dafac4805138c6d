/*
 * Sets up the main screen. On creation it applies the stored theme-mode choice, prepares a theme
 * chooser dialog, and shows an update dialog when the launching intent carries one. It also
 * records installed packages and the list-view preference in AppSettings, then inflates the layout
 * and ties the bottom navigation bar to the NavController found above the host view. The instance,
 * dialog, canShowAd and handler fields are public static so other classes can reach them, and
 * enableAdAfterDelay sets canShowAd back to true one second after it is called.
 */
package share.apps.mz;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.MobileAds;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AppCompatActivity;

import core.ResourceIds;

import androidx.appcompat.app.AlertDialog;

import app.export.NoOpClickListener;
import app.export.ThemeModeClickListener;

import nav.MainBinding;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerMapper;
import androidx.navigation.ParentViewStep;

import com.google.android.material.navigation.NavigationBarView;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavItemSelectedListener;
import androidx.navigation.ui.NavViewObserver;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.FilterPredicate;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

import settings.AppSettings;
import util.InitCallbacks;
import util.WindowSetup;

import androidx.viewbinding.ViewBindings;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    public MainBinding binding;
    public SharedPreferences prefs;
    public String message, url, title, okText;
    public static Activity instance;
    public static Dialog dialog;

    /**
     * Public static flag that starts true; enableAdAfterDelay only ever sets it back to true, and
     * clearing it is left to other code.
     */
    public static boolean canShowAd = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both the theme dialog and the night-mode choice below read the "smh" int from this
        // store; a missing value counts as 3.
        prefs = getSharedPreferences("f", MODE_PRIVATE);

        MobileAds.initialize(this, InitCallbacks.listener);

        //smh dialog
        SharedPreferences finalPrefs = prefs;
        View customLayout = getLayoutInflater().inflate(R.layout.custom_dialog_smh, null);
        RadioGroup group = customLayout.findViewById(R.id.group);
        RadioButton button1 = customLayout.findViewById(R.id.button1);
        RadioButton button2 = customLayout.findViewById(R.id.button2);
        RadioButton button3 = customLayout.findViewById(R.id.button3);

        // Pre-checks the radio button that matches the stored value: 1 selects button1, 2 selects
        // button2, and anything else, including the default 3, selects button3.
        if (finalPrefs.getInt("smh", 3) == 1)
            button1.setChecked(true);
        else if (finalPrefs.getInt("smh", 3) == 2)
            button2.setChecked(true);
        else
            button3.setChecked(true);

        // Each button gets its own listener, which carries the preference store and an index of 0,
        // 1 or 2.
        button1.setOnClickListener(new ThemeModeClickListener(finalPrefs, 0));

        button2.setOnClickListener(new ThemeModeClickListener(finalPrefs, 1));

        button3.setOnClickListener(new ThemeModeClickListener(finalPrefs, 2));


        // title, theme chooser view and a button
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.P;
        params.mTitle = params.mContext.getText(R.string.app35);
        params.mView = customLayout;
        NoOpClickListener buttonListener = new NoOpClickListener();
        params.mNegativeButtonText = params.mContext.getText(R.string.app36);
        builder.P.mNegativeButtonListener = buttonListener;
        // The dialog is built once here and kept in the static field without being shown.
        dialog = builder.create();


        // Applies the same stored value to the whole app: 1 forces light and 2 forces dark.
        // Otherwise API 28 (P) and later follow the system setting, while older releases use the
        // mode that goes dark with battery saver.
        if (prefs.getInt("smh", 3) == 1)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        else if (prefs.getInt("smh", 3) == 2)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);


        //update alertdialog
        Intent intent = getIntent();
        // Set on every creation, so the static field always refers to the newest instance of this
        // activity.
        instance = this;

        // The update dialog appears only when the launching intent carries an "f-ok" extra; only
        // its presence is checked, not its value.
        if (intent.getStringExtra("f-ok") != null) {

            try {
                // Devices whose default language is Arabic read the "ar-" prefixed extras, and all
                // others read the unprefixed keys; any missing extra leaves its field null.
                if (Locale.getDefault().getLanguage().equals("ar")) {
                    title = intent.getStringExtra("ar-title");
                    message = intent.getStringExtra("ar-message");
                    okText = intent.getStringExtra("ar-ok");
                    url = intent.getStringExtra("ar-url");
                } else {
                    title = intent.getStringExtra("title");
                    message = intent.getStringExtra("message");
                    okText = intent.getStringExtra("ok");
                    url = intent.getStringExtra("url");
                }

                // Any exception while building or showing the dialog is caught and ignored, so the
                // rest of onCreate still runs.
                Dialog dialog1 = buildUpdateDialog();
                dialog1.show();

            }catch (Exception e){
            }
        }

        //installed apps list
        AppSettings.installedPackages = getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);

        // A missing "view_list" preference counts as true, so list view is the default.
        if (prefs.getBoolean("view_list", true))
            AppSettings.viewList = true;
        else
            AppSettings.viewList = false;

        // Builds the view binding by hand: the root view serves as both the binding root and the
        // coordinator layout, and a missing nav_view fails fast with its resource name in the
        // message.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
        BottomNavigationView bindingNavView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_view);
        if (bindingNavView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new MainBinding(coordinatorLayout, coordinatorLayout, bindingNavView);
        setContentView(binding.root);

        WindowSetup.apply(this);

        BottomNavigationView navView = findViewById(R.id.nav_view);

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications
        );

        int resourceFlag = ResourceIds.flag;

        View hostView;
        // On API 28 and later requireViewById throws when the host view is absent; older releases
        // get the same result from findViewById plus an explicit check, so hostView is never null
        // past this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            hostView = requireViewById(R.id.nav_host_fragment_activity_main);
        } else {
            hostView = findViewById(R.id.nav_host_fragment_activity_main);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Intrinsics.checkNotNullExpressionValue(hostView, "requireViewById<View>(activity, viewId)");

        // walk up from the host view and take the first NavController found
        Sequence parents = SequencesKt.generateSequence(hostView, ParentViewStep.INSTANCE);
        TransformingSequence controllers = new TransformingSequence<>(parents, NavControllerMapper.INSTANCE);
        FilteringSequence nonNullControllers = new FilteringSequence<>(controllers, false, FilterPredicate.INSTANCE);
        Iterator iterator = nonNullControllers.iterator();
        // The sequences are lazy, so parent views are visited only until the first non-null
        // controller appears; if none is found the result is null, which the next check turns into
        // an exception.
        NavController navController = (NavController) (iterator.hasNext() ? iterator.next() : null);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131231076");
        }

        NavigationBarView navigationBarView = binding.navView;
        Intrinsics.checkNotNullParameter(navigationBarView, "navigationBarView");
        // Taps on bar items are passed to the controller for navigation.
        navigationBarView.setOnItemSelectedListener(new NavItemSelectedListener(navController));
        // The observer holds the bar only weakly, so the destination listener registered on the
        // controller does not keep the view alive after the activity is gone.
        WeakReference reference = new WeakReference<>(navigationBarView);
        NavViewObserver navViewObserver = new NavViewObserver(reference, navController);
        navController.destinationListeners.add(navViewObserver);
        // Adding straight to the listener list does not report the destination already on the back
        // stack, so the top entry is replayed once to sync the bar's selection at startup.
        if (!navController.backQueue.isEmpty()) {
            NavBackStackEntry entry = navController.backQueue.last();
            navViewObserver.onDestinationChanged(navController, entry.destination, entry.arguments);
        }

    }//onCreate


    /**
     * Builds, without showing, a non-cancelable dialog from the title, message, okText and url
     * fields, so those fields must be assigned before this is called; the positive button opens
     * url in a viewing activity.
     */
    public Dialog buildUpdateDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        AlertController.AlertParams params = builder.P;
        params.mMessage = message;
        params.mCancelable = false;
        params.mTitle = title;
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // url is read and parsed when the button is clicked, not when the dialog is built.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(intent);

            }
        };
        params.mPositiveButtonText = okText;
        params.mPositiveButtonListener = okListener;

        return builder.create();
    }


    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of passing back to the default handling, so a
        // back press does not step back through navigation destinations first.
        finish();
    }


    /**
     * Created when the class is initialized; a Handler built with no arguments binds to the Looper
     * of that thread.
     */
    public static Handler handler = new Handler();
    public static void enableAdAfterDelay() {

        Runnable runnable = () -> canShowAd = true;

        handler.postDelayed(runnable, 1000);

    }


}
