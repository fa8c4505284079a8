package app.callbacks;

import com.allador.app.Mesaj;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileResponseListener implements com.android.volley.Response.Listener {
   public final Mesaj activity;

   @Override
   public final void onResponse(Object response) {
      JSONObject object = (JSONObject) response;

      try {
         JSONArray members = object.getJSONArray("uye");

         for (int i = 0; i < members.length(); ++i) {
            JSONObject member = members.getJSONObject(i);
            if (member.getString("tur").equals("mail")) {
               this.activity.chatPartner = "http://app-server.example/assets/profiller/" + member.getString("resim");
            } else {
               this.activity.chatPartner = member.getString("resim");
            }

            this.activity.ownUserId = member.getString("id");
            Objects.requireNonNull(this.activity);
            member.getString("isim");
            Objects.requireNonNull(this.activity);
            member.getInt("altin");
            this.activity.goldCount.setText(String.valueOf(member.getInt("altin")));
            this.activity.useDirectImageLoad = member.getInt("vip");
            this.activity.unreadCount = member.getInt("karakter");
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   public ProfileResponseListener(Mesaj activity) {
      this.activity = activity;
   }
}
