/*
 * Photo button handler on the Mesaj screen. When vipStatus is 1 it opens the system picker for any
 * image type; otherwise it shows the modal popup using the screen's show animation.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.allador.app.Mesaj;

public final class PhotoPickClickListener implements View.OnClickListener {
    public final Mesaj activity;

    @Override
    public final void onClick(View view) {
        Mesaj screen = this.activity;
        if (screen.vipStatus == 1) {
            // galeriden resim seçimi başlatılıyor
            String action = "android.intent.action.GET_CONTENT";
            Intent pickIntent = new Intent().setAction(action).setType("image/*");
            // The picked image comes back through Mesaj's onActivityResult with request code 1.
            screen.startActivityForResult(pickIntent, 1);


        } else {

            // Every vipStatus other than 1, including 0, reaches this branch.
            screen.modalContent.setVisibility(View.VISIBLE);
            Mesaj current = this.activity;
            Animation showAnimation = current.showAnimation;
            current.modalPopup.startAnimation(showAnimation);
        }

    }

    public PhotoPickClickListener(Mesaj mesaj) {
        this.activity = mesaj;
    }
}
