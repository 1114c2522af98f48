package com.elrotix.xlmusic.view.fragments;
import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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
 * Fragment that lists an artist's items through the adapter below; each row plays on tap and opens
 * a bottom-sheet menu from its "more" icon.
 */
public class ArtistsFollowFrag extends Fragment {

    public static final String TAG;
    TextView txt_like_count,txt_like,txt_mike;

    ImageView img_more;
    ImageView img_profile;
    private TextView txt_artist_name, txt_desc;
    BottomSheetDialog sheetDialog;
    LinearLayout ll_like;

    /**
     * Binds Datum rows. What a tap does depends on the row's block type: "audio" plays through the
     * shared streaming manager, "video" opens the draggable video panel, and "album" opens the
     * album popup.
     */
    public class ArtistsSinglesAdapter extends RecyclerView.Adapter<ArtistsSinglesAdapter.ArtistsSinglesHolder> {

        private ArrayList<Datum> arrayList;

        @Override
        public void onBindViewHolder(final ArtistsSinglesHolder holder, final int position) {
            holder.txt_song_name.setText(arrayList.get(position).getMedia_name());
            holder.txt_song_artist_name.setText(arrayList.get(position).getMedia_name());
            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.img_video.setImageResource(R.drawable.ic_song_play);
            String thumbnailUrl = arrayList.get(position).getCover_photo();
            // getCover_photo() must not be null here. An empty URL skips loading and leaves
            // whatever image the view already holds.
            if (!thumbnailUrl.isEmpty()) {
                GlobalMethods.loadImage(getActivity(), thumbnailUrl, holder.img_song);
            }

            holder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or empty block type makes the tap do nothing. Block types are
                    // compared ignoring case.
                    if (arrayList.get(position).getBlock_type() != null && !arrayList.get(position).getBlock_type().isEmpty()) {
                        if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {

                            // If audio is already playing and its URL matches this row's storage
                            // link, the player is only brought forward and the track is not
                            // restarted. Any other playing track is stopped and replaced.
                            if (MainActivity.streamingManager.isPlaying()) {
                                // The shared current song is refreshed from the streaming manager
                                // before the comparison, so the check sees what is actually
                                // playing.
                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                } else {

                                    // The playing stream is stopped before the replacement is
                                    // built and handed to MainActivity.playAudio.
                                    MainActivity.streamingManager.onStop();
                                    MediaMetaData currentSong = new MediaMetaData();
                                    if (arrayList.get(position).getCover_photo() != null && !arrayList.get(position).getCover_photo().isEmpty()) {
                                        currentSong.setMediaArt(arrayList.get(position).getCover_photo());
                                    }
                                    currentSong.setMediaId("1");
                                    currentSong.setMediaUrl(arrayList.get(position).getStorage_link());
                                    currentSong.setMediaTitle(arrayList.get(position).getMedia_name());
                                    currentSong.setMediaArtist(arrayList.get(position).getArtist_name());
                                    currentSong.setMediaAlbum("");
                                    currentSong.setMediaComposer("");
                                    currentSong.setLikeCount(arrayList.get(position).getLike_count());
                                    currentSong.setPlayCount(arrayList.get(position).getPlay_count());
                                    // Duration is stored as text. For example, a duration of 215
                                    // becomes "215".
                                    currentSong.setMediaDuration("" + arrayList.get(position).getMedia_duration());

                                    // Prefer a downloaded local copy of the song when one exists.
                                    List<LocalSongTable> localSongTables = new ArrayList<>();
                                    // The streaming link stays in use when the local table is null
                                    // or empty. Otherwise the first local entry whose media id
                                    // occurs within the audio id replaces the URL, and the loop
                                    // stops at that match.
                                    localSongTables = LocalSongTable.getSongList();
                                    if (localSongTables != null && localSongTables.size() > 0) {
                                        for (int i = 0; i < localSongTables.size(); i++) {
                                            if (currentSong.getAudioId().contains(localSongTables.get(i).getMedia_id())) {
                                                currentSong.setMediaUrl(localSongTables.get(i).getStorage_link());
                                                Log.e("Matcheddddddd", "localLink" + localSongTables.get(i).getStorage_link());
                                                break;
                                            }
                                        }
                                    }

                                    MainActivity.playAudio(currentSong);
                                }
                            }
                            else {
                                // Nothing is playing, so no stop is needed before the new track is
                                // built.
                                MediaMetaData currentSong = new MediaMetaData();

                                if (arrayList.get(position).getCover_photo() != null && !arrayList.get(position).getCover_photo().isEmpty()) {
                                    currentSong.setMediaArt(arrayList.get(position).getCover_photo());
                                }
                                currentSong.setMediaId("1");
                                currentSong.setMediaUrl(arrayList.get(position).getStorage_link());
                                currentSong.setMediaTitle(arrayList.get(position).getMedia_name());
                                currentSong.setMediaAlbum("");
                                currentSong.setMediaComposer("");
                                currentSong.setLikeCount(arrayList.get(position).getLike_count());
                                currentSong.setPlayCount(arrayList.get(position).getPlay_count());
                                currentSong.setMediaDuration("" + arrayList.get(position).getMedia_duration());

                                List<LocalSongTable> localSongTables = new ArrayList<>();
                                localSongTables = LocalSongTable.getSongList();
                                if (localSongTables != null && localSongTables.size() > 0) {
                                    for (int i = 0; i < localSongTables.size(); i++) {
                                        if (currentSong.getAudioId().contains(localSongTables.get(i).getMedia_id())) {
                                            currentSong.setMediaUrl(localSongTables.get(i).getStorage_link());
                                            Log.e("Matcheddddddd", "localLink" + localSongTables.get(i).getStorage_link());
                                            break;
                                        }
                                    }
                                }

                                MainActivity.playAudio(currentSong);
                            }


                        }

                        else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {
                            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {

                                // The flag is set before the video panel is shown.
                                ConstantStore.flag = 1;

                                DraggableButtomFragment bottomFragment = new DraggableButtomFragment();
                                bottomFragment.playMusic("", "", "", "");
                                DraggableTopFragment topFragment = new DraggableTopFragment();
                                // Only the storage link reaches the video view. The bottom
                                // fragment is given empty strings.
                                topFragment.initializeVideoView(arrayList.get(position).getStorage_link());
                                MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                MainActivity.draggablePanel.maximize();

                            }
                        }
                    }

                }
            });
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The sheet menu appears only for "audio", "video" and "youtube" rows. Album
                    // rows open the album popup instead, and any other type does nothing. Block
                    // type must not be null here.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") ||
                            arrayList.get(position).getBlock_type().equalsIgnoreCase("video")
                            || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {

                        // Each tap inflates a new layout and a new dialog and stores them on the
                        // holder, replacing the ones from an earlier tap.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_song_details, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);

                        // These are fragment-wide fields, so after this point they point at the
                        // views of the most recently opened sheet.
                        txt_like_count = (TextView) holder.sheetDialog.findViewById(R.id.txt_like_count);
                        txt_artist_name = (TextView) holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = (TextView) holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = (ImageView) holder.sheetDialog.findViewById(R.id.img_profile);
                        txt_like = (TextView) holder.sheetDialog.findViewById(R.id.txt_like);
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getMedia_id(), holder.sheetDialog);

                        // The title is used when the media name is null.
                        if(arrayList.get(position).getMedia_name()!=null){

                            txt_artist_name.setText(arrayList.get(position).getMedia_name());
                        }
                        else {
                            txt_artist_name.setText(arrayList.get(position).getTitle());
                        }


                        txt_desc.setText(arrayList.get(position).getArtist_name());

                        String thumbnailUrl = arrayList.get(position).getCover_photo();
                        if (!thumbnailUrl.isEmpty()) {
                            GlobalMethods.loadImage(getActivity(), thumbnailUrl, img_profile);
                        }

                        ll_like = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_like);
                        ll_like.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the label text decides the request. "Like" in any case
                                // sends "like", and any other text sends "unlike".
                                if (txt_like.getText().toString().equalsIgnoreCase("Like")) {

                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "like", holder.sheetDialog);

                                } else {
                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getMedia_type(), arrayList.get(position).getMedia_id(), "unlike", holder.sheetDialog);

                                }

                            }
                        });
                        txt_mike = holder.sheetDialog.findViewById(R.id.txt_mike);
                        txt_mike.setText("Go To "+arrayList.get(position).getArtist_name());
                        // The cover photo URL serves as the transition name. The same name is read
                        // back below to pair the shared element with the new fragment, so rows
                        // with the same cover share one name.
                        ViewCompat.setTransitionName(txt_mike,arrayList.get(position).getCover_photo());

                        txt_mike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ArtistsFollowFrag childFragment = ArtistsFollowFrag.newInstance(arrayList.get(position).getCover_photo(),ViewCompat.getTransitionName(txt_mike),arrayList.get(position).getMedia_id());
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();


                                transaction.replace(R.id.main_frame, childFragment);
                                transaction.addSharedElement(txt_mike, txt_mike.getTransitionName());
                                // The back-stack entry is recorded under TAG.
                                transaction.addToBackStack(TAG);
                                transaction.commit();
                            }
                        });

                        ((LinearLayout) holder.sheetDialog.findViewById(R.id.ll_song_downalod)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (arrayList != null) {
                                    if (GlobalMethods.abletodownload(MainActivity.context)) {
                                        // On API 23 and above the permissions are checked at
                                        // runtime. If any is missing they are requested with code
                                        // 123, and this tap does not start a download.
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                            boolean permissionedEnabled = GlobalMethods.isPermissionNotGranted(getContext(), permissions);
                                            if (permissionedEnabled) {
                                                requestPermissions(permissions, 123);
                                            } else {
                                                // The file goes in the app's files directory and is
                                                // named after the media id. For example, media id 42
                                                // gives ".../files/42.mp3".
                                                String OutputPath1 = "/data/user/0/com.elrotix.xlmusic/files/" + arrayList.get(position).getMedia_id() + ".mp3";

                                                // The sheet is dismissed before either the download
                                                // or the delete dialog starts.
                                                holder.sheetDialog.dismiss();

                                                // The same menu entry downloads a song not yet in
                                                // the local table and offers to delete one that is
                                                // already there.
                                                if (!LocalSongTable.allReadyExistsSong(arrayList.get(position).getMedia_id())) {
                                                new GlobalMethods.DownloadFileFromURLSong(getContext()).execute(arrayList.get(position).getStorage_link(), "mp3", arrayList.get(position).getMedia_id(), arrayList.get(position).getCover_photo(), arrayList.get(position).getProfile_photo(), arrayList.get(position).getMedia_type(), arrayList.get(position).getBlock_type(), String.valueOf(arrayList.get(position).getLike_count()), arrayList.get(position).getMedia_name(), arrayList.get(position).getThumbnail_url(), arrayList.get(position).getArtist_name(), OutputPath1, String.valueOf(arrayList.get(position).getMedia_duration()), "song");
                                                } else {
                                                    GlobalMethods.DeletSongDialog(getActivity(), getActivity().getResources().getString(R.string.str_deletsong), getActivity().getResources().getString(R.string.app_name), arrayList.get(position).getMedia_id());

                                                }


                                            }
                                        } else {
                                            // Below API 23 permissions are granted at install, so
                                            // the file path is used without a runtime check.
                                            String OutputPath1 = "/data/user/0/com.elrotix.xlmusic/files/" + arrayList.get(position).getMedia_id() + ".mp3";

                                            holder.sheetDialog.dismiss();

                                            if (!LocalSongTable.allReadyExistsSong(arrayList.get(position).getMedia_id())) {
                                                new GlobalMethods.DownloadFileFromURLSong(getContext()).execute(arrayList.get(position).getStorage_link(), "mp3", arrayList.get(position).getMedia_id(), arrayList.get(position).getCover_photo(), arrayList.get(position).getProfile_photo(), arrayList.get(position).getMedia_type(), arrayList.get(position).getBlock_type(), String.valueOf(arrayList.get(position).getLike_count()), arrayList.get(position).getMedia_name(), arrayList.get(position).getThumbnail_url(), arrayList.get(position).getArtist_name(), OutputPath1, String.valueOf(arrayList.get(position).getMedia_duration()), "song");

                                            } else {
                                                GlobalMethods.DeletSongDialog(getActivity(), getActivity().getResources().getString(R.string.str_deletsong), getActivity().getResources().getString(R.string.app_name), arrayList.get(position).getMedia_id());
                                            }

                                        }
                                    }
                                }
                            }
                        });

                        ((LinearLayout) holder.sheetDialog.findViewById(R.id.ll_lyrics)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                holder.sheetDialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putString("songname", arrayList.get(position).getMedia_name());
                                bundle.putString("songId", arrayList.get(position).getMedia_id());
                                bundle.putString("artistname", arrayList.get(position).getArtist_name());
                                Fragment childFragment = new LyricsFragment();
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                                transaction.replace(R.id.main_frame, childFragment);
                                // Arguments are attached before commit, while the fragment is not
                                // yet added to the manager.
                                childFragment.setArguments(bundle);
                                // A null back-stack name lets back return to this list.
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        });

                        ((LinearLayout) holder.sheetDialog.findViewById(R.id.ll_share)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The share call is made with empty strings.
                                GlobalMethods.shareKit(getActivity(), "","","");

                            }
                        });
                    }
                    else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                                // The shared list is cleared and refilled with this single row, so
                                // the popup at index 0 always shows this album. The list must
                                // already exist, because the add below does not check it for null.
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
                                // The artist profile photo reuses the row's profile photo.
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
        }

        /**
         * Holds the row views plus the last bottom sheet and layout that the "more" menu opened
         * for this row.
         */
        class ArtistsSinglesHolder extends RecyclerView.ViewHolder {
            BottomSheetDialog sheetDialog;
            View view_choose_time;
            private TextView txt_song_name;
            private ImageView img_song;
            private ImageView img_video;
            private ImageView img_more;
            private TextView txt_song_artist_name;
            CardView card_main;

            public ArtistsSinglesHolder(final View view) {
                super(view);
                card_main = (CardView) view.findViewById(R.id.card_main);
                txt_song_name = (TextView) view.findViewById(R.id.txt_song_name);
                txt_song_artist_name = (TextView) view.findViewById(R.id.txt_song_artist_name);
                img_video = (ImageView) view.findViewById(R.id.img_video);
                // The video icon is hidden in every row. onBindViewHolder sets its drawable but
                // never makes it visible.
                img_video.setVisibility(View.GONE);
                img_song = (ImageView) view.findViewById(R.id.img_song);
                img_more = (ImageView) view.findViewById(R.id.img_more);
                rowTextType();
            }

            private void rowTextType() {
            }


        }
    }

}
