/*
 * Shows one web page from the URL passed in the intent, with the URL as the toolbar title and a
 * button that closes the screen. Companion.start builds the intent with that extra. It extends
 * AppCompatActivity directly, so it has none of SupadupaActivity's event-bus or back-press
 * handling.
 */
package com.brilaro.supadupa.ui.activity;

import com.brilaro.supadupa.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.ResourceIds;

public final class WebActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "extras.url";
    public static final Companion Companion = new Companion();
    private HashMap _$_cache;

    public static final String getEXTRA_URL() {
        return EXTRA_URL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Intent intent = getIntent();
        // Without a URL the activity finishes at once; the return keeps the views below from being
        // set up.
        if (!intent.hasExtra(EXTRA_URL)) {
            finish();
            return;
        }
        setSupportActionBar((Toolbar) findCachedView(ResourceIds.Id.toolbar));
        String url = intent.getStringExtra(EXTRA_URL);
        TextView toolbarTitle = (TextView) findCachedView(ResourceIds.Id.toolbarTitle);
        // The title shows the raw URL string.
        toolbarTitle.setText(url);
        WebView webView = (WebView) findCachedView(ResourceIds.Id.webView);
        // A WebViewClient is set so that links followed on the page load in this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        WebView webView1 = (WebView) findCachedView(ResourceIds.Id.webView);
        WebSettings settings = webView1.getSettings();
        // Pages run with JavaScript enabled.
        settings.setJavaScriptEnabled(true);
        ((WebView) findCachedView(ResourceIds.Id.webView)).loadUrl(url);
        ((ImageView) findCachedView(ResourceIds.Id.finish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebActivity.this.finish();
            }
        });
    }

    /**
     * Looks up a view by id, caching the result.
     */
    public View findCachedView(int id) {
        // Lazily created cache; missing views are cached as null and searched for again on the
        // next call.
        if (_$_cache == null) {
            _$_cache = new HashMap<>();
        }
        View view = (View) _$_cache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_cache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {}

        public final String getExtraUrlKey() {
            return WebActivity.getEXTRA_URL();
        }

        /**
         * Builds the intent under the same key that onCreate checks, then starts it from the given
         * context.
         */
        public final void start(Context context, String url) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(getExtraUrlKey(), url);
            context.startActivity(intent);
        }
    }
}
