/*
 * Shows a two-column grid of members fetched from the server, alongside a filter panel (country,
 * gender, age range) and an auto-rotating banner pager. onCreateView binds the views, attaches
 * listener classes that hold this fragment, and starts the member and banner requests. loadMembers
 * clears eight parallel lists and refills them from the response. It also writes the server's
 * saved filter into the static fields and the filter controls, then rebuilds the adapter.
 * Pull-to-refresh reloads after 1.5 seconds, and searchMembers queues a NewMemberRequest after the
 * same delay. A Timer drives the banners until onDestroyView cancels it.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import adapter.MemberAdapter;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.allador.app.Browser;
import com.allador.app.KimlikDogrula;
import com.allador.app.MainActivity;
import com.allador.app.Market;
import com.allador.app.R;
import com.allador.app.Siralama;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * genderFilter through maxAgeFilter are static, so every instance shares them, and each
     * loadMembers response overwrites them.
     */
    public static String genderFilter;

    public static String countryFlag;

    public static String countryName;

    public static int minAgeFilter;

    public static int maxAgeFilter;

    public ImageView countryCloseButton;

    public Animation slideUpAnimation;

    public Animation slideDownAnimation;

    public RecyclerView membersRecycler;

    public RecyclerView countryRecycler;

    public NestedScrollView scrollView;

    public GridLayoutManager membersLayoutManager;

    public GridLayoutManager countryLayoutManager;

    public MemberAdapter membersAdapter;

    public SwipeRefreshLayout refreshLayout;

    public RelativeLayout loadingBox;

    public LinearLayout emptyBox;

    public LinearLayout countryBox;

    public LinearLayout filterBox;

    public RelativeLayout progressBox;

    public RelativeLayout filterContent;

    public int visibleItemCount;

    public int totalItemCount;

    /**
     * Used by searchMembers as the offset passed to NewMemberRequest; nothing in this class
     * changes it.
     */
    public int selectedIndex;

    public CountryAdapter countryAdapter;

    public ArrayList<CountryItem> countryItems;

    public TextView countryText;

    public TextView ageRangeText;

    public TextView genderText;

    public CheckBox womenCheckBox;

    public CheckBox menCheckBox;

    public CrystalRangeSeekbar ageRangeBar;

    /**
     * Set by loadMembers to "1" when the women box ends up checked and to "2" when the men box
     * does.
     */
    public String genderCode;

    public String searchTextA;

    public String searchTextB;

    /**
     * Initialised by loadMembers from the server's saved country value.
     */
    public String selectedCountry;

    public CircleIndicator bannerIndicator;

    public ViewPager bannerPager;

    public BannerAdapter bannerAdapter;

    public SharedPreferences prefs;

    public com.android.volley.RequestQueue requestQueue;

    public View rootView;

    /**
     * Aligns the filter value texts to the left for Arabic ("ar") and to the right for every other
     * language.
     */
    public LayoutParamsHelper textDirectionHelper = new LayoutParamsHelper();

    /**
     * True only during the 1.5 second wait in searchMembers; it is cleared once the request is
     * queued, before any response arrives.
     */
    public boolean isLoading = false;

    /**
     * Next banner page to show. The rotation runnable wraps it from 3 back to 0.
     */
    public int bannerPosition = 0;
    public Timer bannerTimer;

    /**
     * Parallel lists: loadMembers appends to all eight together for each accepted user, so the
     * same index in each list describes the same member.
     */
    public ArrayList<Integer> memberIds = new ArrayList<>();
    public ArrayList<String> memberNames = new ArrayList<>();
    public ArrayList<String> memberPhotos = new ArrayList<>();
    public ArrayList<String> memberCountries = new ArrayList<>();
    public ArrayList<String> memberAges = new ArrayList<>();
    public ArrayList<String> memberTypes = new ArrayList<>();
    public ArrayList<Integer> memberOnline = new ArrayList<>();
    public ArrayList<Integer> memberGenders = new ArrayList<>();

    // Default search filter values until the server sends the saved ones
    static {
        new JSONArray();
        genderFilter = "";
        countryFlag = "";
        countryName = "";
        minAgeFilter = 18;
        maxAgeFilter = 80;
    }

    /**
     * Creates a new MemberAdapter over the current lists and a new two-span GridLayoutManager on
     * every call instead of updating the existing ones. memberCountries is the only list not
     * handed to the adapter.
     */
    public static void createUserAdapter(MemberListFragment fragment) {
        MemberAdapter adapter = fragment.membersAdapter = new MemberAdapter(fragment.memberIds, fragment.memberNames, fragment.memberPhotos, fragment.memberAges, fragment.memberTypes, fragment.memberOnline, fragment.memberGenders, fragment.getContext());
        fragment.membersRecycler.setAdapter(adapter);
        GridLayoutManager manager = fragment.membersLayoutManager = new GridLayoutManager(fragment.getContext(), 2);
        fragment.membersRecycler.setLayoutManager(manager);
        fragment.membersAdapter.notifyDataSetChanged();
    }

    /**
     * Shows loadingBox at once and calls loadMembers 1.5 seconds later. The Handler is bound to
     * the thread running onRefresh, so loadMembers runs on that same thread.
     */
    @Override
    public final void onRefresh() {
        loadingBox.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                loadMembers();
            }
        }, 1500L);
    }

    public final void unboxMemberIds() {
        for (int i = 0; i <= memberNames.size() - 1; ++i) {
            memberIds.get(i).intValue();
        }
    }

    /**
     * All eight lists are cleared together before the request so that they stay aligned when
     * refilled.
     */
    public final void loadMembers() {
        memberIds.clear();
        memberNames.clear();
        memberPhotos.clear();
        memberCountries.clear();
        memberAges.clear();
        memberTypes.clear();
        memberOnline.clear();
        memberGenders.clear();

        // The stored mail is URI-encoded into the query, followed by the app_id string resource.
        String url = "http://api.example/api.php?param=Uyeler&mail=" + android.net.Uri.encode(prefs.getString("mail", null)) + "&app_id=" + getString(R.string.app_id);
        // The refresh spinner stays on while the request is in flight; the response handler turns
        // it off.
        refreshLayout.setRefreshing(true);
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(url, new com.android.volley.Response.Listener() {
            @Override
            public final void onResponse(Object result) {
                JSONObject response = (JSONObject) result;
                try {
                    System.out.println(response);
                    JSONArray jsonArray;
                    // If "uye" is missing, getJSONArray throws JSONException. The rest of the
                    // update is then skipped and only the indicators are hidden.
                    jsonArray = response.getJSONArray("uye");

                    String currentGender = genderFilter;

                    if (jsonArray.length() > 0) {
                        membersRecycler.setVisibility(View.VISIBLE);
                        emptyBox.setVisibility(View.GONE);
                    } else {
                        membersRecycler.setVisibility(View.GONE);
                        emptyBox.setVisibility(View.VISIBLE);
                    }

                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject user = jsonArray.getJSONObject(i);
                        // An entry whose mail equals the stored mail is skipped. Every other entry
                        // adds one value to each of the eight lists, in the same order.
                        if (!prefs.getString("mail", null).equals(user.getString("mail"))) {
                            memberIds.add(Integer.valueOf(user.getInt("id")));
                            memberNames.add(user.getString("isim"));
                            memberPhotos.add(user.getString("resim"));
                            memberCountries.add(user.getString("ulke"));
                            memberAges.add(user.getString("yas"));
                            memberTypes.add(user.getString("tur"));
                            memberOnline.add(Integer.valueOf(user.getInt("online")));
                            memberGenders.add(Integer.valueOf(user.getInt("cinsiyet")));
                        }
                    }

                    // The response's top-level fields hold the saved filter and replace the static
                    // defaults. For example, kucuk_yas 20 and buyuk_yas 35 make the age label read
                    // "20 - 35" and set the bar to 20..35.
                    genderFilter = response.getString("cinsiyet");
                    countryFlag = response.getString("ulke");
                    countryName = response.getString("ulke_adi");
                    minAgeFilter = response.getInt("kucuk_yas");
                    maxAgeFilter = response.getInt("buyuk_yas");

                    // Only "1" checks the women box; any other value checks the men box and sets
                    // genderCode to "2".
                    if (genderFilter.equals("1")) {
                        womenCheckBox.setChecked(true);
                        menCheckBox.setChecked(false);
                        genderCode = "1";
                        genderText.setText(getString(R.string.kadin));
                    } else {
                        womenCheckBox.setChecked(false);
                        menCheckBox.setChecked(true);
                        genderCode = "2";
                        genderText.setText(getString(R.string.erkek));
                    }

                    selectedCountry = countryFlag;
                    // A country name equal to the text "null" shows the all-countries (hepsi)
                    // label instead.
                    if (countryName.equals("null")) {
                        countryText.setText(getString(R.string.hepsi));
                    } else {
                        countryText.setText(countryName);
                    }

                    ageRangeText.setText(String.valueOf(minAgeFilter) + " - " + String.valueOf(maxAgeFilter));
                    // The seek bar takes Float start values, and apply() makes the new values take
                    // effect on the bar.
                    ageRangeBar.setMinStartValue(Float.valueOf(minAgeFilter));
                    ageRangeBar.setMaxStartValue(Float.valueOf(maxAgeFilter));
                    ageRangeBar.apply();

                    refreshLayout.setRefreshing(false);
                    // The adapter is rebuilt only after every list has been refilled.
                    createUserAdapter(MemberListFragment.this);
                    loadingBox.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingBox.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                } finally {
                    // Runs after both success and JSONException, so the indicators are hidden
                    // whenever a response reaches this handler.
                    loadingBox.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }
        }, new ErrorLogListener());

        // Each load builds a new RequestQueue rather than using the requestQueue field.
        com.android.volley.toolbox.Volley.newRequestQueue(getContext()).add(request);
    }

    /**
     * Sets isLoading and shows progressBox, then after 1.5 seconds queues a NewMemberRequest with
     * selectedIndex as its offset. Results go to UserListResponseListener, and errors are ignored
     * by SilentErrorListener. Both flags are reset right after queuing, not when the response
     * arrives.
     */
    public final void searchMembers() {
        isLoading = true;
        progressBox.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                MemberListFragment fragment = MemberListFragment.this;
                int offset = fragment.selectedIndex;
                NewMemberRequest request = new NewMemberRequest(fragment, new UserListResponseListener(fragment), new SilentErrorListener(), offset);
                com.android.volley.toolbox.Volley.newRequestQueue(fragment.getContext()).add(request);
                progressBox.setVisibility(View.GONE);
                isLoading = false;
            }
        }, 1500L);
    }

    /**
     * Binds the views, attaches the listeners, starts both requests, and schedules the banner
     * rotation, then returns the inflated root.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_uyeler, container, false);
        // This preferences file must hold "mail" and "dil": loadMembers and the language check
        // below call methods on those values directly.
        prefs = getActivity().getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getContext());

        membersRecycler = (RecyclerView) rootView.findViewById(R.id.uye_rc);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.uye_rc2);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        // A swipe gesture calls onRefresh on this fragment.
        refreshLayout.setOnRefreshListener(this);
        loadingBox = (RelativeLayout) rootView.findViewById(R.id.kapali_kutu);
        emptyBox = (LinearLayout) rootView.findViewById(R.id.bos_kutu);
        progressBox = (RelativeLayout) rootView.findViewById(R.id.progress);

        countryItems = new ArrayList<>();
        slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.asagi);
        slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.yukari);

        // The recycler and the enclosing NestedScrollView each get their own scroll listener, and
        // both listeners hold this fragment.
        membersRecycler.addOnScrollListener(new InfiniteScrollListener(this));
        scrollView.setOnScrollChangeListener(new MemberListEndScrollListener(this));
        // Starts before the filter views below are bound. Volley delivers responses on the main
        // thread, which is busy running this method, so the handler that updates the checkboxes,
        // countryText and ageRangeBar runs only after they are assigned.
        loadMembers();

        countryBox = (LinearLayout) rootView.findViewById(R.id.ulkebox);
        countryCloseButton = (ImageView) rootView.findViewById(R.id.ulke_kapat);
        countryRecycler = (RecyclerView) rootView.findViewById(R.id.ulke_rc);
        countryText = (TextView) rootView.findViewById(R.id.ulke_txt);

        countryText.setOnClickListener(new CountryFilterClickListener(this));

        countryCloseButton.setOnClickListener(new HideCountryPanelClickListener(this));

        womenCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox1);
        menCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox2);
        genderText = (TextView) rootView.findViewById(R.id.cinsiyet_txt);

        womenCheckBox.setOnCheckedChangeListener(new WomenCheckedListener(this));

        menCheckBox.setOnCheckedChangeListener(new MenCheckedListener(this));

        ageRangeBar = (CrystalRangeSeekbar) rootView.findViewById(R.id.yas_bar);
        ageRangeText = (TextView) rootView.findViewById(R.id.yas_araligi);

        ageRangeBar.setOnRangeSeekbarChangeListener(new AgeRangeListener(this));

        ((AppCompatButton) rootView.findViewById(R.id.ara)).setOnClickListener(new SaveFilterClickListener(this));

        filterContent = (RelativeLayout) rootView.findViewById(R.id.filter_content);
        filterContent.setOnClickListener(new HideFilterPanelClickListener(this));

        filterBox = (LinearLayout) rootView.findViewById(R.id.filter_box);

        // filterButton is a static field on MainActivity; each view creation replaces its click
        // listener with one bound to this fragment.
        MainActivity.filterButton.setOnClickListener(new PanelToggleClickListener(this));

        ((TextView) rootView.findViewById(R.id.kapat)).setOnClickListener(new ClosePanelClickListener(this));

        // The banner set is requested for the stored language ("dil").
        String bannerUrl = "http://api.example/api.php?param=Banner&d=" + prefs.getString("dil", null);
        Log.d("asd", bannerUrl);

        com.android.volley.toolbox.JsonObjectRequest bannerRequest = new com.android.volley.toolbox.JsonObjectRequest(bannerUrl, new BannerResponseListener(this), new BannerErrorListener());
        com.android.volley.toolbox.Volley.newRequestQueue(getContext()).add(bannerRequest);

        View filterCountryIcon = rootView.findViewById(R.id.ulke_ok);
        View filterGenderIcon = rootView.findViewById(R.id.cinsiyet_ok);
        View filterAgeIcon = rootView.findViewById(R.id.yas_ok);

        // For "ar" the value texts align left and the arrow icons get x = -1; every other language
        // aligns them right with x = 1. setX sets the view's absolute horizontal position in
        // pixels.
        if (prefs.getString("dil", null).equals("ar")) {

            textDirectionHelper.alignLeft(countryText);
            textDirectionHelper.alignLeft(genderText);
            textDirectionHelper.alignLeft(ageRangeText);

            filterCountryIcon.setX(-1);
            filterGenderIcon.setX(-1);
            filterAgeIcon.setX(-1);
        } else {
            textDirectionHelper.alignRight(countryText);
            textDirectionHelper.alignRight(genderText);
            textDirectionHelper.alignRight(ageRangeText);

            filterCountryIcon.setX(1);
            filterGenderIcon.setX(1);
            filterAgeIcon.setX(1);
        }

        bannerIndicator = (CircleIndicator) rootView.findViewById(R.id.indicator);
        bannerPager = (ViewPager) rootView.findViewById(R.id.viewpager);

        // Cycles through the first three banners every five seconds
        Handler bannerHandler = new Handler();
        Runnable bannerRunnable = new Runnable() {
            @Override
            public final void run() {
                // Tracing the values: positions 0, 1 and 2 show pages 0, 1 and 2; at 3 the index
                // wraps to 0 first, so pages after the third are never reached by auto-rotation.
                if (bannerPosition == 3) {
                    bannerPosition = 0;
                }
                bannerPager.setCurrentItem(bannerPosition++, true);
            }
        };

        bannerTimer = new Timer();
        // The first tick comes after 1 second and then every 5 seconds. PostRunnableTask moves
        // each tick from the Timer thread onto bannerHandler, which belongs to the thread that
        // created the view.
        bannerTimer.schedule(new PostRunnableTask(bannerHandler, bannerRunnable), 1000L, 5000L);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer stops new page changes from being posted after the view is gone.
        bannerTimer.cancel();
    }

    /**
     * Builds banner pages from five parallel lists indexed by position. getCount uses imageUrls,
     * so the other four lists need at least as many entries.
     */
    public final class BannerAdapter extends PagerAdapter {
        public List<String> imageUrls;
        public List<Integer> bannerTypes;
        public List<String> bannerTitles;
        public List<String> bannerLinks;
        public List<Integer> bannerActions;
        public Context context;

        public BannerAdapter(Context context, List<String> list1, List<Integer> list2, List<String> list3, List<String> list4, List<Integer> list5) {
            this.imageUrls = list1;
            this.bannerTypes = list2;
            this.bannerTitles = list3;
            this.bannerLinks = list4;
            this.bannerActions = list5;
            this.context = context;
        }

        /**
         * Inflates a banner page, loads its image with Glide, and wires the click action for this
         * position.
         */
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            View view = inflater.inflate(R.layout.banner, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.banner);
            com.bumptech.glide.Glide.with(MemberListFragment.this.getContext()).load((String) imageUrls.get(position)).into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Intent intent;

                    // Type 1 opens Browser with the url and baslik extras taken from the same
                    // position. Type 2 picks a screen by action code: 1 opens Market, 2 Siralama,
                    // 3 KimlikDogrula. Any other type or action does nothing.
                    if (bannerTypes.get(position).intValue() == 1) {
                        intent = new Intent(context.getApplicationContext(), Browser.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bannerLinks.get(position));
                        bundle.putString("baslik", bannerTitles.get(position));
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else if (bannerTypes.get(position).intValue() == 2) {
                        if (bannerActions.get(position).intValue() == 1) {
                            startActivity(new Intent(getContext(), Market.class));
                        } else if (bannerActions.get(position).intValue() == 2) {
                            startActivity(new Intent(getContext(), Siralama.class));
                        } else if (bannerActions.get(position).intValue() == 3) {
                            startActivity(new Intent(getContext(), KimlikDogrula.class));
                        }
                    }
                }
            });

            // The page view is both added to the container and returned as the key, which
            // isViewFromObject matches by identity.
            container.addView(view);
            return view;
        }

        /**
         * The key is cast to LinearLayout, so the banner layout's root must be a LinearLayout.
         */
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }

        @Override
        public final int getCount() {
            return imageUrls.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Pairs a name with a code; CountryAdapter displays only the name.
     */
    public static final class CountryItem {
        public String name;
        public String code;

        public CountryItem(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;

        public CountryViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.ulke_adi);
            view.setOnClickListener(this);
        }

        /**
         * Left empty because onBindViewHolder replaces this listener on every bind.
         */
        @Override
        public final void onClick(View v) {
        }
    }

    public final class CountryAdapter extends RecyclerView.Adapter {
        public List<CountryItem> countryList;
        public MemberListFragment screen = MemberListFragment.this;

        public CountryAdapter(List<CountryItem> list) {
            this.countryList = list;
        }

        @Override
        public final int getItemCount() {
            return this.countryList.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ulke_listesi, parent, false);
            return new CountryViewHolder(view);
        }

        /**
         * Each bind installs an OptionSelectClickListener carrying this adapter, the position and
         * the item, which overrides the holder's own listener.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CountryViewHolder vh = (CountryViewHolder) holder;
            CountryItem item = this.countryList.get(position);
            vh.nameText.setText(String.valueOf(item.name));
            vh.itemView.setOnClickListener(new OptionSelectClickListener(this, position, item));
        }
    }
}
