/*
 * Shows an artist detail screen whose header image arrives through a shared-element transition,
 * above a list of four hardcoded sections that each hold a nested list. newInstance stores an
 * image URL and a transition name as arguments. onCreate postpones the enter transition, and
 * onCreateView loads the image and restarts the transition on the image's first pre-draw.
 * onCreateView also builds the outer adapter from getData and fades the toolbar background in as
 * the scroll view moves. The outer adapter picks one of four inner adapters by each section's type
 * string, and every more button opens a bottom sheet that is kept in the fragment-level
 * sheetDialog and view_choose_time fields.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.ExploreModel;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.view.MainActivity;

import java.util.ArrayList;

public class ArtistsPlayDetailFrag extends Fragment {


    /**
     * Argument keys that newInstance writes and onCreateView reads; the value under
     * EXTRA_ANIMAL_ITEM is passed to GlobalMethods.loadImage as the header image URL.
     */
    private static final String EXTRA_TRANSITION_NAME = "transition_name";
    private static final String EXTRA_ANIMAL_ITEM = "animal_item";
    /**
     * The sheet and its content view from the most recent more-option click; each click from the
     * header or any inner row overwrites both, so only the last opened sheet is held here.
     */
    BottomSheetDialog sheetDialog;
    View view_choose_time;
    private RecyclerView rv_album_details;
    private NestedScrollView scrollview;
    private Toolbar toolbar;
    private TextView txt_play, txt_album_name, txt_album_month, txt_artist_name, txt_like, txt_download;
    private ImageView img_people_background, img_more, img_back;
    private CircularImageView img_people, img_artist;
    private LinearLayout ll_top;
    /**
     * Created in onCreateView each time the view is rebuilt, always over the same
     * arraylist_explore instance.
     */
    private AlbumDetailsAdapter albumDetailsAdapter;

    /**
     * Backing list of the outer adapter; getData refills this instance in place, so the adapter
     * always sees what getData last put in it.
     */
    private ArrayList<ExploreModel> arraylist_explore = new ArrayList<>();

    /**
     * onCreateView reads both values through getArguments(), which returns null on a fragment
     * built with the plain constructor, so this factory is the way to create the fragment.
     */
    public static ArtistsPlayDetailFrag newInstance(final String animalItem, final String transitionName) {
        final ArtistsPlayDetailFrag animalFragment = new ArtistsPlayDetailFrag();
        final Bundle args = new Bundle();
        args.putString(EXTRA_ANIMAL_ITEM, animalItem);
        args.putString(EXTRA_TRANSITION_NAME, transitionName);
        animalFragment.setArguments(args);
        return animalFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the enter transition until the pre-draw listener added in onCreateView calls
        // startPostponedEnterTransition, so the move animation starts only once the header image
        // is about to be drawn.
        postponeEnterTransition();
        // Transition, TransitionInflater and android.R.transition.move exist from API 21; on older
        // devices the fragment just appears without the shared-element move.
        if (Build.VERSION.SDK_INT >= 21) {
            final Transition move = TransitionInflater.from(getContext())
                    .inflateTransition(android.R.transition.move);
            setSharedElementEnterTransition(move);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artists_play_detail, container, false);
        init(view);
        // The first argument is used only as the image URL for img_people; the second names the
        // shared element.
        final String imageUrl = getArguments().getString(EXTRA_ANIMAL_ITEM);
        final String transitionName = getArguments().getString(EXTRA_TRANSITION_NAME);
        if (Build.VERSION.SDK_INT >= 21) {
            // The move transition pairs views by transition name, so this must equal the name
            // given to the matching view on the screen that opens this fragment.
            img_people.setTransitionName(transitionName);
        }

        GlobalMethods.loadImage(getActivity(), imageUrl, img_people);
        // Removes itself on its first call so the postponed transition is started once; returning
        // true lets that first frame draw.
        img_people.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                img_people.getViewTreeObserver().removeOnPreDrawListener(this);
                startPostponedEnterTransition();
                return true;
            }
        });

        // getData fills arraylist_explore with four sections, so the outer list always shows four
        // rows.
        albumDetailsAdapter = new AlbumDetailsAdapter(getData());

        rv_album_details.setLayoutManager(new LinearLayoutManager(getContext()));
        // The outer list sits inside the NestedScrollView, whose scroll offset, not the
        // RecyclerView's, drives the toolbar fade below.
        rv_album_details.setHasFixedSize(true);
        rv_album_details.setAdapter(albumDetailsAdapter);
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getResources() throws when the fragment is not attached, so the activity check
                // must stay ahead of it.
                if (getActivity() != null) {
                    // Ratio of scroll distance to header height, e.g. ll_top 400 px tall and
                    // scrollY 100 gives 0.25, which getColorWithAlpha turns into alpha 63; past
                    // 400 px the ratio exceeds 1 and alpha clamps at 255. If ll_top has height 0,
                    // 0/0 gives NaN and casts to alpha 0, while a positive scroll gives Infinity
                    // and clamps to 255.
                    float y = (float) scrollview.getScrollY() / (float) ll_top.getHeight();
                    toolbar.setBackgroundColor(getColorWithAlpha(y, getResources().getColor(R.color.color_continue_back)));

                }
            }
        });



        return view;
    }

    /**
     * Replaces the alpha byte of baseColor and keeps its RGB. Alpha is scaled to 0..255 and
     * clamped, e.g. alpha 0.5 gives (int)127.5 = 127, so base 0xFF112233 becomes 0x7F112233; alpha
     * -0.2 gives 0 and alpha 3 gives 255.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        // The alpha byte and the RGB bits do not overlap, so adding them acts as a bitwise OR; a
        // shifted alpha of 128 or more is a negative int, but the sum still has the right bit
        // pattern.
        return a + rgb;
    }

    /**
     * Binds every header view once per view creation and wires the header's more and back buttons;
     * it runs before onCreateView touches img_people, rv_album_details, scrollview or toolbar,
     * which would be null otherwise.
     */
    private void init(View view) {
        rv_album_details = (RecyclerView) view.findViewById(R.id.rv_album_details);
        scrollview = (NestedScrollView) view.findViewById(R.id.scrollview);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        txt_play = (TextView) view.findViewById(R.id.txt_play);
        txt_album_name = (TextView) view.findViewById(R.id.txt_album_name);
        txt_album_month = (TextView) view.findViewById(R.id.txt_album_month);
        txt_artist_name = (TextView) view.findViewById(R.id.txt_artist_name);
        txt_like = (TextView) view.findViewById(R.id.txt_like);
        txt_download = (TextView) view.findViewById(R.id.txt_download);
        img_people_background = (ImageView) view.findViewById(R.id.img_people_background);
        img_people = (CircularImageView) view.findViewById(R.id.img_people);
        img_artist = (CircularImageView) view.findViewById(R.id.img_artist);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        img_more = (ImageView) view.findViewById(R.id.img_more);
        img_back = (ImageView) view.findViewById(R.id.img_back);

        // The header's more button opens the same song-option bottom sheet that each inner row's
        // more button opens.
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                // A new dialog is built on each click, replacing the previous reference in
                // sheetDialog.
                sheetDialog = new BottomSheetDialog((getActivity()));
                sheetDialog.setContentView(view_choose_time);
                TextView txt_like_count = (TextView) sheetDialog.findViewById(R.id.txt_like_count);
                sheetDialog.show();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is routed through the MainActivity held by MainActivityContext rather than
                // this fragment's own host activity.
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });

        textType();
    }

    /**
     * Builds a new list on every call, so each of the three sections built from it gets its own
     * copy of the six titles; the \n splits each title onto two lines in a TextView.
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
     * Clears and refills the field list rather than a fresh one, so each call leaves exactly four
     * sections in it. Titles and drawables line up by index, six of each. All four
     * sections share the same image list instance.
     */
    private ArrayList<ExploreModel> getData() {
        ArrayList<String> arrayList_grid = new ArrayList<>();
        ArrayList<Integer> image_list_grid = new ArrayList<>();
        arrayList_grid.add("Lili Touil");
        arrayList_grid.add("Eza Hajarta");
        arrayList_grid.add("Lili Touil");
        arrayList_grid.add("Annie Marie");
        arrayList_grid.add("Ya Shams Ghibi");
        arrayList_grid.add("Jennifer Lopez");

        image_list_grid.add(R.drawable.artist2);
        image_list_grid.add(R.drawable.artist3);
        image_list_grid.add(R.drawable.artist5);
        image_list_grid.add(R.drawable.artist6);
        image_list_grid.add(R.drawable.artist9);
        image_list_grid.add(R.drawable.artist11);


        // These type strings are the keys onBindViewHolder compares with equalsIgnoreCase; a
        // section whose type matches none of them gets its title but no inner adapter.
        ExploreModel square = new ExploreModel(image_list_grid, "square_radius", "Eza", arrayList_grid);
        ExploreModel popular_song = new ExploreModel(image_list_grid, "popular_song", "Popular PlayListDetails_Song By Nina Abdel Malak", popularSongData());
        ExploreModel recommended_songs = new ExploreModel(image_list_grid, "recommended_songs", "Recommended Songs", popularSongData());
        ExploreModel recommended_playlist = new ExploreModel(image_list_grid, "recommended_playlist", "Recommended Playlists", popularSongData());

        arraylist_explore.clear();
        arraylist_explore.add(square);
        arraylist_explore.add(popular_song);
        arraylist_explore.add(recommended_songs);
        arraylist_explore.add(recommended_playlist);

        return arraylist_explore;
    }


    /**
     * Outer adapter with one row per ExploreModel, each row holding a title and a nested
     * RecyclerView whose orientation and adapter follow the model's type.
     */
    public class AlbumDetailsAdapter extends RecyclerView.Adapter<AlbumDetailsAdapter.AlbumDetailsHolder> {

        /**
         * Each field holds only the inner adapter or image list from the latest bind of its kind
         * and is overwritten on the next one, so nothing per row is kept here.
         */
        private AlbumSongAdapter albumAdapter;
        ArrayList<Integer> image_list;
        private PopularSongAdapter popularSongAdapter;
        private RecommendedSongAdapter recommendedSongAdapter;
        private RecommendedPlaylistAdapter recommendedPlaylistAdapter;
        private ArrayList<ExploreModel> arrayList_models;

        public AlbumDetailsAdapter(ArrayList<ExploreModel> arrayList) {
            this.arrayList_models = arrayList;
        }

        @Override
        public AlbumDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the layout_ attributes on the row layout's root are
            // not applied and the RecyclerView supplies default layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_explore, null);
            return new AlbumDetailsHolder(view);
        }

        @Override
        public void onBindViewHolder(AlbumDetailsAdapter.AlbumDetailsHolder holder, int position) {
            // Any exception here, such as getActivity() returning null once the fragment is
            // detached, is only logged, and the row keeps whatever was set before the failure.
            try {
                holder.txt_explore_item_name.setText(arrayList_models.get(position).getTitle());
                ExploreModel exploreModel = arrayList_models.get(position);
                image_list = exploreModel.getImage();
                // Only square_radius uses a vertical inner list; the other three types scroll
                // horizontally.
                if (exploreModel.getType().equalsIgnoreCase("square_radius")) {

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                    holder.rv_explore_item.setLayoutManager(linearLayoutManager);

                    // A fresh layout manager and adapter are set on every bind, so a recycled row
                    // never keeps the previous section's inner list.
                    albumAdapter = new AlbumSongAdapter(image_list, exploreModel.getArrayList());
                    holder.rv_explore_item.setAdapter(albumAdapter);
                    Log.e(" Vertical position", "" + position);


                } else if (exploreModel.getType().equalsIgnoreCase("popular_song")) {

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    Log.e(" Horizontal position", "" + position);
                    holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                    popularSongAdapter = new PopularSongAdapter(image_list, exploreModel.getArrayList());
                    holder.rv_explore_item.setAdapter(popularSongAdapter);
                } else if (exploreModel.getType().equalsIgnoreCase("recommended_songs")) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                    recommendedSongAdapter = new RecommendedSongAdapter(image_list, exploreModel.getArrayList());
                    holder.rv_explore_item.setAdapter(recommendedSongAdapter);
                } else if (exploreModel.getType().equalsIgnoreCase("recommended_playlist")) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                    recommendedPlaylistAdapter = new RecommendedPlaylistAdapter(image_list, exploreModel.getArrayList());
                    holder.rv_explore_item.setAdapter(recommendedPlaylistAdapter);
                }
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
            }
        }

        @Override
        public int getItemCount() {
            return arrayList_models.size();
        }


        class AlbumDetailsHolder extends RecyclerView.ViewHolder {
            TextView txt_explore_item_name;
            RecyclerView rv_explore_item;

            public AlbumDetailsHolder(View view) {
                super(view);
                txt_explore_item_name = (TextView) view.findViewById(R.id.txt_explore_item_name);
                rv_explore_item = (RecyclerView) view.findViewById(R.id.rv_explore_item);
            }
        }


    }


    /**
     * Inner adapter for the square_radius section: one song row per title, with a more button and
     * a tap area that opens the draggable player.
     */
    public class AlbumSongAdapter extends RecyclerView.Adapter<AlbumSongAdapter.AlbumHolder> {

        ArrayList<Integer> image_list;
        private ArrayList<String> arrayList;

        public AlbumSongAdapter(ArrayList<Integer> image_list, ArrayList<String> arrayList) {
            this.arrayList = arrayList;
            this.image_list = image_list;
        }

        @Override
        public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_more_popular_song_screen, null);
            return new AlbumHolder(view);
        }

        @Override
        public void onBindViewHolder(AlbumHolder holder, int position) {
            // getItemCount follows arrayList, and image_list.get below uses the same position, so
            // image_list must have at least as many entries or binding throws
            // IndexOutOfBoundsException; both have six here.
            holder.txt_song_name.setText(arrayList.get(position));
            holder.img_more.setImageResource(R.drawable.ic_more);
            holder.img_video.setImageResource(R.drawable.ic_song_play);
            image_list.get(position).intValue();
            // Opens the same song-option bottom sheet as the header, overwriting the fragment's
            // sheetDialog and view_choose_time.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                    sheetDialog = new BottomSheetDialog((getActivity()));
                    sheetDialog.setContentView(view_choose_time);
                    TextView txt_like_count = (TextView) sheetDialog.findViewById(R.id.txt_like_count);
                    sheetDialog.show();
                }
            });

            //to show Video on Draggable top

            holder.ll_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets the shared ConstantStore.flag to 1 first, then starts the bottom player
                    // with four empty strings and the top one with a fixed sample video, and
                    // finally shows and maximizes the static MainActivity.draggablePanel.
                    DraggableTopFragment draggableTopFragment = new DraggableTopFragment();
                    ConstantStore.flag = 1;
                    DraggableButtomFragment draggableButtomFragment = new DraggableButtomFragment();
                    draggableButtomFragment.playMusic("", "", "", "");
                    draggableTopFragment.initializeVideoView("http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4");
                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                    MainActivity.draggablePanel.maximize();
                }
            });


        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class AlbumHolder extends RecyclerView.ViewHolder {
            private TextView txt_song_name, txt_song_artist_name;
            private ImageView img_video, img_song, img_more;
            private LinearLayout ll_left;

            public AlbumHolder(View view) {
                super(view);

                txt_song_name = (TextView) view.findViewById(R.id.txt_song_name);
                txt_song_artist_name = (TextView) view.findViewById(R.id.txt_song_artist_name);
                img_video = (ImageView) view.findViewById(R.id.img_video);
                img_song = (ImageView) view.findViewById(R.id.img_song);
                img_more = (ImageView) view.findViewById(R.id.img_more);
                ll_left = (LinearLayout) view.findViewById(R.id.ll_left);
                rowTextType();
            }

            private void rowTextType() {

            }
        }
    }


    /**
     * Horizontal card adapter for the popular_song section; each card shows one title from
     * arrayList, and image_list is indexed by the same position, so it needs at least as many
     * entries.
     */
    public class PopularSongAdapter extends RecyclerView.Adapter<PopularSongAdapter.PopularHolder> {


        ArrayList<Integer> image_list;
        private ArrayList<String> arrayList;

        public PopularSongAdapter(ArrayList<Integer> image_list, ArrayList<String> arrayList) {
            this.arrayList = arrayList;
            this.image_list = image_list;
        }

        @Override
        public PopularHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new PopularHolder(view);
        }

        @Override
        public void onBindViewHolder(PopularHolder holder, int position) {
            holder.txt_name.setText(arrayList.get(position));
            image_list.get(position).intValue();

            // Each bind sets a new listener, replacing the one from the row's previous position.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                    sheetDialog = new BottomSheetDialog((getActivity()));
                    sheetDialog.setContentView(view_choose_time);
                    TextView txt_like_count = (TextView) sheetDialog.findViewById(R.id.txt_like_count);
                    sheetDialog.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class PopularHolder extends RecyclerView.ViewHolder {

            private ImageView img, img_more;
            private TextView txt_name, txt_desc;

            /**
             * findViewById returns null for a missing id instead of throwing; a view of the wrong
             * type throws ClassCastException, which is logged and leaves the remaining fields
             * null.
             */
            public PopularHolder(View view) {
                super(view);
                try {
                    img = (ImageView) view.findViewById(R.id.img_rectangle_song);
                    img_more = (ImageView) view.findViewById(R.id.img_more);
                    txt_name = (TextView) view.findViewById(R.id.txt_name);
                    txt_desc = (TextView) view.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }
    }


    /**
     * Same row layout, binding and index rule as PopularSongAdapter, used for the
     * recommended_songs section.
     */
    public class RecommendedSongAdapter extends RecyclerView.Adapter<RecommendedSongAdapter.RecommendedSongHolder> {
        ArrayList<Integer> image_list;
        private ArrayList<String> arrayList;

        public RecommendedSongAdapter(ArrayList<Integer> image_list, ArrayList<String> arrayList) {
            this.arrayList = arrayList;
            this.image_list = image_list;
        }

        @Override
        public RecommendedSongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new RecommendedSongHolder(view);
        }

        @Override
        public void onBindViewHolder(RecommendedSongHolder holder, int position) {
            holder.txt_name.setText(arrayList.get(position));
            image_list.get(position).intValue();

            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                    sheetDialog = new BottomSheetDialog((getActivity()));
                    sheetDialog.setContentView(view_choose_time);
                    TextView txt_like_count = (TextView) sheetDialog.findViewById(R.id.txt_like_count);
                    sheetDialog.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class RecommendedSongHolder extends RecyclerView.ViewHolder {
            private ImageView img, img_more;
            private TextView txt_name, txt_desc;

            public RecommendedSongHolder(View view) {
                super(view);
                try {
                    img = (ImageView) view.findViewById(R.id.img_rectangle_song);
                    img_more = (ImageView) view.findViewById(R.id.img_more);
                    txt_name = (TextView) view.findViewById(R.id.txt_name);
                    txt_desc = (TextView) view.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }
    }


    /**
     * Same row layout, binding and index rule as PopularSongAdapter, used for the
     * recommended_playlist section.
     */
    public class RecommendedPlaylistAdapter extends RecyclerView.Adapter<RecommendedPlaylistAdapter.RecommendedPlayListHolder> {
        ArrayList<Integer> image_list;
        private ArrayList<String> arrayList;

        public RecommendedPlaylistAdapter(ArrayList<Integer> image_list, ArrayList<String> arrayList) {
            this.arrayList = arrayList;
            this.image_list = image_list;
        }

        @Override
        public RecommendedPlayListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisrow_rectangle_more, null);
            return new RecommendedPlayListHolder(view);
        }

        @Override
        public void onBindViewHolder(RecommendedPlayListHolder holder, int position) {
            holder.txt_name.setText(arrayList.get(position));
            image_list.get(position).intValue();
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                    sheetDialog = new BottomSheetDialog((getActivity()));
                    sheetDialog.setContentView(view_choose_time);
                    TextView txt_like_count = (TextView) sheetDialog.findViewById(R.id.txt_like_count);
                    sheetDialog.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class RecommendedPlayListHolder extends RecyclerView.ViewHolder {
            private ImageView img, img_more;
            private TextView txt_name, txt_desc;


            public RecommendedPlayListHolder(View view) {
                super(view);
                try {
                    img = (ImageView) view.findViewById(R.id.img_rectangle_song);
                    img_more = (ImageView) view.findViewById(R.id.img_more);
                    txt_name = (TextView) view.findViewById(R.id.txt_name);
                    txt_desc = (TextView) view.findViewById(R.id.txt_desc);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }
    }


    private void textType() {

    }
}
