/*
 * Shows the member's playlists fetched from the web API, lets the user search them by title, and
 * opens per-playlist actions and detail screens. onResume calls getPlayList, whose callback
 * refills alPlayList and alPlaylistCopy and attaches a fresh PlayListItemAdapter to the main list;
 * removePlaylistApi calls getPlayList again after a successful delete so the list reloads. The
 * search panel takes the place of the toolbar and scroll view and binds a second adapter over
 * alPlaylistCopy, whose filter rewrites that list in place from a snapshot taken when the adapter
 * was built. Row taps branch on getIsMine: own playlists get an action bottom sheet and a song
 * detail screen, others a shared popup and a details screen with a shared-element image
 * transition.
 */
package com.elrotix.xlmusic.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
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
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.Plalist_Album_Table;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.widgets.CustomProgressBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the views, the two playlist lists and the current adapter; the adapter and holder classes
 * are inner (non-static) so they can reach getActivity, getLayoutInflater and this fragment's
 * helper methods.
 */
public class PlaylistFragment extends Fragment {
    public static final String TAG = PlaylistFragment.class.getSimpleName();
    TextView toolbar_title, txt_create_playlist, txt_no_playlist;
    private ImageView img_filter;
    ImageView img_more_playlist, img_add_playlist, img_homeasup_playlist;
    View view_choose_time;
    BottomSheetDialog sheetDialog;
    RecyclerView rv_playlist;
    LinearLayout ll_no_playlist;
    PlayListItemAdapter playListItemAdapter;
    /**
     * alPlayList backs the main list and alPlaylistCopy backs the search list. Both are refilled
     * from the same payload on each successful fetch, and an adapter built over either one clears
     * and refills that list whenever its filter runs.
     */
    ArrayList<Payload> alPlayList = new ArrayList<>();
    ArrayList<Payload> alPlaylistCopy = new ArrayList<>();
    /**
     * Parallel lists where the title at index i pairs with the drawable at index i; they have the
     * shape the two-argument adapter constructor takes.
     */
    ArrayList<String> arrayList_playlist = new ArrayList<>();
    ArrayList<Integer> image_list = new ArrayList<>();
    private RelativeLayout rlSearch;
    private CardView cvSearchResult;
    private RelativeLayout rlSearchResult;
    private ImageView imgBackSearch;
    private CardView cvEdittext;
    private EditText edtSearch;
    private ImageView imgCancel;
    private RecyclerView rvSearch;
    private Toolbar toolbar;
    private NestedScrollView scrollview;
    /**
     * One progress indicator shared by both network calls; each response and failure path
     * dismisses it through getDialog.
     */
    CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Read from shared preferences when the view is created and sent as the member id in both the
     * list and the remove requests.
     */
    String mMemberId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        mMemberId = Utility.getStringSharedPreferences(getActivity(), "member_id");
        // Replaced by a new dialog each time the more icon is tapped.
        sheetDialog = new BottomSheetDialog(getActivity());
        txt_create_playlist = (TextView) view.findViewById(R.id.txt_create_playlist);
        toolbar_title = (TextView) view.findViewById(R.id.toolbar_title);
        txt_no_playlist = (TextView) view.findViewById(R.id.txt_no_playlist);
        ll_no_playlist = (LinearLayout) view.findViewById(R.id.ll_no_playlist);
        img_filter = (ImageView) view.findViewById(R.id.img_filter);
        rv_playlist = (RecyclerView) view.findViewById(R.id.rv_playlist);
        img_more_playlist = (ImageView) view.findViewById(R.id.img_more_playlist);
        img_add_playlist = (ImageView) view.findViewById(R.id.img_add_playlist);
        img_homeasup_playlist = (ImageView) view.findViewById(R.id.img_homeasup_playlist);

