/*
 * Click handler in the Vip screen's modal that hides modalContent before opening Market. The modal
 * is already closed when the user comes back to Vip.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Market;
import com.allador.app.Vip;

public final class VipMarketClickListener implements View.OnClickListener{
    public final Vip vipScreen;
    public VipMarketClickListener(Vip vipScreen){this.vipScreen=vipScreen;}
    @Override
    public final void onClick(View view){
        vipScreen.modalContent.setVisibility(View.GONE);
        Intent intent=new Intent(vipScreen,Market.class);
        vipScreen.startActivity(intent);
    }
}
