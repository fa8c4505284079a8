/*
 * Screen with a title bar, a back arrow that acts like the system Back key, and a WebView with
 * JavaScript enabled.
 */
package com.allador.app;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the page a banner links to: the "url" extra in a WebView, under the "baslik" extra as title.
 */
public class Browser extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        // getExtras returns null when the intent carries no extras, and the getString calls below
        // would then throw. Callers must therefore put the extras.
        Bundle extras = getIntent().getExtras();

        TextView baslik = (TextView) findViewById(R.id.baslik);
        baslik.setText(extras.getString("baslik"));

        ImageView geri = (ImageView) findViewById(R.id.geri);
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        webView = (WebView) findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(extras.getString("url"));
    }
}
