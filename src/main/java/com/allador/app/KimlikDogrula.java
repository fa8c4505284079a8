/*
 * Identity-card screen. On open it requests the member's data for the stored uyeId and hands the
 * JSON to IdCardDataResponseListener, with both card images starting disabled. Tapping a card
 * records the side in selectedSide and opens a content picker. onActivityResult crops the picked
 * image with uCrop at 3:4, shows it on the recorded side, stores it as JPEG Base64 in imageBase64
 * and starts IdCardSaveRequest. The verify button requires a non-blank name and phone before it
 * sends IdentityVerifyRequest.
 */
package com.allador.app;

import app.callbacks.SilentErrorListener;
import app.callbacks.ErrorLogListener;
import app.callbacks.IdCardDataResponseListener;
import app.callbacks.IdCardSaveRequest;
import app.callbacks.IdCardSaveResponseListener;
import app.callbacks.IdentityVerifyResponseListener;
import app.callbacks.IdentityVerifyRequest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class KimlikDogrula extends AppCompatActivity {

    public RoundedImageView frontImage, reverseImage;
    public AppCompatButton verifyButton, pendingButton, approvedButton;
    public EditText nameField, phoneField;
    public LottieAnimationView loadingAnimation;
    /**
     * Holds the last cropped image as JPEG Base64 with '+' percent-escaped. It stays empty until a
     * crop succeeds.
     */
    public String imageBase64 = "";
    /**
     * The value is 0 before any pick, 1 for the front and 2 for the back. It is set on tap and
     * read when the crop result returns.
     */
    public int selectedSide = 0;
    public SharedPreferences prefs;
    public String frontCardUrl, backCardUrl;
    public int approvalStatus = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // For a picker result (code 1), only a non-null URI is sent on to the cropper. A cancelled
        // pick is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri sourceUri = result.getData();
            if (sourceUri != null) {
                UCrop.Options options = new UCrop.Options();
                // Quality 70 applies to the cropped file. Free-style cropping lets the user change
                // the 3:4 frame set below.
                options.setCompressionQuality(70);
                options.setHideBottomControls(false);
                options.setFreeStyleCropEnabled(true);
                options.setStatusBarColor(getColor(R.color.icon_rengi));
                options.setToolbarColor(getColor(R.color.icon_rengi));
                options.setToolbarTitle(getString(R.string.resim_duzenle));
                // Every crop writes to the same cache file, so a new crop replaces the previous
                // one.
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "CropImg.jpg"));
                UCrop.of(sourceUri, destinationUri)
                        .withAspectRatio(3.0f, 4.0f)
                        .withOptions(options)
                        .start(this);
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            Uri resultUri = UCrop.getOutput(result);
            if (resultUri != null) {
                // Any other selectedSide value updates neither image, but the upload below still
                // runs.
                if (selectedSide == 1) {
                    frontImage.setImageURI(resultUri);
                    frontImage.setScaleType(ImageView.ScaleType.FIT_XY);
                } else if (selectedSide == 2) {
                    reverseImage.setImageURI(resultUri);
                    reverseImage.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                try {
                    // The cropped file is decoded and re-encoded as JPEG at quality 100, so the
                    // upload holds the re-encoded bitmap rather than the file's bytes.
                    InputStream stream = getContentResolver().openInputStream(resultUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    stream.close();
                    ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArray);
                    // NO_WRAP keeps the Base64 text on one line. Each '+' is then written as
                    // '%2B', its URL-encoded form, so 'ab+c' is stored as 'ab%2Bc'.
                    String encodedImage = Base64.encodeToString(byteArray.toByteArray(), Base64.NO_WRAP);
                    imageBase64 = encodedImage.replace("+", "%2B");
                    loadingAnimation.setVisibility(View.VISIBLE);
                    // The request is given the activity rather than the image string, and the
                    // loading animation is shown just before it.
                    IdCardSaveRequest submitRequest = new IdCardSaveRequest(
							this,
							new IdCardSaveResponseListener(this),
							new SilentErrorListener());
					com.android.volley.toolbox.Volley.newRequestQueue(this).add(submitRequest);
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kimlik_dogrula);
        prefs = getSharedPreferences("com.allador.app", MODE_PRIVATE);
        loadingAnimation = (LottieAnimationView) findViewById(R.id.kalp);
        frontImage = (RoundedImageView) findViewById(R.id.iv_id_front);
        reverseImage = (RoundedImageView) findViewById(R.id.iv_id_reverse);
        verifyButton = (AppCompatButton) findViewById(R.id.dogrula);
        pendingButton = (AppCompatButton) findViewById(R.id.onay_bekliyor);
        approvedButton = (AppCompatButton) findViewById(R.id.onaylandi);
        nameField = (EditText) findViewById(R.id.isim);
        phoneField = (EditText) findViewById(R.id.telefon);

        // Both card taps use request code 1, so only selectedSide tells their results apart.
        frontImage.setOnClickListener(v -> {
			selectedSide = 1;
			Intent pickIntent = new Intent();
			pickIntent.setAction(Intent.ACTION_GET_CONTENT);
			pickIntent.setType("image/*");
			startActivityForResult(pickIntent, 1);
		});

        reverseImage.setOnClickListener(v -> {
			selectedSide = 2;
			Intent pickIntent = new Intent();
			pickIntent.setAction(Intent.ACTION_GET_CONTENT);
			pickIntent.setType("image/*");
			startActivityForResult(pickIntent, 1);
		});

        verifyButton.setOnClickListener(v -> {
			// The name is checked before the phone, so with both empty only the name prompt
			// appears. Input made only of whitespace counts as empty.
			if (nameField.getText().toString().trim().length() > 0) {
				if (phoneField.getText().toString().trim().length() > 0) {
					// Disabling the button keeps further taps from sending another request while
					// this one is pending.
					verifyButton.setEnabled(false);
					loadingAnimation.setVisibility(View.VISIBLE);
					loadingAnimation.setVisibility(View.VISIBLE);
					IdentityVerifyRequest updateRequest = new IdentityVerifyRequest(
							this,
							new IdentityVerifyResponseListener(this),
							new SilentErrorListener());
					com.android.volley.toolbox.Volley.newRequestQueue(this).add(updateRequest);
				} else {
					Toast.makeText(KimlikDogrula.this, getString(R.string.telefon_gir), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(KimlikDogrula.this, getString(R.string.isim_giriniz), Toast.LENGTH_SHORT).show();
			}
		});

        ((ImageView) findViewById(R.id.geri)).setOnClickListener(v -> onBackPressed());
        // The card images start disabled, so taps on them do nothing until they are enabled again.
        frontImage.setEnabled(false);
        reverseImage.setEnabled(false);
        // Falls back to uyeId 0 when no member id is stored.
        String url = "https://backend.example/api.php?param=UyeBilgileri&uyeId=" + prefs.getInt("uyeId", 0);
        System.out.println(url);
        com.android.volley.toolbox.JsonObjectRequest userRequest = new com.android.volley.toolbox.JsonObjectRequest(url, new IdCardDataResponseListener(this), new ErrorLogListener());
		com.android.volley.toolbox.Volley.newRequestQueue(this).add(userRequest);
        // 'ar' right-aligns both fields, and every other language aligns them left.
        if (prefs.getString("dil", null).equals("ar")) {
            nameField.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            phoneField.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            nameField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            phoneField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }
}
