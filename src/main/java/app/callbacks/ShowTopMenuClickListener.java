/*
 * Click handler that makes the Mesaj screen's topMenu visible; this handler only ever shows the
 * menu.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Mesaj;

public final class ShowTopMenuClickListener implements View.OnClickListener {
    public final Mesaj message;
    public ShowTopMenuClickListener(Mesaj message){ this.message=message; }
    @Override
    public final void onClick(View view){
        message.topMenu.setVisibility(View.VISIBLE);
    }
}
