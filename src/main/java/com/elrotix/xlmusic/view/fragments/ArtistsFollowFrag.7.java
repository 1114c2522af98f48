package com.elrotix.xlmusic.view.fragments;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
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

public class ArtistsFollowFrag extends Fragment {

    ImageView img_more;
    private TextView txt_desc;

    /**
     * This adapter lists an artist's songs and other media blocks. Tapping a card plays audio or
     * opens video. The more button opens an audio or album popup. All of this works through static
     * state on MainActivity and the draggable fragments.
     */
    public class ArtistPopularSongAdapter extends RecyclerView.Adapter<ArtistPopularSongAdapter.ArtistPopularHolder> {

        private ArrayList<Datum> arrayList;

        @Override
        public void onBindViewHolder(final ArtistPopularHolder holder, final int position) {
            // artist_detais is the same element that arrayList.get(position) returns in this bind.
            // It is captured for the click checks below.
            final Datum artist_detais = arrayList.get(position);
            holder.txt_name.setText(arrayList.get(position).getMedia_name());

            holder.txt_desc.setText(arrayList.get(position).getArtist_name());
            // This mirrors the Datum fields into a CommonData. The profile photo fills both
            // profile_photo and artist_profile_photo.
            CommonData commonDataModel = new CommonData();

            commonDataModel.setMedia_id(arrayList.get(position).getMedia_id());
            commonDataModel.setMedia_type(arrayList.get(position).getMedia_type());
            commonDataModel.setBlock_type(arrayList.get(position).getBlock_type());
            commonDataModel.setProfile_photo(arrayList.get(position).getProfile_photo());
            commonDataModel.setArtist_id(arrayList.get(position).getArtist_id());
            commonDataModel.setThumbnail_url(arrayList.get(position).getThumbnail_url());
            commonDataModel.setMedia_name(arrayList.get(position).getMedia_name());
            commonDataModel.setCover_photo(arrayList.get(position).getCover_photo());
            commonDataModel.setArtist_name(arrayList.get(position).getArtist_name());
            commonDataModel.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
            commonDataModel.setStorage_link(arrayList.get(position).getStorage_link());

            commonDataModel.setPlaylist_id(arrayList.get(position).getPlaylist_id());
            commonDataModel.setTitle(arrayList.get(position).getTitle());
            commonDataModel.setDescription(arrayList.get(position).getDescription());
            commonDataModel.setMultiple_artist_name(arrayList.get(position).getMultiple_artist_name());
            commonDataModel.setLike_count(arrayList.get(position).getLike_count());
            commonDataModel.setPlay_count(arrayList.get(position).getPlay_count());
            commonDataModel.setMedia_duration(arrayList.get(position).getMedia_duration());


            // Every bind appends one entry to the shared MainActivity.commonDataArrayList and
            // nothing here removes it. A row that scrolls off and back is bound again and added
            // again, so the list's size follows the number of binds, not the number of rows.
            MainActivity.commonDataArrayList.add(commonDataModel);


            String imgURL = arrayList.get(position).getCover_photo();
            // A null cover photo throws here. An empty one skips loading, so a recycled holder
            // keeps the previous row's image.
            if (!imgURL.isEmpty()) {
                GlobalMethods.loadImage(getActivity(), imgURL, holder.img_rectangle_song);
            }
            holder.card_list_row_rectangle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (artist_detais.getBlock_type() != null && !artist_detais.getBlock_type().isEmpty()) {
                        if (artist_detais.getBlock_type() != null) {
                            // position is the value captured when this row was bound. The click
                            // therefore acts on that index even if the list has changed since.
                            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                                // If the tapped song is already playing, the panel is only
                                // revealed. Any other playing song is stopped and the queue is
                                // emptied before it is rebuilt below.
                                if (MainActivity.streamingManager.isPlaying()) {
                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                    if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
                                        // Only the panel is revealed here. The code still falls
                                        // through and rebuilds the queue from the loop below.
                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                        MainActivity.draggablePanel.maximize();

                                    } else {
                                        MainActivity.streamingManager.onStop();
                                        MainActivity.listOfSongs.clear();
                                    }
                                }
                                // This builds queue metadata for every row, not only the tapped
                                // one. Non-audio rows get the same fields as audio rows, so list
                                // indexes stay aligned with arrayList.
                                for (int i = 0; i < arrayList.size(); i++) {
                                    MediaMetaData metaData = new MediaMetaData();
                                    if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                        if (arrayList.get(i).getCover_photo() != null && !arrayList.get(i).getCover_photo().isEmpty()) {
                                            metaData.setMediaArt(arrayList.get(i).getCover_photo());
                                        }

                                        // Media ids are 1-based text. Row 0 gets "1" and row 4
                                        // gets "5".
                                        metaData.setMediaId("" + (i + 1));
                                        metaData.setMediaUrl(arrayList.get(i).getStorage_link());

                                        metaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                        metaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                        // Album and composer are always empty strings, because
                                        // Datum supplies neither here.
                                        metaData.setMediaAlbum("");
                                        metaData.setAudioId(arrayList.get(i).getMedia_id());
                                        metaData.setMediaComposer("");
                                        metaData.setLikeCount(arrayList.get(i).getLike_count());
                                        metaData.setPlayCount(arrayList.get(i).getPlay_count());
                                        // String concatenation turns the duration into text. A
                                        // null would become the text "null".
                                        metaData.setMediaDuration("" + arrayList.get(i).getMedia_duration());
                                        metaData.setBlockType(arrayList.get(i).getBlock_type());



                                        // Use the stored local link when the song is available locally
                                        List<LocalSongTable> localSongTables = new ArrayList<>();
                                        // The local song table is read again for each row. When it
                                        // is null or empty, the remote storage link stays as the
                                        // media URL.
                                        localSongTables = LocalSongTable.getSongList();
                                        if (localSongTables != null && localSongTables.size() > 0) {
                                            for (int j = 0; j < localSongTables.size(); j++) {
                                                // This is a substring test, not equality. An audio
                                                // id of 123 is matched by a local entry with id 12
                                                // or 23. The break means the first matching local
                                                // entry wins and its link replaces the remote one.
                                                if (metaData.getAudioId().contains(localSongTables.get(j).getMedia_id())) {
                                                    metaData.setMediaUrl(localSongTables.get(j).getStorage_link());
                                                    Log.e("Matcheddddddd", "localLink" + localSongTables.get(j).getStorage_link());
                                                    break;
                                                }
                                            }
                                        }


                                        MainActivity.listOfSongs.add(metaData);
                                    } else {
                                        if (arrayList.get(i).getCover_photo() != null && !arrayList.get(i).getCover_photo().isEmpty()) {
                                            metaData.setMediaArt(arrayList.get(i).getCover_photo());
                                        }
                                        metaData.setMediaId("" + (i + 1));
                                        metaData.setMediaUrl(arrayList.get(i).getStorage_link());

                                        metaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                        metaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                        metaData.setMediaAlbum("");
                                        metaData.setAudioId(arrayList.get(i).getMedia_id());
                                        metaData.setMediaComposer("");
                                        metaData.setBlockType(arrayList.get(i).getBlock_type());
                                        metaData.setBlockType(arrayList.get(i).getBlock_type());
                                        metaData.setLikeCount(arrayList.get(i).getLike_count());
                                        metaData.setPlayCount(arrayList.get(i).getPlay_count());
                                        metaData.setMediaDuration("" + arrayList.get(i).getMedia_duration());



                                        List<LocalSongTable> localSongTables = new ArrayList<>();
                                        localSongTables = LocalSongTable.getSongList();
                                        if (localSongTables != null && localSongTables.size() > 0) {
                                            for (int j = 0; j < localSongTables.size(); j++) {
                                                if (metaData.getAudioId().contains(localSongTables.get(j).getMedia_id())) {
                                                    metaData.setMediaUrl(localSongTables.get(j).getStorage_link());
                                                    Log.e("Matcheddddddd", "localLink" + localSongTables.get(j).getStorage_link());
                                                    break;
                                                }
                                            }
                                        }


                                        MainActivity.listOfSongs.add(metaData);
                                    }
                                }
                                // Playback starts only when media_type is also audio. An audio
                                // block whose media type differs still rebuilds listOfSongs but
                                // plays nothing.
                                if (arrayList.get(position).getMedia_type().equalsIgnoreCase("audio")) {

                                    final List<MediaMetaData> list = new ArrayList<>();
                                    list.add(MainActivity.listOfSongs.get(position));
                                    MainActivity.adapterMusic.refresh(list);
                                    Utility.saveArrayList(getActivity(), list, "songlist");
                                    // Play-multiple is turned on even though the queue handed over
                                    // holds only the tapped song.
                                    MainActivity.streamingManager.setPlayMultiple(true);
                                    MainActivity.streamingManager.setMediaList(list);
                                    if (MainActivity.streamingManager.isPlaying()) {
                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                        // This compares against the remote storage link. It does
                                        // not use the local link that may have replaced mediaUrl
                                        // in listOfSongs, so a song playing from its local copy
                                        // does not count as the same song here.
                                        if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                            MainActivity.draggablePanel.maximize();

                                        } else {
                                            // Before audio starts, this tears down any video on
                                            // the top panel. It stops playback, drops the URI,
                                            // hides the video view and shows the audio layout. It
                                            // also removes the pending progress callback, so the
                                            // old timer does not keep updating the bottom panel.
                                            // These statics must already be set when the row is
                                            // clicked.
                                            MainActivity.streamingManager.onStop();
                                            ConstantStore.flag = 0;
                                            DraggableTopFragment.video_view.stopPlayback();
                                            DraggableTopFragment.video_view.setVideoURI(null);
                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);

                                            DraggableTopFragment.video_view.setVisibility(View.GONE);

                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));

