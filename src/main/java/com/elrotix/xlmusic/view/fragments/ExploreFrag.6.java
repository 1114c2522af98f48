package com.elrotix.xlmusic.view.fragments;
import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.expoler.ExporerData;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;

import dm.audiostreamer.MediaMetaData;
import java.util.ArrayList;
import java.util.List;

/**
 * Explore screen fragment. Its list rows mix audio, video, album and playlist blocks, and each
 * block type routes taps differently.
 */
public class ExploreFrag extends Fragment implements View.OnClickListener {
    /**
     * Used as the back stack name for detail screens opened from this list.
     */
    public static final String TAG;

    /**
     * The media id chosen for "add to playlist", kept across the sheet being dismissed.
     */
    String strMediaId;

    TextView txt_like, txt_like_count, txt_add_to_playlist, txt_mike;
    ImageView img_profile;
    LinearLayout ll_like;
    TextView txt_artist_name;
    TextView txt_desc;


    /**
     * Row holder for the rectangle list. Its own click handler is empty, so taps are handled per
     * child view in the adapter.
     */
    public class RectangleMoreViewHolders extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public RelativeLayout rl_main, rl_name;
        ImageView img_rectangle_song, img_more;
        TextView txt_name, txt_desc;
        View view_choose_time;
        BottomSheetDialog sheetDialog;

