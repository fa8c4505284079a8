/*
 * Volley response handler that reads the uye array from a JSON reply and copies each member's
 * photo URL, id, gold count, vip value and karakter limit onto the Mesaj screen.
 */
package app.callbacks;

import com.allador.app.Mesaj;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MesajProfileResponseListener implements com.android.volley.Response.Listener {
   public final Mesaj activity;

   @Override
   public final void onResponse(Object response) {
      JSONObject object = (JSONObject) response;

      try {
         JSONArray members = object.getJSONArray("uye");

         // Each entry overwrites the same fields, so the last entry wins, and an empty array
         // leaves them unchanged.
         for (int i = 0; i < members.length(); ++i) {
            JSONObject member = members.getJSONObject(i);
            // For type mail, the server's profile path is prepended to the resim file name; other
            // types use resim as it is.
            if (member.getString("tur").equals("mail")) {
               this.activity.ownPhotoUrl = "http://app-server.example/assets/profiller/" + member.getString("resim");
            } else {
               this.activity.ownPhotoUrl = member.getString("resim");
            }

            this.activity.ownUserId = member.getString("id");
            member.getString("isim");
            member.getInt("altin");
            this.activity.goldCount.setText(String.valueOf(member.getInt("altin")));
            this.activity.vipStatus = member.getInt("vip");
            this.activity.maxMessageLength = member.getInt("karakter");
         }
      } catch (JSONException e) {
         // A missing key ends the loop at that member, and fields set before the failure are kept.
         e.printStackTrace();
      }

   }

   public MesajProfileResponseListener(Mesaj activity) {
      this.activity = activity;
   }
}
