/*
 * One click listener for two dialogs, chosen by kind: 0 is UninstallDialog's toolbar, 1 is its
 * uninstall button, and any other value, 2 from the AppSearchDialog constructor, calls
 * AppSearchDialog.d0. The constructor used must match kind, because onClick casts owner by it.
 */
package app.export;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickHandler(UninstallDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public ClickHandler(AppSearchDialog owner) {
        this.kind = 2;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                UninstallDialog dialog = (UninstallDialog) owner;
                int i = UninstallDialog.REQUEST_MODE;
                dialog.e0(false, false);
                return;
            }
            case 1: {
                UninstallDialog dialog = (UninstallDialog) owner;
                // checkPending true starts the uninstall run; otherwise e0(false, false) is
                // called.
                if (dialog.checkPending) {
                dialog.uninstallNext();
            } else {
                dialog.e0(false, false);
            }
            return;
            
            }
            default: {
                AppSearchDialog dialog = (AppSearchDialog) owner;
                int i = AppSearchDialog.REQUEST_MODE;
                dialog.d0();
                return;
            }
        }
    }
    
}
