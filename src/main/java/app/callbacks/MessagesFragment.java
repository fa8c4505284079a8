/*
 * Shows the member's messages in a swipe-to-refresh list. Each start and each refresh call
 * loadMessages, which clears the list and posts the stored member id. It then rebuilds the rows
 * from the response's "mesaj" array and counts entries whose durum is 1 for the main activity's
 * badge. Message holds one row, MessageViewHolder looks up a row's views, and MessageAdapter binds
 * them. MessagesResponseListener and the scroll listener both receive this fragment and work on
 * the same public fields, above all messages and adapter.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.allador.app.MainActivity;
import com.allador.app.R;
import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessagesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final int START_PAGE = 0;
    public LottieAnimationView heartAnimation;
    public RecyclerView recyclerView;


    /**
     * Sets left or right placement of row views; onBindViewHolder picks the side for each row from
     * the stored language.
     */
    public LayoutParamsHelper adapterHelper = new LayoutParamsHelper();


    public boolean loading = false;


    /**
     * Set to the index of the last entry parsed in loadMessages: a response with 5 entries leaves
     * 4. An empty array leaves the previous value.
     */
    public int lastIndex;

    /**
     * Shown during the 1500 ms wait in onRefresh and hidden again afterwards;
     * MessagesResponseListener also hides it.
     */
    public RelativeLayout loadingBox;
    /**
     * Shown in place of the list when the response holds no messages.
     */
    public LinearLayout emptyBox;
    public SwipeRefreshLayout refreshLayout;
    public GridLayoutManager layoutManager;

    public MessageAdapter adapter;
    /**
     * A single list object backs every adapter built here; loadMessages clears and refills it, and
     * MessagesResponseListener appends to it.
     */
    public ArrayList<Message> messages;
    /**
     * Holds uyeId, read by getParams, and dil, read when binding rows; set in onCreateView before
     * any request is made.
     */
    public SharedPreferences prefs;

    public View rootView;
    public int visibleItemCount;
    public int totalItemCount;

    /**
     * Reset to zero on every load; it drives the message badge.
     */
    public int unreadCount = 0;



    /**
     * Only finds views and sets up listeners; no data is fetched here, because loading happens in
     * onStart.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_mesajlar, container, false);

        prefs = this.getActivity().getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rc_mesaj);


        // rc mesaj için
        refreshLayout=(SwipeRefreshLayout)rootView.findViewById(R.id.swipeRefreshLayout);
        // With this fragment as the refresh listener, a swipe calls onRefresh.
        refreshLayout.setOnRefreshListener(this);

        // The list is created here, so it exists before onStart first fills it.
        messages = new ArrayList<>();


        heartAnimation = (LottieAnimationView) rootView.findViewById(R.id.kalp);
        loadingBox = (RelativeLayout) rootView.findViewById(R.id.kapali_kutu);
        emptyBox = (LinearLayout)rootView.findViewById(R.id.bos_kutu);


        // The scroll listener is handed the fragment itself, so it can reach these public fields.
        recyclerView.addOnScrollListener(new FeedScrollListener(this));

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start of the fragment, so each return to it reloads the list from the
        // server.
        loadMessages();
    }

    /**
     * Clears the list and notifies any existing adapter before the request, so old rows disappear
     * at once instead of staying bound to removed entries while the response is pending.
     */
    public void loadMessages() {

        unreadCount = 0;
        messages.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // A POST request; the member id travels in the request body through getParams below.
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.POST, "http://backend.example/api.php?param=MesajGetir", new com.android.volley.Response.Listener() {

            @Override
            public void onResponse(Object response) {

                // The listener is untyped, so the body arrives as Object and is cast to the String
                // that StringRequest delivers.
                String results = (String) response;

                try {

                    JSONObject responseObj = new JSONObject(results);
                    // A missing "mesaj" key throws here and lands in the catch, which stops the
                    // spinner but leaves the list empty.
                    JSONArray sonuclar = responseObj.getJSONArray("mesaj");


                    // An empty array hides the list and shows the empty box; any entry shows the
                    // list.
                    if(sonuclar.length() > 0){
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyBox.setVisibility(View.GONE);
                    }else{
                        recyclerView.setVisibility(View.GONE);
                        emptyBox.setVisibility(View.VISIBLE);
                    }

                    for (int i = 0; i < sonuclar.length(); i++) {

                        JSONObject mesajIndexi = sonuclar.getJSONObject(i);
                        // read but not stored
                        mesajIndexi.getString("alici_mail");
                        // Like the line above, getString throws when the key is absent, so an
                        // entry lacking either key ends the loop and skips the adapter setup
                        // below.
                        mesajIndexi.getString("onesignal_id");
                        // Arguments follow the Message constructor order, where durum comes before
                        // tarih.
                        messages.add(new Message(mesajIndexi.getInt("id"),
                                mesajIndexi.getString("isim"),
                                mesajIndexi.getString("resim"),
                                mesajIndexi.getString("mesaj"),
                                mesajIndexi.getString("gonderen"),
                                mesajIndexi.getString("alici"),
                                mesajIndexi.getString("kimlik"),
                                mesajIndexi.getInt("durum"),
                                mesajIndexi.getString("tarih"),
                                mesajIndexi.getInt("onay"),
                                mesajIndexi.getInt("vip"),
                                mesajIndexi.getInt("online"),
                                mesajIndexi.getInt("tur")));

                        lastIndex = i;

                        // An entry with durum 1 counts as unread: three such entries give a badge
                        // of 3.
                        if (mesajIndexi.getInt("durum") == 1) {
                            unreadCount += 1;
                        }


                        Log.d("asd",mesajIndexi.getString("resim"));

                    }

                    // Each load builds a new adapter and layout manager, but both work on the same
                    // messages list.
                    adapter = new MessageAdapter(messages);

                    // A grid with one column, so rows stack as a plain vertical list.
                    layoutManager = new GridLayoutManager(getActivity(), 1);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);

                    // Ends the swipe spinner; the catch does the same when parsing fails.
                    refreshLayout.setRefreshing(false);


                    adapter.notifyDataSetChanged();

                    // msgcount is static on MainActivity, so the badge is set directly; zero
                    // unread hides it.
                    if (unreadCount > 0) {
                        MainActivity.msgcount.setText(String.valueOf(unreadCount));
                        MainActivity.msgcount.setVisibility(View.VISIBLE);
                    }else{
                        MainActivity.msgcount.setVisibility(View.GONE);
                    }



                } catch (Exception ex) {
                    ex.printStackTrace();
                    refreshLayout.setRefreshing(false);
                }
            }

        }, new SilentErrorListener()){
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("uyeId",String.valueOf(prefs.getInt("uyeId", 0)));
                hashMap.put("Content-Type","application/json; charset=utf-8");

                return hashMap;
            }
        };

        // Each load builds a new request queue from the activity.
        com.android.volley.toolbox.Volley.newRequestQueue(getActivity()).add(request);
    }

    @Override
    public void onRefresh() {
        loadingBox.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                loadMessages();

                loadingBox.setVisibility(View.GONE);
            }
        }, 1500);

    }

    /**
     * One conversation row. unread takes the durum value, where 1 marks the row as new; type 1
     * shows the text itself, and any other type shows a fixed string resource.
     */
    public class Message {

        public int id;
        public String name, photo, text, sender, recipient, key, date;
        public int unread, approved, vip, online, type;


        public Message(int _id, String _name, String _photo, String _text, String _sender, String _recipient, String _key,
                       int _unread, String _date, int _approved, int _vip,int _online, int _type) {

            id = _id;
            name = _name;
            photo = _photo;
            text = _text;
            sender = _sender;
            recipient = _recipient;
            key = _key;
            unread = _unread;
            date = _date;
            approved = _approved;
            vip = _vip;
            online = _online;
            type = _type;
        }

    }

    /**
     * Looks up the row's views once for each inflated row. Its own click handler is empty, and
     * onBindViewHolder replaces it on itemView with OpenMessageClick.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView, messageView;
        public CircleImageView avatarView;
        public ImageView newMessageIcon;
        public RelativeTimeTextView timeView;
        public LinearLayout timeBox;

        public MessageViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.isim);
            messageView = (TextView) view.findViewById(R.id.mesaj);

            avatarView = (CircleImageView) view.findViewById(R.id.resim);
            newMessageIcon = (ImageView) view.findViewById(R.id.yeni_mesaj);

            timeView = (RelativeTimeTextView) view.findViewById(R.id.tarih);
            timeBox = (LinearLayout) view.findViewById(R.id.tarih_box);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Keeps a reference to the list it is given, so changes to the fragment's messages appear
     * after notifyDataSetChanged.
     */
    public class MessageAdapter extends RecyclerView.Adapter {
        public List<Message> messages;
        public MessagesFragment fragment = MessagesFragment.this;

        public MessageAdapter(List<Message> messages) {
            this.messages = messages;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View photoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mesaj_listesi, parent, false);
            MessageViewHolder viewHolder = new MessageViewHolder(photoView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            final Message messageList = messages.get(position);

            // A holder marked non-recyclable is not reused for another position.
            messageViewHolder.setIsRecyclable(false);
            messageViewHolder.nameView.setText(messageList.name);
            // Picasso loads the photo into the avatar, shows default_resim while loading and on
            // error, and scales the image to fill the view with a centre crop.
            com.squareup.picasso.RequestCreator photoRequest = com.squareup.picasso.Picasso.get().load(messageList.photo);
            photoRequest.placeholder(R.drawable.default_resim);
            photoRequest.error(R.drawable.default_resim);
            photoRequest.fit();
            photoRequest.centerCrop();
            photoRequest.into(messageViewHolder.avatarView, null);



            // Type 1 shows the message text; type 2 and any other value each show one of two fixed
            // strings.
            if (messageList.type == 1) {
                messageViewHolder.messageView.setText(messageList.text);
            }else if(messageList.type == 2){
                messageViewHolder.messageView.setText(getString(R.string.resim_gonderdi));
            }else{
                messageViewHolder.messageView.setText(getString(R.string.hediye_gonderdi));
            }

            // Text longer than 30 characters is cut to its first 27 plus "...", so 40 characters
            // become 30. Only type 1 rows change here, because other types already show a fixed
            // string.
            if (messageList.text.length() > 30) {

                if (messageList.type == 1) {
                    messageViewHolder.messageView.setText(messageList.text.substring(0, 27) + "...");
                }

            } else {
                if (messageList.type == 1) {
                    messageViewHolder.messageView.setText(messageList.text);
                }

            }

            // durum 1 shows the new-message icon; any other value hides it.
            if (messageList.unread == 1) {
                messageViewHolder.newMessageIcon.setVisibility(View.VISIBLE);
            } else {
                messageViewHolder.newMessageIcon.setVisibility(View.GONE);
            }


            // Both click listeners receive this adapter and the row's Message.
            messageViewHolder.avatarView.setOnClickListener(new app.callbacks.FeedUserClickListener(this, messageList));


            messageViewHolder.itemView.setOnClickListener(new app.callbacks.OpenMessageClick(this, messageList));


            // Dates are parsed as yyyy-MM-dd HH:mm:ss in the device's default time zone. A date
            // that fails to parse is only logged, so the time view gets no reference time.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {

                Date date = inputFormat.parse(messageList.date);
                long milliseconds = date.getTime();

                messageViewHolder.timeView.setReferenceTime(milliseconds);

            } catch (ParseException ex) {
                ex.printStackTrace();
            }

            // For the stored language "ar", the time and icon go left and the name goes right;
            // every other value mirrors this.
            if (MessagesFragment.this.prefs.getString("dil", null).equals("ar")) {
                MessagesFragment.this.adapterHelper.alignLeft(messageViewHolder.timeBox);
                MessagesFragment.this.adapterHelper.alignLeft(messageViewHolder.newMessageIcon);
                MessagesFragment.this.adapterHelper.alignRight(messageViewHolder.nameView);

            } else {
                MessagesFragment.this.adapterHelper.alignRight(messageViewHolder.timeBox);
                MessagesFragment.this.adapterHelper.alignRight(messageViewHolder.newMessageIcon);
                MessagesFragment.this.adapterHelper.alignLeft(messageViewHolder.nameView);
            }

        }

    }

}
