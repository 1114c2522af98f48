/*
 * Lists the locally saved songs (rows of LocalSongTable stored under the key "song") in a
 * RecyclerView, or shows the scroll_main panel when there are none. Tapping a row rebuilds the
 * shared MainActivity.listOfSongs queue from every row, hands it to the streaming manager, saves
 * it under "songlist" and plays the tapped item as audio or video through the draggable player
 * fragments. The more icon opens a confirmation dialog that deletes the row from the table, from
 * this list and from the shared queue. State is shared through static fields of MainActivity,
 * DraggableTopFragment, DraggableButtomFragment, ConstantStore and the static playlistAdapter.
 * onCreateView must bind the views before onViewCreated fills the list.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.fragments.DraggableButtomFragment;
import com.elrotix.xlmusic.view.fragments.DraggableTopFragment;

import dm.audiostreamer.MediaMetaData;

import java.util.ArrayList;
import java.util.List;

public class SingleSongFragment extends Fragment {

    RecyclerView recyclerviewSong;
    /**
     * Replaced in initComponet; the adapter is built with this same list object, so a removal made
     * here in the delete dialog also shrinks the adapter's data.
     */
    List<LocalSongTable> exporerDatalist = new ArrayList<LocalSongTable>();
        TextView txt_desc1, txt_desc2, txt_desc3, txt_desc4, txt_plan, txt_start_freee_days, txt_more_plan;
    /**
     * Empty-state container: shown when no saved songs exist or the last one is deleted, hidden
     * while the list has rows.
     */
    ScrollView scroll_main;
/**
 * Static, so it points at the adapter of the most recently initialised instance; the delete dialog
 * calls notifyDataSetChanged on it after removing a row.
 */
