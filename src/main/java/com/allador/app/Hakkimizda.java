/*
 * Plain about screen: it inflates its layout and wires the back image, and it keeps no reference
 * to the preferences it opens.
 */
package com.allador.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Hakkimizda extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hakkimizda);

        getSharedPreferences("com.allador.app", MODE_PRIVATE);

        ImageView geri=(ImageView)findViewById(R.id.geri);
        // Tapping the back image acts like the system back button.
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
