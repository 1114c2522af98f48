/*
 * Shows the songs stored locally for one playlist or album id and lets the user play or remove
 * them. onCreateView reads the id from the arguments and binds the views, then initComponet loads
 * the rows from LocalSongTable and either attaches PlaylistAdapter or shows the scroll_main empty
 * panel. Tapping a row rebuilds MainActivity's shared song queue from the whole list and hands it
 * to the streaming manager before playing the tapped item. The more icon opens DeletSongDialog,
 * which deletes the row from storage, trims the in-memory list and shared queue, and refreshes the
 * static adapter. Much of the player state is shared through static fields of MainActivity and the
 * two draggable player fragments.
 */
package com.elrotix.xlmusic.view.fragments.download_ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.expoler.Plalist_Album_Table;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.fragments.DraggableButtomFragment;
import com.elrotix.xlmusic.view.fragments.DraggableTopFragment;

import dm.audiostreamer.MediaMetaData;

import java.util.ArrayList;
import java.util.List;

public class PlayListOrAlbumSongFragment extends Fragment {

    View view;
    RecyclerView recyclerviewSong;
    TextView txt_desc1,txt_desc2,txt_desc3,txt_desc4;
    /**
     * Static, so the delete dialog can notify the most recently created adapter. It is assigned
     * only when the loaded list is non-empty.
     */
    public static PlaylistAdapter playlistAdapter;
    ScrollView scroll_main;
    ImageView img_filter;
    TextView toolbar_title;
    TextView txt_plan,txt_start_freee_days,txt_more_plan;
    Toolbar toolbar_doanloads;
    ImageView img_homeasup;
    /**
     * Playlist or album id from the arguments. It is used to load the rows and, when the last row
     * is deleted, to delete the playlist entry itself.
     */
    String id;
    /**
     * Rows for the current id. The adapter keeps this same list object, so removals made here by
     * the delete dialog appear in the adapter once it is notified.
     */
    List<LocalSongTable> exporerDatalist =  new ArrayList<>();

    public PlayListOrAlbumSongFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the id under the "id" key. onCreateView reads that key from getArguments without a
     * null check, so the fragment must be built through this method rather than the empty
     * constructor.
     */
    public static PlayListOrAlbumSongFragment Id(String id) {
        PlayListOrAlbumSongFragment fragment = new PlayListOrAlbumSongFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_play_list_or_album_song, container, false);
        id = getArguments().getString("id");
        Log.e("FDsdfsfsfdsfsd",""+id);
        recyclerviewSong = view.findViewById(R.id.recyclerviewSong);
        txt_desc1 = view.findViewById(R.id.txt_desc1);
        txt_desc2 = view.findViewById(R.id.txt_desc2);
        txt_desc3 = view.findViewById(R.id.txt_desc3);
        txt_desc4 = view.findViewById(R.id.txt_desc4);