        public RectangleMoreViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            rl_main = itemView.findViewById(R.id.rl_main);
            rl_name = itemView.findViewById(R.id.rl_name);
            img_rectangle_song = itemView.findViewById(R.id.img_rectangle_song);
            img_more = itemView.findViewById(R.id.img_more);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_desc = itemView.findViewById(R.id.txt_desc);
        }

        @Override
        public void onClick(View v) {

        }


    }

    /**
     * Adapter for the explore rows. The list starts empty, so the count is 0 until it is filled.
     */
    public class RectangleMoreAdapter
            extends RecyclerView.Adapter<RectangleMoreViewHolders> {


        List<ExporerData> array_list = new ArrayList<>();


        @Override
        public RectangleMoreViewHolders onCreateViewHolder(ViewGroup parent, final int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View layoutView = inflater.inflate(R.layout.listrow_expolr_rectangle, parent, false);
            RectangleMoreViewHolders rcv = new RectangleMoreViewHolders(layoutView);
            return rcv;
        }

        @Override
        public int getItemCount() {
            return array_list.size();
        }


        @Override
        public void onBindViewHolder(final RectangleMoreViewHolders holder, final int position) {
            final ExporerData exporerData = array_list.get(position);


            // A null title falls back to the media name.
            if (exporerData.getTitle() != null) {
                Log.e("getTitle", exporerData.getTitle());
                holder.txt_name.setText(exporerData.getTitle());
            } else {
                Log.e("getMedia_name", exporerData.getMedia_name());
                holder.txt_name.setText(exporerData.getMedia_name());
            }
            holder.txt_desc.setText(exporerData.getDescription());

            String ImageUrl = exporerData.getCover_photo();
            // The URL must not be null here. An empty URL skips the load, so a recycled holder
            // keeps the image it showed before.
            if (!ImageUrl.isEmpty()) {
                Log.e("ImageUrllllllllllll", ImageUrl);
                Glide.with(getActivity()).load(ImageUrl).apply(new RequestOptions().placeholder(R.drawable.placeholder_two)).into(holder.img_rectangle_song);
            }


            // The description doubles as the cover image's transition name. The detail fragments
            // receive this name for their shared-element transition.
            ViewCompat.setTransitionName(holder.img_rectangle_song, exporerData.getDescription());
            holder.img_rectangle_song.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Rows with a null or empty block type ignore taps.
                    if (exporerData.getBlock_type() != null && exporerData.getBlock_type() != null && !exporerData.getBlock_type().isEmpty()) {
                        if (exporerData.getBlock_type().equalsIgnoreCase("audio")) {
                            // If audio is playing and the tapped row is the current song (compared
                            // by audio id), the player panel is only reopened. Any other case
                            // stops playback and clears the shared queue before it is rebuilt
                            // below.
                            if (MainActivity.streamingManager.isPlaying()) {
                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                String currentUrl = MainActivity.currentSong.getAudioId();
                                Log.e("CurretSongUrl", "currentUrl==>" + currentUrl);
                                Log.e("CurretSongUrl", "ArrayListUrl==>" + array_list.get(position).getMedia_id());
                                if (currentUrl.equalsIgnoreCase(array_list.get(position).getMedia_id())) {
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                } else {
                                    MainActivity.streamingManager.onStop();
                                    MainActivity.listOfSongs.clear();

                                }
                            } else {
                                Log.e("CurretSongUrl", "isPlayingExplore==>false");

                                MainActivity.streamingManager.onStop();
                                MainActivity.listOfSongs.clear();
                            }

                            // Every row is converted, not only audio rows, so the queue mirrors
                            // the whole list.
                            for (int i = 0; i < array_list.size(); i++) {
                                MediaMetaData newList = new MediaMetaData();
                                if (array_list.get(i).getBlock_type().equalsIgnoreCase("audio")) {

                                    if (array_list.get(i).getCover_photo() != null && !array_list.get(i).getCover_photo().isEmpty()) {
                                        newList.setMediaArt(array_list.get(i).getCover_photo());
                                    }
                                    // Ids are the 1-based row position, so row index 0 gets "1".
                                    // Play-next logic parses these ids back into list indexes, so
                                    // they must stay numeric and positional.
                                    newList.setMediaId("" + (i + 1));
                                    newList.setMediaUrl(array_list.get(i).getStorage_link());
                                    newList.setMediaTitle(array_list.get(i).getMedia_name());
                                    newList.setMediaArtist(array_list.get(i).getArtist_name());
                                    newList.setMediaAlbum("");
                                    newList.setAudioId(array_list.get(i).getMedia_id());
                                    newList.setMediaComposer("");
                                    newList.setLikeCount(array_list.get(i).getLike_count());
                                    newList.setPlayCount(array_list.get(i).getPlay_count());
                                    newList.setMediaDuration("" + array_list.get(i).getMedia_duration());
                                    newList.setBlockType(array_list.get(i).getBlock_type());


                                    // The downloaded-song table is read again for each row.
                                    List<LocalSongTable> song_array_list = new ArrayList<>();
                                    song_array_list = LocalSongTable.getSongList();
                                    // Prefer the downloaded copy of the song when one exists
                                    if (song_array_list != null && song_array_list.size() > 0) {
                                        for (int k = 0; k < song_array_list.size(); k++) {
                                            // The match is a substring test on the row's audio id.
                                            // The first downloaded song whose media id occurs
                                            // inside it wins, for example "12" contains "1". Its
                                            // stored link then replaces the streaming URL.
                                            if (!TextUtils.isEmpty(newList.getAudioId()) && newList.getAudioId().contains(song_array_list.get(k).getMedia_id())) {
                                                newList.setMediaUrl(song_array_list.get(k).getStorage_link());
                                                Log.e("Matcheddddddd", "localLink" + song_array_list.get(k).getStorage_link());
                                                break;
                                            }
                                        }
                                    }

                                    // Both branches add one entry for every row. After the queue
                                    // has been cleared, the entry at a row's index therefore
                                    // belongs to that row, and the playSong calls below index
                                    // listOfSongs by the tapped position on that basis.
                                    MainActivity.listOfSongs.add(newList);

                                } else {

                                    if (array_list.get(i).getCover_photo() != null && !array_list.get(i).getCover_photo().isEmpty()) {
                                        newList.setMediaArt(array_list.get(i).getCover_photo());
                                    }

                                    newList.setMediaId("" + (i + 1));
                                    newList.setMediaUrl(array_list.get(i).getStorage_link());
                                    newList.setMediaTitle(array_list.get(i).getMedia_name());
                                    newList.setMediaArtist(array_list.get(i).getArtist_name());
                                    newList.setMediaAlbum("");
                                    newList.setAudioId(array_list.get(i).getMedia_id());
                                    newList.setMediaComposer("");
                                    newList.setBlockType(array_list.get(i).getBlock_type());
                                    newList.setBlockType(array_list.get(i).getBlock_type());
                                    newList.setLikeCount(array_list.get(i).getLike_count());
                                    newList.setPlayCount(array_list.get(i).getPlay_count());
                                    newList.setMediaDuration("" + array_list.get(i).getMedia_duration());


                                    List<LocalSongTable> song_array_list = new ArrayList<>();
                                    song_array_list = LocalSongTable.getSongList();
                                    if (song_array_list != null && song_array_list.size() > 0) {
                                        for (int k = 0; k < song_array_list.size(); k++) {
                                            if (!TextUtils.isEmpty(newList.getAudioId()) && newList.getAudioId().contains(song_array_list.get(k).getMedia_id())) {
                                                newList.setMediaUrl(song_array_list.get(k).getStorage_link());
                                                Log.e("Matcheddddddd", "localLink" + song_array_list.get(k).getStorage_link());
                                                break;
                                            }
                                        }
                                    }

                                    MainActivity.listOfSongs.add(newList);

                                }
                                // The adapter refresh runs once per row inside the loop, not once
                                // after it.
                                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                            }

                            // The rebuilt queue is passed to the streaming manager in multi-play
                            // mode. It is also saved under "songlist" before any playback decision
                            // is made.
                            MainActivity.streamingManager.setPlayMultiple(true);
                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                            Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                            // Playback starts only when the tapped row's media type is "audio".
                            // Otherwise the queue is rebuilt and handed to the streaming manager,
                            // but nothing starts.
                            if (array_list.get(position).getMedia_type().equalsIgnoreCase("audio")) {

                                if (MainActivity.streamingManager.isPlaying()) {
                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                    // This check compares by media URL rather than audio id. An
                                    // equal URL only reopens the panel. Any other URL restarts
                                    // audio from the rebuilt queue.
                                    if (MainActivity.currentSong.getMediaUrl().
                                            equalsIgnoreCase(array_list.get(position).
                                                    getStorage_link())) {
                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                        MainActivity.draggablePanel.maximize();

                                    } else {
                                        MainActivity.streamingManager.onStop();


                                        // Before audio starts, the video side is reset: the flag
                                        // goes to 0, video playback stops and its URI is cleared,
                                        // and the progress callback is removed so the old timer
                                        // stops posting. The audio layout is then shown in place
                                        // of the video view.
                                        ConstantStore.flag = 0;
                                        DraggableTopFragment.video_view.stopPlayback();
                                        DraggableTopFragment.video_view.setVideoURI(null);
                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                        // This indexes listOfSongs with the adapter position,
                                        // which relies on the queue having one entry for each row
                                        // in row order.
                                        DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                        MainActivity.streamingManager.setPlayMultiple(true);
                                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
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
                            }

                        } else if (array_list.get(position).getBlock_type().equalsIgnoreCase("video")) {
                            // Free-plan users are sent to plan selection instead of the video
                            // screen.
                            if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {
                                Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                                MainActivity.context.startActivity(intent);
                            } else {
                                // Paid plans open the video screen with the row's id, link and
                                // thumbnail.
                                commanFragmentCallWithBackStack(ArtistsVideoFragment.newInstance(array_list.get(position).getMedia_id(), array_list.get(position).getStorage_link(), array_list.get(position).getThumbnail_url()));
                            }

                        } else {
                            // Playlist rows open by playlist id, and album rows open by media id.
                            // Both reuse the cover image as the shared element.
                            if (exporerData.getBlock_type().equalsIgnoreCase("playlist")) {
                                Fragment fragment = PlalistDetailsFragment.newInstance(array_list.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), array_list.get(position).getPlaylist_id());
                                FragmentTransaction fragmentTransaction;
                                // Each detail screen replaces main_frame and goes on the back
                                // stack under TAG, so Back returns to this list.
                                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_frame, fragment);
                                fragmentTransaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                                fragmentTransaction.addToBackStack(TAG);
                                fragmentTransaction.commit();
                            }
                            if (exporerData.getBlock_type().equalsIgnoreCase("album")) {
                                Fragment fragment = ArtistAlbumDetailFragment.newInstance(array_list.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), array_list.get(position).getMedia_id());
                                FragmentTransaction fragmentTransaction;
                                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_frame, fragment);
                                fragmentTransaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                                fragmentTransaction.addToBackStack(TAG);
                                fragmentTransaction.commit();
                            }

                        }
                    }
                }
            });
            // Opens either the album or playlist popup or a song options sheet, depending on the
            // row's block type.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
          public void onClick(View view) {
                 // Only album and playlist rows get their own popups. Audio, video and youtube
                 // rows fall through to the song bottom sheet. Any other block type does nothing
                 // here.
                 if (!array_list.get(position).getBlock_type().equalsIgnoreCase("audio")
                      && !array_list.get(position).getBlock_type().equalsIgnoreCase("video")
                         && !array_list.get(position).getBlock_type().equalsIgnoreCase("youtube")) {
                            if (array_list.get(position).getBlock_type().equalsIgnoreCase("album")) {
                                // The shared list is emptied first, so the popup's index 0 always
                                // refers to this row.
                                if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size()>0) {
                                    MainActivity.commonDataArrayList.clear();
                                }
                                CommonData commonData = new CommonData();
                                commonData.setMedia_id(array_list.get(position).getMedia_id());
                                commonData.setMedia_type(array_list.get(position).getMedia_type());
                                commonData.setBlock_type(array_list.get(position).getBlock_type());
                                commonData.setProfile_photo(array_list.get(position).getProfile_photo());
                                commonData.setArtist_id(array_list.get(position).getArtist_id());
                                commonData.setThumbnail_url(array_list.get(position).getThumbnail_url());
                                commonData.setMedia_name(array_list.get(position).getMedia_name());
                                commonData.setCover_photo(array_list.get(position).getCover_photo());
                                commonData.setArtist_name(array_list.get(position).getArtist_name());
                                commonData.setArtist_profile_photo(array_list.get(position).getProfile_photo());
                                commonData.setStorage_link(array_list.get(position).getStorage_link());
                                commonData.setPlaylist_id(array_list.get(position).getPlaylist_id());
                                commonData.setTitle(array_list.get(position).getTitle());
                                commonData.setDescription(array_list.get(position).getDescription());
                                // The description is used again as the multiple-artist name.
                                commonData.setMultiple_artist_name(array_list.get(position).getDescription());
                                commonData.setLike_count(array_list.get(position).getLike_count());
                                commonData.setPlay_count(array_list.get(position).getPlay_count());
                                commonData.setMedia_duration(array_list.get(position).getMedia_duration());
                                MainActivity.commonDataArrayList.add(commonData);
                                CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                            } else if (array_list.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                                if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size()>0) {
                                    MainActivity.commonDataArrayList.clear();
                                }
                                CommonData commonData = new CommonData();
                                commonData.setMedia_id(array_list.get(position).getMedia_id());
                                commonData.setMedia_type(array_list.get(position).getMedia_type());
                                commonData.setBlock_type(array_list.get(position).getBlock_type());
                                commonData.setProfile_photo(array_list.get(position).getProfile_photo());
                                commonData.setArtist_id(array_list.get(position).getArtist_id());
                                commonData.setThumbnail_url(array_list.get(position).getThumbnail_url());
                                commonData.setMedia_name(array_list.get(position).getMedia_name());
                                commonData.setCover_photo(array_list.get(position).getCover_photo());
                                commonData.setArtist_name(array_list.get(position).getArtist_name());
                                commonData.setArtist_profile_photo(array_list.get(position).getProfile_photo());
                                commonData.setStorage_link(array_list.get(position).getStorage_link());
                                commonData.setPlaylist_id(array_list.get(position).getPlaylist_id());
                                commonData.setTitle(array_list.get(position).getTitle());
                                commonData.setDescription(array_list.get(position).getDescription());
                                commonData.setMultiple_artist_name(array_list.get(position).getDescription());
                                commonData.setLike_count(array_list.get(position).getLike_count());
                                commonData.setPlay_count(array_list.get(position).getPlay_count());
                                commonData.setMedia_duration(array_list.get(position).getMedia_duration());
                                MainActivity.commonDataArrayList.add(commonData);
                                CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                                }
                            } else {

                                // A fresh sheet and layout are created on every tap and kept on
                                // the holder. The sheet's listeners below all refer to this
                                // holder's dialog.
                                holder.view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                                holder.sheetDialog = new BottomSheetDialog(getActivity());
                                holder.sheetDialog.setContentView(holder.view_choose_time);
                                // txt_like, txt_like_count, txt_add_to_playlist and txt_mike are
                                // fragment fields. After this runs they point at the views of the
                                // most recently opened sheet.
                                txt_like_count = holder.sheetDialog.findViewById(R.id.txt_like_count);
                                ImageView img_sheet_profile = holder.sheetDialog.findViewById(R.id.img_profile);
                            TextView txt_sheet_artist_name = holder.sheetDialog.findViewById(R.id.txt_artist_name);
                            TextView txt_sheet_desc = holder.sheetDialog.findViewById(R.id.txt_desc);
                            txt_like = holder.sheetDialog.findViewById(R.id.txt_like);
                            txt_like_count = holder.sheetDialog.findViewById(R.id.txt_like_count);
                            txt_like_count.setVisibility(View.GONE);

                            // The sheet puts the media name in the artist-name view and the artist
                            // name in the description view.
                            txt_sheet_artist_name.setText(array_list.get(position).getMedia_name());
                            txt_sheet_desc.setText(array_list.get(position).getArtist_name());

                                LinearLayout ll_song_downalod = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_song_downalod);

                                ll_song_downalod.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Download goes ahead only for a non-null row and when
                                        // GlobalMethods.abletodownload allows it.
                                        if (array_list.get(position) != null && GlobalMethods.abletodownload(MainActivity.context)) {
                                            // On API 23 and above the permissions are checked at
                                            // runtime. If any is missing, this tap only requests
                                            // them with code 123, and nothing is downloaded on
                                            // this tap.
                                            if (Build.VERSION.SDK_INT >= 23) {
                                                String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                if (GlobalMethods.isPermissionNotGranted(ExploreFrag.this.getContext(), PERMISSIONS)) {
                                                    ExploreFrag.this.requestPermissions(PERMISSIONS, 123);
                                                } else {
                                                    // The target file is named after the media id, so id
                                                    // "42" gives ".../files/42.mp3".
                                                    String songPath = "/data/user/0/com.elrotix.xlmusic/files/" + array_list.get(position).getMedia_id() + ".mp3";
                                                    holder.sheetDialog.dismiss();
                                                    // A song already recorded locally is not downloaded
                                                    // again. The user is offered deletion instead.
                                                    boolean ifSongExist = LocalSongTable.allReadyExistsSong(array_list.get(position).getMedia_id());
                                                    if (!ifSongExist) {
                                                        // The download is reported to the server first, then
                                                        // the file download is started. Its positional
                                                        // string arguments must keep this exact order.
                                                        CommonPopUpDialog.downloadAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), array_list.get(position).getMedia_id(), "", "", "audio");
                                                        // Counts and duration are passed as strings, and the
                                                        // last argument "song" marks the kind of download.
                                                        new GlobalMethods.DownloadFileFromURLSong(getContext()).execute(array_list.get(position).getStorage_link(), "mp3", array_list.get(position).getMedia_id(), array_list.get(position).getCover_photo(), array_list.get(position).getProfile_photo(), array_list.get(position).getMedia_type(), array_list.get(position).getBlock_type(), String.valueOf(array_list.get(position).getLike_count()), array_list.get(position).getMedia_name(), array_list.get(position).getThumbnail_url(), array_list.get(position).getArtist_name(), songPath, String.valueOf(array_list.get(position).getMedia_duration()), "song");
                                                    } else {
                                                        GlobalMethods.DeletSongDialog(ExploreFrag.this.getActivity(), MainActivity.context.getResources().getString(R.string.str_deletsong), MainActivity.context.getResources().getString(R.string.app_name), array_list.get(position).getMedia_id());
                                                    }
                                                }
                                            } else {
                                                String songPath = "/data/user/0/com.elrotix.xlmusic/files/" + array_list.get(position).getMedia_id() + ".mp3";
                                                holder.sheetDialog.dismiss();
                                                Log.e("test", "createforyouarraylist.get(position).getCover_photo()" + array_list.get(position).getCover_photo());
                                                Log.e("test", "createforyouarraylist.get(position).getCover_photo()" + array_list.get(position).getCover_photo());
                                                boolean ifSongExist = LocalSongTable.allReadyExistsSong(array_list.get(position).getMedia_id());
                                                if (!ifSongExist) {
                                                    CommonPopUpDialog.downloadAPI(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), array_list.get(position).getMedia_id(), "", "", "audio");
                                                    new GlobalMethods.DownloadFileFromURLSong(getContext()).execute(array_list.get(position).getStorage_link(), "mp3", array_list.get(position).getMedia_id(), array_list.get(position).getCover_photo(), array_list.get(position).getProfile_photo(), array_list.get(position).getMedia_type(), array_list.get(position).getBlock_type(), String.valueOf(array_list.get(position).getLike_count()), array_list.get(position).getMedia_name(), array_list.get(position).getThumbnail_url(), array_list.get(position).getArtist_name(), songPath, String.valueOf(array_list.get(position).getMedia_duration()), "song");

                                                } else {
                                                    GlobalMethods.DeletSongDialog(ExploreFrag.this.getActivity(), MainActivity.context.getResources().getString(R.string.str_deletsong), MainActivity.context.getResources().getString(R.string.app_name), array_list.get(position).getMedia_id());
                                                }
                                            }
                                        }
                                    }
                                });
                                // A null cover photo would throw here. An empty one leaves the
                                // sheet image unset.
                                if (!array_list.get(position).getCover_photo().isEmpty()) {
                                    Glide.with(ExploreFrag.this.getContext()).load(array_list.get(position).getCover_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_two)).into(img_sheet_profile);

                                }
                                // The status request is keyed by block type, while the like and
                                // unlike requests below send the media type.
                                LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), array_list.get(position).getBlock_type(), array_list.get(position).getMedia_id(), holder.sheetDialog);

                                LinearLayout ll_playnext = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_playnext);

                                ll_playnext.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MediaMetaData newList = new MediaMetaData();
                                        if (array_list.get(position).getBlock_type().equalsIgnoreCase("audio")) {

                                            if (array_list.get(position).getCover_photo() != null && !array_list.get(position).getCover_photo().isEmpty()) {
                                                newList.setMediaArt(array_list.get(position).getCover_photo());
                                            }

                                            if (MainActivity.currentSong != null) {
                                                // The new id is one past the current song's id, so
                                                // the current media id must parse as an integer or
                                                // this throws. For example, current id "3" gives
                                                // "4". This matches the 1-based numbering the
                                                // explore tap assigns.
                                                newList.setMediaId("" + (Integer.parseInt(MainActivity.currentSong.getMediaId()) + 1));
                                            } else {
                                                newList.setMediaId("1");
                                            }

                                            newList.setMediaUrl(array_list.get(position).getStorage_link());
                                            newList.setMediaTitle(array_list.get(position).getMedia_name());
                                            newList.setMediaArtist(array_list.get(position).getArtist_name());
                                            newList.setMediaAlbum("");
                                            newList.setAudioId(array_list.get(position).getMedia_id());
                                            newList.setMediaComposer("");
                                            newList.setLikeCount(array_list.get(position).getLike_count());
                                            newList.setPlayCount(array_list.get(position).getPlay_count());
                                            newList.setMediaDuration("" + array_list.get(position).getMedia_duration());
                                            newList.setBlockType(array_list.get(position).getBlock_type());

                                            // With exactly one queued song, the new entry is
                                            // simply appended at index 1, which is the slot after
                                            // that song.
                                            if (MainActivity.listOfSongs.size() == 1) {
                                                MainActivity.listOfSongs.add(newList);
                                            } else {
                                                // Because ids are 1-based positions, inserting at
                                                // the current id puts the new entry right after the
                                                // current song. For example, current id "3" sits at
                                                // index 2, and the new entry goes in at index 3.
                                                // With no current song it goes to the front.
                                                if (MainActivity.currentSong != null)
                                                    MainActivity.listOfSongs.add(Integer.parseInt(MainActivity.currentSong.getMediaId()), newList);
                                                else
                                                    MainActivity.listOfSongs.add(0, newList);
                                            }
                                        } else {
                                            if (array_list.get(position).getCover_photo() != null && !array_list.get(position).getCover_photo().isEmpty()) {
                                                newList.setMediaArt(array_list.get(position).getCover_photo());
                                            }

                                            if (MainActivity.currentSong != null) {
                                                newList.setMediaId("" + (Integer.parseInt(MainActivity.currentSong.getMediaId()) + 1));
                                            } else {
                                                newList.setMediaId("1");
                                            }
                                            newList.setMediaUrl(array_list.get(position).getStorage_link());
                                            newList.setMediaTitle(array_list.get(position).getMedia_name());
                                            newList.setMediaArtist(array_list.get(position).getArtist_name());
                                            newList.setMediaAlbum("");
                                            newList.setAudioId(array_list.get(position).getMedia_id());
                                            newList.setMediaComposer("");
                                            newList.setBlockType(array_list.get(position).getBlock_type());
                                            newList.setLikeCount(array_list.get(position).getLike_count());
                                            newList.setPlayCount(array_list.get(position).getPlay_count());
                                            newList.setMediaDuration("" + array_list.get(position).getMedia_duration());


                                            Log.e("SDfsdfdssfd", MainActivity.listOfSongs.size() + "");
                                            if (MainActivity.listOfSongs.size() == 1) {
                                                MainActivity.listOfSongs.add(newList);
                                            } else if (MainActivity.currentSong != null) {
                                                MainActivity.listOfSongs.add(Integer.parseInt(MainActivity.currentSong.getMediaId()), newList);
                                            } else {
                                                MainActivity.listOfSongs.add(0, newList);
                                            }
                                        }
                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                        MainActivity.streamingManager.setPlayMultiple(true);
                                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                        holder.sheetDialog.dismiss();
                                        // If something is already playing, the entry is only
                                        // queued and playback is not interrupted.
                                        if (!MainActivity.streamingManager.isPlaying()) {
                                            ConstantStore.flag = 0;
                                            DraggableTopFragment.video_view.stopPlayback();
                                            DraggableTopFragment.video_view.setVideoURI(null);
                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                            // When nothing is playing, play-next starts the queue
                                            // from its first entry, not from the inserted one.
                                            DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(0));
                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                            MainActivity.draggablePanel.maximize();
                                        }
                                    }

                                });

                                LinearLayout ll_like = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_like);
                                ll_like.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Log.e("SAdasdasd", txt_like.getText().toString());
                                        // The action is chosen from the like label's current text.
                                        // Exactly "Like", ignoring case, sends "like", and any
                                        // other text sends "unlike".
                                        if (txt_like.getText().toString().equalsIgnoreCase("Like"))
                                            LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), array_list.get(position).getMedia_type(), array_list.get(position).getMedia_id(), "like", holder.sheetDialog);
                                        else
                                            LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), array_list.get(position).getMedia_type(), array_list.get(position).getMedia_id(), "unlike", holder.sheetDialog);

                                    }
                                });

                                txt_add_to_playlist = (TextView) holder.sheetDialog.findViewById(R.id.txt_add_to_playlist);
                                txt_add_to_playlist.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The row's media id is stored in the fragment field
                                        // before the sheet closes and the playlist chooser opens.
                                        strMediaId = array_list.get(position).getMedia_id();
                                        holder.sheetDialog.dismiss();
                                        ChoosePlaylistSource();
                                    }
                                });

                                txt_mike = (TextView) holder.sheetDialog.findViewById(R.id.txt_mike);
                                // The artist button's transition name is the cover photo URL. The
                                // artist fragment receives this name for the shared-element
                                // transition.
                                txt_mike.setText("Go To " + array_list.get(position).getArtist_name());
                                ViewCompat.setTransitionName(txt_mike, array_list.get(position).getCover_photo());
                                txt_mike.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        holder.sheetDialog.dismiss();
                                        Fragment fragment = ArtistsFollowFrag.newInstance(array_list.get(position).getCover_photo(), ViewCompat.getTransitionName(txt_mike), array_list.get(position).getArtist_id());
                                        FragmentTransaction fragmentTransaction;

                                        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.main_frame, fragment);
                                        fragmentTransaction.addSharedElement(txt_mike, txt_mike.getTransitionName());
                                        fragmentTransaction.addToBackStack(TAG);
                                        fragmentTransaction.commit();
                                    }
                                });


                                LinearLayout ll_lyrics = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_lyrics);
                                ll_lyrics.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        holder.sheetDialog.dismiss();

                                        // Lyrics are gated by plan type. A "free" plan opens plan
                                        // selection instead.
                                        if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {
                                            Intent intent = new Intent(getActivity(), ChoosePlaneActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Bundle groupsArgument = new Bundle();
                                            groupsArgument.putString("songname", array_list.get(position).getMedia_name());
                                            groupsArgument.putString("songId", array_list.get(position).getMedia_id());
                                            groupsArgument.putString("artistname", array_list.get(position).getArtist_name());
                                            Fragment fragment = new LyricsFragment();
                                            FragmentTransaction fragmentTransaction;
                                            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.main_frame, fragment);
                                            // Arguments are attached before commit, while the
                                            // fragment has not been added yet.
                                            fragment.setArguments(groupsArgument);
                                            // Unlike the other screens, the lyrics entry is pushed
                                            // with no back stack name.
                                            fragmentTransaction.addToBackStack(null);
                                            fragmentTransaction.commit();
                                            Log.e("UserTypeeeee", "trial");
                                        }
                                    }
                                });


                                LinearLayout ll_share = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_share);
                                ll_share.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        holder.sheetDialog.dismiss();
                                        Log.e("DSfsdfsdf", array_list.get(position).getArtist_name());
                                        // The share is built from this row's fields with the
                                        // "song_" prefix.
                                        GlobalMethods.shareDefaultIntent(array_list.get(position).getMedia_name(), array_list.get(position).getArtist_name(), array_list.get(position).getMedia_id(), array_list.get(position).getCover_photo(), array_list.get(position).getDescription(), array_list.get(position).getTitle(), getActivity(), "song_");
                                    }
                                });

                            }



                }
            });

        }

    }
}
