package app.callbacks;

import android.view.View;

import com.allador.app.Mesaj;

import java.util.Objects;

public final class LikeClickListener implements View.OnClickListener {
   public final Mesaj activity;

   @Override
   public final void onClick(View v) {
      if (this.activity.lastMessageCount == 0) {
         this.activity.topMenu.setVisibility(8);
         Mesaj mesaj = this.activity;
         Objects.requireNonNull(mesaj);
         BlockUserRequest request = new BlockUserRequest(mesaj, new MesajUnblockResponseListener(mesaj), new SilentErrorListener());
         com.android.volley.toolbox.Volley.newRequestQueue(mesaj).add(request);
      } else {
         this.activity.topMenu.setVisibility(8);
         Mesaj mesaj = this.activity;
         Objects.requireNonNull(mesaj);
         UnblockUserRequest request = new UnblockUserRequest(mesaj, new BlockResponseListener(mesaj), new SilentErrorListener2());
         com.android.volley.toolbox.Volley.newRequestQueue(mesaj).add(request);
      }

   }

   public LikeClickListener(Mesaj activity) {
      this.activity = activity;
   }
}
