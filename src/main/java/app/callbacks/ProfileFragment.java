/*
 * Shows the signed-in member's profile screen. onCreateView inflates the layout, binds views,
 * wires navigation taps and starts a timer that advances the banner pager, and onStart fetches
 * member details and banners over Volley each time the fragment starts. uyeBilgiGoster fills the
 * avatars, name, age, country, rank or VIP frame and boost state from the server reply, and stores
 * boostDurum and vip_goster in fields that click handlers read later. Member id and language come
 * from the preferences opened in onCreateView, which runs before onStart. BannerAdapter turns
 * parallel lists of banner data into tappable pages, and onDestroyView stops the timer.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.allador.app.Ayarlar;
import com.allador.app.Browser;
import com.allador.app.DilAyari;
import com.allador.app.Gizlilik;
import com.allador.app.Hakkimizda;
import com.allador.app.KimlikDogrula;
import com.allador.app.MainActivity;
import com.allador.app.Market;
import com.allador.app.R;
import com.allador.app.Siralama;
import com.allador.app.Sozlesme;
import com.allador.app.UyeDetay;
import com.allador.app.Vip;
import com.allador.app.Ziyaretler;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Objects;
import java.util.Timer;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment {

    public ImageView frame1,frame2,boost;
    public RelativeLayout cuzdan,dil,hakkimizda,gizlilik,kuallanici,ayarlar,siralama,vip,kimlik,ziyaret,vip_box,top_box,modal_content,modalPopup;
    public TextView isim,yas,ulke,remainingText,boostDesc,kalanBoost;
    public RoundedImageView avatar,top_avatar;
    public View view;
    public AppCompatButton modal_btn;
    public SharedPreferences ayarlar2;
    public Animation goster,hideAnimation;
    public ViewPager viewPager;
    public CircleIndicator indicator;
    public BannerAdapter bannerAdapter;
    /**
     * Index of the next banner page the timer moves to; read and advanced only by the Update
     * runnable in onCreateView.
     */
    public int currentPage = 0;
    public LottieAnimationView animationView;
    public LayoutParamsHelper layoutHelper = new LayoutParamsHelper();
    /**
     * Mirrors the server's "boost_durum": 1 means a boost is already active, so the boost button
     * shows a toast instead of opening the modal.
     */
    public int boostDurum = 0;
    /**
     * Set from the reply's "vip" value for each member entry parsed in uyeBilgiGoster.
     */
    public int vip_goster = 0;
    /**
     * Created in onCreateView and cancelled in onDestroyView, so it lives only as long as the
     * fragment's view.
     */
    public Timer swipeTimer;

    /**
     * Starts the rocket Lottie animation and attaches a HideAnimationViewListener built with this
     * fragment. Each call adds one more listener to the same animation view.
     */
    public static void playRocket(ProfileFragment fragment) {
        LottieAnimationView rocket = fragment.animationView;
        rocket.playAnimation();
        fragment.animationView.addAnimatorListener(new HideAnimationViewListener(fragment));
    }

    /**
     * Requests the member record by the stored "uyeId", which defaults to 0 if none is stored, and
     * fills the header views from every entry in the reply's "uye" array. With several entries,
     * the later entry's values overwrite the earlier ones.
     */
    public final void uyeBilgiGoster() {
        String UYEBILGI_URL = "https://app-server.example/api.php?param=UyeBilgileri&uyeId="+ayarlar2.getInt("uyeId",0);
        com.android.volley.toolbox.JsonObjectRequest jsonObjectRequest = new com.android.volley.toolbox.JsonObjectRequest(UYEBILGI_URL, new com.android.volley.Response.Listener() {
            @Override
            public final void onResponse(Object result) {
                // The reply can arrive after the fragment has been detached; returning here avoids
                // getString and view updates on a fragment with no host.
                if (!isAdded()) {
                    return;
                }
                JSONObject response = (JSONObject) result;
                try {
                    JSONArray jsonArray = response.getJSONArray("uye"); // get the array from response
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        // For "mail" accounts "resim" holds a file name that is appended to the
                        // server's profile image folder. For any other "tur" it is loaded as a
                        // full URL on its own. In both cases an empty string falls back to the
                        // bundled default picture.
                        if (jsonObj.getString("tur").equals("mail")){
                            if (jsonObj.getString("resim").length() > 0) {
                                // fit() scales the image to the target view's measured size, and
                                // the same source is loaded once into avatar and once into
                                // top_avatar.
                                com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load("http://app-server.example/assets/profiller/"+jsonObj.getString("resim"));
                                imageRequest.fit();
                                imageRequest.into(avatar, null);
                            } else {
                                com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                                imageRequest.fit();
                                imageRequest.into(avatar, null);
                            }
                            if (jsonObj.getString("resim").length() > 0) {
                                com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load("http://app-server.example/assets/profiller/"+jsonObj.getString("resim"));
                                imageRequest.fit();
                                imageRequest.into(top_avatar, null);
                            } else {
                                com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                                imageRequest.fit();
                                imageRequest.into(top_avatar, null);
                            }
                        }else{
                            if (jsonObj.getString("resim").length() > 0) {
                                com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(jsonObj.getString("resim"));
                                imageRequest.fit();
                                imageRequest.into(avatar, null);
                            } else {
                                com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                                imageRequest.fit();
                                imageRequest.into(avatar, null);
                            }
                            if (jsonObj.getString("resim").length() > 0) {
                                com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(jsonObj.getString("resim"));
                                imageRequest.fit();
                                imageRequest.into(top_avatar, null);
                            } else {
                                com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                                imageRequest.fit();
                                imageRequest.into(top_avatar, null);
                            }
                        }
                        isim.setText(jsonObj.getString("isim"));
                        // Labels come from string resources and values from the reply, giving text
                        // such as "<yas label>: 27" for a reply "yas" of 27.
                        yas.setText(getString(R.string.yas)+": "+jsonObj.getString("yas"));
                        ulke.setText(getString(R.string.ulke)+": "+jsonObj.getString("ulkem"));
                        vip_goster = jsonObj.getInt("vip");

                        // Ranks 1, 2 and 3 show the top box with a distinct frame image each and
                        // hide the VIP box. Any other rank shows the VIP box, where frame1 is
                        // visible only when "vip" is 1.
                        if(jsonObj.getInt("sira") == 1){
                            top_box.setVisibility(View.VISIBLE);
                            vip_box.setVisibility(View.GONE);
                            frame2.setImageResource(R.drawable.a5w);
                        }else if(jsonObj.getInt("sira") == 2){
                            top_box.setVisibility(View.VISIBLE);
                            vip_box.setVisibility(View.GONE);
                            frame2.setImageResource(R.drawable.a5x);
                        }else if(jsonObj.getInt("sira") == 3){
                            top_box.setVisibility(View.VISIBLE);
                            vip_box.setVisibility(View.GONE);
                            frame2.setImageResource(R.drawable.a5y);
                        }else{
                            top_box.setVisibility(View.GONE);
                            vip_box.setVisibility(View.VISIBLE);
                            if(jsonObj.getInt("vip") == 1){
                                frame1.setVisibility(View.VISIBLE);
                            }else{
                                frame1.setVisibility(View.GONE);
                            }
                        }

                        // Only the value 1 counts as active; any other number sets the passive
                        // icon and resets boostDurum to 0.
                        if(jsonObj.getInt("boost_durum") == 1){
                            boost.setImageResource(R.drawable.boost_aktif);
                            boostDurum = 1;
                        }else{
                            boost.setImageResource(R.drawable.boost_pasif);
                            boostDurum = 0;
                        }

                        // VIP members see the remaining-boost count and an activate button. Others
                        // get a description filled with "sistem_boost_adet" and a button inviting
                        // them to become VIP, with the count views hidden.
                        if(jsonObj.getInt("vip") == 1){
                            boostDesc.setText(getString(R.string.boost_desc2));
                            remainingText.setVisibility(view.VISIBLE);
                            kalanBoost.setVisibility(view.VISIBLE);
                            modal_btn.setText(getString(R.string.aktif_et));
                        }else {
                            String desc = getString(R.string.boost_desc,jsonObj.getString("sistem_boost_adet"));
                            boostDesc.setText(desc);
                            remainingText.setVisibility(view.GONE);
                            kalanBoost.setVisibility(view.GONE);
                            modal_btn.setText(getString(R.string.vip_uye_ol));
                        }
                        // The count text is set for every member, even when the views holding it
                        // were just hidden.
                        remainingText.setText(jsonObj.getString("boost_adet"));
                        // the value is read but not used
                        jsonObj.getInt("boost_adet");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new ErrorLogListener());
        // A new request queue is created for each call, so every onStart builds its own queue.
        com.android.volley.toolbox.Volley.newRequestQueue(getContext()).add(jsonObjectRequest);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profil,container,false);

        // These are the preferences read for "uyeId" and "dil" in uyeBilgiGoster, onStart and the
        // alignment choice below.
        ayarlar2 = getActivity().getSharedPreferences("com.allador.app", getActivity().MODE_PRIVATE);
        goster = AnimationUtils.loadAnimation(getContext(),R.anim.goster);
        hideAnimation =  AnimationUtils.loadAnimation(getContext(),R.anim.kapan);

        isim = view.findViewById(R.id.isim);
        yas = view.findViewById(R.id.yas);
        ulke = view.findViewById(R.id.ulke);
        cuzdan = view.findViewById(R.id.cuzdan);
        dil = view.findViewById(R.id.dil);
        hakkimizda = view.findViewById(R.id.hakkimizda);
        gizlilik = view.findViewById(R.id.gizlilik);
        kuallanici = view.findViewById(R.id.kullanici);
        ayarlar = view.findViewById(R.id.ayarlar);
        siralama = view.findViewById(R.id.siralama);
        vip = view.findViewById(R.id.vip);
        TextView vipGun = view.findViewById(R.id.vip_gun);
        animationView = view.findViewById(R.id.rocket);
        kimlik = view.findViewById(R.id.kimlik);
        ziyaret = view.findViewById(R.id.ziyaret);
        avatar = view.findViewById(R.id.avatar);
        frame1 = view.findViewById(R.id.cerceve);
        top_avatar = view.findViewById(R.id.top_avatar);
        frame2 = view.findViewById(R.id.top_cerceve);
        vip_box = view.findViewById(R.id.vip_box);
        top_box = view.findViewById(R.id.top_box);
        boost = view.findViewById(R.id.boost_btn);

        // load the frame drawable through Glide
        FragmentActivity activity = getActivity();
        // Glide.with needs an attached activity, so this fails early with a clear message instead
        // of deeper inside Glide.
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
        Integer frameResource = R.drawable.an;
        // Loads the static frame drawable into frame1 with center cropping. uyeBilgiGoster later
        // only toggles its visibility.
        requestManager.load(frameResource).centerCrop().into(frame1);

        cuzdan.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Market.class);
            startActivity(intent);
        });

        dil.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DilAyari.class);
            startActivity(intent);
        });

        gizlilik.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Gizlilik.class);
            startActivity(intent);
        });

        kuallanici.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Sozlesme.class);
            startActivity(intent);
        });

        hakkimizda.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Hakkimizda.class);
            startActivity(intent);
        });

        kimlik.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), KimlikDogrula.class);
            startActivity(intent);
        });

        ziyaret.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Ziyaretler.class);
            startActivity(intent);
        });

        ayarlar.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Ayarlar.class);
            startActivity(intent);
        });

        siralama.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Siralama.class);
            startActivity(intent);
        });

        vip.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Vip.class);
            startActivity(intent);
        });

        indicator = view.findViewById(R.id.indicator);
        viewPager = view.findViewById(R.id.viewpager);

        // Both avatars open the detail screen for the member id held statically in MainActivity,
        // not the id stored in preferences.
        avatar.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("uyeid",String.valueOf(MainActivity.userId));
            Intent intent = new Intent(getActivity(), UyeDetay.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        top_avatar.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("uyeid",String.valueOf(MainActivity.userId));
            Intent intent = new Intent(getActivity(), UyeDetay.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // cycles the banner pager through its first pages
        final Handler handler = new Handler();
        // Runs on the handler's thread, which is the main thread because the handler is created
        // here in onCreateView. currentPage goes 0, 1, 2, then when it reaches 3 it resets to 0,
        // so the pager cycles through pages 0 to 2 whatever the banner count.
        final Runnable Update = () -> {
            if (currentPage == 3) {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage++, true);
        };
        swipeTimer = new Timer();
        // The task receives the handler and the runnable; the first run is 1000 ms after
        // scheduling and later runs follow every 5000 ms.
        swipeTimer.schedule(new PostRunnableTask(handler, Update), 1000L, 5000L);

        modal_content = view.findViewById(R.id.modal_content);
        modal_btn = view.findViewById(R.id.modal_btn);
        modalPopup = view.findViewById(R.id.modal_popup);
        boostDesc = view.findViewById(R.id.boost_aciklama);
        remainingText = view.findViewById(R.id.boost_miktar);
        kalanBoost = view.findViewById(R.id.kalan_title);

        modal_content.setOnClickListener(new HideOnClickListener(this));

        modal_btn.setOnClickListener(new VipOrRequestClickListener(this));

        // The stored language "ar" puts the name on the right and the boost button on the left;
        // any other language uses the opposite sides.
        if(ayarlar2.getString("dil",null).equals("ar")){
            layoutHelper.alignRight(isim);
            layoutHelper.alignLeft(boost);
        } else {
            layoutHelper.alignLeft(isim);
            layoutHelper.alignRight(boost);
        }

        // An active boost only shows a message. Otherwise the modal becomes visible and its popup
        // plays the show animation.
        boost.setOnClickListener(v -> {
            if(boostDurum == 1){
                Toast.makeText(getContext(), "Popülerlik arttırma zaten aktif", Toast.LENGTH_SHORT).show();
            }else {
                modal_content.setVisibility(view.VISIBLE);
                modalPopup.startAnimation(goster);
            }
        });

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        swipeTimer.cancel();
    }

    @Override
    public final void onStart() {
        super.onStart();
        uyeBilgiGoster();
        String bannerUrl = "http://app-server.example/api.php?param=Banner&d=" + ayarlar2.getString("dil", null);
        com.android.volley.toolbox.JsonObjectRequest bannerRequest = new com.android.volley.toolbox.JsonObjectRequest(bannerUrl, new VideoBannerResponseListener(this), new BannerErrorListener());
        com.android.volley.toolbox.Volley.newRequestQueue(getContext()).add(bannerRequest);
    }

    /**
     * Pages are built from parallel lists that share the same index: image URL, action type,
     * title, URL and target for each banner.
     */
    public final class BannerAdapter extends PagerAdapter {
        public List<String> imageUrls;
        public List<Integer> action;
        public List<String> actionTitle;
        public List<String> actionUrl;
        public List<Integer> actionGo;
        public Context context;

        public BannerAdapter(Context context, List<String> imageUrls, List<Integer> action, List<String> actionTitle, List<String> actionUrl,List<Integer> actionGo) {
            this.imageUrls = imageUrls;
            this.action = action;
            this.actionTitle = actionTitle;
            this.actionUrl = actionUrl;
            this.actionGo = actionGo;
            this.context = context;
        }

        @Override
        public final int getCount() {
            // The page count follows imageUrls, so the other lists must hold at least as many
            // entries or a tap on a later page throws.
            return imageUrls.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page view itself as its key, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.banner, container, false);

            final ImageView banner_image = (ImageView) view.findViewById(R.id.banner);

            com.squareup.picasso.Picasso.get().load(imageUrls.get(position)).into(banner_image, null);

            banner_image.setOnClickListener(v -> {
                // Action 1 opens the in-app browser with that banner's URL and title. Action 2
                // opens the market, the ranking or the identity screen for targets 1, 2 or 3. Any
                // other value does nothing.
                if (action.get(position) == 1){
                    Intent intent = new Intent(context.getApplicationContext(), Browser.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url",actionUrl.get(position));
                    bundle.putString("baslik",actionTitle.get(position));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else if(action.get(position) == 2){
                    if (actionGo.get(position) == 1){
                        Intent intent = new Intent(getContext(), Market.class);
                        startActivity(intent);
                    }else if (actionGo.get(position) == 2){
                        Intent intent = new Intent(getContext(), Siralama.class);
                        startActivity(intent);
                    }else if (actionGo.get(position) == 3){
                        Intent intent = new Intent(getContext(), KimlikDogrula.class);
                        startActivity(intent);
                    }
                }
            });

            container.addView(view);

            return view;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, and it is cast to LinearLayout
            // before being removed.
            container.removeView((LinearLayout) object);
        }
    }

}
