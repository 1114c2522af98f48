package com.elrotix.xlmusic.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.expoler.Plalist_Album_Table;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.response.playlistfolloeunfollowresponse.Playlist_follow_unfollowResponse;
import com.elrotix.xlmusic.response.success_Response.CommonResponse;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.activities.LoginActivity;
import com.elrotix.xlmusic.view.fragments.ArtistsFollowFrag;
import com.elrotix.xlmusic.view.fragments.DraggableButtomFragment;
import com.elrotix.xlmusic.view.fragments.DraggableTopFragment;
import com.elrotix.xlmusic.view.fragments.LyricsFragment;

import dm.audiostreamer.MediaMetaData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonPopUpDialog {

    /**
     * sheetDialog is replaced by each popup method, and every click listener below reads this
     * field when it runs rather than keeping its own sheet. dialogplaylistsource is the playlist
     * picker built by ChoosePlaylistSource, which addSongList dismisses after a song has been
     * added.
     */
    public static BottomSheetDialog sheetDialog, dialogplaylistsource;
    /**
     * The create-playlist dialog built by Showdialog. createplaylistApi dismisses it again after a
     * successful reply.
     */
    public static Dialog dialog;
    /**
     * View references taken from the current sheet. LikeUnLikeStatusAPI and LikeUnLikeAPI write
     * into txt_like and txt_like_count when their replies arrive, so these must still point at the
     * sheet that started the request.
     */
    public static TextView txt_desc, txt_artist_name,
            txt_like, txt_add_to_playlist, txt_like_count, txt_mike;
    /**
     * Cover image of the album or playlist sheet. audiopopUp uses a local variable of the same
     * name and leaves this field unchanged.
     */
    public static ImageView img_profile;
    /**
     * ll_playnext is assigned only in audiopopUp and ll_like only in AlbumpopUp.
     */
    public static LinearLayout ll_playnext, ll_like;

    /**
     * Follow row of the playlist sheet. Its click handler picks the request from the text of
     * txt_follow_and_unfollow.
     */
    public static LinearLayout ll_follow_unfollow;
    /**
     * LikeUnLikeStatusAPI writes the server's follow keyword into txt_follow_and_unfollow for the
     * "playlist" and "artist" block types.
     */
    public static TextView txt_follow_and_unfollow, txt_playlist_name;

    /**
     * Root view of the layout inflated most recently by any of the three popup methods.
     */
    public static View view_choose_time;
    public static TextView txt_follow_unFollow;
    /**
     * The label, add-new row and its icon and text that follow all belong to the playlist picker
     * and are assigned in ChoosePlaylistSource.
     */
    public static TextView tvLblChoosePlaylist;
    public static LinearLayout llAddNewPlaylist;
    public static ImageView ivAddNewPlaylist;
    public static TextView tvAddNewPlaylist;
    /**
     * The picker's list. ChoosePlaylistSource gives it a layout manager, and getPlayList gives it
     * its adapter once the playlists arrive, so ChoosePlaylistSource must run first.
     */
    public static RecyclerView rvPlaylist;
    /**
     * Recreated by each successful getPlayList reply. It always wraps alPlayList.
     */
    public static PlaylistAdapter playlistAdapter;
    /**
     * One shared list object that getPlayList empties and refills in place. The adapter keeps a
     * reference to this same object.
     */
    public static List<Payload> alPlayList = new ArrayList<>();
    /**
     * strMediaId is set when a song's add-to-playlist row is tapped, and mPlaylistId when a picker
     * row is tapped. addSongList reads both, and createplaylistApi reads strMediaId. Only
     * mPlaylistId starts as an empty string; the others start as null.
     */
    public static String mPlayListName, strMediaId, mMemberId, mPlaylistId = "";

    /**
     * Builds the album sheet for arrayList.get(position), which must be a valid index. It fills
     * the like count, name, description, cover and artist link, then requests the like status,
     * whose reply shows the sheet. The rows like or unlike the album, queue its songs, download it
     * and share it.
     */
    public static void AlbumpopUp(final Context context, final ArrayList<CommonData> arrayList, final int position) {
        LayoutInflater layoutInflater
                = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the layout's own root layout parameters are not applied, and the
        // BottomSheetDialog supplies the container when the view is set as content.
        view_choose_time = layoutInflater.inflate(R.layout.more_option_albumdetails, null);

        // Replaces the static sheet. The listeners set below dismiss whatever sheetDialog holds
        // when they are clicked.
        sheetDialog = new BottomSheetDialog(context);
        sheetDialog.setContentView(view_choose_time);
        // Dialog.findViewById searches the content view set just above, so these lookups must come
        // after setContentView.
        txt_artist_name = sheetDialog.findViewById(R.id.txt_artist_name);
        txt_like_count = sheetDialog.findViewById(R.id.txt_like_count);
        txt_desc = sheetDialog.findViewById(R.id.txt_desc);
        txt_mike = sheetDialog.findViewById(R.id.txt_mike);
        img_profile = sheetDialog.findViewById(R.id.img_profile);
        txt_like = sheetDialog.findViewById(R.id.txt_like);
        // For example, a like count of 12 shows as "12 Likes". If the status reply's block type is
        // audio, video or youtube, LikeUnLikeStatusAPI overwrites this with the server's count.
        txt_like_count.setText(arrayList.get(position).getLike_count() + " Likes");
        Log.e("Parmsssssss","getBlock_type==> " + arrayList.get(position).getBlock_type());
        Log.e("Parmsssssss","getMedia_id==> " + arrayList.get(position).getMedia_id());
        // The status request uses the item's block type, but the like row below sends its media
        // type. The call is asynchronous, so the rest of this method finishes before the reply
        // arrives. If there is no connection, nothing is sent and the sheet is never shown.
        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(context, "member_id"),arrayList.get(position).getBlock_type(),arrayList.get(position).getMedia_id(),sheetDialog);

        // When the name is null, the label keeps the text from the layout.
        if (arrayList.get(position).getMedia_name() != null) {
            txt_artist_name.setText(arrayList.get(position).getMedia_name());
        }


        // Unlike the name, the description is set even when it is null.
        txt_desc.setText(arrayList.get(position).getDescription());

        // The cover photo must be non-null because isEmpty is called on it. An empty string skips
        // loading, so the layout's default image stays.
        if (!arrayList.get(position).getCover_photo().isEmpty()) {
            GlobalMethods.loadImage(context, arrayList.get(position).getCover_photo(), img_profile);
        }

        txt_mike.setText("Go To " + arrayList.get(position).getArtist_name());
        // The transition name is the cover photo string. The click below reads it back, passes it
        // to the artist fragment and uses it to pair the shared element.
        ViewCompat.setTransitionName(txt_mike, arrayList.get(position).getCover_photo());

        // Closes the sheet and opens the artist page in main_frame on the back stack, so Back
        // returns to the previous screen. The context must be an AppCompatActivity whose layout
        // contains main_frame.
        txt_mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();

                ArtistsFollowFrag mFragment = ArtistsFollowFrag.newInstance(arrayList.get(position).getArtist_profile_photo(),
                        ViewCompat.getTransitionName(txt_mike),arrayList.get(position).getArtist_id());


                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_frame, mFragment);
                // addSharedElement needs the view's transition name, which was set when the sheet
                // was built.
                transaction.addSharedElement(txt_mike, txt_mike.getTransitionName());
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });

        // Toggles by the current label: text equal to "Like" (ignoring case) sends "like" and any
        // other text sends "unlike", so the label must already hold the server keyword. The click
        // type "dialog" is neither "more" nor "button", so LikeUnLikeAPI only dismisses the sheet
        // on success.
        ll_like = sheetDialog.findViewById(R.id.ll_like);
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txt_like.getText().toString().equalsIgnoreCase("Like")) {
                    LikeUnLikeAPI(Utility.getStringSharedPreferences(context, "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "like", sheetDialog,"dialog");
                } else {
                    LikeUnLikeAPI(Utility.getStringSharedPreferences(context, "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "unlike", sheetDialog,"dialog");
                }

            }
        });

        // This row queues every song of the album through GlobalMethods.AddAlbumSongAPI after
        // closing the sheet.
        LinearLayout add_to_queue = sheetDialog.findViewById(R.id.ll_play_more_likethis);
        add_to_queue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
                GlobalMethods.AddAlbumSongAPI(context, arrayList.get(position).getMedia_id());
            }
        });


        // A download happens only when abletoplaylistdownload allows it and the album id is not
        // yet in Plalist_Album_Table. Otherwise a toast appears. On Android M and later, missing
        // storage permission triggers a request with code 123 and returns with the sheet still
        // open, so the user has to tap again after granting.
        sheetDialog.findViewById(R.id.ll_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalMethods.abletoplaylistdownload(context)) {

                    if (!Plalist_Album_Table.allReadyExistsplaylistorTable(arrayList.get(position).getMedia_id())) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String permission[] = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (GlobalMethods.isPermissionNotGranted(context, permission)) {
                                ((AppCompatActivity) context).requestPermissions(permission, 123);
                                return;
                            }
                        // The sheet is closed first. downloadAPI reports the download to the
                        // server without waiting for a reply, and DownloadAlbum then starts the
                        // local download with the same album id.
                        sheetDialog.dismiss();
                            downloadAPI(Utility.getStringSharedPreferences(context, "member_id"), arrayList.get(position).getMedia_id(),"","","album");
                            GlobalMethods.DownloadAlbum(context, arrayList.get(position).getMedia_id());
                        } else {
                            // Below Android M, storage permissions are granted at install time, so
                            // the same steps run without a check.
                            sheetDialog.dismiss();
                            downloadAPI(Utility.getStringSharedPreferences(context, "member_id"), arrayList.get(position).getMedia_id(),"","","album");
                            GlobalMethods.DownloadAlbum(context, arrayList.get(position).getMedia_id());
                        }
                    } else {
                        Toast.makeText(context, "Already Downloaded", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // The "album_" prefix tags the shared item's kind. The playlist sheet passes "playlist_"
        // and the song sheet passes "song_".
        LinearLayout ll_share = sheetDialog.findViewById(R.id.ll_share);
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalMethods.shareDefaultIntent(arrayList.get(position).getMedia_name(), arrayList.get(position).getArtist_name(), arrayList.get(position).getMedia_id(), arrayList.get(position).getCover_photo(),arrayList.get(position).getDescription(),arrayList.get(position).getTitle(), (AppCompatActivity) context,"album_");
            }
        });

    }


    /**
     * Builds the playlist sheet for arrayList.get(position). Every action uses the item's playlist
     * id rather than its media id. The rows follow or unfollow the playlist, queue its songs,
     * share it and download it, and the status reply shows the sheet and sets the follow label.
     */
    public static void PlaylistpopUp(final Context context, final ArrayList<CommonData> arrayList, final int position) {
        LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view_choose_time = layoutInflater.inflate(R.layout.more_option_playlist_details, null);
        sheetDialog = new BottomSheetDialog(context);
        sheetDialog.setContentView(view_choose_time);

        txt_follow_and_unfollow = sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
        txt_playlist_name = sheetDialog.findViewById(R.id.txt_playlist_name);
        txt_desc = sheetDialog.findViewById(R.id.txt_desc);
        img_profile = sheetDialog.findViewById(R.id.img_profile);
        // Requested before the name and cover are set. The reply fills txt_follow_and_unfollow
        // when the block type is "playlist".
        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(context, "member_id"),arrayList.get(position).getBlock_type(),arrayList.get(position).getPlaylist_id(),sheetDialog);

        // The title, not the media name, is shown as the playlist name.
        txt_playlist_name.setText(arrayList.get(position).getTitle());


        // The cover photo must be non-null. An empty value keeps the layout's default image.
        if (!arrayList.get(position).getCover_photo().isEmpty()) {
            GlobalMethods.loadImage(context, arrayList.get(position).getCover_photo(), img_profile);
        }

        ll_follow_unfollow = sheetDialog.findViewById(R.id.ll_follow_unfollow);
        // Label text equal to "Unfollow" (ignoring case) sends "unfollow" and any other text sends
        // "follow". Until the status reply arrives, the label shows the text from the layout.
        // PlayListFollowUnfollowAPI ignores the "more" click type and dismisses the sheet on
        // success.
        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow")) {
                    PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(context, "member_id"),"unfollow",arrayList.get(position).getPlaylist_id(),sheetDialog,"more");
                } else {
                    PlayListFollowUnfollowAPI(Utility.getStringSharedPreferences(context, "member_id"),"follow",arrayList.get(position).getPlaylist_id(),sheetDialog,"more");
                }

            }
        });

        // Queues all songs of the playlist through GlobalMethods.AddPlayListSongSongAPI after
        // closing the sheet.
        LinearLayout add_to_queue = sheetDialog.findViewById(R.id.ll_play_more_likethis);
        add_to_queue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
                GlobalMethods.AddPlayListSongSongAPI(context, arrayList.get(position).getPlaylist_id());
            }
        });

        LinearLayout ll_share = sheetDialog.findViewById(R.id.ll_share);
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is passed twice, once in the name position and once in the title
                // position.
                GlobalMethods.shareDefaultIntent(arrayList.get(position).getTitle(), arrayList.get(position).getArtist_name(), arrayList.get(position).getPlaylist_id(), arrayList.get(position).getCover_photo(), arrayList.get(position).getDescription(),arrayList.get(position).getTitle(), (AppCompatActivity) context,"playlist_");
            }
        });

        // Follows the same steps as the album download: a plan gate, a check against the
        // already-downloaded table, and the permission request with code 123 on M and later. The
        // playlist id is sent in downloadAPI's playlist slot with an empty media id and the type
        // "playlist".
        sheetDialog.findViewById(R.id.ll_downloads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalMethods.abletoplaylistdownload(context)) {

                    if (!Plalist_Album_Table.allReadyExistsplaylistorTable(arrayList.get(position).getPlaylist_id())){

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String permission[] = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (GlobalMethods.isPermissionNotGranted(context, permission)) {
                                ((AppCompatActivity) context).requestPermissions(permission, 123);
                                return;
                            }
                            sheetDialog.dismiss();
                            downloadAPI(Utility.getStringSharedPreferences(context, "member_id"),"",arrayList.get(position).getPlaylist_id(),"","playlist");
                            GlobalMethods.Downloadplaylist(context, arrayList.get(position).getPlaylist_id());
                        } else {
                            sheetDialog.dismiss();
                            downloadAPI(Utility.getStringSharedPreferences(context, "member_id"),"",arrayList.get(position).getPlaylist_id(),"","playlist");
                            GlobalMethods.Downloadplaylist(context, arrayList.get(position).getPlaylist_id());
                        }

                    }else {
                        Toast.makeText(context, "Already Downloaded", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Builds the song or video sheet. Its parameter order is position before list, unlike the
     * other two popups. It also sets up play-next, add-to-playlist, like, the artist page, lyrics,
     * share, and download or delete. The like-status reply shows the sheet and, for audio, video
     * and youtube block types, makes the like count visible.
     */
    public static void audiopopUp(final Context context, final int position, final ArrayList<CommonData> arrayList) {
        LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view_choose_time = layoutInflater.inflate(R.layout.listrow_song_more_option, null);
        sheetDialog = new BottomSheetDialog(context);
        sheetDialog.setContentView(view_choose_time);

        // txt_like_count is looked up twice and then hidden. LikeUnLikeStatusAPI shows it again
        // with the server count.
        txt_like_count = sheetDialog.findViewById(R.id.txt_like_count);
        // These locals take the place of the static img_profile, txt_artist_name and txt_desc, so
        // those static fields keep pointing at an earlier album or playlist sheet.
        ImageView img_profile = sheetDialog.findViewById(R.id.img_profile);
        ImageView img_download = sheetDialog.findViewById(R.id.img_cloud_download);
        TextView txt_artist_name = sheetDialog.findViewById(R.id.txt_artist_name);
        TextView txt_download = sheetDialog.findViewById(R.id.txt_cloud_download);
        TextView txt_desc = sheetDialog.findViewById(R.id.txt_desc);
        txt_like = sheetDialog.findViewById(R.id.txt_like);
        txt_like_count = sheetDialog.findViewById(R.id.txt_like_count);
        txt_like_count.setVisibility(View.GONE);
        // The media name appears in the title slot and the artist name in the description slot.
        txt_artist_name.setText(arrayList.get(position).getMedia_name());
        txt_desc.setText(arrayList.get(position).getArtist_name());


        // Glide shows placeholder_search while the cover loads. An empty cover skips the load
        // entirely.
        if (!arrayList.get(position).getCover_photo().isEmpty()) {
            Glide.with(context).load(arrayList.get(position).getCover_photo()).apply(new RequestOptions().
                    placeholder(R.drawable.placeholder_search)).into(img_profile);
        }
        ll_playnext = sheetDialog.findViewById(R.id.ll_playnext);
        Log.e("SAFasfasf", "fsafas" + arrayList.get(position).getBlock_type());
        // The status request uses the block type and media id. The shared txt_like and
        // txt_like_count must already be assigned when its reply arrives, and they are assigned
        // above.
        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(context, "member_id"),arrayList.get(position).getBlock_type(),arrayList.get(position).getMedia_id(),sheetDialog);

        // Builds a MediaMetaData entry from the item and inserts it into MainActivity.listOfSongs
        // after the current song. The list is then passed to the adapter, the streaming manager
        // and saved preferences. If nothing is playing, playback starts from index 0.
        ll_playnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MediaMetaData mediaMetaData = new MediaMetaData();


                // Only the block types "audio" and "video" build and insert an entry. For any
                // other type nothing is inserted, but the refresh, save and playback steps after
                // the branches still run. The block type must be non-null.
                if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {


                    if (arrayList.get(position).getArtist_name() != null && !arrayList.get(position).getArtist_name().isEmpty()) {
                        // The media art is first set to the artist name. A non-empty cover photo
                        // replaces it further down.
                        mediaMetaData.setMediaArt((arrayList.get(position).getArtist_name()));
                    }
                    // The new id is the current song's id plus one. For example, a current id of
                    // "3" gives "4", and no current song or an empty id gives "1". A non-empty id
                    // must be numeric or parseInt throws.
                    if (MainActivity.currentSong != null) {
                        if (MainActivity.currentSong.getMediaId() != null && !MainActivity.currentSong.getMediaId().isEmpty()) {
                            int i = Integer.parseInt(MainActivity.currentSong.getMediaId()) + 1;
                            mediaMetaData.setMediaId("" + i);
                        } else {
                            mediaMetaData.setMediaId("" + 1);
                        }
                    } else {
                        mediaMetaData.setMediaId("" + 1);
                    }
                    // The remote storage link is the default URL. A matching local download
                    // replaces it below.
                    mediaMetaData.setMediaUrl((arrayList.get(position).getStorage_link()));
                    mediaMetaData.setMediaTitle((arrayList.get(position).getMedia_name()));
                    mediaMetaData.setMediaArtist((arrayList.get(position).getArtist_name()));
                    mediaMetaData.setMediaAlbum("");
                    Log.e("DSfsdfsdfdsf", arrayList.get(position).getCover_photo());
                    if (!TextUtils.isEmpty(arrayList.get(position).getCover_photo())) {
                        mediaMetaData.setMediaArt(arrayList.get(position).getCover_photo());
                    }
                    // The audio id is the item's media id. The local lookup below compares against
                    // it.
                    mediaMetaData.setAudioId((arrayList.get(position).getMedia_id()));
                    mediaMetaData.setMediaComposer("");
                    mediaMetaData.setLikeCount(arrayList.get(position).getLike_count());
                    mediaMetaData.setPlayCount(arrayList.get(position).getPlay_count());
                    mediaMetaData.setMediaDuration("" + arrayList.get(position).getMedia_duration());
                    mediaMetaData.setBlockType(arrayList.get(position).getBlock_type());

                    // Prefer the locally downloaded copy when one exists
                    String downloadLink = "";
                    List<LocalSongTable> localSongLists = new ArrayList<>();
                    // The list created on the line above is replaced right away by the table's
                    // contents, which may be null. That case is checked next.
                    localSongLists = LocalSongTable.getSongList();
                    if (localSongLists != null && localSongLists.size() > 0) {
                        // The loop stops at the first local entry whose id equals the audio id,
                        // and entries without an id are skipped.
                        for (int i = 0; i < localSongLists.size(); i++) {
                            if (localSongLists.get(i).getMedia_id() != null) {
                                // On a match, the local entry's storage link becomes the playback
                                // URL, so a downloaded song plays from the device.
                                if (mediaMetaData.getAudioId().equals(localSongLists.get(i).getMedia_id())) {
                                    downloadLink = localSongLists.get(i).getStorage_link();
                                    mediaMetaData.setMediaUrl(downloadLink);
                                    Log.e("Matcheddddddd", "localLink" + downloadLink);
                                    break;
                                }
                            }
                        }
                    }


                    // When the queue holds exactly one entry, the new item is appended at index 1.
                    // Otherwise it is inserted at the index equal to the current song's id. For
                    // example, with five entries and current id "3", it lands at index 3 and later
                    // entries move back by one. That id must not be larger than the list size.
                    if (MainActivity.listOfSongs.size() == 1) {
                        MainActivity.listOfSongs.add(mediaMetaData);
                    } else {
                        if (MainActivity.currentSong != null && !TextUtils.isEmpty(MainActivity.currentSong.getMediaId()))
                            MainActivity.listOfSongs.add(Integer.parseInt(MainActivity.currentSong.getMediaId()), mediaMetaData);
                        else {
                            // With no current song id the item goes to the front, where the
                            // start-playback step below picks up index 0.
                            MainActivity.listOfSongs.add(0, mediaMetaData);
                        }
                    }
                } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {

                    // The video branch builds the same fields but never sets the cover photo as
                    // media art, so the art stays the artist name or stays unset.
                    if (arrayList.get(position).getArtist_name() != null && !arrayList.get(position).getArtist_name().isEmpty()) {
                        mediaMetaData.setMediaArt((arrayList.get(position).getArtist_name()));
                    }

                    // A loaded song's id is parsed as an integer, so it must be numeric.
                    boolean hasCurrentId = MainActivity.currentSong != null && !TextUtils.isEmpty(MainActivity.currentSong.getMediaId());
                    // For example, a current id of "7" gives 8, and no usable current id gives 1.
                    int i = hasCurrentId ? Integer.parseInt(MainActivity.currentSong.getMediaId()) + 1 : 1;
                    mediaMetaData.setMediaId("" + i);
                    mediaMetaData.setMediaUrl((arrayList.get(position).getStorage_link()));
                    mediaMetaData.setMediaTitle((arrayList.get(position).getMedia_name()));
                    mediaMetaData.setMediaArtist((arrayList.get(position).getArtist_name()));
                    mediaMetaData.setMediaAlbum("");
                    mediaMetaData.setAudioId((arrayList.get(position).getMedia_id()));
                    mediaMetaData.setMediaComposer("");
                    mediaMetaData.setBlockType(arrayList.get(position).getBlock_type());
                    mediaMetaData.setLikeCount(arrayList.get(position).getLike_count());
                    mediaMetaData.setPlayCount(arrayList.get(position).getPlay_count());
                    mediaMetaData.setMediaDuration("" + arrayList.get(position).getMedia_duration());

                    // This is the same local-copy lookup as in the audio branch. A match switches
                    // the URL to the downloaded file's storage link.
                    String downloadLink = "";
                    List<LocalSongTable> localSongLists = new ArrayList<>();
                    localSongLists = LocalSongTable.getSongList();
                    if (localSongLists != null && localSongLists.size() > 0) {
                        for (int i1 = 0; i1 < localSongLists.size(); i1++) {
                            if (localSongLists.get(i1).getMedia_id() != null) {
                                if (mediaMetaData.getAudioId().equals(localSongLists.get(i1).getMedia_id())) {
                                    downloadLink = localSongLists.get(i1).getStorage_link();
                                    mediaMetaData.setMediaUrl(downloadLink);
                                    Log.e("Matcheddddddd", "localLink" + downloadLink);
                                    break;
                                }
                            }
                        }
                    }


                    // hasCurrentId was computed before the insert, so the insertion index is the
                    // same id that was used to build the new media id minus one. For example,
                    // current "7" inserts at index 7 with media id "8".
                    if (MainActivity.listOfSongs.size() == 1) {
                        MainActivity.listOfSongs.add(mediaMetaData);
                    } else if (hasCurrentId) {
                        MainActivity.listOfSongs.add(Integer.parseInt(MainActivity.currentSong.getMediaId()), mediaMetaData);
                    } else {
                        MainActivity.listOfSongs.add(0, mediaMetaData);
                    }

                }

                // The adapter, the streaming manager's list and the saved "songlist" preference
                // all receive the same updated list. Play-multiple mode lets the manager continue
                // through the queue.
                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                MainActivity.streamingManager.setPlayMultiple(true);
                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                Utility.saveArrayList(context, MainActivity.listOfSongs, "songlist");
                // The sheet closes before any playback starts.
                sheetDialog.dismiss();
                // Runs only when the streaming manager is not playing. It resets the flag, stops
                // and clears the video view, removes the pending time-update callback, shows the
                // audio layout on a black background and plays index 0. That entry is the new item
                // only if it was inserted at the front. For example, when the queue had one entry,
                // the old entry plays. The static fragment fields must already exist.
                if (!MainActivity.streamingManager.isPlaying()) {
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
        });


        // The media id is stored in the static strMediaId before the sheet closes, because
        // ChoosePlaylistSource, addSongList and createplaylistApi read it from there instead of
        // receiving it as a parameter.
        txt_add_to_playlist = sheetDialog.findViewById(R.id.txt_add_to_playlist);
        txt_add_to_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strMediaId = arrayList.get(position).getMedia_id();
                sheetDialog.dismiss();
                ChoosePlaylistSource();
            }
        });

        LinearLayout like_this=sheetDialog.findViewById(R.id.ll_like);
        // The label text chooses between like and unlike, as on the album sheet. The click type
        // "option" matches neither "more" nor "button", so a successful reply only dismisses the
        // sheet and leaves the label unchanged.
        like_this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("SAdasdasd",txt_like.getText().toString());
                if (txt_like.getText().toString().equalsIgnoreCase("Like")) {
                    LikeUnLikeAPI(Utility.getStringSharedPreferences(context, "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "like", sheetDialog,"option");
                } else {
                    LikeUnLikeAPI(Utility.getStringSharedPreferences(context, "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "unlike", sheetDialog,"option");
                }
            }


        });


        txt_mike = sheetDialog.findViewById(R.id.txt_mike);
        txt_mike.setText("Go To " + arrayList.get(position).getArtist_name());
        // Here the transition name is the artist name, while the album sheet uses the cover photo.
        // The click reads it back for the fragment and the shared element.
        ViewCompat.setTransitionName(txt_mike, arrayList.get(position).getArtist_name());


        txt_mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();

                ArtistsFollowFrag mFragment = ArtistsFollowFrag.newInstance(arrayList.get(position).getArtist_profile_photo(),
                        ViewCompat.getTransitionName(txt_mike), arrayList.get(position).getArtist_id());


                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_frame, mFragment);
                transaction.addSharedElement(txt_mike, txt_mike.getTransitionName());
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });

        // A stored plan type of "free" (ignoring case) opens the plan chooser. Any other plan
        // opens LyricsFragment with the song name, song id and artist name. The arguments are
        // attached before commit, so the fragment already has them when it is created.
        LinearLayout ll_lyrics=sheetDialog.findViewById(R.id.ll_lyrics);
        ll_lyrics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
                if (Utility.getStringSharedPreferences(context, "plantype").equalsIgnoreCase("free")) {
                    Intent intent = new Intent(context, ChoosePlaneActivity.class);
                    context.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("songname", arrayList.get(position).getMedia_name());
                    bundle.putString("songId", arrayList.get(position).getMedia_id());
                    bundle.putString("artistname", arrayList.get(position).getArtist_name());
                    Fragment pFragment = new LyricsFragment();
                    FragmentTransaction transaction =
                            ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.main_frame, pFragment);
                    pFragment.setArguments(bundle);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    Log.e("UserTypeeeee","trial");
                }
            }
        });

        // This share passes the context as a plain Activity. The other sheets cast it to
        // AppCompatActivity.
        LinearLayout shareThis=sheetDialog.findViewById(R.id.ll_share);
        shareThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
                GlobalMethods.shareDefaultIntent(arrayList.get(position).getMedia_name(),arrayList.get(position).getArtist_name(),arrayList.get(position).getMedia_id(),
                        arrayList.get(position).getCover_photo(),arrayList.get(position).getDescription(),
                        arrayList.get(position).getTitle(),(Activity) context,"song_");

            }
        });

        // The row turns into a delete action when the song is already in LocalSongTable. This is
        // checked once, when the sheet is built.
        LinearLayout download_this = sheetDialog.findViewById(R.id.ll_song_downalod);
        if (LocalSongTable.allReadyExistsSong(arrayList.get(position).getMedia_id())) {
            img_download.setImageResource(R.drawable.ic_delete_fill);
            txt_download.setText("Delete Song");
        }
        // After abletodownload allows it and, on M and later, storage permission is held, the
        // target path becomes the app files directory plus "<mediaId>.mp3", for example
        // ".../files/42.mp3" for id "42". A song not yet stored is downloaded, and a stored one
        // opens the delete confirmation.
        download_this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrayList != null) {
                    if (GlobalMethods.abletodownload(context)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String permission[] = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (GlobalMethods.isPermissionNotGranted(context, permission)) {
                                ((AppCompatActivity) context).requestPermissions(permission, 123);
                                return;
                            }
                            String path = context.getFilesDir() + "/" + arrayList.get(position).getMedia_id() + ".mp3";
                            sheetDialog.dismiss();
                            // Whether the song exists is checked again at click time instead of
                            // relying on the label set when the sheet was built.
                            if (!LocalSongTable.allReadyExistsSong(arrayList.get(position).getMedia_id())) {
                                // On M and later the download is also reported through downloadAPI
                                // with the type "audio". The pre-M branch below starts the local
                                // download without that report.
                                downloadAPI(Utility.getStringSharedPreferences(context, "member_id"), arrayList.get(position).getMedia_id(),"","","audio");
                                // The task receives fourteen positional strings ending with the
                                // path, the duration and "song". Their order must match what
                                // DownloadFileFromURLSong expects.
                                new GlobalMethods.DownloadFileFromURLSong(context).
                                        execute(arrayList.get(position).getStorage_link(), "mp3",
                                                arrayList.get(position).getMedia_id(),
                                                arrayList.get(position).getCover_photo(),
                                                arrayList.get(position).getProfile_photo(),
                                                arrayList.get(position).getMedia_type()
                                                , arrayList.get(position).getBlock_type(),
                                                String.valueOf(arrayList.get(position).getLike_count()),
                                                arrayList.get(position).getMedia_name(),
                                                arrayList.get(position).getThumbnail_url(),
                                                arrayList.get(position).getArtist_name(),
                                                path, String.valueOf(arrayList.get(position).getMedia_duration()), "song");
                            } else {
                                GlobalMethods.DeletSongDialog(context, context.getResources().getString(R.string.str_deletsong), context.getResources().getString(R.string.app_name), arrayList.get(position).getMedia_id());
                            }

                        } else {

                            // Pre-M path: the same file path and existence check, with no
                            // permission step.
                            String path = context.getFilesDir() + "/" + arrayList.get(position).getMedia_id() + ".mp3";
                            sheetDialog.dismiss();
                            if (!LocalSongTable.allReadyExistsSong(arrayList.get(position).getMedia_id())) {
                                new GlobalMethods.DownloadFileFromURLSong(context).
                                        execute(arrayList.get(position).getStorage_link(), "mp3",
                                                arrayList.get(position).getMedia_id(),
                                                arrayList.get(position).getCover_photo(),
                                                arrayList.get(position).getProfile_photo(),
                                                arrayList.get(position).getMedia_type()
                                                , arrayList.get(position).getBlock_type(),
                                                String.valueOf(arrayList.get(position).getLike_count()),
                                                arrayList.get(position).getMedia_name(),
                                                arrayList.get(position).getThumbnail_url(),
                                                arrayList.get(position).getArtist_name(),
                                                path, String.valueOf(arrayList.get(position).getMedia_duration()), "song");
                            } else {
                                GlobalMethods.DeletSongDialog(context, context.getResources().getString(R.string.str_deletsong), context.getResources().getString(R.string.app_name), arrayList.get(position).getMedia_id());
                            }
                        }
                    }
                }
            }
        });


    }
    /**
     * Asks the server for the current like or follow state of one item. It needs a connection;
     * offline it does nothing and shows no message. The progress bar shows while the request runs.
     * The sheet appears only when the HTTP code is 200 and the body status is "200". Any other
     * HTTP code shows the parsed server error, and a failed call shows the generic server error.
     */
    public static void LikeUnLikeStatusAPI(String memberId,String blocktype,String mediaId, final BottomSheetDialog bottomSheetDialog) {
        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
            Log.e("memberidddddd", "memberid "+  memberId);
            Log.e("memberidddddd", "blocktype "+blocktype);
            Log.e("memberidddddd", "mediaid "+mediaId);
            // MainActivity.context and MainActivity.progressBar must already be set, because every
            // request in this file uses them.
            MainActivity.progressBar.show(MainActivity.context);
            Call<Common_Popup_Dialog_Response> call = WebApiClient.getInstance(MainActivity.context).getWebApi().calllLikeUnlikeStatusApi(memberId, blocktype, mediaId);
            call.enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                         // Shown before the labels are filled. For block types not listed below,
                         // the sheet appears with its layout defaults.
                         bottomSheetDialog.show();

                            // audio, video and youtube update the like count and like label. album
                            // updates only the like label. playlist and artist write the follow
                            // keyword into txt_follow_and_unfollow. All of these are the static
                            // views of the most recently built sheet.
                            if (blocktype.equalsIgnoreCase("audio")||blocktype.equalsIgnoreCase("video")
                            || blocktype.equalsIgnoreCase("youtube")){
                                Log.e("LikeUnlikeStatus",response.body().getPayload().getKeyword());
                                txt_like_count.setVisibility(View.VISIBLE);
                                txt_like_count.setText(response.body().getPayload().getLike_count()+" Likes");
                                txt_like.setText(response.body().getPayload().getKeyword());
                            }else if (blocktype.equalsIgnoreCase("album")){
                                txt_like.setText(response.body().getPayload().getKeyword());
                            }else if (blocktype.equalsIgnoreCase("playlist")){
                                Log.e("playlistFollowUnfollow",response.body().getPayload().getFollow_unfollow_keyword());
                                txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                            }else if (blocktype.equalsIgnoreCase("artist")){
                                Log.e("playlistFollowUnfollow",response.body().getPayload().getFollow_unfollow_keyword());
                                txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                            }




                        }
                    } else {
                        // The progress dialog is dismissed before the error body is read. If
                        // reading that body throws IOException, only the stack trace is printed.
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(MainActivity.context, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                    // The failure message is logged through String.valueOf, so a null message
                    // prints as "null" instead of throwing.
                    MainActivity.progressBar.getDialog().dismiss();
                    Log.e("ThrowableException", String.valueOf(t.getMessage()));
                    GlobalMethods.Dialog(MainActivity.context, MainActivity.context.getResources().getString(R.string.server_error));
                }
            });
        }

    }
    /**
     * Sends "like" or "unlike" for one item. The click type decides what happens after a reply
     * with status "200": "more" copies the server's button keyword into txt_like and closes the
     * sheet, "button" leaves the sheet open, and any other value, such as "dialog" or "option",
     * only closes it. Errors are handled as in LikeUnLikeAPI's status counterpart.
     */
    public static void LikeUnLikeAPI(String memberId,String type, String mediaId,String status,final BottomSheetDialog sheetDialog,String clickType) {
        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
            Log.e("memberidddddd", memberId);
            Log.e("memberidddddd", "type "+type);
            Log.e("memberidddddd", "mediaId "+mediaId);
            Log.e("memberidddddd", "Status "+status);
            MainActivity.progressBar.show(MainActivity.context);
            Call<Like_Unlike_Response> call = WebApiClient.getInstance(MainActivity.context).getWebApi().callLikeUnlikeApi(memberId,type,mediaId,status);
            call.enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    // An HTTP 200 reply with a body status other than "200" dismisses the progress
                    // dialog and does nothing else.
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                            if (clickType.equalsIgnoreCase("more")){

                                txt_like.setText(response.body().getPayload().getButton_keyword());
                                sheetDialog.dismiss();

                            }else if (clickType.equalsIgnoreCase("button")){
                                // the sheet stays open for button clicks
                            }else {
                                sheetDialog.dismiss();
                            }
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(MainActivity.context, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(MainActivity.context, MainActivity.context.getResources().getString(R.string.server_error));
                }
            });
        }

    }
    /**
     * Builds the playlist picker on MainActivity.context and shows it right away. The list fills
     * in when getPlayList's reply arrives. The add-new row opens the create dialog.
     */
    public static void ChoosePlaylistSource() {
        dialogplaylistsource = new BottomSheetDialog(MainActivity.context);
        // requestWindowFeature must be called before content is set, so this comes ahead of
        // setContentView.
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_choose_playlist);
        dialogplaylistsource.getWindow().setBackgroundDrawableResource(R.color.transparent);

        tvLblChoosePlaylist = dialogplaylistsource.findViewById(R.id.tv_lbl_choose_playlist);
        llAddNewPlaylist = dialogplaylistsource.findViewById(R.id.ll_add_new_playlist);
        ivAddNewPlaylist = dialogplaylistsource.findViewById(R.id.iv_add_new_playlist);
        tvAddNewPlaylist = dialogplaylistsource.findViewById(R.id.tv_add_new_playlist);
        rvPlaylist = dialogplaylistsource.findViewById(R.id.rv_playlist);

        // The layout manager has to be attached before getPlayList sets the adapter, or the
        // RecyclerView cannot lay out the rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.context);
        rvPlaylist.setLayoutManager(linearLayoutManager);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());

        llAddNewPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Showdialog();

            }
        });
        // Loaded after the views are looked up, because the reply writes into rvPlaylist.
        getPlayList();


        dialogplaylistsource.show();



    }


    /**
     * Shows a centered, full-width dialog for naming a new playlist. It is not cancelable, so only
     * Cancel or a valid Create closes it.
     */
    public static void Showdialog() {
        dialog = new Dialog(MainActivity.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_new_playlist);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // With cancelable off, neither Back nor an outside touch closes the dialog.
        dialog.setCancelable(false);
        TextView txtPlayListLabel = dialog.findViewById(R.id.txt_play_list_lable);
        TextView txtCanel = dialog.findViewById(R.id.txt_cancel);
        TextView txtCreate = dialog.findViewById(R.id.txt_create);
        EditText edt_play_list_name = dialog.findViewById(R.id.edt_play_list_name);


        txtCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is stored in the static mPlayListName. When Validate.isNotNull rejects
                // it, a message appears, focus returns to the field and the dialog stays open.
                mPlayListName = edt_play_list_name.getText().toString();
                if (Validate.isNotNull(mPlayListName)) {
                    dialog.dismiss();

                   createplaylistApi(mPlayListName);
                } else {
                    GlobalMethods.Dialog(MainActivity.context,"Please enter title for playlist");
                    edt_play_list_name.requestFocus();
                }
            }
        });

        // setLayout sets full width and wrapped height. The animation and centering then go into
        // the same attributes object, which setAttributes applies before the dialog is shown.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        windowAttributes.windowAnimations = R.style.DialogAnimation;
        windowAttributes.gravity = Gravity.CENTER;
        window.setAttributes(windowAttributes);
        dialog.show();

    }
    /**
     * Loads the member's playlists with the type "list" and replaces the picker's contents. It
     * uses LoginActivity.progressBar rather than MainActivity's. A non-200 HTTP code or a null
     * body only dismisses the progress bar. A body status other than "200" shows the server error,
     * or the generic error when there is no error body. Offline it shows a connection message.
     */
    public static void  getPlayList() {
        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
            LoginActivity.progressBar.show(MainActivity.context);
            Log.e("WebApiClient", "getPlayList - Utility.getStringSharedPreferences(context,ConstantStore.member_id)=>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id"));
            Call<PlayListResponse> call = WebApiClient.getInstance(MainActivity.context).getWebApi().getPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"),"list");
            call.enqueue(new Callback<PlayListResponse>() {
                @Override
                public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().getStatus().equalsIgnoreCase("200")) {
                            LoginActivity.progressBar.getDialog().dismiss();

                            // alPlayList is created at declaration and never reassigned, so it is
                            // non-null and this always clears it. Refilling the same object keeps
                            // the new adapter and the shared list pointing at one list.
                            if (alPlayList != null || alPlayList.size() > 0) {
                                alPlayList.clear();
                            }
                            alPlayList.addAll(response.body().getPayload());
                           // A new adapter is built on every successful load. rvPlaylist must
                           // already have been looked up by ChoosePlaylistSource.
                           playlistAdapter = new PlaylistAdapter(alPlayList);
                           rvPlaylist.setAdapter(playlistAdapter);
                            playlistAdapter.notifyDataSetChanged();
                            LoginActivity.progressBar.getDialog().dismiss();
                        }
                        else {
                            try {
                                if (response.errorBody() == null) {
                                    GlobalMethods.Dialog(MainActivity.context, MainActivity.context.getResources().getString(R.string.server_error));
                                    return;
                                }
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(MainActivity.context,errorResponse.getError().getName()+"\n"+errorResponse.getError().getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<PlayListResponse> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(MainActivity.context,  MainActivity.context.getResources().getString(R.string.server_error));
                }
            });
        } else {
            GlobalMethods.Dialog(MainActivity.context, "Please check internet connection");
            LoginActivity.progressBar.getDialog().dismiss();
        }
    }


    /**
     * Adds the song held in strMediaId to the playlist held in mPlaylistId with the type
     * "add_to_playlist". Success is judged only by a non-null body with HTTP code 200; no body
     * status field is checked. On success it shows a toast and closes the picker. Offline it does
     * nothing.
     */
    private static void addSongList() {
        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
            Log.e("Detail", "Utility.getStringSharedPreferences(context,ConstantStore.member_id)==>"+Utility.getStringSharedPreferences(MainActivity.context,"member_id")+"type==>"+"add_to_playlist"+"  // "+"PlayListId==>"+
                    mPlaylistId+"  MediaId"+"// "+"==>"+strMediaId);
            LoginActivity.progressBar.show(MainActivity.context);
            Call<PlaylistCreateResponse> Result = WebApiClient.getInstance(MainActivity.context).getWebApi()
                    .mAddSongToPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"),"add_to_playlist", mPlaylistId,strMediaId);
            Result.enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    // Retrofit gives a null body for unsuccessful HTTP codes, so server errors
                    // usually arrive in the else branch, where the error body is parsed and its
                    // message is shown as a toast.
                    if (response.body() != null) {
                        String responeCode = String.valueOf(response.code());
                        if (responeCode.equalsIgnoreCase("200")) {
                            Toast.makeText(MainActivity.context, "Songs added successfully", Toast.LENGTH_SHORT).show();
                            dialogplaylistsource.dismiss();
                            LoginActivity.progressBar.getDialog().dismiss();

                        }
                        else
                        {
                            try {
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                Toast.makeText(MainActivity.context, ""+errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    else
                    {
                        try {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            LoginActivity.progressBar.getDialog().dismiss();
                            Toast.makeText(MainActivity.context, ""+errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }

                @Override
                public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(MainActivity.context, MainActivity.context.getResources().getString(R.string.server_error));

                }
            });
        }
    }

    /**
     * Sends "create" with the member id, the pending strMediaId and the new name. On success it
     * shows a toast, reloads the picker through getPlayList and closes the create dialog. An error
     * body is shown as a toast, and a failed call shows the generic server error.
     */
    public static void createplaylistApi(String mPlayListName) {

        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
            LoginActivity.progressBar.show(MainActivity.context);
            Call<PlaylistCreateResponse> Result = WebApiClient.getInstance(MainActivity.context).getWebApi()
                    .mCreatePlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"),"create",strMediaId,mPlayListName);
            Result.enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    // As in addSongList, only a non-null body with HTTP code 200 counts as
                    // success.
                    if (response.body() != null) {
                        String responeCode = String.valueOf(response.code());
                        if (responeCode.equalsIgnoreCase("200")) {
                               Toast.makeText(MainActivity.context, "Playlist created successfully", Toast.LENGTH_SHORT).show();
                               getPlayList();
                               dialog.dismiss();

                        }
                        else
                        {
                            try {
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                Toast.makeText(MainActivity.context, ""+errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    else
                    {
                        try {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            LoginActivity.progressBar.getDialog().dismiss();
                            Toast.makeText(MainActivity.context, ""+errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }

                @Override
                public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(MainActivity.context, MainActivity.context.getResources().getString(R.string.server_error));

                }
            });
        } else {
            GlobalMethods.Dialog(MainActivity.context, "Please check internet connection");
        }
    }

    /**
     * Lists playlists in the picker. The constructor keeps the given list, which is alPlayList
     * when getPlayList builds it, so clearing that list also changes what this adapter sees.
     */
    public static class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
        List<Payload> arraylist = new ArrayList<>();
        public PlaylistAdapter(List<Payload> arraylist) {
            this.arraylist = arraylist;
        }

        @Override
        public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialoge_row_all_playlist, parent, false);
            return new PlaylistViewHolder(v);
        }

        @Override
        public void onBindViewHolder(PlaylistViewHolder holder, final int position) {
            // Every row loads its cover image. Only playlists flagged as the user's own get a
            // name, a count and a click action.
            if (arraylist != null && arraylist.size() > 0) {
                GlobalMethods.loadImage(MainActivity.context,arraylist.get(position).getCoverPhoto(),holder.img_playlist_profile);

                // only the user's own playlists can receive songs
                if (arraylist.get(position).getIsMine()) {
                    // For example, a songs count of 5 shows as "5 Songs".
                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");
                    // position is captured when the row is bound. The click stores that playlist's
                    // id in the static mPlaylistId before calling addSongList, which reads it from
                    // there.
                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPlaylistId = arraylist.get(position).getPlaylistId();
                            addSongList();
                        }
                    });
                } else {
                    // Rows are recycled, so the texts and the listener are cleared here. Otherwise
                    // a reused row would keep showing, and acting for, an earlier own playlist.
                    holder.tvPlaylistName.setText("");
                    holder.tvPlaylistSongs.setText("");
                    holder.llPlaylistItem.setOnClickListener(null);
                }
            }

        }

        @Override
        public int getItemCount() {
            // The count comes straight from the shared list, so it follows getPlayList's clear and
            // refill.
            return arraylist.size();
        }

        /**
         * Holds the row's image, name, song count and clickable container.
         */
        public class PlaylistViewHolder extends RecyclerView.ViewHolder {
            ImageView img_playlist_profile;
            TextView tvPlaylistName, tvPlaylistSongs;
            LinearLayout llPlaylistItem;
            public PlaylistViewHolder(View itemView) {
                super(itemView);


                // The cast requires img_playlist_profile in the row layout to be a
                // CircularImageView.
                img_playlist_profile=(CircularImageView) itemView.findViewById(R.id.img_playlist_profile);
                tvPlaylistName = itemView.findViewById(R.id.tv_playlist_name);
                tvPlaylistSongs = itemView.findViewById(R.id.tv_playlist_songs);
                llPlaylistItem = itemView.findViewById(R.id.ll_playlist_item);
            }
        }
    }

    /**
     * Sends "follow" or "unfollow" for a playlist and closes the given sheet when the reply has
     * HTTP code 200 and body status "200". clickType is accepted but not read. Error replies and
     * failures are handled as in the like requests. Offline it does nothing.
     */
    public static void PlayListFollowUnfollowAPI(String memberId,String type, String playlistId,final BottomSheetDialog sheetDialog,String clickType) {
        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {
            Log.e("memberidddddd", memberId);
            Log.e("memberidddddd", "type "+type);
            Log.e("memberidddddd", "playlistId "+playlistId);
            MainActivity.progressBar.show(MainActivity.context);
            Call<Playlist_follow_unfollowResponse> call = WebApiClient.getInstance(MainActivity.context).getWebApi().callPlaylistFollowUnfollowApi(memberId,type,playlistId);
            call.enqueue(new Callback<Playlist_follow_unfollowResponse>() {
                @Override
                public void onResponse(Call<Playlist_follow_unfollowResponse> call, Response<Playlist_follow_unfollowResponse> response) {
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            sheetDialog.dismiss();
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(MainActivity.context, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<Playlist_follow_unfollowResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(MainActivity.context, MainActivity.context.getResources().getString(R.string.server_error));
                }
            });
        }

    }

    /**
     * Reports a download to the server without a progress bar. Success is only logged and failures
     * are ignored, so callers start their local download without waiting. In this file, album and
     * audio callers pass the id as mediaId, playlist callers pass it as playlistIds, and chartid
     * is always empty.
     */
    public static void downloadAPI(String memberId,String mediaId,String playlistIds,String chartid,String types){
        if (ConnectionUtil.isInternetAvailable(MainActivity.context)) {

            Log.e("DownloadPrmssssss","memberID==>"+memberId);
            Log.e("DownloadPrmssssss","mediaid==>"+mediaId);
            Log.e("DownloadPrmssssss","playlist_ids==>"+playlistIds);
            Log.e("DownloadPrmssssss","chartid==>"+chartid);
            Log.e("DownloadPrmssssss","types==>"+types);


            Call<CommonResponse> call = WebApiClient.getInstance(MainActivity.context).getWebApi().downloadAPI(memberId,mediaId,playlistIds,chartid,types);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    if (response.body() != null) {
                       String responseCode = String.valueOf(response.code());
                       if (responseCode.equalsIgnoreCase("200")){
                           Log.e("SDfsdfsfsfsd",responseCode);
                       }
                    }

                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {

                }
            });
        } else {
           // Offline, only this message appears. The caller still goes on to its local download,
           // because this method returns without a result.
           GlobalMethods.Dialog(MainActivity.context, "Please check internet connection");
        }
    }

}
