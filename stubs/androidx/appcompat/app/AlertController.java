// Stand-in for AppCompat's AlertController: only its AlertParams, the settings a dialog is built from.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Only title, message, two buttons, cancelable and view are held, while AppCompat's AlertParams
 * also carries an icon, a neutral button, list items and more.
 */
public class AlertController {

    /** What an alert dialog shows; AlertDialog.Builder turns it into a dialog. */
    public static class AlertParams {
        /** The context the dialog is built with. */
        public final Context mContext;
        /** Title. */
        public CharSequence mTitle;
        /** Message. */
        public CharSequence mMessage;
        /** Positive button text and listener. */
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        /** Negative button text and listener. */
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        /** Whether back and outside taps cancel the dialog. */
        public boolean mCancelable = true;
        /** Custom content view. */
        public View mView;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
