/*
 * Click handler that opens the Market activity from MainActivity with an intent carrying no
 * extras. MainActivity stays on the back stack.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.MainActivity;
import com.allador.app.Market;

public final class MarketOpenClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public MarketOpenClickListener(MainActivity mainActivity){this.mainActivity=mainActivity;}
    @Override public final void onClick(View view){
        Intent intent=new Intent(mainActivity,Market.class);
        mainActivity.startActivity(intent);
    }
}
