/*
 * Shows the signed-in member's liked items. On the first view creation it fetches the likes
 * payload for the member ID held in shared preferences. Each payload section becomes a row of
 * LikesItemAdapter, and that row nests either a draggable song list (LikeSongsAdater) or a
 * horizontal artist-photo strip (LikePhotosAdapter). Play, shuffle, song taps and search-row taps
 * build MediaMetaData entries, replace remote URLs with local paths for downloaded songs, and hand
 * the result to player state held statically on MainActivity and the Draggable fragments. Unlike
 * actions from the more sheet, edit mode or the search sheet go through the like/unlike endpoint
 * and then call LikesApi again, so every list is rebuilt from fresh server data. Binding or
 * constructing adapters reassigns the fragment fields rv_explore_item, likeSongsAdater, SearchList
 * and ShuffelArraylist, so what those fields hold depends on which row was bound or which adapter
 * was built last.
 */
package com.elrotix.xlmusic.view.fragments;

import android.Manifest;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.thesurix.gesturerecycler.GestureAdapter;
import com.thesurix.gesturerecycler.GestureManager;
import com.thesurix.gesturerecycler.GestureViewHolder;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.mymusiclikeresponse.MyMusic_Likes_All_data;
import com.elrotix.xlmusic.response.mymusiclikeresponse.MyMusic_Likes_Data;
import com.elrotix.xlmusic.response.mymusiclikeresponse.MyMusic_Likes_Response;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;

import dm.audiostreamer.MediaMetaData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view is inflated and wired only once and then kept in rootView. Coming back to this fragment
 * from the back stack reuses the same views, listeners and loaded lists, and the likes request is
 * not sent again.
 */
public class LikeScreenFrag extends Fragment {
    /**
     * Used as the back-stack entry name when an artist photo opens ArtistsFollowFrag.
     */
    public static final String TAG = "LikeScreenFrag";
    ArrayList<String> arrayList_type = new ArrayList<>();


    /**
     * Replaced by a fresh dialog on every tap of the more button. The Clear handler passes the
     * current instance to LikeUnLikeAPI, which dismisses it once the unlike succeeds.
     */
    BottomSheetDialog sheetDialog;
    View view_choose_time;
    private LinearLayout llClear, llShare, llDownload, llEdit, llPlayNext;
    private ImageView imgClear, imgShare, imgDownload, imgEdit, imgPlayNext;
    private TextView txtRemove, txtShare, txtDowload, txtEdit, txtPlayNext;

    /**
     * Rebuilt, never updated in place, whenever the section list must change: after a load, on
     * entering or leaving edit mode, and on leaving search.
     */
    LikesItemAdapter likesItemAdapter;
    /**
     * Holds whichever song adapter was created last: the one for the most recently bound
     * "member_like_songs" section, or the search adapter once search is opened. The search text
     * watcher filters whatever this field holds at that moment.
     */
    LikeSongsAdater likeSongsAdater;
    LikePhotosAdapter likePhotosAdapter;

    /**
     * Sections from the last successful LikesApi load. The edit, Done and search-back handlers all
     * rebuild rv_likes from this field, so they always show the latest loaded data.
     */
    List<MyMusic_Likes_All_data> musicLikesAllDataList = new ArrayList<>();
    /**
     * Assigned the same list object as musicLikesAllDataList after a load, so both fields refer to
     * one list rather than to two copies.
     */
    List<MyMusic_Likes_All_data> repricamusicLikesAllDataList = new ArrayList<>();
    /**
     * Replaced with a fresh copy of a section's songs each time a "member_like_songs" row binds.
     * The search adapter is built over this copy, so filtering edits the copy and not the section.
     */
    List<MyMusic_Likes_Data> SearchList = new ArrayList<>();
    /**
     * Every LikeSongsAdater constructor points this field at the list that adapter displays.
     * Download walks this list, and shuffle uses its size as a guard, so both act on the list of
     * the song adapter constructed most recently.
     */
    List<MyMusic_Likes_Data> ShuffelArraylist = new ArrayList<>();
    View rootView;
    RecyclerView rv_likes, rv_explore_item, rv_search;
    CircularImageView img_people;
    ImageView img_more, img_back, img_search, img_cancel, img_back_like;
    RelativeLayout rl_search_result, rl_search;
    CardView cv_search_result;
    EditText edt_search;
    TextView txt_play, txt_likes, txt_num_of_songs, txt_shuffle, txt_download, txt_done;
    NestedScrollView scrollview;
    TextView txt_toolbar_title, txt_like_count, txt_like;
    Toolbar toolbar;
    LinearLayout ll_top, ll_nodata, ll_data;
    ImageView img_people_background;
    AppBarLayout appbar;
    int likeunlikestatus = 1;
    /**
     * Copied into each adapter when it is constructed. True shows the normal more icon on song
     * rows; false is edit mode, where the icon becomes a delete icon that unlikes the song.
     * Changing the field has no effect on an adapter that already exists.
     */
    boolean imgmorevisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        // Only the first call inflates and wires the view. Later calls skip this whole block and
        // return the cached root, so no listener is added twice and no second request is sent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_like_screen, container, false);
            sheetDialog = new BottomSheetDialog(getActivity());
            scrollview = (NestedScrollView) rootView.findViewById(R.id.scrollview);
            ll_top = (LinearLayout) rootView.findViewById(R.id.ll_top);
            ll_nodata = (LinearLayout) rootView.findViewById(R.id.ll_nodata);
            ll_data = (LinearLayout) rootView.findViewById(R.id.ll_data);
            toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            img_people_background = (ImageView) rootView.findViewById(R.id.img_people_background);
            edt_search = (EditText) rootView.findViewById(R.id.edt_search);
            img_people = (CircularImageView) rootView.findViewById(R.id.img_people);
            img_more = (ImageView) rootView.findViewById(R.id.img_more);
            img_search = (ImageView) rootView.findViewById(R.id.img_search);
            rl_search_result = (RelativeLayout) rootView.findViewById(R.id.rl_search_result);
            cv_search_result = (CardView) rootView.findViewById(R.id.cv_search_result);
            txt_play = (TextView) rootView.findViewById(R.id.txt_play);
            txt_likes = (TextView) rootView.findViewById(R.id.txt_likes);
            txt_num_of_songs = (TextView) rootView.findViewById(R.id.txt_num_of_songs);
            txt_shuffle = (TextView) rootView.findViewById(R.id.txt_shuffle);
            txt_download = (TextView) rootView.findViewById(R.id.txt_download);
            txt_toolbar_title = (TextView) rootView.findViewById(R.id.txt_toolbar_title);
            img_back_like = (ImageView) rootView.findViewById(R.id.img_back_like);
            img_back = (ImageView) rootView.findViewById(R.id.img_back);
            img_cancel = (ImageView) rootView.findViewById(R.id.img_cancel);
            rv_likes = (RecyclerView) rootView.findViewById(R.id.rv_likes);
            rv_search = (RecyclerView) rootView.findViewById(R.id.rv_search);
            rl_search = (RelativeLayout) rootView.findViewById(R.id.rl_search);
            txt_done = (TextView) rootView.findViewById(R.id.txt_done);


            // The request is enqueued before the listeners below are attached. Retrofit delivers
            // its callback on the main thread, and onCreateView is itself running there, so the
            // response cannot be handled until this method returns and every view reference is
            // set.
            LikesApi(Utility.getStringSharedPreferences(getActivity(),
                    "member_id"));

            // Each tap inflates a new more_option_like view into a new bottom sheet and looks up
            // its rows again. Only Clear, Share and Edit get click handlers here.
            img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view_choose_time = getLayoutInflater().inflate(R.layout.more_option_like, null);
                    sheetDialog = new BottomSheetDialog(getActivity());
                    sheetDialog.setContentView(view_choose_time);
                    llShare =(LinearLayout)sheetDialog.findViewById(R.id.ll_share);
                    imgShare = (ImageView) sheetDialog.findViewById(R.id.img_share);
                    txtShare = (TextView) sheetDialog.findViewById(R.id.txt_share);
                    llDownload = (LinearLayout)sheetDialog.findViewById(R.id.ll_download);
                    imgDownload =(ImageView) sheetDialog.findViewById(R.id.img_download);
                    txtDowload = (TextView) sheetDialog.findViewById(R.id.txt_dowload);
                    llEdit = (LinearLayout)sheetDialog.findViewById(R.id.ll_edit);
                    imgEdit =  (ImageView) sheetDialog.findViewById(R.id.img_edit);
                    txtEdit =  (TextView) sheetDialog.findViewById(R.id.txt_edit);
                    llPlayNext = (LinearLayout)sheetDialog.findViewById(R.id.ll_play_next);
                    imgPlayNext =  (ImageView) sheetDialog.findViewById(R.id.img_play_next);
                    txtPlayNext = (TextView) sheetDialog.findViewById(R.id.txt_play_next);
                    llClear = (LinearLayout)sheetDialog.findViewById(R.id.ll_clear);
                    imgClear =   (ImageView) sheetDialog.findViewById(R.id.img_clear);
                    txtRemove = (TextView) sheetDialog.findViewById(R.id.txt_remove);

