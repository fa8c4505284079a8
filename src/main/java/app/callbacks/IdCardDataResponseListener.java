package app.callbacks;

import com.allador.app.KimlikDogrula;
import com.allador.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the identity-check screen from the uye array. With several entries, each one overwrites
 * the last, so the final entry decides what is shown.
 */
public final class IdCardDataResponseListener implements x2.q_2.b_2 {
    public final KimlikDogrula activity;

    @Override
    public final void a(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            JSONArray members = response.getJSONArray("uye");
            for (int i = 0; i < members.length(); i++) {
                JSONObject member = members.getJSONObject(i);
                this.activity.nameText.setText(member.getString("isim"));
                this.activity.phoneText.setText(member.getString("telefon"));
                this.activity.frontCardUrl = member.getString("id_card_front");
                // Keys must match the response exactly, including the spelling of id_card_revrese.
                this.activity.backCardUrl = member.getString("id_card_revrese");
                this.activity.approvalStatus = member.getInt("onay");
                // getString turns a JSON null into the text "null", which counts as a present file
                // name here.
                if (member.getString("id_card_front").length() > 0) {
                    // Server file names are appended to the kimlikler assets path as they are.
                    yb.w_2 request = yb.s_2.d().f("https://api.example/assets/kimlikler/" + member.getString("id_card_front"));
                    request.c = true;
                    request.f(this.activity.frontCardView, null);
                } else {
                    // An empty name shows the bundled bg_idcard_front_info drawable. The back side
                    // uses the same drawable.
                    yb.w_2 request = yb.s_2.d().e(R.drawable.bg_idcard_front_info);
                    request.c = true;
                    request.f(this.activity.frontCardView, null);
                }
                if (member.getString("id_card_revrese").length() > 0) {
                    yb.w_2 request = yb.s_2.d().f("https://api.example/assets/kimlikler/" + member.getString("id_card_revrese"));
                    request.c = true;
                    request.f(this.activity.backCardView, null);
                } else {
                    yb.w_2 request = yb.s_2.d().e(R.drawable.bg_idcard_front_info);
                    request.c = true;
                    request.f(this.activity.backCardView, null);
                }
                // Upload is allowed only until all details are present; then show pending or approved state
                if (member.getString("isim").length() <= 0 || member.getString("telefon").length() <= 0 || this.activity.frontCardUrl.length() <= 0 || this.activity.backCardUrl.length() <= 0) {
                    // The card views stay clickable only while a name, phone or either card is
                    // missing.
                    this.activity.uploadBox.setVisibility(0);
                    this.activity.pendingBox.setVisibility(8);
                    this.activity.approvedBox.setVisibility(8);
                    this.activity.frontCardView.setEnabled(true);
                    this.activity.backCardView.setEnabled(true);
                } else if (this.activity.approvalStatus == 0) {
                    this.activity.uploadBox.setVisibility(8);
                    this.activity.pendingBox.setVisibility(0);
                    this.activity.approvedBox.setVisibility(8);
                    this.activity.frontCardView.setEnabled(false);
                    this.activity.backCardView.setEnabled(false);
                } else {
                    this.activity.uploadBox.setVisibility(8);
                    this.activity.pendingBox.setVisibility(8);
                    this.activity.approvedBox.setVisibility(0);
                    this.activity.frontCardView.setEnabled(false);
                    this.activity.backCardView.setEnabled(false);
                }
            }
        } catch (JSONException exception) {
            // Only JSONException is caught, so other exceptions thrown here propagate to the
            // caller.
            exception.printStackTrace();
        }
    }

    public IdCardDataResponseListener(KimlikDogrula kimlikDogrula) {
        this.activity = kimlikDogrula;
    }
}
