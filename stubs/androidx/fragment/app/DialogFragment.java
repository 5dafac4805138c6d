// Stand-in for AndroidX DialogFragment: a fragment whose view is shown in its own Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Window;

/**
 * show(fm, tag) commits on the next turn of the main loop: onCreate, a Dialog (mDialog) with the theme from
 * setStyle, onCreateView, onViewCreated, then the Dialog shows that view, then onStart() and onResume() (as far
 * as the activity is). e0/d0 dismiss it: onDismiss runs at once and the fragment leaves its
 * manager on the next turn (onPause, onDestroyView, onDestroy). The same instance can be shown again afterwards.
 */
public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;

    /** The Dialog of the current round (null before the first commit and after the view is destroyed). */
    Dialog mDialog;

    private int style = STYLE_NORMAL;
    private int theme;
    /** True unless shown and not yet dismissed. */
    boolean dismissed = true;

    public final Dialog getDialog() {
        return mDialog;
    }

    public void setStyle(int style, int theme) {
        this.style = style;
        this.theme = theme;
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        // The tag is ignored in this stub, unlike AndroidX, which keeps it so findFragmentByTag
        // finds the dialog.
        manager.commitDialog(this);
    }

    /** Dismisses the dialog; fromOnDismiss is true when the Dialog itself reported the dismissal. */
    public void e0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        Dialog dialog = mDialog;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            if (!fromOnDismiss) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    onDismiss(dialog);
                } else {
                    new android.os.Handler(Looper.getMainLooper()).post(() -> onDismiss(dialog));
                }
            }
        }
        // allowStateLoss is ignored in this stub; AndroidX uses it to choose between commit and
        // commitAllowingStateLoss for the removal.
        if (manager != null) {
            manager.removeLater(this);
        }
    }

    public void d0() {
        e0(false, false);
    }

    /** The Dialog went away (dismiss, back, cancel): the fragment is dismissed too. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!dismissed) {
            e0(true, true);
        }
    }

    /** Destroying the view closes a dialog that is still up (quietly when it was dismissed already). */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Dialog dialog = mDialog;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            if (!dismissed) {
                dismissed = true;
                onDismiss(dialog);
            }
            mDialog = null;
        }
    }

    Dialog createDialog(Context context) {
        // theme 0 leaves the choice to the framework: the context's android:dialogTheme
        Dialog dialog = new Dialog(context, theme);
        // Any style but STYLE_NORMAL only drops the title in this stub; AndroidX also gives
        // STYLE_NO_FRAME and STYLE_NO_INPUT a panel theme and makes STYLE_NO_INPUT windows
        // unfocusable and untouchable.
        if (style != STYLE_NORMAL) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setOnDismissListener(this);
        return dialog;
    }
}
