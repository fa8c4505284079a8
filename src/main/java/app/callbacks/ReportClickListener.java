package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.allador.app.Mesaj;
import com.allador.app.R;

import java.util.Objects;

public final class ReportClickListener implements View.OnClickListener {
   public final Mesaj activity;

   @Override
   public final void onClick(View v) {
      Objects.requireNonNull(this.activity);
      this.activity.topMenu.setVisibility(8);
      Toast.makeText(this.activity, this.activity.getString(R.string.sikayet_uyari), 0).show();
   }

   public ReportClickListener(Mesaj activity) {
      this.activity = activity;
   }
}
