package com.elrotix.xlmusic.view.fragments;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.artist_details.Datum;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;

import dm.audiostreamer.MediaMetaData;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose adapter lists an artist's songs and starts playback or opens option popups from a
 * row.
 */
public class ArtistsFollowFrag extends Fragment{

    ImageView img_more;

    /**
     * Binds song rows and handles their clicks for playback and popups.
     */
    public class LatestSongAdapter extends RecyclerView.Adapter<LatestSongAdapter.LatestSongHolder> {

        private List<Datum> arrayList = new ArrayList<>();
        /**
         * The shared MainActivity.commonDataArrayList is emptied here so a later popup never sees
         * items left from another screen. The given list is kept by reference, not copied.
         */
        public LatestSongAdapter(List<Datum> data) {
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0){
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = data;
        }
        @Override
        public LatestSongHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            return new LatestSongHolder(view);
        }

        @Override
        public void onBindViewHolder(LatestSongHolder viewHolder, int position) {
            Datum artist_detais = arrayList.get(position);
            viewHolder.txt_song_name.setText(arrayList.get(position).getMedia_name());
            viewHolder.txt_song_artist_name.setText(arrayList.get(position).getArtist_name());
            viewHolder.img_more.setImageResource(R.drawable.ic_more);
            viewHolder.img_video.setImageResource(R.drawable.ic_song_play);
            // The cover is loaded only when it is non-empty; otherwise no image is loaded into
            // img_song for this bind.
            if (!arrayList.get(position).getCover_photo().isEmpty()){
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), viewHolder.img_song);
            }

            viewHolder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Audio, video and youtube rows open the audio popup and album rows open the
                    // album popup. Any other block type makes this button do nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") || arrayList.get(position).getBlock_type().equalsIgnoreCase("video") || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {

                        // The shared list is cleared first so it holds exactly this one row, which
                        // is why the popup is given index 0.
                        if (MainActivity.commonDataArrayList != null){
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
                        commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        commonData.setTitle(arrayList.get(position).getTitle());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
                        commonData.setLike_count(arrayList.get(position).getLike_count());
                        commonData.setPlay_count(arrayList.get(position).getPlay_count());
                        commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
                        MainActivity.commonDataArrayList.add(commonData);
                        Log.e("sdfdsafsdfasdf", arrayList.get(position).getBlock_type());
                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        // Same single-entry rule as the audio branch, so the album popup also
                        // reads index 0.
                        if (MainActivity.commonDataArrayList != null){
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
                        commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        commonData.setTitle(arrayList.get(position).getTitle());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
                        commonData.setLike_count(arrayList.get(position).getLike_count());
                        commonData.setPlay_count(arrayList.get(position).getPlay_count());
                        commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
                        MainActivity.commonDataArrayList.add(commonData);
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    }
                }
            });
            viewHolder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against a null or empty block type before the equalsIgnoreCase calls
                    // below.
                    if (artist_detais.getBlock_type() != null && !artist_detais.getBlock_type().isEmpty() && artist_detais.getBlock_type() != null) {
                        if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                            // The play queue is rebuilt from scratch from every row, audio or not.
                            // Each row is appended in order, so queue index i matches adapter
                            // position i. The playSong calls below rely on that.
                            MainActivity.listOfSongs.clear();
                            for (int i = 0; i < arrayList.size(); i++) {
                                MediaMetaData data = new MediaMetaData();

                                if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {

                                    if (arrayList.get(i).getCover_photo() != null && !arrayList.get(i).getCover_photo().isEmpty()) {
                                        data.setMediaArt(arrayList.get(i).getCover_photo());
                                    }
                                    // The queue id is the 1-based row index as text, for example
                                    // "3" for the third row. The server id goes in audioId
                                    // instead.
                                    data.setMediaId(i + 1 + "");
                                    data.setMediaUrl(arrayList.get(i).getStorage_link());
                                    data.setMediaTitle(arrayList.get(i).getMedia_name());
                                    data.setMediaArtist(arrayList.get(i).getArtist_name());
                                    data.setMediaAlbum("");
                                    data.setAudioId(arrayList.get(i).getMedia_id());
                                    data.setBlockType(arrayList.get(i).getBlock_type());
                                    data.setMediaComposer("");
                                    data.setLikeCount(arrayList.get(i).getLike_count());
                                    data.setPlayCount(arrayList.get(i).getPlay_count());
                                    data.setMediaDuration(arrayList.get(i).getMedia_duration() + "");

                                    // Prefer a locally stored copy of the song when one exists
                                    List<LocalSongTable> ulList;
                                    ulList = new ArrayList<>();
                                    // A downloaded copy replaces the remote URL. The first local
                                    // entry whose media id occurs as a substring of this row's id
                                    // wins, and the loop stops there.
                                    ulList = LocalSongTable.getSongList();
                                    if (ulList != null && ulList.size() > 0) {
                                        for (int sp = 0; sp < ulList.size(); sp++) {
                                            if (data.getAudioId().contains(ulList.get(sp).getMedia_id())){
                                                String localLink = ulList.get(sp).getStorage_link();
                                                data.setMediaUrl(localLink);
                                                Log.e("Matcheddddddd","localLink"+ulList.get(sp).getStorage_link());
                                                break;
                                            }
                                        }
                                    }

                                    MainActivity.listOfSongs.add(data);

                                } else {
                                    if (arrayList.get(i).getCover_photo() != null && !arrayList.get(i).getCover_photo().isEmpty()) {
                                        data.setMediaArt(arrayList.get(i).getCover_photo());
                                    }
                                    data.setMediaId(i + 1 + "");
                                    data.setMediaUrl(arrayList.get(i).getStorage_link());
                                    data.setMediaTitle(arrayList.get(i).getMedia_name());
                                    data.setMediaArtist(arrayList.get(i).getArtist_name());
                                    data.setMediaAlbum("");
                                    data.setAudioId(arrayList.get(i).getMedia_id());
                                    data.setBlockType(arrayList.get(i).getBlock_type());
                                    data.setMediaComposer("");
                                    data.setLikeCount(arrayList.get(i).getLike_count());
                                    data.setPlayCount(arrayList.get(i).getPlay_count());
                                    data.setMediaDuration(arrayList.get(i).getMedia_duration() + "");

                                    List<LocalSongTable> ulList;
                                    ulList = new ArrayList<>();
                                    ulList = LocalSongTable.getSongList();
                                    if (ulList != null && ulList.size() > 0) {
                                        for (int sp = 0; sp < ulList.size(); sp++) {
                                            if (data.getAudioId().contains(ulList.get(sp).getMedia_id())){
                                                String localLink = ulList.get(sp).getStorage_link();
                                                data.setMediaUrl(localLink);
                                                Log.e("Matcheddddddd","localLink"+ulList.get(sp).getStorage_link());
                                                break;
                                            }
                                        }
                                    }

                                    MainActivity.listOfSongs.add(data);
                                }
                                // Runs once per row, so the music adapter is refreshed as each
                                // entry is added.
                                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                            }
                            // Multiple-play mode is set before the list is handed over, so the
                            // streaming manager treats it as a queue.
                            MainActivity.streamingManager.setPlayMultiple(true);
                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);

                            // The queue is persisted under the "songlist" key, so it can be read
                            // back later through Utility.
                            Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                            if (MainActivity.streamingManager.isPlaying()) {
                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                // If the tapped row is already the song playing, the panel is only
                                // shown, and playback is not restarted.
                                if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                } else {
                                    // Audio is stopped before anything else, so two tracks never
                                    // play at once when switching songs.
                                    MainActivity.streamingManager.onStop();
                                    // Flag 0 marks audio mode; the video branch sets 1.
                                    ConstantStore.flag = 0;
                                    // The video view is stopped and its URI cleared, and the
                                    // progress callback is removed. This ensures the old media
                                    // does not keep updating the player after the switch.
                                    DraggableTopFragment.video_view.stopPlayback();
                                    DraggableTopFragment.video_view.setVideoURI(null);
                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                    // The audio layout is shown and the video view hidden before
                                    // the new song starts.
                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                    // The position is valid in listOfSongs because of the
                                    // one-to-one order kept while building the queue.
                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                }
                            } else {
                                // Nothing is playing, so the same reset is done without stopping
                                // the streaming manager first.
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
                            // Video mode is flagged before the players are touched. The audio side
                            // is given empty values, and the row's storage link goes to the video
                            // view.
                            ConstantStore.flag =1;
                            DraggableButtomFragment draggableButtomFragment  = new DraggableButtomFragment();
                            draggableButtomFragment.playMusic("","","","");
                            DraggableTopFragment draggableTopFragment = new DraggableTopFragment();
                            draggableTopFragment.initializeVideoView(arrayList.get(position).getStorage_link());
                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                            MainActivity.draggablePanel.maximize();
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Only the first entry of the list is ever bound as a row; the card click still builds
            // the play queue from every entry.
            return 1;
        }

        class LatestSongHolder extends RecyclerView.ViewHolder {
            BottomSheetDialog sheetDialog;
            View view_choose_time;
            private TextView txt_song_name;
            private TextView txt_song_artist_name;
            private ImageView img_video, img_song;
            private ImageView img_more;
            CardView card_main;
            public LatestSongHolder(View itemView) {
                super(itemView);
                txt_song_name = itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = itemView.findViewById(R.id.txt_song_artist_name);
                img_video = itemView.findViewById(R.id.img_video);
                // The video icon is hidden when the holder is created, so the resource set on it
                // during binding does not show.
                img_video.setVisibility(View.GONE);
                img_song = itemView.findViewById(R.id.img_song);
                img_more = itemView.findViewById(R.id.img_more);
                card_main = itemView.findViewById(R.id.card_main);
                rowTextType();
            }

            private void rowTextType() {
            }
        }
    }

}
