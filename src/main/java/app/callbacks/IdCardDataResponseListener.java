/*
 * Fills the KimlikDogrula screen from a Volley JSON response that holds an uye array. For each
 * member it copies isim and telefon into the text fields and stores both card file names and the
 * onay flag on the activity. It then loads each card image with Picasso. Last, it picks which of
 * the three buttons is visible and whether the card images accept taps.
 */
package app.callbacks;

import android.view.View;
import com.allador.app.KimlikDogrula;
import com.allador.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IdCardDataResponseListener implements com.android.volley.Response.Listener {
    public final KimlikDogrula activity;

    @Override
    public final void onResponse(Object obj) {
        // The cast sits outside the try, and the catch below takes only JSONException, so other
        // exceptions reach the caller.
        JSONObject response = (JSONObject) obj;
        try {
            JSONArray members = response.getJSONArray("uye");
            // Every member overwrites the same activity fields, so with several entries the last
            // one decides what is shown.
            for (int i = 0; i < members.length(); i++) {
                JSONObject member = members.getJSONObject(i);
                this.activity.nameField.setText(member.getString("isim"));
                this.activity.phoneField.setText(member.getString("telefon"));
                this.activity.frontCardUrl = member.getString("id_card_front");
                this.activity.backCardUrl = member.getString("id_card_revrese");
                this.activity.approvalStatus = member.getInt("onay");
                // A non-empty file name is appended to the kimlikler assets path. fit() scales the
                // picture to the ImageView, and the null callback means no notice of success or
                // failure.
                if (member.getString("id_card_front").length() > 0) {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load("https://api.example/assets/kimlikler/" + member.getString("id_card_front"));
                    request.fit();
                    request.into(this.activity.frontImage, null);
                } else {
                    // With no front file name, the placeholder bg_idcard_front_info is shown
                    // instead.
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(R.drawable.bg_idcard_front_info);
                    request.fit();
                    request.into(this.activity.frontImage, null);
                }
                if (member.getString("id_card_revrese").length() > 0) {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load("https://api.example/assets/kimlikler/" + member.getString("id_card_revrese"));
                    request.fit();
                    request.into(this.activity.reverseImage, null);
                } else {
                    // The reverse side falls back to the same bg_idcard_front_info placeholder as
                    // the front.
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(R.drawable.bg_idcard_front_info);
                    request.fit();
                    request.into(this.activity.reverseImage, null);
                }
                // Upload is allowed only until all details are present; then show pending or approved state
                if (member.getString("isim").length() <= 0 || member.getString("telefon").length() <= 0 || this.activity.frontCardUrl.length() <= 0 || this.activity.backCardUrl.length() <= 0) {
                    this.activity.verifyButton.setVisibility(View.VISIBLE);
                    this.activity.pendingButton.setVisibility(View.GONE);
                    this.activity.approvedButton.setVisibility(View.GONE);
                    this.activity.frontImage.setEnabled(true);
                    this.activity.reverseImage.setEnabled(true);
                } else if (this.activity.approvalStatus == 0) {
                    this.activity.verifyButton.setVisibility(View.GONE);
                    this.activity.pendingButton.setVisibility(View.VISIBLE);
                    this.activity.approvedButton.setVisibility(View.GONE);
                    this.activity.frontImage.setEnabled(false);
                    this.activity.reverseImage.setEnabled(false);
                } else {
                    this.activity.verifyButton.setVisibility(View.GONE);
                    this.activity.pendingButton.setVisibility(View.GONE);
                    this.activity.approvedButton.setVisibility(View.VISIBLE);
                    this.activity.frontImage.setEnabled(false);
                    this.activity.reverseImage.setEnabled(false);
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public IdCardDataResponseListener(KimlikDogrula kimlikDogrula) {
        this.activity = kimlikDogrula;
    }
}
