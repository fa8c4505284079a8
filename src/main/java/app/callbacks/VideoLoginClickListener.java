/*
 * Click handler on the VideoGiris screen that stores policy=1 in preferences and then opens the
 * Giris login activity. VideoGiris is not finished, so Back returns to it.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Giris;
import com.allador.app.VideoGiris;

public final class VideoLoginClickListener implements View.OnClickListener {
    public final VideoGiris videoLogin;

    @Override
    public final void onClick(View view) {
        videoLogin.preferences.edit().putInt("policy", 1).apply();
        videoLogin.startActivity(new Intent(videoLogin, Giris.class));
    }

    public VideoLoginClickListener(VideoGiris videoLogin) {
        this.videoLogin = videoLogin;
    }
}
