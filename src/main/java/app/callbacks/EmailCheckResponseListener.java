/*
 * Volley response handler for the e-mail check started from the DogumTarihi screen. The response
 * string is parsed as JSON, and its durum code picks the outcome. Refusal codes show a toast and
 * hide the heart loading animation. Code 1 stores the login state, policy flag, e-mail and member
 * id in prefs, then opens MainActivity and clears the task. A failed parse or lookup also hides
 * the animation, but a code outside the four handled values leaves it showing.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.allador.app.DogumTarihi;
import com.allador.app.MainActivity;
import com.allador.app.R;

import org.json.JSONObject;
import androidx.core.app.ActivityCompat;

public final class EmailCheckResponseListener implements com.android.volley.Response.Listener {
    public final DogumTarihi birthdayScreen;
    public EmailCheckResponseListener(DogumTarihi birthdayScreen){
        this.birthdayScreen=birthdayScreen;
    }
    @Override
    public final void onResponse(Object obj){
        // The cast happens before the try, so only the parsing and lookups below reach the catch.
        String resp=(String) obj;
        try{
            JSONObject o=new JSONObject(resp);
            // 0: e-mail already registered, 2: invalid e-mail, 4: multiple accounts, 1: registered
            int durum=o.getInt("durum");
            Log.d("durum",String.valueOf(durum));
            if(durum==0){
                Toast.makeText(birthdayScreen,birthdayScreen.getString(R.string.kayitli_mail),Toast.LENGTH_SHORT).show();
                birthdayScreen.heartAnimation.setVisibility(View.GONE);
            }else if(durum==2){
                Toast.makeText(birthdayScreen,birthdayScreen.getString(R.string.gecerli_mail_giriniz),Toast.LENGTH_SHORT).show();
                birthdayScreen.heartAnimation.setVisibility(View.GONE);
            }else if(durum==4){
                Toast.makeText(birthdayScreen,birthdayScreen.getString(R.string.coklu_hesap_yasagi),Toast.LENGTH_SHORT).show();
                birthdayScreen.heartAnimation.setVisibility(View.GONE);
            }else if(durum==1){
                // type comes from the intent that opened DogumTarihi: 1 stores giris=1, and any
                // other value stores giris=2.
                int type=birthdayScreen.getIntent().getExtras().getInt("type");
                if(type==1){
                    birthdayScreen.prefs.edit().putInt("giris",1).apply();
                }else{
                    birthdayScreen.prefs.edit().putInt("giris",2).apply();
                }
                // Each write uses its own editor and apply call, so the values are saved one at a
                // time rather than as one batch.
                birthdayScreen.prefs.edit().putInt("policy",1).apply();
                birthdayScreen.prefs.edit().putString("mail",birthdayScreen.getIntent().getExtras().getString("email")).apply();
                // getInt throws if id is absent; the catch then hides the animation, and the prefs
                // already written stay written.
                birthdayScreen.prefs.edit().putInt("uyeId",o.getInt("id")).apply();
                birthdayScreen.heartAnimation.setVisibility(View.GONE);
                Intent i=new Intent(birthdayScreen,MainActivity.class);
                birthdayScreen.startActivity(i);
                // finishAffinity closes this screen and the activities below it in the task, so
                // Back does not return to the sign-up flow.
                ActivityCompat.finishAffinity(birthdayScreen);
            }
        }catch(Exception e){
            e.printStackTrace();
            birthdayScreen.heartAnimation.setVisibility(View.GONE);
        }
    }
}
