/*
 * Toggles a block on the chat partner of a Mesaj screen. blockStatus 0 sends a BlockUserRequest
 * and any other value an UnblockUserRequest. Each reply goes to its own response listener, and
 * SilentErrorListener drops errors. The top menu is hidden first in both cases.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Mesaj;


public final class BlockToggleClickListener implements View.OnClickListener {
   public final Mesaj activity;

   @Override
   public final void onClick(View v) {
      if (this.activity.blockStatus == 0) {
         this.activity.topMenu.setVisibility(View.GONE);
         BlockUserRequest request = new BlockUserRequest(this.activity, new BlockResponseListener(this.activity), new SilentErrorListener());
         // A new request queue is made on every click. blockStatus is not changed here.
         com.android.volley.toolbox.Volley.newRequestQueue(this.activity).add(request);
      } else {
         this.activity.topMenu.setVisibility(View.GONE);
         UnblockUserRequest request = new UnblockUserRequest(this.activity, new UnblockResponseListener(this.activity), new SilentErrorListener());
         com.android.volley.toolbox.Volley.newRequestQueue(this.activity).add(request);
      }

   }

   public BlockToggleClickListener(Mesaj activity) {
      this.activity = activity;
   }
}
