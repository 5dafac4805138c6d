// Stand-in for AndroidX AppCompat SearchView: a one-line text field whose edits report onQueryTextChange and whose IME action / Enter reports onQueryTextSubmit.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final EditText queryText;
    private OnQueryTextListener listener;
    private CharSequence oldQuery = "";

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // The field is always shown, unlike AppCompat's SearchView, which starts as an icon unless
        // iconifiedByDefault is false.
        queryText = new EditText(context);
        queryText.setSingleLine(true);
        queryText.setInputType(InputType.TYPE_CLASS_TEXT);
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryText.setHint("Search");
        queryText.setTextColor(0xFF212121);
        queryText.setHintTextColor(0xFF757575);
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onQueryChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Called for the keyboard's search action and for Enter on the single-line field.
        queryText.setOnEditorActionListener((v, actionId, event) -> {
            submitQuery();
            return true;
        });
        addView(queryText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public CharSequence getQuery() {
        return queryText.getText();
    }

    /**
     * Puts {@code query} into the field as typing would (the listener hears the change), and
     * submits it when {@code submit} is true.
     */
    public void setQuery(CharSequence query, boolean submit) {
        queryText.setText(query);
        if (query != null) {
            queryText.setSelection(queryText.length());
        }
        if (submit) {
            submitQuery();
        }
    }

    private void onQueryChanged(CharSequence text) {
        String now = text.toString();
        if (TextUtils.equals(now, oldQuery)) {
            return;
        }
        oldQuery = now;
        if (listener != null) {
            listener.onQueryTextChange(now);
        }
    }

    private void submitQuery() {
        CharSequence query = queryText.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0 && listener != null) {
            // The listener's result is ignored here, while AppCompat hides the keyboard when the
            // listener returns false or none is set.
            listener.onQueryTextSubmit(query.toString());
        }
    }
}
