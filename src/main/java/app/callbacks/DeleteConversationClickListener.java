/*
 * Hides the Mesaj screen's top menu and posts a DeleteConversationRequest for the current
 * conversation. DeleteConversationResponseListener handles the reply and SilentErrorListener drops
 * errors.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Mesaj;


public final class DeleteConversationClickListener implements View.OnClickListener {
   public final Mesaj activity;

   @Override
   public final void onClick(View v) {
      this.activity.topMenu.setVisibility(View.GONE);
      DeleteConversationRequest request = new DeleteConversationRequest(this.activity, new DeleteConversationResponseListener(this.activity), new SilentErrorListener());
      com.android.volley.toolbox.Volley.newRequestQueue(this.activity).add(request);
   }

   public DeleteConversationClickListener(Mesaj activity) {
      this.activity = activity;
   }
}