                    // The sheet is shown before its handlers are attached. No tap can be processed
                    // until this click handler returns, so the handlers are in place by the time
                    // the user can press anything.
                    sheetDialog.show();

                    // Clear sends an unlike with media type "song" for the member and passes this
                    // sheet along. On success LikeUnLikeAPI closes the sheet and reloads the
                    // likes.
                    llClear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(),
                                    "member_id"), "song", "", "unlike",sheetDialog);
                        }
                    });
                    // Share hands off to GlobalMethods.shareKit and leaves the sheet open.
                    llShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            GlobalMethods.shareKit(getActivity(),"","","");

                        }
                    });
                    // Edit hides Download and Shuffle, shows Done, and rebuilds the section list
                    // so that every song row shows a delete icon. In that mode a tap on the icon
                    // calls LikeUnLikeEDITAPI for that song instead of opening the song popup.
                    llEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            txt_done.setVisibility(View.VISIBLE);
                            txt_download.setVisibility(View.GONE);
                            txt_shuffle.setVisibility(View.GONE);

                            // The flag must be set before the adapter is built, because
                            // LikesItemAdapter copies it once in its constructor and passes it on
                            // to each nested song adapter.
                            imgmorevisible = false;
                            likesItemAdapter = new LikesItemAdapter(musicLikesAllDataList, imgmorevisible);
                            rv_likes.setAdapter(likesItemAdapter);
                            sheetDialog.dismiss();

                        }
                    });

                }
            });
            // Done reverses edit mode: Shuffle and Download come back, Done is hidden, and the
            // flag returns to true.
            txt_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txt_shuffle.setVisibility(View.VISIBLE);
                    txt_download.setVisibility(View.VISIBLE);
                    txt_done.setVisibility(View.GONE);
                    imgmorevisible = true;

                    // A new adapter is created instead of calling notify, because the icon mode is
                    // fixed when the adapter is constructed.
                    likesItemAdapter = new LikesItemAdapter(musicLikesAllDataList, imgmorevisible);
                    rv_likes.setAdapter(likesItemAdapter);

                }
            });

            // Fades in the toolbar background and title as the page scrolls over the header block
            // ll_top.
            scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {

                    // Worked example: with ll_top 600 px tall and scrollY 300, alpha is 0.5, which
                    // getColorWithAlpha turns into an alpha byte of 127. Past the header, alpha
                    // goes above 1 and is clamped to 255. If the height is 0, the float division
                    // gives NaN at scroll 0, which becomes alpha 0, and Infinity once scrolled,
                    // which is clamped to 255.
                    float alpha = (float) scrollview.getScrollY() / ll_top.getHeight();
                    // The scroll listener lives on the view tree and can fire while the fragment
                    // has no activity. Resolving the colors needs the activity's resources, so the
                    // update is skipped in that case.
                    if (getActivity() != null) {
                        toolbar.setBackgroundColor(getColorWithAlpha(alpha, getActivity().getResources().getColor(R.color.color_continue_back)));
                        txt_toolbar_title.setTextColor(getColorWithAlpha(alpha, getActivity().getResources().getColor(R.color.white)));
                    }
                }
            });


            arrayList_type.add("Vertical");
            arrayList_type.add("Circular");

            // rv_likes gets its vertical layout manager here. Its adapter is only attached later,
            // in the LikesApi callback.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rv_likes.setLayoutManager(manager);

            // Layout setup for the search panel's list. Fixed size is declared because filtering
            // changes the contents but not the list's own bounds.
            LinearLayoutManager searchManager = new LinearLayoutManager(getActivity());
            rv_search.setLayoutManager(searchManager);
            rv_search.setHasFixedSize(true);
            rv_search.setItemAnimator(new DefaultItemAnimator());


            // The back arrow defers to MainActivity's back handling instead of popping the
            // fragment itself.
            img_back_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivityContext.getMainActivity().onBackPressed();
                }
            });


            // Opening search hides the toolbar and the scrolling content, then shows the search
            // panel with a song adapter over SearchList in normal (more icon) mode.
            img_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toolbar.setVisibility(View.GONE);
                    scrollview.setVisibility(View.GONE);
                    rl_search.setVisibility(View.VISIBLE);


                    // The constructor also points ShuffelArraylist at SearchList. From now on,
                    // Download and Shuffle use the search copy until a section row binds again.
                    likeSongsAdater = new LikeSongsAdater(SearchList, true);
                    new SearchAdapter(SearchList);

                    rv_search.setAdapter(likeSongsAdater);


                }
            });

            // Live search: each edit that leaves non-blank text re-filters the current song
            // adapter.
            edt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Only non-blank text is passed on, so erasing the query never calls filter,
                    // and the list keeps its last filtered contents. This also covers img_back's
                    // setText(""), which fires this watcher with empty text. likeSongsAdater is
                    // already set by the time anyone can type, because opening search assigns it.
                    if (!(edt_search.getText().toString().trim()).isEmpty() && (edt_search.getText().toString().trim()) != null) {
                        // Trimmed text is matched case-insensitively as a substring of each media
                        // name.
                        likeSongsAdater.filter(edt_search.getText().toString().trim());
                    }


                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Leaving search restores the toolbar and scroll content and rebuilds rv_likes with
            // more icons. Re-binding its sections reassigns rv_explore_item, likeSongsAdater,
            // SearchList and ShuffelArraylist from the loaded section data.
            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalMethods.hideKeyboard(getActivity());
                    rl_search.setVisibility(View.GONE);
                    likesItemAdapter = new LikesItemAdapter(musicLikesAllDataList, true);
                    rv_likes.setAdapter(likesItemAdapter);
                    toolbar.setVisibility(View.VISIBLE);
                    scrollview.setVisibility(View.VISIBLE);
                    rv_likes.setVisibility(View.VISIBLE);
                    // Clearing the field triggers the text watcher, which ignores empty text, so
                    // no filter runs here.
                    edt_search.setText("");
                    Log.e("SearchListSize", "musicLikesAllDataList " + musicLikesAllDataList.size());
                }
            });
            // Cancel repeats exactly the back-from-search steps by simulating a click on img_back.
            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_back.performClick();
                }
            });


        }

        return rootView;
    }

    // Replaces the alpha channel of baseColor with alpha (0..1, clamped to 0..255).
    public static int getColorWithAlpha(float alpha, int baseColor) {

        // Alpha is scaled to 0..255, truncated, clamped and moved into the top byte. Example: 0.5
        // gives (int) 127.5 = 127, which is 0x7F000000.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        // Masking keeps only the red, green and blue bytes and drops whatever alpha baseColor
        // carried. For example, 0xFF123456 becomes 0x00123456.
        int rgb = 0x00ffffff & baseColor;
        // The two parts use disjoint bits, so adding them is the same as OR-ing them. This still
        // holds when alpha is 255 and the shifted value is negative as an int. For example,
        // 0x7F000000 + 0x00123456 gives 0x7F123456.
        return a + rgb;

    }

    private ArrayList<String> getData() {


        ArrayList<String> items = new ArrayList<>();

        items.add("Eza Hajarta");
        items.add("Mawal Eza Ashoufak");
        items.add("Eza fik");
        items.add("Eza Badak yani");
        return items;


    }

    private ArrayList<Integer> getimage() {

        ArrayList<Integer> imgs = new ArrayList<>();


        imgs.add(R.drawable.artist6);
        imgs.add(R.drawable.artist7);
        imgs.add(R.drawable.artist8);
        imgs.add(R.drawable.artist9);

        return imgs;
    }


    /**
     * Loads the liked-items payload for one member and redraws the screen from it. When no
     * connection is available, nothing happens and no message is shown. On success it rebuilds the
     * section list and (re)attaches the Download, Shuffle and Play handlers, so those buttons do
     * nothing before the first successful load. LikeUnLikeAPI and LikeUnLikeEDITAPI call this
     * method again after each change.
     */
    public void LikesApi(String memberid) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "MemberId=>" + memberid);
            MainActivity.progressBar.show(getActivity(), "Loading..");
            WebApiClient.getInstance(getActivity()).getWebApi().callMyMusicLikeAPI(memberid).enqueue(new Callback<MyMusic_Likes_Response>() {
                @Override
                public void onResponse(Call<MyMusic_Likes_Response> call, Response<MyMusic_Likes_Response> response) {
                    // The progress dialog opened just above is closed first for every HTTP
                    // response, whatever its status.
                    MainActivity.progressBar.getDialog().dismiss();
                    // Only HTTP 200 reaches the payload. Any other code is handled as an error
                    // body in the else branch.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            // The body carries its own status string, which must also be "200".
                            // Any other value leaves the screen as it was.
                            if (status.equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();
                                Log.e("PlayListDetailsApi", status);
                                musicLikesAllDataList.clear();
                                // clear() empties the list object the current adapter was built
                                // on, and then the field is pointed at the freshly parsed payload
                                // list. Any older adapter or alias still refers to the emptied
                                // object. A payload with no list keeps the emptied one, so the
                                // no-data layout below is shown.
                                if (response.body().getPayload().getAll_data() != null) {
                                    musicLikesAllDataList = response.body().getPayload().getAll_data();
                                }

                                Log.e("sdfkjhjfsdhkjhdsf", "" + musicLikesAllDataList.size());

                                // A non-empty section list shows the data layout. An empty list,
                                // including the emptied old list kept when the payload had none,
                                // falls to the no-data branch.
                                if (musicLikesAllDataList != null && musicLikesAllDataList.size() > 0) {

                                    likeunlikestatus = 1;

                                    ll_data.setVisibility(View.VISIBLE);
                                    ll_nodata.setVisibility(View.GONE);
                                    img_more.setVisibility(View.VISIBLE);

                                    // Header images and the song count come from payload fields.
                                    // The count text uses total_songs as sent, not the number of
                                    // sections or rows.
                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getRound_photo(), img_people_background);
                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_people);
                                    txt_num_of_songs.setText(response.body().getPayload().getTotal_songs() + " Songs");

                                    repricamusicLikesAllDataList = musicLikesAllDataList;

                                    Log.e("LikeMusicData", "reprica " + repricamusicLikesAllDataList.size());
                                    Log.e("LikeMusicData", "musicLikesAllDataList " + musicLikesAllDataList.size());

                                    // The current imgmorevisible is used, so a reload triggered by
                                    // a delete in edit mode keeps the delete icons showing.
                                    likesItemAdapter = new LikesItemAdapter(musicLikesAllDataList, imgmorevisible);

                                    rv_likes.setAdapter(likesItemAdapter);

                                    // Attached again on every successful load, which replaces the
                                    // previous listener. Each tap downloads every song of
                                    // ShuffelArraylist that is not yet stored locally.
                                    txt_download.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // The whole download is skipped when
                                            // GlobalMethods.abletodownload returns false.
                                            if (GlobalMethods.abletodownload(MainActivity.context)) {

                                                // From API 23 on, storage access must be granted at
                                                // runtime, so it is checked before any file is
                                                // written. Older versions go straight to the loop in
                                                // the else branch.
                                                if (Build.VERSION.SDK_INT >= 23) {
                                                    String permission[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                                    // The loop runs only when neither read
                                                    // storage nor write storage is missing; otherwise
                                                    // the permissions are requested with code 123 and
                                                    // nothing is downloaded on this tap.
                                                    if (!GlobalMethods.isPermissionNotGranted(getContext(), permission)) {
                                                        // ShuffelArraylist is the list of the song adapter
                                                        // built last. That is a section's songs, or the
                                                        // filtered search copy if search was opened.
                                                        for (int position = 0; position < ShuffelArraylist.size(); position++) {

                                                            String extension = ".mp3";


                                                            // Target file is the app's internal files directory
                                                            // plus the media ID plus ".mp3". For example, media
                                                            // ID 42 gives <filesDir>/42.mp3.
                                                            String localSongPathofSong = getActivity().getFilesDir() + "/" + ShuffelArraylist.get(position).getMedia_id() + extension;


                                                            // Songs already recorded in LocalSongTable are
                                                            // skipped, and each skipped song shows its own
                                                            // toast.
                                                            if (!LocalSongTable.allReadyExistsSong(ShuffelArraylist.get(position).getMedia_id())) {


                                                                // One downloader task per song. It receives 14
                                                                // positional strings: link, "mp3", media ID, cover,
                                                                // artist photo, media type, block type, like count,
                                                                // name, thumbnail, artist name, local path, duration
                                                                // and "song". The order has to match what
                                                                // DownloadFileFromURLSong reads.
                                                                GlobalMethods.DownloadFileFromURLSong singleDownloder = new GlobalMethods.DownloadFileFromURLSong(MainActivity.context);
                                                                singleDownloder.execute(ShuffelArraylist.get(position).getStorage_link(), "mp3",
                                                                        ShuffelArraylist.get(position).getMedia_id(),
                                                                        ShuffelArraylist.get(position).getCover_photo(),
                                                                        ShuffelArraylist.get(position).getArtist_profile_photo(),
                                                                        ShuffelArraylist.get(position).getMedia_type(),
                                                                        ShuffelArraylist.get(position).getBlock_type(),
                                                                        String.valueOf(ShuffelArraylist.get(position).getLike_count()),
                                                                        ShuffelArraylist.get(position).getMedia_name(),
                                                                        ShuffelArraylist.get(position).getThumbnail_url(),
                                                                        ShuffelArraylist.get(position).getArtist_name(),
                                                                        localSongPathofSong,
                                                                        String.valueOf(ShuffelArraylist.get(position).getMedia_duration()), "song");
                                                            } else {
                                                                Toast.makeText(MainActivity.context, "Alredy Downloded", Toast.LENGTH_SHORT).show();

                                                            }


                                                        }


                                                    } else {
                                                        // This tap only asks for the permissions, with
                                                        // request code 123. The download loop does not run
                                                        // on this tap.
                                                        requestPermissions(permission, 123);

                                                    }

                                                } else {
                                                    // Below API 23 the storage permissions are granted
                                                    // at install time, so the same loop runs without any
                                                    // check.
                                                    for (int position = 0; position < ShuffelArraylist.size(); position++) {

                                                        String extension = ".mp3";


                                                        String localSongPathofSong = getActivity().getFilesDir() + "/" + ShuffelArraylist.get(position).getMedia_id() + extension;


                                                        if (!LocalSongTable.allReadyExistsSong(ShuffelArraylist.get(position).getMedia_id())) {


                                                            GlobalMethods.DownloadFileFromURLSong singleDownloder = new GlobalMethods.DownloadFileFromURLSong(MainActivity.context);
                                                            singleDownloder.execute(ShuffelArraylist.get(position).getStorage_link(), "mp3",
                                                                    ShuffelArraylist.get(position).getMedia_id(),
                                                                    ShuffelArraylist.get(position).getCover_photo(),
                                                                    ShuffelArraylist.get(position).getArtist_profile_photo(),
                                                                    ShuffelArraylist.get(position).getMedia_type(),
                                                                    ShuffelArraylist.get(position).getBlock_type(),
                                                                    String.valueOf(ShuffelArraylist.get(position).getLike_count()),
                                                                    ShuffelArraylist.get(position).getMedia_name(),
                                                                    ShuffelArraylist.get(position).getThumbnail_url(),
                                                                    ShuffelArraylist.get(position).getArtist_name(),
                                                                    localSongPathofSong,
                                                                    String.valueOf(ShuffelArraylist.get(position).getMedia_duration()), "song");
                                                        } else {
                                                            Toast.makeText(MainActivity.context, "Alredy Downloded", Toast.LENGTH_SHORT).show();

                                                        }


                                                    }

                                                }


                                            }


                                        }

                                    });


                                    // Shuffle starts playback from the song list last saved under
                                    // "songlist". That list is written by the Play button and by
                                    // song taps, so it need not match what this screen currently
                                    // shows.
                                    txt_shuffle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            List<MediaMetaData> list = Utility.getArrayList(getActivity(),"songlist");
                                            // Both the saved list and ShuffelArraylist must be
                                            // non-empty. ShuffelArraylist only serves as a guard
                                            // here; its songs are not used.
                                            if (ShuffelArraylist.size() > 0 && list.size() > 0) {

                                                // The loaded list is shuffled in place and then
                                                // becomes MainActivity.listOfSongs.
                                                Collections.shuffle(list);

                                                MainActivity.listOfSongs = list;

                                                Log.e("SizeOfSong",""+ MainActivity.listOfSongs.size());



                                                int min = 0;
                                                int max = list.size() - 1;

                                                Random random = new Random();
                                                // Picks an index in [min, max]. For example, 5 songs
                                                // give max 4, nextInt(5) returns 0 to 4, and adding
                                                // min 0 leaves the index in range.
                                                int RandomNumber = random.nextInt((max - min) + 1) + min;
                                                Log.e("RandomeNumber", "===> " + RandomNumber);

                                                // When audio is already playing and the current URL
                                                // equals the picked song's URL, the player
                                                // panel is only brought forward instead of
                                                // restarting the track.
                                                if (MainActivity.streamingManager.isPlaying()) {
                                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();


                                                    if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(MainActivity.listOfSongs.get(RandomNumber).getMediaUrl())) {
                                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                        MainActivity.draggablePanel.maximize();
                                                    } else {
                                                        // Switching tracks: stop the stream, set flag 0 for
                                                        // audio mode, stop and clear the video view, cancel
                                                        // the pending progress updates, show the audio
                                                        // layout and hide the video, and only then start the
                                                        // new song. The old playback and its timer are torn
                                                        // down before the new one begins.
                                                        MainActivity.streamingManager.onStop();
                                                        ConstantStore.flag = 0;
                                                        DraggableTopFragment.video_view.stopPlayback();
                                                        DraggableTopFragment.video_view.setVideoURI(null);
                                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(RandomNumber));
                                                        // The bottom player sheet is made visible only if it
                                                        // is fully gone; any other state is left as it is.
                                                        if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                            MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                        }

                                                    }

                                                } else {

                                                    // Nothing is playing, so the stream is not stopped.
                                                    // The same video and timer reset runs before the
                                                    // picked song starts.
                                                    ConstantStore.flag = 0;
                                                    DraggableTopFragment.video_view.stopPlayback();
                                                    DraggableTopFragment.video_view.setVideoURI(null);
                                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(RandomNumber));
                                                    if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                        MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                    }

                                                }
                                            } else {
                                                // Shuffle with no songs in the current song list
                                                // or none saved only shows a toast.
                                                Toast.makeText(getActivity(), "No Song Available", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                                    // The handler captures this callback's response, so Play
                                    // always uses the payload of the load that attached it. A
                                    // later load replaces the handler along with the data.
                                    txt_play.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View view) {

                                            // Play runs only when the payload's play button object
                                            // has a non-empty storage link. Otherwise it shows a
                                            // toast.
                                            if (response.body().getPayload().getPlay_button_obj().getStorage_link() != null &&
                                                    !response.body().getPayload().getPlay_button_obj().getStorage_link().isEmpty()) {
                                                // The shared queue list is emptied in place, so
                                                // anything holding MainActivity.listOfSongs sees the
                                                // rebuilt queue.
                                                MainActivity.listOfSongs.clear();
                                                // Only the first section's songs are queued. get(0)
                                                // cannot fail here, because this branch runs only
                                                // when the section list is non-empty.
                                                List<MyMusic_Likes_Data> music_likes_data = response.body().getPayload().getAll_data().get(0).getData();

                                                for (int i = 0; i < music_likes_data.size(); i++) {

                                                    // Audio and non-audio items copy the same fields
                                                    // into the entry, and both get the local-file
                                                    // lookup. Every item is queued in its original
                                                    // order.
                                                    if (music_likes_data.get(i).getBlock_type().equalsIgnoreCase("audio")) {

                                                        MediaMetaData mediaMetaData = new MediaMetaData();
                                                        if (!music_likes_data.get(i).getCover_photo().isEmpty() && music_likes_data.get(i).getCover_photo() != null) {
                                                            mediaMetaData.setMediaArt(music_likes_data.get(i).getCover_photo());
                                                        }
                                                        // The entry's media ID is the item's 1-based
                                                        // position, so the third item becomes "3". The
                                                        // server's media ID goes into the audio ID instead,
                                                        // and that is the value matched against downloaded
                                                        // songs.
                                                        mediaMetaData.setMediaId(i + 1 + "");
                                                        mediaMetaData.setMediaUrl(music_likes_data.get(i).getStorage_link());
                                                        mediaMetaData.setMediaTitle(music_likes_data.get(i).getMedia_name());
                                                        mediaMetaData.setMediaArtist(music_likes_data.get(i).getArtist_name());
                                                        mediaMetaData.setMediaAlbum("");
                                                        mediaMetaData.setAudioId(music_likes_data.get(i).getMedia_id());
                                                        mediaMetaData.setMediaComposer("");
                                                        mediaMetaData.setLikeCount(music_likes_data.get(i).getLike_count());
                                                        mediaMetaData.setPlayCount(music_likes_data.get(i).getPlay_count());
                                                        mediaMetaData.setMediaDuration(music_likes_data.get(i).getMedia_duration() + "");
                                                        mediaMetaData.setBlockType(music_likes_data.get(i).getBlock_type());
                                                        List<LocalSongTable> listOfLocalSong = new ArrayList<>();
                                                        listOfLocalSong = LocalSongTable.getSongList();
                                                        if (listOfLocalSong != null && listOfLocalSong.size() > 0) {
                                                            for (int j = 0; j < listOfLocalSong.size(); j++) {

                                                                // The downloaded song whose media ID equals this
                                                                // ID supplies its local storage link in place of the
                                                                // remote URL.
                                                                if (mediaMetaData.getAudioId().equals(listOfLocalSong.get(j).getMedia_id())) {
                                                                    mediaMetaData.setMediaUrl(listOfLocalSong.get(j).getStorage_link());
                                                                    Log.e("Matcheddddddd", "localLink" + listOfLocalSong.get(j).getStorage_link());
                                                                    break;
                                                                }
                                                            }
                                                        }

                                                        MainActivity.listOfSongs.add(mediaMetaData);
                                                    } else {
                                                        MediaMetaData mediaMetaData = new MediaMetaData();
                                                        if (!music_likes_data.get(i).getCover_photo().isEmpty() && music_likes_data.get(i).getCover_photo() != null) {
                                                            mediaMetaData.setMediaArt(music_likes_data.get(i).getCover_photo());
                                                        }
                                                        mediaMetaData.setMediaId(i + 1 + "");
                                                        mediaMetaData.setMediaUrl(music_likes_data.get(i).getStorage_link());
                                                        mediaMetaData.setMediaTitle(music_likes_data.get(i).getMedia_name());
                                                        mediaMetaData.setMediaArtist(music_likes_data.get(i).getArtist_name());
                                                        mediaMetaData.setMediaAlbum("");
                                                        mediaMetaData.setAudioId(music_likes_data.get(i).getMedia_id());
                                                        mediaMetaData.setMediaComposer("");
                                                        mediaMetaData.setBlockType(music_likes_data.get(i).getBlock_type());
                                                        mediaMetaData.setBlockType(music_likes_data.get(i).getBlock_type());
                                                        mediaMetaData.setLikeCount(music_likes_data.get(i).getLike_count());
                                                        mediaMetaData.setPlayCount(music_likes_data.get(i).getPlay_count());
                                                        mediaMetaData.setMediaDuration(music_likes_data.get(i).getMedia_duration() + "");
                                                        List<LocalSongTable> listOfLocalSong;
                                                        listOfLocalSong = new ArrayList<>();
                                                        listOfLocalSong = LocalSongTable.getSongList();
                                                        if (listOfLocalSong != null && listOfLocalSong.size() > 0) {
                                                            for (int j = 0; j < listOfLocalSong.size(); j++) {

                                                                if (mediaMetaData.getAudioId().equals(listOfLocalSong.get(j).getMedia_id())) {
                                                                    mediaMetaData.setMediaUrl(listOfLocalSong.get(j).getStorage_link());
                                                                    Log.e("Matcheddddddd", "localLink" + listOfLocalSong.get(j).getStorage_link());
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        MainActivity.listOfSongs.add(mediaMetaData);

                                                    }
                                                    // The music adapter is refreshed after each item is
                                                    // added, so it reflects the partially built queue at
                                                    // every step.
                                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                                }

                                                // The finished queue is given to the streaming
                                                // manager with multi-play on, then saved under
                                                // "songlist", which is the list Shuffle later reads
                                                // back.
                                                MainActivity.streamingManager.setPlayMultiple(true);
                                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                Utility.saveArrayList(getActivity(),MainActivity.listOfSongs,"songlist");


                                                // Playback starts only when the first queued entry
                                                // is audio. If it is a video, the queue is stored
                                                // and nothing starts.
                                                if (MainActivity.listOfSongs.get(0).getBlockType().equalsIgnoreCase("audio")) {

                                                    if (MainActivity.streamingManager.isPlaying()) {
                                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                                        // If the first song is already the one playing (URLs
                                                        // compared ignoring case), the player panel is just
                                                        // brought up instead of restarting it.
                                                        if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(MainActivity.listOfSongs.get(0).getMediaUrl())) {
                                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                            MainActivity.draggablePanel.maximize();
                                                        } else {
                                                            // Same teardown order as Shuffle: stop the stream
                                                            // and reset the video and timer state before playing
                                                            // entry 0. The draggable panel is then maximized.
                                                            MainActivity.streamingManager.onStop();
                                                            ConstantStore.flag = 0;
                                                            DraggableTopFragment.video_view.stopPlayback();
                                                            DraggableTopFragment.video_view.setVideoURI(null);
                                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                            DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));
                                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                            MainActivity.draggablePanel.maximize();
                                                        }

                                                    } else {
                                                        // Nothing is playing, so the reset skips onStop and
                                                        // then starts entry 0 with the panel maximized.
                                                        ConstantStore.flag = 0;
                                                        DraggableTopFragment.video_view.stopPlayback();
                                                        DraggableTopFragment.video_view.setVideoURI(null);
                                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));
                                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                        MainActivity.draggablePanel.maximize();
                                                    }
                                                }
                                            } else {
                                                Toast.makeText(getActivity(), "No song available", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    });
                                } else {
                                    // No sections: the data layout is hidden and img_more becomes
                                    // INVISIBLE, which keeps its space in the layout, while the
                                    // no-data layout is shown.
                                    likeunlikestatus = 1;

                                    ll_data.setVisibility(View.GONE);
                                    img_more.setVisibility(View.INVISIBLE);
                                    ll_nodata.setVisibility(View.VISIBLE);
                                }


                            }

                        }
                    } else {
                        // Non-200 responses are parsed from the error body into ErrorResponse, and
                        // its name and message are shown in a dialog. A read failure is only
                        // printed.
                        try {
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());


                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }


                @Override
                public void onFailure(Call<MyMusic_Likes_Response> call, Throwable t) {
                    // Transport failures such as no route or a timeout land here. The error dialog
                    // needs resources, so it is shown only while the fragment is attached.
                    Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                    MainActivity.progressBar.getDialog().dismiss();
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });


        }
    }

    /**
     * Asks the server whether the member likes this item before the search row's sheet appears.
     * The caller sets txt_like_count and txt_like from that sheet's views beforehand. On success
     * the sheet is shown and both views are filled, and the keyword written to txt_like later
     * decides whether the Like row sends "like" or "unlike".
     */
    public void LikeUnLikeStatusAPI(String memeberid, String medeatype, String mediaid, BottomSheetDialog sheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memeberid);
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(memeberid, medeatype, mediaid).enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    // The progress dialog is closed only inside each branch, so every path through
                    // the response closes it.
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();


                        if (response.body() != null && (response.body().getStatus().equalsIgnoreCase("200"))) {
                            // The sheet is shown only after a successful status reply. If the
                            // request fails, returns an error, or the status is not "200", the
                            // sheet never appears.
                            sheetDialog.show();

                            // The count stays hidden from sheet creation until this point, and
                            // then shows as, for example, "12 Likes".
                            txt_like_count.setVisibility(View.VISIBLE);
                            txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");

                            txt_like.setText(response.body().getPayload().getKeyword());


                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }

    }


    /**
     * Sends a like or unlike for one item. Only on a body status of "200" does it dismiss the
     * sheet it was given and reload the liked items through LikesApi, so the lists show the
     * server's new state. Any other outcome leaves the sheet open.
     */
    public void LikeUnLikeAPI(String memebrid, String medeatype, String mediaid, String liked_status, BottomSheetDialog sheetDialogs) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("memberidddddd", memebrid);
            Log.e("memberidddddd", "type " + medeatype);
            Log.e("memberidddddd", "mediaId " + mediaid);
            Log.e("memberidddddd", "Status " + liked_status);
            MainActivity.progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(memebrid, medeatype, mediaid, liked_status).enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();


                        if (response.body() != null && (response.body().getStatus().equalsIgnoreCase("200"))) {
                            MainActivity.progressBar.getDialog().dismiss();
                            sheetDialogs.dismiss();
                            // Reloading rebuilds every adapter from fresh data instead of removing
                            // the row locally.
                            LikesApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));


                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }


    }


    /**
     * Same request as LikeUnLikeAPI, but without a sheet. It is called from delete icons in edit
     * mode. The reload that follows reuses the current imgmorevisible, so the screen stays in edit
     * mode afterwards.
     */
    public void LikeUnLikeEDITAPI(String memebrid, String medeatype, String mediaid, String liked_status) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("memberidddddd", memebrid);
            Log.e("memberidddddd", "type " + medeatype);
            Log.e("memberidddddd", "mediaId " + mediaid);
            Log.e("memberidddddd", "Status " + liked_status);
            MainActivity.progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(memebrid, medeatype, mediaid, liked_status).enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();


                        if (response.body() != null && (response.body().getStatus().equalsIgnoreCase("200"))) {
                            MainActivity.progressBar.getDialog().dismiss();

                            // The deleted song disappears only once the reload arrives; nothing is
                            // removed from the list before then.
                            LikesApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));


                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }


    }


    /**
     * One row per payload section. Each row's type picks the nested content: "member_like_songs"
     * gets a vertical draggable song list, and "my_music_in_this_playlist" gets a horizontal
     * artist-photo strip. Rows of any other type are bound with nothing.
     */
    public class LikesItemAdapter extends RecyclerView.Adapter<LikesViewHolder> {
        private List<MyMusic_Likes_All_data> arrayList;
        boolean imgmorevisibles;


        public LikesItemAdapter(List<MyMusic_Likes_All_data> arrayList, boolean imgmorevisible) {
            this.arrayList = arrayList;
            this.imgmorevisibles = imgmorevisible;

        }


        @Override
        public LikesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated without a parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_explore, null);
            LikesViewHolder listHolder = new LikesViewHolder(view);
            return listHolder;
        }


        @Override
        public void onBindViewHolder(LikesViewHolder holder, final int position) {


            // The type is compared ignoring case, and each matching branch fills its own nested
            // list.
            if (arrayList.get(position).getType().equalsIgnoreCase("member_like_songs")) {

                // When the title is empty the name view is hidden.
                if (!arrayList.get(position).getTitle().isEmpty() && arrayList.get(position).getTitle() != null) {
                    holder.txt_explore_item_name.setText(arrayList.get(position).getTitle());
                } else {
                    holder.txt_explore_item_name.setVisibility(View.GONE);
                }

                // rl_more is made visible only when the section's more flag is true, and then it
                // shows the section's more text.
                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());
                }
                // rv_explore_item is the fragment-wide field, last assigned by whichever
                // LikesViewHolder was constructed most recently. The nested list set up here is
                // that view.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
                rv_explore_item.setLayoutManager(manager);
                // SearchList is a copy of this section's data, so a search never changes the section.
                SearchList = new ArrayList<>(arrayList.get(position).getData());
                // The song adapter shows the section's own data list, not the SearchList copy. Its
                // constructor also points ShuffelArraylist at that list.
                likeSongsAdater = new LikeSongsAdater(arrayList.get(position).getData(), imgmorevisibles);
                Log.e("ArraylistSizeeee", "" + arrayList.get(position).getData().size());

                rv_explore_item.setAdapter(likeSongsAdater);


                // Rows can be reordered up and down, either by long press or by manual drag.
                // Swiping is turned off.
                new GestureManager.Builder(rv_explore_item)
                        .setSwipeEnabled(false)
                        .setLongPressDragEnabled(true)
                        .setManualDragEnabled(true)
                        .setDragFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN).build();
                // Removals and reorders only show a toast. The data change listener makes no
                // further use of the change.
                likeSongsAdater.setDataChangeListener(new GestureAdapter.OnDataChangeListener<MyMusic_Likes_Data>() {
                    @Override
                    public void onItemRemoved(MyMusic_Likes_Data itemEntity, int position) {
                        Toast.makeText(getActivity(), "onItemRemoved", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onItemReorder(MyMusic_Likes_Data itemEntity, int fromPos, int toPos) {
                        Toast.makeText(getActivity(), "onItemReorder", Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (arrayList.get(position).getType().equalsIgnoreCase("my_music_in_this_playlist")) {


                if (!arrayList.get(position).getTitle().isEmpty() && arrayList.get(position).getTitle() != null) {
                    holder.txt_explore_item_name.setText(arrayList.get(position).getTitle());
                } else {
                    holder.txt_explore_item_name.setVisibility(View.GONE);
                }

                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());
                }

                // Photo sections scroll horizontally. They get their own adapter, and
                // ShuffelArraylist is left untouched.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                rv_explore_item.setLayoutManager(manager);
                likePhotosAdapter = new LikePhotosAdapter(arrayList.get(position).getData());
                rv_explore_item.setAdapter(likePhotosAdapter);
            }


        }

        @Override
        public void onViewDetachedFromWindow(LikesViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // A view leaving the window drops any running animation, so a recycled row does not
            // reappear mid-animation.
            holder.itemView.clearAnimation();
        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }


    /**
     * Holds the section title, the more area and the nested list. Its constructor also stores the
     * nested list in the fragment's rv_explore_item field, which onBindViewHolder then configures.
     */
    public class LikesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txt_more, txt_explore_item_name;
        RelativeLayout rl_more;

        public LikesViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            txt_explore_item_name = (TextView) itemView.findViewById(R.id.txt_explore_item_name);
            txt_more = (TextView) itemView.findViewById(R.id.txt_more);
            rl_more = (RelativeLayout) itemView.findViewById(R.id.rl_more);
            rv_explore_item = (RecyclerView) itemView.findViewById(R.id.rv_explore_item);
        }

        @Override
        public void onClick(View view) {

        }
    }


    /**
     * Draggable song list. arrayList is the list that is displayed, bound and filtered. list is a
     * snapshot taken at construction that filter rebuilds from. Row taps build the player queue
     * from arrayList.
     */
    public class LikeSongsAdater extends GestureAdapter<MyMusic_Likes_Data, GestureViewHolder> {
        private List<MyMusic_Likes_Data> arrayList;
        public List<MyMusic_Likes_Data> list = new ArrayList<>();
        boolean imgmorevisibles;

        public LikeSongsAdater(List<MyMusic_Likes_Data> arrayList, boolean imgmorevisible) {

            this.arrayList = arrayList;
            // The snapshot is a separate list holding the same items. After filter clears
            // arrayList, it can still refill it from here.
            list.addAll(arrayList);
            ShuffelArraylist = arrayList;
            this.imgmorevisibles = imgmorevisible;
        }


        @Override
        public GestureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            LikeSongsHolder listHolder = new LikeSongsHolder(view);
            return listHolder;
        }


        @Override
        public void onBindViewHolder(GestureViewHolder holderr, final int position) {
            // GestureAdapter's own binding runs first. The cast always holds, because
            // onCreateViewHolder only creates LikeSongsHolder.
            super.onBindViewHolder(holderr, position);
            LikeSongsHolder holder = (LikeSongsHolder) holderr;

            holder.txt_song_name.setText(arrayList.get(position).getMedia_name());
            holder.txt_song_artist_name.setText(arrayList.get(position).getArtist_name());

            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.img_video.setImageResource(R.drawable.ic_song_play);
            Log.e("MusicTitle", arrayList.get(position).getMedia_name());
            // The play badge appears only on non-audio items.
            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                holder.img_video.setVisibility(View.GONE);


            } else {
                holder.img_video.setVisibility(View.VISIBLE);

            }
            if (!arrayList.get(position).getCover_photo().isEmpty() && arrayList.get(position).getCover_photo() != null) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img_song);
            }

            // Normal mode shows the more icon tinted white. Edit mode clears the tint and shows
            // the delete icon.
            if (imgmorevisibles) {

                holder.img_more.setImageResource(R.drawable.ic_more);
                holder.img_more.setColorFilter(Color.argb(255, 255, 255, 255));
            } else {
                holder.img_more.setColorFilter(getResources().getColor(R.color.transparent));
                holder.img_more.setImageResource(R.drawable.ic_delete_fill);

            }



            // position is fixed when the row is bound, so a tap acts on whatever item held that
            // index at bind time.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Normal mode: the shared commonDataArrayList is reset to hold just this item,
                    // and the audio popup opens on index 0.
                    if (imgmorevisibles) {
                        if (MainActivity.commonDataArrayList != null) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData commonData = new CommonData();

                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        commonData.setThumbnail_url(arrayList.get(position).getThumbnail_url());
                        commonData.setMedia_name(arrayList.get(position).getMedia_name());
                        commonData.setCover_photo(arrayList.get(position).getCover_photo());
                        commonData.setArtist_name(arrayList.get(position).getArtist_name());
                        commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setStorage_link(arrayList.get(position).getStorage_link());
                        commonData.setPlaylist_id("");
                        commonData.setTitle("");
                        commonData.setDescription("");
                        commonData.setMultiple_artist_name("");
                        commonData.setLike_count(arrayList.get(position).getLike_count());
                        commonData.setPlay_count(arrayList.get(position).getPlay_count());
                        commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
                        MainActivity.commonDataArrayList.add(commonData);
                        Log.e("sdfdsafsdfasdf", arrayList.get(position).getBlock_type());

                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);
                    } else {
                        LikeUnLikeEDITAPI(Utility.getStringSharedPreferences(getActivity(),
                                "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "unlike");

                    }


                }
            });

            // A tap replaces the player queue with every item this adapter currently shows, which
            // is the filtered contents during a search, and then plays the tapped one.
            holder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Media type must be non-empty and block type non-null, otherwise the tap does
                    // nothing.
                    if (!arrayList.get(position).getMedia_type().isEmpty() && arrayList.get(position).getBlock_type() != null) {
                        MainActivity.listOfSongs.clear();

                        for (int i = 0; i < arrayList.size(); i++) {

                            MediaMetaData mediaMetaData = new MediaMetaData();

                            if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {

                                if (!arrayList.get(i).getCover_photo().isEmpty() && arrayList.get(i).getCover_photo() != null) {
                                    mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                                }
                                // The queue ID is the 1-based position, while the server media ID
                                // goes into the audio ID used for local lookups.
                                mediaMetaData.setMediaId(i + 1 + "");
                                mediaMetaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                mediaMetaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                mediaMetaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                mediaMetaData.setMediaAlbum("");
                                mediaMetaData.setAudioId(arrayList.get(i).getMedia_id());
                                mediaMetaData.setMediaComposer("");
                                mediaMetaData.setLikeCount(arrayList.get(i).getLike_count());
                                mediaMetaData.setPlayCount(arrayList.get(i).getPlay_count());
                                mediaMetaData.setMediaDuration(arrayList.get(i).getMedia_duration() + "");
                                mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                List<LocalSongTable> listOfLocalSong = new ArrayList<>();
                                listOfLocalSong = LocalSongTable.getSongList();
                                if (listOfLocalSong != null && listOfLocalSong.size() > 0) {
                                    for (int j = 0; j < listOfLocalSong.size(); j++) {

                                        // Same local-file substitution as in the play button: the
                                        // downloaded entry whose media ID equals this audio ID
                                        // supplies the playback URL.
                                        if (mediaMetaData.getAudioId().equals(listOfLocalSong.get(j).getMedia_id())) {
                                            mediaMetaData.setMediaUrl(listOfLocalSong.get(j).getStorage_link());
                                            Log.e("Matcheddddddd", "localLink" + listOfLocalSong.get(j).getStorage_link());
                                            break;
                                        }
                                    }
                                }

                                MainActivity.listOfSongs.add(mediaMetaData);
                            } else {

                                if (!arrayList.get(i).getCover_photo().isEmpty() && arrayList.get(i).getCover_photo() != null) {
                                    mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                                }
                                mediaMetaData.setMediaId(i + 1 + "");
                                mediaMetaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                mediaMetaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                mediaMetaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                mediaMetaData.setMediaAlbum("");
                                mediaMetaData.setAudioId(arrayList.get(i).getMedia_id());
                                mediaMetaData.setMediaComposer("");
                                mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                mediaMetaData.setLikeCount(arrayList.get(i).getLike_count());
                                mediaMetaData.setPlayCount(arrayList.get(i).getPlay_count());
                                mediaMetaData.setMediaDuration(arrayList.get(i).getMedia_duration() + "");
                                List<LocalSongTable> listOfLocalSong;
                                listOfLocalSong = new ArrayList<>();
                                listOfLocalSong = LocalSongTable.getSongList();
                                if (listOfLocalSong != null && listOfLocalSong.size() > 0) {
                                    for (int j = 0; j < listOfLocalSong.size(); j++) {

                                        if (mediaMetaData.getAudioId().equals(listOfLocalSong.get(j).getMedia_id())) {
                                            mediaMetaData.setMediaUrl(listOfLocalSong.get(j).getStorage_link());
                                            Log.e("Matcheddddddd", "localLink" + listOfLocalSong.get(j).getStorage_link());
                                            break;
                                        }
                                    }
                                }
                                MainActivity.listOfSongs.add(mediaMetaData);

                            }
                            MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                        }

                        // The queue is handed to the streaming manager and saved under "songlist"
                        // for Shuffle, before the choice of what to play.
                        MainActivity.streamingManager.setPlayMultiple(true);
                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                        Utility.saveArrayList(getActivity(),MainActivity.listOfSongs,"songlist");
                        // Audio is detected from media_type here, and video from block_type in the
                        // else-if. An item matching neither starts nothing.
                        if (arrayList.get(position).getMedia_type().equalsIgnoreCase("audio")) {
                            List<MediaMetaData> mediaMetaDataListAudio;
                            mediaMetaDataListAudio = new ArrayList<>();

                            if (MainActivity.streamingManager.isPlaying()) {
                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                // The playing URL is compared with the item's remote storage link,
                                // not with the queued entry, which may carry a local path.
                                if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                } else {
                                    MainActivity.streamingManager.onStop();
                                    ConstantStore.flag = 0;
                                    DraggableTopFragment.video_view.stopPlayback();
                                    DraggableTopFragment.video_view.setVideoURI(null);
                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                    // Queue entry and adapter row share an index, because the loop
                                    // above added exactly one entry per item, in order.
                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                }

                            } else {
                                ConstantStore.flag = 0;
                                DraggableTopFragment.video_view.stopPlayback();
                                DraggableTopFragment.video_view.setVideoURI(null);
                                DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                DraggableTopFragment.video_view.setVisibility(View.GONE);
                                DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                MainActivity.draggablePanel.maximize();
                            }
                        } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {


                            // Flag 1 selects video mode. The queued entry and its index are passed
                            // to a newly created DraggableButtomFragment's playVideo.
                            ConstantStore.flag = 1;


                            Log.e("DraggableVideo", "" + MainActivity.listOfSongs.get(position).getMediaTitle() + " id===> " + MainActivity.listOfSongs.get(position).getAudioId());
                            DraggableButtomFragment draggableButtomFragment = new DraggableButtomFragment();
                            draggableButtomFragment.playVideo(MainActivity.listOfSongs.get(position), position);
                        }

                    }


                }
            });
        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }


        /**
         * Rewrites arrayList in place from the snapshot. An empty query restores every item;
         * otherwise it keeps items whose lowercased media name contains the lowercased query. For
         * example, the query "Lo" becomes "lo" and keeps "Hello" and "Slow". arrayList is the
         * caller's list object, so for the search adapter SearchList itself changes.
         */
        public void filter(String text) {
            text = text.toLowerCase();
            arrayList.clear();
            if (text.length() == 0) {
                arrayList.addAll(list);
            } else {

                for (MyMusic_Likes_Data wp : list) {

                    if (wp.getMedia_name().toLowerCase().contains(text)) {
                        arrayList.add(wp);
                    }
                }
            }
            // The whole list is redrawn, because any number of rows may have appeared or
            // disappeared.
            notifyDataSetChanged();
        }


        /**
         * Song row holder. Dragging is enabled per row; swiping is also allowed here, but the
         * GestureManager set up above has swipe turned off.
         */
        class LikeSongsHolder extends GestureViewHolder {
            private TextView txt_song_name, txt_song_artist_name;
            private ImageView img_video, img_song, img_more;
            private LinearLayout ll_left;
            CardView card_main;
            View view_choose_time;

            BottomSheetDialog sheetDialog;

            public LikeSongsHolder(View itemView) {
                super(itemView);
                card_main = (CardView) itemView.findViewById(R.id.card_main);
                txt_song_name = (TextView) itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = (TextView) itemView.findViewById(R.id.txt_song_artist_name);
                img_video = (ImageView) itemView.findViewById(R.id.img_video);
                img_song = (ImageView) itemView.findViewById(R.id.img_song);
                img_more = (ImageView) itemView.findViewById(R.id.img_more);
                ll_left = (LinearLayout) itemView.findViewById(R.id.ll_left);
                sheetDialog = new BottomSheetDialog(getActivity());

                rowTextType();
            }


            private void rowTextType() {
            }

            private ValueAnimator.AnimatorUpdateListener getTextAnimatorListener(final TextView textView, final ValueAnimator colorAnimation) {
                return new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        textView.setTextColor((Integer) colorAnimation.getAnimatedValue());
                    }
                };
            }

            private ValueAnimator.AnimatorUpdateListener getBackgroundAnimatorListener(final TextView textView, final ValueAnimator colorAnimation) {
                return new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        textView.setBackgroundColor((Integer) colorAnimation.getAnimatedValue());
                    }
                };
            }

            @Override
            public boolean canDrag() {
                return true;
            }

            @Override
            public boolean canSwipe() {
                return true;
            }
        }

    }


    /**
     * Horizontal strip of artist photos and names. Tapping an artist's photo opens that artist's
     * page with a shared-element transition.
     */
    public class LikePhotosAdapter extends RecyclerView.Adapter<LikePhotosAdapter.LikePhotosHolder> {
        private List<MyMusic_Likes_Data> arrayList;

        public LikePhotosAdapter(List<MyMusic_Likes_Data> arrayList) {
            this.arrayList = arrayList;
        }


        @Override
        public LikePhotosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_search_result_people, null);
            LikePhotosHolder listHolder = new LikePhotosHolder(view);
            return listHolder;
        }


        @Override
        public void onBindViewHolder(LikePhotosHolder holder, final int position) {

            // The photo is loaded only when its URL is non-empty.
            if (!arrayList.get(position).getProfile_photo().isEmpty()) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), holder.img_people);
            }
            holder.txt_people_name.setText(arrayList.get(position).getArtist_name());
            // The transition name is the photo URL. The same name goes to
            // ArtistsFollowFrag.newInstance and to addSharedElement, so the next page can match
            // the image.
            ViewCompat.setTransitionName(holder.img_people, arrayList.get(position).getProfile_photo());
            holder.img_people.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only items whose block type is "artist" navigate; taps on any other photo do
                    // nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                        ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(arrayList.get(position).getProfile_photo(), ViewCompat.getTransitionName(holder.img_people), arrayList.get(position).getArtist_id());
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // The artist page replaces main_frame and is added to the back stack under
                        // TAG, so Back returns here.
                        fragmentTransaction.replace(R.id.main_frame, artistsFollowFrag);
                        fragmentTransaction.addSharedElement(holder.img_people, holder.img_people.getTransitionName());
                        fragmentTransaction.addToBackStack(TAG);
                        fragmentTransaction.commit();
                    }

                }
            });
        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }


        class LikePhotosHolder extends RecyclerView.ViewHolder {
            private ImageView img_people;
            private TextView txt_people_name;

            public LikePhotosHolder(View itemView) {
                super(itemView);
                img_people = (ImageView) itemView.findViewById(R.id.img_people);
                txt_people_name = (TextView) itemView.findViewById(R.id.txt_people_name);
                rowTextType();
            }


            private void rowTextType() {
            }
        }
    }


    /**
     * Song rows shown in search results. A more tap opens a like/unlike sheet filled from a status
     * request. A tap on the left area plays the item directly: video through the top fragment,
     * audio through MainActivity.playAudio.
     */
    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.NotificationViewHolder> {
        List<MyMusic_Likes_Data> arrayList = new ArrayList<>();

        public SearchAdapter(List<MyMusic_Likes_Data> arrayList) {
            this.arrayList = arrayList;
        }


        @Override
        public SearchAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            SearchAdapter.NotificationViewHolder listHolder = new SearchAdapter.NotificationViewHolder(view);
            return listHolder;
        }


        @Override
        public void onBindViewHolder(final SearchAdapter.NotificationViewHolder holder, final int position) {
            MyMusic_Likes_Data playMusicData = arrayList.get(position);


            holder.txt_song_name.setText(arrayList.get(position).getMedia_name());
            holder.txt_song_artist_name.setText(arrayList.get(position).getArtist_name());

            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.img_video.setImageResource(R.drawable.ic_song_play);
            Log.e("MusicTitle", arrayList.get(position).getMedia_name());

            // Each bind goes through the whole adapter list and appends every audio item to the
            // shared MainActivity.listOfSongs, without clearing it first. The music adapter is
            // refreshed after each item.
            for (int i = 0; i < arrayList.size(); i++) {

                if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {

                    MediaMetaData mediaMetaData = new MediaMetaData();

                    if (!arrayList.get(i).getCover_photo().isEmpty() && arrayList.get(i).getCover_photo() != null) {
                        mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                    }
                    // Entries built here all use media ID "1" instead of a position.
                    mediaMetaData.setMediaId("1");
                    mediaMetaData.setMediaUrl(arrayList.get(i).getStorage_link());
                    mediaMetaData.setMediaTitle(arrayList.get(i).getMedia_name());
                    mediaMetaData.setMediaArtist(arrayList.get(i).getArtist_name());
                    mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                    mediaMetaData.setAudioId(arrayList.get(i).getMedia_id());
                    mediaMetaData.setMediaAlbum("");
                    mediaMetaData.setMediaComposer("");
                    mediaMetaData.setLikeCount(arrayList.get(i).getLike_count());
                    mediaMetaData.setPlayCount(arrayList.get(i).getPlay_count());
                    mediaMetaData.setMediaDuration(arrayList.get(i).getMedia_duration() + "");

                    List<LocalSongTable> listOfLocalSong = new ArrayList<>();
                    listOfLocalSong = LocalSongTable.getSongList();
                    if (listOfLocalSong != null && listOfLocalSong.size() > 0) {
                        for (int j = 0; j < listOfLocalSong.size(); j++) {

                            if (mediaMetaData.getAudioId().equals(listOfLocalSong.get(j).getMedia_id())) {
                                mediaMetaData.setMediaUrl(listOfLocalSong.get(j).getStorage_link());
                                Log.e("Matcheddddddd", "localLink" + listOfLocalSong.get(j).getStorage_link());
                                break;
                            }
                        }
                    }

                    MainActivity.listOfSongs.add(mediaMetaData);

                }
                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
            }
            Log.e("MediaDataListSize", MainActivity.listOfSongs.size() + "");
            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                holder.img_video.setVisibility(View.GONE);


            } else {
                holder.img_video.setVisibility(View.VISIBLE);

            }
            if (!arrayList.get(position).getCover_photo().isEmpty() && arrayList.get(position).getCover_photo() != null) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img_song);
            }

            // Each tap replaces the holder's sheet and points the fragment fields txt_like_count
            // and txt_like at its views, because LikeUnLikeStatusAPI's callback writes through
            // those fields. The sheet itself is shown only by that callback.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                    holder.sheetDialog = new BottomSheetDialog(getActivity());
                    holder.sheetDialog.setContentView(holder.view_choose_time);
                    txt_like_count = (TextView) holder.sheetDialog.findViewById(R.id.txt_like_count);
                    // The count stays hidden until the status reply supplies it.
                    txt_like_count.setVisibility(View.GONE);
                    txt_like = (TextView) holder.sheetDialog.findViewById(R.id.txt_like);
                    LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(),
                            "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getMedia_id(), holder.sheetDialog);

                    TextView txt_artist_name = (TextView) holder.sheetDialog.findViewById(R.id.txt_artist_name);
                    TextView txt_desc = (TextView) holder.sheetDialog.findViewById(R.id.txt_desc);
                    ImageView img_profile = (ImageView) holder.sheetDialog.findViewById(R.id.img_profile);
                    // The artist name view is filled only when the media name is non-null, while
                    // the description always gets the media name.
                    if (arrayList.get(position).getMedia_name() != null) {
                        txt_artist_name.setText(arrayList.get(position).getArtist_name());
                    }
                    txt_desc.setText(arrayList.get(position).getMedia_name());
                    if (!arrayList.get(position).getCover_photo().isEmpty()) {
                        GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), img_profile);
                    }
                    LinearLayout ll_like = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_like);

                    ll_like.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Log.e("SAdasdasd", txt_like.getText().toString());
                            // The label comes from the server's keyword. "Like", compared ignoring
                            // case, sends a like; any other label sends an unlike. Both pass this
                            // sheet so it closes on success.
                            if (txt_like.getText().toString().equalsIgnoreCase("Like")) {
                                LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(),
                                        "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "like", holder.sheetDialog);
                            } else {
                                LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(),
                                        "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "unlike", holder.sheetDialog);

                            }


                        }
                    });
                }
            });

            // Tapping the left part of the row plays the item. Videos and audio take separate
            // paths, and both checks run one after the other.
            holder.ll_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Video path: flag 1, an empty playMusic call on a new bottom fragment, then
                    // the video link goes to a new top fragment's initializeVideoView, and the
                    // panel is maximized.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {


                        ConstantStore.flag = 1;


                        DraggableButtomFragment draggableButtomFragment = new DraggableButtomFragment();
                        draggableButtomFragment.playMusic("", "", "", "");
                        DraggableTopFragment draggableTopDragFrag = new DraggableTopFragment();
                        draggableTopDragFrag.initializeVideoView(arrayList.get(position).getStorage_link());
                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                        MainActivity.draggablePanel.maximize();

                    }


                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {


                        if (MainActivity.streamingManager.isPlaying()) {
                            MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                            // If the same remote URL is already playing, the panel is only brought
                            // up.
                            if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
                                MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                MainActivity.draggablePanel.maximize();
                            } else {

                                // A different song was playing: it is stopped, and a single-entry
                                // MediaMetaData is built for the tapped item and passed to
                                // MainActivity.playAudio. A downloaded copy's local path replaces
                                // the remote link when the audio IDs match.
                                MainActivity.streamingManager.onStop();

                                MediaMetaData mediaMetaData = new MediaMetaData();

                                if (!arrayList.get(position).getCover_photo().isEmpty() && arrayList.get(position).getCover_photo() != null) {
                                    mediaMetaData.setMediaArt(arrayList.get(position).getCover_photo());
                                }
                                mediaMetaData.setMediaId("1");
                                mediaMetaData.setMediaUrl(arrayList.get(position).getStorage_link());
                                mediaMetaData.setMediaTitle(arrayList.get(position).getMedia_name());
                                mediaMetaData.setMediaArtist(arrayList.get(position).getArtist_name());
                                mediaMetaData.setMediaAlbum("");
                                mediaMetaData.setMediaComposer("");
                                mediaMetaData.setBlockType(arrayList.get(position).getBlock_type());
                                mediaMetaData.setAudioId(arrayList.get(position).getMedia_id());
                                mediaMetaData.setLikeCount(arrayList.get(position).getLike_count());
                                mediaMetaData.setPlayCount(arrayList.get(position).getPlay_count());
                                mediaMetaData.setMediaDuration(arrayList.get(position).getMedia_duration() + "");


                                List<LocalSongTable> listOfLocalSong = new ArrayList<>();
                                listOfLocalSong = LocalSongTable.getSongList();
                                if (listOfLocalSong != null && listOfLocalSong.size() > 0) {
                                    for (int j = 0; j < listOfLocalSong.size(); j++) {

                                        if (mediaMetaData.getAudioId().equals(listOfLocalSong.get(j).getMedia_id())) {
                                            mediaMetaData.setMediaUrl(listOfLocalSong.get(j).getStorage_link());
                                            Log.e("Matcheddddddd", "localLink" + listOfLocalSong.get(j).getStorage_link());
                                            break;
                                        }
                                    }
                                }

                                MainActivity.playAudio(mediaMetaData);

                            }
                        } else {
                            // Nothing is playing, so a single entry is built and handed to
                            // MainActivity.playAudio without stopping anything first.
                            MediaMetaData mediaMetaData = new MediaMetaData();

                            if (!arrayList.get(position).getCover_photo().isEmpty() && arrayList.get(position).getCover_photo() != null) {
                                mediaMetaData.setMediaArt(arrayList.get(position).getCover_photo());
                            }
                            mediaMetaData.setMediaId("1");
                            mediaMetaData.setMediaUrl(arrayList.get(position).getStorage_link());
                            mediaMetaData.setMediaTitle(arrayList.get(position).getMedia_name());
                            mediaMetaData.setMediaAlbum("");
                            mediaMetaData.setMediaComposer("");
                            mediaMetaData.setLikeCount(arrayList.get(position).getLike_count());
                            mediaMetaData.setPlayCount(arrayList.get(position).getPlay_count());
                            mediaMetaData.setMediaDuration(arrayList.get(position).getMedia_duration() + "");

                            List<LocalSongTable> listOfLocalSong = new ArrayList<>();
                            listOfLocalSong = LocalSongTable.getSongList();
                            if (listOfLocalSong != null && listOfLocalSong.size() > 0) {
                                for (int j = 0; j < listOfLocalSong.size(); j++) {

                                    if (mediaMetaData.getAudioId().equals(listOfLocalSong.get(j).getMedia_id())) {
                                        mediaMetaData.setMediaUrl(listOfLocalSong.get(j).getStorage_link());
                                        Log.e("Matcheddddddd", "localLink" + listOfLocalSong.get(j).getStorage_link());
                                        break;
                                    }
                                }
                            }

                            MainActivity.playAudio(mediaMetaData);
                        }
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }


        /**
         * Row holder for search results. Its sheetDialog and view_choose_time are replaced on
         * every more tap.
         */
        public class NotificationViewHolder extends RecyclerView.ViewHolder {
            private TextView txt_song_name, txt_song_artist_name;
            private ImageView img_video, img_song, img_more;
            View view_choose_time;

            BottomSheetDialog sheetDialog;
            private LinearLayout ll_left;

            public NotificationViewHolder(View itemView) {
                super(itemView);
                txt_song_name = (TextView) itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = (TextView) itemView.findViewById(R.id.txt_song_artist_name);
                img_video = (ImageView) itemView.findViewById(R.id.img_video);
                img_song = (ImageView) itemView.findViewById(R.id.img_song);
                img_more = (ImageView) itemView.findViewById(R.id.img_more);
                ll_left = (LinearLayout) itemView.findViewById(R.id.ll_left);
                sheetDialog = new BottomSheetDialog(getActivity());
                rowTextType();
            }


            private void rowTextType() {
            }

        }
    }
}
