package com.elrotix.xlmusic.view.fragments;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ExploreFrag extends Fragment implements View.OnClickListener {
    public static final String TAG;
    View view;
    TextView txt_desc;
    /**
     * This adapter backs the explore blocks. A tap on a row's cover starts playback or opens the
     * matching detail screen, chosen by the row's block type. Its handlers rewrite the shared
     * state held on MainActivity.
     */
    public class CreateforyouAdapter extends RecyclerView.Adapter<CreateforyouViewHolders> {

        List<ExporerData> createforyouarraylist =new ArrayList<>();
        @Override
        public void onBindViewHolder(final CreateforyouViewHolders holder, final int position) {
            final ExporerData exporerData = createforyouarraylist.get(position);
            // Rows of block type "your_new_music" show the user's profile photo and hide the
            // description line. Every other row hides the user image.
            if(exporerData.getBlock_type().equalsIgnoreCase("your_new_music")){
                holder.txt_descofuser.setVisibility(View.GONE);
                holder.img_user.setVisibility(View.VISIBLE);
                GlobalMethods.loadImage(getActivity(),exporerData.getProfile_photo(),holder.img_user);
                holder.txt_descofuser.setText(exporerData.getTitle());
                holder.img_more.setVisibility(View.GONE);
            }else{
                holder.img_more.setVisibility(View.VISIBLE);
                holder.txt_descofuser.setVisibility(View.GONE);
                holder.img_user.setVisibility(View.GONE);

            }


            Log.e("Arraylistsizeeee",""+createforyouarraylist.size());

            // The title is shown when present. The media name is the fallback for rows without
            // one.
            if(exporerData.getTitle()!=null) {

                Log.e("getTitle",exporerData.getTitle());
                holder.txt_name.setText(exporerData.getTitle());
            }else{
                Log.e("getMedia_name",exporerData.getMedia_name());
                holder.txt_name.setText(exporerData.getMedia_name());
            }

            // This runs after the branch above, so the more icon ends up hidden on every row
            // whatever the block type.
            holder.img_more.setVisibility(View.GONE);

            holder.txt_desc.setText(exporerData.getDescription());

            final String cover_photo = exporerData.getCover_photo();


            CommonData item = new CommonData();
            // Add data to item
            item.setMedia_id(createforyouarraylist.get(position).getMedia_id());
            item.setMedia_type(createforyouarraylist.get(position).getMedia_type());
            item.setBlock_type(createforyouarraylist.get(position).getBlock_type());
            item.setProfile_photo(createforyouarraylist.get(position).getProfile_photo());
            item.setArtist_id(createforyouarraylist.get(position).getArtist_id());
            item.setThumbnail_url(createforyouarraylist.get(position).getThumbnail_url());
            item.setMedia_name(createforyouarraylist.get(position).getMedia_name());
            item.setCover_photo(createforyouarraylist.get(position).getCover_photo());
            item.setArtist_name(createforyouarraylist.get(position).getArtist_name());
            item.setArtist_profile_photo(createforyouarraylist.get(position).getProfile_photo());
            item.setStorage_link(createforyouarraylist.get(position).getStorage_link());
            item.setPlaylist_id(createforyouarraylist.get(position).getPlaylist_id());
            item.setTitle(createforyouarraylist.get(position).getTitle());
            item.setDescription(createforyouarraylist.get(position).getDescription());
            // The multiple artist name is filled from the description field, the same as in the
            // popup copies below.
            item.setMultiple_artist_name(createforyouarraylist.get(position).getDescription());
            item.setLike_count(createforyouarraylist.get(position).getLike_count());
            item.setPlay_count(createforyouarraylist.get(position).getPlay_count());
            item.setMedia_duration(createforyouarraylist.get(position).getMedia_duration());



            // This line runs on every bind, so the shared list gains one entry each time a row is
            // bound or rebound. The more-button handler clears the list before it adds its own
            // single item.
            MainActivity.commonDataArrayList.add(item);

            Log.e("Fdsfsdfsdf",""+MainActivity.commonDataArrayList.size());


            // A Glide load is issued only for a non-empty cover, with the placeholder shown until
            // the image arrives.
            if (!cover_photo.isEmpty()) {

                Log.e("ImageUrllllllllllll",cover_photo);
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.placeholder_two);


                Glide.with(getActivity()).load(cover_photo).apply(requestOptions).into(holder.img_rectangle_song);

            }


            // The transition name is the row's description. The same name is passed to the detail
            // fragment and registered as the shared element, so both sides must use this value.
            // Rows with equal descriptions get equal names.
            ViewCompat.setTransitionName(holder.img_rectangle_song, exporerData.getDescription());
            holder.img_rectangle_song.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The tap does nothing when the block type is null or empty.
                    if(exporerData.getBlock_type()!=null) {
                        if (exporerData.getBlock_type()!=null && !exporerData.getBlock_type().isEmpty()) {
                            if (exporerData.getBlock_type().equalsIgnoreCase("audio")) {



                                if (MainActivity.streamingManager.isPlaying()) {

                                    MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                    String currentUrl = MainActivity.currentSong.getAudioId();
                                    Log.e("CurretSongUrl", "currentUrl==>" + currentUrl);



                                    Log.e("CurretSongUrl", "ArrayListUrl==>" +  createforyouarraylist.get(position).getMedia_id());

                                    // This test for an already playing song uses a substring check
                                    // of the media id against the current audio id. The later
                                    // check in this handler compares storage URLs instead.
                                    if (currentUrl.contains( createforyouarraylist.get(position).getMedia_id())) {
                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                        MainActivity.draggablePanel.maximize();
                                    }else {

                                        // A different song is playing, so the player is torn down
                                        // and the queue emptied before the list is rebuilt. When
                                        // the same song is playing, only the panel is opened.
                                        MainActivity.streamingManager.cleanupPlayer(getActivity(),false,false);
                                        MainActivity.listOfSongs.clear();
                                    }
                                } else {
                                    Log.e("CurretSongUrl", "isPlayingExplore==>" + false);
                                     // When nothing is playing, the player is stopped rather than
                                     // cleaned up, and the queue is still emptied before the
                                     // rebuild.
                                     MainActivity.streamingManager.onStop();
                                    MainActivity.listOfSongs.clear();
                                }



                                // The loop walks every row in the block, not only the tapped one.
                                // Non-audio rows still get an entry so the indexes stay aligned.
                                for (int mcount = 0; mcount < createforyouarraylist.size(); mcount++) {

                                    MediaMetaData mediaMetaData = new MediaMetaData();

                                    if (createforyouarraylist.get(mcount).getBlock_type().equalsIgnoreCase("audio")) {
                                        // Media art is set only for a non-null, non-empty cover.
                                        // Otherwise it is left unset.
                                        if (createforyouarraylist.get(mcount).getCover_photo()!= null && !createforyouarraylist.get(mcount).getCover_photo().isEmpty()) {

                                            mediaMetaData.setMediaArt(createforyouarraylist.get(mcount).getCover_photo());
                                         }

                                        // Queue ids are 1-based row numbers, not server ids. Row 0
                                        // gets "1" and row 4 gets "5". The server id goes into the
                                        // audio id instead.
                                        mediaMetaData.setMediaId("" + (mcount + 1));
                                        mediaMetaData.setMediaUrl(createforyouarraylist.get(mcount).getStorage_link());
                                        mediaMetaData.setMediaTitle(createforyouarraylist.get(mcount).getMedia_name());
                                        mediaMetaData.setMediaArtist(createforyouarraylist.get(mcount).getArtist_name());
                                        mediaMetaData.setMediaAlbum("");
                                        mediaMetaData.setAudioId(createforyouarraylist.get(mcount).getMedia_id());
                                        mediaMetaData.setMediaComposer("");
                                        mediaMetaData.setLikeCount(createforyouarraylist.get(mcount).getLike_count());
                                        mediaMetaData.setPlayCount(createforyouarraylist.get(mcount).getPlay_count());
                                        mediaMetaData.setMediaDuration(""+createforyouarraylist.get(mcount).getMedia_duration());
                                        mediaMetaData.setBlockType(createforyouarraylist.get(mcount).getBlock_type());


                                        // Use the locally stored copy of the song when one matches
                                        List<LocalSongTable> mediaList_new = new ArrayList<>();
                                        mediaList_new = LocalSongTable.getSongList();

                                        if (mediaList_new != null && mediaList_new.size()>0) {

                                            for (int l = 0; l < mediaList_new.size(); l++) {

                                                if(mediaList_new.get(l).getMedia_id()!=null) {
                                                    // This is a substring match on the media id, not an
                                                    // equality test. The first local record whose id
                                                    // occurs inside the row's id wins, and the loop
                                                    // stops there. Its storage link then replaces the
                                                    // remote URL.
                                                    if (mediaMetaData.getAudioId().contains(mediaList_new.get(l).getMedia_id())) {

                                                        mediaMetaData.setMediaUrl(mediaList_new.get(l).getStorage_link());

                                                        Log.e("Matcheddddddd","localLink"+mediaList_new.get(l).getStorage_link());
                                                        break;
                                                    }

                                                }

                                            }

                                        }


                                        MainActivity.listOfSongs.add(mediaMetaData);
                                    } else {

                                        // For non-audio rows each field is copied only when
                                        // present and non-empty. Missing fields keep the
                                        // MediaMetaData defaults instead of being set to null or
                                        // "".
                                        if (createforyouarraylist.get(mcount).getCover_photo() != null && !createforyouarraylist.get(mcount).getCover_photo().isEmpty()) {

                                            mediaMetaData.setMediaArt(createforyouarraylist.get(mcount).getCover_photo());
                                        }
                                        mediaMetaData.setMediaId("" + (mcount + 1));
                                        mediaMetaData.setMediaAlbum("");
                                        mediaMetaData.setMediaComposer("");
                                        mediaMetaData.setMediaDuration(""+createforyouarraylist.get(mcount).getMedia_duration());

                                        if (createforyouarraylist.get(mcount).getStorage_link() != null && !createforyouarraylist.get(mcount).getStorage_link().isEmpty()) {

                                            mediaMetaData.setMediaUrl(createforyouarraylist.get(mcount).getStorage_link());
                                        }
                                        if (createforyouarraylist.get(mcount).getMedia_name() != null && !createforyouarraylist.get(mcount).getMedia_name().isEmpty()) {

                                            mediaMetaData.setMediaTitle(createforyouarraylist.get(mcount).getMedia_name());
                                        }

                                        if (createforyouarraylist.get(mcount).getArtist_name() != null && !createforyouarraylist.get(mcount).getArtist_name().isEmpty()) {

                                            mediaMetaData.setMediaArtist(createforyouarraylist.get(mcount).getArtist_name());
                                        }

                                        if (createforyouarraylist.get(mcount).getMedia_id() != null && !createforyouarraylist.get(mcount).getMedia_id().isEmpty()) {

                                            mediaMetaData.setAudioId(createforyouarraylist.get(mcount).getMedia_id());
                                        }

                                        if (createforyouarraylist.get(mcount).getBlock_type() != null && !createforyouarraylist.get(mcount).getBlock_type().isEmpty()) {

                                            mediaMetaData.setBlockType(createforyouarraylist.get(mcount).getBlock_type());
                                        }

                                        if (createforyouarraylist.get(mcount).getLike_count()!= null ) {
                                            mediaMetaData.setLikeCount(createforyouarraylist.get(mcount).getLike_count());

                                        }

                                        if (createforyouarraylist.get(mcount).getPlay_count()!= null ) {
                                            mediaMetaData.setPlayCount(createforyouarraylist.get(mcount).getPlay_count());

                                        }

                                        MainActivity.listOfSongs.add(mediaMetaData);
                                    }
                                }

                                // The single-song queue is built only when the tapped row's media
                                // type is audio. Otherwise the rebuilt list is left as it is and
                                // nothing plays.
                                if (  createforyouarraylist.get(position).getMedia_type().equalsIgnoreCase("audio")){

                                    List<MediaMetaData> mediaList = new ArrayList<>();
                                    // This picks the tapped row's entry by adapter position. The
                                    // loop above adds exactly one entry per row, audio or not and
                                    // in row order, so this index lines up with the row only when
                                    // listOfSongs was cleared before the loop.
                                    mediaList.add( MainActivity.listOfSongs.get(position));

                                    MainActivity.adapterMusic.refresh(mediaList);

                                    // The save must come before the reload further down. Both
                                    // branches rebuild listOfSongs from this "songlist" entry.
                                    Utility.saveArrayList(getActivity(), mediaList, "songlist");

                                    MainActivity.streamingManager.setPlayMultiple(true);
                                    MainActivity.streamingManager.setMediaList(mediaList);



                                    if(MainActivity.streamingManager.isPlaying()) {

                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                        // This test compares the current song's media URL with the
                                        // row's storage link, ignoring case. A local link swapped
                                        // in above will not match the remote link here.
                                        if(MainActivity.currentSong.getMediaUrl().equalsIgnoreCase( createforyouarraylist.get(position).getStorage_link())){

                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                            MainActivity.draggablePanel.maximize();


                                        }else{

                                            if(MainActivity.streamingManager.isPlaying()) {
                                                MainActivity.streamingManager.cleanupPlayer(getActivity(), false, false);
                                            }
                                            // This resets the video player before an audio track
                                            // starts. It stops and clears the video URI, drops the
                                            // pending progress update task, shows the audio layout
                                            // and hides the video view. It all runs before
                                            // playSong so the old update task cannot fire against
                                            // the new track.
                                            ConstantStore.flag = 0;

                                            DraggableTopFragment.video_view.stopPlayback();
                                            DraggableTopFragment.video_view.setVideoURI(null);

                                            // The update task is removed before playSong starts
                                            // the new track. This keeps a stale progress callback
                                            // from running in between.
                                            DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);

                                            DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);

                                            DraggableTopFragment.video_view.setVisibility(View.GONE);
                                            DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));


                                            DraggableButtomFragment.playSong(   MainActivity.listOfSongs.get(position));
                                            mediaList.add(MainActivity.listOfSongs.get(position));
                                            // This reloads listOfSongs from the "songlist"
                                            // preference saved earlier in this handler. The saved
                                            // list held only the tapped song, so the second add
                                            // just above never reaches the reloaded list. After
                                            // this line the queue is that single saved song.
                                            MainActivity.listOfSongs = Utility.getArrayList(getActivity(), "songlist");
                                            MainActivity.streamingManager.setPlayMultiple(true);
                                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                            MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);



                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);

                                            MainActivity.draggablePanel.maximize();

                                        }


                                    }else{




                                        // This mirrors the reset in the other branch above for the
                                        // case where nothing was playing. Keep the two sequences
                                        // in step when changing either.
                                        ConstantStore.flag = 0;

                                        DraggableTopFragment.video_view.stopPlayback();
                                        DraggableTopFragment.video_view.setVideoURI(null);

                                        DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);

                                        DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);

                                        DraggableTopFragment.video_view.setVisibility(View.GONE);
                                        DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));


                                        DraggableButtomFragment.playSong(   MainActivity.listOfSongs.get(position));
                                        mediaList.add(MainActivity.listOfSongs.get(position));
                                        MainActivity.listOfSongs = Utility.getArrayList(getActivity(), "songlist");
                                        MainActivity.streamingManager.setPlayMultiple(true);
                                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);



                                        MainActivity.draggablePanel.setVisibility(View.VISIBLE);

                                        MainActivity.draggablePanel.maximize();

                                    }
                                }



                            }else if ( createforyouarraylist.get(position).getBlock_type().equalsIgnoreCase("video")) {

                                // The plan type is read from shared preferences under "plantype".
                                // It must already be stored before a video row is tapped.
                                String userplan  = Utility.getStringSharedPreferences(MainActivity.context,"plantype");

                                // Users on the "free" plan, matched ignoring case, are sent to the
                                // plan chooser instead of the video. Any other stored plan opens
                                // the video fragment.
                                if(userplan.equalsIgnoreCase("free")){
                                    Intent iCDP = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                                    MainActivity.context.startActivity(iCDP);
                                }else {
                                    Fragment frag = ArtistsVideoFragment.newInstance(createforyouarraylist.get(position).getMedia_id(),createforyouarraylist.get(position).getStorage_link(),createforyouarraylist.get(position).getThumbnail_url());
                                    commanFragmentCallWithBackStack(frag);
                                }

                            }else{
                                if (exporerData.getBlock_type().equalsIgnoreCase("playlist")) {
                                    // The playlist detail receives the cover, the transition name
                                    // and the playlist id, in that order.
                                    PlalistDetailsFragment artistAlbumDetail = PlalistDetailsFragment.newInstance(createforyouarraylist.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), createforyouarraylist.get(position).getPlaylist_id());

                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                                    // Replace whatever is in the fragment_container view with this fragment,
                                    // and add the transaction to the back stack so the user can navigate back
                                    transaction.replace(R.id.main_frame, artistAlbumDetail);
                                    // The shared element name is read back from the view. It is
                                    // the same description set by setTransitionName during
                                    // binding.
                                    transaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                                    // Every detail screen is pushed under TAG, so back navigation
                                    // returns to this fragment.
                                    transaction.addToBackStack(TAG);

                                    // Commit the transaction
                                    transaction.commit();
                                }

                                // The block types tested in these separate ifs are distinct
                                // strings. Because of that, at most one of the three transactions
                                // runs per tap.
                                if(exporerData.getBlock_type().equalsIgnoreCase("personalized_for_you")   || exporerData.getBlock_type().equalsIgnoreCase("trending_new_music")
                                ){
                                    CreatedForYouFragment createdForYouFragment = CreatedForYouFragment.newInstance(createforyouarraylist.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), createforyouarraylist.get(position).getPlaylist_id(),exporerData.getBlock_type());

                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                                    // Replace whatever is in the fragment_container view with this fragment,
                                    // and add the transaction to the back stack so the user can navigate back
                                    transaction.replace(R.id.main_frame, createdForYouFragment);
                                    transaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                                    transaction.addToBackStack(TAG);

                                    // Commit the transaction
                                    transaction.commit();
                                }

                                if (exporerData.getBlock_type().equalsIgnoreCase("album")) {
                                    // The album detail is keyed by the row's media id, while the
                                    // playlist and created-for-you screens get the playlist id.
                                    ArtistAlbumDetailFragment artistAlbumDetail = ArtistAlbumDetailFragment.newInstance(createforyouarraylist.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), createforyouarraylist.get(position).getMedia_id());

                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                                    // Replace whatever is in the fragment_container view with this fragment,
                                    // and add the transaction to the back stack so the user can navigate back
                                    transaction.replace(R.id.main_frame, artistAlbumDetail);
                                    transaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                                    transaction.addToBackStack(TAG);

                                    // Commit the transaction
                                    transaction.commit();
                                }
                            }
                        }
                    }}
            });

            holder.img_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Audio, video and youtube rows share the audio popup, while album and
                    // playlist rows get their own. In each case the shared list is reset to one
                    // item, so index 0 points at the tapped row.
                    if ( createforyouarraylist.get(position).getBlock_type().equalsIgnoreCase("audio") ||  createforyouarraylist.get(position).getBlock_type().equalsIgnoreCase("video") || createforyouarraylist.get(position).getBlock_type().equalsIgnoreCase("youtube")) {


                        // Here the list is cleared whenever it is non-null. The album and playlist
                        // branches clear it only when it is non-empty, which has the same effect.
                        if( MainActivity.commonDataArrayList !=null){

                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData item = new CommonData();
                        // Add data to item
                        item.setMedia_id(createforyouarraylist.get(position).getMedia_id());
                        item.setMedia_type(createforyouarraylist.get(position).getMedia_type());
                        item.setBlock_type(createforyouarraylist.get(position).getBlock_type());
                        item.setProfile_photo(createforyouarraylist.get(position).getProfile_photo());
                        item.setArtist_id(createforyouarraylist.get(position).getArtist_id());
                        item.setThumbnail_url(createforyouarraylist.get(position).getThumbnail_url());
                        item.setMedia_name(createforyouarraylist.get(position).getMedia_name());
                        item.setCover_photo(createforyouarraylist.get(position).getCover_photo());
                        item.setArtist_name(createforyouarraylist.get(position).getArtist_name());
                        item.setArtist_profile_photo(createforyouarraylist.get(position).getProfile_photo());
                        item.setStorage_link(createforyouarraylist.get(position).getStorage_link());
                        item.setPlaylist_id(createforyouarraylist.get(position).getPlaylist_id());
                        item.setTitle(createforyouarraylist.get(position).getTitle());
                        item.setDescription(createforyouarraylist.get(position).getDescription());
                        item.setMultiple_artist_name(createforyouarraylist.get(position).getDescription());
                        item.setLike_count(createforyouarraylist.get(position).getLike_count());
                        item.setPlay_count(createforyouarraylist.get(position).getPlay_count());
                        item.setMedia_duration(createforyouarraylist.get(position).getMedia_duration());

                        MainActivity.commonDataArrayList.add(item);
                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "arrayList" + createforyouarraylist.get(position).getMedia_name());
                        CommonPopUpDialog.audiopopUp(getActivity(), 0,  MainActivity. commonDataArrayList);


            }

                    else  if ( createforyouarraylist.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        if ( MainActivity.commonDataArrayList !=null && MainActivity.commonDataArrayList.size()>0) {

                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData item = new CommonData();
                        // Add data to item
                        item.setMedia_id(createforyouarraylist.get(position).getMedia_id());
                        item.setMedia_type(createforyouarraylist.get(position).getMedia_type());
                        item.setBlock_type(createforyouarraylist.get(position).getBlock_type());
                        item.setProfile_photo(createforyouarraylist.get(position).getProfile_photo());
                        item.setArtist_id(createforyouarraylist.get(position).getArtist_id());
                        item.setThumbnail_url(createforyouarraylist.get(position).getThumbnail_url());
                        item.setMedia_name(createforyouarraylist.get(position).getMedia_name());
                        item.setCover_photo(createforyouarraylist.get(position).getCover_photo());
                        item.setArtist_name(createforyouarraylist.get(position).getArtist_name());
                        item.setArtist_profile_photo(createforyouarraylist.get(position).getProfile_photo());
                        item.setStorage_link(createforyouarraylist.get(position).getStorage_link());
                        item.setPlaylist_id(createforyouarraylist.get(position).getPlaylist_id());
                        item.setTitle(createforyouarraylist.get(position).getTitle());
                        item.setDescription(createforyouarraylist.get(position).getDescription());
                        item.setMultiple_artist_name(createforyouarraylist.get(position).getDescription());
                        item.setLike_count(createforyouarraylist.get(position).getLike_count());
                        item.setPlay_count(createforyouarraylist.get(position).getPlay_count());
                        item.setMedia_duration(createforyouarraylist.get(position).getMedia_duration());

                        MainActivity.commonDataArrayList.add(item);


                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    }
                    else if ( createforyouarraylist.get(position).getBlock_type().equalsIgnoreCase("playlist")) {

                        if ( MainActivity.commonDataArrayList !=null && MainActivity.commonDataArrayList.size()>0) {

                            MainActivity.commonDataArrayList.clear();

                        }


                        CommonData item = new CommonData();
                        // Add data to item
                        item.setMedia_id(createforyouarraylist.get(position).getMedia_id());
                        item.setMedia_type(createforyouarraylist.get(position).getMedia_type());
                        item.setBlock_type(createforyouarraylist.get(position).getBlock_type());
                        item.setProfile_photo(createforyouarraylist.get(position).getProfile_photo());
                        item.setArtist_id(createforyouarraylist.get(position).getArtist_id());
                        item.setThumbnail_url(createforyouarraylist.get(position).getThumbnail_url());
                        item.setMedia_name(createforyouarraylist.get(position).getMedia_name());
                        item.setCover_photo(createforyouarraylist.get(position).getCover_photo());
                        item.setArtist_name(createforyouarraylist.get(position).getArtist_name());
                        item.setArtist_profile_photo(createforyouarraylist.get(position).getProfile_photo());
                        item.setStorage_link(createforyouarraylist.get(position).getStorage_link());
                        item.setPlaylist_id(createforyouarraylist.get(position).getPlaylist_id());
                        item.setTitle(createforyouarraylist.get(position).getTitle());
                        item.setDescription(createforyouarraylist.get(position).getDescription());
                        item.setMultiple_artist_name(createforyouarraylist.get(position).getDescription());
                        item.setLike_count(createforyouarraylist.get(position).getLike_count());
                        item.setPlay_count(createforyouarraylist.get(position).getPlay_count());
                        item.setMedia_duration(createforyouarraylist.get(position).getMedia_duration());

                        MainActivity.commonDataArrayList.add(item);

                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    }

                }
            });



        }

        @Override
        public void onViewDetachedFromWindow(CreateforyouViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            // Clearing the animation on detach keeps a recycled view from carrying a running
            // animation into its next row.
            holder.itemView.clearAnimation();
        }


        @Override
        public int getItemCount() {
            // The item count always follows the backing list, so rows and list entries correspond
            // one to one.
            return this.createforyouarraylist.size();
        }

    }

    /**
     * This adapter holds the list passed in and inflates lisrow_rectangle_more rows.
     */
    public class RectangleMoreAdapter extends RecyclerView.Adapter<RectangleMoreViewHolders> {
        List<ExporerData> array_list = new ArrayList<>();

        public RectangleMoreAdapter(List<ExporerData> array_list) {
            // The caller's list is kept by reference, not copied.
            this.array_list = array_list;
         }

        @Override
        public RectangleMoreViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
             // The view is inflated with a null parent, so the root element's layout_ attributes
             // from the XML are not applied.
             View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate( R.layout.lisrow_rectangle_more, null);
            RectangleMoreViewHolders rcv = new RectangleMoreViewHolders(layoutView);
            return rcv;
        }




    }

    /**
     * This holder looks up the row views once at creation so binding does not repeat findViewById.
     */
    public class RectangleMoreViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main, rl_name;
        BottomSheetDialog sheetDialog;
        ImageView img_rectangle_song,img_more;
        TextView txt_name, txt_desc;
        View view_choose_time;
        public RectangleMoreViewHolders(View itemView) {
            super(itemView);
            // The holder listens for taps on the whole row, but its onClick is empty, so a plain
            // row tap does nothing here.
            itemView.setOnClickListener(this);

            rl_main = itemView.findViewById(R.id.rl_main);
            rl_name = itemView.findViewById(R.id.rl_name);
            img_rectangle_song = itemView.findViewById(R.id.img_rectangle_song);
            img_more = itemView.findViewById(R.id.img_more);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_desc = itemView.findViewById(R.id.txt_desc);

        }

        @Override
        public void onClick(View view) {
        }

    }



}
