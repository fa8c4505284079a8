package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class EditProgressClickListener implements View.OnClickListener {
    public final Duzenle editActivity;

    @Override
    public final void onClick(final View view) {
        final Duzenle editActivity = this.editActivity;
        editActivity.heartAnimation.setVisibility(View.VISIBLE);
        UpdateProfileRequest request = new UpdateProfileRequest(editActivity, new ProfileUpdateResponseListener(editActivity),
                new SilentErrorListenerE());
        com.android.volley.toolbox.Volley.newRequestQueue(editActivity).add(request);
    }

    public EditProgressClickListener(final Duzenle editActivity) {
        this.editActivity = editActivity;
    }
}
