/*
 * Shows a web page inside a fragment, under a toolbar titled "Social", with a progress bar that
 * tracks loading. onCreateView inflates the layout, binds the views and passes a fixed address to
 * renderWebPage. renderWebPage attaches the page and chrome callbacks, enables JavaScript and then
 * starts the load. The bar is shown when a page starts, filled by progress reports, and hidden
 * when progress reaches 100.
 */
package com.elrotix.xlmusic.view.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elrotix.xlmusic.R;

public class WabViewFragment extends Fragment {

    View view;
    private ImageView imgHomeasup,imgFilter;
    private WebView webView;

    private TextView toolbarTitle;

    private LinearLayout rl,mRelativeLayout;

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private ProgressBar pb;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view =inflater.inflate(R.layout.fragment_wab_view, container, false);
        imgHomeasup=view.findViewById(R.id.img_homeasup);
        toolbarTitle=view.findViewById(R.id.toolbar_title);

        imgFilter=view.findViewById(R.id.img_filter);

        mRelativeLayout=view.findViewById(R.id.rl);

        // Both fields must be bound before renderWebPage runs, because its callbacks read them.
        mWebView=view.findViewById(R.id.web_view);
        mProgressBar=view.findViewById(R.id.pb);
        toolbarTitle.setText("Social");
         String locationAddress="http://developer.android.com/guide/index.html";
         renderWebPage(locationAddress);


        return view;
    }



    /**
     * The callbacks are attached before loadUrl, so the first onPageStarted and progress events of
     * this load reach them.
     */
    protected void renderWebPage(String urlToRender) {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar is shown again at each page start, because onProgressChanged hides it
                // once a load completes.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Toast.makeText(getActivity(), "Page Loaded.", Toast.LENGTH_SHORT).show();
            }


        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                mProgressBar.setProgress(progress);
                // Progress runs from 0 to 100 and only the final value hides the bar; values such
                // as 40 or 85 just move it.
                if (progress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });



        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(urlToRender);
    }







}
