package com.elrotix.xlmusic.view.fragments;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_Data;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;

import dm.audiostreamer.MediaMetaData;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the contents of a playlist and starts playback of its items through the shared player in
 * MainActivity.
 */
public class PlalistDetailsFragment extends Fragment {

    View view;
    List<PlayListDetails_Data> ShuffelArraylist=new ArrayList<>();
    String PlayListId;
    private  ImageView img_more;



    /**
     * Binds playlist items to rows. A row click rebuilds the shared play queue from all items, and
     * the more button opens the item popup.
     */
    public class AlbumSongAdapter extends RecyclerView.Adapter<AlbumSongAdapter.AlbumHolder> {

        private List<PlayListDetails_Data> arrayList ;
        public List<PlayListDetails_Data> list = new ArrayList<>();
        /**
         * Keeps two lists: arrayList is the one bound and filtered, and list is a full copy taken
         * now that filter() rebuilds from. ShuffelArraylist is pointed at the same object as
         * arrayList, not at a copy. Any pending more-menu selection in commonDataArrayList is
         * dropped when a new adapter is built.
         */
        public  AlbumSongAdapter(List<PlayListDetails_Data> arrayList){
            if(MainActivity.commonDataArrayList!=null&&MainActivity.commonDataArrayList.size()>0)
            {
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = arrayList;
            list.addAll(arrayList);
            ShuffelArraylist=arrayList;
        }

        @Override
        public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_more_popular_song_screen,null);
            return  new AlbumHolder(view);
        }

