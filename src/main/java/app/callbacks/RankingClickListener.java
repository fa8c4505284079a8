/*
 * Click handler that starts the Siralama activity, using the held main activity both to build the
 * Intent and to launch it.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.MainActivity;
import com.allador.app.Siralama;

public final class RankingClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View view) {
        mainActivity.startActivity(new Intent(mainActivity, Siralama.class));
    }

    public RankingClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
