/*
 * Click handler that shows the heart animation and sends an UpdateProfileRequest from the Duzenle
 * screen, with ProfileUpdateResponseListener handling the reply.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class SaveProfileClickListener implements View.OnClickListener {
    public final Duzenle editActivity;

    @Override
    public final void onClick(final View view) {
        // The animation is shown before queuing so it is up while the request runs.
        editActivity.heartAnimation.setVisibility(View.VISIBLE);
        UpdateProfileRequest request = new UpdateProfileRequest(editActivity, new ProfileUpdateResponseListener(editActivity),
                new SilentErrorListener());
        com.android.volley.toolbox.Volley.newRequestQueue(editActivity).add(request);
    }

    public SaveProfileClickListener(final Duzenle editActivity) {
        this.editActivity = editActivity;
    }
}
