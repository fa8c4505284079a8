/*
 * Volley POST request that sends a gift chosen on the Mesaj screen to the backend's HediyeGonder
 * action. getParams reads the Mesaj fields each time Volley builds the body, so it sends the
 * values current at send time rather than at construction.
 */
package app.callbacks;

import com.allador.app.Mesaj;

import java.util.HashMap;
import java.util.Map;

public final class GiftRequest extends com.android.volley.toolbox.StringRequest {
    public final Mesaj message;
    public GiftRequest(Mesaj m, com.android.volley.Response.Listener l, com.android.volley.Response.ErrorListener e){
        super(com.android.volley.Request.Method.POST,"https://backend.example/api.php?param=HediyeGonder",l,e);
        this.message=m;
    }
    // Parameters sent with the gift request
    @Override
    public final Map<String,String> getParams(){
        HashMap<String,String> p=new HashMap<>();
        p.put("gonderen",message.ownUserId);
        p.put("alici",message.guestId);
        p.put("hid",String.valueOf(message.selectedGiftId));
        p.put("altin",String.valueOf(message.selectedGiftGold));
        p.put("resim",String.valueOf(message.selectedGiftSvga));
        // This pair goes into the form-encoded body as an ordinary field, not as an HTTP header.
        p.put("Content-Type","application/json; charset=utf-8");
        return p;
    }
}
