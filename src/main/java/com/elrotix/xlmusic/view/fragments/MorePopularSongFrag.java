/*
 * Shows a fixed list of six song titles with play and more icons in each row. onCreateView finds
 * the views through init, calls textType, then builds a SongAdapter over the list from getData and
 * attaches it with a vertical layout manager. The adapter keeps that list as given and binds one
 * title per row.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.xlmusic.R;

import java.util.ArrayList;

public class MorePopularSongFrag extends Fragment {

    private TextView txt_play, txt_shuffle, txt_download;
    private RecyclerView rv_songs;
    private SongAdapter songAdapter;

    public MorePopularSongFrag() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_more_popular_song, container, false);

        init(view);
        textType();

        songAdapter = new SongAdapter(getData());
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout; the list here never changes after creation.
        rv_songs.setHasFixedSize(true);
        rv_songs.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_songs.setAdapter(songAdapter);
        return view;
    }

    private void init(View v) {
        txt_play = v.findViewById(R.id.txt_play);
        txt_shuffle = v.findViewById(R.id.txt_shuffle);
        txt_download = v.findViewById(R.id.txt_download);
        rv_songs = v.findViewById(R.id.rv_songs);
    }

    /**
     * Builds a new list on each call; the adapter keeps this list object, so its order is the row
     * order.
     */
    private ArrayList<String> getData() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("Eza Hajarta");
        arrayList.add("Mawal Eza Ashoufak");
        arrayList.add("Eza fik");
        arrayList.add("Eza Badak yani");
        arrayList.add("Ezay Fatetny");
        arrayList.add("Eza Shi Nahar");

        return arrayList;
    }

    private void textType() {
    }

    public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongHolder> {

        private ArrayList<String> arrayList;

        public SongAdapter(ArrayList<String> arrayList) {
            this.arrayList = arrayList;
        }


        @Override
        public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the row root's layout_width and layout_height are
            // not applied; the layout manager supplies defaults.
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            SongHolder rcv = new SongHolder(layoutView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(SongHolder holder, int position) {
            // Each bind sets the title and both icons, so a recycled row never keeps another row's
            // values; the artist text and song image stay as the layout defines.
            holder.txt_song_name.setText(arrayList.get(position));
            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.img_video.setImageResource(R.drawable.ic_song_play);
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class SongHolder extends RecyclerView.ViewHolder {

            private TextView txt_song_name, txt_song_artist_name;
            private ImageView img_video, img_song, img_more;

            public SongHolder(View itemView) {
                super(itemView);
                txt_song_name = itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = itemView.findViewById(R.id.txt_song_artist_name);
                img_video = itemView.findViewById(R.id.img_video);
                img_song = itemView.findViewById(R.id.img_song);
                img_more = itemView.findViewById(R.id.img_more);
                // Called once per holder when it is created, not on each bind.
                rowTextType();
            }

            private void rowTextType(){
            }
        }
    }
}
