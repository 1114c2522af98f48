/*
 * Builds an artist profile screen: a header of artist views above a vertical list of eight fixed
 * sections, each holding its own nested list. onCreateView looks up the views, gets the section
 * models from getData() and hands them to ArtistsFollowAdapter. That adapter reads each model's
 * type string and installs one of the inner adapters, with a vertical or horizontal layout, on
 * that row's nested RecyclerView. All content is hard-coded strings and drawable ids built in
 * getData() and popularSongData(). A scroll listener uses getColorWithAlpha to make the toolbar
 * more opaque as the content scrolls past the header. Every adapter is a non-static inner class,
 * so each instance holds a reference to the fragment.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.ExploreModel;

import java.util.ArrayList;

/**
 * Holds the header view references bound in init and the section list; the view fields point into
 * the view made by the latest onCreateView call.
 */
public class ArtistsUnFollowFrag extends Fragment {


    /**
     * Outer adapter, replaced by a new instance on every onCreateView call; it is built on the
     * list that getData() returns.
     */
    private ArtistsFollowAdapter artistsFollowAdapter;

    private ImageView img_people_background;
    private CircularImageView img_people;
    private TextView txt_artist_name;
    private TextView txt_unfollow;
    private TextView txt_no_of_followers;
    private TextView txt_play;
    private TextView txt_no_of_plays;
    private RecyclerView rv_album_details;
    private TextView txt_desc;
    private TextView txt_bio;
    /**
     * Backing list for the outer adapter; getData() refills and returns this same instance, so the
     * field and the adapter refer to one list.
     */
    private ArrayList<ExploreModel> arraylist_explore = new ArrayList<>();
    private NestedScrollView scrollview;
    private Toolbar toolbar;
    /**
     * Header block whose measured height is the scroll distance over which the toolbar goes from
     * transparent to fully opaque.
     */
    private LinearLayout ll_top;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets the root's layout params resolve
        // against it.
        View rootView = inflater.inflate(R.layout.fragment_artists_unfollow_frag, container, false);

        // init must run before the adapter and listener below, because they use rv_album_details,
        // scrollview, toolbar and ll_top, and those fields are null until init assigns them.
        init(rootView);


        // getData() clears the field arraylist_explore before adding to it. Every time
        // onCreateView runs on the same fragment instance, the list the adapter shows holds the
        // eight sections once.
        artistsFollowAdapter = new ArtistsFollowAdapter(getData());
        // Tells RecyclerView that adapter content changes don't alter its own size, so it can skip
        // a full relayout of itself on item changes.
        rv_album_details.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // A default LinearLayoutManager stacks the sections vertically; each section row sets up
        // its own nested layout manager in the outer adapter's onBindViewHolder.
        rv_album_details.setLayoutManager(linearLayoutManager);
        rv_album_details.setAdapter(artistsFollowAdapter);


