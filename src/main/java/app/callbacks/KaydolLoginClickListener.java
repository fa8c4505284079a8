/*
 * On a click, opens Giris and then calls finishAffinity, which finishes Kaydol and the activities
 * below it in the task that share its affinity, leaving Giris on top.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Giris;
import com.allador.app.Kaydol;
import androidx.core.app.ActivityCompat;

public final class KaydolLoginClickListener implements View.OnClickListener {
    public final Kaydol kaydol;

    public KaydolLoginClickListener(Kaydol kaydol) {
        this.kaydol = kaydol;
    }

    @Override
    public final void onClick(View it) {
        Intent j = new Intent(kaydol, Giris.class);
        kaydol.startActivity(j);
        ActivityCompat.finishAffinity(kaydol);
    }
}
