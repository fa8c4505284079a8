/*
 * Shows a title passed in by the launching intent and a button that opens the Giris screen, then
 * lays the window out edge to edge with a transparent status bar.
 */
package com.allador.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

public class Aktivasyon extends AppCompatActivity {

    /**
     * Clears only the translucent-status bit with AND-NOT and leaves every other window flag as it
     * was; setStatusBarColor has no effect while that bit is set.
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
        setContentView(R.layout.activity_aktivasyon);

        AppCompatButton button = findViewById(R.id.giris);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(Aktivasyon.this, Giris.class);
                Aktivasyon.this.startActivity(intent);
                // Finishing the whole affinity closes this screen and those below it in the task,
                // so Back from Giris does not return here.
                ActivityCompat.finishAffinity(Aktivasyon.this);
            }
        });

        TextView textView = findViewById(R.id.title);
        Bundle arguments = getIntent().getExtras();

        // The launching intent must carry extras with a "title" string.
        textView.setText(arguments.getString("title"));

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        clearTranslucentStatusFlag(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

    }
}
