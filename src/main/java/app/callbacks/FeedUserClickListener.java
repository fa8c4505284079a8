/*
 * Click handler on a MessagesFragment message row that opens the UyeDetay profile of the
 * conversation's other member. It compares MainActivity.userId with the message sender to choose
 * the id, passes that id as the "uyeid" extra, and launches from the holder's fragment.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allador.app.MainActivity;
import com.allador.app.UyeDetay;

public final class FeedUserClickListener implements View.OnClickListener {
    public final MessagesFragment.MessageAdapter holder;
    public final MessagesFragment.Message item;
    public FeedUserClickListener(MessagesFragment.MessageAdapter holder, MessagesFragment.Message item){
        this.holder=holder;
        this.item=item;
    }
    @Override public final void onClick(View v){
        Bundle bundle = new Bundle();
        // Open the other participant's profile
        if(MainActivity.userId.equals(item.sender)){
            bundle.putString("uyeid", item.recipient);
        } else {
            bundle.putString("uyeid", item.sender);
        }
        Intent i = new Intent(holder.fragment.getContext(), UyeDetay.class);
        i.putExtras(bundle);
        holder.fragment.startActivity(i);
    }
}
