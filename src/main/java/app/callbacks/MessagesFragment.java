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


    public LayoutDirectionHelper adapterHelper = new LayoutDirectionHelper();


    public boolean loading = false;


    public int lastIndex;

    public RelativeLayout loadingBox;
    public LinearLayout emptyBox;
    public SwipeRefreshLayout refreshLayout;
    public GridLayoutManager layoutManager;

    public MessageAdapter adapter;
    public ArrayList<Message> messages;
    public SharedPreferences prefs;

    public View rootView;
    public int page;
    public int total;

    public int unreadCount = 0;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_mesajlar, container, false);

        prefs = this.getActivity().getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rc_mesaj);


        // rc mesaj için
        refreshLayout=(SwipeRefreshLayout)rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);

        messages = new ArrayList<>();


        heartAnimation = (LottieAnimationView) rootView.findViewById(R.id.kalp);
        loadingBox = (RelativeLayout) rootView.findViewById(R.id.kapali_kutu);
        emptyBox = (LinearLayout)rootView.findViewById(R.id.bos_kutu);


        recyclerView.h(new FeedScrollListener(this));

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadMessages();
    }

    public void loadMessages() {

        unreadCount = 0;
        messages.clear();

        y2.k_2 request = new y2.k_2(1, "http://backend.example/api.php?param=MesajGetir", new x2.q_2.b_2() {

            @Override
            public void a(Object response) {

                String results = (String) response;

                try {

                    JSONObject responseObj = new JSONObject(results);
                    JSONArray sonuclar = responseObj.getJSONArray("mesaj");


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
                        mesajIndexi.getString("onesignal_id");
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

                        if (mesajIndexi.getInt("durum") == 1) {
                            unreadCount += 1;
                        }


                        Log.d("asd",mesajIndexi.getString("resim"));

                    }

                    adapter = new MessageAdapter(messages);

                    layoutManager = new GridLayoutManager(getActivity(), 1);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);

                    refreshLayout.setRefreshing(false);


                    adapter.notifyDataSetChanged();

                    if (unreadCount > 0) {
                        MainActivity.messageCountText.setText(String.valueOf(unreadCount));
                        MainActivity.messageCountText.setVisibility(View.VISIBLE);
                    }else{
                        MainActivity.messageCountText.setVisibility(View.GONE);
                    }



                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }, new EmptyErrorListener()){
            @Override
            public Map<String, String> j() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("uyeId",String.valueOf(prefs.getInt("uyeId", 0)));
                hashMap.put("Content-Type","application/json; charset=utf-8");

                return hashMap;
            }
        };

        y2.m_2.a(getActivity()).a(request);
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

    public class MessageAdapter extends RecyclerView.Adapter {
        public List<Message> messages;

        public MessageAdapter(List<Message> messages) {
            this.messages = messages;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public MessageViewHolder e(ViewGroup parent) {
            View photoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mesaj_listesi, parent, false);
            MessageViewHolder viewHolder = new MessageViewHolder(photoView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            final Message messageList = messages.get(position);

            messageViewHolder.setIsRecyclable(false);
            messageViewHolder.nameView.setText(messageList.name);
            yb.w_2 photoRequest = yb.s_2.d().f(messageList.photo);
            photoRequest.h();
            photoRequest.b();
            photoRequest.c = true;
            photoRequest.b.e = true;
            photoRequest.f(messageViewHolder.avatarView, null);



            if (messageList.type == 1) {
                messageViewHolder.messageView.setText(messageList.text);
            }else if(messageList.type == 2){
                messageViewHolder.messageView.setText(getString(R.string.resim_gonderdi));
            }else{
                messageViewHolder.messageView.setText(getString(R.string.hediye_gonderdi));
            }

            if (messageList.text.length() > 30) {

                if (messageList.type == 1) {
                    messageViewHolder.messageView.setText(messageList.text.substring(0, 27) + "...");
                }

            } else {
                if (messageList.type == 1) {
                    messageViewHolder.messageView.setText(messageList.text);
                }

            }

            if (messageList.unread == 1) {
                messageViewHolder.newMessageIcon.setVisibility(View.VISIBLE);
            } else {
                messageViewHolder.newMessageIcon.setVisibility(View.GONE);
            }


            messageViewHolder.avatarView.setOnClickListener(new app.callbacks.FeedUserClickListener(this, messageList));


            messageViewHolder.itemView.setOnClickListener(new app.callbacks.OpenMessageClick(this, messageList));


            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {

                Date date = inputFormat.parse(messageList.date);
                long milliseconds = date.getTime();

                messageViewHolder.timeView.setReferenceTime(milliseconds);

            } catch (ParseException ex) {
                ex.printStackTrace();
            }

            if (MessagesFragment.this.prefs.getString("dil", null).equals("ar")) {
                MessagesFragment.this.adapterHelper.alignLayoutRtl(messageViewHolder.timeBox);
                MessagesFragment.this.adapterHelper.alignImageRtl(messageViewHolder.newMessageIcon);
                MessagesFragment.this.adapterHelper.alignTextRtl(messageViewHolder.nameView);

            } else {
                MessagesFragment.this.adapterHelper.alignLayoutLtr(messageViewHolder.timeBox);
                MessagesFragment.this.adapterHelper.alignImageLtr(messageViewHolder.newMessageIcon);
                MessagesFragment.this.adapterHelper.alignTextLtr(messageViewHolder.nameView);
            }

        }

    }

}
