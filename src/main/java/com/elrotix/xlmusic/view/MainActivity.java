/*
 * Hosts the four tab screens in main_frame, a DraggablePanel player built from a top and a bottom
 * fragment, and a mini player bar whose buttons click the bottom fragment's own buttons. onCreate
 * fills the public static view and player fields that fragments and the static playAudio read, so
 * it must run before them. Tab taps go through selectTab, which clears the back stack and swaps
 * the root screen, and Back first collapses the full player. For Facebook login, a screen
 * registers itself as receiver, and activity results are then forwarded to the CallbackManager so
 * the profile reaches that receiver.
 */
package com.elrotix.xlmusic.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.model.FacebookData;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.OnInterface;
import com.elrotix.xlmusic.view.fragments.DraggableButtomFragment;
import com.elrotix.xlmusic.view.fragments.DraggableTopFragment;
import com.elrotix.xlmusic.view.fragments.ExploreFrag;
import com.elrotix.xlmusic.view.fragments.MyMusicFrag;
import com.elrotix.xlmusic.view.fragments.RadiosFragment;
import com.elrotix.xlmusic.view.fragments.SearchFrag;
import com.elrotix.xlmusic.widgets.CustomProgressBar;
import com.elrotix.xlmusic.widgets.LineProgress;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.github.pedrovgs.DraggablePanel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import dm.audiostreamer.AudioStreamingManager;
import dm.audiostreamer.MediaMetaData;

