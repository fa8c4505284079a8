/*
 * Handles the server reply to a profile toggle. durum 0 or 1 slides the modal away with
 * hideAnimation, and 1 also plays the rocket and reloads member info through uyeBilgiGoster. Other
 * codes and parse errors leave the screen as it is.
 */
package app.callbacks;

import org.json.JSONObject;

import com.android.volley.Response;

public final class ToggleResponseListener implements Response.Listener {
    public final ProfileFragment fragment;

    @Override
    public final void onResponse(Object response) {
        String resp = (String) response;
        try {
            JSONObject jObj = new JSONObject(resp);
            int value = jObj.getInt("durum");

            if (value == 0) {
                fragment.modalPopup.startAnimation(fragment.hideAnimation);
                // The end listener is attached just after the animation starts. It still receives
                // the end callback, because that fires later.
                fragment.hideAnimation.setAnimationListener(new HideOnAnimationEndListener(this));

            } else if (value == 1) {
                fragment.modalPopup.startAnimation(fragment.hideAnimation);
                fragment.hideAnimation.setAnimationListener(new HideOnAnimationEndListener(this));
                ProfileFragment.playRocket(fragment);
                fragment.uyeBilgiGoster();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ToggleResponseListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
