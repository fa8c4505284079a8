/*
 * Shows privacy text fetched from the server. onCreate requests JSON for the stored language value
 * 'dil' through Volley and hands the reply to PrivacyDataResponseListener. Server errors go to
 * SilentErrorListener. loadHtml renders an HTML string in the layout's WebView, and the back image
 * finishes the screen through onBackPressed.
 */
package com.allador.app;

import app.callbacks.PrivacyDataResponseListener;
import app.callbacks.SilentErrorListener;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Gizlilik extends AppCompatActivity {

    public WebView webView;
    public SharedPreferences prefs;

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadHtml(String html) {
        // The WebView is looked up on every call, so loadHtml only works once onCreate has run
        // setContentView.
        webView= (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());

        //Options for the WebView
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //Load HTML Data
        String encodedHtml = Base64.encodeToString(html.getBytes(), Base64.NO_PADDING);
        webView.loadData(encodedHtml, "text/html", "base64");
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1; rv:15.0) Gecko/20120716 Firefox/15.0a2");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gizlilik);
        prefs=getSharedPreferences("com.allador.app", MODE_PRIVATE);

        ImageView geri=(ImageView)findViewById(R.id.geri);

        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The stored language code is appended unescaped as d. If nothing is stored, string
        // concatenation appends the text 'null'.
        String dataFirst = "https://backend.example/api.php?param=Gizlilik&d="+prefs.getString("dil",null);

        com.android.volley.toolbox.JsonObjectRequest jsonObjectRequest = new com.android.volley.toolbox.JsonObjectRequest(dataFirst, new PrivacyDataResponseListener(this), new SilentErrorListener());
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(jsonObjectRequest);
    }
}
