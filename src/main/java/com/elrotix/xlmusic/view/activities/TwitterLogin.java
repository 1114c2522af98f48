/*
 * onCreate reads the image and link extras, plus the optional song_name and descaraption, and
 * shows them as a preview until the login button is tapped. The button runs
 * TwitterAuthClient.authorize. On success, an ACTION_SEND intent is built from the same final
 * image and link values and started, and this screen finishes. On failure, the error text is shown
 * and the screen stays open.
 */
package com.elrotix.xlmusic.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.io.File;

/**
 * Shares an item to Twitter when the Twitter app is not installed: after Twitter sign-in, the text
 * of the "link" extra and the picture at the "image" path go to the share screen.
 */
public class TwitterLogin extends AppCompatActivity {

    ImageView img_back, img_tweet;
    TextView txt_song_name, txt_tweet;
    Button btn_twitter_login;
    TwitterAuthClient twitterAuthClient = new TwitterAuthClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitter_login);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_tweet = (ImageView) findViewById(R.id.img_tweet);
        txt_song_name = (TextView) findViewById(R.id.txt_song_name);
        txt_tweet = (TextView) findViewById(R.id.txt_tweet);
        btn_twitter_login = (Button) findViewById(R.id.btn_twitter_login);

        // Either extra may be missing and then reads null; a null link leaves the preview text
        // empty.
        final String image = getIntent().getStringExtra("image");
        final String link = getIntent().getStringExtra("link");
        if (getIntent().hasExtra("song_name")) {
            // Only song_name is checked, so a missing descaraption shows as the word null on the
            // second line.
            txt_song_name.setText(getIntent().getStringExtra("song_name") + "\n" + getIntent().getStringExtra("descaraption"));
        }
        txt_tweet.setText(link);
        if (image != null) {
            GlobalMethods.loadImage(this, image, img_tweet);
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_twitter_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twitterAuthClient.authorize(TwitterLogin.this, new Callback<TwitterSession>() {
                    @Override
                    public void success(Result<TwitterSession> result) {
                        Intent tweetIntent = new Intent(Intent.ACTION_SEND);
                        tweetIntent.setType("image/*");
                        tweetIntent.putExtra(Intent.EXTRA_TEXT, link);
                        // Another app may only be handed the picture as a content uri of the
                        // FileProvider; an empty path is a picture that failed to download.
                        if (image != null && !image.isEmpty()) {
                            tweetIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The authority must match a FileProvider declared in the manifest,
                            // and the file must lie under that provider's configured paths, or
                            // getUriForFile throws IllegalArgumentException.
                            tweetIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(TwitterLogin.this, getPackageName() + ".utils.Provide", new File(image)));
                        }
                        startActivity(tweetIntent);
                        // Finishing here makes Back return to the screen that opened this one
                        // instead of to the login button.
                        finish();
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        // The screen stays open, so the user can try the login again.
                        Toast.makeText(TwitterLogin.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
