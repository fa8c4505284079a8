/*
 * Activity that only inflates the video layout; it adds no listeners and loads no data.
 */
package com.allador.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Videolar extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_videolar);


    }
}
