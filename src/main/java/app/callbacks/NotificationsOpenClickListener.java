/*
 * Click handler that opens the Bildirimler activity from MainActivity with an intent carrying no
 * extras. MainActivity stays on the back stack.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Bildirimler;
import com.allador.app.MainActivity;

public final class NotificationsOpenClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public NotificationsOpenClickListener(MainActivity mainActivity){this.mainActivity=mainActivity;}
    @Override public final void onClick(View view){
        Intent intent=new Intent(mainActivity,Bildirimler.class);
        mainActivity.startActivity(intent);
    }
}
