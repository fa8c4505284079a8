/*
 * Shows a language picker with three rows (Turkish, English, Arabic) and highlights the row whose
 * code is stored under "dil" in the "com.allador.app" preferences, storing "tr" first when the key
 * is absent. Tapping a row restyles all three rows so only that one looks selected. It then calls
 * restartInLanguage, which switches the app's resource locale and relaunches MainActivity in a
 * cleared task. Last, it stores the chosen code under "dil".
 */
package com.allador.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class DilAyari extends AppCompatActivity {

    /**
     * Holds the code read in onCreate; the click handlers never update it, so it only drives the
     * initial highlight.
     */
    public String dil;

    /**
     * Each language has a row, a label and an icon; selected means select_bg, white text and
     * dil_beyaz, unselected means golge_btn, acik_siyah text and dil_s.
     */
    public RelativeLayout tr, en, ar;
    public TextView t_tr, t_en, t_ar;
    public ImageView i_tr, i_en, i_ar;

    public SharedPreferences prefs;
    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dil_ayari);

        prefs = getSharedPreferences("com.allador.app", MODE_PRIVATE);


        // Seeding the default before the read means a fresh install gets "tr" rather than the null
        // fallback, so the equals checks below have a value to compare.
        if(!prefs.contains("dil")){
            prefs.edit().putString("dil", "tr").apply();
        }

        dil = prefs.getString("dil", null);

        tr = findViewById(R.id.tr);
        en = findViewById(R.id.en);
        ar = findViewById(R.id.ar);

        t_tr = findViewById(R.id.tr_txt);
        t_en = findViewById(R.id.en_txt);
        t_ar = findViewById(R.id.ar_txt);

        i_tr = findViewById(R.id.tr_icon);
        i_en = findViewById(R.id.en_icon);
        i_ar = findViewById(R.id.ar_icon);


        // Only the matching row is restyled here; the others keep the styling from the layout, and
        // a stored code other than these three highlights no row.
        if(dil.equals("tr")) {
            tr.setBackgroundResource(R.drawable.select_bg);
            t_tr.setTextColor(getResources().getColor(R.color.white));
            i_tr.setImageResource(R.drawable.dil_beyaz);
        }
        if(dil.equals("en")) {
            en.setBackgroundResource(R.drawable.select_bg);
            t_en.setTextColor(getResources().getColor(R.color.white));
            i_en.setImageResource(R.drawable.dil_beyaz);
        }
        if(dil.equals("ar")) {
            ar.setBackgroundResource(R.drawable.select_bg);
            t_ar.setTextColor(getResources().getColor(R.color.white));
            i_ar.setImageResource(R.drawable.dil_beyaz);
        }

        ImageView geri = findViewById(R.id.geri);
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Every handler sets all three rows explicitly, so the earlier selection is cleared
        // whichever row it was.
        tr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tr.setBackgroundResource(R.drawable.select_bg);
                t_tr.setTextColor(getResources().getColor(R.color.white));
                i_tr.setImageResource(R.drawable.dil_beyaz);

                en.setBackgroundResource(R.drawable.golge_btn);
                t_en.setTextColor(getResources().getColor(R.color.acik_siyah));
                i_en.setImageResource(R.drawable.dil_s);

                ar.setBackgroundResource(R.drawable.golge_btn);
                t_ar.setTextColor(getResources().getColor(R.color.acik_siyah));
                i_ar.setImageResource(R.drawable.dil_s);

                restartInLanguage(DilAyari.this, "tr");
                // The code is stored in the same click, right after the relaunch is requested, so
                // the saved value matches the locale just applied.
                prefs.edit().putString("dil", "tr").apply();
            }
        });

        en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tr.setBackgroundResource(R.drawable.golge_btn);
                t_tr.setTextColor(getResources().getColor(R.color.acik_siyah));
                i_tr.setImageResource(R.drawable.dil_s);

                en.setBackgroundResource(R.drawable.select_bg);
                t_en.setTextColor(getResources().getColor(R.color.white));
                i_en.setImageResource(R.drawable.dil_beyaz);

                ar.setBackgroundResource(R.drawable.golge_btn);
                t_ar.setTextColor(getResources().getColor(R.color.acik_siyah));
                i_ar.setImageResource(R.drawable.dil_s);

                restartInLanguage(DilAyari.this, "en");
                prefs.edit().putString("dil", "en").apply();
            }
        });

        ar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tr.setBackgroundResource(R.drawable.golge_btn);
                t_tr.setTextColor(getResources().getColor(R.color.acik_siyah));
                i_tr.setImageResource(R.drawable.dil_s);

                en.setBackgroundResource(R.drawable.golge_btn);
                t_en.setTextColor(getResources().getColor(R.color.acik_siyah));
                i_en.setImageResource(R.drawable.dil_s);

                ar.setBackgroundResource(R.drawable.select_bg);
                t_ar.setTextColor(getResources().getColor(R.color.white));
                i_ar.setImageResource(R.drawable.dil_beyaz);

                restartInLanguage(DilAyari.this, "ar");
                prefs.edit().putString("dil", "ar").apply();
            }
        });

    }

    /**
     * Changes the locale on the Resources configuration shared through the given activity, then
     * starts MainActivity so screens are rebuilt with strings for the new language; the activity
     * is used only as context and to start the intent.
     */
    public static void restartInLanguage(DilAyari activity, String language) {
        // Built from a bare language code, so "ar" gives a locale with a language and no country.
        Locale locale = new Locale(language);
        Resources resources = activity.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, metrics);

        // Relaunch MainActivity in a fresh task
        Intent restartIntent = new Intent(activity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK works only together with FLAG_ACTIVITY_NEW_TASK; together they
        // finish every activity in the task, this picker included, before MainActivity starts.
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(restartIntent);
    }

}
