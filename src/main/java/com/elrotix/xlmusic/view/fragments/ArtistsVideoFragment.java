/*
 * Plays one video in a VideoView and fills the screen around it with that video's details and a
 * list of related videos. newInstance packs a media id, a stream URL and a thumbnail URL into
 * arguments, which onViewCreated reads back before wiring the views and playback listeners and
 * calling VideoDetailsApi. The success callback of VideoDetailsApi fills the header and builds
 * ArtistVideoAdapter, whose rows each host a vertical or horizontal inner adapter; tapping an
 * inner item opens a new instance of this fragment through commanFragmentCallWithBackStack.
 * Playback state is shared through the static videoView and _isPlaying, and a resume offset is
 * read from the "currentposition" preference in onResume and applied when the player is prepared.
 * The horizontal adapter's options sheet assigns txt_like and txt_like_count before calling
 * LikeUnLikeStatusAPI, whose reply writes into those fields.
 */
package com.elrotix.xlmusic.view.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.QueueVideoSongsModel;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.videodetailsresponse.All_datum;
import com.elrotix.xlmusic.response.videodetailsresponse.Datum;
import com.elrotix.xlmusic.response.videodetailsresponse.VideoDetail_Response;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.FullScreenVideoActivity;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreSongListFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lifecycle order matters here: onCreate sets the enter transition, onCreateView inflates the
 * layout and builds the header's bottom sheet, and onViewCreated reads arguments, wires listeners
 * and starts the details request, all before onResume applies any saved offset.
 */
public class ArtistsVideoFragment extends Fragment {

    public static final String TAG = "ArtistsVideoFragment";
    final int REQUEST_CODE = 5000;



    RecyclerView RL_artistVideoList;
    ArrayList<QueueVideoSongsModel> queuesongsModelslist = new ArrayList<>();
    ArrayList<Integer> artist_image = new ArrayList<>();
    /**
     * Static, so it is one flag for every instance and for outside readers; it turns true on
     * start, on prepare and on completion, and false on a tap that pauses and in onDestroy.
     */
    public static boolean _isPlaying = false;
    View rootView;
    /**
     * Static and reassigned in every initiliase call, so with several instances on the back stack
     * it points at the view of the one created last.
     */
    public static VideoView videoView;
    TextView txt_queue_videosons_artist, txt_artist_name, txt_queue_videosong_title, txt_albumname, txt_artistname, txt_songlike_play, txt_like, txt_desc, txt_playlist_name, txt_follow_and_unfollow, txt_likebtn, txt_sharebtn;
    ImageView img_profile, tv_play_puase, img_videosong_image, img_videomore, imgv_videoback, imgv_videofullscreen, imgv_videosetting, imgv_videoplay;
    LinearLayout linear_artist_data, ll_like, ll_follow_unfollow;
    FrameLayout fl_playercontrols;
    ImageView imagview_thumb, imgv_artistImage, img_is_videofavourite;
    /**
     * Starts empty and is replaced by the server's section list when a details response succeeds;
     * ArtistVideoAdapter is built from it only when it has entries.
     */
    List<All_datum> detaisResponseArrayList = new ArrayList<>();
    /**
     * Compared case-insensitively with each section's type in onBindViewHolder; a match gets a
     * vertical inner list and any other type gets a horizontal one, so str_HORIZONTAL is never
     * compared against.
     */
    String str_VERTICAL = "popular_videos";
    String str_HORIZONTAL = "horizontal";
    /**
     * Created in onCreateView and passed to LikeUnLikeAPI by the header like button; with click
     * type "button" that call never dismisses it.
     */
    BottomSheetDialog sheetDialog;
    /**
     * The first three come from the arguments; genre_category_id and play_count come from the
     * details response, and play_count is kept so a later like reply can rebuild the "likes| Play"
     * line without the play count.
     */
    String thumb_url, video_url, media_id,genre_category_id, play_count;
    /**
     * Point at views inside the options sheet opened most recently, because each tap on a
     * horizontal item's more icon reassigns them; a status reply therefore lands in whichever
     * sheet was opened last.
     */
    TextView txt_mike, txt_like_count;
    RelativeLayout fl_videview;
    LinearLayout ll_videoright;
    /**
     * Playback offsets in milliseconds. pos is loaded from the "currentposition" preference in
     * onResume and, when nonzero, wins in onPrepared; position is only ever set to 0 here, on
     * completion.
     */
    private int position = 0;
    int pos = 0;

