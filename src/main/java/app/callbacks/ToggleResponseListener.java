package app.callbacks;

import org.json.JSONObject;

import x2.q_2.b_2;

public final class ToggleResponseListener implements b_2 {
    public final ProfileFragment fragment;

    @Override
    public final void a(Object response) {
        String resp = (String) response;
        try {
            JSONObject jObj = new JSONObject(resp);
            int value = jObj.getInt("durum");

            if (value == 0) {
                fragment.modalPopup.startAnimation(fragment.hideAnimation);
                fragment.hideAnimation.setAnimationListener(new HideOnAnimationEndListener(this));

            } else if (value == 1) {
                fragment.modalPopup.startAnimation(fragment.hideAnimation);
                fragment.hideAnimation.setAnimationListener(new HideOnAnimationEndListener2(this));
                ProfileFragment.startRocketAnimation(fragment);
                fragment.loadUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ToggleResponseListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