                                            DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                            list.add(MainActivity.listOfSongs.get(position));
                                            // From here on, listOfSongs is whatever was stored
                                            // under "songlist". The list built by the loop above
                                            // is replaced.
                                            MainActivity.listOfSongs=Utility.getArrayList(getActivity(),"songlist");
                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                            MainActivity.draggablePanel.maximize();
                                        }
                                    } else {
                                        // This is the same teardown as in the branch above, for
                                        // when nothing is playing. The chosen song then starts
                                        // without stopping the streaming manager first.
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
                            } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {

                                // Video rows do not touch the audio queue. They open a separate
                                // fragment with the media id, storage link and thumbnail.
                                commanFragmentCallWithBackStack(ArtistsVideoFragment.newInstance(arrayList.get(position).getMedia_id(),arrayList.get(position).getStorage_link(),arrayList.get(position).getThumbnail_url()));

                            }

                        }

                    }
                }
            });
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Audio, video and youtube rows open the audio popup. Of all other types, only
                    // album opens a popup. Any remaining type does nothing.
                    if (!arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") && !arrayList.get(position).getBlock_type().equalsIgnoreCase("video") && !arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {
                        if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                            // The shared list is cleared first so the popup receives exactly this
                            // row at index 0, which matches the 0 passed below.
                            if (MainActivity.commonDataArrayList != null) {
                                MainActivity.commonDataArrayList.clear();
                            }

                            CommonData commonDataModel = new CommonData();
                            commonDataModel.setMedia_id(arrayList.get(position).getMedia_id());
                            commonDataModel.setMedia_type(arrayList.get(position).getMedia_type());
                            commonDataModel.setBlock_type(arrayList.get(position).getBlock_type());
                            commonDataModel.setProfile_photo(arrayList.get(position).getProfile_photo());
                            commonDataModel.setArtist_id(arrayList.get(position).getArtist_id());
                            commonDataModel.setThumbnail_url(arrayList.get(position).getThumbnail_url());
                            commonDataModel.setMedia_name(arrayList.get(position).getMedia_name());
                            commonDataModel.setCover_photo(arrayList.get(position).getCover_photo());
                            commonDataModel.setArtist_name(arrayList.get(position).getArtist_name());
                            commonDataModel.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                            commonDataModel.setStorage_link(arrayList.get(position).getStorage_link());
                            commonDataModel.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                            commonDataModel.setTitle(arrayList.get(position).getTitle());
                            commonDataModel.setDescription(arrayList.get(position).getDescription());
                            commonDataModel.setMultiple_artist_name(arrayList.get(position).getMultiple_artist_name());
                            commonDataModel.setLike_count(arrayList.get(position).getLike_count());
                            commonDataModel.setPlay_count(arrayList.get(position).getPlay_count());
                            commonDataModel.setMedia_duration(arrayList.get(position).getMedia_duration());
                            MainActivity.commonDataArrayList.add(commonDataModel);
                            CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                        }

                    } else {
                        // The list is cleared for the same reason as in the album branch: the
                        // popup reads index 0, so this row must be the only entry.
                        if (MainActivity.commonDataArrayList != null) {
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData commonDataModel = new CommonData();
                        commonDataModel.setMedia_id(arrayList.get(position).getMedia_id());
                        commonDataModel.setMedia_type(arrayList.get(position).getMedia_type());
                        commonDataModel.setBlock_type(arrayList.get(position).getBlock_type());
                        commonDataModel.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonDataModel.setArtist_id(arrayList.get(position).getArtist_id());
                        commonDataModel.setThumbnail_url(arrayList.get(position).getThumbnail_url());
                        commonDataModel.setMedia_name(arrayList.get(position).getMedia_name());
                        commonDataModel.setCover_photo(arrayList.get(position).getCover_photo());
                        commonDataModel.setArtist_name(arrayList.get(position).getArtist_name());
                        commonDataModel.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        commonDataModel.setStorage_link(arrayList.get(position).getStorage_link());
                        commonDataModel.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        commonDataModel.setTitle(arrayList.get(position).getTitle());
                        commonDataModel.setDescription(arrayList.get(position).getDescription());

                        commonDataModel.setMultiple_artist_name(arrayList.get(position).getMultiple_artist_name());

                        commonDataModel.setLike_count(arrayList.get(position).getLike_count());
                        commonDataModel.setPlay_count(arrayList.get(position).getPlay_count());
                        commonDataModel.setMedia_duration(arrayList.get(position).getMedia_duration());

                        MainActivity.commonDataArrayList.add(commonDataModel);
                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "arrayList" + arrayList.get(position).getMedia_name());
                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);
                    }

                }
            });


        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class ArtistPopularHolder extends RecyclerView.ViewHolder {
            private ImageView img;
            private ImageView img_more;
            private CardView card_list_row_rectangle;
            private ImageView img_rectangle_song;
            private TextView txt_name;
            private TextView txt_desc;
            View view_choose_time;
            BottomSheetDialog sheetDialog;

            public ArtistPopularHolder(View itemView) {
                super(itemView);
                // A failed cast is logged and leaves the remaining fields unset. A missing id
                // makes findViewById return null rather than throw. Either way, binding would
                // later fail on that field.
                try {
                    img = itemView.findViewById(R.id.img);
                    img_more = itemView.findViewById(R.id.img_more);
                    card_list_row_rectangle = (CardView) itemView.findViewById(R.id.card_list_row_rectangle);
                    img_rectangle_song = (ImageView) itemView.findViewById(R.id.img_rectangle_song);
                    txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                    txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), e.getMessage());
                }
            }
        }
    }
}