        rlSearch = (RelativeLayout) view.findViewById(R.id.rl_search);
        cvSearchResult = (CardView) view.findViewById(R.id.cv_search_result);
        rlSearchResult = (RelativeLayout) view.findViewById(R.id.rl_search_result);
        imgBackSearch = (ImageView) view.findViewById(R.id.img_back_search);
        cvEdittext = (CardView) view.findViewById(R.id.cv_edittext);
        edtSearch = (EditText) view.findViewById(R.id.edt_search);
        imgCancel = (ImageView) view.findViewById(R.id.img_cancel);
        rvSearch = (RecyclerView) view.findViewById(R.id.rv_search);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        scrollview = (NestedScrollView) view.findViewById(R.id.scrollview);

        // The search list gets a fixed-size layout and the default item animator, while the main
        // list below only gets a layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvSearch.setLayoutManager(layoutManager);
        rvSearch.setHasFixedSize(true);
        rvSearch.setItemAnimator(new DefaultItemAnimator());

        rv_playlist.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The add icon and the create text both open the same add screen. commit only schedules
        // the transaction, so the ADDPLAYLIST preference written right after it is already set
        // when the new fragment builds its view.
        img_add_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddSongstoPlaylistFragment addSongstoPlaylistFragment = new AddSongstoPlaylistFragment();
                commanFragmentCallWithBackStack(addSongstoPlaylistFragment);
                Utility.setStringSharedPreference(getActivity(), "ADDPLAYLIST", "ADD");
            }
        });
        txt_create_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddSongstoPlaylistFragment addSongstoPlaylistFragment = new AddSongstoPlaylistFragment();
                commanFragmentCallWithBackStack(addSongstoPlaylistFragment);
                Utility.setStringSharedPreference(getActivity(), "ADDPLAYLIST", "ADD");
            }
        });
        // Each tap inflates a fresh option layout into a fresh bottom sheet, so nothing carries
        // over between openings; only the like-count text gets the custom typeface before the
        // sheet shows.
        img_more_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                sheetDialog = new BottomSheetDialog(getActivity());
                sheetDialog.setContentView(view_choose_time);
                TextView txt_like_count = (TextView) sheetDialog.findViewById(R.id.txt_like_count);
                Typeface clanProNews = SetFontTypeFace.setClanPro_News(getActivity());
                txt_like_count.setTypeface(clanProNews);
                sheetDialog.show();
            }
        });
        // Four titles and four drawables are added in matching order so that index i of each list
        // describes the same entry.
        arrayList_playlist.add("Morning");
        arrayList_playlist.add("New R&B");
        arrayList_playlist.add("Saba 7 Al Kheir");
        arrayList_playlist.add("Kol Ma Aghani");
        image_list.add(R.drawable.artist12);
        image_list.add(R.drawable.artist13);
        image_list.add(R.drawable.artist1);
        image_list.add(R.drawable.artist5);

        // Hands the back action to the main activity's own back handling rather than popping the
        // fragment manager here.
        img_homeasup_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });
        // Opening search hides the toolbar and scroll view and shows the search panel in their
        // place.
        img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar.setVisibility(View.GONE);
                scrollview.setVisibility(View.GONE);
                rlSearch.setVisibility(View.VISIBLE);
                // The search adapter is built over alPlaylistCopy itself, so every filter call
                // clears and refills alPlaylistCopy in place, while alPlayList is never touched by
                // the search. The copy is refilled from alPlayList first, so the adapter's snapshot
                // holds every playlist and not the matches of an earlier search; the text still in
                // the box is applied again.
                alPlaylistCopy.clear();
                alPlaylistCopy.addAll(alPlayList);
                playListItemAdapter = new PlayListItemAdapter(alPlaylistCopy);
                playListItemAdapter.filter(edtSearch.getText().toString().trim());
                rvSearch.setAdapter(playListItemAdapter);

                Log.e("SearchListSize", alPlaylistCopy.size() + "");
            }
        });
        // Each keystroke filters through whatever adapter playListItemAdapter refers to at that
        // moment; while the search panel is open, that is the adapter built over alPlaylistCopy.
        // The text is trimmed first, so text made only of spaces counts as empty and shows every
        // entry.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                playListItemAdapter.filter(edtSearch.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Hides the keyboard, then reuses the back handler through performClick so both ways out
        // of search restore the screen in the same way.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(getActivity());
                imgBackSearch.performClick();
            }
        });
        // Leaving search rebinds the main list with a new adapter over alPlayList, which takes its
        // own snapshot of that list, and then swaps the panels back.
        imgBackSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playListItemAdapter = new PlayListItemAdapter(alPlayList);
                rv_playlist.setAdapter(playListItemAdapter);


                toolbar.setVisibility(View.VISIBLE);
                scrollview.setVisibility(View.VISIBLE);
                rv_playlist.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.GONE);
            }
        });
        return view;
    }

    /**
     * Fetching here rather than once in onCreateView reloads the list each time the screen returns
     * to the foreground, such as after popping back from the add or detail screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPlayList();
    }

    /**
     * Without a connection, only the internet dialog is shown and the current lists stay as they
     * are. Otherwise the request runs asynchronously with the member id and the "list" action, and
     * the callback does the rest.
     */
    public void getPlayList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());
            Log.e("WebApiClient", "getPlayList - mMemberId=>" + mMemberId);
            Call<PlayListResponse> playListResponseCall = WebApiClient.getInstance(getActivity()).getWebApi().getPlayList(mMemberId,"list");
            playListResponseCall.enqueue(new Callback<PlayListResponse>() {
                @Override
                public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {
                    progressBar.getDialog().dismiss();
                    // Success needs all three conditions: HTTP 200, a body, and a status field
                    // equal to "200" ignoring case. Any other response only dismisses the progress
                    // dialog and leaves the old list and the empty-state view unchanged.
                    if (response.code() == 200 && response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                        progressBar.getDialog().dismiss();
                        if (alPlayList != null || alPlayList.size() > 0) {
                            alPlayList.clear();
                        }
                        if (alPlaylistCopy != null || alPlaylistCopy.size() > 0) {
                            alPlaylistCopy.clear();
                        }
                        // Both lists get the same payload entries, so the main list and the next
                        // search start from identical data.
                        alPlayList.addAll(response.body().getPayload());
                        alPlaylistCopy.addAll(response.body().getPayload());


                        // The empty-state layout shows only when the payload has zero entries; the
                        // list is still rebound in that case and so shows no rows.
                        if (alPlayList.size() == 0) {
                            ll_no_playlist.setVisibility(View.VISIBLE);
                        } else if (alPlayList.size() > 0) {
                            ll_no_playlist.setVisibility(View.GONE);
                        }
                        // A new adapter is built each time because the adapter snapshots its list
                        // at construction; an older adapter would filter against the data it saw
                        // when it was made.
                        playListItemAdapter = new PlayListItemAdapter(alPlayList);
                        rv_playlist.setAdapter(playListItemAdapter);
                    }
                }

                @Override
                public void onFailure(Call<PlayListResponse> call, Throwable t) {
                    progressBar.getDialog().dismiss();
                    // Any transport failure shows the generic server error dialog, which a screen
                    // already left skips.
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }

    /**
     * Replaces whatever is in main_frame and records the change on the back stack without a name,
     * so back returns here and onResume fetches again. A null fragment is ignored, and the
     * fragment must be attached because the manager comes from getActivity.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.main_frame, fragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Hides the soft keyboard for the activity's window. When nothing has focus, a new View stands
     * in so there is still a view to read a window token from; flag 0 requests no special hide
     * behaviour.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Serves both the main and the search lists. alPlayListADP is the caller's own list, not a
     * copy, so filter changes the fragment's list directly; list is a private snapshot taken in
     * the one-argument constructor and is the source every filter reads from.
     */
    public class PlayListItemAdapter extends RecyclerView.Adapter<PlayListViewHolder> {
        private ArrayList<String> arrayList;
        ArrayList<Integer> image_list;
        public List<Payload> list = new ArrayList<>();

        ArrayList<Payload> alPlayListADP = new ArrayList<>();

        public PlayListItemAdapter(ArrayList<Payload> alPlayListADP) {
            this.alPlayListADP = alPlayListADP;
            list.addAll(alPlayListADP);
        }

        /**
         * Stores only the title and image lists; alPlayListADP keeps the empty list it was given
         * at declaration, so an adapter made this way reports zero items.
         */
        public PlayListItemAdapter(ArrayList<Integer> image_list, ArrayList<String> arrayList_paylist) {
            this.arrayList = arrayList_paylist;
            this.image_list = image_list;
        }

        @Override
        public PlaylistFragment.PlayListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mymusic_playlist, null);
            PlaylistFragment.PlayListViewHolder svh = new PlaylistFragment.PlayListViewHolder(v);
            return svh;
        }

        @Override
        public void onBindViewHolder(PlaylistFragment.PlayListViewHolder holder, final int position) {
            // position is captured as final, and the click handlers below read alPlayListADP at
            // that same index when tapped, so they see whatever entry occupies that index at the
            // time of the tap.
            final Payload payloadData = alPlayListADP.get(position);

            Log.e("WebApiClient", "getPlayList - getCoverPhoto=>" + payloadData.getCoverPhoto());
            Log.e("WebApiClient", "getPlayList - getSongsCount=>" + payloadData.getSongsCount());
            Log.e("WebApiClient", "getPlayList - getTitle=>" + payloadData.getTitle());

            final String image = payloadData.getCoverPhoto();

            // Own playlists show the me label and a trailing dash after the count; for 12 songs
            // that gives "12 songs -", while other playlists get "12 songs" followed by two
            // spaces.
            if (payloadData.getIsMine()){
                holder.txt_me.setVisibility(View.VISIBLE);
                holder.txt_title2.setText(payloadData.getSongsCount() + " songs" + " -");
            }
            else {
                holder.txt_me.setVisibility(View.GONE);
                holder.txt_title2.setText(payloadData.getSongsCount() + " songs" + "  ");
            }

            Glide.with(getActivity()).load(image).apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_item_image);
            holder.txt_title1.setText(payloadData.getTitle());
            holder.txt_desc.setVisibility(View.GONE);
            holder.img_more.setVisibility(View.VISIBLE);
            holder.img_video.setVisibility(View.GONE);

            // The more icon branches on ownership: own playlists open a bottom sheet with share,
            // download, play-next and remove actions; other playlists are wrapped as a single
            // CommonData entry and handed to the shared playlist popup.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (payloadData.getIsMine()){
                        // The sheet is stored on the holder, and the share, download, play-next
                        // and remove handlers all close that same instance.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_playlist, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);

                        LinearLayout ll_song_details = holder.sheetDialog.findViewById(R.id.ll_song_details);
                        CircularImageView img_profile = holder.sheetDialog.findViewById(R.id.img_profile);
                        TextView txt_playlist_name = holder.sheetDialog.findViewById(R.id.txt_playlist_name);
                        TextView txt_total_songs = holder.sheetDialog.findViewById(R.id.txt_total_songs);
                        LinearLayout ll_downloads = holder.sheetDialog.findViewById(R.id.ll_downloads);
                        ImageView img_cloud_download = holder.sheetDialog.findViewById(R.id.img_cloud_download);
                        TextView txt_cloud_download = holder.sheetDialog.findViewById(R.id.txt_cloud_download);
                        LinearLayout ll_share = holder.sheetDialog.findViewById(R.id.ll_share);
                        LinearLayout ll_remove = holder.sheetDialog.findViewById(R.id.ll_remove);
                        ImageView img_share = holder.sheetDialog.findViewById(R.id.img_share);
                        TextView txt_share = holder.sheetDialog.findViewById(R.id.txt_share);
                        LinearLayout ll_play_next = holder.sheetDialog.findViewById(R.id.ll_play_next);
                        ImageView img_ll_play_next = holder.sheetDialog.findViewById(R.id.img_ll_play_next);
                        TextView txt_ll_play_next = holder.sheetDialog.findViewById(R.id.txt_ll_play_next);
                        RelativeLayout rl_allow_friends = holder.sheetDialog.findViewById(R.id.rl_allow_friends);
                        ImageView img_allow_friends = holder.sheetDialog.findViewById(R.id.img_allow_friends);
                        TextView txt_allow_friends = holder.sheetDialog.findViewById(R.id.txt_allow_friends);
                        Switch switch_allow_friends = holder.sheetDialog.findViewById(R.id.switch_allow_friends);

                        GlobalMethods.loadImage(getActivity(), payloadData.getCoverPhoto(), img_profile);

                        // The title and the song count are set only when present; otherwise the
                        // layout's default text stays.
                        if (Validate.isNotNull(payloadData.getTitle())) {
                            txt_playlist_name.setText(payloadData.getTitle());
                        }
                        if (payloadData.getSongsCount() != null) {
                            txt_total_songs.setText(payloadData.getSongsCount() + " Songs");
                        }

                        ll_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.sheetDialog.dismiss();
                                GlobalMethods.shareDefaultIntent(payloadData.getTitle(), "",
                                        payloadData.getPlaylistId(), payloadData.getCoverPhoto(), "", "", getActivity(), "playlist_");
                            }
                        });

                        // Download is gated by abletoplaylistdownload, and a playlist id already
                        // in the local playlist table only shows a toast. Otherwise the table
                        // entry is created first, and then, on Android 6.0 and later, storage
                        // permissions are checked: if they are missing, they are requested with
                        // code 123 and this tap does not start the download. Before 6.0 these
                        // permissions come with install, so the download starts at once.
                        ll_downloads.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.sheetDialog.dismiss();
                                if (GlobalMethods.abletoplaylistdownload(getActivity())){
                                    if (Plalist_Album_Table.allReadyExistsplaylistorTable(payloadData.getPlaylistId())) {
                                        Toast.makeText(getActivity(), "Already Downloaded", Toast.LENGTH_SHORT).show();
                                    } else {
                                        GlobalMethods.createplaylisttable(getActivity(), payloadData.getCoverPhoto(), payloadData.getPlaylistId(), payloadData.getTitle(), "playlist");
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            String[] permission = {
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            };

                                            if (GlobalMethods.isPermissionNotGranted(getActivity(), permission)) {
                                                ((AppCompatActivity) getActivity()).requestPermissions(permission, 123);
                                            } else {
                                                GlobalMethods.DownloadUserplaylist(getActivity(), payloadData.getPlaylistId());
                                            }
                                        } else {
                                            GlobalMethods.DownloadUserplaylist(getActivity(), payloadData.getPlaylistId());
                                        }
                                    }
                                }
                            }
                        });

                        ll_play_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.sheetDialog.dismiss();
                                GlobalMethods.AddUserPlayListSongSongAPI(getActivity(), payloadData.getPlaylistId());
                            }
                        });

                        switch_allow_friends.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            }

                        });

                        // Passes this row's sheet so that the request callback can close it only
                        // after the server confirms the removal.
                        ll_remove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removePlaylistApi(payloadData.getPlaylistId(), holder.sheetDialog);
                            }
                        });

                        holder.sheetDialog.show();
                    }
                    else {
                        // MainActivity.commonDataArrayList is a static list shared with other
                        // screens; it is emptied first so the popup receives exactly this one
                        // entry, at index 0.
                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData commonDataObject = new CommonData();
                        commonDataObject.setMedia_id(payloadData.getPlaylistId());
                        // The block type fills both the media type and the block type, the cover
                        // photo fills the profile, thumbnail and cover fields, and the title also
                        // serves as the description.
                        commonDataObject.setMedia_type(alPlayListADP.get(position).getBlockType());
                        commonDataObject.setBlock_type(alPlayListADP.get(position).getBlockType());
                        commonDataObject.setProfile_photo(alPlayListADP.get(position).getCoverPhoto());
                        commonDataObject.setThumbnail_url(alPlayListADP.get(position).getCoverPhoto());
                        commonDataObject.setMedia_name(alPlayListADP.get(position).getTitle());
                        commonDataObject.setCover_photo(alPlayListADP.get(position).getCoverPhoto());
                        commonDataObject.setPlaylist_id(alPlayListADP.get(position).getPlaylistId());
                        commonDataObject.setTitle(alPlayListADP.get(position).getTitle());
                        commonDataObject.setDescription(alPlayListADP.get(position).getTitle());
                        MainActivity.commonDataArrayList.add(commonDataObject);

                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    }
                }
            });

            // The cover URL becomes the transition name that the details screen receives and that
            // the shared element is matched on.
            ViewCompat.setTransitionName(holder.img_item_image,image);

            // Own playlists open the song detail screen by id through the shared helper; other
            // playlists open the details screen with the cover image as a shared element and a
            // back stack entry named by TAG.
            holder.card_artist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alPlayListADP.get(position).getIsMine()){
                        PlaylistSongDetailFragment playlistSongDetailFragment = new PlaylistSongDetailFragment(alPlayListADP.get(position).getPlaylistId());
                        commanFragmentCallWithBackStack(playlistSongDetailFragment);
                    }else {
                        PlalistDetailsFragment playlistFragment = PlalistDetailsFragment.newInstance(image,
                                ViewCompat.getTransitionName(holder.img_item_image),
                                alPlayListADP.get(position).getPlaylistId());
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.main_frame, playlistFragment);
                        ft.addSharedElement(holder.img_item_image, holder.img_item_image.getTransitionName());
                        ft.addToBackStack(TAG);
                        ft.commit();
                    }


                }
            });
        }

        /**
         * Clearing the animation when a row leaves the window keeps a recycled view from carrying
         * a running animation into its next binding.
         */
        @Override
        public void onViewDetachedFromWindow(PlaylistFragment.PlayListViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return alPlayListADP.size();
        }

        /**
         * Rebuilds alPlayListADP from the snapshot: an empty query restores every entry, and any
         * other query keeps the titles that contain it, ignoring case. For example, "mor" keeps
         * "Morning" and drops "New R&B". Kept entries stay in snapshot order.
         */
        public void filter(String text) {
            text = text.toLowerCase();
            alPlayListADP.clear();

            if (text.length() == 0) {
                alPlayListADP.addAll(list);
            } else {

                for (Payload payload1 : list) {

                    if (payload1.getTitle().toLowerCase().contains(text)) {
                        alPlayListADP.add(payload1);
                    }
                }

            }
            Log.e("Searchview",alPlayListADP.size()+"");

            // A full data-set change is signalled because entries can be removed or restored
            // anywhere in the list.
            notifyDataSetChanged();
        }
    }

    /**
     * Each row holder keeps its own sheet dialog and inflated sheet view, so rows never share a
     * dialog. The row-level click listener does nothing; taps are handled by the card and
     * more-icon listeners set during binding.
     */
    public class PlayListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img_video, img_more, img_item_image;
        TextView txt_me, txt_title1, txt_title2, txt_desc, txt_follow;
        View view_choose_time;
        BottomSheetDialog sheetDialog;
        CardView card_artist;

        public PlayListViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            img_video = (ImageView) itemView.findViewById(R.id.img_video);
            img_item_image = (ImageView) itemView.findViewById(R.id.img_item_image);
            img_more = (ImageView) itemView.findViewById(R.id.img_more);
            txt_me = (TextView) itemView.findViewById(R.id.txt_me);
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
     * Sends the "remove" action for one playlist id. With a body and HTTP 200, it closes the
     * sheet, shows a toast and calls getPlayList to refresh both lists. With a body and another
     * code, it parses the error body with Gson and shows the error's name and message on two
     * lines. A null body only dismisses the progress dialog and leaves the sheet open.
     */
    private void removePlaylistApi(String playlistId, final BottomSheetDialog sheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());
            Call<PlaylistCreateResponse> playlistCreateResponseCall = WebApiClient.getInstance(getActivity()).getWebApi().mRemovePlaylist(mMemberId, "remove", playlistId);
            playlistCreateResponseCall.enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    progressBar.getDialog().dismiss();

                    if (response.body() != null) {
                        if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                            sheetDialog.dismiss();
                            Toast.makeText(getActivity(), "Playlist removed successfully", Toast.LENGTH_SHORT).show();
                            getPlayList();
                        } else {
                            try {
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e) {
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

    /**
     * Only logs; the lists and any open dialogs are left as they are.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e("Safjsafhjasfasf", "OnPaluse");
    }
}
