/*
 * Gender step of a multi-screen form: tapping one of two images highlights it and records a code,
 * and the next button refuses to continue until one is picked. It then forwards the extras it was
 * given (name, email, pass, img, fid and type) plus the chosen gender to DogumTarihi. The window
 * is drawn edge to edge with a transparent status bar, as on the activation screen.
 */
package com.allador.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

public class Cinsiyet extends AppCompatActivity {

    public ImageView maleImage, femaleImage;
    public AppCompatButton nextButton;
    /**
     * 0 means nothing chosen yet, 2 male and 1 female; these numbers are what DogumTarihi receives
     * as "gender".
     */
    public int selectedGender = 0;

    /**
     * Same bit-clearing helper as in Aktivasyon: only FLAG_TRANSLUCENT_STATUS is removed, which
     * setStatusBarColor requires.
     */
    public static void clearTranslucentStatusFlag(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attributes);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinsiyet);

        getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);

        this.maleImage = findViewById(R.id.male);
        this.femaleImage = findViewById(R.id.female);
        this.nextButton = findViewById(R.id.next_step);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        clearTranslucentStatusFlag(this);

        getWindow().setStatusBarColor(Color.TRANSPARENT);

        this.maleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Swaps both images so only the tapped one shows its selected drawable; tapping it
                // again keeps the same state.
                Cinsiyet.this.maleImage.setImageResource(R.drawable.y_male);
                Cinsiyet.this.femaleImage.setImageResource(R.drawable.x_female);
                Cinsiyet.this.selectedGender = 2;
            }
        });

        this.femaleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Cinsiyet.this.maleImage.setImageResource(R.drawable.x_male);
                Cinsiyet.this.femaleImage.setImageResource(R.drawable.y_female);
                Cinsiyet.this.selectedGender = 1;
            }
        });

        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // With no choice yet, only a short toast is shown and the screen stays open.
                if (Cinsiyet.this.selectedGender == 0) {
                    Toast.makeText(Cinsiyet.this, Cinsiyet.this.getString(R.string.cinsiyet_seciniz), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Cinsiyet.this, DogumTarihi.class);
                    Bundle bundle = new Bundle();
                    // Each value is copied from this screen's extras, so the launching intent must
                    // carry them; a missing key yields null, or 0 for "type".
                    bundle.putString("name", Cinsiyet.this.getIntent().getExtras().getString("name"));
                    bundle.putString("email", Cinsiyet.this.getIntent().getExtras().getString("email"));
                    bundle.putString("pass", Cinsiyet.this.getIntent().getExtras().getString("pass"));
                    bundle.putString("img", Cinsiyet.this.getIntent().getExtras().getString("img"));
                    bundle.putString("fid", Cinsiyet.this.getIntent().getExtras().getString("fid"));
                    bundle.putInt("gender", Cinsiyet.this.selectedGender);
                    bundle.putInt("type", Cinsiyet.this.getIntent().getExtras().getInt("type"));

                    intent.putExtras(bundle);

                    // Unlike the activation screen this one does not finish, so Back returns here.
                    Cinsiyet.this.startActivity(intent);
                }
            }
        });
    }
}
