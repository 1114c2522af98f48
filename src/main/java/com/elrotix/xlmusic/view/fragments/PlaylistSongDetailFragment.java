/*
 * Shows one playlist's songs to the signed-in member and lets them play, shuffle, search,
 * download, edit, rename, re-cover or delete it. Playlist changes go to the web API through
 * Retrofit. getDetail loads the playlist into two lists: alPlayListDetailDatum backs view mode,
 * and alPlayListDetailCopy backs edit mode and the search list. Each successful load also wires
 * the play, shuffle, download and add-song buttons. Edit mode drops rows only locally and turns on
 * dragging, and txt_done sends the remaining ids to editPlaylistApi, after which a reload follows.
 * Play and shuffle rebuild MainActivity's static song queue and drive the player fragments' static
 * views, and a new cover flows from a permission chain through a camera or gallery pick in
 * onActivityResult to a multipart upload.
 */
package com.elrotix.xlmusic.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.editplaylistresponse.PlaylistEditResponse;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistDetailResponse.PlayListDetailResponse;
import com.elrotix.xlmusic.response.playlistDetailResponse.PlayListDetailResponse_Datum;
import com.elrotix.xlmusic.response.playlistDetailResponse.PlayListDetailResponse_Payload;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.response.playlisteditcoverphotoresponse.PlaylistEditCoverPhotoResponse;
import com.elrotix.xlmusic.response.renameplaylistresponse.PlaylistRenameResponse;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.widgets.CustomProgressBar;
import com.elrotix.xlmusic.widgets.dragrecycleview.CdsItemTouchCallback;
import com.elrotix.xlmusic.widgets.dragrecycleview.CdsRecyclerView;
import com.elrotix.xlmusic.widgets.dragrecycleview.CdsRecyclerViewAdapter;

import dm.audiostreamer.MediaMetaData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps all screen state in fields that the two inner adapters and the Retrofit callbacks read and
 * write directly. The adapters are inner, non-static classes, so they can reach rv_album_details,
 * progressBar, adp and the playlist lists. Callbacks arrive after a request returns and update
 * views found in initView, so initView has to run before any request goes out.
 */
public class PlaylistSongDetailFragment extends Fragment {

    /**
     * Used as the back-stack entry name when a song row opens an album detail screen.
     */
    public static final String TAG = PlaylistSongDetailFragment.class.getSimpleName();
    /**
     * Request codes for the three permission requests. onRequestPermissionsResult tells the read,
     * camera and write steps of the chain apart by them, so the three values must stay distinct.
     */
    public static int STORAGE_PERMISSION_CODE = 10;
    public static int CAMERA_PERMISSION_CODE = 20;
    public static int WRITE_STORAGE_PERMISSION_CODE =30;
    private static final int COUSTOM_REQUEST_CODE = 19;
    /**
     * Request codes for the gallery pick and the camera shot. onActivityResult branches on them,
     * so these two values must differ.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    private static int CAMERA_REQUEST = 1888;
    private Toolbar toolbar;
    private ImageView img_search, img_back_search, img_cancel, img_back_like, img_more, img_people_background;
    private CircularImageView img_people, img_artist;
    private TextView txt_artist_name, txt_like, txt_share, txt_created_date,
            txt_toolbar_title, txt_play, txt_album_name, txt_no_of_song, txt_download;
    TextView txt_shuffle;
    TextView txt_like_count, txt_desc, txt_follow_and_unfollow;
    EditText edt_search;
    RelativeLayout rl_search;
    private RecyclerView rv_search;
    private NestedScrollView scrollview;
    private LinearLayout ll_top;
    LinearLayout ll_artist_details, ll_like_shuffle_share;
    ImageView imgv_checked;
    View view_more_playlist;

    CdsRecyclerView rv_album_details;
    View rootView;
    /**
     * One progress dialog is shared by every request in this fragment and its adapters. Each
     * request calls show before it enqueues, and its callbacks close it through getDialog.
     */
    CustomProgressBar progressBar = new CustomProgressBar();
    CustomProgressBar progressBarlist = new CustomProgressBar();
    /**
     * Playlists offered as targets in the add-to-playlist sheet. getPlayList refills it from the
     * server, leaving out the playlist shown here, and PlaylistAdapter reads it.
     */
    List<Payload> alPlayList = new ArrayList<>();
    /**
     * Holds the single payload object of the last successful detail load; getDetail clears it and
     * adds that payload.
     */
    List<PlayListDetailResponse_Payload> alPlayListDetail = new ArrayList<>();
    /**
     * Songs shown in view mode; play, shuffle and download read it. It is filled with addAll, so
     * it is a list object of its own, separate from the response's list.
     */
    List<PlayListDetailResponse_Datum> alPlayListDetailDatum = new ArrayList<>();
    /**
     * After a load with songs, this refers to the response's own data list, not a copy. The
     * edit-mode adapter removes rows from it, the search button copies it, and txt_done sends its
     * media ids in list order.
     */
    List<PlayListDetailResponse_Datum> alPlayListDetailCopy = new ArrayList<>();

    LinearLayout ll_done_cancel;
    TextView txt_done, txt_cancel;
    /**
     * Static, so other code can set them before this screen acts. mMediaId is the media id sent by
     * createplaylistApi and addSongList. mPlaylistId is the target playlist picked in
     * PlaylistAdapter and sent by addSongList.
     */
    public static String mMediaId = "";
    public static String mPlaylistId = "";
    /**
     * The member id, first name and photo are read from shared preferences in initView. mMemberId
     * goes out with every request made here.
     */
    String mMemberId;
    String mUserName;

    String mUserPic;
    private ImageView ivAddNewPlaylist;
    private LinearLayout llAddNewPlaylist;
    private TextView tvLblChoosePlaylist;
    private TextView tvAddNewPlaylist;
    private RecyclerView rvPlaylist;
    private CardView cardAddSong;
    private LinearLayout llImage;
    private ImageView imgAddSong;
    private TextView tvAddNewSong;
    CircularImageView imgProfile;
    TextView txtPlaylistName;
    LinearLayout llDownload;
    ImageView imgDownload;
    TextView txtDownlaod;
    TextView txtDowload;
    LinearLayout llShare;
    ImageView imgShare;
    TextView txtShare;
    LinearLayout llEdit;
    ImageView imgEdit;
    TextView txtEdit;
    LinearLayout llRename;
    ImageView imgRename;
    TextView txtRename;
    LinearLayout llRemove;
    ImageView imgRemove;
    TextView txtRemove;
    /**
     * Options sheet for the whole playlist, rebuilt on every tap of img_more. The remove and
     * rename callbacks dismiss it, so those actions expect the sheet to have been opened first.
     */
    BottomSheetDialog more_playlist_sheetDialog;
    /**
     * Sheet listing the member's other playlists, built by ChoosePlaylistSource; addSongList
     * dismisses it once a song is added.
     */
    public BottomSheetDialog dialogplaylistsource;
    PlaylistAdapter playlistAdapter;
    /**
     * adp is normally the adapter on rv_album_details, and edit-mode removals notify through it.
     * adpnew is the adapter whose filter the search box drives; several handlers reassign it.
     */
    PlayListSongsAdapter adp, adpnew;
    LinearLayout llSongDetails;
    /**
     * Name dialog created by Showdialog; the rename and create callbacks dismiss it on success.
     */
    public Dialog dialog;
    String mPlayListName;
    /**
     * Read by deleteSongFromPlaylistApi: while true, the sheet passed to that method is closed
     * after a delete if it is still showing.
     */
    boolean imgmorevisible = true;
    /**
     * Local file path of the picked or shot cover image, resolved through getRealPathFromUri
     * before the upload.
     */
    String filePath_profile_pic;
    /**
     * Content URI the camera writes its shot to. It is kept in a field because the capture intent
     * writes to EXTRA_OUTPUT, and onActivityResult later reads the picture back from this same
     * URI.
     */
    Uri imageUri;
    /**
     * Multipart cover-image part built in onActivityResult. updatePicApi reads this field rather
     * than taking a parameter, so it must be set before updateCoverphotoPlaylistApi runs.
     */
    MultipartBody.Part profile_pic_body = null;
    /**
     * CdsRecyclerView callbacks built by initListeners. They are attached again after every
     * adapter swap on rv_album_details.
     */
    private CdsRecyclerView.ItemClickListener mItemClickListener;
    private CdsRecyclerView.ItemLongPressListener mItemLongPressListener;
    private CdsItemTouchCallback.ItemDragCompleteListener mItemDragCompleteListener;
    private CdsItemTouchCallback.ItemSwipeCompleteListener mItemSwipeCompleteListener;
    /**
     * Values from the last detail load: img is the cover photo, imgrofile the round photo,
     * strtitle the title and strsongcount the count label. Rename updates strtitle and a cover
     * upload updates imgrofile; the options sheet and the download handler read them.
     */
    String img, imgrofile, strtitle, strsongcount;
    /**
     * PlayListId identifies the shown playlist and goes out with almost every request. mSongsList
     * collects the comma-separated media ids that txt_done sends.
     */
    String PlayListId,mSongsList;
    /**
     * Chooses what Showdialog does: true relabels the dialog for renaming and calls
     * renameplaylistApi, while false keeps the create labels and calls createplaylistApi.
     */
    boolean isrename = true;


    String strMediaId;

    /**
     * The id passed here is the only value PlayListId ever gets; the no-argument constructor below
     * leaves it null.
     */
    public PlaylistSongDetailFragment(String playListId) {
        PlayListId = playListId;
    }

    /**
     * Leaves PlayListId null, so requests built from this instance carry no playlist id.
     */
    public PlaylistSongDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself. rootView is kept because initView looks up every view through it.
        rootView = inflater.inflate(R.layout.playlistsongdetailfragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views exist only from this point on, so every lookup and the first load happen after the
        // superclass call.
        initView();
    }

