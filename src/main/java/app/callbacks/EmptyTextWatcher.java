/*
 * A TextWatcher whose three callbacks all do nothing, for use where a watcher is required but
 * edits need no reaction.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

public final class EmptyTextWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int before, int n, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence charText, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    public EmptyTextWatcher() {
    }
}
