// Stand-in for AppCompat's AlertDialog.Builder: fills AlertController.AlertParams and builds a framework AlertDialog.
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class DialogBuilder {
    public final AlertController.AlertParams params;

    public DialogBuilder(Context context) {
        params = new AlertController.AlertParams(context);
    }

    /** A new dialog showing what params hold. */
    public Dialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.a);
        if (params.d != null) {
            builder.setTitle(params.d);
        }
        if (params.f != null) {
            builder.setMessage(params.f);
        }
        if (params.g != null) {
            builder.setPositiveButton(params.g, params.h);
        }
        if (params.i != null) {
            builder.setNegativeButton(params.i, params.j);
        }
        if (params.o != null) {
            builder.setView(params.o);
        }
        builder.setCancelable(params.k);
        return builder.create();
    }
}