    public ArtistsVideoFragment() {
        // Required empty public constructor
    }

    /**
     * Argument keys shared by newInstance and getBundleValue; both sides must use the same
     * constants or the values are lost.
     */
    static String KYE_THUMNE = "thumbe";
    static String KYE_VIDEO_URL = "video_url";
    static String KYE_MEDIAL_ID = "medial_id";

    /**
     * Stores the three strings in the fragment arguments so they survive re-creation;
     * getBundleValue copies them back into thumb_url, video_url and media_id.
     */
    public static ArtistsVideoFragment newInstance(String medialId, String videoUrl,String thumbe) {
        ArtistsVideoFragment fragment = new ArtistsVideoFragment();
        Bundle args = new Bundle();
        args.putString(KYE_MEDIAL_ID, medialId);
        args.putString(KYE_VIDEO_URL, videoUrl);
        args.putString(KYE_THUMNE, thumbe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transition framework used here exists from API 21 on, so older devices get no
        // shared-element animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_artists_video, container, false);
        sheetDialog = new BottomSheetDialog(getActivity());
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes any stored resume offset before anything reads it, so the onResume that follows
        // this view's creation does not pick up a value left from before it.
        Utility.clearSinglePreference(getActivity(), "currentposition");
        getBundleValue();
        initiliase();
        setFont();
        // The details request needs a media id; without one the video still plays but the header
        // and related list stay empty.
        if (media_id != null && !media_id.isEmpty()) {
            VideoDetailsApi(Utility.getStringSharedPreferences(getActivity(), "member_id"), media_id);
        }
        txt_sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalMethods.shareKit(getActivity(), "", "", "");
            }
        });
    }

    /**
     * Each field is set only when its key is present, so a missing key leaves the field null on a
     * new instance.
     */
    private void getBundleValue() {
        Bundle bundle=getArguments();
        if(bundle !=null){
            if (bundle.containsKey(KYE_THUMNE)){
                thumb_url=bundle.getString(KYE_THUMNE);
            }
            if (bundle.containsKey(KYE_VIDEO_URL)){
                video_url=bundle.getString(KYE_VIDEO_URL);
            }
            if (bundle.containsKey(KYE_MEDIAL_ID)){
                media_id=bundle.getString(KYE_MEDIAL_ID);
            }
        }
    }

    private void initiliase() {
        fl_playercontrols = rootView.findViewById(R.id.fl_playercontrols);
        fl_videview = rootView.findViewById(R.id.fl_videview);
        ll_videoright = rootView.findViewById(R.id.ll_videoright);
        RL_artistVideoList = rootView.findViewById(R.id.recycler_artistVideoList);
        videoView = rootView.findViewById(R.id.videoView);
        imagview_thumb = rootView.findViewById(R.id.imagview_thumb);
        imgv_artistImage = rootView.findViewById(R.id.imgv_artistImage);
        imgv_videoback = rootView.findViewById(R.id.imgv_videoback);
        imgv_videosetting = rootView.findViewById(R.id.imgv_videosetting);
        imgv_videoplay = rootView.findViewById(R.id.imgv_videoplay);
        imgv_videofullscreen = rootView.findViewById(R.id.imgv_videofullscreen);
        img_videosong_image = rootView.findViewById(R.id.img_videosong_image);
        img_is_videofavourite = rootView.findViewById(R.id.img_is_videofavourite);
        img_videomore = rootView.findViewById(R.id.img_videomore);
        txt_albumname = rootView.findViewById(R.id.txt_albumname);
        tv_play_puase = rootView.findViewById(R.id.tv_play_puase);
        txt_artistname = rootView.findViewById(R.id.txt_artistname);
        txt_songlike_play = rootView.findViewById(R.id.txt_songlike_play);
        txt_likebtn = rootView.findViewById(R.id.txt_likebtn);
        txt_sharebtn = rootView.findViewById(R.id.txt_sharebtn);
        txt_queue_videosong_title = rootView.findViewById(R.id.txt_queue_videosong_title);
        txt_queue_videosons_artist = rootView.findViewById(R.id.txt_queue_videosons_artist);
        // Must match the transition name given by the fragment that opened this one for the
        // shared-element enter transition to animate into this image.
        imgv_artistImage.setTransitionName("searchBara");
        QueueVideoSongsModel queuesongsModels = new QueueVideoSongsModel(R.drawable.app_icon, "Eza", "Nassif Zeytoun", str_VERTICAL);
        QueueVideoSongsModel queuesongsModels6 = new QueueVideoSongsModel(R.drawable.app_icon, "Khallini bel jaw", "Nassif Zeytoun", str_HORIZONTAL);
        QueueVideoSongsModel queuesongsModels1 = new QueueVideoSongsModel(R.drawable.app_icon, "Eza harzata", "Nassif Zeytoun", str_HORIZONTAL);
        queuesongsModelslist.add(queuesongsModels);
        queuesongsModelslist.add(queuesongsModels6);
        queuesongsModelslist.add(queuesongsModels1);
        artist_image.add(R.drawable.artist1);
        artist_image.add(R.drawable.artist2);
        artist_image.add(R.drawable.artist3);
        artist_image.add(R.drawable.artist4);
        artist_image.add(R.drawable.artist5);
        artist_image.add(R.drawable.artist6);
        artist_image.add(R.drawable.artist7);
        artist_image.add(R.drawable.artist8);
        artist_image.add(R.drawable.artist9);
        artist_image.add(R.drawable.artist10);
        artist_image.add(R.drawable.artist11);
        artist_image.add(R.drawable.artist12);
        artist_image.add(R.drawable.artist13);
        // Everything in this block shares one catch, so the first exception logs its message and
        // skips the remaining steps; Uri.parse throws on a null string, so a null video_url leaves
        // the player without a source while the listeners below are still installed.
        try {
            GlobalMethods.loadImage(getContext(),thumb_url, imagview_thumb);
            // Tries to decode a still frame from the thumbnail URL to use as the player background
            // until playback begins; a null result leaves the background unchanged.
            BitmapDrawable previewBitmap = getPreviewBitmap(thumb_url);
            if (previewBitmap != null) {
                videoView.setBackground(previewBitmap);
            }
            videoView.setVideoURI(Uri.parse((video_url)));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen._140sdp), RelativeLayout.LayoutParams.MATCH_PARENT);
            videoView.requestFocus();
        } catch (Exception e) {
            Log.e("ErrorData", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }

        // A tap on the video area toggles playback: a playing video is paused and the play overlay
        // shown, otherwise the video starts and the overlay is hidden.
        fl_videview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    tv_play_puase.setVisibility(View.VISIBLE);
                    videoView.pause();
                    _isPlaying = false;
                } else {
                    // Before starting the video, the audio side gets a play/pause event, but only
                    // when a streaming manager exists and reports it is playing, so a paused audio
                    // stream is not toggled back on.
                    if (MainActivity.streamingManager != null) {
                        if (MainActivity.streamingManager.isPlaying()) {
                            DraggableButtomFragment.playPauseEvent();
                        }
                    }
                    tv_play_puase.setVisibility(View.GONE);
                    videoView.start();
                    _isPlaying = true;
                }
            }
        });
        imgv_videofullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen screen receives the current offset in milliseconds under
                // "currenttime" and the stream address under "Url".
                Intent i = new Intent(getActivity(), FullScreenVideoActivity.class);
                i.putExtra("currenttime", videoView.getCurrentPosition());
                i.putExtra("Url", video_url);
                startActivity(i);
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A VideoView background is drawn over its video surface, so the preview bitmap
                // must be cleared here for decoded frames to become visible.
                videoView.setBackgroundColor(0);
                // The thumbnail overlay stays for one more second after preparation before it is
                // hidden and the full-screen button shown; the handler posts to the callback's
                // thread, which for VideoView is the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imagview_thumb.setVisibility(View.GONE);
                        imgv_videofullscreen.setVisibility(View.VISIBLE);
                        _isPlaying = true;
                    }
                }, 1000);
                // A saved offset from onResume takes priority: with pos 15000 the player seeks to
                // 15 seconds and starts; with pos 0 it seeks to position and starts automatically
                // only when position is also 0.
                if (pos != 0) {
                    Log.e("fdsdsfdsfsdf", "if state==> " + pos);
                    videoView.seekTo(pos);
                    videoView.start();
                    _isPlaying = true;
                    fl_playercontrols.setVisibility(View.GONE);
                } else {
                    videoView.seekTo(position);
                    if (position == 0) {
                        Log.e("fdsdsfdsfsdf", "else state==> " + position);
                        videoView.start();
                        fl_playercontrols.setVisibility(View.GONE);
                        _isPlaying = true;
                    }
                }
                // Any change in the decoded video size hides the player controls again, in case
                // they were visible when the new dimensions were reported.
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        fl_playercontrols.setVisibility(View.GONE);
                    }
                });
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Rewinds to the start and shows the controls so the user can replay; both offsets
                // are reset so the next preparation starts from zero, while _isPlaying is left
                // true.
                mp.seekTo(0);
                fl_playercontrols.setVisibility(View.VISIBLE);
                position = 0;
                pos = 0;
                _isPlaying = true;
            }
        });
        imgv_videoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the main activity's back handling, which pops this fragment when it
                // was added with a back-stack entry.
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the shared flag as this instance goes away, so outside readers do not see a stale
        // playing state.
        _isPlaying = false;
        super.onDestroy();
    }


    private void setFont() {
    }

    /**
     * Builds a background drawable from a video's frame, scaled to the device width and 250 pixels
     * high without filtering. If no frame can be read, createVideoThumbnail returns null,
     * createScaledBitmap then throws, and the catch makes the method return null.
     */
    public static BitmapDrawable getPreviewBitmap(String videoPath) {
        Bitmap preview_bitmap = null;
        BitmapDrawable bitmapDrawable = null;
        try {
            preview_bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 2);
            Bitmap resizeimage = Bitmap.createScaledBitmap(preview_bitmap,
                    GlobalMethods.getDeviceWidth(MainActivityContext.getMainActivity()),
                    250,
                    false);
            bitmapDrawable = new BitmapDrawable(resizeimage);
            // the scaled bitmap backs the returned drawable, so only the source is released
            if (preview_bitmap != null && preview_bitmap != resizeimage) {
                preview_bitmap.recycle();
            }

        } catch (Exception e) {
            Log.e("test", "===>>>>>>MEMORY ALLOCATION ");
        }

        return bitmapDrawable;
    }

    /**
     * Resolves a raw resource by name inside the app's own package and logs the name with the id
     * found.
     */
    public int getRawResIdByName(String resName) {
        String pkgName = getActivity().getPackageName();
        // Return 0 if not found.
        int resID = getResources().getIdentifier(resName, "raw", pkgName);
        Log.i("AndroidVideoView", "Res Name: " + resName + "==> Res ID = " + resID);
        return resID;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reads the saved offset; a nonzero value such as 42000 starts the video and seeks to 42
        // seconds, while 0 leaves playback to onPrepared.
        pos = Utility.getIntegerSharedPreferences(getActivity(), "currentposition");
        if (pos != 0) {
            Log.e("positonnnnnnnnn", pos + "");
            videoView.start();
            videoView.seekTo(pos);
        }
    }

    /**
     * Requests details for one media item only when a connection is available; the progress dialog
     * shown here is dismissed in the success branch, the error branch and onFailure.
     */
    public void VideoDetailsApi(String member_id, String medial_id) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", member_id);
            Log.e("memberidddddd", "mediaid " + medial_id);
            MainActivity.progressBar.show(getActivity(), "Loading..");
            Call<VideoDetail_Response> call = WebApiClient.getInstance(getActivity()).getWebApi().callVideoDetailsApi(member_id, medial_id);
            call.enqueue(new Callback<VideoDetail_Response>() {
                @Override
                public void onResponse(Call<VideoDetail_Response> call, Response<VideoDetail_Response> response) {
                    // The HTTP code and the body's own status string are checked separately; an
                    // HTTP 200 whose body status is not "200" dismisses the dialog but changes
                    // nothing on screen.
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                GlobalMethods.loadImage(getActivity(),response.body().getPayload().getArtist_profile_photo(), imgv_artistImage);
                                detaisResponseArrayList = response.body().getPayload().getAll_data();
                                txt_albumname.setText(response.body().getPayload().getMedia_name());
                                txt_artistname.setText(response.body().getPayload().getArtist_name());
                                play_count = "" + response.body().getPayload().getPlay_count();
                                txt_songlike_play.setText(response.body().getPayload().getLike_count() + " likes| " + play_count + " Play");
                                // The server supplies the button label, and the click handler
                                // decides the action from that label: "Like" in any case sends
                                // "like", and any other label, such as "Unlike", sends "unlike".
                                txt_likebtn.setText(response.body().getPayload().getLike_unlike_button_keyword());
                                genre_category_id = response.body().getPayload().getGenre_category_id();
                                txt_likebtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (txt_likebtn.getText().toString().equalsIgnoreCase("Like")) {
                                            // The type "video" and click type "button" make the
                                            // reply update the header label and like count rather
                                            // than dismiss a sheet.
                                            LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "video", response.body().getPayload().getMedia_id(), "like", sheetDialog, "button");
                                        } else {
                                            LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "video", response.body().getPayload().getMedia_id(), "unlike", sheetDialog, "button");
                                        }
                                    }
                                });

                                // The outer list is set up only when the response has sections,
                                // with a new adapter on every successful response.
                                if (detaisResponseArrayList.size() > 0) {
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                    RL_artistVideoList.setLayoutManager(mLayoutManager);
                                    RL_artistVideoList.setItemAnimator(new DefaultItemAnimator());
                                    ArtistVideoAdapter dataAdapter = new ArtistVideoAdapter(detaisResponseArrayList);
                                    RL_artistVideoList.setAdapter(dataAdapter);
                                    // Nested scrolling is turned off so the list scrolls with its
                                    // parent container instead of on its own.
                                    RL_artistVideoList.setNestedScrollingEnabled(false);
                                }

                            }
                        }
                    } else {
                        try {
                            Gson g = new Gson();
                            // A non-200 reply's error body is parsed as ErrorResponse and its name
                            // and message are shown together in a dialog.
                            ErrorResponse errorResponse = g.fromJson(response.errorBody().string(), ErrorResponse.class);
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<VideoDetail_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    // Network or parsing failures dismiss the progress dialog and show the generic
                    // server error text.
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }

    }

    /**
     * Replaces the content of main_frame and records an unnamed back-stack entry, so Back returns
     * to this fragment; a null fragment is ignored.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_frame, fragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }


    /**
     * Outer adapter with one row per server section; each row holds a title, an optional "more"
     * link and an inner list whose orientation depends on the section type.
     */
    public class ArtistVideoAdapter extends RecyclerView.Adapter<ArtistVideoAdapter.ViewHolder> {
        List<All_datum> all_data = new ArrayList<>();

        public ArtistVideoAdapter(List<All_datum> all_data) {
            this.all_data = all_data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_explore, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return all_data.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            RecyclerView.LayoutManager mLayoutManager;
            // "popular_videos" sections get a vertical list and never show the more link; every
            // other type gets a horizontal list.
            if (all_data.get(position).getType().equalsIgnoreCase(str_VERTICAL)) {
                ArtistVideoAdaptervertical adaptervertical = new ArtistVideoAdaptervertical(all_data.get(position).getData());
                mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                holder.rv_explore_item.setAdapter(adaptervertical);
                holder.rl_more.setVisibility(View.GONE);
            } else {
                // The more link appears only when the section says so, and its label is taken from
                // the section's more text.
                if (all_data.get(position).getMore()) {
                    holder.txt_more.setText(all_data.get(position).getMore_text());
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the full list for this section, passing its type and title,
                            // the genre category id from the details response under the key
                            // "artist_id", and "VideoDetailsFragment" as the caller type.
                            Fragment moreFragment = new MoreSongListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", all_data.get(position).getType());
                            bundle.putString("artist_id", genre_category_id);
                            bundle.putString("fragmenttype", "VideoDetailsFragment");
                            bundle.putString("title", all_data.get(position).getTitle());
                            moreFragment.setArguments(bundle);
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, moreFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    });
                } else {
                    holder.rl_more.setVisibility(View.GONE);
                }
                ArtistVideoAdapterhorizontal adapterhorizontal = new ArtistVideoAdapterhorizontal(all_data.get(position).getData());
                mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                holder.rv_explore_item.setAdapter(adapterhorizontal);
            }
            // Both branches share these finishing steps, so the layout manager chosen above is
            // attached after the adapter.
            holder.rv_explore_item.setLayoutManager(mLayoutManager);
            holder.rv_explore_item.setItemAnimator(new DefaultItemAnimator());
            holder.rv_explore_item.setNestedScrollingEnabled(false);
            holder.txt_explore_item_name.setText(all_data.get(position).getTitle());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            RecyclerView rv_explore_item;
            TextView txt_explore_item_name;
            TextView txt_more;
            RelativeLayout rl_more;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                rv_explore_item = itemView.findViewById(R.id.rv_explore_item);
                txt_explore_item_name = itemView.findViewById(R.id.txt_explore_item_name);
                txt_more = itemView.findViewById(R.id.txt_more);
                rl_more = itemView.findViewById(R.id.rl_more);
            }
        }
    }

    /**
     * Inner horizontal adapter: tapping a card opens this fragment for that item, and the more
     * icon opens an options sheet for media items.
     */
    public class ArtistVideoAdapterhorizontal extends RecyclerView.Adapter<ArtistVideoAdapterhorizontal.ViewHolder> {
        List<Datum> arrayList = new ArrayList<>();

        public ArtistVideoAdapterhorizontal(List<Datum> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_rectangle_video, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.txt_names.setText(arrayList.get(position).getMedia_name());
            holder.txt_descs.setText(arrayList.get(position).getArtist_name());
            // An empty cover photo string skips the image load and keeps whatever the row view
            // already shows.
            if (!arrayList.get(position).getCover_photo().isEmpty()) {
                GlobalMethods.loadImage(getActivity(),arrayList.get(position).getCover_photo(), holder.img_artist);
            }
            holder.card_list_rectangle_radiuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's storage link becomes the video URL and its thumbnail URL the
                    // preview source of the new fragment.
                    commanFragmentCallWithBackStack(ArtistsVideoFragment.newInstance(arrayList.get(position).getMedia_id(),arrayList.get(position).getStorage_link(),arrayList.get(position).getThumbnail_url()));
                }
            });
            holder.img_mores.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only audio, video and youtube block types get an options sheet; a tap on any
                    // other type does nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") || arrayList.get(position).getBlock_type().equalsIgnoreCase("video") || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {
                        // A fresh sheet view and dialog are built on every tap and stored on the
                        // holder, replacing the ones from the previous tap.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);
                        // The fragment-level fields are pointed at this sheet's views before the
                        // status request below, because its reply writes into them; the count
                        // stays hidden until that reply arrives.
                        txt_like_count = holder.sheetDialog.findViewById(R.id.txt_like_count);
                        ImageView details_artist_image = holder.sheetDialog.findViewById(R.id.img_profile);
                        TextView details_holder_txt_artistname = holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        TextView details_holder_txt_songname = holder.sheetDialog.findViewById(R.id.txt_desc);
                        txt_like = holder.sheetDialog.findViewById(R.id.txt_like);
                        txt_like_count = holder.sheetDialog.findViewById(R.id.txt_like_count);
                        txt_like_count.setVisibility(View.GONE);
                        details_holder_txt_artistname.setText(arrayList.get(position).getMedia_name());
                        details_holder_txt_songname.setText(arrayList.get(position).getArtist_name());
                        if (!arrayList.get(position).getCover_photo().isEmpty()) {
                            Glide.with(getContext()).load(arrayList.get(position).getCover_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_two)).into(details_artist_image);
                        }
                        // Requests the current like state and count for this item using its block
                        // type, which has passed the check above.
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getMedia_id());
                        LinearLayout ll_playnext = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_playnext);
                        ll_playnext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Play next only logs the current song's id and title when one is
                                // set.
                                if (MainActivity.currentSong != null) {
                                    Log.e("SongCurrentPosition", "id " + MainActivity.currentSong.getMediaId() + "  \n name " + MainActivity.currentSong.getMediaTitle());
                                }
                            }
                        });
                        LinearLayout ll_like1 = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_like);
                        ll_like1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("SAdasdasd", txt_like.getText().toString());
                                // The sheet's label decides the action just as the header button
                                // does, but the request type is the item's media type and the
                                // click type "dialog" makes a successful reply dismiss this sheet.
                                if (txt_like.getText().toString().equalsIgnoreCase("Like")) {
                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "like", holder.sheetDialog, "dialog");
                                } else {
                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "unlike", holder.sheetDialog, "dialog");
                                }
                            }
                        });
                        txt_mike = holder.sheetDialog.findViewById(R.id.txt_mike);
                        txt_mike.setText("Go To " + arrayList.get(position).getArtist_name());
                        // The cover photo URL doubles as the shared-element transition name, and
                        // the same name is passed to ArtistsFollowFrag so both sides agree on it.
                        ViewCompat.setTransitionName(txt_mike, arrayList.get(position).getCover_photo());
                        txt_mike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.sheetDialog.dismiss();
                                // The sheet is dismissed before the transaction, and the
                                // back-stack entry is named with TAG.
                                ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(txt_mike), arrayList.get(position).getArtist_id());
                                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_frame, artistsFollowFrag);
                                fragmentTransaction.addSharedElement(txt_mike, txt_mike.getTransitionName());
                                fragmentTransaction.addToBackStack(TAG);
                                fragmentTransaction.commit();
                            }
                        });
                        LinearLayout ll_share = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_share);
                        ll_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                holder.sheetDialog.dismiss();
                                // Shares the item with its name, artist, id and cover, using
                                // "song_" as the type prefix.
                                GlobalMethods.shareDefaultIntent(arrayList.get(position).getMedia_name(), arrayList.get(position).getArtist_name(), arrayList.get(position).getMedia_id(), arrayList.get(position).getCover_photo(), "", arrayList.get(position).getMedia_name(), getActivity(), "song_");
                            }
                        });
                        holder.sheetDialog.show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }


        /**
         * Besides the row views, each holder keeps the sheet view and dialog from its latest tap;
         * a recycled holder keeps them until the next tap replaces them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            RecyclerView rv_explore_item;
            ImageView img_mores, img_artist;
            TextView txt_names, txt_descs;
            CardView card_list_rectangle_radiuss;
            View view_choose_time;
            BottomSheetDialog sheetDialog;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                img_mores = (ImageView) itemView.findViewById(R.id.img_mores);
                txt_descs = (TextView) itemView.findViewById(R.id.txt_descs);
                txt_names = (TextView) itemView.findViewById(R.id.txt_names);
                img_artist = (ImageView) itemView.findViewById(R.id.imgs);
                card_list_rectangle_radiuss = itemView.findViewById(R.id.card_list_rectangle_radiuss);
            }
        }
    }


    /**
     * Inner vertical adapter for "popular_videos" sections; it loads every cover without an empty
     * check, and tapping a card opens this fragment for that item.
     */
    public class ArtistVideoAdaptervertical extends RecyclerView.Adapter<ArtistVideoAdaptervertical.ViewHolder> {

        List<Datum> datumList = new ArrayList<>();

        public ArtistVideoAdaptervertical(List<Datum> datumList) {
            this.datumList = datumList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_vertical_video, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return datumList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.txt_queue_videosong_titles.setText(datumList.get(position).getMedia_name());
            holder.txt_queue_videosons_artists.setText(datumList.get(position).getArtist_name());
            GlobalMethods.loadImage(getActivity(),datumList.get(position).getCover_photo(), holder.img_videosong_images);
            holder.card_list_rectangle_radiuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commanFragmentCallWithBackStack(ArtistsVideoFragment.newInstance(datumList.get(position).getMedia_id(),datumList.get(position).getStorage_link(),datumList.get(position).getThumbnail_url()));
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            RecyclerView rv_explore_item;
            TextView txt_queue_videosong_titles, txt_queue_videosons_artists;
            ImageView img_videosong_images;
            CardView card_list_rectangle_radiuss;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                txt_queue_videosong_titles = itemView.findViewById(R.id.txt_queue_videosong_titles);
                txt_queue_videosons_artists = itemView.findViewById(R.id.txt_queue_videosons_artists);
                img_videosong_images = itemView.findViewById(R.id.img_videosong_images);
                card_list_rectangle_radiuss = itemView.findViewById(R.id.card_list_rectangle_radiuss);
            }
        }
    }

    /**
     * Sends a like or unlike and updates the screen according to click_type: "more" changes
     * nothing, "button" refreshes the header, and any other value dismisses the given sheet.
     */
    public void LikeUnLikeAPI(String memberid, String type, String mediaid, String status, BottomSheetDialog sheetDialog, String click_type) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberid);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "mediaId " + mediaid);
            Log.e("memberidddddd", "Status " + status);
            Call<Like_Unlike_Response> call = WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(memberid, type, mediaid, status);
            call.enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                if (!click_type.equalsIgnoreCase("more")) {
                                    if (click_type.equalsIgnoreCase("button")) {
                                        // The header label and count come from the reply, and the
                                        // stored play count is reused: with count 12 and play
                                        // count 340 the line reads "12 likes| 340 Play".
                                        txt_likebtn.setText(response.body().getPayload().getButton_keyword());
                                        txt_songlike_play.setText(response.body().getPayload().getCount() + " likes| " + play_count + " Play");
                                    } else {
                                        sheetDialog.dismiss();
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            Gson g = new Gson();
                            ErrorResponse errorResponse = g.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Fetches like or follow status for one item and writes it into the views that match
     * block_type. The call from the horizontal adapter happens only after its block type passed
     * the audio/video/youtube check, so from there only the first branch runs.
     */
    public void LikeUnLikeStatusAPI(String member_id, String block_type, String song_id) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", "memberid " + member_id);
            Log.e("memberidddddd", "blocktype " + block_type);
            Log.e("memberidddddd", "mediaid " + song_id);
            Call<Common_Popup_Dialog_Response> call = WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(member_id, block_type, song_id);
            call.enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                // Media types reveal the like count in the open sheet, for example
                                // "7 Likes", and set its like label to the server keyword.
                                if (block_type.equalsIgnoreCase("audio") || block_type.equalsIgnoreCase("video") || block_type.equalsIgnoreCase("youtube")) {
                                    Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                    txt_like_count.setVisibility(View.VISIBLE);
                                    txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                }
                                // Album, playlist and artist replies write a keyword, and for
                                // albums also a description, into header views of this fragment
                                // rather than into a sheet.
                                if (block_type.equalsIgnoreCase("album")) {
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());
                                }
                                if (block_type.equalsIgnoreCase("playlist")) {
                                    Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                }
                                if (block_type.equalsIgnoreCase("artist")) {
                                    Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                }
                            }
                        }
                    } else {
                        // A non-200 reply is parsed the same way as in the other requests and its
                        // error name and message are shown.
                        try {
                            Gson g = new Gson();
                            ErrorResponse errorResponse = g.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                    // A failed request logs the throwable's message and shows the generic server
                    // error dialog.
                    Log.e("ThrowableException", String.valueOf(t.getMessage()));
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

}
