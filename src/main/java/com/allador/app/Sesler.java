/*
 * Shows a WebView with JavaScript enabled and loads a short inline HTML page that embeds an
 * external video player in an iframe.
 */
package com.allador.app;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class Sesler extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sesler);

        WebView webView = (WebView) findViewById(R.id.webView);
        // The embedded player inside the iframe relies on JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        String video = "<html><body>Video From YouTube<br> <iframe width=\"400\" height=\"300\"  src=\"https://ok.ru/videoembed/2849999424234\" frameborder=\"0\" allowfullscreen></iframe></body></html>";
        // The HTML is passed as a string with no base URL, so only the iframe's absolute address
        // is fetched.
        webView.loadData(video, "text/html", "utf-8");
    }
}
