/*
 * Click handler for the Facebook button on VideoGiris. Its onClick only makes heartAnimation
 * visible; it starts no sign-in itself.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.VideoGiris;

public final class VideoFacebookClickListener implements View.OnClickListener {
    public final VideoGiris videoLogin;

    public VideoFacebookClickListener(VideoGiris videoLogin) {
        this.videoLogin = videoLogin;
    }

    @Override
    public final void onClick(View view) {
        videoLogin.heartAnimation.setVisibility(View.VISIBLE);
    }
}
