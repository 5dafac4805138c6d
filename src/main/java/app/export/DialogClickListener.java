/*
 * Click listener for SaveDialogFragment that picks its action by kind: 0 calls e0(false, false),
 * and any other value starts saving when canContinue is set, or otherwise also calls e0(false,
 * false).
 */
package app.export;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final SaveDialogFragment owner;
    public final int kind;

    public DialogClickListener(SaveDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SaveDialogFragment dialog = (SaveDialogFragment) owner;
                int i = SaveDialogFragment.ZERO_FLAG;
                dialog.e0(false, false);
                return;
            }
            default: {
                SaveDialogFragment dialog = (SaveDialogFragment) owner;
                // canContinue is read at click time, so it may change after the listener is
                // attached.
                if (dialog.canContinue) {
                    dialog.startSaving();
                } else {
                    dialog.e0(false, false);
                }
                return;
            }
        }
    }
    
}
