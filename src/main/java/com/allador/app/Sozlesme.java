/*
 * Shows HTML in a WebView. onCreate queues a Volley request carrying the stored dil code and hands
 * the JSON response to ContractResponseListener with this activity; loadHtml renders a given HTML
 * string.
 */
package com.allador.app;

import app.callbacks.ContractResponseListener;
import app.callbacks.SilentErrorListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Sozlesme extends AppCompatActivity {

    public WebView webView;
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sozlesme);
        prefs = getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);


        ImageView geri = (ImageView)findViewById(R.id.geri);
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // dil is written by Splash; if it were absent, string concatenation would put the text
        // null into the query.
        String url = "https://backend.example/api.php?param=Kullanim&d=" + prefs.getString("dil",null);
        com.android.volley.toolbox.JsonObjectRequest jar = new com.android.volley.toolbox.JsonObjectRequest(url, new ContractResponseListener(this), new SilentErrorListener());
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(jar);
    }

    public final void loadHtml(String html) {
        this.webView = (WebView) findViewById(R.id.webView);
        // With a WebViewClient set, link navigation stays inside this view instead of going to a
        // browser.
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Passing the markup as Base64 stops loadData from misreading characters such as # and %
        // in it; getBytes uses the platform default charset, and NO_PADDING drops the trailing =
        // signs.
        String encodedHtml = Base64.encodeToString(html.getBytes(), Base64.NO_PADDING);
        this.webView.loadData(encodedHtml, "text/html", "base64");
        this.webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1; rv:15.0) Gecko/20120716 Firefox/15.0a2");
    }
}
