/*
 * Runs a one-to-one chat screen. onCreate wires the views and click listeners and reads the other
 * member's name, photo, online, approval and VIP flags from the launching Intent's extras. It
 * queues a profile request, then two seconds later loads the message history and opens a Socket.IO
 * connection that joins the conversation and registers NewMessageListener and BanCheckListener.
 * Messages live in the messages list and are drawn by MessageAdapter, which puts the user's own
 * messages on one side and others on the other, rendering text, image and gift entries
 * differently. Gifts are fetched in onStart into gifts and shown in a horizontal list through
 * GiftAdapter. A picked photo goes through UCrop, is Base64-encoded, uploaded with a Volley
 * request and announced on the socket.
 */
package com.allador.app;

import app.callbacks.HideTopMenuClickListener;
import app.callbacks.SvgaQueueCallback;
import app.callbacks.SendImageResponseListener;
import app.callbacks.SvgaLoader;
import app.callbacks.LayoutParamsHelper;
import app.callbacks.SilentErrorListener;
import app.callbacks.SetGreetingClickListener;
import app.callbacks.SendImageRequest;
import app.callbacks.MesajProfileResponseListener;
import app.callbacks.DeleteConversationClickListener;
import app.callbacks.ErrorLogListener;
import app.callbacks.BlockToggleClickListener;
import app.callbacks.MesajProfileClickListener;
import app.callbacks.ReportClickListener;
import app.callbacks.BackClickListener;
import app.callbacks.MessageDetailRequest;
import app.callbacks.PhotoPickClickListener;
import app.callbacks.EmptyTextWatcher;
import app.callbacks.ShowGiftsClickListener;
import app.callbacks.VipOpenClickListener;
import app.callbacks.ShowTopMenuClickListener;
import app.callbacks.OpenMarketClick;
import app.callbacks.BlurTransformation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.onesignal.OneSignal;
import com.opensource.svgaplayer.SVGAImageView;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field is public, and the listener objects are constructed with this activity as their
 * argument, so view references and chat state are shared through these fields rather than passed
 * as parameters.
 */
public class Mesaj extends AppCompatActivity {

    public LinearLayoutManager messageLayoutManager;
    public MessageAdapter messageAdapter;
    /**
     * Backing list for the chat rows; loadMessages empties it before each history request, so it
     * stays empty until that response arrives.
     */
    public ArrayList<Message> messages;
    public LottieAnimationView heartAnimation;
    public RecyclerView messageList;
    /**
     * Compared with String.valueOf(senderId) while binding and sent with the join event; onCreate
     * never assigns it, and binding calls equals on it, so it must be non-null before any message
     * is bound.
     */
    public String ownUserId;
    public TextView onlineStatus;
    public EditText messageInput;
    public Animation slideDownAnimation;
    public Animation slideUpAnimation;
    public RelativeLayout giftContent;
    public RelativeLayout chargeBox;
    public ImageView menuButton;
    public ImageView backButton;
    public TextView blockButton;
    public TextView reportButton;
    public TextView deleteMessageButton;
    public ImageView sendButton;

    /**
     * Used in onCreate to place the menu button and message input on opposite sides depending on
     * the dil preference.
     */
    public LayoutParamsHelper layoutDirectionHelper = new LayoutParamsHelper();

    public SharedPreferences preferences;
    public Animation showAnimation;
    public Animation hideAnimation;

    public ImageView pickImageButton;
    /**
     * Starts empty and is replaced in onCreate by the misafirid extra; it is also sent with the
     * image announcement on the socket.
     */
    public String guestId = "";
    /**
     * Holds the last cropped photo as Base64 text with each plus sign percent-encoded; each
     * successful crop overwrites it.
     */
    public String encodedImage = "";

    public RecyclerView giftList;
    public GiftAdapter giftAdapter;
    public ArrayList<Gift> gifts;
    public LinearLayoutManager giftLayoutManager;
    public int selectedGiftGold = 0;
    public String selectedGiftSvga = "";

    public int selectedGiftId = 0;
    /**
     * Only a value of 1 shows received images unblurred; any other value, including the starting
     * 0, blurs them and makes tapping one open the VIP panel listener.
     */
    public int vipStatus = 0;
    public int blockStatus = 0;
    public int maxMessageLength = 0;

    // Metinler
    public String draftText = "";
    public String ownPhotoUrl;

    // Diğer
    public ImageView vipBadge;
    public ImageView emojiButton;
    public TextView goldCount;
    public TextView goldLabel;

    // Layoutlar
    public LinearLayout messageWarning;
    /**
     * Created during activity construction on the main thread, so it is bound to the main looper
     * and the delayed connect runnable runs on the UI thread; onDestroy removes its pending
     * callbacks.
     */
    public final Handler connectHandler = new Handler();

