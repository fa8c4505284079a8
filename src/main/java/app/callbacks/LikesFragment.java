/*
 * Shows the likes the signed-in member has received, in a pull-to-refresh list. loadLikes clears
 * the shared likes list, requests the member's likes and builds one LikeEntry per JSON element. It
 * then installs a new LikesAdapter that wraps that same list. The view is built in onCreateView,
 * and onStart and onRefresh load the data again. LikesAdapter binds each entry into a
 * LikeViewHolder and chooses the status text, photo, relative time and row alignment from the
 * stored language.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.allador.app.R;
import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class LikesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final int NO_OFFSET = 0;

    public SharedPreferences prefs;

    public View rootView;

    public LikesAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * A single helper instance is shared by every row for the left and right alignment calls.
     */
    public LayoutParamsHelper rtlHelper = new LayoutParamsHelper();

    public LottieAnimationView likeAnimation;
    public LottieAnimationView heartAnimation;

    /**
     * Every LikesAdapter created here keeps this same list without copying it. Clearing it empties
     * the visible rows once the adapter is notified.
     */
    public ArrayList<LikeEntry> likes;

    public RelativeLayout loadingOverlay;
    public LinearLayout emptyBox;

    // Scroll Details
    public int visibleItemCount, firstVisibleItem, totalItemCount;

    public boolean loading = false;
    public LinearLayoutManager layoutManager;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_begeniler, container, false);

        // These preferences supply uyeId for the request URL and dil for the row alignment when
        // binding.
        prefs = getActivity().getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rc_like);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);

        this.likes = new ArrayList<LikeEntry>();

        likeAnimation = (LottieAnimationView) rootView.findViewById(R.id.like);
        heartAnimation = (LottieAnimationView) rootView.findViewById(R.id.kalp);
        loadingOverlay = (RelativeLayout) rootView.findViewById(R.id.kapali_kutu);
        emptyBox = (LinearLayout) rootView.findViewById(R.id.bos_kutu);

        recyclerView.addOnScrollListener(new LikesScrollListener(this));

        // The first load runs here and onStart loads again, so the first display sends two
        // requests. The response handler clears the list before adding, so overlapping replies do
        // not duplicate rows.
        loadLikes();

        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        loadLikes();
    }

    /**
     * Empties the list and notifies any existing adapter first, so old rows disappear while the
     * request runs. It then sends a GET for this member's likes with the spinner showing. A
     * missing uyeId sends 0.
     */
    public final void loadLikes() {
        this.likes.clear();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

        String url = "http://api.example/api.php?param=BegeniGetir&uyeId=" + prefs.getInt("uyeId", 0);

        Log.d("hxlnk", url);

        refreshLayout.setRefreshing(true);

        JsonObjectRequest objectRequest = new JsonObjectRequest(
                url,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject resp = (JSONObject) response;

                        try {
                            JSONArray likeArray = resp.getJSONArray("begeni");
                            // The list is cleared again because another load may have filled it
                            // since this request was sent.
                            likes.clear();

                            // For an empty array the list is hidden and the empty box is shown.
                            // The loop then adds nothing, and an empty adapter is still installed.
                            if (likeArray.length() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyBox.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyBox.setVisibility(View.VISIBLE);
                            }

                            for (int i = 0; i < likeArray.length(); i++) {
                                JSONObject obj = likeArray.getJSONObject(i);

                                // Each element needs id, isim, resim, tarih and durum. A missing
                                // or mistyped key throws JSONException, which keeps the entries
                                // added so far and skips the adapter swap and spinner stop below.
                                likes.add(
                                        new LikeEntry(
                                                obj.getInt("id"),
                                                obj.getString("isim"),
                                                obj.getString("resim"),
                                                obj.getString("tarih"),
                                                obj.getInt("durum")
                                        )
                                );
                            }

                            // A new adapter and layout manager are attached on every reply instead
                            // of reusing the previous ones. The adapter wraps the shared likes
                            // list.
                            adapter = new LikesAdapter(likes);

                            layoutManager = new LinearLayoutManager(getContext());
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(
                                    new DefaultItemAnimator()
                            );
                            recyclerView.setAdapter(adapter);

                            refreshLayout.setRefreshing(false);

                            adapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new LikesErrorListener()
        );
        Volley.newRequestQueue(getContext()).add(objectRequest);
    }

    @Override
    public final void onRefresh() {
        // The overlay appears at once. After 1500 ms the Handler runs the reload and hides the
        // overlay straight away, as soon as the request is queued and before the reply arrives.
        loadingOverlay.setVisibility(View.VISIBLE);

        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public final void run() {
                        loadLikes();
                        loadingOverlay.setVisibility(View.GONE);
                    }
                },
                1500
        );
    }

    /**
     * The adapter reads the list it was given and does not copy it. Its fragment field gives the
     * enclosing LikesFragment to any code that only holds the adapter.
     */
    public final class LikesAdapter
            extends RecyclerView.Adapter {

        public LikesAdapter(List<LikeEntry> items) {
            this.items = items;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.begeni_listesi, parent, false
            );

            return new LikeViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LikeViewHolder vh = (LikeViewHolder) holder;
            LikeEntry entry = items.get(position);

            // The holder is kept out of recycling, so changes made to this row below, such as
            // hiding the like icon, are not carried into another row.
            vh.setIsRecyclable(false);

            vh.nameView.setText(entry.name);

            // Set Picture
            RequestCreator imageRequest = Picasso.get().load(entry.image);

            // fit() scales the photo to the avatar's measured size, so Picasso waits for the view
            // to be laid out before it loads. No callback is passed.
            imageRequest.fit();
            imageRequest.into(vh.avatarView, null);

            // Set Like
            if (entry.status == 1) {
                // Status 1 shows the ask_kokusu text in teal_200 and hides the like icon. Any
                // other status shows size_kalbini_gonderdi in acik_kahve and leaves the icon as
                // the layout set it.
                vh.statusView.setText(getString(R.string.ask_kokusu));
                vh.statusView.setTextColor(getContext().getColor(R.color.teal_200));
                vh.likeIcon.setVisibility(View.GONE);
            } else {
                vh.statusView.setText(getString(R.string.size_kalbini_gonderdi));
                vh.statusView.setTextColor(getContext().getColor(R.color.acik_kahve));
            }

            // Both listeners are created again on each bind and receive the adapter and this row's
            // entry. The like listener also receives the holder.
            vh.likeIcon.setOnClickListener(new LikeBackClickListener(this, entry, vh));
            vh.avatarView.setOnClickListener(new LikesProfileClickListener(this, entry));

            // A new parser is made on each bind and uses the device's default time zone. The
            // stored date must begin in the form yyyy-MM-dd HH:mm:ss.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date like = null;

            try {
                // If parsing fails, the error is only printed and the time view is not given a
                // reference time.
                like = format.parse(entry.date);
                vh.dateView.setReferenceTime(like.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Log.d("asd", entry.date);

            // Arabic mirrors the row layout
            if (prefs.getString("dil", null).equals("ar")) {
                // Only the exact code "ar" takes this branch, where the date box and like icon get
                // alignLeft and the name gets alignRight. Every other language gets the opposite
                // pair of calls.
                rtlHelper.alignLeft(vh.dateBox);
                rtlHelper.alignLeft(vh.likeIcon);

                rtlHelper.alignRight(vh.nameView);
            } else {
                rtlHelper.alignRight(vh.dateBox);
                rtlHelper.alignRight(vh.likeIcon);

                rtlHelper.alignLeft(vh.nameView);
            }
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        public List<LikeEntry> items;
        public LikesFragment fragment = LikesFragment.this;
    }

    /**
     * Holds the six row views, looked up once when the holder is created. The row itself is
     * registered as the click target.
     */
    public final class LikeViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public LikeViewHolder(View view) {
            super(view);

            nameView = (TextView) view.findViewById(R.id.isim);
            dateView = (RelativeTimeTextView) view.findViewById(R.id.tarih);
            statusView = (TextView) view.findViewById(R.id.durum);
            avatarView = (CircleImageView) view.findViewById(R.id.resim);
            likeIcon = (ImageView) view.findViewById(R.id.begeni_at);
            dateBox = (LinearLayout) view.findViewById(R.id.tarih_box);

            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
        }

        public TextView nameView;
        public TextView statusView;
        public RelativeTimeTextView dateView;
        public CircleImageView avatarView;
        public ImageView likeIcon;
        public LinearLayout dateBox;
    }

    /**
     * Holds the values for one like, filled from the JSON keys id, isim, resim, tarih and durum in
     * that order. The date stays as the raw server string and is parsed only when the row is
     * bound.
     */
    public static final class LikeEntry {
        public int id;
        public String name;
        public String image;
        public String date;
        public int status;

        public LikeEntry(int id, String name, String image, String date, int status) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.date = date;
            this.status = status;
        }
    }
}
