/*
 * Click listener for the share dialog, chosen by kind. Kind 0, set on the toolbar navigation icon,
 * calls e0(false, false). Any other kind, set on the share button, calls shareNext while
 * canContinue is true and e0(false, false) otherwise.
 */
package app.export;

import android.view.View;
import androidx.fragment.app.DialogFragment;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ShareDialogFragment fragment;

    public DialogClickListener2(ShareDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final DialogFragment dialog = this.fragment;
                dialog.e0(false, false);
                return;
            }
            default: {
                final ShareDialogFragment dialog = this.fragment;
                if (dialog.canContinue) {
                    dialog.shareNext();
                } else {
                    dialog.e0(false, false);
                }
                return;
            }
        }
    }
}
