// Stand-in for AppCompat's AlertController: only its AlertParams, the settings a dialog is built from.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** What an alert dialog shows; dialogs.DialogBuilder turns it into a dialog. */
    public static class AlertParams {
        /** The context the dialog is built with. */
        public final Context a;
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Negative button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** Whether back and outside taps cancel the dialog. */
        public boolean k = true;
        /** Custom content view. */
        public View o;

        public AlertParams(Context context) {
            this.a = context;
        }
    }
}
