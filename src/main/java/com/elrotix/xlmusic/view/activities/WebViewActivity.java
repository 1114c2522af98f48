/*
 * Reads the "title" and "url" extras, puts the title in the toolbar and loads the url into a
 * WebView with JavaScript turned on. The WebViewClient and the WebChromeClient share the one
 * progress bar: the first shows it each time a page starts and the second feeds it the load
 * percentage and hides it at 100. The back arrow only finishes the activity.
 */
package com.elrotix.xlmusic.view.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrotix.xlmusic.R;

/**
 * Shows the page of the "url" extra under a toolbar titled by the "title" extra.
 */
public class WebViewActivity extends AppCompatActivity {

    private ImageView imgHomeasup;
    private TextView toolbarTitle;
    private WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        imgHomeasup = (ImageView) findViewById(R.id.img_homeasup);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mWebView = (WebView) findViewById(R.id.web_view);
        mProgressBar = (ProgressBar) findViewById(R.id.pb);

        toolbarTitle.setText(getIntent().getStringExtra("title"));
        imgHomeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Setting any WebViewClient also keeps followed links inside this view instead of handing
        // them to another app, and each new page or redirect shows the bar again.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs 0 to 100: at 40 the bar shows 40 and stays visible, and at 100 it
                // is hidden until the next onPageStarted.
                mProgressBar.setProgress(progress);
                if (progress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
        // Enabled before loadUrl so scripts on the first page already run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