    public void initView() {

        // Builds the CdsRecyclerView callback objects first, because later steps in this method
        // and in getDetail attach them to rv_album_details.
        initListeners();
        rv_album_details = new CdsRecyclerView(getActivity());
        // The member id, photo and first name come from shared preferences. The member id is sent
        // with every request, and the photo and name fill the owner row.
        mMemberId = Utility.getStringSharedPreferences(getActivity(), "member_id");
        mUserPic = Utility.getStringSharedPreferences(getActivity(), "photo");
        mUserName = Utility.getStringSharedPreferences(getActivity(), "firstName");

        txtDownlaod = rootView.findViewById(R.id.txt_downlaod);
        ll_artist_details = rootView.findViewById(R.id.ll_artist_details);
        edt_search = rootView.findViewById(R.id.edt_search);
        rl_search = rootView.findViewById(R.id.rl_search);
        rv_album_details = rootView.findViewById(R.id.rv_album_details);
        rv_search = rootView.findViewById(R.id.rv_search);
        img_cancel = rootView.findViewById(R.id.img_cancel);
        txt_toolbar_title = rootView.findViewById(R.id.txt_toolbar_title);
        scrollview = rootView.findViewById(R.id.scrollview);

        toolbar = rootView.findViewById(R.id.toolbar);

        txt_play = rootView.findViewById(R.id.txt_play);
        txt_created_date = rootView.findViewById(R.id.txt_created_date);
        txt_created_date.setVisibility(View.GONE);
        txt_album_name = rootView.findViewById(R.id.txt_album_name);
        txt_no_of_song = rootView.findViewById(R.id.txt_no_of_song);
        txt_artist_name = rootView.findViewById(R.id.txt_artist_name);
        txt_shuffle = rootView.findViewById(R.id.txt_suffle);
        txt_like = rootView.findViewById(R.id.txt_like);
        txt_share = rootView.findViewById(R.id.txt_share);
        img_people_background = rootView.findViewById(R.id.img_people_background);
        img_people = rootView.findViewById(R.id.img_people);
        img_artist = rootView.findViewById(R.id.img_artist);
        ll_top = rootView.findViewById(R.id.ll_top);
        img_more = rootView.findViewById(R.id.img_more);
        img_back_like = rootView.findViewById(R.id.img_back_like);
        img_back_search = rootView.findViewById(R.id.img_back_search);
        img_search = rootView.findViewById(R.id.img_search);
        imgv_checked = rootView.findViewById(R.id.imgv_checked);
        ll_like_shuffle_share = rootView.findViewById(R.id.ll_like_shuffle_share);
        ll_done_cancel = rootView.findViewById(R.id.ll_done_cancel);
        txt_done = rootView.findViewById(R.id.txt_done);
        txt_cancel = rootView.findViewById(R.id.txt_cancel);
        cardAddSong = rootView.findViewById(R.id.card_addSong);
        llImage = rootView.findViewById(R.id.ll_image);
        imgAddSong = rootView.findViewById(R.id.img_addSong);
        tvAddNewSong = rootView.findViewById(R.id.tv_AddNewSong);
        // A fresh empty list until the first load assigns the response's list. A search tap before
        // that copies it and shows no rows.
        alPlayListDetailCopy = new ArrayList<>();

        // Listens to scrolling of the whole page, not just the recycler, so the toolbar tint
        // follows the position of the header.
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // Scroll events can still arrive after the fragment is detached, and getResources
                // would then throw. The activity check skips those events.
                if (getActivity() != null) {
                    // Fade the toolbar in as the header scrolls out of view
                    float alpha = (float) scrollview.getScrollY() / (float) ll_top.getHeight();

                    // Alpha is the scroll offset divided by the header height. For example, 150 px
                    // scrolled over a 300 px header gives 0.5, which getColorWithAlpha turns into
                    // alpha byte 127; past the header the ratio goes above 1 and is clamped to
                    // fully opaque.
                    toolbar.setBackgroundColor(getColorWithAlpha(alpha, getResources().getColor(R.color.color_continue_back)));
                }
            }
        });


        // The search list gets its layout manager once, here; a fresh adapter is set on every
        // search tap.
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        rv_search.setLayoutManager(mLayoutManager1);
        rv_search.setHasFixedSize(true);
        rv_search.setItemAnimator(new DefaultItemAnimator());

        // Loads the playlist asynchronously. Play, shuffle, download and add-song get their click
        // listeners only inside its success callback, so they stay unwired until a load succeeds.
        getDetail();
        // The owner row shows the signed-in member's own photo and name from preferences, not
        // values from the playlist response.
        GlobalMethods.loadImage(getActivity(), mUserPic, img_artist);
        txt_artist_name.setText(mUserName);
        imgv_checked.setVisibility(View.GONE);


        // Hides the header and toolbar and shows the separate search list, bound to a copy of
        // alPlayListDetailCopy in view mode.
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbar.setVisibility(View.GONE);
                scrollview.setVisibility(View.GONE);
                rl_search.setVisibility(View.VISIBLE);

                // A fresh ArrayList is passed because filter clears and refills the adapter's
                // list. Handing it alPlayListDetailCopy itself would empty that list, which
                // txt_done later sends to the server.
                adpnew = new PlayListSongsAdapter(getActivity(), new ArrayList<>(alPlayListDetailCopy), true);
                rv_search.setAdapter(adpnew);
                Log.e("SearchListSize", "" + alPlayListDetailCopy.size());
            }
        });

        // Watches the search box; only onTextChanged does any work.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty trimmed text reaches filter, so clearing the box leaves the last
                // result in place. The filter runs on adpnew, the adapter of the search list.
                if (!TextUtils.isEmpty(edt_search.getText().toString().trim())) {
                    adpnew.filter(edt_search.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Cancel hides the keyboard first and then reuses the back-arrow handler, so both ways out
        // of search restore the same views.
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(getActivity());
                img_back_search.performClick();
            }
        });

        img_back_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaving search rebinds the main list to alPlayListDetailDatum in view mode. The
                // search filter only changed its own copy, so the full list comes back.
                adpnew = new PlayListSongsAdapter(getActivity(), alPlayListDetailDatum, true);
                rv_album_details.setAdapter(adpnew);
                // Dragging is turned off and both listeners are attached again after the adapter
                // swap, matching what getDetail sets up.
                rv_album_details.disableItemDrag();
                rv_album_details.setItemClickListener(mItemClickListener);
                rv_album_details.setItemLongPressListener(mItemLongPressListener);
                toolbar.setVisibility(View.VISIBLE);
                scrollview.setVisibility(View.VISIBLE);
                rv_album_details.setVisibility(View.VISIBLE);
                rl_search.setVisibility(View.GONE);

            }
        });
        // Leaves edit mode, rebinds alPlayListDetailCopy in view mode with drag off and reloads
        // the playlist so unsaved removals and moves are dropped.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action row comes back, and the done/cancel row becomes INVISIBLE, so it
                // keeps its space in the layout.
                ll_like_shuffle_share.setVisibility(View.VISIBLE);

                ll_done_cancel.setVisibility(View.INVISIBLE);
                Log.e("SIZECOPY", "" + alPlayListDetailCopy.size());

                for (int i = 0; i < alPlayListDetailCopy.size(); i++) {
                    Log.e("MEDIAID", "MED= " + i + " " + alPlayListDetailCopy.get(i).getMediaId());
                }

                adpnew = new PlayListSongsAdapter(getActivity(), alPlayListDetailCopy, true);
                rv_album_details.disableItemDrag();

                rv_album_details.setAdapter(adpnew);
                rv_album_details.setItemClickListener(mItemClickListener);
                rv_album_details.setItemLongPressListener(mItemLongPressListener);
                // The reload clears and refills both lists and installs a new view-mode adapter.
                // When the response arrives, that adapter replaces the one set just above.
                getDetail();

            }
        });
        // Saves the edit: the media ids left in alPlayListDetailCopy, in list order, become one
        // comma-separated string.
        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("alPlsafsafatumsafsaf", alPlayListDetailDatum.size() + "");
                // Build a comma separated list of media ids in the current order
                for (int i = 0; i < alPlayListDetailCopy.size(); i++) {

                    // The first id starts the string when mSongsList fails Validate.isNotNull;
                    // each later id is appended after a comma. For ids 7, 3, 9 this gives "7",
                    // then "7,3", then "7,3,9".
                    if (Validate.isNotNull(mSongsList)) {
                        mSongsList = mSongsList + "," + alPlayListDetailCopy.get(i).getMediaId();

                    } else {
                        mSongsList = alPlayListDetailCopy.get(i).getMediaId();

                    }
                }
                Log.e("mSongsList","=>"+mSongsList);
                // The request is only queued here; editPlaylistApi reports the result and triggers
                // the reload.
                editPlaylistApi(mSongsList);
                // mSongsList is a field that keeps its value between taps, so it is reset once the
                // request is queued. Without the reset, the next tap would extend the old id list.
                mSongsList="";

            }
        });

        // Changing the cover needs read storage, camera and write storage. A tap asks for the
        // first missing permission, and onRequestPermissionsResult moves on down the chain toward
        // ChooseSource.
        img_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: with read and write held but not camera, the tap calls
                // requestCameraPermission. Granting it finds write already held, and the source
                // chooser opens.
                if (isReadStorageAllowed()) {
                    if (isCameraAllowed()) {
                        if (isWriteStorageAllowed()) {
                            ChooseSource();
                        } else {
                            requestWriteStoragePermission();
                        }


                    } else {
                        requestCameraPermission();
                    }
                } else {
                    requestStoragePermission();
                }
            }
        });
        img_back_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back by adding a new PlaylistFragment on top with a back-stack entry,
                // leaving this fragment beneath it.
                commanFragmentCallWithBackStack(new PlaylistFragment());
            }
        });

        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sheet and its views are inflated anew on every tap, so the sheet fields
                // point at the most recent sheet.
                view_more_playlist = getLayoutInflater().inflate(R.layout.more_option_edit_playlist, null);
                more_playlist_sheetDialog = new BottomSheetDialog(getActivity());
                more_playlist_sheetDialog.setContentView(view_more_playlist);
                llSongDetails = more_playlist_sheetDialog.findViewById(R.id.ll_song_details);
                imgProfile = more_playlist_sheetDialog.findViewById(R.id.img_profile);
                txtPlaylistName = more_playlist_sheetDialog.findViewById(R.id.txt_playlist_name);
                llDownload = more_playlist_sheetDialog.findViewById(R.id.ll_download);
                imgDownload = more_playlist_sheetDialog.findViewById(R.id.img_download);
                txtDowload = more_playlist_sheetDialog.findViewById(R.id.txt_dowload);
                llShare = more_playlist_sheetDialog.findViewById(R.id.ll_share);
                imgShare = more_playlist_sheetDialog.findViewById(R.id.img_share);
                txtShare = more_playlist_sheetDialog.findViewById(R.id.txt_share);
                llEdit = more_playlist_sheetDialog.findViewById(R.id.ll_edit);
                imgEdit = more_playlist_sheetDialog.findViewById(R.id.img_edit);
                txtEdit = more_playlist_sheetDialog.findViewById(R.id.txt_edit);
                llRename = more_playlist_sheetDialog.findViewById(R.id.ll_rename);
                imgRename = more_playlist_sheetDialog.findViewById(R.id.img_rename);
                txtRename = more_playlist_sheetDialog.findViewById(R.id.txt_rename);
                llRemove = more_playlist_sheetDialog.findViewById(R.id.ll_remove);
                imgRemove = more_playlist_sheetDialog.findViewById(R.id.img_remove);
                txtRemove = more_playlist_sheetDialog.findViewById(R.id.txt_remove);
                more_playlist_sheetDialog.show();

                // The title and round photo come from the last load, rename or cover upload.
                // Before the first successful load they are null, and the sheet keeps its layout
                // defaults.
                if (Validate.isNotNull(strtitle)) {
                    txtPlaylistName.setText(strtitle);
                }
                if (Validate.isNotNull(imgrofile)) {
                    GlobalMethods.loadImage(getActivity(), imgrofile, imgProfile);
                }

                llRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes the whole playlist on the server; on success removePlaylistApi
                        // leaves for PlaylistFragment.
                        removePlaylistApi();
                    }
                });

                llShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GlobalMethods.shareKit(getActivity(), "", "", "");
                    }
                });
                llRename.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet closes before the dialog opens. isrename is set before
                        // Showdialog because Showdialog reads it to choose its labels and its
                        // request.
                        more_playlist_sheetDialog.dismiss();
                        isrename = true;
                        Showdialog();
                    }
                });

                llEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Edit mode: done/cancel take the place of the action row, and the list is
                        // rebound to alPlayListDetailCopy with delete icons showing.
                        ll_done_cancel.setVisibility(View.VISIBLE);
                        ll_like_shuffle_share.setVisibility(View.INVISIBLE);
                        adp = new PlayListSongsAdapter(getActivity(), alPlayListDetailCopy, false);
                        rv_album_details.setAdapter(adp);
                        // Dragging is on only while editing; every other rebinding in this class
                        // turns it off.
                        rv_album_details.enableItemDrag();
                        rv_album_details.setItemClickListener(mItemClickListener);
                        rv_album_details.setItemLongPressListener(mItemLongPressListener);

                        more_playlist_sheetDialog.dismiss();
                    }
                });

            }
        });
    }


    /**
     * Renames the shown playlist through the "rename" action. On status 200 the header label,
     * toolbar title and strtitle take the server's title, so the options sheet shows the new name
     * next time.
     */
    private void renameplaylistApi(String name) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());

            Log.e("PlayListRenameDetail", "mMemberId==>" + mMemberId + "  // rename==>" + "rename" + "  // ==>" + PlayListId + "  // name for ==>" + name);

            WebApiClient.getInstance(getActivity()).getWebApi().
                    mRenamePlaylist(mMemberId, "rename", PlayListId, name).
                    enqueue(new Callback<PlaylistRenameResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistRenameResponse> call, Response<PlaylistRenameResponse> response) {
                            // The progress dialog closes first on every response, whatever its
                            // status.
                            progressBar.getDialog().dismiss();
                            if (response.body() != null) {
                                // String.valueOf makes the check work whatever type getStatus
                                // returns, by comparing against "200" as text.
                                if (String.valueOf(response.body().getStatus()).equalsIgnoreCase("200")) {
                                    if (Validate.isNotNull(response.body().getPayload().getTitle())) {
                                        txt_album_name.setText(response.body().getPayload().getTitle());
                                        txt_toolbar_title.setText(response.body().getPayload().getTitle());
                                        // strtitle is kept in step with the labels because the
                                        // options sheet reads it.
                                        strtitle = response.body().getPayload().getTitle();
                                    }
                                    Toast.makeText(getActivity(), "Playlist rename successfully", Toast.LENGTH_SHORT).show();
                                    // Showdialog already dismissed this dialog before sending the
                                    // request; dismissing it again has no effect.
                                    dialog.dismiss();
                                } else {

                                    try {

                                        Gson gson = new Gson();
                                        ErrorResponse error;
                                        // A non-200 status is reported by parsing the error body
                                        // with Gson into ErrorResponse and showing its name and
                                        // message. An IOException while reading the body is only
                                        // printed.
                                        error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                        progressBar.getDialog().dismiss();
                                        GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());

                                    } catch (IOException e) {
                                        // handle failure at error parse
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PlaylistRenameResponse> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            // A network failure also closes the options sheet the rename started
                            // from.
                            more_playlist_sheetDialog.dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        } else {
            // Offline, no request is sent and only this message shows.
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }

    /**
     * Loads the member's playlists into the add-to-playlist sheet. It sets the adapter on
     * rvPlaylist, which only ChoosePlaylistSource assigns, so that method must have built the
     * sheet first.
     */
    public void getPlayList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());

            Log.e("WebApiClient", "getPlayList - mMemberId=>" + mMemberId);
            WebApiClient.getInstance(getActivity()).getWebApi()
                    .getPlayList(mMemberId, "list")
                    .enqueue(new Callback<PlayListResponse>() {
                        @Override
                        public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {
                            progressBar.getDialog().dismiss();
                            // Success needs both HTTP 200 and a body whose status string is "200".
                            if (response.code() == 200) {

                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        progressBar.getDialog().dismiss();

                                        // The list is emptied before it is refilled, so repeated
                                        // loads, such as the one after creating a playlist, don't
                                        // duplicate rows.
                                        if (alPlayList != null || alPlayList.size() > 0) {
                                            alPlayList.clear();
                                        }

                                        // Offer every playlist except the one shown here
                                        for (int i = 0; i < response.body().getPayload().size(); i++) {

                                            // Example: if the server lists playlists A, B and C
                                            // while B is shown, A and C are offered.
                                            if (!response.body().getPayload().get(i).getPlaylistId().equals(PlayListId)) {
                                                alPlayList.add(response.body().getPayload().get(i));
                                            }
                                        }
                                        // A new adapter is set on every load instead of updating
                                        // the old one.
                                        playlistAdapter = new PlaylistAdapter(alPlayList);
                                        rvPlaylist.setAdapter(playlistAdapter);
                                        playlistAdapter.notifyDataSetChanged();
                                        progressBar.getDialog().dismiss();

                                    } else {
                                        try {
                                            Gson gson = new Gson();
                                            ErrorResponse error;
                                            error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                            progressBar.getDialog().dismiss();
                                            GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());
                                        } catch (IOException e) {
                                            // handle failure at error parse
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PlayListResponse> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
            progressBar.getDialog().dismiss();
        }

    }

    /**
     * Deletes the shown playlist through the "remove" action. Unlike rename, success here is
     * judged by the HTTP code, not by the body's status field.
     */
    private void removePlaylistApi() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi().
                    mRemovePlaylist(mMemberId, "remove", PlayListId).
                    enqueue(new Callback<PlaylistCreateResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.body() != null) {
                                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {

                                    Toast.makeText(getActivity(), "Playlist removed successfully", Toast.LENGTH_SHORT).show();
                                    more_playlist_sheetDialog.dismiss();
                                    // The deleted playlist can no longer be shown, so the playlist
                                    // list opens on top.
                                    commanFragmentCallWithBackStack(new PlaylistFragment());


                                } else {

                                    try {

                                        Gson gson = new Gson();
                                        ErrorResponse error;
                                        error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                        progressBar.getDialog().dismiss();
                                        GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());

                                    } catch (IOException e) {
                                        // handle failure at error parse
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            more_playlist_sheetDialog.dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }

    /**
     * Replaces the alpha byte of baseColor with alpha scaled from 0..1 to 0..255. Example: alpha
     * 0.5 and base 0xFF202020 give 127 << 24 plus 0x202020, which is 0x7F202020.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        // The clamp keeps ratios outside 0..1 in range: 2.0 would give 510 and becomes 255, and a
        // negative ratio becomes 0. A zero header height makes the ratio infinite or NaN; the int
        // cast turns those into Integer.MAX_VALUE or 0, which the clamp then handles.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        // Masking keeps only the low 24 bits, the red, green and blue bytes, dropping the base
        // color's own alpha.
        int rgb = 0x00ffffff & baseColor;
        // The two parts share no bits, so adding them acts as a bitwise OR. 255 << 24 is negative
        // as an int, but the resulting bit pattern is still the intended opaque color.
        return a + rgb;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("dskglhkjhkjgsd", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e("dskglhkjhkjgsd", "onResume");
    }

    /**
     * Fetches the playlist detail and rebuilds the screen from it: labels, photos, both song
     * lists, the view-mode adapter, and the play, shuffle, download and add-song listeners. It
     * runs at start, on cancel, and one second after a saved edit, and each success replaces the
     * adapter on rv_album_details.
     */
    public void getDetail() {


        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("PlayListDetail", "mMemberId==>" + mMemberId + "  // PlayListId==>" + PlayListId);
            progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi()
                    .mGetPlayListDetail(mMemberId, "details", PlayListId)
                    .enqueue(new Callback<PlayListDetailResponse>() {
                        @Override
                        public void onResponse(Call<PlayListDetailResponse> call, Response<PlayListDetailResponse> response) {
                            progressBar.getDialog().dismiss();

                            // Only a body status other than "200" shows a parsed error dialog. An
                            // HTTP code other than 200 or an empty body is only logged, and the
                            // screen keeps what it showed before.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {

                                        progressBar.getDialog().dismiss();

                                        // Both lists are emptied before refilling.
                                        // alPlayListDetailCopy may still refer to the previous
                                        // response's list at this point, so that list object is
                                        // the one cleared.
                                        if (alPlayListDetail != null) {
                                            alPlayListDetail.clear();
                                        }
                                        if (alPlayListDetailCopy != null) {
                                            alPlayListDetailCopy.clear();
                                        }
                                        // The detail payload is one object; alPlayListDetail ends
                                        // up holding just that object.
                                        alPlayListDetail.add(response.body().getPlayListDetailResponsePayload());
                                        Log.e("SonglistSize", "" + alPlayListDetail.size());

                                        // img fills the header background and imgrofile the round
                                        // image; both stay in fields for the options sheet and the
                                        // download handler.
                                        img = response.body().getPlayListDetailResponsePayload().getCoverPhoto();

                                        imgrofile = response.body().getPlayListDetailResponsePayload().getRoundPhoto();

                                        GlobalMethods.loadImage(getActivity(), img, img_people_background);

                                        GlobalMethods.loadImage(getActivity(), imgrofile, img_people);

                                        strtitle = response.body().getPlayListDetailResponsePayload().getTitle();

                                        // A total of 12 yields the label "12 songs".
                                        strsongcount = String.valueOf(response.body().getPlayListDetailResponsePayload().getTotalSongs()) + " songs";

                                        txt_toolbar_title.setText(strtitle);
                                        txt_album_name.setText(strtitle);
                                        txt_no_of_song.setText(strsongcount);
                                        if (alPlayListDetailDatum != null) {
                                            alPlayListDetailDatum.clear();
                                        }
                                        // Only the first group's data is used, and only when
                                        // allData and that group's data exist and are non-empty.
                                        // Otherwise both song lists stay empty after the clears
                                        // above.
                                        if ((response.body().getPlayListDetailResponsePayload().getAllData() != null) && (response.body().getPlayListDetailResponsePayload().getAllData().size() > 0) &&
                                                (response.body().getPlayListDetailResponsePayload().getAllData().get(0).getData() != null) && (response.body().getPlayListDetailResponsePayload().getAllData().get(0).getData().size() > 0)) {

                                            // alPlayListDetailDatum gets the songs through addAll,
                                            // while alPlayListDetailCopy takes the response list
                                            // itself. The two lists hold the same song objects, so
                                            // an edit-mode removal has to take the song out of
                                            // each one.
                                            alPlayListDetailDatum.addAll(response.body().getPlayListDetailResponsePayload().getAllData().get(0).getData());
                                            alPlayListDetailCopy = (response.body().getPlayListDetailResponsePayload().getAllData().get(0).getData());
                                        }

                                        // Adding songs stores "UPDATE" under the ADDPLAYLIST
                                        // preference key, then opens AddSongstoPlaylistFragment
                                        // for this playlist on top of this screen.
                                        cardAddSong.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                Utility.setStringSharedPreference(getActivity(), "ADDPLAYLIST", "UPDATE");
                                                AddSongstoPlaylistFragment fragment;
                                                fragment = new AddSongstoPlaylistFragment(PlayListId);
                                                commanFragmentCallWithBackStack(fragment);
                                            }
                                        });

                                        Log.e("alPlayListDetailDatum", "alPlayListDetailDatum==>" + alPlayListDetailDatum.size());
                                        // View-mode adapter over alPlayListDetailDatum; it is
                                        // installed on the list further below, after the listeners
                                        // are wired.
                                        adp = new PlayListSongsAdapter(getActivity(), alPlayListDetailDatum, true);

                                        // Play replaces the shared player queue with this playlist
                                        // and starts its first entry.
                                        txt_play.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // A null or empty view-mode list only shows a toast,
                                                // so the player queue keeps what it held.
                                                if (alPlayListDetailDatum == null || alPlayListDetailDatum.size() <= 0) {
                                                    Toast.makeText(getActivity(), "No song available", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // MainActivity.listOfSongs is the queue shared with
                                                    // the player, so it is cleared before this
                                                    // playlist's songs go in.
                                                    MainActivity.listOfSongs.clear();
                                                    List<PlayListDetailResponse_Datum> listofmedai = alPlayListDetailDatum;
                                                    for (int i = 0; i < listofmedai.size(); i++) {
                                                        // Only audio and video rows become queue entries;
                                                        // rows of other block types are skipped. The media
                                                        // id is the row position plus one, so rows audio,
                                                        // album, video give queue ids "1" and "3", which
                                                        // queueIndexOf relies on.
                                                        MediaMetaData mediaItem = new MediaMetaData();
                                                        if (listofmedai.get(i).getBlockType().equalsIgnoreCase("audio")) {
                                                            if (listofmedai.get(i).getCoverPhoto() != null && !listofmedai.get(i).getCoverPhoto().isEmpty()) {
                                                                mediaItem.setMediaArt(listofmedai.get(i).getCoverPhoto());
                                                            }

                                                            mediaItem.setMediaId("" + (i + 1));
                                                            mediaItem.setMediaUrl(listofmedai.get(i).getStorageLink());
                                                            mediaItem.setMediaTitle(listofmedai.get(i).getMediaName());
                                                            mediaItem.setMediaArtist(listofmedai.get(i).getArtistName());
                                                            mediaItem.setMediaAlbum("");
                                                            // The audio id keeps the server media id, which is
                                                            // the value the downloaded-song table is matched on
                                                            // below.
                                                            mediaItem.setAudioId(listofmedai.get(i).getMediaId());
                                                            mediaItem.setMediaComposer("");
                                                            mediaItem.setLikeCount(listofmedai.get(i).getLikeCount());
                                                            mediaItem.setPlayCount(listofmedai.get(i).getPlayCount());
                                                            mediaItem.setMediaDuration(listofmedai.get(i).getMediaDuration() + "");
                                                            mediaItem.setBlockType(listofmedai.get(i).getBlockType());
                                                            // Play a downloaded copy instead of streaming when one exists
                                                            List<LocalSongTable> songsList = new ArrayList<>();
                                                            // The downloaded-song table is read again for every
                                                            // queued row.
                                                            songsList = LocalSongTable.getSongList();
                                                            if (songsList != null && songsList.size() > 0) {
                                                                for (int z = 0; z < songsList.size(); z++) {
                                                                    // The first stored entry whose media id equals this
                                                                    // audio id supplies the stored link, and the search
                                                                    // stops there.
                                                                    if (mediaItem.getAudioId().equals(songsList.get(z).getMedia_id())) {
                                                                        mediaItem.setMediaUrl(songsList.get(z).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songsList.get(z).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            MainActivity.listOfSongs.add(mediaItem);
                                                        } else if (listofmedai.get(i).getBlockType().equalsIgnoreCase("video")) {
                                                            if (listofmedai.get(i).getCoverPhoto() != null && !listofmedai.get(i).getCoverPhoto().isEmpty())
                                                                mediaItem.setMediaArt(listofmedai.get(i).getCoverPhoto());

                                                            mediaItem.setMediaId("" + (i + 1));
                                                            mediaItem.setMediaUrl(listofmedai.get(i).getStorageLink());
                                                            mediaItem.setMediaTitle(listofmedai.get(i).getMediaName());
                                                            mediaItem.setMediaArtist(listofmedai.get(i).getArtistName());
                                                            mediaItem.setMediaAlbum("");
                                                            mediaItem.setAudioId(listofmedai.get(i).getMediaId());
                                                            mediaItem.setMediaComposer("");
                                                            mediaItem.setLikeCount(listofmedai.get(i).getLikeCount());
                                                            mediaItem.setPlayCount(listofmedai.get(i).getPlayCount());
                                                            mediaItem.setMediaDuration(listofmedai.get(i).getMediaDuration() + "");
                                                            mediaItem.setBlockType(listofmedai.get(i).getBlockType());
                                                            List<LocalSongTable> songsList = new ArrayList<>();
                                                            songsList = LocalSongTable.getSongList();
                                                            if (songsList != null && songsList.size() > 0) {
                                                                for (int z = 0; z < songsList.size(); z++) {
                                                                    if (mediaItem.getAudioId().equals(songsList.get(z).getMedia_id())) {
                                                                        mediaItem.setMediaUrl(songsList.get(z).getStorage_link());
                                                                        Log.e("Matcheddddddd", "localLink" + songsList.get(z).getStorage_link());
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            MainActivity.listOfSongs.add(mediaItem);
                                                        }
                                                        // The music list adapter is refreshed once per row,
                                                        // so it shows the queue as built so far.
                                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                                    }

                                                    // The player gets the whole queue, and the queue is
                                                    // also saved under the "songlist" preference key,
                                                    // which the shuffle handler reads back.
                                                    MainActivity.streamingManager.setPlayMultiple(true);
                                                    MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                    Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");
                                                    // Playback starts from the first queued entry only
                                                    // when that entry is audio. When the first entry is
                                                    // video, the queue is set but nothing starts
                                                    // playing.
                                                    if (MainActivity.listOfSongs.get(0).getBlockType().
                                                            equalsIgnoreCase("audio")) {
                                                        // When something is already playing, the current
                                                        // entry is recorded in MainActivity.currentSong and
                                                        // the stream is stopped before the new song starts.
                                                        if (MainActivity.streamingManager.isPlaying()) {
                                                            MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                            MainActivity.currentSong.getMediaUrl();
                                                            MainActivity.streamingManager.onStop();
                                                            // Audio paths in this class set flag to 0 and video
                                                            // paths set it to 1.
                                                            ConstantStore.flag = 0;
                                                            // The video view is stopped and cleared, and pending
                                                            // runs of the bottom player's update task are
                                                            // removed, so no earlier video or progress update
                                                            // keeps going once the audio starts. The audio
                                                            // layout then takes the video view's place.
                                                            DraggableTopFragment.video_view.stopPlayback();
                                                            DraggableTopFragment.video_view.setVideoURI(null);
                                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                            DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));
                                                            // Of the two play branches, only this one makes the
                                                            // bottom player layout visible; both show and
                                                            // maximize the draggable panel.
                                                            if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                                MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                            }
                                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                                            MainActivity.draggablePanel.maximize();
                                                        } else {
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

                                                }
                                            }
                                        });
                                        // Shuffle builds the same queue as play, then shuffles it
                                        // and starts a random entry.
                                        txt_shuffle.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Unlike play, the queue is cleared and rebuilt
                                                // before any check for an empty playlist.
                                                MainActivity.listOfSongs.clear();
                                                List<PlayListDetailResponse_Datum> listofmedai = alPlayListDetailDatum;
                                                for (int i = 0; i < listofmedai.size(); i++) {
                                                    MediaMetaData mediaItem = new MediaMetaData();
                                                    if (listofmedai.get(i).getBlockType().equalsIgnoreCase("audio")) {
                                                        if (listofmedai.get(i).getCoverPhoto() != null && !listofmedai.get(i).getCoverPhoto().isEmpty()) {
                                                            mediaItem.setMediaArt(listofmedai.get(i).getCoverPhoto());
                                                        }

                                                        mediaItem.setMediaId("" + (i + 1));
                                                        mediaItem.setMediaUrl(listofmedai.get(i).getStorageLink());
                                                        mediaItem.setMediaTitle(listofmedai.get(i).getMediaName());
                                                        mediaItem.setMediaArtist(listofmedai.get(i).getArtistName());
                                                        mediaItem.setMediaAlbum("");
                                                        mediaItem.setAudioId(listofmedai.get(i).getMediaId());
                                                        mediaItem.setMediaComposer("");
                                                        mediaItem.setLikeCount(listofmedai.get(i).getLikeCount());
                                                        mediaItem.setPlayCount(listofmedai.get(i).getPlayCount());
                                                        mediaItem.setMediaDuration(listofmedai.get(i).getMediaDuration() + "");
                                                        mediaItem.setBlockType(listofmedai.get(i).getBlockType());
                                                        List<LocalSongTable> songsList = new ArrayList<>();
                                                        songsList = LocalSongTable.getSongList();
                                                        if (songsList != null && songsList.size() > 0) {
                                                            for (int z = 0; z < songsList.size(); z++) {
                                                                if (mediaItem.getAudioId().equals(songsList.get(z).getMedia_id())) {
                                                                    mediaItem.setMediaUrl(songsList.get(z).getStorage_link());
                                                                    Log.e("Matcheddddddd", "localLink" + songsList.get(z).getStorage_link());
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        MainActivity.listOfSongs.add(mediaItem);
                                                    } else if (listofmedai.get(i).getBlockType().equalsIgnoreCase("video")) {
                                                        if (listofmedai.get(i).getCoverPhoto() != null && !listofmedai.get(i).getCoverPhoto().isEmpty())
                                                            mediaItem.setMediaArt(listofmedai.get(i).getCoverPhoto());

                                                        mediaItem.setMediaId("" + (i + 1));
                                                        mediaItem.setMediaUrl(listofmedai.get(i).getStorageLink());
                                                        mediaItem.setMediaTitle(listofmedai.get(i).getMediaName());
                                                        mediaItem.setMediaArtist(listofmedai.get(i).getArtistName());
                                                        mediaItem.setMediaAlbum("");
                                                        mediaItem.setAudioId(listofmedai.get(i).getMediaId());
                                                        mediaItem.setMediaComposer("");
                                                        mediaItem.setLikeCount(listofmedai.get(i).getLikeCount());
                                                        mediaItem.setPlayCount(listofmedai.get(i).getPlayCount());
                                                        mediaItem.setMediaDuration(listofmedai.get(i).getMediaDuration() + "");
                                                        mediaItem.setBlockType(listofmedai.get(i).getBlockType());
                                                        List<LocalSongTable> songsList = new ArrayList<>();
                                                        songsList = LocalSongTable.getSongList();
                                                        if (songsList != null && songsList.size() > 0) {
                                                            for (int z = 0; z < songsList.size(); z++) {
                                                                if (mediaItem.getAudioId().equals(songsList.get(z).getMedia_id())) {
                                                                    mediaItem.setMediaUrl(songsList.get(z).getStorage_link());
                                                                    Log.e("Matcheddddddd", "localLink" + songsList.get(z).getStorage_link());
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        MainActivity.listOfSongs.add(mediaItem);
                                                    }

                                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                                }

                                                MainActivity.streamingManager.setPlayMultiple(true);
                                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                                Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");


                                                // Checked after the queue is built, not before: rows
                                                // of other block types add nothing, so the queue can
                                                // be empty even when the playlist isn't, and
                                                // Random.nextInt(0) below would throw.
                                                if (alPlayListDetailDatum == null || MainActivity.listOfSongs.size() <= 0) {
                                                    Toast.makeText(getActivity(), "No Song Available", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // The queue saved a moment ago under "songlist" is
                                                    // read back, shuffled and made the shared queue. The
                                                    // player keeps the unshuffled list given to
                                                    // setMediaList above.
                                                    List<MediaMetaData> mediaItems = Utility.getArrayList(getActivity(), "songlist");

                                                    Collections.shuffle(mediaItems);
                                                    MainActivity.listOfSongs = mediaItems;
                                                    Log.e("SizeOfSong", "" + MainActivity.listOfSongs.size());


                                                    int min = 0;
                                                    // rand falls in 0..size-1. With 5 queued songs, max
                                                    // is 4 and range is 5, so nextInt(5) gives 0 to 4.
                                                    int max = MainActivity.listOfSongs.size() - 1;
                                                    int range = max - min + 1;
                                                    int rand = new Random().nextInt(range) + min;
                                                    Log.e("RandomeNumber", "===> " + rand);

                                                    // If the current stream's URL equals the chosen
                                                    // song's URL, playback continues and only the
                                                    // bottom player is shown.
                                                    if (MainActivity.streamingManager.isPlaying()) {
                                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                                        if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(MainActivity.listOfSongs.get(rand).getMediaUrl())) {
                                                            if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                                MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                            }
                                                        } else {
                                                            // A different song replaces the current stream,
                                                            // using the same reset steps as the play button,
                                                            // then the random entry plays.
                                                            MainActivity.streamingManager.onStop();
                                                            ConstantStore.flag = 0;
                                                            DraggableTopFragment.video_view.stopPlayback();
                                                            DraggableTopFragment.video_view.setVideoURI(null);
                                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                            DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(rand));
                                                            if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                                MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    } else {
                                                        // Nothing is playing, so the player views are reset
                                                        // and the random entry starts directly.
                                                        ConstantStore.flag = 0;
                                                        DraggableTopFragment.video_view.stopPlayback();
                                                        DraggableTopFragment.video_view.setVideoURI(null);
                                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(rand));
                                                        if (MainActivity.bottom_sheet_player_layout.getVisibility() == View.GONE) {
                                                            MainActivity.bottom_sheet_player_layout.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                }

                                            }
                                        });



                                        // Downloads every song of the playlist for offline play
                                        // once the GlobalMethods download checks pass.
                                        txtDownlaod.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // Three GlobalMethods gates must all return true
                                                // before anything is stored; the first two calls
                                                // make the same check.
                                                if (GlobalMethods.abletoplaylistdownload(getActivity())) {
                                                    if (GlobalMethods.abletoplaylistdownload(getActivity())) {
                                                        if (GlobalMethods.abletodownload(getActivity())) {
                                                            // From Android M on, storage permissions are granted
                                                            // at run time.
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                                if (GlobalMethods.isPermissionNotGranted(getContext(), permissions)) {
                                                                    // If either permission is missing it is requested
                                                                    // with code 123, and nothing is downloaded on this
                                                                    // tap.
                                                                    requestPermissions(permissions, 123);
                                                                } else {
                                                                    // A local record of the playlist is made first, from
                                                                    // the round photo, the id, the current toolbar title
                                                                    // and the type "playlist".
                                                                    GlobalMethods.createplaylisttable(getActivity(), imgrofile, PlayListId, txt_toolbar_title.getText().toString(), "playlist");
                                                                    for (int i = 0; i < alPlayListDetailDatum.size(); i++) {



                                                                        // Each song's file goes to the app's private files
                                                                        // directory, named after its media id: media id 42
                                                                        // becomes <filesDir>/42.mp3.
                                                                        String str = getActivity().getFilesDir() + "/" + alPlayListDetailDatum.get(i).getMediaId() + ".mp3";


                                                                        // Three cases per song. A song not stored at all
                                                                        // starts a download. A song stored but not yet
                                                                        // linked to this playlist gets a new table row, with
                                                                        // no second download. A song stored and already
                                                                        // linked only shows a toast.
                                                                        if (!LocalSongTable.allReadyExistsSong(alPlayListDetailDatum.get(i).getMediaId())) {

                                                                            // The task is given MainActivity.context, not this
                                                                            // fragment's activity. The fourteen strings are
                                                                            // positional: link, "mp3", media id, cover, artist
                                                                            // photo, media type, block type, like count, name,
                                                                            // thumbnail, artist, target path, duration, playlist
                                                                            // id. Their order must match what
                                                                            // DownloadFileFromURLSong expects.
                                                                            GlobalMethods.DownloadFileFromURLSong downloadFileFromURL = new GlobalMethods.DownloadFileFromURLSong(MainActivity.context);
                                                                            downloadFileFromURL.execute(alPlayListDetailDatum.get(i).getStorageLink(), "mp3",
                                                                                    alPlayListDetailDatum.get(i).getMediaId(),alPlayListDetailDatum.get(i).getCoverPhoto(),
                                                                                    alPlayListDetailDatum.get(i).getArtistProfilePhoto(),alPlayListDetailDatum.get(i).getMediaType(),
                                                                                    alPlayListDetailDatum.get(i).getBlockType(), String.valueOf(alPlayListDetailDatum.get(i).getLikeCount()),
                                                                                    alPlayListDetailDatum.get(i).getMediaName(),alPlayListDetailDatum.get(i).getThumbnailUrl(),
                                                                                    alPlayListDetailDatum.get(i).getArtistName(), str,
                                                                                    String.valueOf(alPlayListDetailDatum.get(i).getMediaDuration()), PlayListId);

                                                                        } else if (!LocalSongTable.allReadyExistsSongOfAlbumOrPlaylist(alPlayListDetailDatum.get(i).getMediaId(), PlayListId)) {
                                                                            // The new row copies the song's metadata and remote
                                                                            // link, with user_id taken from preferences.
                                                                            LocalSongTable table = new LocalSongTable();
                                                                            table.setCover_photo(alPlayListDetailDatum.get(i).getCoverPhoto());
                                                                            table.setMedia_id(alPlayListDetailDatum.get(i).getMediaId());
                                                                            table.setProfile_photo(alPlayListDetailDatum.get(i).getCoverPhoto());
                                                                            table.setMedia_type(alPlayListDetailDatum.get(i).getMediaType());
                                                                            table.setBlock_type(alPlayListDetailDatum.get(i).getBlockType());
                                                                            table.setLike_count(alPlayListDetailDatum.get(i).getLikeCount());
                                                                            table.setMedia_name(alPlayListDetailDatum.get(i).getMediaName());
                                                                            table.setThumbnail_url(alPlayListDetailDatum.get(i).getThumbnailUrl());
                                                                            table.setArtist_name(alPlayListDetailDatum.get(i).getArtistName());
                                                                            table.setMedia_duration(alPlayListDetailDatum.get(i).getMediaDuration());
                                                                            table.setStorage_link(alPlayListDetailDatum.get(i).getStorageLink());
                                                                            table.setUser_id(Utility.getStringSharedPreferences(getActivity(), "member_id"));
                                                                            // song_type_id ties the row to this playlist;
                                                                            // allReadyExistsSongOfAlbumOrPlaylist tests the
                                                                            // media id together with this id.
                                                                            table.setSong_type_id(PlayListId);
                                                                            table.save();
                                                                        } else {
                                                                            // The song is already stored for this playlist: only
                                                                            // a toast, once for each such song.
                                                                            Toast.makeText(MainActivity.context, "Downloded", Toast.LENGTH_SHORT).show();
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                // Before Android M, storage access comes with
                                                                // installation, so the per-song loop runs at once
                                                                // with the same three cases.
                                                                for (int i = 0; i < alPlayListDetailDatum.size(); i++) {
                                                                    String str = getActivity().getFilesDir() + "/" + alPlayListDetailDatum.get(i).getMediaId() + ".mp3";

                                                                    if (!LocalSongTable.allReadyExistsSong(alPlayListDetailDatum.get(i).getMediaId())) {
                                                                        GlobalMethods.DownloadFileFromURLSong downloadFileFromURL = new GlobalMethods.DownloadFileFromURLSong(MainActivity.context);
                                                                        downloadFileFromURL.execute(alPlayListDetailDatum.get(i).getStorageLink(), "mp3", alPlayListDetailDatum.get(i).getMediaId(),
                                                                                alPlayListDetailDatum.get(i).getCoverPhoto(),alPlayListDetailDatum.get(i).getArtistProfilePhoto(),
                                                                                alPlayListDetailDatum.get(i).getMediaType(),alPlayListDetailDatum.get(i).getBlockType(),
                                                                                String.valueOf(alPlayListDetailDatum.get(i).getLikeCount()),alPlayListDetailDatum.get(i).getMediaName(),
                                                                                alPlayListDetailDatum.get(i).getThumbnailUrl(), alPlayListDetailDatum.get(i).getArtistName(),
                                                                                str, String.valueOf(alPlayListDetailDatum.get(i).getMediaDuration()), PlayListId);
                                                                    } else if (!LocalSongTable.allReadyExistsSongOfAlbumOrPlaylist(alPlayListDetailDatum.get(i).getMediaId(), PlayListId)) {
                                                                        LocalSongTable table = new LocalSongTable();
                                                                        table.setCover_photo(alPlayListDetailDatum.get(i).getCoverPhoto());
                                                                        table.setMedia_id(alPlayListDetailDatum.get(i).getMediaId());
                                                                        table.setProfile_photo(alPlayListDetailDatum.get(i).getCoverPhoto());
                                                                        table.setMedia_type(alPlayListDetailDatum.get(i).getMediaType());
                                                                        table.setBlock_type(alPlayListDetailDatum.get(i).getBlockType());
                                                                        table.setLike_count(alPlayListDetailDatum.get(i).getLikeCount());
                                                                        table.setMedia_name(alPlayListDetailDatum.get(i).getMediaName());
                                                                        table.setThumbnail_url(alPlayListDetailDatum.get(i).getThumbnailUrl());
                                                                        table.setArtist_name(alPlayListDetailDatum.get(i).getArtistName());
                                                                        table.setMedia_duration(alPlayListDetailDatum.get(i).getMediaDuration());
                                                                        table.setStorage_link(alPlayListDetailDatum.get(i).getStorageLink());
                                                                        table.setUser_id(Utility.getStringSharedPreferences(getActivity(), "member_id"));
                                                                        table.setSong_type_id(PlayListId);
                                                                        table.save();
                                                                    } else {
                                                                        Toast.makeText(MainActivity.context, "Downloded", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        });

                                        // The list gets its layout manager and the view-mode
                                        // adapter here; dragging stays off until edit mode turns
                                        // it on.
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                                        rv_album_details.setLayoutManager(layoutManager);
                                        rv_album_details.setItemAnimator(new DefaultItemAnimator());
                                        rv_album_details.setAdapter(adp);
                                        rv_album_details.disableItemDrag();
                                        rv_album_details.setItemClickListener(mItemClickListener);
                                        rv_album_details.setItemLongPressListener(mItemLongPressListener);
                                        Log.e("alPlayListDetail", "alPlayListDetail==>" + alPlayListDetail.size());
                                    } else {
                                        try {
                                            Gson gson = new Gson();
                                            ErrorResponse error;
                                            error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                            progressBar.getDialog().dismiss();
                                            GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());
                                        } catch (IOException e) {
                                            // handle failure at error parse
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // An empty body leaves the screen as it was and shows nothing
                                    // to the user.
                                    Log.e("PlayListDetail", "body() == null");
                                }
                            } else {
                                Log.e("PlayListDetail", "response.code() ==>" + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<PlayListDetailResponse> call, Throwable t) {

                            // A network failure closes the progress dialog and shows the generic
                            // server error.
                            progressBar.getDialog().dismiss();
                            Log.e("PlayListDetail", "response.code() ==>" + t.getLocalizedMessage());
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }

    /**
     * Uploads the cover image held in profile_pic_body together with the text parts built by
     * updateCoverphotoPlaylistApi. The parameter mMemberId hides the field, so the log uses
     * this.mMemberId.
     */
    private void updatePicApi(RequestBody mMemberId, RequestBody mApiType, RequestBody mPlayListId) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("PlayListDetail", "mMemberId==>" + this.mMemberId + "  // PlayListId==>" + PlayListId);
            progressBar.show(getActivity());

            // profile_pic_body is read from the field at this moment, so a later pick can't change
            // a request already built.
            WebApiClient.getInstance(getActivity()).getWebApi()
                    .mEditPlaylistCoverphoto(mMemberId, mApiType, mPlayListId, profile_pic_body)
                    .enqueue(new Callback<PlaylistEditCoverPhotoResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistEditCoverPhotoResponse> call, Response<PlaylistEditCoverPhotoResponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.body() != null) {
                                if (String.valueOf(response.body().getStatus()).equalsIgnoreCase("200")) {
                                    // A returned URL replaces both the round photo and the
                                    // background photo, and it also replaces imgrofile, so the
                                    // options sheet and later downloads use the new image.
                                    if (Validate.isNotNull(response.body().getPayload().getUrl())) {
                                        GlobalMethods.loadImage(getActivity(), response.body().getPayload().getUrl(), img_people);
                                        GlobalMethods.loadImage(getActivity(), response.body().getPayload().getUrl(), img_people_background);
                                        imgrofile = response.body().getPayload().getUrl();
                                    }
                                    Toast.makeText(getActivity(), "Playlist photo updated successfully", Toast.LENGTH_SHORT).show();

                                } else {
                                    try {
                                        Gson gson = new Gson();
                                        ErrorResponse error;
                                        error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                        progressBar.getDialog().dismiss();
                                        GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());
                                    } catch (IOException e) {
                                        // handle failure at error parse
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PlaylistEditCoverPhotoResponse> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }

    /**
     * Creates a new playlist holding the static mMediaId under the typed name. On success,
     * getPlayList refreshes the open add-to-playlist sheet so the new playlist shows up in it.
     */
    private void createplaylistApi(String name) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi().
                    mCreatePlayList(mMemberId, "create", mMediaId, name).
                    enqueue(new Callback<PlaylistCreateResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.body() != null) {

                                // Success is judged by the HTTP code; an error status shows only
                                // the message in a toast, not the name.
                                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                                    Toast.makeText(getActivity(), "Playlist created successfully", Toast.LENGTH_SHORT).show();
                                    getPlayList();
                                    dialog.dismiss();
                                } else {
                                    try {
                                        Gson gson = new Gson();
                                        ErrorResponse error;
                                        error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                        progressBar.getDialog().dismiss();
                                        Toast.makeText(getActivity(), "" + error.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        // handle failure at error parse
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                // A response with no body is treated as an error, and its error
                                // body is parsed the same way.
                                try {
                                    Gson gson = new Gson();
                                    ErrorResponse error;
                                    error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                    progressBar.getDialog().dismiss();
                                    Toast.makeText(getActivity(), "" + error.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    // handle failure at error parse
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }


    /**
     * Sends the comma-separated media id list built by txt_done as the edit of this playlist.
     */
    private void editPlaylistApi( String mSongsList) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi().
                    mEditPlayList(mMemberId, "edit", PlayListId, mSongsList).
                    enqueue(new Callback<PlaylistEditResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistEditResponse> call, Response<PlaylistEditResponse> response) {
                            progressBar.getDialog().dismiss();
                            // The server's answer is applied only when a body is present and the
                            // HTTP code is 200; otherwise the parsed error is shown.
                            if (response.body() != null) {

                                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {



                                    // The song count comes from the server's total, not from the
                                    // local list.
                                    String TotalSong= String.valueOf(response.body().getPayload().getTotalSongs());

                                    txt_no_of_song.setText(TotalSong+" songs");
                                    // Edit mode ends here: the done/cancel row goes away entirely
                                    // and the action row returns.
                                    ll_done_cancel.setVisibility(View.GONE);
                                    ll_like_shuffle_share.setVisibility(View.VISIBLE);

                                    // The detail reload runs one second later through a Handler on
                                    // the main thread. Until then the edit-mode adapter stays on
                                    // screen, with dragging already off.
                                    int delay = 1000; // delay for 1 sec.

                                    Handler someHandler = new Handler();
                                    someHandler.postDelayed(new Runnable() {

                                        public void run() {

                                            getDetail();

                                        }

                                    }, delay);

                                    rv_album_details.disableItemDrag();
                                    rv_album_details.setItemClickListener(mItemClickListener);
                                    rv_album_details.setItemLongPressListener(mItemLongPressListener);
                                    Toast.makeText(getActivity(), "Playlist edited successfully", Toast.LENGTH_SHORT).show();


                                } else {
                                    try {

                                        Gson gson = new Gson();
                                        ErrorResponse error;
                                        error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                        progressBar.getDialog().dismiss();
                                        GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());

                                    } catch (IOException e) {
                                        // handle failure at error parse
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                try {

                                    Gson gson = new Gson();
                                    ErrorResponse error;
                                    error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                    progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());

                                } catch (IOException e) {
                                    // handle failure at error parse
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PlaylistEditResponse> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }

    /**
     * Rows of the add-to-playlist sheet; tapping an owned playlist adds mMediaId to it through
     * addSongList.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
        List<Payload> arraylist = new ArrayList<>();

        public PlaylistAdapter(List<Payload> arraylist) {
            this.arraylist = arraylist;
        }

        @NonNull
        @Override
        public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row uses the dialoge_row_all_playlist layout.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialoge_row_all_playlist, parent, false);
            return new PlaylistViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull PlaylistViewHolder holder, final int position) {
            if (arraylist != null && arraylist.size() > 0) {
                // Every row shows its cover, whoever owns the playlist.
                GlobalMethods.loadImage(getActivity(), arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);
                // Only playlists the member owns get a name, a count such as "8 Songs", and a
                // click handler.
                if (arraylist.get(position).getIsMine()) {
                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");
                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // isrename is cleared and the target id is stored in the static
                            // mPlaylistId before addSongList reads it.
                            isrename = false;

                            mPlaylistId = arraylist.get(position).getPlaylistId();

                            addSongList();

                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return arraylist.size();
        }


        public class PlaylistViewHolder extends RecyclerView.ViewHolder {
            ImageView img_playlist_profile;
            TextView tvPlaylistName;
            TextView tvPlaylistSongs;
            LinearLayout llPlaylistItem;

            public PlaylistViewHolder(@NonNull View itemView) {
                super(itemView);

                img_playlist_profile = itemView.findViewById(R.id.img_playlist_profile);
                tvPlaylistName = itemView.findViewById(R.id.tv_playlist_name);
                tvPlaylistSongs = itemView.findViewById(R.id.tv_playlist_songs);
                llPlaylistItem = itemView.findViewById(R.id.ll_playlist_item);
            }
        }
    }

    /**
     * Shows the name dialog for either renaming or creating, as isrename says at the time of the
     * call; the dialog field is replaced on every call.
     */
    public void Showdialog() {

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_new_playlist);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so Back and taps outside don't close it; only cancel or a valid name
        // does.
        dialog.setCancelable(false);

        TextView txt_play_list_lable = dialog.findViewById(R.id.txt_play_list_lable);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        TextView txt_create = dialog.findViewById(R.id.txt_create);
        EditText edt_play_list_name = dialog.findViewById(R.id.edt_play_list_name);

        // Only renaming changes the labels; creating keeps the layout's own text.
        if (isrename) {
            txt_play_list_lable.setText("Rename Playlist");
            txt_create.setText("Rename");
        }

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayListName = edt_play_list_name.getText().toString();
                // A name that fails Validate.isNotNull keeps the dialog open, shows a prompt and
                // puts focus back on the field.
                if (Validate.isNotNull(mPlayListName)) {

                    // The dialog closes before the request is sent.
                    dialog.dismiss();
                    if (isrename) {
                        renameplaylistApi(mPlayListName);
                    } else {
                        createplaylistApi(mPlayListName);
                    }
                } else {
                    GlobalMethods.Dialog(getActivity(), "Please enter title for playlist");
                    edt_play_list_name.requestFocus();
                }
            }
        });
        // Full width, wrapped height, centered on screen, with the DialogAnimation style.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        lp.windowAnimations = R.style.DialogAnimation;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }


    /**
     * Asks where the new cover comes from, camera or gallery; both paths end in onActivityResult.
     * The local dialog hides the field of the same name, so closing it leaves the name dialog
     * alone.
     */
    public void ChooseSource() {

        final Dialog dialog;
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottomdialogopen);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final TextView txt_camera = dialog.findViewById(R.id.txt_camera);
        final TextView txt_storage = dialog.findViewById(R.id.txt_storage);
        final LinearLayout ll_camera = dialog.findViewById(R.id.ll_camera);
        final LinearLayout ll_storage = dialog.findViewById(R.id.ll_storage);

        // Both option labels get the ClanPro News typeface from SetFontTypeFace.
        txt_camera.setTypeface(SetFontTypeFace.setClanPro_News(getActivity()));
        txt_storage.setTypeface(SetFontTypeFace.setClanPro_News(getActivity()));

        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The capture intent writes its shot to the URI given as EXTRA_OUTPUT.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    // The shot goes into a new file in the app's external pictures folder, shared
                    // with the camera app through the FileProvider authority packageName +
                    // ".utils.Provide". That authority has to match a provider declared in the
                    // manifest.
                    imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".utils.Provide", createTemporaryFile("picture", ".jpg"));

                } catch (Exception e) {
                    Log.v("TAG", "Can't create file to take picture!");
                    // Duration 0 is the value of Toast.LENGTH_SHORT.
                    Toast.makeText(getActivity(), "Please check storage! Image shot is impossible!", 0).show();
                }
                // The URI travels as EXTRA_OUTPUT, and the result comes back under CAMERA_REQUEST.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        });
        ll_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // An ACTION_PICK limited to images, wrapped in a chooser; the result comes back
                // under RESULT_LOAD_IMAGE.
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                photoPickerIntent.setAction(Intent.ACTION_PICK);
                startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Source"), RESULT_LOAD_IMAGE);
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        lp.windowAnimations = R.style.DialogAnimation;
        // The chooser slides up from the bottom at full width.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * Builds the add-to-playlist sheet, binds rvPlaylist and then loads the playlists. The sheet
     * appears at once and fills in when getPlayList answers.
     */
    public void ChoosePlaylistSource() {

        dialogplaylistsource = new BottomSheetDialog(getActivity());
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_choose_playlist);
        dialogplaylistsource.getWindow().setBackgroundDrawableResource(R.color.transparent);

        tvLblChoosePlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_lbl_choose_playlist);
        llAddNewPlaylist = (LinearLayout) dialogplaylistsource.findViewById(R.id.ll_add_new_playlist);
        ivAddNewPlaylist = (ImageView) dialogplaylistsource.findViewById(R.id.iv_add_new_playlist);
        tvAddNewPlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_add_new_playlist);

        // rvPlaylist is assigned only here, and getPlayList sets its adapter.
        rvPlaylist = (RecyclerView) dialogplaylistsource.findViewById(R.id.rv_playlist);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(layoutManager);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());


        // New playlist: isrename is set false, so Showdialog creates a playlist that holds
        // mMediaId.
        llAddNewPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isrename = false;

                Showdialog();
            }
        });
        // The load is asynchronous, so the sheet is shown before its rows exist.
        getPlayList();

        dialogplaylistsource.show();

    }

    /**
     * Builds the three text/plain parts the cover upload needs, then starts it; with a null image
     * part nothing is sent.
     */
    private void updateCoverphotoPlaylistApi(MultipartBody.Part profile_pic_body) {
        if (profile_pic_body != null) {
            // this.mMemberId names the field, because the local RequestBody has the same name.
            RequestBody mMemberId = RequestBody.create(MediaType.parse("text/plain"), this.mMemberId);
            RequestBody mApiType = RequestBody.create(MediaType.parse("text/plain"), "edit_playlist_cover_photo");
            RequestBody mPlayListId = RequestBody.create(MediaType.parse("text/plain"), PlayListId);
            updatePicApi(mMemberId, mApiType, mPlayListId);
        }
    }

    /**
     * Rotates a bitmap by angle degrees. createBitmap applies the matrix and sizes the result to
     * fit, so 90 or 270 degrees swap width and height.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The true argument filters the pixels for a smoother result while rotating.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Adds mMediaId to the playlist picked in PlaylistAdapter (mPlaylistId), not to the one shown
     * here. Success closes the add-to-playlist sheet; when offline, nothing happens.
     */
    private void addSongList() {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("PlayListDetail", "mMemberId==>" + mMemberId + "  // PlayListId==>" + mPlaylistId + "  MediaId" + "// ==>" + mMediaId);
            progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi()
                    .mAddSongToPlayList(mMemberId, "add_to_playlist", mPlaylistId, mMediaId)
                    .enqueue(new Callback<PlaylistCreateResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.body() != null) {

                                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {

                                    Toast.makeText(getActivity(), "Songs added successfully", Toast.LENGTH_SHORT).show();
                                    // The sheet closes only on success; after an error it stays
                                    // open for another pick.
                                    dialogplaylistsource.dismiss();
                                    progressBar.getDialog().dismiss();

                                } else {
                                    try {
                                        Gson gson = new Gson();
                                        ErrorResponse error;
                                        error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                        progressBar.getDialog().dismiss();
                                        Toast.makeText(getActivity(), "" + error.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        // handle failure at error parse
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                try {
                                    Gson gson = new Gson();
                                    ErrorResponse error;
                                    error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                    progressBar.getDialog().dismiss();
                                    Toast.makeText(getActivity(), "" + error.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    // handle failure at error parse
                                    e.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }

    }

    /**
     * The read, camera and write checks return true only for PERMISSION_GRANTED; together they
     * drive the cover-photo permission chain.
     */
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    //Requesting permission
    private void requestStoragePermission() {

        shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
        //And finally ask for the permission
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);


    }


    /**
     * Write storage is the last link of the chain; its result handler rechecks all three
     * permissions.
     */
    private boolean isWriteStorageAllowed() {

        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        return false;
    }

    /**
     * Requests write storage under WRITE_STORAGE_PERMISSION_CODE, which onRequestPermissionsResult
     * matches.
     */
    private void requestWriteStoragePermission() {

        shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_PERMISSION_CODE);
    }


    /**
     * Camera is the middle link of the chain, checked after read storage.
     */
    private boolean isCameraAllowed() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        return false;
    }

    /**
     * Requests the camera under CAMERA_PERMISSION_CODE, which onRequestPermissionsResult matches.
     */
    private void requestCameraPermission() {

        shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
        requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
    }


    /**
     * Moves the cover-photo permission chain on by one step. A grant goes to the next missing
     * permission or opens ChooseSource. A denial still asks for the next missing one and shows a
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Read granted: camera comes next, then write; when both are already held, the
                // chooser opens at once.
                if (!isCameraAllowed()) {
                    requestCameraPermission();
                }else if (!isWriteStorageAllowed()){
                    requestWriteStoragePermission();
                }else {
                    ChooseSource();
                }
            } else {
                // Read denied: the chain still moves on to camera if it is missing.
                if (!isCameraAllowed()){
                    requestCameraPermission();
                }

                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == CAMERA_PERMISSION_CODE) {

            // Camera granted: write is requested if missing; otherwise the chooser opens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (!isWriteStorageAllowed()){
                    requestWriteStoragePermission();
                }else {
                    ChooseSource();
                }
            } else {
                // Camera denied: write is still requested if missing, then the toast shows.
                if (!isWriteStorageAllowed()){
                    requestWriteStoragePermission();
                }

                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }

        }else if (requestCode == WRITE_STORAGE_PERMISSION_CODE){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // The write step rechecks all three permissions and opens the chooser only when
                // all of them are held.
                if (isReadStorageAllowed() && isCameraAllowed() && isWriteStorageAllowed()){
                    ChooseSource();
                }
            } else {
                // Write denied: the chain stops here with a toast.
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }



    }


    /**
     * Makes an empty, uniquely named JPEG file for the camera to fill.
     */
    private File createTemporaryFile(String part, String ext) throws Exception {
        // getExternalFilesDir returns null when shared storage isn't available; createTempFile
        // then falls back to the default temporary directory.
        File tempDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        SimpleDateFormat timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The prefix looks like JPEG_<yyyyMMdd_HHmmss>_. createTempFile adds a unique part before
        // ".jpg", so two shots in the same second still get different files.
        String imageFileName = "JPEG_" + timeStamp.format(new Date()) + "_";
        return File.createTempFile(imageFileName, ".jpg", tempDir);
    }

    /**
     * Saves the bitmap into the shared MediaStore image collection under the title "Title" and
     * returns the new entry's content URI, which getRealPathFromUri can then resolve.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Turns a MediaStore content URI into a file path by reading the DATA column of the first row.
     * The cursor is closed in finally, even when the lookup throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            // Only the DATA column is requested, since the path is all that is needed.
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Turns a picked or shot image into the "cover_photo" multipart part and uploads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        Activity mAct = getActivity();
        // Only RESULT_OK is handled; cancelled or failed picks do nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_LOAD_IMAGE) {

                if (imageReturnedIntent != null) {


                    // This local imageUri hides the field; the gallery returns its URI inside the
                    // result intent.
                    Uri imageUri = imageReturnedIntent.getData();
                    new File(imageUri.getPath());

                    // The path is looked up through MediaStore's DATA column before a File is made
                    // from it.
                    filePath_profile_pic = getRealPathFromUri(getActivity(), imageUri);

                    File file = new File(filePath_profile_pic);
                    Log.e("file", "" + file);

                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The part's file name is the absolute path, and the file is sent as
                    // multipart/form-data.
                    profile_pic_body = MultipartBody.Part.createFormData("cover_photo", file.getAbsolutePath(), requestFile);
                    updateCoverphotoPlaylistApi(profile_pic_body);
                }

            } else if (requestCode == CAMERA_REQUEST) {
                // The camera branch reads the shot from the imageUri field, because with
                // EXTRA_OUTPUT the picture sits in that file rather than in the result intent.
                mAct.getContentResolver().notifyChange(imageUri, null);
                ContentResolver cr = mAct.getContentResolver();
                try {
                    // The shot is decoded and saved again into MediaStore, so that
                    // getRealPathFromUri, which reads a MediaStore row, can return a file path.
                    // Any failure in these steps shows "Failed to load".
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(cr, imageUri);
                    Uri tempUri = getImageUri(getActivity(), bitmap);
                    filePath_profile_pic = getRealPathFromUri(getActivity(), tempUri);

                    File file = new File(filePath_profile_pic);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    profile_pic_body = MultipartBody.Part.createFormData("cover_photo", file.getAbsolutePath(), requestFile);
                    updateCoverphotoPlaylistApi(profile_pic_body);


                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Failed to load", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Failed to load", e);
                }
            }
        }
    }

    /**
     * Applies the EXIF orientation of the file at path to bitmap: 90, 180 or 270 degrees rotate
     * it, and any other value returns it unchanged.
     */
    private Bitmap getRealImageBitmap(String path, Bitmap bitmap) {
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing orientation tag reads as ORIENTATION_UNDEFINED, which falls through the switch
        // untouched.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateImage(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateImage(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateImage(bitmap, 270);
                break;
        }
        return bitmap;
    }

    /**
     * Adds the fragment on top of main_frame with an unnamed back-stack entry. Back removes it and
     * shows this fragment again, since it was never removed. A null fragment is ignored.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // add, not replace, so this fragment and its state stay underneath.
            fragmentTransaction.add(R.id.main_frame, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Creates the CdsRecyclerView callbacks: item click and long press do nothing, while drag and
     * swipe completion only show a toast with the positions or the direction.
     */
    private void initListeners() {

        mItemClickListener = new CdsRecyclerView.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        };

        mItemLongPressListener = new CdsRecyclerView.ItemLongPressListener() {
            @Override
            public void onItemLongClick(int position) {
            }
        };

        // The toast shows the start and end positions of the drag.
        mItemDragCompleteListener = new CdsItemTouchCallback.ItemDragCompleteListener() {
            @Override
            public void onItemDragComplete(int from, int to) {
                Toast.makeText(getActivity(), "Item dragged from " + from + " to " + to, Toast.LENGTH_SHORT).show();
            }
        };

        mItemSwipeCompleteListener = new CdsItemTouchCallback.ItemSwipeCompleteListener() {
            @Override
            public void onItemSwipeComplete(int direction) {
                Toast.makeText(getActivity(), "Item was swiped:" + direction, Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Returns the index in listOfSongs of the entry queued from the given playlist row.
     */
    private int queueIndexOf(int position) {
        // Queue ids are the row position plus one, as text, so row 2 looks for "3".
        String mediaId = "" + (position + 1);
        for (int q = 0; q < MainActivity.listOfSongs.size(); q++) {
            if (mediaId.equals(MainActivity.listOfSongs.get(q).getMediaId())) {
                return q;
            }
        }
        // When no queued entry matches, the row position itself is used as the index.
        return position;
    }

    /**
     * Hides the keyboard
     *
     * @param activity instance of context
     */
    public static void hideKeyboard(final Activity activity) {
        // The keyboard is hidden for the focused view's window.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // When nothing has focus, a new View stands in so there is an object to ask for a window
        // token.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



    /**
     * Song rows for view mode, edit mode and the search list. The caller's list is shown and
     * changed in place, while a snapshot taken in the constructor is the source for filter. In
     * view mode a tap builds the player queue and the more icon opens the song popup; in edit mode
     * the icon removes the row locally.
     */
    public class PlayListSongsAdapter extends CdsRecyclerViewAdapter<PlayListDetailResponse_Datum, PlayListSongsAdapter.ViewHolder> {


        /**
         * Snapshot of the rows at construction. filter searches it, and removals don't change it.
         */
        public List<PlayListDetailResponse_Datum> list = new ArrayList<>();
        Context context;
        /**
         * Both fields point to the caller's list, so showing, removing and filtering all act on
         * that list.
         */
        List<PlayListDetailResponse_Datum> alPlayListDatum = new ArrayList<>();
        List<PlayListDetailResponse_Datum> alPlayListSongList = new ArrayList<>();
        View more_option_row;
        BottomSheetDialog more_playlist_row_dialoge;
        private LinearLayout ll, llSongDetails, llPlaylist;
        private CircularImageView imgProfile;
        private TextView txtAlbum, txtArtistName, txtAddToPlaylist,
                txtRemoveFromPlaylist, txtCloudDownload, txtDownlaod, txtLikeCount, txtPlays, txtLikes, txtSetAlarm, txtLike, txtMike, txtPlayNext;

        private ImageView imgAddToPlaylist, imgRemoveFromPlaylist,
                imgCloudDownload, imgAlbum,
                imgSetAlarm, imgLike, imgShare,
                imgMike, imgPlayNext;

        private LinearLayout llRemoveFromPlaylist, llShare,
                llDownloads, llAlarms, llAlbum, llPlayMoreLikethis, llSongItems, llAlbuma;


        /**
         * true is view mode (more icon, song popup, play on tap); false is edit mode (delete icon,
         * local removal).
         */
        boolean imgmorevisibles;


        /**
         * The base adapter gets the same list the fields point to.
         */
        public PlayListSongsAdapter(Context context, List<PlayListDetailResponse_Datum> alPlayListDatum, boolean imgmorevisibles) {
            super(context, alPlayListDatum);
            this.context = context;
            this.alPlayListDatum = alPlayListDatum;
            this.alPlayListSongList = alPlayListDatum;
            this.list = new ArrayList<>();
            // Copying here keeps filter's source whole when filter later clears alPlayListDatum.
            this.list.addAll(alPlayListDatum);
            this.imgmorevisibles = imgmorevisibles;
        }

        @NonNull
        @Override
        public PlayListSongsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int virwType) {
            // Rows use the search-result layout, whichever mode is active.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_search_result_item, parent, false);
            return new PlayListSongsAdapter.ViewHolder(v);

        }


        /**
         * Defers to the base adapter's view types.
         */
        @Override
        public int getItemViewType(final int position) {
            return super.getItemViewType(position);


        }


        /**
         * Binds the row at position: title, artist, cover through Glide, mode icons and the two
         * click handlers. The handlers capture position as it was at bind time.
         */
        @Override
        public void bindHolder(final PlayListSongsAdapter.ViewHolder holder, final int position) {


            // Rows are filled from the caller's list.
            if (alPlayListDatum != null) {
                final PlayListDetailResponse_Datum mData = alPlayListDatum.get(position);
                holder.txt_title1.setText(mData.getMediaName());
                holder.txt_title2.setText(mData.getArtistName());
                Log.wtf("datalist", alPlayListSongList.get(position).getMediaName());
                String path = mData.getCoverPhoto();
                // Glide is tied to the fragment's activity, and the placeholder shows while the
                // cover loads.
                Glide.with(getActivity()).load(path).apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_item_image);

                // View mode: the video icon is hidden and the more icon is tinted white. Edit
                // mode: img_video shows ic_menu_full, and img_more shows ic_delete_fill with a
                // transparent-color filter.
                if (imgmorevisibles) {
                    holder.img_video.setVisibility(View.GONE);
                    holder.img_more.setImageResource(R.drawable.ic_more);
                    holder.img_more.setColorFilter(Color.argb(255, 255, 255, 255)); // White Tint



                } else {


                    holder.img_video.setVisibility(View.VISIBLE);
                    holder.img_more.setColorFilter(getResources().getColor(R.color.transparent));
                    holder.img_video.setImageResource(R.drawable.ic_menu_full);
                    holder.img_more.setImageResource(R.drawable.ic_delete_fill);

                }

                // A tap acts on the row's block type: audio rebuilds the player queue and plays
                // this song, video plays in the top player, and album opens its detail screen.
                // Rows without a block type are ignored.
                holder.card_artist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty block type returns before anything changes.
                        if (alPlayListSongList.get(position).getBlockType() == null || alPlayListSongList.get(position).getBlockType().isEmpty()
                                || alPlayListSongList.get(position).getBlockType() == null) {
                            return;
                        } else {
                            // The queue is rebuilt from the whole adapter list with the same rules
                            // as the play button.
                            if (alPlayListSongList.get(position).getBlockType().equalsIgnoreCase("audio")) {
                                MainActivity.listOfSongs.clear();
                                for (int i = 0; i < alPlayListSongList.size(); i++) {
                                    MediaMetaData mediaItem = new MediaMetaData();

                                    Log.wtf("datalist", alPlayListSongList.get(i).getMediaName());
                                    if (alPlayListSongList.get(i).getBlockType().equalsIgnoreCase("audio")) {

                                        if (alPlayListSongList.get(i).getCoverPhoto() != null && !alPlayListSongList.get(i).getCoverPhoto().isEmpty()) {
                                            mediaItem.setMediaArt(alPlayListSongList.get(i).getCoverPhoto());
                                        }


                                        // Ids again follow the row position plus one; queueIndexOf
                                        // maps the tapped row back through them.
                                        mediaItem.setMediaId("" + (i + 1));
                                        mediaItem.setMediaUrl(alPlayListSongList.get(i).getStorageLink());
                                        mediaItem.setMediaTitle(alPlayListSongList.get(i).getMediaName());
                                        mediaItem.setMediaArtist(alPlayListSongList.get(i).getArtistName());
                                        mediaItem.setMediaAlbum("");
                                        mediaItem.setAudioId(alPlayListSongList.get(i).getMediaId());
                                        mediaItem.setMediaComposer("");
                                        mediaItem.setLikeCount(alPlayListSongList.get(i).getLikeCount());
                                        mediaItem.setPlayCount(alPlayListSongList.get(i).getPlayCount());
                                        mediaItem.setMediaDuration(alPlayListSongList.get(i).getMediaDuration() + "");
                                        mediaItem.setBlockType(alPlayListSongList.get(i).getBlockType());
                                        List<LocalSongTable> songsList = new ArrayList<>();
                                        songsList = LocalSongTable.getSongList();
                                        if (songsList != null && songsList.size() > 0) {
                                            for (int z = 0; z < songsList.size(); z++) {
                                                if (mediaItem.getAudioId().equals(songsList.get(z).getMedia_id())) {
                                                    mediaItem.setMediaUrl(songsList.get(z).getStorage_link());
                                                    Log.e("Matcheddddddd", "localLink" + songsList.get(z).getStorage_link());
                                                    break;
                                                }
                                            }
                                        }

                                        MainActivity.listOfSongs.add(mediaItem);
                                    } else if (alPlayListSongList.get(i).getBlockType().equalsIgnoreCase("video")) {


                                        if (alPlayListSongList.get(i).getCoverPhoto() != null && !alPlayListSongList.get(i).getCoverPhoto().isEmpty())
                                            mediaItem.setMediaArt(alPlayListSongList.get(i).getCoverPhoto());

                                        mediaItem.setMediaId("" + (i + 1));
                                        mediaItem.setMediaUrl(alPlayListSongList.get(i).getStorageLink());
                                        mediaItem.setMediaTitle(alPlayListSongList.get(i).getMediaName());
                                        mediaItem.setMediaArtist(alPlayListSongList.get(i).getArtistName());
                                        mediaItem.setMediaAlbum("");
                                        mediaItem.setAudioId(alPlayListSongList.get(i).getMediaId());
                                        mediaItem.setMediaComposer("");
                                        mediaItem.setLikeCount(alPlayListSongList.get(i).getLikeCount());
                                        mediaItem.setPlayCount(alPlayListSongList.get(i).getPlayCount());
                                        mediaItem.setMediaDuration(alPlayListSongList.get(i).getMediaDuration() + "");
                                        mediaItem.setBlockType(alPlayListSongList.get(i).getBlockType());
                                        List<LocalSongTable> songsList = new ArrayList<>();
                                        songsList = LocalSongTable.getSongList();
                                        if (songsList != null && songsList.size() > 0) {
                                            for (int z = 0; z < songsList.size(); z++) {
                                                if (mediaItem.getAudioId().equals(songsList.get(z).getMedia_id())) {
                                                    mediaItem.setMediaUrl(songsList.get(z).getStorage_link());
                                                    Log.e("Matcheddddddd", "localLink" + songsList.get(z).getStorage_link());
                                                    break;
                                                }
                                            }
                                        }
                                        MainActivity.listOfSongs.add(mediaItem);
                                    }

                                    // The music list adapter is refreshed after each row, as in
                                    // the play handler.
                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                }

                                // As with play, the queue is handed to the player and saved under
                                // "songlist".
                                MainActivity.streamingManager.setPlayMultiple(true);
                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                                for (int i = 0; i < MainActivity.listOfSongs.size(); i++) {
                                    Log.e("DFgjkgdfhkjgfdgfdg", "listOfSongsSize" + MainActivity.listOfSongs.get(i).getMediaTitle());
                                }

                                // Playback here depends on the row's media type being audio,
                                // although the branch was chosen by block type.
                                if (alPlayListDatum.get(position).getMediaType().equalsIgnoreCase("audio")) {
                                    if (MainActivity.streamingManager.isPlaying()) {
                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                        // The running stream counts as this song when its URL
                                        // equals the row's storage link; then the panel is only
                                        // shown and maximized.
                                        if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(alPlayListDatum.get(position).getStorageLink())) {
                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                            MainActivity.draggablePanel.maximize();
                                        } else {

                                            // A different song replaces the running stream, using
                                            // the same reset steps as the play button.
                                            MainActivity.streamingManager.onStop();
                                            ConstantStore.flag = 0;
                                            DraggableTopFragment.video_view.stopPlayback();
                                            DraggableTopFragment.video_view.setVideoURI(null);
                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                            // listOfSongs is indexed by the queued entry whose
                                            // media id holds this row's position, since other
                                            // block types are not queued.
                                            DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(queueIndexOf(position)));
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
                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(queueIndexOf(position)));
                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                        MainActivity.draggablePanel.maximize();
                                    }
                                }
                            } else if (alPlayListDatum.get(position).getBlockType().equalsIgnoreCase("video")) {
                                // Video rows skip the queue: flag becomes 1, and the top player's
                                // video view takes the row's storage link.
                                ConstantStore.flag = 1;

                                DraggableButtomFragment audio = new DraggableButtomFragment();
                                audio.playMusic("", "", "", "");
                                DraggableTopFragment video = new DraggableTopFragment();
                                video.initializeVideoView(alPlayListDatum.get(position).getStorageLink());
                                MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                MainActivity.draggablePanel.maximize();
                            } else if (alPlayListDatum.get(position).getBlockType().equalsIgnoreCase("album")) {

                                // Albums open by replacing main_frame, unlike the add used
                                // elsewhere here, with TAG as the back-stack name. The row's cover
                                // and media id are passed to newInstance.
                                ArtistAlbumDetailFragment fragment = ArtistAlbumDetailFragment.newInstance(alPlayListDatum.get(position).getCoverPhoto(), "", alPlayListDatum.get(position).getMediaId());
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.main_frame, fragment);
                                ft.addToBackStack(PlaylistSongDetailFragment.TAG);
                                ft.commit();
                            } else if (alPlayListDatum.get(position).getBlockType().equalsIgnoreCase("video")) {


                                ConstantStore.flag = 1;

                                DraggableButtomFragment audio = new DraggableButtomFragment();
                                audio.playMusic("", "", "", "");
                                DraggableTopFragment video = new DraggableTopFragment();
                                video.initializeVideoView(alPlayListDatum.get(position).getStorageLink());
                                MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                MainActivity.draggablePanel.maximize();
                            }


                        }

                    }
                });


                // The more icon depends on the mode: view mode opens the song popup, edit mode
                // removes the row.
                holder.img_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (alPlayListDetailDatum != null || alPlayListDetailDatum.size() > 0) {
                            if (imgmorevisibles) {


                                // The shared list is cleared so that this row's data sits at index
                                // 0, the index given to audiopopUp.
                                if (MainActivity.commonDataArrayList != null) {
                                    MainActivity.commonDataArrayList.clear();
                                }
                                CommonData commonData = new CommonData();
                                commonData.setMedia_id(alPlayListDatum.get(position).getMediaId());
                                commonData.setMedia_type(alPlayListDatum.get(position).getMediaType());
                                commonData.setBlock_type(alPlayListDatum.get(position).getBlockType());
                                commonData.setProfile_photo(alPlayListDatum.get(position).getCoverPhoto());
                                commonData.setArtist_id(alPlayListDatum.get(position).getArtistId());
                                commonData.setThumbnail_url(alPlayListDatum.get(position).getThumbnailUrl());
                                commonData.setMedia_name(alPlayListDatum.get(position).getMediaName());
                                commonData.setCover_photo(alPlayListDatum.get(position).getCoverPhoto());
                                commonData.setArtist_name(alPlayListDatum.get(position).getArtistName());
                                commonData.setArtist_profile_photo(alPlayListDatum.get(position).getArtistProfilePhoto());
                                commonData.setStorage_link(alPlayListDatum.get(position).getStorageLink());

                                // Playlist id and title are sent blank, since the popup is about
                                // one song.
                                commonData.setPlaylist_id("");
                                commonData.setTitle("");
                                commonData.setDescription(alPlayListDatum.get(position).getDescription());
                                commonData.setMultiple_artist_name(alPlayListDatum.get(position).getDescription());
                                commonData.setLike_count(alPlayListDatum.get(position).getLikeCount());
                                commonData.setPlay_count(alPlayListDatum.get(position).getPlayCount());
                                commonData.setMedia_duration(alPlayListDatum.get(position).getMediaDuration());
                                MainActivity.commonDataArrayList.add(commonData);
                                // Index 0 picks the single entry just added.
                                CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);


                            } else {
                                // In edit mode the button removes the song locally until "done" is pressed
                                final int shown = holder.getAdapterPosition();
                                // A row whose media id fails Validate.isNotNull is left in place.
                                if (Validate.isNotNull(alPlayListDatum.get(shown).getMediaId())) {
                                    // The song the row shows now (after any drag) leaves the adapter
                                    // list (alPlayListDetailCopy in edit mode, whose ids done sends)
                                    // and alPlayListDetailDatum.
                                    PlayListDetailResponse_Datum removed = alPlayListDatum.remove(shown);
                                    // In edit mode, adp is the adapter built by the edit action,
                                    // the one holding this row, so both notices reach the list on
                                    // screen. notifyDataSetChanged also rebinds the rows, so their
                                    // captured positions match the list again.
                                    adp.notifyItemRemoved(shown);
                                    adp.notifyDataSetChanged();
                                    // Removes the same object from the view-mode list;
                                    // List.remove(Object) takes the first element equal to it.
                                    alPlayListDetailDatum.remove(removed);

                                    Log.e("sizeofalbefore", "alPlayListDetail" + alPlayListDetail.size());
                                    Log.e("sizeofalbefore", "alPlayListDetailCopy" + alPlayListDetailCopy.size());
                                    Log.e("sizeofalbefore", "alPlayListDetailDatum" + alPlayListDetailDatum.size());

                                }



                            }
                        }
                    }
                });

            }
        }

        /**
         * Counts the caller's list, so filtering and removals change the row count directly.
         */
        @Override
        public int getItemCount() {
            Log.e("Size", String.valueOf(alPlayListDatum.size()));
            return alPlayListDatum.size();
        }

        /**
         * Keeps rows whose name contains the text, ignoring case. With rows "Blue Sky", "Skyline"
         * and "Rain", the text "SKY" keeps the first two.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase();
            // The caller's list is cleared and refilled from the snapshot, so the list passed to
            // the constructor is rewritten on every call.
            alPlayListDatum.clear();
            if (charText.length() == 0) {
                // Empty text restores every row of the snapshot.
                alPlayListDatum.addAll(list);

            } else {
                for (PlayListDetailResponse_Datum item : list) {
                    if (item.getMediaName().toLowerCase().contains(charText)) {

                        alPlayListDatum.add(item);
                    }
                }

            }
            Log.e("Searchview", "" + alPlayListDatum.size());

            // A full refresh, since any number of rows may have changed.
            notifyDataSetChanged();
        }

        /**
         * Holds the row views. Its own click handler is empty; a row's actions sit on card_artist
         * and img_more.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView txt_title1, txt_title2, txt_desc, txt_follow;
            CardView card_artist;
            ImageView img_item_image, img_more, img_video;
            View view_choose_time;
            BottomSheetDialog sheetDialog;


            public ViewHolder(final View itemView) {
                super(itemView);
                // Taps on the row outside card_artist land in the empty onClick below.
                itemView.setOnClickListener(this);
                img_video = (ImageView) itemView.findViewById(R.id.img_video);
                img_item_image = (ImageView) itemView.findViewById(R.id.img_item_image);
                img_more = (ImageView) itemView.findViewById(R.id.img_more);
                txt_title1 = (TextView) itemView.findViewById(R.id.txt_title1);
                txt_title2 = (TextView) itemView.findViewById(R.id.txt_title2);
                txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                txt_follow = (TextView) itemView.findViewById(R.id.txt_follow);
                card_artist = (CardView) itemView.findViewById(R.id.card_artist);


            }

            @Override
            public void onClick(View v) {
            }
        }


        /**
         * Removes one song on the server, then drops index position from the adapter list and from
         * alPlayListDetailCopy, installs a new view-mode adapter and shows the new count.
         */
        private void deleteSongFromPlaylistApi(String mediaId, int position, BottomSheetDialog sheetDialog) {
            if (ConnectionUtil.isInternetAvailable(getActivity())) {
                progressBar.show(getActivity());
                WebApiClient.getInstance(getActivity()).getWebApi().
                        mRemoveSongFromPlaylist(mMemberId, "remove_from_playlist", PlayListId, mediaId).
                        enqueue(new Callback<PlaylistCreateResponse>() {
                            @Override
                            public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                                progressBar.getDialog().dismiss();
                                if (response.body() != null) {
                                    if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                                        Toast.makeText(getActivity(), "Song removed from playlist removed successfully", Toast.LENGTH_SHORT).show();
                                        // Example: removing position 2 from five rows leaves four,
                                        // and the label reads "4 Songs".
                                        alPlayListDatum.remove(position);

                                        // alPlayListDetailCopy loses the same index, so txt_done
                                        // would send the shortened list.
                                        alPlayListDetailCopy.remove(position);
                                        // The new view-mode adapter replaces whatever is on the
                                        // list, so dragging turns off and the rows show the more
                                        // icon.
                                        adp = new PlayListSongsAdapter(getActivity(), alPlayListDatum, true);
                                        rv_album_details.setAdapter(adp);
                                        rv_album_details.disableItemDrag();
                                        rv_album_details.setItemClickListener(mItemClickListener);
                                        rv_album_details.setItemLongPressListener(mItemLongPressListener);
                                        txt_no_of_song.setText(alPlayListDatum.size() + " Songs");
                                        // The sheet is closed only when imgmorevisible is true and
                                        // the sheet is still showing.
                                        if (imgmorevisible)
                                            if (sheetDialog.isShowing()) {
                                                sheetDialog.dismiss();
                                            }

                                    } else {

                                        try {

                                            Gson gson = new Gson();
                                            ErrorResponse error;
                                            error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                            progressBar.getDialog().dismiss();
                                            GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());

                                        } catch (IOException e) {
                                            // handle failure at error parse
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                                progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                            }
                        });
            } else {
                GlobalMethods.Dialog(getActivity(), "Please check internet connection");
            }
        }

    }

    /**
     * Fetches the like and follow status of one item and fills labels by block type. Audio, video
     * and youtube get the like count and like keyword, album gets the keyword and description, and
     * playlist and artist get the follow keyword. When offline, nothing happens.
     */
    public void LikeUnLikeStatusAPI(String memberid, String blocktype, String mediaid, BottomSheetDialog bottomSheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberid);
            Log.e("memberidddddd", "blocktype " + blocktype);
            Log.e("memberidddddd", "mediaid " + mediaid);
            progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi()
                    .calllLikeUnlikeStatusApi(memberid, blocktype, mediaid)
                    .enqueue(new Callback<Common_Popup_Dialog_Response>() {
                        @Override
                        public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        progressBar.getDialog().dismiss();
                                        // The sheet appears only after a successful answer, and
                                        // its labels are set right after it shows.
                                        bottomSheetDialog.show();
                                        // The like count label reads, for example, "12 Likes".
                                        if (blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video") ||
                                                blocktype.equalsIgnoreCase("youtube")) {
                                            txt_like_count.setVisibility(View.VISIBLE);
                                            txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                            txt_like.setText(response.body().getPayload().getKeyword());
                                            response.body().getPayload().getDescription().isEmpty();
                                        }
                                        if (blocktype.equalsIgnoreCase("album")) {
                                            txt_like.setText(response.body().getPayload().getKeyword());
                                            txt_desc.setText(response.body().getPayload().getDescription());
                                        }
                                        // Playlists and artists only change the follow label.
                                        if (blocktype.equalsIgnoreCase("playlist")) {
                                            txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                        }
                                        if (blocktype.equalsIgnoreCase("artist")) {
                                            txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                        }
                                    }
                                }

                            } else {
                                try {
                                    progressBar.getDialog().dismiss();
                                    Gson gson = new Gson();
                                    ErrorResponse error;
                                    error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());
                                } catch (IOException e) {
                                    // handle failure at error parse
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Sends a like or unlike and updates labels according to clickype. "more" sets the like
     * keyword, closes the sheet and shows the count; "button" only shows the count; any other
     * value just closes the sheet. When offline, nothing happens.
     */
    public void LikeUnLikeAPI(String memberid, String type, String mediaId, String status, BottomSheetDialog sheetDialogs,String clickype) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberid);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "mediaId " + mediaId);
            Log.e("memberidddddd", "Status " + status);
            progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity()).getWebApi()
                    .callLikeUnlikeApi(memberid, type, mediaId, status)
                    .enqueue(new Callback<Like_Unlike_Response>() {
                        @Override
                        public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        progressBar.getDialog().dismiss();
                                       // The count label reads, for example, "5 Songs".
                                       if(clickype.equalsIgnoreCase("more")){
                                            txt_like.setText(response.body().getPayload().getButton_keyword());
                                            sheetDialogs.dismiss();
                                           txt_no_of_song.setText(response.body().getPayload().getCount()+" Songs");
                                        }
                                        else if(clickype.equalsIgnoreCase("button")){
                                            txt_no_of_song.setText(response.body().getPayload().getCount()+" Songs");
                                        }
                                        else{
                                            sheetDialogs.dismiss();
                                        }


                                    }
                                }

                            } else {
                                try {
                                    progressBar.getDialog().dismiss();
                                    Gson gson = new Gson();
                                    ErrorResponse error;
                                    error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());
                                } catch (IOException e) {
                                    // handle failure at error parse
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }
}
