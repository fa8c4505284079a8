/*
 * Click handler that opens the Duzenle activity from MainActivity with an intent carrying no
 * extras.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.MainActivity;

public final class EditOpenClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public EditOpenClickListener(MainActivity mainActivity){this.mainActivity=mainActivity;}
    @Override public final void onClick(View view){
        Intent intent=new Intent(mainActivity,Duzenle.class);
        // MainActivity is not finished, so Back returns to it.
        mainActivity.startActivity(intent);
    }
}
