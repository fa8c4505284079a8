/*
 * Puts the selam string into Mesaj's messageInput when tapped, replacing whatever text the field
 * held rather than appending to it.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Mesaj;
import com.allador.app.R;

public final class SetGreetingClickListener implements View.OnClickListener {
    public final Mesaj activity;

    public SetGreetingClickListener(Mesaj mesaj) {
        this.activity = mesaj;
    }

    @Override
    public final void onClick(View view) {
        this.activity.messageInput.setText(this.activity.getString(R.string.selam));
    }
}