/**
 * Main shell: the tab screens in main_frame, the player panel over them and the mini player.
 * Fragments reach the shared player state through the static fields.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These are static so fragments can reach the player views and state without a reference.
     * onCreate sets them, so they refer to the most recently created activity.
     */
    public static Context context;
    public static CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Queue lists shared across screens; they are created once per process and nothing in this
     * class clears them.
     */
    public static List<MediaMetaData> listOfSongs = new ArrayList<>();
    public static ArrayList<CommonData> commonDataArrayList = new ArrayList<>();
    public static AudioStreamingManager streamingManager;
    /**
     * onBackPressed shows the mini player bar only when this is non-null.
     */
    public static MediaMetaData currentSong;
    public static AdapterMusic adapterMusic = new AdapterMusic();
    public static DraggablePanel draggablePanel;
    public static View bottom_sheet_player_layout, layout;
    public static ImageView img_player, img_favourite, img_favourite_radio;
    public static TextView txt_song_name, txt_artist_name;
    public static LineProgress lineProgress;

    TextView[] tabs;
    /**
     * Kept in a field, so returning to Explore reuses one instance, while every other tab gets a
     * new fragment on each selection.
     */
    ExploreFrag exploreFrag = new ExploreFrag();
    CallbackManager callbackManager;
    OnInterface onInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        // Each newer MainActivity replaces the one that MainActivityContext returns.
        MainActivityContext.setMainActivity(this);
        // The shared streaming manager that playAudio uses.
        streamingManager = AudioStreamingManager.getInstance(this);

        layout = findViewById(R.id.main_frame);
        bottom_sheet_player_layout = findViewById(R.id.bottom_sheet_player_layout);
        img_player = (ImageView) findViewById(R.id.img_player);
        img_favourite = (ImageView) findViewById(R.id.img_favourite);
        img_favourite_radio = (ImageView) findViewById(R.id.img_favourite_radio);
        txt_song_name = (TextView) findViewById(R.id.txt_song_name);
        txt_artist_name = (TextView) findViewById(R.id.txt_artist_name);
        lineProgress = (LineProgress) findViewById(R.id.lineProgress);
        draggablePanel = (DraggablePanel) findViewById(R.id.draggable_panel);
        // The array order gives the tab index that selectTab and its color loop use: 0 Explore, 1
        // Search, 2 Radio, 3 My Music.
        tabs = new TextView[]{(TextView) findViewById(R.id.txt_tab_explore), (TextView) findViewById(R.id.txt_tab_search),
                (TextView) findViewById(R.id.txt_tab_radio), (TextView) findViewById(R.id.txt_tab_mymusic)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        bottom_sheet_player_layout.setOnClickListener(this);
        img_player.setOnClickListener(this);
        img_favourite.setOnClickListener(this);
        img_favourite_radio.setOnClickListener(this);

        // The top fragment goes in first: the bottom one uses its video views when it starts.
        draggablePanel.setFragmentManager(getSupportFragmentManager());
        draggablePanel.setTopFragment(new DraggableTopFragment());
        draggablePanel.setBottomFragment(new DraggableButtomFragment());
        // Converts 250 dp to pixels for the player's top view; at density 3.0 this is 750 px.
        draggablePanel.setTopViewHeight((int) (250 * getResources().getDisplayMetrics().density));
        draggablePanel.initializeView();

        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_tab_explore:
                selectTab(0);
                break;
            case R.id.txt_tab_search:
                selectTab(1);
                break;
            case R.id.txt_tab_radio:
                selectTab(2);
                break;
            case R.id.txt_tab_mymusic:
                selectTab(3);
                break;
            case R.id.bottom_sheet_player_layout:
                // The panel is made visible before it is maximized, because onBackPressed sets it
                // to GONE when it closes.
                draggablePanel.setVisibility(View.VISIBLE);
                draggablePanel.maximize();
                break;
            case R.id.img_player:
                // The mini player's buttons act as the player's own buttons.
                DraggableButtomFragment.imgv_play_pause.performClick();
                break;
            case R.id.img_favourite:
            case R.id.img_favourite_radio:
                // Both the song heart and the radio heart forward to the single like button of the
                // bottom fragment.
                DraggableButtomFragment.imgv_song_like.performClick();
                break;
        }
    }

    /**
     * Shows tab 0 to 3 (Explore, Search, Radio, My Music) as the root of main_frame; the screens
     * opened from the previous tab are dropped.
     */
    private void selectTab(int position) {
        // Any index other than 0, 1 or 2 opens My Music.
        Fragment fragment = position == 0 ? exploreFrag : position == 1 ? new SearchFrag() : position == 2 ? new RadiosFragment() : new MyMusicFrag();
        for (int i = 0; i < tabs.length; i++) {
            // All four tabs are recolored on each call, so only the selected tab keeps the
            // highlight color.
            tabs[i].setTextColor(Color.parseColor(i == position ? "#E0B314" : "#9E9E9E"));
        }
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack is queued like the transaction below, and the two run in order, so the
        // stack is empty before the replace.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.main_frame, fragment);
        // commit is asynchronous, so the new fragment is attached on a later main-thread pass.
        fragmentTransaction.commit();
    }

    /**
     * Back first closes the full player, leaving the mini player; otherwise it leaves the current
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (draggablePanel.getVisibility() == View.VISIBLE && draggablePanel.isMaximized()) {
            draggablePanel.minimize();
            // The panel is hidden after it is minimized, so the mini player bar stands in for it
            // until the bar is tapped again.
            draggablePanel.setVisibility(View.GONE);
            if (currentSong != null) {
                bottom_sheet_player_layout.setVisibility(View.VISIBLE);
            }
        } else {
            // Otherwise the fragment back stack is popped, or the activity finishes when the stack
            // is empty.
            super.onBackPressed();
        }
    }

    /**
     * Starts playback through the shared streaming manager, shows the track in the bottom
     * fragment, and then reveals the mini player. onCreate must have set
     * bottom_sheet_player_layout first.
     */
    public static void playAudio(MediaMetaData media) {
        if (streamingManager != null) {
            streamingManager.onPlay(media);
            DraggableButtomFragment.showMediaInfo(media);
        }
        // The bar is shown even when the manager is null, so it can appear with nothing playing.
        bottom_sheet_player_layout.setVisibility(View.VISIBLE);
    }

    /**
     * adapterMusic updates every queued entry that has the same media URL as media.
     */
    public static void notifyAdapter(MediaMetaData media) {
        adapterMusic.notifyPlayState(media);
    }

    /**
     * Registers the screen that receives the Facebook profile; the result of the login it starts
     * comes back through onActivityResult.
     */
    public void setEditProfileFragmentInterface(OnInterface onInterface) {
        // Replaced on every call. The callback reads this field only when the profile arrives, so
        // the screen registered last receives it.
        this.onInterface = onInterface;
        // The manager and its callback are made once, so repeated calls do not register another
        // callback with LoginManager.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject user, GraphResponse graphResponse) {
                            if (user != null) {
                                FacebookData data = new FacebookData();
                                data.setName(user.optString("name"));
                                data.setBirhtday(user.optString("birthday"));
                                data.setGander(user.optString("gender"));
                                // The picture address is built from the returned id; optString
                                // gives "" for a missing id, name, birthday or gender.
                                data.setProfile_pic("http://graph.facebook.com/" + user.optString("id") + "/picture?type=large");
                                MainActivity.this.onInterface.getFaceBookdata(data);
                            }
                        }
                    });
                    Bundle parameters = new Bundle();
                    // Only these four fields are requested, and the callback reads just them.
                    parameters.putString("fields", "id,name,gender,birthday");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                // Cancel and error end the flow without calling the receiver.
                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException exception) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook's login screen reports back here, and forwarding the result lets the manager
        // call onSuccess, onCancel or onError.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The play queue as last handed over, with the play state of each entry.
     */
    public static class AdapterMusic {
        List<MediaMetaData> list = new ArrayList<>();

        /**
         * Keeps the caller's own list, so later changes to it show here; a null list becomes an
         * empty one.
         */
        public void refresh(List<MediaMetaData> list) {
            this.list = list != null ? list : new ArrayList<MediaMetaData>();
        }

        public void notifyPlayState(MediaMetaData media) {
            for (MediaMetaData item : list) {
                // A null media or an entry without a URL is skipped; when several entries share
                // one URL, all of them get the new state.
                if (media != null && item.getMediaUrl() != null && item.getMediaUrl().equals(media.getMediaUrl())) {
                    item.setPlayState(media.getPlayState());
                }
            }
        }
    }
}