public static PlaylistAdapter playlistAdapter;
      View view;
    public SingleSongFragment() {

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        view = inflater.inflate(R.layout.fragment_single_song, container, false);
        recyclerviewSong = view.findViewById(R.id.recyclerviewSong);
        txt_desc1 = view.findViewById(R.id.txt_desc1);
        txt_desc2 = view.findViewById(R.id.txt_desc2);
        txt_desc3 = view.findViewById(R.id.txt_desc3);
        txt_desc4 = view.findViewById(R.id.txt_desc4);
        scroll_main = view.findViewById(R.id.scroll_main);
        txt_plan = view.findViewById(R.id.txt_plan);
        txt_start_freee_days = view.findViewById(R.id.txt_start_freee_days);
        txt_more_plan = view.findViewById(R.id.txt_more_plan);
        // ORs the underline bit into the existing flags so the paint flags already set are kept.
        txt_more_plan.setPaintFlags(txt_more_plan.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so recyclerviewSong and scroll_main are already bound when the
        // list is filled.
        initComponet();
    }
    private void initComponet(){
        exporerDatalist = new ArrayList<>();
        // Overwrites the empty list from the line above with the rows saved under the "song" key.
        exporerDatalist =  LocalSongTable.getplaylistSong("song");
        Log.e("test", "=>>>"+exporerDatalist.size());
        // With rows, the adapter is attached and the empty-state panel hidden; on null or an empty
        // list only scroll_main is shown and the RecyclerView gets no adapter.
        if (exporerDatalist != null && exporerDatalist.size() > 0) {
             playlistAdapter = new PlaylistAdapter(exporerDatalist);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerviewSong.setLayoutManager(linearLayoutManager);
            recyclerviewSong.setItemAnimator(new DefaultItemAnimator());
            recyclerviewSong.setAdapter(playlistAdapter);
            scroll_main.setVisibility(View.GONE);
        }else {
            scroll_main.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Binds each saved row to a card and turns a tap into a play request over the whole list.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder>{
        List<LocalSongTable> arraylist = new ArrayList<>();
        public PlaylistAdapter(List<LocalSongTable> exploreDatalistt) {
            // Building an adapter also empties the shared MainActivity.commonDataArrayList when it
            // holds entries.
            if(MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size()>0)
                MainActivity.commonDataArrayList.clear();
            // Keeps the caller's list reference rather than a copy, which is what lets the
            // fragment's removals reach this adapter.
            this.arraylist = exploreDatalistt;
        }

        @NonNull
        @Override
        public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same layout; viewType is not consulted.
            int viewLayout = R.layout.list_row_more_download;
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewLayout, parent, false);
            PlaylistViewHolder viewHolder = new PlaylistViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull PlaylistViewHolder holder, int position) {
            if (arraylist != null && arraylist.size() > 0) {
                // The video badge is hidden on every row, whatever the stored block type.
                holder.img_video.setVisibility(View.GONE);
                // The placeholder drawable is shown while the cover photo loads.
                Glide.with(getActivity())
                        .load(arraylist.get(position).getCover_photo())
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_search))
                        .into(holder.img_song);
                holder.txt_song_name.setText(arraylist.get(position).getMedia_name());
                holder.txt_song_artist_name.setText(arraylist.get(position).getArtist_name());

                holder.card_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("localstorageurl",arraylist.get(position).getStorage_link());
                        Log.e("localstorageurl",arraylist.get(position).getBlock_type());
                        // The queue is rebuilt from scratch on each tap, one entry per row in
                        // adapter order, so listOfSongs.get(position) below refers to the tapped
                        // row.
                        MainActivity.listOfSongs.clear();
                        for (int index = 0; index < arraylist.size(); index++) {
                            MediaMetaData audio = new MediaMetaData();
                                // Both branches fill the same fields and both add exactly one
                                // entry, which keeps queue indexes aligned with adapter positions.
                                if (arraylist.get(index).getBlock_type().equalsIgnoreCase("audio")){
                                    if (!TextUtils.isEmpty(arraylist.get(index).getCover_photo())){
                                        audio.setMediaArt(arraylist.get(index).getCover_photo());
                                    }
                                    // The media id is the 1-based row number as a string, e.g. the
                                    // third row gets "3"; the stored media id goes into audioId,
                                    // which the delete dialog matches against.
                                    audio.setMediaId((index + 1) + "");
                                audio.setMediaUrl(arraylist.get(index).getStorage_link());
                                audio.setMediaTitle(arraylist.get(index).getMedia_name());
                                audio.setMediaArtist(arraylist.get(index).getArtist_name());
                                audio.setMediaAlbum("");
                                audio.setAudioId(arraylist.get(index).getMedia_id());
                                audio.setMediaComposer("");
                                    audio.setLikeCount(arraylist.get(index).getLike_count());
                                // The duration is turned into a string by concatenating it with an
                                // empty string.
                                audio.setMediaDuration(arraylist.get(index).getMedia_duration()+"");
                                    audio.setBlockType(arraylist.get(index).getBlock_type());
                                MainActivity.listOfSongs.add(audio);

                                }else {
                                    if (arraylist.get(index).getCover_photo() != null && !arraylist.get(index).getCover_photo().isEmpty()){
                                        audio.setMediaArt(arraylist.get(index).getCover_photo());
                                    }
                                    audio.setMediaId((index + 1) + "");
                                    audio.setMediaUrl(arraylist.get(index).getStorage_link());
                                    audio.setMediaTitle(arraylist.get(index).getMedia_name());
                                    audio.setMediaArtist(arraylist.get(index).getArtist_name());
                                    audio.setMediaAlbum("");
                                    audio.setAudioId(arraylist.get(index).getMedia_id());
                                    audio.setMediaComposer("");
                                    audio.setBlockType(arraylist.get(index).getBlock_type());
                                    audio.setBlockType(arraylist.get(index).getBlock_type());
                                    audio.setLikeCount(arraylist.get(index).getLike_count());
                                    audio.setMediaDuration(arraylist.get(index).getMedia_duration()+"");
                                    MainActivity.listOfSongs.add(audio);
                                }
                                // Sits inside the loop, so the music adapter is refreshed once per
                                // row with the partly built queue.
                                MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);

                        }

                        // The finished queue is handed to the streaming manager in multi-item mode
                        // and persisted under the "songlist" key.
                        MainActivity.streamingManager.setPlayMultiple(true);
                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                        Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");
                        //play song on click song item

                        if (arraylist.get(position).getMedia_type().equalsIgnoreCase("audio")){
                            //for audio
                            ArrayList<String> listss = new ArrayList<>();
                            // If something is playing and its URL matches the tapped row's storage
                            // link, the player panel is only reopened; otherwise current playback
                            // is stopped and the tapped entry started.
                            if (MainActivity.streamingManager.isPlaying()) {

                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arraylist.get(position).getStorage_link())) {
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                } else {
                                    MainActivity.streamingManager.onStop();
                                    // ConstantStore.flag is set to 0 on this audio path and to 1
                                    // on the video path.
                                    ConstantStore.flag = 0;
                                    DraggableTopFragment.video_view.stopPlayback();
                                    DraggableTopFragment.video_view.setVideoURI(null);
                                    // Removing mUpdateTimeTask cancels pending progress updates
                                    // from the previous item before the new one starts.
                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));
                                    // Works because the queue was built in adapter order just
                                    // above.
                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                }
                            } else {

                                // Same reset as the mismatch case, without calling onStop since
                                // nothing is playing.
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

}else if (arraylist.get(position).getBlock_type().equalsIgnoreCase("video")){
//for video
                            ConstantStore.flag = 1;
                            // The log reads the tapped entry from the rebuilt queue, so its title
                            // and audioId match the tapped row.
                            Log.e("DraggableVideo", MainActivity.listOfSongs.get(position).getMediaTitle() + " id===> " + MainActivity.listOfSongs.get(position).getAudioId());

                            // A fresh DraggableButtomFragment instance is used only to call
                            // playVideo with the queue entry and its position.
                            DraggableButtomFragment draggableTop = new DraggableButtomFragment();
                            draggableTop.playVideo(MainActivity.listOfSongs.get(position), position);
}
                    }
                });

                // Opens the delete confirmation for this row, passing its media id, the "song" key
                // and the bind-time position.
                holder.img_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The message text comes from R.string.str_deletsong and the title from
                        // R.string.app_name.
                        DeletSongDialog(getActivity(), getActivity().getResources().getString(R.string.str_deletsong), getActivity().getResources().getString(R.string.app_name), arraylist.get(position).getMedia_id(), "song", position);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the shared list, so it drops as soon as the fragment removes
            // an entry.
            return arraylist.size();
        }

        /**
         * Caches the row views found in list_row_more_download so binding does no lookups.
         */
        public class PlaylistViewHolder extends RecyclerView.ViewHolder {
            BottomSheetDialog sheetDialog;
            View view_choose_time;
            private TextView  txt_song_name, txt_song_artist_name;
            private ImageView img_video, img_song, img_more;
            private LinearLayout ll_left;
            CardView card_main;
            public PlaylistViewHolder(@NonNull View itemView) {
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
     * Shows a confirm/cancel dialog; on confirm, MediaId and playlisId select the table row to
     * delete and position indexes exporerDatalist.
     */
    public void DeletSongDialog(final Context c, String msg, String title, final String MediaId, final String playlisId, final int position) {
        final Dialog dialog = new Dialog(c);
        // A window feature has to be requested before setContentView, so this order is required.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.downloadremove_dialog);
        // A transparent window background lets the layout's own background shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txt_dialog_msg = (TextView) dialog.findViewById(R.id.txt_dialog_msg);
        TextView txt_dialog_title = dialog.findViewById(R.id.txt_dialog_title);
        TextView txt_dialog_ok = dialog.findViewById(R.id.txt_dialog_ok);
        TextView txt_dialog_cancel = dialog.findViewById(R.id.txt_dialog_cancel);
        txt_dialog_title.setText(title);

        txt_dialog_msg.setText(msg);
        // The message and OK button use fonts supplied by SetFontTypeFace.
        txt_dialog_msg.setTypeface(SetFontTypeFace.setClanPro_News(c));
        txt_dialog_ok.setTypeface(SetFontTypeFace.setClanPro_Bold(c));
        txt_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        txt_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed from storage first, then the dialog closes and the in-memory
                // list is updated.
                LocalSongTable.deletealbumplaylistSong(MediaId, playlisId);
                dialog.dismiss();
                // Since this is the adapter's list object, the row also disappears from the
                // adapter; the empty-state panel is then toggled from the new size.
                exporerDatalist.remove(position);
                if (exporerDatalist == null || exporerDatalist.isEmpty()) {
                    scroll_main.setVisibility(View.VISIBLE);
                }else {
                    scroll_main.setVisibility(View.GONE);
                }
                Toast.makeText(c,"Remove successfully",Toast.LENGTH_SHORT).show();
                Log.e("dsfkjhsdfhkjsdhf",""+MainActivity.listOfSongs.size());
                // With more than one queued entry, the first whose audioId matches is removed and
                // playback moves on; with none, the player is hidden; with exactly one, the queue
                // is left unchanged.
                if (MainActivity.listOfSongs.size()>1){
                for (int index = 0; index < MainActivity.listOfSongs.size(); index++) {
                    if (MainActivity.listOfSongs.get(index).getAudioId().equalsIgnoreCase(MediaId)) {

                        // The break below ends the loop right after this removal, so the shifted
                        // indexes are never read.
                        MainActivity.listOfSongs.remove(index);
                        MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                        Utility.saveArrayList(c, MainActivity.listOfSongs, "songlist");
                        MainActivity.streamingManager.setPlayMultiple(true);
                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                        // Counts after removal: e.g. 3 entries become 2 and the player skips to
                        // next; 2 become 1 and it skips to previous.
                        if (MainActivity.listOfSongs.size()==1){
                            MainActivity.streamingManager.onSkipToPrevious();
                        }else {
                            MainActivity.streamingManager.onSkipToNext();
                        }
                        break;
                    }
                }
                }else if (MainActivity.listOfSongs.size()==0){

                    // Playback is stopped and the player cleaned up only if a manager exists and
                    // is playing; the panels are hidden either way.
                    if (MainActivity.streamingManager != null && MainActivity.streamingManager.isPlaying()) {
                        MainActivity.streamingManager.onStop();
                        MainActivity.streamingManager.cleanupPlayer(c, false, false);
                    }
                    MainActivity.draggablePanel.setVisibility(View.GONE);
                    MainActivity.bottom_sheet_player_layout.setVisibility(View.GONE);
                }
               // A full refresh redraws every row, since the removed position shifts all later
               // ones.
               playlistAdapter.notifyDataSetChanged();

            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // The dialog spans the screen width and wraps its height; layout, animation style and
        // centre gravity are applied to the window before show.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(wlp);
        dialog.show();

    }

}
