/*
 * Dialog click listener whose onClick ignores both the dialog and the button index.
 */
package app.export;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
