/*
 * Click handler for a ranking row that opens the UyeDetay profile of the member in that row's
 * JSON. It reads the "userid" field, passes it as the "uyeid" extra, and starts the activity from
 * RankingResponseListener's ranking activity.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allador.app.RankingResponseListener;
import com.allador.app.UyeDetay;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenMemberDetailClickListener implements View.OnClickListener {
    public final RankingResponseListener memberAdapter;
    public final JSONObject user;
    public OpenMemberDetailClickListener(RankingResponseListener memberAdapter, JSONObject user){
        this.memberAdapter=memberAdapter;
        this.user=user;
    }
    @Override public final void onClick(View view){
        Bundle b=new Bundle();
        try{
            b.putString("uyeid",user.getString("userid"));
        }catch(JSONException e){ e.printStackTrace(); }
        Intent i=new Intent(memberAdapter.ranking,UyeDetay.class);
        i.putExtras(b);
        memberAdapter.ranking.startActivity(i);
    }
}
