/*
 * When the attached view is clicked, opens the market screen from the message screen, using the
 * message activity as the launch context.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Market;
import com.allador.app.Mesaj;

public final class OpenMarketClick implements View.OnClickListener {
    public OpenMarketClick(Mesaj mesaj) {
        messageActivity = mesaj;
    }

    @Override
    public final void onClick(View view) {
        messageActivity.startActivity(new Intent(messageActivity, Market.class));
    }
    public final Mesaj messageActivity;
}