        @Override
        public void onBindViewHolder(AlbumHolder holder, final int position) {
            holder.txt_song_name.setText(arrayList.get(position).getMedia_name());
            holder.txt_song_artist_name.setText(arrayList.get(position).getArtist_name());

            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.img_video.setImageResource(R.drawable.ic_song_play);

            new MainActivity();

            holder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click does nothing when the row has no block type or an empty media type.
                    if (arrayList.get(position).getBlock_type() != null) {

                        if(!(arrayList.get(position).getMedia_type().isEmpty())) {

                            if (arrayList.get(position).getBlock_type() != null) {
                                // The playlist call is made only when a playlist id is set.
                                // Playback below goes ahead either way.
                                if (!TextUtils.isEmpty(PlayListId) && PlayListId != null) {
                                    PlayAlbumAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), PlayListId, "playlist");
                                }

                                // The shared queue is emptied first so that it holds only this
                                // list's items, in the same order as the rows.
                                MainActivity.listOfSongs.clear();
                                for (int i = 0; i < arrayList.size(); i++) {
                                    MediaMetaData mediaMetaData = new MediaMetaData();
                                    // setting data
                                    if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {

                                        if(!(arrayList.get(i).getCover_photo().isEmpty())&&arrayList.get(i).getCover_photo()!=null) {
                                            mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());
                                        }


                                        // Media ids are 1-based positions as strings: the first
                                        // row gets "1", the third gets "3".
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

                                        new ArrayList<>();
                                        List arrayList_local= LocalSongTable.getSongList();
                                        if(arrayList_local!=null&&arrayList_local.size()>0)
                                        {
                                            for (int j = 0; j <arrayList_local.size() ; j++) {


                                                // The first local entry whose media id occurs in
                                                // this audio id replaces the stream URL with the
                                                // stored link. The loop stops at that match.
                                                if(mediaMetaData.getAudioId().contains(((LocalSongTable) arrayList_local.get(j)).getMedia_id()))
                                                {

                                                    mediaMetaData.setMediaUrl(((LocalSongTable) arrayList_local.get(j)).getStorage_link());
                                                    Log.e("Matcheddddddd","localLink"+((LocalSongTable) arrayList_local.get(j)).getStorage_link());
                                                    break;
                                                }
                                            }
                                        }
                                        MainActivity.listOfSongs.add(mediaMetaData);

                                    } else {
                                        if(!(arrayList.get(i).getCover_photo().isEmpty())&&arrayList.get(i).getCover_photo()!=null) {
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

                                        new ArrayList<>();
                                        List arrayList_local= LocalSongTable.getSongList();
                                        if(arrayList_local!=null&&arrayList_local.size()>0)
                                        {
                                            for (int j = 0; j <arrayList_local.size() ; j++) {

                                                if(mediaMetaData.getAudioId().contains(((LocalSongTable) arrayList_local.get(j)).getMedia_id()))
                                                {
                                                    mediaMetaData.setMediaUrl(((LocalSongTable) arrayList_local.get(j)).getStorage_link());
                                                    Log.e("Matcheddddddd","localLink"+((LocalSongTable) arrayList_local.get(j)).getStorage_link());
                                                    break;
                                                }

                                            }
                                        }

                                        MainActivity.listOfSongs.add(mediaMetaData);
                                    }
                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                }

                                // The complete queue is handed to the streaming manager with
                                // multi-item play on, and is saved under "songlist".
                                MainActivity.streamingManager.setPlayMultiple(true);
                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                                // The media type chooses audio playback. Otherwise, only a block
                                // type of "video" starts anything, and other types just leave the
                                // rebuilt queue in place.
                                if (arrayList.get(position).getMedia_type().equalsIgnoreCase("audio")) {
                                    new ArrayList<>();

                                    if (MainActivity.streamingManager.isPlaying()) {
                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                        // Clicking the row that is already playing only brings the
                                        // player panel up, without restarting playback.
                                        if(MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link()))
                                        {
                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                            MainActivity.draggablePanel.maximize();

                                        }else{
                                            // The current stream is stopped, video playback is
                                            // cleared, and the progress-update callback is removed
                                            // before the audio view is shown and the new song
                                            // starts.
                                            MainActivity.streamingManager.onStop();
                                            // Flag 0 marks audio mode for the player, and the
                                            // video branch sets 1.
                                            ConstantStore.flag = 0;
                                            DraggableTopFragment.video_view.stopPlayback();
                                            DraggableTopFragment.video_view.setVideoURI(null);
                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                            // The queue is built with one entry per adapter row,
                                            // in row order, so the clicked position also indexes
                                            // its entry in listOfSongs.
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

                                } else {
                                    if(arrayList.get(position).getBlock_type().equalsIgnoreCase("video")){
                                        ConstantStore.flag = 1;
                                        // Flag 1 marks video mode before the video is started from
                                        // the same queue entry and position.
                                        Log.e("DraggableVideo", MainActivity.listOfSongs.get(position).getMediaTitle() + " id===> " + MainActivity.listOfSongs.get(position).getAudioId());
                                        new DraggableButtomFragment().playVideo(MainActivity.listOfSongs.get(position), position);
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // Audio rows hide the video marker icon.
            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                holder.img_video.setVisibility(View.GONE);
            }

            // Cover art is loaded only for a non-empty cover photo. Until then, or if it is never
            // loaded, the placeholder and layout default stay.
            if(!(arrayList.get(position).getCover_photo().isEmpty())) {
                Glide.with(getActivity()).load(arrayList.get(position).getCover_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_song);
            }

            holder.img_more.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // The shared list is emptied so the popup receives exactly this one row at
                    // index 0.
                    if(MainActivity.commonDataArrayList!=null){
                        MainActivity.commonDataArrayList.clear();
                    }
                    CommonData commonData=new CommonData();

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
                    // The multiple-artist field is filled from the description.
                    commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
                    commonData.setLike_count(arrayList.get(position).getLike_count());
                    commonData.setPlay_count(arrayList.get(position).getPlay_count());
                    commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
                    MainActivity.commonDataArrayList.add(commonData);
                    CommonPopUpDialog.audiopopUp(getActivity(),0,MainActivity.commonDataArrayList);
                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public long getItemId(int i) {
            return i;

        }

        @Override
        public int getItemViewType(int i) {
            // Every position is its own view type, so RecyclerView only hands a holder back to the
            // position it was created for.
            return i;
        }


        class AlbumHolder extends RecyclerView.ViewHolder{
            private TextView  txt_song_name,txt_song_artist_name;
            private ImageView img_song,img_more,img_video;
            private LinearLayout ll_left;
            BottomSheetDialog sheetDialog;
            CardView card_main;
            View view_choose_time;

            public AlbumHolder(View itemView) {
                super(itemView);
                txt_song_name = (TextView) itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = (TextView) itemView.findViewById(R.id.txt_song_artist_name);
                img_video = (ImageView) itemView.findViewById(R.id.img_video);
                img_song = (ImageView) itemView.findViewById(R.id.img_song);
                img_more = (ImageView) itemView.findViewById(R.id.img_more);
                ll_left=(LinearLayout)itemView.findViewById(R.id.ll_left);
                card_main=(CardView)itemView.findViewById(R.id.card_main);

                rowTextType();


            }

            private void rowTextType() {
            }
        }


        /**
         * Filters in place: the shown rows are rebuilt from the full snapshot in list, matching
         * media names case-insensitively. For example, "LO" keeps "Hello" and "Lone" but drops
         * "Hey". An empty query restores every row. Because arrayList is the caller's list object
         * (and ShuffelArraylist), callers see the filtered contents too.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase();
            arrayList.clear();
            if (charText.length() == 0) {
                arrayList.addAll(list);
            } else {
                for (PlayListDetails_Data wp : list) {
                    if (wp.getMedia_name().toLowerCase().contains(charText)) {
                        arrayList.add(wp);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }


}