        scroll_main = view.findViewById(R.id.scroll_main);
        txt_plan = view.findViewById(R.id.txt_plan);
        txt_start_freee_days = view.findViewById(R.id.txt_start_freee_days);
        txt_more_plan = view.findViewById(R.id.txt_more_plan);
        toolbar_doanloads = view.findViewById(R.id.toolbar_doanloads);
        img_homeasup = toolbar_doanloads.findViewById(R.id.img_homeasup);
        img_filter = toolbar_doanloads.findViewById(R.id.img_filter);
        toolbar_title = toolbar_doanloads.findViewById(R.id.toolbar_title);
        // The title is fixed text, whether the id belongs to a playlist or an album.
        toolbar_title.setText("Downloads");
        // ORs in the underline flag so that any paint flags already set on the view are kept.
        txt_more_plan.setPaintFlags(txt_more_plan.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        img_homeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow delegates to the main activity's back handling instead of
                // removing the fragment directly.
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });
        // Must run after every view above is bound, since it uses recyclerviewSong and
        // scroll_main.
        initComponet();

        return view;
    }

    /**
     * Loads the rows for id and chooses between the list and the empty state. A non-empty result
     * gets a vertical LinearLayoutManager and a new adapter, and scroll_main is hidden. A null or
     * empty result leaves the list without an adapter and shows scroll_main.
     */
    private void initComponet() {
        exporerDatalist = LocalSongTable.getplaylistSong(id);
        Log.e("sfhgjhfsdhgfjhsfd",""+exporerDatalist.size());
        Log.e("test", "=>>>" + exporerDatalist.size());
        if (exporerDatalist != null && exporerDatalist.size() > 0) {
            playlistAdapter = new PlaylistAdapter(exporerDatalist);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerviewSong.setLayoutManager(mLayoutManager);
            recyclerviewSong.setItemAnimator(new DefaultItemAnimator());
            recyclerviewSong.setAdapter(playlistAdapter);

            scroll_main.setVisibility(View.GONE);
        } else {
            scroll_main.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Binds each LocalSongTable row to list_row_more_download. The tap and more handlers capture
     * the bound position and read rows from arraylist, which is the fragment's exporerDatalist
     * object.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {

        List<LocalSongTable> arraylist = new ArrayList<>();

        /**
         * Clears MainActivity's shared commonDataArrayList as a side effect of construction, then
         * keeps the passed list by reference rather than copying it.
         */
        public PlaylistAdapter(List<LocalSongTable> list) {
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0)
                MainActivity.commonDataArrayList.clear();

            this.arraylist = list;
        }

        @Override
        public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_more_download, parent, false);
            return new PlaylistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final PlaylistViewHolder holder, final int position) {

            if (arraylist != null && arraylist.size() > 0) {

                // The video badge is hidden for every row in this list, audio and video alike.
                holder.img_video.setVisibility(View.GONE);


                // Glide is tied to the hosting activity, and the placeholder shows while the cover
                // photo loads.
                Glide.with(getActivity()).load(arraylist.get(position).getCover_photo())
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_song);


                holder.txt_song_name.setText(arraylist.get(position).getMedia_name());
                holder.txt_song_artist_name.setText(arraylist.get(position).getArtist_name());
                holder.card_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("localstorageurl",arraylist.get(position).getStorage_link());
                        Log.e("localstorageurl", arraylist.get(position).getBlock_type());
                        // The shared queue is emptied and rebuilt from every row, so playback
                        // follows this list's order. Each row adds exactly one entry in either
                        // branch, which keeps index position in listOfSongs pointing at the tapped
                        // row.
                        MainActivity.listOfSongs.clear();
                        for (int i=0;i<arraylist.size();i++) {

                            MediaMetaData  song= new MediaMetaData();
                            // Both branches fill the same fields. The media id is the 1-based row
                            // index as a string, so the third row gets "3", while the stored media
                            // id goes into the audio id.
                            if (arraylist.get(i).getBlock_type().equalsIgnoreCase("audio")) {


                                if (!TextUtils.isEmpty(arraylist.get(i).getCover_photo())) {

                                    song.setMediaArt(arraylist.get(i).getCover_photo());
                                }
                                song.setMediaId(i + 1+"");
                                song.setMediaUrl(arraylist.get(i).getStorage_link());
                                song.setMediaTitle(arraylist.get(i).getMedia_name());
                                song.setMediaArtist(arraylist.get(i).getArtist_name());
                                song.setMediaAlbum("");
                                song.setAudioId(arraylist.get(i).getMedia_id());
                                song.setMediaComposer("");
                                song.setLikeCount(arraylist.get(i).getLike_count());
                                song.setMediaDuration(""+arraylist.get(i).getMedia_duration());
                                song.setBlockType(arraylist.get(i).getBlock_type());
                                MainActivity.listOfSongs.add(song);
                            }
                            else {
                                if (!TextUtils.isEmpty(arraylist.get(i).getCover_photo())) {
                                    song.setMediaArt(arraylist.get(i).getCover_photo());
                                }
                                song.setMediaId(i + 1+"");
                                song.setMediaUrl(arraylist.get(i).getStorage_link());
                                song.setMediaTitle(arraylist.get(i).getMedia_name());
                                song.setMediaArtist(arraylist.get(i).getArtist_name());
                                song.setMediaAlbum("");
                                song.setAudioId(arraylist.get(i).getMedia_id());
                                song.setMediaComposer("");
                                song.setBlockType(arraylist.get(i).getBlock_type());
                                song.setBlockType(arraylist.get(i).getBlock_type());
                                song.setLikeCount(arraylist.get(i).getLike_count());
                                song.setMediaDuration(""+arraylist.get(i).getMedia_duration());
                                MainActivity.listOfSongs.add(song);
                            }
                            MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);

                        }
                        // The queue is handed to the streaming manager and saved under the
                        // "songlist" key before playback starts, so the play calls below work on
                        // the fresh list.
                        MainActivity.streamingManager.setPlayMultiple(true);
                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                        Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");


                      // This choice uses the row's media type, while the video branch below checks
                      // the block type. If the row is audio and already playing, found by matching
                      // the current URL with the row's storage link, only the player panel is
                      // reopened. Otherwise playback is restarted at this row.
                      if(arraylist.get(position).getMedia_type().equalsIgnoreCase("audio")) {
                          new ArrayList<MediaMetaData>();
                          if (MainActivity.streamingManager.isPlaying()) {

                              MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                              if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arraylist.get(position).getStorage_link())) {
                                  MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                  MainActivity.draggablePanel.maximize();
                              } else {
                                  // Switching tracks stops the audio and sets flag 0 for audio
                                  // mode. It then stops and clears the video view, removes the
                                  // pending progress-update callback and shows the audio layout
                                  // before playSong starts the queue entry at the tapped position.
                                  MainActivity.streamingManager.onStop();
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
                              // When nothing is playing, the same reset runs without the stop
                              // call, then the tapped entry is played.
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
                      else {
                          // A non-audio media type plays only when the block type is video; any
                          // other row does nothing. Flag 1 marks video mode, and playVideo is
                          // called on a newly constructed DraggableButtomFragment with the queue
                          // entry and its index.
                          if (arraylist.get(position).getBlock_type().equalsIgnoreCase("video")) {
                              ConstantStore.flag = 1;
                              Log.e("DraggableVideo", MainActivity.listOfSongs.get(position).getMediaTitle() + " id===> " + MainActivity.listOfSongs.get(position).getAudioId());
                              new DraggableButtomFragment().playVideo(MainActivity.listOfSongs.get(position), position);
                          }
                      }
                    }
                });

                holder.img_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("Dgsdsgdgssdgds","getSong_type_id"+arraylist.get(position).getSong_type_id());
                        // The dialog receives the row's media id and its song type id. The song
                        // type id is passed on as the playlist key for the database delete.
                        DeletSongDialog(getActivity(), getActivity().getResources().getString(R.string.str_deletsong), getActivity().getResources().getString(R.string.app_name),arraylist.get(position).getMedia_id(),arraylist.get(position).getSong_type_id(),position);
                    }
                });


            }
        }

        @Override
        public int getItemCount() {
            return arraylist.size();
        }

        /**
         * Looks up the row's views once, so onBindViewHolder only sets content and listeners.
         */
        public class PlaylistViewHolder extends RecyclerView.ViewHolder {

            private TextView txt_song_name;
            private TextView txt_song_artist_name;
            private ImageView img_video;
            private ImageView img_song;
            private ImageView img_more;
            private LinearLayout ll_left;
            View view_choose_time;
            CardView card_main;
            BottomSheetDialog sheetDialog;

            public PlaylistViewHolder(View itemView) {
                super(itemView);
                txt_song_name = itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = itemView.findViewById(R.id.txt_song_artist_name);
                img_video = itemView.findViewById(R.id.img_video);
                img_song = itemView.findViewById(R.id.img_song);
                img_more = itemView.findViewById(R.id.img_more);
                ll_left = itemView.findViewById(R.id.ll_left);
                card_main = itemView.findViewById(R.id.card_main);
            }
        }


    }
    /**
     * Shows a centered confirmation dialog for removing one row; Cancel only dismisses it. On OK
     * it deletes the row from LocalSongTable by MediaId and playlisId and updates the empty state.
     * It then either trims exporerDatalist at position, or deletes the whole playlist and goes
     * back when this was the last row. Finally it removes the matching entry from the shared
     * playback queue and refreshes the adapter.
     */
    public void DeletSongDialog(final Context context, String msg, String dialTitle, final String MediaId,final String playlisId, final int position) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.downloadremove_dialog);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txt_dialog_msg = (TextView) dialog.findViewById(R.id.txt_dialog_msg);
        TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView txt_dialog_ok = (TextView) dialog.findViewById(R.id.txt_dialog_ok);
        TextView txt_dialog_cancel = (TextView) dialog.findViewById(R.id.txt_dialog_cancel);

        txt_dialog_title.setText(dialTitle);
        txt_dialog_msg.setText(msg);
        txt_dialog_msg.setTypeface(SetFontTypeFace.setClanPro_News(context));
        txt_dialog_ok.setTypeface(SetFontTypeFace.setClanPro_Bold(context));


        txt_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });

        txt_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("SAfsafasfsaf","MediaId==>"+MediaId);
                Log.e("SAfsafasfsaf","playlisId==>"+playlisId);
                LocalSongTable.deletealbumplaylistSong(MediaId, playlisId);
                dialog.dismiss();

                // Size is checked before removal, so a size of 1 means the row being removed is
                // the last one. With 3 rows, 3 > 1 hides the empty panel, and the removal below
                // leaves 2.
                if (exporerDatalist==null||exporerDatalist.size()<=1)
                {
                    scroll_main.setVisibility(View.VISIBLE);
                }else {
                    scroll_main.setVisibility(View.GONE);
                }

               Toast.makeText(context, "Remove successfully", Toast.LENGTH_SHORT).show();
                Log.e("dsfkjhsdfhkjsdhf",""+MainActivity.listOfSongs.size());

                // Removing the last song also removes the playlist itself
                if (exporerDatalist.size()==1) {
                    // Deletes by this fragment's id, the playlist or album, and leaves the screen.
                    // The row list is not trimmed on this path, since the screen closes.
                    Plalist_Album_Table.deleteSong(id);
                    MainActivityContext.getMainActivity().onBackPressed();

                }else {
                    // Removing from the shared list object also removes the row from the adapter,
                    // which is notified at the end of this handler.
                    exporerDatalist.remove(position);


                }
                // The queue is searched only when it holds more than one entry. The first entry
                // whose audio id matches MediaId is removed. The trimmed queue is refreshed, saved
                // and set on the streaming manager again, and then the loop stops.
                if (MainActivity.listOfSongs.size()>1) {
                    for (int i = 0; i < MainActivity.listOfSongs.size(); i++) {

                        if (MainActivity.listOfSongs.get(i).getAudioId().equalsIgnoreCase(MediaId)) {
                            MediaMetaData current = MainActivity.streamingManager.getCurrentAudio();
                            // Whether the entry is the current one must be read before remove(i),
                            // because afterwards index i points at a different entry.
                            boolean isCurrent = current != null && MainActivity.listOfSongs.get(i).getAudioId().equalsIgnoreCase(current.getAudioId());
                            MainActivity.listOfSongs.remove(i);
                            MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                            Utility.saveArrayList(context, MainActivity.listOfSongs, "songlist");
                            MainActivity.streamingManager.setPlayMultiple(true);
                            MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                            // If the removed song was the current one, a single remaining song
                            // triggers a skip to previous, and anything more triggers a skip to next.
                            if (isCurrent) {
                                // Removing the current song from a 3-entry queue leaves 2 and
                                // skips to next. From a 2-entry queue it leaves 1 and skips to
                                // previous.
                                if (MainActivity.listOfSongs.size() == 1) {
                                    MainActivity.streamingManager.onSkipToPrevious();
                                } else {
                                    MainActivity.streamingManager.onSkipToNext();
                                }
                            }
                            break;
                        }

                    }
                }else {
                    // A queue of exactly one entry is left as it is. Only an empty queue stops and
                    // cleans up a playing player and hides both the draggable panel and the bottom
                    // sheet player.
                    if (MainActivity.listOfSongs.size() == 0) {
                        if (MainActivity.streamingManager != null && MainActivity.streamingManager.isPlaying()) {
                            MainActivity.streamingManager.onStop();
                            MainActivity.streamingManager.cleanupPlayer(context, false, false);
                        }
                        MainActivity.draggablePanel.setVisibility(View.GONE);
                        MainActivity.bottom_sheet_player_layout.setVisibility(View.GONE);


                    }
                }

                // Notifies the static adapter so the list redraws with the trimmed rows. On the
                // last-row path the screen is already going back.
                playlistAdapter.notifyDataSetChanged();
            }
        });

        // The width fills the screen and the height wraps the content. The window is centered and
        // uses the DialogAnimation style, and these attributes are applied before show.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();

    }
}
