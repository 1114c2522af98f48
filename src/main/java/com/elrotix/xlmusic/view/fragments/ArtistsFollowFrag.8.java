package com.elrotix.xlmusic.view.fragments;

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
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.view.MainActivity;
import java.util.ArrayList;

public class ArtistsFollowFrag extends Fragment {
    ImageView img_more;

    /**
     * Shows an artist's Datum entries as song rows. Binding also mirrors each shown entry into
     * MainActivity.commonDataArrayList, which the popups opened from the more icon read.
     */
    public class LatestVideoAdapter extends RecyclerView.Adapter<LatestVideoAdapter.LatestVideoHolder> {

        private ArrayList<Datum> arrayList;


        /**
         * Clears the shared MainActivity.commonDataArrayList before binding starts, so entries
         * left by an earlier screen are not mixed with the ones this adapter's binds append.
         */
        public LatestVideoAdapter(ArrayList<Datum> arrayList) {
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = arrayList;
        }

        @Override
        public LatestVideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            LatestVideoHolder viewHolder = new LatestVideoHolder(viewItem);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final LatestVideoHolder holder, final int position) {
            holder.txt_song_name.setText(arrayList.get(position).getMedia_name());
            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.txt_song_artist_name.setText(arrayList.get(position).getArtist_name());
            holder.img_video.setImageResource(R.drawable.ic_song_play);
            String imageUrl = arrayList.get(position).getCover_photo();
            // An empty cover URL skips the load, so the image view keeps whatever it already
            // shows.
            if (!imageUrl.isEmpty())
                GlobalMethods.loadImage(getActivity(), imageUrl, holder.img_song);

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
            // Every bind appends one entry to the shared MainActivity.commonDataArrayList, so the
            // list grows with each bind until the constructor or a tap on the more icon clears it
            // again.
            MainActivity.commonDataArrayList.add(commonData);
            // The listeners look up the row through the position captured when this row was bound.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Block types are matched ignoring case. Audio, video and youtube share the
                    // audio popup, album gets its own, and any other block type makes the tap do
                    // nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")
                            || arrayList.get(position).getBlock_type().equalsIgnoreCase("video")
                            || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {

                        // The shared list is emptied so it holds only the tapped row, which makes
                        // index 0 passed to audiopopUp point at that row.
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
                        commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setStorage_link(arrayList.get(position).getStorage_link());
                        commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        commonData.setTitle(arrayList.get(position).getTitle());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        commonData.setMultiple_artist_name(arrayList.get(position).getMultiple_artist_name());
                        commonData.setLike_count(arrayList.get(position).getLike_count());
                        commonData.setPlay_count(arrayList.get(position).getPlay_count());
                        commonData.setMedia_duration(arrayList.get(position).getMedia_duration());
                        MainActivity.commonDataArrayList.add(commonData);

                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "commonDataArrayListsize" + MainActivity.commonDataArrayList.size());
                        Log.e("commonDataArrayListsize", "arrayList" + arrayList.get(position).getMedia_name());
                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);
                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        // Same as the media branch: the list is reduced to the tapped row, and
                        // AlbumpopUp is handed index 0 for it.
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
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    }


                }
            });
            holder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows with a non-null media type and a "video" block type open the video
                    // screen, passing its media id, storage link and thumbnail. Taps on other rows
                    // are ignored.
                    if (arrayList.get(position).getMedia_type() != null && arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {
                        commanFragmentCallWithBackStack(ArtistsVideoFragment.newInstance(arrayList.get(position).getMedia_id(),
                                arrayList.get(position).getStorage_link(), arrayList.get(position).getThumbnail_url()));
                    }

                }
            });
        }

        // Only the first entry is shown, and none when there is nothing to show
        @Override
        public int getItemCount() {
            return arrayList == null ? 0 : Math.min(1, arrayList.size());
        }

        /**
         * Looks up the row's views once by id from listrow_more_popular_song_screen, so binding
         * does not search the layout again.
         */
        class LatestVideoHolder extends RecyclerView.ViewHolder {

            private CardView card_main;
            private TextView txt_song_name;
            private TextView txt_song_artist_name;
            private ImageView img_more;
            private ImageView img_video;
            private ImageView img_song;
            View view_choose_time;
            BottomSheetDialog sheetDialog;


            public LatestVideoHolder(View itemView) {
                super(itemView);
                txt_song_name = itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = itemView.findViewById(R.id.txt_song_artist_name);
                img_video = itemView.findViewById(R.id.img_video);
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
