// Stand-in for AppCompat's AlertDialog and its Builder: fills AlertController.AlertParams and builds a framework AlertDialog.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AlertDialog {
    private AlertDialog() {
    }

    /**
     * There are no chained setters here, unlike AppCompat, so callers fill P directly.
     */
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        /** A new dialog showing what P holds. */
        public Dialog create() {
            // This builds a framework AlertDialog, not AppCompat's own AlertDialog class.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(P.mContext);
            if (P.mTitle != null) {
                builder.setTitle(P.mTitle);
            }
            if (P.mMessage != null) {
                builder.setMessage(P.mMessage);
            }
            if (P.mPositiveButtonText != null) {
                builder.setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            if (P.mNegativeButtonText != null) {
                builder.setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            if (P.mView != null) {
                builder.setView(P.mView);
            }
            builder.setCancelable(P.mCancelable);
            return builder.create();
        }
    }
}
