/*
 * Lists the albums saved on the device and lets the user open or remove one. onCreateView reads
 * the records of type "album" from Plalist_Album_Table once, then either shows them in a
 * RecyclerView or reveals the empty-state scroll view. Tapping a row's card pushes
 * PlayListOrAlbumSongFragment, with the album id, onto the back stack. Tapping the delete icon
 * opens DeletSongDialog; on confirm it deletes the album's songs from LocalSongTable, then the
 * album record, and updates the rows and the empty view. The fragment's exporerDatalist and the
 * adapter's alPlayListADP are one list object, so a removal through either changes what the
 * adapter shows.
 */
package com.elrotix.xlmusic.view.fragments.download_ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.expoler.Plalist_Album_Table;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumFragment extends Fragment {

    View view;
    RecyclerView rv_playlist;
    PlayListItemAdapter playListItemAdapter;
    List<Plalist_Album_Table> exporerDatalist;

    /**
     * Empty-state view, visible only when the table holds no album records.
     */
    ScrollView scroll_main;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.fragment_downloaded_album, container, false);
        rv_playlist=view.findViewById(R.id.rv_playlist);
        scroll_main=view.findViewById(R.id.scroll_main);

        rv_playlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        exporerDatalist= new ArrayList<Plalist_Album_Table>();

        // The query result replaces the empty ArrayList made on the line above. A null or empty
        // result takes the else branch and shows the empty view.
        exporerDatalist=Plalist_Album_Table.getplaylistlist(getActivity(),"album");
        if (exporerDatalist!=null && exporerDatalist.size()>0)
        {

            scroll_main.setVisibility(View.GONE);
            // The adapter keeps this exact list instance, which lets the delete dialog remove rows
            // through the fragment field.
            playListItemAdapter = new PlayListItemAdapter(exporerDatalist);
            rv_playlist.setAdapter(playListItemAdapter);
        }else
        {

            scroll_main.setVisibility(View.VISIBLE);
        }


        return view;
    }


    /**
     * Adds the fragment on top of main_frame rather than replacing it, and records the transaction
     * on the back stack, so Back pops it and shows this list again. A null fragment does nothing.
     * The bundle becomes the new fragment's arguments before the commit.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment, Bundle bundle) {
        if (fragment != null) {
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = AlbumFragment.this.getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.main_frame, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }




    /**
     * Binds one album record per row, reading from the list it was given rather than from a copy.
     */
    public class PlayListItemAdapter extends RecyclerView.Adapter<PlayListViewHolder> {

        public PlayListItemAdapter(List<Plalist_Album_Table> alPlayListADP) {
            this.alPlayListADP = alPlayListADP;
        }

        private ArrayList<String> arrayList;
        List<Plalist_Album_Table> alPlayListADP = new ArrayList<>();
        public List<Payload> list = new ArrayList<>();

        @Override
        public PlayListViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mymusic_playlist, null);
            PlayListViewHolder viewHolder = new PlayListViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final PlayListViewHolder holder, final int position) {
            // Position indexes alPlayListADP directly, so it ranges from 0 to getItemCount() - 1.
            final Plalist_Album_Table payloadData = alPlayListADP.get(position);

            Log.e("WebApiClient", "getPlayList - getSongsCount=>" + payloadData.getCover_photo());
            Log.e("WebApiClient", "getPlayList - getTitle=>" + payloadData.getTitle());
            String image = payloadData.getCover_photo();
            // Glide ties the image load to the activity and shows placeholder_search until the
            // cover arrives.
            Glide.with(getActivity()).load(image).apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_item_image);
            holder.txt_title1.setText(payloadData.getTitle());
            // The row layout carries more views than an album needs. Only the cover, the first
            // title and the delete icon stay visible here.
            holder.txt_desc.setVisibility(View.GONE);
            holder.img_more.setVisibility(View.GONE);
            holder.img_video.setVisibility(View.GONE);
            holder.txt_title2.setVisibility(View.GONE);
            holder.img_delete.setVisibility(View.VISIBLE);

            // The listeners capture this bind's record and position; when the holder is rebound
            // for another row, they are replaced with new ones.
            holder.card_artist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("dsgsdgsdgsdgsdg",payloadData.getPlaylist_album_id());
                    Fragment fragment = new PlayListOrAlbumSongFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", payloadData.getPlaylist_album_id());
                    commanFragmentCallWithBackStack(fragment, bundle);
                }
            });

            holder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the position captured at bind time; the dialog later removes that
                    // index from the shared list.
                    DeletSongDialog(getActivity(), getActivity().getResources().getString(R.string.str_deletplaylist), getActivity().getResources().getString(R.string.app_name),payloadData.getPlaylist_album_id(),position);

                }
            });


        }

        @Override
        public void onViewDetachedFromWindow(PlayListViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any running animation on a row leaving the screen, so a recycled holder does
            // not carry it over.
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return alPlayListADP.size();
        }
    }


    /**
     * Holds one row's views. The item-wide onClick does nothing; taps are handled by the card and
     * delete listeners set in onBindViewHolder.
     */
    public class PlayListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img_video, img_item_image, img_more, img_delete;
        TextView txt_me, txt_title1, txt_title2, txt_desc, txt_follow;
        View view_choose_time;
        CardView card_artist;
        BottomSheetDialog sheetDialog;

        public PlayListViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            img_video = view.findViewById(R.id.img_video);
            img_item_image = view.findViewById(R.id.img_item_image);
            img_more = view.findViewById(R.id.img_more);
            txt_me = view.findViewById(R.id.txt_me);
            txt_title1 = view.findViewById(R.id.txt_title1);
            txt_title2 = view.findViewById(R.id.txt_title2);
            txt_desc = view.findViewById(R.id.txt_desc);
            txt_follow = view.findViewById(R.id.txt_follow);
            card_artist = view.findViewById(R.id.card_artist);
            img_delete = view.findViewById(R.id.img_delete);

        }

        @Override
        public void onClick(View v) {

        }
    }



    /**
     * Builds a confirmation dialog for deleting the album with id playlisId, shown at list index
     * position. strtitle fills the header and strmessage the body. Cancel only dismisses the
     * dialog; OK performs the deletion.
     */
    public void DeletSongDialog(final  Context context, String strmessage, String strtitle, final  String playlisId, final int position)
    {
        final Dialog dialog = new Dialog(context);
        // The title bar is removed and the background made transparent so the custom layout draws
        // its own frame; requestWindowFeature must run before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.downloadremove_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        final TextView txt_message,txt_title,txt_ok,txt_cancel;
        txt_message=(TextView) dialog.findViewById(R.id.txt_dialog_msg);
        txt_title=(TextView) dialog.findViewById(R.id.txt_dialog_title);
        txt_ok=(TextView) dialog.findViewById(R.id.txt_dialog_ok);
        txt_cancel=(TextView) dialog.findViewById(R.id.txt_dialog_cancel);

        txt_title.setText(strtitle);
        txt_message.setText(strmessage);

        txt_message.setTypeface(SetFontTypeFace.setClanPro_News(context));
        txt_ok.setTypeface(SetFontTypeFace.setClanPro_Bold(context));

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                    // Fetches every stored song tied to this album id. Each song is then deleted
                    // by its media id and song type id.
                    List<LocalSongTable> exporerDatalist=LocalSongTable.getplaylistSong(playlisId);
                    Log.e("SDFdfsdfsdfsd","exporerDatalist=>"+exporerDatalist.size());
                // Songs are removed before the album record, which goes even when the album
                // has no stored song.
                if (exporerDatalist!=null && exporerDatalist.size()>0)
                {
                    for (int i=0;i<exporerDatalist.size();i++)
                    {

                    LocalSongTable.deletealbumplaylistSong(exporerDatalist.get(i).getMedia_id(),exporerDatalist.get(i).getSong_type_id());

                    }
                }
                Plalist_Album_Table.deleteSong(playlisId);
                dialog.dismiss();
                List<Plalist_Album_Table> remainingList = new ArrayList<Plalist_Album_Table>();
                // The records are read again after the delete. For example, deleting the only
                // album leaves 0 records, so the empty view appears; with 3 albums, 2 remain and
                // it stays hidden.
                remainingList=Plalist_Album_Table.getplaylistlist(getActivity(),"album");
                    // show the empty view once nothing is left
                    if (remainingList==null || remainingList.size()==0)
                    {

                        scroll_main.setVisibility(View.VISIBLE);
                    }else
                        {
                        scroll_main.setVisibility(View.GONE);
                    }

                Toast.makeText(context, "Remove successfully", Toast.LENGTH_SHORT).show();
                    Log.e("dsfkjhsdfhkjsdhf",""+ MainActivity.listOfSongs.size());
                // Removing from the fragment's list also removes from the adapter's list, since
                // they are the same object. notifyDataSetChanged then redraws every row.
                AlbumFragment.this.exporerDatalist.remove(position);
                AlbumFragment.this.playListItemAdapter.notifyDataSetChanged();

            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // The dialog fills the width, takes the height of its content and opens centered with
        // DialogAnimation. The edited attributes take effect through setAttributes before show.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT , WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;

        window.setAttributes(wlp);

        dialog.show();


    }
}
