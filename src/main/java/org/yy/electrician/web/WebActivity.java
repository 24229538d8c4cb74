/*
 * Shows one page in a WebView: onCreate inflates the layout, enables JavaScript and DOM storage,
 * reports load progress and the page title into the bar, and finally calls open with the intent's
 * "url" extra. open is overridable and runs last, after the binding and the WebView are set up;
 * StudyActivity overrides it to page through study items. Back first walks the WebView's history
 * and only then leaves.
 */
package org.yy.electrician.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.yy.electrician.base.BaseActivity;

import unnamed.WebViewBinding;

/**
 * Shows one web page: the page's title, a progress bar while it loads, back through the page's
 * history before leaving.
 */
public class WebActivity extends BaseActivity {

    public WebViewBinding binding;

    /**
     * The page address travels as the "url" extra, which onCreate reads.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links clicked in the page load inside this WebView instead of
        // opening another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar stays visible while loading and hides at 100; for example, progress 45
                // shows it and 100 removes it from layout.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.titleText.setText(title);
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button takes the same path as the system back key.
                onBackPressed();
            }
        });
        // Called last so an override of open sees a fully set up binding and WebView.
        open(getIntent().getStringExtra("url"));
    }

    /** A plain page has no previous and next. */
    public void open(String url) {
        // Hidden here; StudyActivity's open replaces this method and sets up these buttons for its
        // own item list.
        binding.prevButton.setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.GONE);
        binding.webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages visited within the WebView; only with no history left does the
        // activity close.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
