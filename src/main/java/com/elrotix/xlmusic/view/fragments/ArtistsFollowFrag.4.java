package com.elrotix.xlmusic.view.fragments;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.artist_details.Datum;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.view.MainActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * Inner adapter classes for this fragment. They are non-static so they can reach getActivity(),
 * TAG and mPlaylistId.
 */
public class ArtistsFollowFrag extends Fragment {
    public static final String TAG;

    /**
     * Shows the media name and cover photo for each row. img_more and txt_desc are looked up but
     * never set in bind.
     */
    public class VideoExpressionAdapter extends RecyclerView.Adapter<VideoExpressionAdapter.VideoExpressionHolder> {
        private ArrayList<Datum> arrayList;

        public VideoExpressionAdapter(ArrayList<Datum> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public VideoExpressionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_video_expression, null);
            return new VideoExpressionHolder(view);
        }

        @Override
        public void onBindViewHolder(VideoExpressionHolder holder, int position) {
            holder.txt_name.setText(arrayList.get(position).getMedia_name());
            // An empty cover photo skips the image load. getCover_photo() must not return null,
            // because isEmpty() is called on it.
            if (!arrayList.get(position).getCover_photo().isEmpty()) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img);
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class VideoExpressionHolder extends RecyclerView.ViewHolder {
            private ImageView img, img_more;
            private TextView txt_name, txt_desc;

            public VideoExpressionHolder(View itemView) {
                super(itemView);
                // A lookup failure is logged under the holder's class name, and construction still
                // completes.
                try {
                    img = itemView.findViewById(R.id.img);
                    img_more = itemView.findViewById(R.id.img_more);
                    txt_name = itemView.findViewById(R.id.txt_name);
                    txt_desc = itemView.findViewById(R.id.txt_desc);

                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), e.getMessage());

                }
            }
        }
    }

    /**
     * Shows the title and artist names for each row. Both the more button and the card act only on
     * playlist rows.
     */
    public class FeaturedInAdapter extends RecyclerView.Adapter<FeaturedInAdapter.FeaturedInHolder> {
        private ArrayList<Datum> arrayList;


        public FeaturedInAdapter(ArrayList<Datum> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public FeaturedInHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new FeaturedInHolder(view);
        }

        @Override
        public void onBindViewHolder(FeaturedInHolder holder, final int position) {
            holder.txt_name.setText(arrayList.get(position).getTitle());
            holder.txt_desc.setText(arrayList.get(position).getMultiple_artist_name());

            if (!arrayList.get(position).getCover_photo().isEmpty()) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img_rectangle_song);
            }

            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position was captured at bind time. Only rows whose block type equals
                    // "playlist", ignoring case, react; other rows do nothing. getBlock_type()
                    // must not be null.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {

                        // The shared list is emptied so it holds only the tapped item, which is
                        // why PlaylistpopUp is given index 0.
                        if (MainActivity.commonDataArrayList != null) {
                            MainActivity.commonDataArrayList.clear();
                        }

                        CommonData commonData = new CommonData();
                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        commonData.setThumbnail_url(arrayList.get(position).getCover_photo());
                        commonData.setMedia_name(arrayList.get(position).getMedia_name());
                        commonData.setCover_photo(arrayList.get(position).getCover_photo());
                        commonData.setArtist_name(arrayList.get(position).getArtist_name());
                        commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        commonData.setTitle(arrayList.get(position).getTitle());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        commonData.setMultiple_artist_name(arrayList.get(position).getDescription());

                        MainActivity.commonDataArrayList.add(commonData);


                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);
                    }
                }
            });
            // The transition name is the cover photo URL. The card click reads it back, so the
            // detail fragment receives the same name that was set here.
            ViewCompat.setTransitionName(holder.img_rectangle_song, arrayList.get(position).getCover_photo());

            holder.card_list_row_rectangle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {

                        PlalistDetailsFragment palalistDetailsFragment = PlalistDetailsFragment.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), arrayList.get(position).getPlaylist_id());
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        // Uses add rather than replace, so this fragment stays under the playlist
                        // details and comes back when the entry is popped.
                        ft.add(R.id.main_frame, palalistDetailsFragment);
                        ft.addToBackStack(TAG);
                        ft.commit();


                    }

                }
            });


        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class FeaturedInHolder extends RecyclerView.ViewHolder {
            BottomSheetDialog sheetDialog;
            View view_choose_time;
            CardView card_list_row_rectangle;
            private ImageView img, img_more, img_rectangle_song;
            private TextView txt_name, txt_desc;

            public FeaturedInHolder(View itemView) {
                super(itemView);
                try {
                    card_list_row_rectangle = itemView.findViewById(R.id.card_list_row_rectangle);
                    img = itemView.findViewById(R.id.img);
                    img_more = itemView.findViewById(R.id.img_more);
                    img_rectangle_song = itemView.findViewById(R.id.img_rectangle_song);

                    txt_name = itemView.findViewById(R.id.txt_name);
                    txt_desc = itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), e.getMessage());

                }
            }
        }
    }


    /**
     * Shows each artist's photo, name and follower count. Tapping the photo opens that artist.
     */
    public class ArtistPhotosAdapter extends RecyclerView.Adapter<ArtistPhotosAdapter.ArtistPhotosHolder> {
        private ArrayList<Datum> arrayList;


        public ArtistPhotosAdapter(ArrayList<Datum> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public ArtistPhotosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_artists_photos, null);
            return new ArtistPhotosHolder(view);
        }

        @Override
        public void onBindViewHolder(ArtistPhotosHolder holder, final int position) {
            holder.txt_artist_name.setText(arrayList.get(position).getArtist_name());
            // Followers is concatenated to "" so setText gets a String; an int passed directly
            // would be looked up as a string resource id.
            holder.txt_num_of_likes.setText("" + arrayList.get(position).getFollowers());

            final String coverPhoto = arrayList.get(position).getProfile_photo();

            // An empty profile photo skips the load, but the transition name below is still set
            // from the same value.
            if (!coverPhoto.isEmpty()) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), holder.img_artist);
            }

            ViewCompat.setTransitionName(holder.img_artist, coverPhoto);

            holder.img_artist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only rows whose block type is "artist" navigate. getBlock_type() must not be
                    // null.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                        ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(coverPhoto, ViewCompat.getTransitionName(holder.img_artist), arrayList.get(position).getArtist_id());
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        // Replaces the frame with a new ArtistsFollowFrag for the tapped artist.
                        // addSharedElement depends on the transition name set during bind, so that
                        // call must run before a click can happen.
                        ft.replace(R.id.main_frame, artistsFollowFrag);
                        ft.addSharedElement(holder.img_artist, holder.img_artist.getTransitionName());
                        ft.addToBackStack(TAG);
                        ft.commit();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * A null fragment is ignored. Otherwise the fragment is added over main_frame with an
         * unnamed back stack entry.
         */
        public void commanFragmentCallWithBackStack(Fragment fragment) {
            if (fragment != null) {

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.add(R.id.main_frame, fragment);
                ft.addToBackStack(null);
                ft.commit();

            }
        }

        class ArtistPhotosHolder extends RecyclerView.ViewHolder {
            private CircularImageView img_artist;
            private TextView txt_artist_name, txt_artist_desc, txt_num_of_likes;
            private ImageView img_like;

            public ArtistPhotosHolder(View itemView) {
                super(itemView);
                img_artist = itemView.findViewById(R.id.img_artist);
                txt_artist_name = itemView.findViewById(R.id.txt_artist_name);
                txt_artist_desc = itemView.findViewById(R.id.txt_artist_desc);
                txt_num_of_likes = itemView.findViewById(R.id.txt_num_of_likes);
                img_like = itemView.findViewById(R.id.img_like);
            }
        }
    }


    /**
     * Row holder for singles. Its constructor clears the shared selection list.
     */
    public class ArtistsSinglesAdapter extends RecyclerView.Adapter<ArtistsSinglesAdapter.ArtistsSinglesHolder> {
        private ArrayList<Datum> arrayList;


        public ArtistsSinglesAdapter(ArrayList<Datum> arrayList) {
            // Constructing this adapter empties the shared MainActivity.commonDataArrayList, so
            // any item queued there by another adapter is dropped at that moment.
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = arrayList;
        }

        @Override
        public ArtistsSinglesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            return new ArtistsSinglesHolder(view);
        }


        class ArtistsSinglesHolder extends RecyclerView.ViewHolder {
            BottomSheetDialog sheetDialog;
            View view_choose_time;
            CardView card_main;
            private TextView txt_song_name, txt_song_artist_name;
            private ImageView img_video, img_song, img_more;

            public ArtistsSinglesHolder(View itemView) {
                super(itemView);
                card_main = itemView.findViewById(R.id.card_main);
                txt_song_name = itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = itemView.findViewById(R.id.txt_song_artist_name);
                img_video = itemView.findViewById(R.id.img_video);
                // The video icon is hidden once per created view. No bind code here makes it
                // visible again.
                img_video.setVisibility(View.GONE);
                img_song = itemView.findViewById(R.id.img_song);
                img_more = itemView.findViewById(R.id.img_more);


                rowTextType();

            }

            private void rowTextType() {
            }
        }
    }


    ImageView img_more;
    private TextView txt_artist_name, txt_desc;

    public String mPlaylistId = "";



    /**
     * Lists playlists, and a tap on one the user owns picks it as the target playlist.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {

        List<Payload> arraylist = new ArrayList<>();

        /**
         * Accepts a raw List, so nothing checks element types here. Every element must be a
         * Payload, or the cast fails when a row binds.
         */
        public PlaylistAdapter(List arraylist) {
            this.arraylist = arraylist;
        }


        @Override
        public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated against the parent without attaching, so the row root's layout params
            // apply.
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.dialoge_row_all_playlist, parent, false);

            PlaylistViewHolder myViewHolder = new PlaylistViewHolder(view);

            return myViewHolder;
        }


        public class PlaylistViewHolder extends RecyclerView.ViewHolder {

            ImageView img_playlist_profile;
            TextView tvPlaylistName;
            TextView tvPlaylistSongs;
            LinearLayout llPlaylistItem;

            public PlaylistViewHolder(View itemView) {
                super(itemView);
                // The view with id img_playlist_profile must be a CircularImageView, or this cast
                // throws.
                img_playlist_profile = (CircularImageView) itemView.findViewById(R.id.img_playlist_profile);
                tvPlaylistName = itemView.findViewById(R.id.tv_playlist_name);
                tvPlaylistSongs = itemView.findViewById(R.id.tv_playlist_songs);
                llPlaylistItem=itemView.findViewById(R.id.ll_playlist_item);


            }
        }

        @Override
        public void onBindViewHolder(PlaylistViewHolder holder, int position) {

            // Rows bind only when the list is non-null and has at least one item.
            if (arraylist != null && arraylist.size() > 0) {

                GlobalMethods.loadImage(getActivity(), arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);

                // Only playlists where getIsMine() is true get a title, a song count and a click
                // handler.
                if (arraylist.get(position).getIsMine()) {

                    holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                    // A count of 12 shows "12 Songs".
                    holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");

                    holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The chosen playlist id is stored on the fragment before
                            // addSongList() is called.
                            mPlaylistId = arraylist.get(position).getPlaylistId();
                            addSongList();

                        }
                    });

                }
            }
        }

        @Override
        public int getItemCount() {
            return arraylist.size();
        }
    }
}
