package com.elrotix.xlmusic.view.fragments;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.artist_details.Datum;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import java.util.ArrayList;

public class ArtistsFollowFrag extends Fragment {

    public static final String TAG;

    TextView txt_follow_and_unfollow;
    LinearLayout ll_follow_unfollow;
    BottomSheetDialog sheetDialog;
    ImageView img_more;
    ImageView img_profile;
    private TextView txt_artist_name;
    private TextView txt_desc;

    /**
     * Like the other adapters here, this is an inner class, so it can reach the fragment's
     * activity and fields.
     */
    public class ArtistPopularSongAdapter extends RecyclerView.Adapter<ArtistPopularSongAdapter.ArtistPopularHolder> {

        private ArrayList<Datum> arrayList;

        public ArtistPopularSongAdapter(ArrayList<Datum> arrayList) {

            // The shared static list is emptied here and then filled again by onBindViewHolder,
            // one entry for each bind. It is not filled once per item, so binding the same
            // position again appends another entry.
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public ArtistPopularSongAdapter.ArtistPopularHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null root drops the row root's layout_* attributes, and
            // RecyclerView then supplies its own default layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new ArtistPopularHolder(view);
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
                // Lookups happen once per holder. Any exception is logged and leaves the remaining
                // fields null.
                try {

                    img = (ImageView) itemView.findViewById(R.id.img);
                    img_more = (ImageView) itemView.findViewById(R.id.img_more);
                    card_list_row_rectangle = (CardView) itemView.findViewById(R.id.card_list_row_rectangle);
                    img_rectangle_song = (ImageView) itemView.findViewById(R.id.img_rectangle_song);
                    txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                    txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(this.getClass().getSimpleName(), e.getMessage());
                }
            }
        }


    }

    /**
     * Shows an artist's items as rectangle cards. It is an inner class because it uses
     * getActivity(), getLayoutInflater() and the fragment's sheet fields.
     */
    public class ArtistsAlbumAdapter extends RecyclerView.Adapter<ArtistsAlbumAdapter.ArtistsAlbumHolder> {

        private ArrayList<Datum> arrayList;
        String finalImage;

        public ArtistsAlbumAdapter(ArrayList<Datum> arrayList) {

            // The shared static list is emptied here and then filled again by onBindViewHolder,
            // one entry for each bind. It is not filled once per item, so binding the same
            // position again appends another entry.
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public ArtistsAlbumAdapter.ArtistsAlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null root drops the row root's layout_* attributes, and
            // RecyclerView then supplies its own default layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);

            return new ArtistsAlbumHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull ArtistsAlbumAdapter.ArtistsAlbumHolder holder, final int position) {

            holder.txt_name.setText(arrayList.get(position).getMedia_name());
            holder.txt_desc.setText(arrayList.get(position).getArtist_name());
            // Kept as a final local so the click listener and the transition name both see this
            // bind's value.
            final String coverPhoto = arrayList.get(position).getCover_photo();
            // An empty cover skips image loading, and finalImage is left at its previous value.
            if (!coverPhoto.isEmpty()) {

                // Images load through the fragment's activity, which is only present while the
                // fragment is attached.
                GlobalMethods.loadImage(getActivity(), coverPhoto, holder.img_rectangle_song);
                finalImage = coverPhoto;
            }

            // This adds one entry to the shared list for each bind. The list is later cleared and
            // refilled when the more button is tapped.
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
            // position is captured as final at bind time. A click acts on the row that was at that
            // index when this holder was last bound.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The block type picks the menu, compared without regard to case. Audio, video
                    // and youtube share one popup, and block types not listed here do nothing on
                    // tap.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") || arrayList.get(position).getBlock_type().equalsIgnoreCase("video") || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {

                        // The shared list is cleared before adding, so the popup receives a
                        // one-entry list and the index 0 passed below points at this row.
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

                        CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {

                        // The shared list is cleared before adding, so the popup receives a
                        // one-entry list and the index 0 passed below points at this row.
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
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {

                        CommonData commonData = new CommonData();
                        commonData.setMedia_id(arrayList.get(position).getMedia_id());
                        commonData.setMedia_type(arrayList.get(position).getMedia_type());
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        // Playlist rows use the cover photo as their thumbnail, and they carry no
                        // storage link, counts or duration.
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

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {

                        // A new sheet is built on every tap and stored on the holder. The
                        // fragment-level fields below are then pointed at this sheet's views, so
                        // only the most recently opened sheet can be reached through them, and the
                        // follow click handler reads its label from them.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_artist, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);
                        txt_follow_and_unfollow = holder.sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                        txt_artist_name = (TextView) holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = (TextView) holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = (ImageView) holder.sheetDialog.findViewById(R.id.img_artist);

                        // The member id is read from shared preferences under "member_id" and
                        // passed along with this row's block type, artist id and the sheet just
                        // built.
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getBlock_type(), arrayList.get(position).getArtist_id(), holder.sheetDialog);
                        txt_artist_name.setText(arrayList.get(position).getArtist_name());
                        if (!arrayList.get(position).getProfile_photo().isEmpty()) {

                            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), img_profile);
                        }
                        ll_follow_unfollow = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_follow_unfollow);

                        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The request type comes from the label currently shown, compared
                                // without regard to case. Any other text sends "unfollow".
                                if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Follow")) {

                                    // The "dialog" argument is passed for both the follow and the
                                    // unfollow request.
                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "follow", "dialog");
                                } else {

                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "unfollow", "dialog");
                                }
                            }
                        });
                    }
                }
            });
            // The cover photo string doubles as the transition name. The click handler reads it
            // back for both addSharedElement and the detail fragment, so all three must stay the
            // same value.
            ViewCompat.setTransitionName(holder.img_rectangle_song, coverPhoto);

            holder.card_list_row_rectangle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only album rows open a detail screen. Tapping the card of any other block
                    // type does nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {


                        // The detail fragment gets the same transition name that is set on the
                        // image, so the shared element can be matched on the other side.
                        ArtistAlbumDetailFragment playlistFrag1 = ArtistAlbumDetailFragment.newInstance(coverPhoto, ViewCompat.getTransitionName(holder.img_rectangle_song), arrayList.get(position).getMedia_id()
                        );

                        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                        // The main frame's contents are replaced and the step is pushed under this
                        // fragment's TAG. Back then returns here with the shared image animating
                        // in reverse.
                        beginTransaction.replace(R.id.main_frame, playlistFrag1);
                        beginTransaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                        beginTransaction.addToBackStack(ArtistsFollowFrag.TAG);
                        beginTransaction.commit();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the list passed to the constructor, which is held by reference.
            // Changes the caller makes to that list show up here only after the adapter is
            // notified.
            return arrayList.size();
        }

        class ArtistsAlbumHolder extends RecyclerView.ViewHolder {

            private TextView txt_name;
            private TextView txt_desc;
            private ImageView img;
            CardView card_list_row_rectangle;
            private ImageView img_more;
            private ImageView img_rectangle_song;
            View view_choose_time;
            BottomSheetDialog sheetDialog;


            public ArtistsAlbumHolder(View itemView) {
                super(itemView);
                // Lookups happen once per holder. Any exception is logged and leaves the remaining
                // fields null.
                try {
                    img = (ImageView) itemView.findViewById(R.id.img);
                    card_list_row_rectangle = (CardView) itemView.findViewById(R.id.card_list_row_rectangle);
                    img_more = (ImageView) itemView.findViewById(R.id.img_more);
                    txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                    img_rectangle_song = (ImageView) itemView.findViewById(R.id.img_rectangle_song);
                    txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {

                    Log.e(this.getClass().getSimpleName(), e.getMessage());
                }
            }
        }
    }

    public class ArtistsSinglesAdapter extends RecyclerView.Adapter<ArtistsSinglesAdapter.ArtistsSinglesHolder> {

        @Override
        public int getItemCount() {
            return 1;
        }

        class ArtistsSinglesHolder extends RecyclerView.ViewHolder {

            CardView card_main;

            private ImageView img_song;
            private ImageView img_video;
            private TextView txt_song_name;
            private ImageView img_more;
            private TextView txt_song_artist_name;

            View view_choose_time;
            BottomSheetDialog sheetDialog;

            public ArtistsSinglesHolder(@NonNull View itemView) {
                super(itemView);
                card_main = (CardView) itemView.findViewById(R.id.card_main);
                txt_song_name = (TextView) itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = (TextView) itemView.findViewById(R.id.txt_song_artist_name);
                img_video = (ImageView) itemView.findViewById(R.id.img_video);
                // The video badge is hidden once, when the holder is created, so it stays hidden
                // for every row this holder shows.
                img_video.setVisibility(View.GONE);
                img_song = (ImageView) itemView.findViewById(R.id.img_song);
                img_more = (ImageView) itemView.findViewById(R.id.img_more);

                rowTextType();
            }

            private void rowTextType() {


            }

        }

    }

}
