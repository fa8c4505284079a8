/*
 * Shows members in a RecyclerView grid from seven parallel lists plus a Context.
 * onCreateViewHolder inflates a uye_listesi cell and wraps it in a MemberViewHolder, and
 * onBindViewHolder fills that holder from the same index of every list. It also wires each cell to
 * open UyeDetay. getItemCount looks only at ids, so every other list must hold at least as many
 * entries or binding throws IndexOutOfBoundsException. The lists are kept by reference, so a
 * caller that changes them must then notify the adapter.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allador.app.R;
import com.allador.app.UyeDetay;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Member grid of MemberListFragment. The lists are parallel: index i of each describes member i.
 * Tapping a cell opens that member's UyeDetay page.
 */
public final class MemberAdapter extends RecyclerView.Adapter {
    /**
     * Position i of ids pairs with position i of every other list; ids alone sets the item count.
     */
    public ArrayList<Integer> ids;
    public ArrayList<String> names, photos, ages, types;
    /**
     * Both lists hold integer codes. For online, only 1 shows the icon; for genders, only 1 picks
     * the female drawable.
     */
    public ArrayList<Integer> online, genders;
    public Context context;

    public MemberAdapter(ArrayList<Integer> ids, ArrayList<String> names, ArrayList<String> photos, ArrayList<String> ages, ArrayList<String> types, ArrayList<Integer> online, ArrayList<Integer> genders, Context context) {
        this.ids = ids;
        this.names = names;
        this.photos = photos;
        this.ages = ages;
        this.types = types;
        this.online = online;
        this.genders = genders;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; passing parent
        // still gives the layout its parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uye_listesi, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MemberViewHolder holder = (MemberViewHolder) viewHolder;
        holder.nameText.setText(names.get(position));
        holder.ageText.setText(ages.get(position));

        // Members who signed up by mail have a file name on the server, the others a full address
        String photo = photos.get(position);
        // An empty photo string falls back to default_resim. A null entry would throw at length().
        if (photo.length() > 0) {
            // The match is exact and case-sensitive. For example, type "mail" with photo "a.jpg"
            // loads the profile folder path followed by "a.jpg", while any other type loads photo
            // as it stands.
            String url = types.get(position).equals("mail") ? "http://api.example/assets/profiller/" + photo : photo;
            Picasso.get().load(url).into(holder.photo);
        } else {
            Picasso.get().load(R.drawable.default_resim).into(holder.photo);
        }

        // 0 or any value other than 1 hides the icon with GONE, so it takes no layout space.
        holder.onlineIcon.setVisibility(online.get(position) == 1 ? View.VISIBLE : View.GONE);
        // Any code other than 1, 0 included, shows the male drawable.
        holder.genderIcon.setImageResource(genders.get(position) == 1 ? R.drawable.female : R.drawable.male);

        // The id is captured at bind time and the listener is replaced on every bind, so a
        // recycled cell opens the member it currently shows.
        final String memberId = String.valueOf(ids.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("uyeid", memberId);
                // Starting an activity from context works as is only when it is an Activity; other
                // contexts need FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(context, UyeDetay.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return ids.size();
    }

    /**
     * Looks up the cell's five views once, so later binds reuse them without findViewById.
     */
    public static final class MemberViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, ageText;
        public ImageView photo, onlineIcon, genderIcon;

        public MemberViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.resim);
            nameText = (TextView) itemView.findViewById(R.id.isim);
            ageText = (TextView) itemView.findViewById(R.id.yas);
            onlineIcon = (ImageView) itemView.findViewById(R.id.online);
            genderIcon = (ImageView) itemView.findViewById(R.id.cinsiyet);
        }
    }
}
