package app.callbacks;

import android.view.View;

import com.allador.app.Mesaj;

import java.util.Objects;

public final class FetchProfileClickListener implements View.OnClickListener {
   public final Mesaj activity;

   @Override
   public final void onClick(View v) {
      Objects.requireNonNull(this.activity);
      this.activity.topMenu.setVisibility(8);
      Mesaj mesaj = this.activity;
      Objects.requireNonNull(mesaj);
      MesajDeleteRequest request = new MesajDeleteRequest(mesaj, new DurumResponseListener(mesaj), new EmptyErrorListenerB());
      com.android.volley.toolbox.Volley.newRequestQueue(mesaj).add(request);
   }

   public FetchProfileClickListener(Mesaj activity) {
      this.activity = activity;
   }
}
