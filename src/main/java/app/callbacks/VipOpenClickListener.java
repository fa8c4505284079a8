/*
 * Click handler that opens the Vip activity from the Mesaj screen, using the Mesaj activity itself
 * as the intent's context.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Mesaj;
import com.allador.app.Vip;

public final class VipOpenClickListener implements View.OnClickListener{
    public final Mesaj message;
    public VipOpenClickListener(Mesaj message){this.message=message;}
    @Override
    public final void onClick(View view){
        Intent intent=new Intent(message,Vip.class);
        message.startActivity(intent);
    }
}
