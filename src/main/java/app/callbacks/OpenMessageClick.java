/*
 * Opens a conversation screen for one row of the message list. The row's fields are copied into a
 * bundle, which is launched through the adapter's fragment.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allador.app.MainActivity;
import com.allador.app.Mesaj;

public final class OpenMessageClick implements View.OnClickListener {
    public OpenMessageClick(MessagesFragment.MessageAdapter messageAdapter, MessagesFragment.Message message) {
        owner = messageAdapter;
        item = message;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The numeric id is passed as a string, so the receiving screen has to read it with
        // getString, not getInt.
        bundle.putString("id", String.valueOf(item.id));
        bundle.putString("isim", item.name);
        bundle.putString("resim", item.photo);
        bundle.putString("kimlik", item.key);
        // The conversation partner is whichever side is not the current user.
        if (MainActivity.userId.equals(item.sender)) {
            bundle.putString("misafirid", item.recipient);
        } else {
            bundle.putString("misafirid", item.sender);
        }
        bundle.putInt("onay", item.approved);
        bundle.putInt("vip", item.vip);
        bundle.putInt("online", item.online);
        bundle.putInt("hbox", 0);
        // Both the launch context and the startActivity call go through the adapter's fragment, so
        // that fragment must be attached to an activity when the row is clicked.
        Intent intent = new Intent(owner.fragment.getActivity(), Mesaj.class);
        intent.putExtras(bundle);
        owner.fragment.startActivity(intent);
    }
    public final MessagesFragment.Message item;
    public final MessagesFragment.MessageAdapter owner;
}