        // Fade in the toolbar background as the header scrolls away
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll listener can fire while the fragment is not attached. getResources()
                // needs an attached fragment, so this check prevents it being called without a
                // host.
                if (getActivity() != null) {
                    // Worked example: scrolled 150 px with ll_top 300 px tall gives 0.5; past the
                    // header the ratio goes above 1 and getColorWithAlpha clamps it. If ll_top has
                    // height 0, then 0/0 gives NaN and a positive scroll gives Infinity. The int
                    // cast turns these into 0 and Integer.MAX_VALUE, which clamp to 0 and 255.
                    float alpha = (float) scrollview.getScrollY() / ll_top.getHeight();

                    // The color resource supplies only the RGB part; the alpha computed from the
                    // scroll replaces whatever alpha that resource carries.
                    toolbar.setBackgroundColor(getColorWithAlpha(alpha, getResources().getColor(R.color.color_continue_back)));
                }

            }
        });


        return rootView;
    }

    /**
     * Binds every header view by id from the inflated layout; each cast assumes the layout's view
     * type and throws ClassCastException if it differs.
     */
    private void init(View rootView) {
        img_people_background = (ImageView) rootView.findViewById(R.id.img_people_background);
        img_people = (CircularImageView) rootView.findViewById(R.id.img_people);
        txt_play = (TextView) rootView.findViewById(R.id.txt_play);
        txt_artist_name = (TextView) rootView.findViewById(R.id.txt_artist_name);
        txt_no_of_followers = (TextView) rootView.findViewById(R.id.txt_no_of_followers);
        txt_no_of_plays = (TextView) rootView.findViewById(R.id.txt_no_of_plays);
        txt_unfollow = (TextView) rootView.findViewById(R.id.txt_unfollow);
        rv_album_details = (RecyclerView) rootView.findViewById(R.id.rv_album_details);
        txt_bio = (TextView) rootView.findViewById(R.id.txt_bio);
        txt_desc = (TextView) rootView.findViewById(R.id.txt_desc);
        scrollview = (NestedScrollView) rootView.findViewById(R.id.scrollview);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ll_top = (LinearLayout) rootView.findViewById(R.id.ll_top);

        textType();
    }

    private void textType() {

    }

    // Combines the RGB part of baseColor with an alpha derived from the 0..1 fraction
    public static int getColorWithAlpha(float alpha, int baseColor) {
        // alpha * 255 is truncated toward zero, clamped to 0..255 and shifted into the top byte:
        // alpha 0.5 gives 127, which becomes 0x7F000000.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        // Masking keeps only the low 24 RGB bits and drops any alpha that baseColor carried.
        int rgb = 0x00ffffff & baseColor;
        // The two parts share no bits, so the sum equals a bitwise OR. For alpha 255 the shifted
        // value is negative as an int, which is the usual encoding of an opaque ARGB colour.
        return a + rgb;
    }


    /**
     * Outer adapter with one row per ExploreModel; each row shows the section title and a nested
     * RecyclerView whose adapter and orientation depend on the model's type string.
     */
    public class ArtistsFollowAdapter extends RecyclerView.Adapter<ArtistsFollowAdapter.ArtistsFollowHolder> {

        /**
         * Each of these fields holds the inner adapter made by the most recent bind of that type;
         * a later bind replaces the reference, while each nested RecyclerView keeps its own
         * adapter.
         */
        private ArtistsAlbumAdapter artistsAlbumAdapter;
        private ArrayList<ExploreModel> arrayList;
        private ArtistsSinglesAdapter artistsSinglesAdapter;
        private FeaturedInAdapter featuredInAdapter;
        private VideoExpressionAdapter videoExpressionAdapter;
        private ArtistPhotosAdapter artistPhotosAdapter;
        private LatestSongAdapter latestSongAdapter;
        private LatestVideoAdapter latestVideoAdapter;
        private ArtistPopularSongAdapter artistPopularSongAdapter;

        public ArtistsFollowAdapter(ArrayList<ExploreModel> arrayList) {
            // Keeps the caller's list reference as is, so this adapter sees the same list that
            // getData() fills.
            this.arrayList = arrayList;


        }

        @NonNull
        @Override
        public ArtistsFollowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // With a null parent, the row root's layout_* attributes are not resolved against a
            // parent, and RecyclerView supplies default layout params for the row.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_explore, null);
            return new ArtistsFollowHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ArtistsFollowHolder artistsFollowHolder, int i) {
            // The title is set before the type dispatch, so every row shows a heading, even one
            // whose type matches no branch.
            artistsFollowHolder.txt_explore_item_name.setText(arrayList.get(i).getTitle());

            ExploreModel exploreModel = arrayList.get(i);
            // Types are compared ignoring case, in this order. A type that matches none leaves the
            // nested RecyclerView with whatever layout manager and adapter it already had: none
            // for a fresh holder, the earlier section's for a recycled one.
            if (exploreModel.getType().equalsIgnoreCase("latest_song")) {
                // A new LinearLayoutManager is made on every bind because a layout manager can be
                // attached to only one RecyclerView; with no orientation given it is vertical.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                artistsFollowHolder.rv_explore_item.setLayoutManager(layoutManager);

                latestSongAdapter = new LatestSongAdapter(exploreModel.getArrayList());
                artistsFollowHolder.rv_explore_item.setAdapter(latestSongAdapter);
            } else if (exploreModel.getType().equalsIgnoreCase("latest_video")) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                artistsFollowHolder.rv_explore_item.setLayoutManager(layoutManager);

                latestVideoAdapter = new LatestVideoAdapter(exploreModel.getArrayList());
                artistsFollowHolder.rv_explore_item.setAdapter(latestVideoAdapter);
            } else if (exploreModel.getType().equalsIgnoreCase("popular_songs")) {
                // Horizontal with reverseLayout false, so items run left to right starting at
                // index 0.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                artistsFollowHolder.rv_explore_item.setLayoutManager(layoutManager);
                // Only the popular_songs, singles, featured_in and photos branches make the more
                // row visible and set its label text.
                artistsFollowHolder.rl_more.setVisibility(View.VISIBLE);
                artistsFollowHolder.txt_more.setText("All Songs");
                artistPopularSongAdapter = new ArtistPopularSongAdapter(exploreModel.getArrayList());
                artistsFollowHolder.rv_explore_item.setAdapter(artistPopularSongAdapter);
            } else if (exploreModel.getType().equalsIgnoreCase("albums")) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                artistsFollowHolder.rv_explore_item.setLayoutManager(layoutManager);
                artistsAlbumAdapter = new ArtistsAlbumAdapter(exploreModel.getArrayList());
                artistsFollowHolder.rv_explore_item.setAdapter(artistsAlbumAdapter);
            } else if (exploreModel.getType().equalsIgnoreCase("singles")) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                artistsFollowHolder.rv_explore_item.setLayoutManager(layoutManager);
                artistsFollowHolder.rl_more.setVisibility(View.VISIBLE);
                artistsFollowHolder.txt_more.setText("All Singles");

                artistsSinglesAdapter = new ArtistsSinglesAdapter(exploreModel.getArrayList());
                artistsFollowHolder.rv_explore_item.setAdapter(artistsSinglesAdapter);
            } else if (exploreModel.getType().equalsIgnoreCase("featured_in")) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                artistsFollowHolder.rv_explore_item.setLayoutManager(layoutManager);
                artistsFollowHolder.rl_more.setVisibility(View.VISIBLE);
                artistsFollowHolder.txt_more.setText("More");
                featuredInAdapter = new FeaturedInAdapter(exploreModel.getArrayList());
                artistsFollowHolder.rv_explore_item.setAdapter(featuredInAdapter);
            } else if (exploreModel.getType().equalsIgnoreCase("record_video_expression")) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                artistsFollowHolder.rv_explore_item.setLayoutManager(layoutManager);
                videoExpressionAdapter = new VideoExpressionAdapter(exploreModel.getArrayList());
                artistsFollowHolder.rv_explore_item.setAdapter(videoExpressionAdapter);
            } else if (exploreModel.getType().equalsIgnoreCase("photos")) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                artistsFollowHolder.rv_explore_item.setLayoutManager(layoutManager);
                artistsFollowHolder.rl_more.setVisibility(View.VISIBLE);
                artistsFollowHolder.txt_more.setText("More");
                artistPhotosAdapter = new ArtistPhotosAdapter(exploreModel.getArrayList());
                artistsFollowHolder.rv_explore_item.setAdapter(artistPhotosAdapter);
            }


        }

        @Override
        public int getItemCount() {
            // One row per section, which is eight for the list from getData().
            return arrayList.size();
        }

        class ArtistsFollowHolder extends RecyclerView.ViewHolder {

            /**
             * Views of one section row: heading, label of the more row, the nested list and the
             * container of the more row.
             */
            TextView txt_explore_item_name, txt_more;
            RecyclerView rv_explore_item;
            RelativeLayout rl_more;

            public ArtistsFollowHolder(@NonNull View itemView) {
                super(itemView);
                rl_more = (RelativeLayout) itemView.findViewById(R.id.rl_more);
                txt_explore_item_name = (TextView) itemView.findViewById(R.id.txt_explore_item_name);
                rv_explore_item = (RecyclerView) itemView.findViewById(R.id.rv_explore_item);
                txt_more = (TextView) itemView.findViewById(R.id.txt_more);

            }
        }
    }

    /**
     * Returns a new list of six strings on each call, so each of the four sections built from it
     * gets its own instance. Each string holds a newline, so its text is laid out on two lines.
     */
    private ArrayList<String> popularSongData() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("Eza \nHajarta");
        arrayList.add("Mawal \nEza Ashoufak");
        arrayList.add("Eza \nfik");
        arrayList.add("Eza \nBadak yani");
        arrayList.add("Ezay \nFatetny");
        arrayList.add("Eza \nShi Nahar");
        return arrayList;
    }

    /**
     * Builds the eight section models from local lists and refills arraylist_explore in display
     * order; that order is the order the outer adapter shows the sections.
     */
    private ArrayList<ExploreModel> getData() {


        ArrayList<String> title_arraylist_song = new ArrayList<>();
        ArrayList<String> title_arraylist_video = new ArrayList<>();
        // Thirteen drawable resource ids; the same list instance is passed to all eight models.
        ArrayList<Integer> image_array = new ArrayList<>();


        title_arraylist_song.add("Lili Touil");
        title_arraylist_song.add("Eza Hajarta");
        title_arraylist_song.add("Lili Touil");
        title_arraylist_song.add("Annie Marie");
        title_arraylist_song.add("Ya Shams Ghibi");
        title_arraylist_song.add("Jennifer Lopez");

        title_arraylist_video.add("Ya Shams Ghibi");
        title_arraylist_video.add("Jennifer Lopez");
        title_arraylist_video.add("Ya Shams Ghibi");
        title_arraylist_video.add("Jennifer Lopez");
        title_arraylist_video.add("Ya Shams Ghibi");
        title_arraylist_video.add("Jennifer Lopez");

        image_array.add(R.drawable.artist1);
        image_array.add(R.drawable.artist2);
        image_array.add(R.drawable.artist3);
        image_array.add(R.drawable.artist4);
        image_array.add(R.drawable.artist5);
        image_array.add(R.drawable.artist6);
        image_array.add(R.drawable.artist7);
        image_array.add(R.drawable.artist8);
        image_array.add(R.drawable.artist9);
        image_array.add(R.drawable.artist10);
        image_array.add(R.drawable.artist11);
        image_array.add(R.drawable.artist12);
        image_array.add(R.drawable.artist13);


        // Arguments are the image ids, the type string tested in the outer adapter's
        // onBindViewHolder, the heading and the item strings. title_arraylist_song is passed as
        // one instance to latest_song, latest_video and singles, so a change to it shows in all
        // three.
        ExploreModel exploreModel_latest_song = new ExploreModel(image_array, "latest_song", "Latest PlayListDetails_Song", title_arraylist_song);
        ExploreModel exploreModel_latest_video = new ExploreModel(image_array, "latest_video", "Latest Video", title_arraylist_song);
        ExploreModel explore_arraylist_popular_songs = new ExploreModel(image_array, "popular_songs", "Popular Songs", popularSongData());
        ExploreModel exploreModel_album = new ExploreModel(image_array, "albums", "Albums", popularSongData());
        ExploreModel exploreModel_singles = new ExploreModel(image_array, "singles", "Singles", title_arraylist_song);
        ExploreModel exploreModel_featured_in = new ExploreModel(image_array, "featured_in", "Featured in", popularSongData());
        ExploreModel exploreModel_record_video = new ExploreModel(image_array, "record_video_expression", "Record Video Expression", popularSongData());
        // The photos section gets the six strings of title_arraylist_video, and its adapter shows
        // one row for each of them.
        ExploreModel exploreModel_arraylist_photos = new ExploreModel(image_array, "photos", "Photos", title_arraylist_video);


        arraylist_explore.clear();
        arraylist_explore.add(exploreModel_latest_song);
        arraylist_explore.add(exploreModel_latest_video);
        arraylist_explore.add(explore_arraylist_popular_songs);
        arraylist_explore.add(exploreModel_album);
        arraylist_explore.add(exploreModel_singles);
        arraylist_explore.add(exploreModel_featured_in);
        arraylist_explore.add(exploreModel_record_video);
        arraylist_explore.add(exploreModel_arraylist_photos);


        // Returns the field itself, so the adapter built from this result and arraylist_explore
        // are one list.
        return arraylist_explore;

    }

    /**
     * Vertical list of song rows using the popular-song row layout. getItemCount is fixed at 1, so
     * only the first string of its list is ever bound, whatever the list's size.
     */
    public class LatestSongAdapter extends RecyclerView.Adapter<LatestSongAdapter.LatestSongHolder> {

        private ArrayList<String> arrayList;

        public LatestSongAdapter(ArrayList<String> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public LatestSongHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            return new LatestSongHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LatestSongHolder holder, int i) {
            // bind data with id

            holder.txt_song_name.setText(arrayList.get(i));
            // Both icons are set on every bind; img_video was set GONE in the holder, so its play
            // icon is loaded but not shown.
            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.img_video.setImageResource(R.drawable.ic_song_play);

        }

        @Override
        public int getItemCount() {
            // Fixed at 1, so RecyclerView only asks for position 0 and arrayList.get(0) must
            // exist; an empty list would throw IndexOutOfBoundsException on bind.
            return 1;
        }

        class LatestSongHolder extends RecyclerView.ViewHolder {
            private TextView txt_song_name;
            private TextView txt_song_artist_name;
            private ImageView img_video;
            private ImageView img_song;
            private ImageView img_more;

            public LatestSongHolder(@NonNull View itemView) {
                super(itemView);
                // init component with id
                txt_song_name = (TextView) itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = (TextView) itemView.findViewById(R.id.txt_song_artist_name);
                img_video = (ImageView) itemView.findViewById(R.id.img_video);
                // Hidden once at creation; no bind makes it visible again, so no row from this
                // adapter shows the play icon.
                img_video.setVisibility(View.GONE);
                img_song = (ImageView) itemView.findViewById(R.id.img_song);
                img_more = (ImageView) itemView.findViewById(R.id.img_more);

                rowTextType();
            }

            private void rowTextType() {
            }
        }
    }

    /**
     * Same row layout, binding and one-row count as LatestSongAdapter, but its holder leaves
     * img_video visible, so the play icon set in onBindViewHolder shows.
     */
    public class LatestVideoAdapter extends RecyclerView.Adapter<LatestVideoAdapter.LatestVideoHolder> {

        private ArrayList<String> arrayList;

        public LatestVideoAdapter(ArrayList<String> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public LatestVideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            return new LatestVideoHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LatestVideoHolder holder, int i) {
            // bind data with id

            holder.txt_song_name.setText(arrayList.get(i));
            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.img_video.setImageResource(R.drawable.ic_song_play);

        }

        @Override
        public int getItemCount() {
            // Fixed at 1, like LatestSongAdapter: only arrayList.get(0) is bound, and that element
            // must exist.
            return 1;
        }

        class LatestVideoHolder extends RecyclerView.ViewHolder {
            private TextView txt_song_name;
            private TextView txt_song_artist_name;
            private ImageView img_video;
            private ImageView img_song;
            private ImageView img_more;

            public LatestVideoHolder(@NonNull View itemView) {
                super(itemView);
                // init component with id
                txt_song_name = (TextView) itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = (TextView) itemView.findViewById(R.id.txt_song_artist_name);
                img_video = (ImageView) itemView.findViewById(R.id.img_video);
                img_song = (ImageView) itemView.findViewById(R.id.img_song);
                img_more = (ImageView) itemView.findViewById(R.id.img_more);

                rowTextType();
            }

            private void rowTextType() {
            }
        }
    }

    /**
     * One card per string using the rectangle row layout; unlike the song-row adapters, the count
     * follows the list size, which is six for popularSongData().
     */
    public class ArtistPopularSongAdapter extends RecyclerView.Adapter<ArtistPopularSongAdapter.ArtistPopularHolder> {

        private ArrayList<String> arrayList;

        public ArtistPopularSongAdapter(ArrayList<String> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public ArtistPopularHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new ArtistPopularHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ArtistPopularHolder holder, int i) {
            // Only the name is bound; img, img_more and txt_desc keep whatever the row layout
            // defines.
            holder.txt_name.setText(arrayList.get(i));
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class ArtistPopularHolder extends RecyclerView.ViewHolder {

            private ImageView img;
            private ImageView img_more;
            private TextView txt_name;
            private TextView txt_desc;

            public ArtistPopularHolder(@NonNull View itemView) {
                super(itemView);
                // If a view's type doesn't match its cast, the ClassCastException is logged under
                // the holder's simple class name instead of thrown, and the fields after it stay
                // null. String.valueOf turns a null message into the text "null".
                try {
                    img = (ImageView) itemView.findViewById(R.id.img);
                    img_more = (ImageView) itemView.findViewById(R.id.img_more);
                    txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                    txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }
    }

    /**
     * Same layout, binding, count and guarded lookups as ArtistPopularSongAdapter; the albums
     * section feeds it six strings from popularSongData().
     */
    public class ArtistsAlbumAdapter extends RecyclerView.Adapter<ArtistsAlbumAdapter.ArtistsAlbumHolder> {

        private ArrayList<String> arrayList;

        public ArtistsAlbumAdapter(ArrayList<String> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public ArtistsAlbumHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new ArtistsAlbumHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ArtistsAlbumHolder holder, int i) {
            holder.txt_name.setText(arrayList.get(i));
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class ArtistsAlbumHolder extends RecyclerView.ViewHolder {

            private ImageView img;
            private ImageView img_more;
            private TextView txt_name;
            private TextView txt_desc;

            public ArtistsAlbumHolder(@NonNull View itemView) {
                super(itemView);
                try {
                    img = (ImageView) itemView.findViewById(R.id.img);
                    img_more = (ImageView) itemView.findViewById(R.id.img_more);
                    txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                    txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }
    }

    /**
     * Same layout, binding and count as ArtistsAlbumAdapter, fed by the featured_in section with
     * its own list of six strings.
     */
    public class FeaturedInAdapter extends RecyclerView.Adapter<FeaturedInAdapter.FeaturedInHolder> {

        private ArrayList<String> arrayList;

        public FeaturedInAdapter(ArrayList<String> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public FeaturedInHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new FeaturedInHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FeaturedInHolder holder, int i) {
            holder.txt_name.setText(arrayList.get(i));

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class FeaturedInHolder extends RecyclerView.ViewHolder {

            private ImageView img;
            private ImageView img_more;
            private TextView txt_name;
            private TextView txt_desc;

            public FeaturedInHolder(@NonNull View itemView) {
                super(itemView);
                try {
                    img = (ImageView) itemView.findViewById(R.id.img);
                    img_more = (ImageView) itemView.findViewById(R.id.img_more);
                    txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                    txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }
    }


    /**
     * Same row layout, one-row count and hidden img_video as LatestSongAdapter; it shows only the
     * first string of the list it gets.
     */
    public class ArtistsSinglesAdapter extends RecyclerView.Adapter<ArtistsSinglesAdapter.ArtistsSinglesHolder> {

        private ArrayList<String> arrayList;

        public ArtistsSinglesAdapter(ArrayList<String> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public ArtistsSinglesHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            return new ArtistsSinglesHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ArtistsSinglesHolder holder, int i) {
            // bind data with id

            holder.txt_song_name.setText(arrayList.get(i));
            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.img_video.setImageResource(R.drawable.ic_song_play);

        }

        @Override
        public int getItemCount() {
            // Fixed at 1, so only position 0 is bound and the list must hold at least one string.
            return 1;
        }

        class ArtistsSinglesHolder extends RecyclerView.ViewHolder {
            private TextView txt_song_name;
            private TextView txt_song_artist_name;
            private ImageView img_video;
            private ImageView img_song;
            private ImageView img_more;

            public ArtistsSinglesHolder(@NonNull View itemView) {
                super(itemView);
                // init component with id
                txt_song_name = (TextView) itemView.findViewById(R.id.txt_song_name);
                txt_song_artist_name = (TextView) itemView.findViewById(R.id.txt_song_artist_name);
                img_video = (ImageView) itemView.findViewById(R.id.img_video);
                img_video.setVisibility(View.GONE);
                img_song = (ImageView) itemView.findViewById(R.id.img_song);

                img_more = (ImageView) itemView.findViewById(R.id.img_more);

                rowTextType();
            }

            private void rowTextType() {

            }
        }
    }

    /**
     * Rows use their own listrow_video_expression layout; the count follows the list size, six for
     * the record_video_expression section.
     */
    public class VideoExpressionAdapter extends RecyclerView.Adapter<VideoExpressionAdapter.VideoExpressionHolder> {

        private ArrayList<String> arrayList;

        public VideoExpressionAdapter(ArrayList<String> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public VideoExpressionHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_video_expression, null);
            return new VideoExpressionHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoExpressionHolder holder, int i) {
            holder.txt_name.setText(arrayList.get(i));


        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class VideoExpressionHolder extends RecyclerView.ViewHolder {

            private ImageView img;
            private ImageView img_more;
            private TextView txt_name;
            private TextView txt_desc;

            public VideoExpressionHolder(@NonNull View itemView) {
                super(itemView);
                try {
                    img = (ImageView) itemView.findViewById(R.id.img);
                    img_more = (ImageView) itemView.findViewById(R.id.img_more);
                    txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                    txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }

            }
        }
    }

    /**
     * Artist rows with a circular image; the string goes into txt_artist_name, and the count
     * follows the list size.
     */
    public class ArtistPhotosAdapter extends RecyclerView.Adapter<ArtistPhotosAdapter.ArtistPhotosHolder> {

        private ArrayList<String> arrayList;

        public ArtistPhotosAdapter(ArrayList<String> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public ArtistPhotosHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_artists_photos, null);
            return new ArtistPhotosHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ArtistPhotosHolder holder, int i) {
            holder.txt_artist_name.setText(arrayList.get(i));

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class ArtistPhotosHolder extends RecyclerView.ViewHolder {

            private CircularImageView img_artist;
            private TextView txt_artist_name;
            private TextView txt_artist_desc;
            private TextView txt_num_of_likes;
            private ImageView img_like;

            public ArtistPhotosHolder(@NonNull View itemView) {
                super(itemView);
                // These lookups have no try block, so a view whose type doesn't match its cast
                // makes the holder constructor throw.
                img_artist = (CircularImageView) itemView.findViewById(R.id.img_artist);
                txt_artist_name = (TextView) itemView.findViewById(R.id.txt_artist_name);
                txt_artist_desc = (TextView) itemView.findViewById(R.id.txt_artist_desc);
                txt_num_of_likes = (TextView) itemView.findViewById(R.id.txt_num_of_likes);
                img_like = (ImageView) itemView.findViewById(R.id.img_like);
            }
        }
    }

    /**
     * Adds the given fragment into R.id.main_frame of the host activity and records the
     * transaction on the back stack, so Back removes it again; a null fragment is ignored.
     * getActivity() is used without a check, so the fragment must be attached.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // add, not replace: the current content of main_frame stays beneath the new fragment's
            // view.
            fragmentTransaction.add(R.id.main_frame, fragment);
            // With a null name, the entry can be popped by Back or by position, not by name.
            fragmentTransaction.addToBackStack(null);
            // commit schedules the transaction to run later rather than at once, and throws
            // IllegalStateException if the activity has already saved its state.
            fragmentTransaction.commit();
        }
    }

}
