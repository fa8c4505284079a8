package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Giris;
import com.allador.app.VideoGiris;

public final class PolicyAcceptListener implements View.OnClickListener {
    public final VideoGiris videoLogin;

    @Override
    public final void onClick(View view) {
        videoLogin.preferences.edit().putInt("policy", 1).apply();
        videoLogin.startActivity(new Intent(videoLogin, Giris.class));
    }

    public PolicyAcceptListener(VideoGiris videoLogin) {
        this.videoLogin = videoLogin;
    }
}
