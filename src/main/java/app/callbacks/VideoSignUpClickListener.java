/*
 * Click handler on the VideoGiris screen that stores policy=1 in preferences and then opens the
 * Kaydol activity. VideoGiris remains underneath it on the back stack.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Kaydol;
import com.allador.app.VideoGiris;

public final class VideoSignUpClickListener implements View.OnClickListener {
    public final VideoGiris videoLogin;
    public VideoSignUpClickListener(VideoGiris videoLogin){ this.videoLogin=videoLogin; }
    @Override public final void onClick(View v){
        videoLogin.preferences.edit().putInt("policy",1).apply();
        Intent intent = new Intent(videoLogin, Kaydol.class);
        videoLogin.startActivity(intent);
    }
}
