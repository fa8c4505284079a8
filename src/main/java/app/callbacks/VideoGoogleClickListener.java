/*
 * Starts Google sign-in from VideoGiris: records policy=1 in its preferences, then launches
 * googleSignInClient's intent so that the result returns to VideoGiris under googleRequestCode.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.VideoGiris;

public final class VideoGoogleClickListener implements View.OnClickListener {
    public final VideoGiris videoLogin;
    public VideoGoogleClickListener(VideoGiris videoLogin){ this.videoLogin=videoLogin; }
    @Override public final void onClick(View v){
        videoLogin.preferences.edit().putInt("policy",1).apply();
        Intent googleIntent = videoLogin.googleSignInClient.getSignInIntent();
        videoLogin.startActivityForResult(googleIntent, videoLogin.googleRequestCode);
    }
}
