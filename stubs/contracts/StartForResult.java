// Stand-in for AndroidX activity's ActivityResultContracts.StartActivityForResult: an Intent in, an ActivityResult out.
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.a_2;

public final class StartForResult {
    /** The intent to start is the input itself. */
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    public a_2 parseResult(int resultCode, Intent intent) {
        return new a_2(resultCode, intent);
    }
}