    public LinearLayout giftBox;
    public RelativeLayout topMenu;
    public RelativeLayout chargePopup;
    public RelativeLayout modalContent;
    public RelativeLayout modalPopup;
    public AppCompatButton vipButton;
    public AppCompatButton buyNowButton;
    public Button sendGiftButton;
    public ImageView approvedIcon;
    /**
     * Set to the SvgaLoader built at the end of onCreate; null before that point.
     */
    public SvgaLoader giftAnimator;
    /**
     * Stays null for the first two seconds after onCreate, until the delayed runnable creates it
     * from the server1_ip preference.
     */
    public Socket socketClient;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // a screen left within two seconds does not connect afterwards
        connectHandler.removeCallbacksAndMessages(null);
        try {
            // If the screen is destroyed before the delayed runnable has created the socket, this
            // call throws on the null field; the catch below absorbs that, so teardown still
            // continues.
            socketClient.disconnect();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        // Requests garbage collection and calls finish while already being destroyed; neither call
        // changes what onDestroy has torn down above.
        Runtime.getRuntime().gc();
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs after onCreate, so giftList already exists here; because onStart repeats
        // each time the screen becomes visible again, the gift list is cleared and refetched every
        // time.
        loadGifts();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = getWindow();
        // Keeps the display awake while the chat window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // Yuklenen resmin sonucu
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than a successful code-1 pick falls into this branch; only a successful
        // crop result is acted on, and every other result is ignored.
        if (requestCode != 1 || resultCode != RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
                Uri output = UCrop.getOutput(intent);
                if (output != null) {
                    try {
                        // Reads the cropped file back through the content resolver and decodes it
                        // into a full bitmap before the stream is closed.
                        InputStream imageStream = getContentResolver().openInputStream(output);
                        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Re-encodes as JPEG at quality 100, so the upload keeps the crop's pixels
                        // with little further loss; UCrop already wrote the file at quality 70.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        // NO_WRAP keeps the Base64 text on one line, and each plus sign becomes
                        // %2B so the value keeps it if the text is later form-decoded, where a
                        // bare plus reads as a space; for example a chunk ab+c becomes ab%2Bc.
                        encodedImage = Base64.encodeToString(byteArray, Base64.NO_WRAP).replace("+", "%2B");
                        // The request is built with the activity just after encodedImage was set;
                        // its response goes to SendImageResponseListener and its errors to
                        // SilentErrorListener.
                        SendImageRequest sendImageRequest = new SendImageRequest(Mesaj.this, new SendImageResponseListener(Mesaj.this), new SilentErrorListener());
                        // A new Volley request queue is created for this single request.
                        com.android.volley.toolbox.Volley.newRequestQueue(Mesaj.this).add(sendImageRequest);


                        //Tarih
                        Date date = new Date();
                        // Locale.US keeps the digits ASCII whatever the device language; the time
                        // is taken in the device's default time zone.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

                        // Announces the image on the socket with the kimlik extra, guestId,
                        // ownUserId and the formatted send time. Volley's add returns at once, so
                        // this emit goes out while the upload is still pending, not after it
                        // succeeds.
                        socketClient.emit("GidenMesaj", "1", ownPhotoUrl, "", "resim gönderdi", getIntent().getExtras().getString("kimlik"), "", "", "2", guestId, ownUserId,"1","0",simpleDateFormat.format(date));

                    } catch (IOException e) {
                        // A failure opening or closing the stream skips both the upload and the
                        // socket announcement.
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // The picked image's Uri; when it is missing, nothing happens and no crop starts.
            Uri data = intent.getData();
            if (data != null) {
                // The crop always writes the same cache file, CropImg.jpg, so each new crop
                // replaces the previous one.
                Uri cropOutput = Uri.fromFile(new File(getCacheDir(), "CropImg.jpg"));
                UCrop crop = UCrop.of(data, cropOutput);
                // 3:4 is only the starting frame; free-style cropping, enabled below, lets the
                // user change it.
                crop.withAspectRatio(3.0f, 4.0f);
                UCrop.Options options = new UCrop.Options();
                options.setCompressionQuality(70);
                options.setHideBottomControls(false);
                options.setFreeStyleCropEnabled(true);
                options.setStatusBarColor(getColor(R.color.icon_rengi));
                options.setToolbarColor(getColor(R.color.icon_rengi));
                options.setToolbarTitle("Resim Ayarla");
                crop.withOptions(options);
                // UCrop opens its own screen for a result; its answer comes back to this method
                // with UCrop.REQUEST_CROP and is handled by the other branch.
                crop.start(Mesaj.this);
            }
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mesaj);
        // Private preferences file named after the package; this screen reads uyeId, server1_ip
        // and dil from it.
        preferences = this.getSharedPreferences("com.allador.app",Context.MODE_PRIVATE);

        //Animasyonlar
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.asagi);
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.yukari);
        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.goster);
        hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kapan);

        heartAnimation = findViewById(R.id.kalp);

        //Üyelik

        RelativeLayout closedBox = findViewById(R.id.kapali_kutu);

        goldLabel = findViewById(R.id.altin_txt);
        goldCount = findViewById(R.id.altin_count);
        approvedIcon = findViewById(R.id.onay);
        vipBadge = findViewById(R.id.vip_rozet);

        //Üst İsim Online
        onlineStatus = findViewById(R.id.online);

        backButton = findViewById(R.id.back);
        topMenu = findViewById(R.id.top_menu);
        blockButton = findViewById(R.id.engelle);
        reportButton = findViewById(R.id.sikayet);
        messageWarning = findViewById(R.id.mesaj_uyari);

        //Menü
        menuButton = findViewById(R.id.menu);
        deleteMessageButton = findViewById(R.id.mesaj_sil);

        sendGiftButton = findViewById(R.id.hediye_gonder);

        messages = new ArrayList<>();
        gifts = new ArrayList<>();

        //RecyclerView
        messageList = this.findViewById(R.id.mesaj_rc);

        //Resim Ekle
        pickImageButton = findViewById(R.id.resim_sec);

        //Hediye
        giftList = findViewById(R.id.rc_hediye);

        messageInput = findViewById(R.id.mesaj);
        sendButton = findViewById(R.id.mesaj_gonder);

        // Hediye Görünümü
        giftContent = findViewById(R.id.hediye_content);
        emojiButton = findViewById(R.id.emoji);

        // Tıklamalar
        menuButton.setOnClickListener(new ShowTopMenuClickListener(this));
        topMenu.setOnClickListener(new HideTopMenuClickListener(this));
        deleteMessageButton.setOnClickListener(new DeleteConversationClickListener(this));
        blockButton.setOnClickListener(new BlockToggleClickListener(this));
        reportButton.setOnClickListener(new ReportClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        sendGiftButton.setOnClickListener(new GiftSendClickListener(this));
        pickImageButton.setOnClickListener(new PhotoPickClickListener(this));
        emojiButton.setOnClickListener(new SetGreetingClickListener(this));


        CircleImageView guestPic = findViewById(R.id.misafir_resim);
        TextView guestName = findViewById(R.id.misafir_isim);

        // The launching Intent must carry extras: every extra read below goes through getExtras()
        // without a null check.
        guestName.setText(getIntent().getExtras().getString("isim"));

        // A resim extra must be present, since length() is called on it. An empty value loads the
        // default drawable directly; otherwise the URL is loaded with that drawable as placeholder
        // and error image, scaled to fit and center-cropped.
        if(getIntent().getExtras().getString("resim").length() > 0) {
            com.squareup.picasso.RequestCreator loader = com.squareup.picasso.Picasso.get().load(getIntent().getExtras().getString("resim"));
            loader.placeholder(R.drawable.default_resim);
            loader.error(R.drawable.default_resim);
            loader.fit();
            loader.centerCrop();
            loader.into(guestPic, null);
        }else{
            com.squareup.picasso.RequestCreator loader = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
            loader.placeholder(R.drawable.default_resim);
            loader.error(R.drawable.default_resim);
            loader.fit();
            loader.centerCrop();
            loader.into(guestPic, null);
        }
        onlineStatus.setText(getResources().getText(R.string.online));
        onlineStatus.setTextColor(getResources().getColor(R.color.teal_200));

        // Only an online extra of exactly 1 gets the online text, color and background; any other
        // value, including a missing int extra read as 0, gets the offline styling.
        if(getIntent().getExtras().getInt("online") == 1){
            onlineStatus.setText(getText(R.string.online));
            onlineStatus.setTextColor(getColor(R.color.online));
            onlineStatus.setBackground(getDrawable(R.drawable.online));
        }else{
            onlineStatus.setText(getText(R.string.offline));
            onlineStatus.setTextColor(getColor(R.color.offline));
            onlineStatus.setBackground(getDrawable(R.drawable.offline));
        }

       guestId = getIntent().getExtras().getString("misafirid");

        guestPic.setOnClickListener(new MesajProfileClickListener(this));

        // With no stored uyeId the preference read returns 0, so the request asks for member 0.
        String profileUrl = "https://app-server.example/api.php?param=UyeBilgileri&uyeId=" + preferences.getInt("uyeId",0);
        Log.d("asdx",profileUrl);
        // The JSON response goes to MesajProfileResponseListener and failures go to
        // ErrorLogListener.
        com.android.volley.toolbox.JsonObjectRequest profileRequest = new com.android.volley.toolbox.JsonObjectRequest(profileUrl, new MesajProfileResponseListener(this), new ErrorLogListener());
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(profileRequest);

        //Bildirim Al
        connectHandler.postDelayed(new Runnable() {
            @Override
            public  void run() {
                // History is requested before the socket exists, so the messages list is cleared
                // and reloading before any live event can arrive.
                loadMessages(Mesaj.this);
                try {
                    // The server1_ip preference is used as the socket URI; a malformed value
                    // raises URISyntaxException, which is only printed, and socketClient then
                    // stays null.
                    socketClient = IO.socket(preferences.getString("server1_ip", null));
                    socketClient.connect();

                    // Joins with the kimlik extra and ownUserId, both read at this moment, two
                    // seconds after onCreate.
                    socketClient.emit("join",getIntent().getExtras().getString("kimlik"),ownUserId);

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

                // Handlers are attached after connect and join, each built with this activity.
                socketClient.on("GelenMesaj",new NewMessageListener(Mesaj.this));
                socketClient.on("BanAt",new BanCheckListener(Mesaj.this));
            }
        }, 2000);


        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.one_signal_id));
        // The device state returned here is discarded.
        OneSignal.getDeviceState();

        // This flag only toggles the approval icon, and the vip flag below only toggles the badge;
        // neither changes vipStatus, which is what controls image blurring.
        if(getIntent().getExtras().getInt("onay") == 1){
            approvedIcon.setVisibility(View.VISIBLE);
        }else{
            approvedIcon.setVisibility(View.GONE);
        }

        if(getIntent().getExtras().getInt("vip") == 1){
            vipBadge.setVisibility(View.VISIBLE);
        }else{
            vipBadge.setVisibility(View.GONE);
        }

        File file = new File(getApplicationContext().getCacheDir(), "http");

        try {
            // 128 * 1024 * 1024 gives a cap of 134,217,728 bytes under the cache directory's http
            // folder; if installation fails the error is printed and the screen runs without this
            // cache.
            HttpResponseCache.install(file, 128 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An hbox extra of 1 opens the gift panel as soon as the screen appears.
        if(getIntent().getExtras().getInt("hbox") == 1){
            giftContent.setVisibility(View.VISIBLE);
        }

        //GİFT BOX
        giftBox = findViewById(R.id.hediye_box);
        // Looks up the same view again; the listener below is attached to this reference.
        giftContent = findViewById(R.id.hediye_content);
        ImageView giftButton = findViewById(R.id.hediye);
        giftButton.setOnClickListener(new ShowGiftsClickListener(this));
        // Tapping the panel background is routed to HideGiftsClickListener, while the gift icon
        // above opens the panel.
        giftContent.setOnClickListener(new HideGiftsClickListener(this));

        //VIP boxs
        modalContent = findViewById(R.id.modal_content);
        vipButton = findViewById(R.id.vip_btn);
        modalPopup = findViewById(R.id.modal_popup);
        modalContent.setOnClickListener(new HideVipPanelClickListener(this));
        vipButton.setOnClickListener(new VipOpenClickListener(this));

        //Upgrade boxs
        chargeBox = findViewById(R.id.sarj_box);
        buyNowButton = findViewById(R.id.hemen_yukle);
        chargePopup = findViewById(R.id.sarj_popup);

        chargeBox.setOnClickListener(new HideChargeBoxClickListener(this));

        // The buy button opens OpenMarketClick; tapping the charge box itself is routed to
        // HideChargeBoxClickListener.
        buyNowButton.setOnClickListener(new OpenMarketClick(this));

        //CONVERSATION
        messageInput.addTextChangedListener(new EmptyTextWatcher());
        sendButton.setOnClickListener(new SendMessageClickListener(this));

        // The dil preference must be present, since equals is called on the null default. For ar
        // the menu goes to the left edge and the input text is right-aligned; any other language
        // mirrors that.
        if(preferences.getString("dil",null).equals("ar")){

            layoutDirectionHelper.alignLeft(menuButton);
            layoutDirectionHelper.alignRight(messageInput);

            messageInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }else{
            layoutDirectionHelper.alignRight(menuButton);
            layoutDirectionHelper.alignLeft(messageInput);
            messageInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        // Giftbox
        SVGAImageView svgaImageView = findViewById(R.id.iv_img);
        SvgaLoader svgaLoader = new SvgaLoader(this, svgaImageView);
        giftAnimator = svgaLoader;
        svgaLoader.parser = new com.opensource.svgaplayer.SVGAParser(svgaLoader.context);
        svgaLoader.urls = new ArrayList<>();
        svgaLoader.svgaView.setCallback(new SvgaQueueCallback(svgaLoader));
    }

    /**
     * One chat entry. contentType 1 is drawn as text, 2 as an image loaded from mediaUrl and 3 as
     * a gift image from mediaUrl; showDateHeader 1 puts a date header above the entry.
     */
    public static final class Message {

        public String text;
        public int contentType;
        public String mediaUrl;
        public int senderId;
        /**
         * Parsed with the pattern yyyy-MM-dd HH:mm:ss in the device time zone; a value in any
         * other shape leaves the row's relative-time views as they were.
         */
        public String timestamp;
        public int showDateHeader;
        /**
         * Compared with today's date formatted yyyy-MM-dd to decide whether the header shows the
         * bugun string or this raw text.
         */
        public String dateLabel;
        public String senderAvatarUrl;
        public String guestAvatarUrl;

        /**
         * Parameters are ordered senderAvatarUrl, guestAvatarUrl, text, mediaUrl, dateLabel,
         * contentType, senderId, showDateHeader, timestamp, which differs from the field order, so
         * callers must pass them positionally in this sequence.
         */
        public Message(String senderAvatarUrl, String guestAvatarUrl, String text, String mediaUrl, String dateLabel, int contentType, int senderId, int showDateHeader, String timestamp) {

            this.mediaUrl = mediaUrl;
            this.text = text;
            this.dateLabel = dateLabel;
            this.contentType = contentType;
            this.senderId = senderId;
            this.showDateHeader = showDateHeader;
            this.senderAvatarUrl = senderAvatarUrl;
            this.guestAvatarUrl = guestAvatarUrl;
            this.timestamp = timestamp;
        }
    }

    /**
     * Binds messageItems by position with a single view type; every row layout holds both a left
     * and a right box, and binding decides which one is visible.
     */
    public final class MessageAdapter extends RecyclerView.Adapter {

        public final Mesaj activity = Mesaj.this;
        public List<Message> messageItems;

        public MessageAdapter(List<Message> list) {
            this.messageItems = list;
        }

        @Override
        public final int getItemCount() {
            return this.messageItems.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // All rows inflate the same layout, since getItemViewType is not overridden.
            return new MessageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.konusma_listesi, viewGroup, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            Message message = messageItems.get(position);

            // Today's date in the default time zone; when showDateHeader is 1 and dateLabel equals
            // it, the header shows the bugun string instead of the raw date.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date todayDate = new Date();
            String today = df.format(todayDate);

            if (message.showDateHeader==1) {
                if (message.dateLabel.equals(today)) {
                    messageViewHolder.dateText.setText(getString(R.string.bugun));
                } else {
                    messageViewHolder.dateText.setText(message.dateLabel);
                }
                messageViewHolder.dateBox.setVisibility(View.VISIBLE);
            }else{
                messageViewHolder.dateBox.setVisibility(View.GONE);
            }

            // A message counts as the user's own when ownUserId equals the decimal form of
            // senderId, for example ownUserId "42" with senderId 42; those fill the right box and
            // every other message fills the left box.
            if (ownUserId.equals(String.valueOf(message.senderId))) {
                messageViewHolder.rightBox.setVisibility(View.VISIBLE);
                messageViewHolder.leftBox.setVisibility(View.GONE);

                ownUserId.equals(message.senderId);
                // The dil preference picks which content column is shown, the same way on both
                // sides: the left column for ar, the right column otherwise.
                if(preferences.getString("dil",null).equals("ar")){
                    messageViewHolder.leftContent.setVisibility(View.VISIBLE);
                    messageViewHolder.rightContent.setVisibility(View.GONE);

                }else{
                    messageViewHolder.leftContent.setVisibility(View.GONE);
                    messageViewHolder.rightContent.setVisibility(View.VISIBLE);

                }

                // Each content-type branch sets every sibling view's visibility because a recycled
                // holder may still show a previous message's text, image or gift; a contentType
                // outside 1 to 3 leaves all of them as the recycled holder had them.
                if (message.contentType == 1) {
                    messageViewHolder.rightMessageBox.setVisibility(View.VISIBLE);
                    messageViewHolder.rightMessage.setVisibility(View.VISIBLE);
                    messageViewHolder.rightMessage.setText(message.text);
                    messageViewHolder.rightImage.setVisibility(View.GONE);
                    messageViewHolder.rightGiftBox.setVisibility(View.GONE);
                }
                else if (message.contentType == 2) {
                    messageViewHolder.rightMessageBox.setVisibility(View.VISIBLE);
                    messageViewHolder.rightImage.setVisibility(View.VISIBLE);
                    messageViewHolder.rightMessage.setVisibility(View.GONE);
                    messageViewHolder.rightGiftBox.setVisibility(View.GONE);
                    messageViewHolder.rightImage.setAdjustViewBounds(true);

                    Log.d("resimssx",message.mediaUrl);
                    // The image is delivered through a RightImageTarget built around this holder
                    // rather than straight into the ImageView.
                    com.squareup.picasso.Picasso.get().load(message.mediaUrl).into(new RightImageTarget(messageViewHolder));

                }else if (message.contentType == 3) {
                    messageViewHolder.rightGiftBox.setVisibility(View.VISIBLE);
                    messageViewHolder.rightImage.setVisibility(View.GONE);
                    messageViewHolder.rightMessage.setVisibility(View.GONE);
                    messageViewHolder.rightGiftImage.setAdjustViewBounds(true);
                    messageViewHolder.rightMessageBox.setVisibility(View.GONE);
                    com.squareup.picasso.Picasso.get().load(message.mediaUrl).into(new RightGiftImageTarget(messageViewHolder));
                }

                messageViewHolder.leftTimeBox.setVisibility(View.GONE);
                messageViewHolder.rightTimeBox.setVisibility(View.VISIBLE);

                // Both relative-time views get the same millisecond reference, parsed from the
                // message's timestamp.
                DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    Date mesajTarih = timestampFormat.parse(message.timestamp);

                    long k = mesajTarih.getTime();
                    messageViewHolder.rightTime.setReferenceTime(k);
                    messageViewHolder.rightHourTime.setReferenceTime(k);

                } catch (ParseException e) {
                    // On a parse failure the reference times keep whatever the recycled holder
                    // last had.
                    e.printStackTrace();
                }


            }
            else {
                messageViewHolder.rightBox.setVisibility(View.GONE);
                messageViewHolder.leftBox.setVisibility(View.VISIBLE);

                if(guestId.equals(message.senderId)){
                    com.squareup.picasso.RequestCreator loader = com.squareup.picasso.Picasso.get().load(message.guestAvatarUrl);
                    loader.placeholder(R.drawable.default_resim);
                    loader.error(R.drawable.default_resim);
                    loader.fit();
                    loader.centerCrop();
                    loader.into(messageViewHolder.leftAvatar, null);

                }else{
                    com.squareup.picasso.RequestCreator loader = com.squareup.picasso.Picasso.get().load(message.senderAvatarUrl);
                    loader.placeholder(R.drawable.default_resim);
                    loader.error(R.drawable.default_resim);
                    loader.fit();
                    loader.centerCrop();
                    loader.into(messageViewHolder.leftAvatar, null);

                }
                if(preferences.getString("dil",null).equals("ar")){
                    messageViewHolder.leftContent.setVisibility(View.VISIBLE);
                    messageViewHolder.rightContent.setVisibility(View.GONE);
                }else{
                    messageViewHolder.leftContent.setVisibility(View.GONE);
                    messageViewHolder.rightContent.setVisibility(View.VISIBLE);

                }

                if (message.contentType == 1) {
                    messageViewHolder.leftGiftBox.setVisibility(View.GONE);
                    messageViewHolder.leftMessageBox.setVisibility(View.VISIBLE);
                    messageViewHolder.leftMessage.setVisibility(View.VISIBLE);
                    messageViewHolder.leftMessage.setText(message.text);
                    messageViewHolder.leftImage.setVisibility(View.GONE);
                }
                else if (message.contentType == 2) {
                    messageViewHolder.leftGiftBox.setVisibility(View.GONE);
                    messageViewHolder.leftMessageBox.setVisibility(View.VISIBLE);
                    messageViewHolder.leftImage.setVisibility(View.VISIBLE);
                    messageViewHolder.leftMessage.setVisibility(View.GONE);
                    messageViewHolder.leftImage.setAdjustViewBounds(true);


                    // Received images load unblurred only when vipStatus is 1; otherwise
                    // BlurTransformation is applied and tapping the image goes to
                    // ShowVipPanelClickListener.
                    if(vipStatus == 1){
                        com.squareup.picasso.Picasso.get().load(message.mediaUrl).into(new LeftImageTarget(messageViewHolder));
                    }else{
                        com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(message.mediaUrl);
                        BlurTransformation blurTransformation = new BlurTransformation(getApplicationContext());
                        imageRequest.transform(blurTransformation);
                        imageRequest.into(new LeftImageTarget(messageViewHolder));
                        messageViewHolder.leftImage.setOnClickListener(new ShowVipPanelClickListener(this));
                    }
                }
                else if (message.contentType == 3) {
                    messageViewHolder.leftGiftBox.setVisibility(View.VISIBLE);
                    messageViewHolder.leftImage.setVisibility(View.GONE);
                    messageViewHolder.leftMessage.setVisibility(View.GONE);
                    messageViewHolder.leftGiftImage.setAdjustViewBounds(true);
                    messageViewHolder.leftMessageBox.setVisibility(View.GONE);
                    com.squareup.picasso.Picasso.get().load(message.mediaUrl).into(new LeftGiftImageTarget(messageViewHolder));
                }

                messageViewHolder.leftTimeBox.setVisibility(View.VISIBLE);
                messageViewHolder.rightTimeBox.setVisibility(View.GONE);

                DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    Date mesajTarih = timestampFormat.parse(message.timestamp);

                    long k = mesajTarih.getTime();
                    messageViewHolder.leftTime.setReferenceTime(k);
                    messageViewHolder.leftHourTime.setReferenceTime(k);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            messageItems.size();
        }

    }

    /**
     * Looks up every view of a row once, so binding can toggle them without repeated searches;
     * both the left and right views exist in every row.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeTimeTextView leftTime;
        public RelativeTimeTextView rightTime;
        public RelativeTimeTextView leftHourTime;
        public RelativeTimeTextView rightHourTime;
        public ImageView leftImage;
        public ImageView rightImage;
        public LinearLayout leftBox;
        public LinearLayout rightBox;
        public LinearLayout dateBox;
        public LinearLayout leftGiftBox;
        public ImageView leftGiftImage;
        public LinearLayout rightGiftBox;
        public ImageView rightGiftImage;
        public LinearLayout leftMessageBox;
        public LinearLayout rightMessageBox;
        public TextView leftMessage;
        public TextView rightMessage;
        public CircleImageView leftAvatar;
        public TextView dateText;
        public LinearLayout leftTimeBox;
        public LinearLayout rightTimeBox;
        public LinearLayout leftContent;
        public LinearLayout rightContent;

        public MessageViewHolder(View view) {
            super(view);

            //Tarih
            dateBox = view.findViewById(R.id.tarih_kutu);
            dateText = view.findViewById(R.id.tarih);

            leftBox = view.findViewById(R.id.sol_kutu);
            leftMessage = view.findViewById(R.id.sol_mesaj);
            leftAvatar = view.findViewById(R.id.sol_resim);

            //Resim
            leftImage = view.findViewById(R.id.sol_gelen_resim);
            leftGiftImage = view.findViewById(R.id.sol_hediye_resim);
            leftGiftBox = view.findViewById(R.id.sol_hediye);
            leftMessageBox = view.findViewById(R.id.sol_mesaj_box);
            rightMessageBox = view.findViewById(R.id.sag_mesaj_box);
            rightBox = view.findViewById(R.id.sag_kutu);
            rightMessage = view.findViewById(R.id.sag_mesaj);
            CircleImageView rightAvatar = view.findViewById(R.id.sag_resim);
            rightImage = view.findViewById(R.id.sag_gelen_resim);
            rightGiftImage = view.findViewById(R.id.sag_hediye_resim);
            rightGiftBox = view.findViewById(R.id.sag_hediye);
            leftTimeBox = view.findViewById(R.id.sol_tarih_box);
            rightTimeBox = view.findViewById(R.id.sag_tarih_box);
            leftTime = view.findViewById(R.id.sol_tarih_txt);
            rightTime = view.findViewById(R.id.sag_tarih_txt);
            leftHourTime = view.findViewById(R.id.sol_tarih_h_txt);
            rightHourTime = view.findViewById(R.id.sag_tarih_h_txt);
            leftContent = view.findViewById(R.id.l_content);
            rightContent = view.findViewById(R.id.r_content);

            view.setOnClickListener(this);

        }

        @Override
        public final void onClick(View view) {
        }

    }

    /**
     * Static and handed the activity explicitly, which is how the delayed runnable calls it. It
     * shows the heart animation, empties messages and queues the history request, whose response
     * goes to MessageListResponseHandler.
     */
    public static void loadMessages(Mesaj activity) {
        activity.heartAnimation.setVisibility(View.VISIBLE);
        activity.messages.clear();
        MessageDetailRequest messageDetailRequest = new MessageDetailRequest(activity, new MessageListResponseHandler(activity), new SilentErrorListener());
        // Each call creates its own Volley request queue.
        com.android.volley.toolbox.Volley.newRequestQueue(activity).add(messageDetailRequest);
    }

    /**
     * One entry from the gift list response: imageUrl is a file name joined to the gift assets
     * path at bind time, gold is the number shown in the row and svgaUrl is kept alongside.
     */
    public final class Gift {

        public String imageUrl;
        public String name;
        public int gold;
        public int id;
        public String svgaUrl;

        public Gift(int id, String name, int gold, String imageUrl, String svgaUrl) {
            this.id = id;
            this.name = name;
            this.gold = gold;
            this.imageUrl = imageUrl;
            this.svgaUrl = svgaUrl;
        }
    }

    public final class GiftAdapter extends RecyclerView.Adapter {

        public final Mesaj mesaj = Mesaj.this;
        public List<Gift> gifts;
        /**
         * -1 means no row is highlighted, since adapter positions start at 0.
         */
        public int selectedPosition = -1;

        public GiftAdapter(List<Gift> list) {
            this.gifts = list;
        }

        @Override
        public final int getItemCount() {
            return this.gifts.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hediye_list, parent, false);
            return new GiftViewHolder(itemView);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GiftViewHolder viewHolder = (GiftViewHolder) holder;
            Gift gift = this.gifts.get(position);
            viewHolder.nameText.setText(String.valueOf(gift.name));
            viewHolder.goldText.setText(String.valueOf(gift.gold));

            // The stored image value is only a file name; the full address is built here on every
            // bind.
            String imageUrl = "http://app-server.example/assets/hediyeler/" + gift.imageUrl;
            com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(imageUrl);
            imageRequest.fit();
            imageRequest.into(viewHolder.giftImage, null);

            // The background is set on every bind, so a recycled row drops a highlight it had for
            // another position.
            if (selectedPosition == position) {
                viewHolder.itemView.setBackground(getDrawable(R.drawable.select));
            } else {
                viewHolder.itemView.setBackground(getDrawable(R.drawable.unselect));
            }

            // A new listener is attached on every bind, so a recycled row never acts on the gift
            // it showed before; it receives the adapter, the bound gift and its position.
            viewHolder.giftBox.setOnClickListener(new GiftSelectClickListener(this, gift, position));
        }
    }

    /**
     * Caches the name, gold, box and image views of one gift row for GiftAdapter.
     */
    public final class GiftViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView goldText;
        public RelativeLayout giftBox;
        public ImageView giftImage;


        public GiftViewHolder(View view) {
            super(view);
                nameText = view.findViewById(R.id.isim);
                goldText = view.findViewById(R.id.altin);
                giftBox = view.findViewById(R.id.hediye_box);
                giftImage = view.findViewById(R.id.resim);
                view.setOnClickListener(this);

        }

        @Override
        public final void onClick(View view) {
        }
    }

    /**
     * Fetches the gift catalogue and rebuilds the horizontal gift list from it; it is called from
     * onStart on every start.
     */
    public final void loadGifts() {
        // Clearing first keeps repeated onStart calls from appending duplicate gifts.
        gifts.clear();

        com.android.volley.toolbox.JsonObjectRequest giftRequest = new com.android.volley.toolbox.JsonObjectRequest("http://app-server.example/api.php?param=Hediyeler", new com.android.volley.Response.Listener() {
            @Override
            public final void onResponse(Object response) {
                    JSONObject jsonObject = (JSONObject) response;
                try {
                    // Each item of the hediye array needs id, isim, altin, resim and svga; a
                    // missing key or wrong type throws, the catch below ends the loop, and the
                    // gifts added before it are kept.
                    JSONArray giftArray = jsonObject.getJSONArray("hediye");

                    for (int i = 0; i < giftArray.length(); ++i) {
                            JSONObject giftJson = giftArray.getJSONObject(i);
                            int id  = giftJson.getInt("id");
                            String name = giftJson.getString("isim");
                            int gold  = giftJson.getInt("altin");
                            String resim  = giftJson.getString("resim");
                            String video  = giftJson.getString("svga");
                            gifts.add(new Gift(id, name,gold,resim,video));
                            // The adapter and horizontal layout manager are rebuilt and attached
                            // after every gift is added, so after the loop the list shows all
                            // parsed gifts; an empty array attaches nothing and leaves the
                            // previous adapter in place.
                            giftAdapter = new GiftAdapter(gifts);
                            giftLayoutManager = new LinearLayoutManager(getApplicationContext());
                            giftLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            giftList.setLayoutManager(giftLayoutManager);
                            giftList.setItemAnimator(new DefaultItemAnimator());
                            giftList.setAdapter(giftAdapter);
                            giftAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new ErrorLogListener());
        // A new Volley request queue is created for this request; failures go to ErrorLogListener.
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(giftRequest);
    }

}
