/*
 * Runs 3000 ms after a successful like, posted by LikeResponseListener; it hides the kiss
 * animation, re-enables the like box and raises the shown like count.
 */
package app.callbacks;

import android.view.View;
import com.allador.app.R;
import com.allador.app.UyeDetay;

public final class LikeDelayRunnable implements Runnable {
   public final LikeResponseListener owner;

   @Override
   public final void run() {
      this.owner.activity.kissAnimation.setVisibility(View.GONE);
      this.owner.activity.likeBox.setEnabled(true);
      UyeDetay detail = this.owner.activity;
      // pendingIndex is raised before the label is written, so a count of 7 shows as "8 " followed
      // by the begeni_aldi string.
      detail.pendingIndex++;
      detail.kissesReceivedText.setText(this.owner.activity.pendingIndex + " " + this.owner.activity.getString(R.string.begeni_aldi));
   }

   public LikeDelayRunnable(LikeResponseListener owner) {
      this.owner = owner;
   }
}
