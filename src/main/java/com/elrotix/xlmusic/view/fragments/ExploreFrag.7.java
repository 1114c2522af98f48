package com.elrotix.xlmusic.view.fragments;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.response.expoler.Banner;
import com.elrotix.xlmusic.response.expoler.Explore;
import com.elrotix.xlmusic.response.expoler.ExporerData;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreChartFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreDetailsArtistFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MorePlayListDetailsFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreSongListFragment;
import java.util.ArrayList;
import java.util.List;

/**
 * This fragment lists explore sections. Each row picks an inner horizontal adapter from its
 * section type, and most sections offer a "more" link that pushes a detail fragment onto
 * main_frame.
 */
public class ExploreFrag extends Fragment implements View.OnClickListener {

    /**
     * Every fragment transaction committed from this screen uses this as its back-stack entry
     * name.
     */
    public static final String TAG;

    View view;
    TextView txt_explore_item_name;


    /**
     * These fields hold the adapter most recently bound for each section type. A new instance is
     * created on every bind, so they never refer to more than the last row of that type.
     */
    SquareRadiusPlayAdapter squareRadiusPlayAdapter;
    SquareRadiusAdapter squareRadiusAdapter;
    RoundInSquareAdapter roundInSquareAdapter;
    RectangleRadiusPlayMoreAdapter rectangleRadiusPlayMoreAdapter;
    CreateforyouAdapter createforyouAdapter;
    RectangleMoreAdapter rectangleMoreAdapter;

    RoundFollowAdapter roundFollowAdapter;

    //----
    public class SquareRadiusPlayAdapter extends RecyclerView.Adapter<SquareRadiusPlayViewHolders> {

        List<ExporerData> image_list = new ArrayList<>();


        /**
         * The list is kept as passed, not copied. A null list throws when its size is logged.
         */
        public SquareRadiusPlayAdapter(List<ExporerData> image_list) {
            super();
            this.image_list = image_list;
            Log.e("ListSizeeeeee", "" + image_list.size());
        }

        /**
         * Clearing the animation stops a recycled row from carrying a running animation into its
         * next bind.
         */
        @Override
        public void onViewDetachedFromWindow(SquareRadiusPlayViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public SquareRadiusPlayViewHolders onCreateViewHolder(final ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // Because there is no parent, the root's XML layout_width and height are not applied;
            // the layout manager supplies default params.
            View rectangle = layoutInflater.inflate(R.layout.listrow_square_radius_play, null);


            SquareRadiusPlayViewHolders rcv = new SquareRadiusPlayViewHolders(rectangle);
            return rcv;
        }

        @Override
        public void onBindViewHolder(final SquareRadiusPlayViewHolders holder, final int position) {
            final ExporerData singleCardModel = image_list.get(position);
            Log.e("CurrentPosition", "" + image_list.size());


            String storage_link = singleCardModel.getCover_photo();
            // The title is preferred, and media_name is used only when the title is null.
            if (image_list.get(position).getTitle() != null) {
                holder.txt_name.setText(image_list.get(position).getTitle());
            } else {
                holder.txt_name.setText(image_list.get(position).getMedia_name());
            }

            // An empty link skips the image load. A null cover_photo throws here, unlike the null
            // check in RectangleMoreAdapter.
            if (!storage_link.isEmpty()) {
                GlobalMethods.loadImage(getActivity(), storage_link, holder.img);
            }

            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plan type is compared ignoring case. Any value other than "free",
                    // including "paid", opens the video. A null preference value throws.
                    if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {
                        Intent ib = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                        MainActivity.context.startActivity(ib);
                    } else {
                        // All three values are read at the position captured when the row was
                        // bound.
                        Fragment fragment = ArtistsVideoFragment.newInstance(image_list.get(position).getMedia_id(), image_list.get(position).getStorage_link(), image_list.get(position).getThumbnail_url());
                        commanFragmentCallWithBackStack(fragment);


                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return image_list.size();
        }
    }


    /**
     * Item clicks go to the empty onClick, so only the image responds to taps.
     */
    public class SquareRadiusPlayViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main;
        ImageView img, img_play;
        TextView txt_name;

        public SquareRadiusPlayViewHolders(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            img = (ImageView) itemView.findViewById(R.id.img);
            img_play = (ImageView) itemView.findViewById(R.id.img_play);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);


        }

        @Override
        public void onClick(View view) {

        }
    }

    //----
    public class RectangleMoreAdapter extends RecyclerView.Adapter<RectangleMoreViewHolders> {

        List<ExporerData> array_list = new ArrayList<>();


        public RectangleMoreAdapter(List<ExporerData> array_list) {
            super();
            this.array_list = array_list;
        }

        @Override
        public void onViewDetachedFromWindow(RectangleMoreViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public RectangleMoreViewHolders onCreateViewHolder(final ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View rectangle = layoutInflater.inflate(R.layout.listrow_rectangle_more, null);

            RectangleMoreViewHolders rcv = new RectangleMoreViewHolders(rectangle);
            return rcv;
        }

        @Override
        public void onBindViewHolder(final RectangleMoreViewHolders holder, int position) {
            final ExporerData singleCardModel = array_list.get(position);
            Log.e("CurrentPosition", "" + array_list.size());

            // Items whose duration is 3 keep their slot but show nothing. INVISIBLE rather than
            // GONE keeps the horizontal spacing of the row unchanged.
            if (singleCardModel.getDuration() == 3) {

                holder.rl_main.setVisibility(View.INVISIBLE);
                holder.img_more.setVisibility(View.INVISIBLE);

            } else {
                holder.rl_main.setVisibility(View.VISIBLE);
                holder.img_more.setVisibility(View.VISIBLE);

                // The colour rules are: free plan with free access gives black, free plan with any
                // other access gives grey, and paid gives blacksffff over grey. Any other plan
                // value leaves the colours the recycled holder last had.
                String plantype = Utility.getStringSharedPreferences(getActivity(),"plantype");
                if (plantype.equalsIgnoreCase("free")) {
                    // access_level must be non-null when the plan is free, since equalsIgnoreCase
                    // is called on it.
                    if (singleCardModel.getAccess_level().equalsIgnoreCase("free")) {

                        holder.txt_name.setTextColor(getResources().getColor(R.color.black_c));
                        holder.txt_desc.setTextColor(getResources().getColor(R.color.black_c));

                    } else {

                        holder.txt_name.setTextColor(getActivity().getResources().getColor(R.color.grey_600));
                        holder.txt_desc.setTextColor(getActivity().getResources().getColor(R.color.grey_600));

                    }
                } else if (plantype.equalsIgnoreCase("paid")) {


                    holder.txt_name.setTextColor(getActivity().getResources().getColor(R.color.blacksffff));
                    holder.txt_desc.setTextColor(getActivity().getResources().getColor(R.color.grey_600));

                }

                String storage_link = singleCardModel.getCover_photo();

                // txt_desc ends GONE on both branches. In the null-title case it still receives
                // the artist name.
                holder.txt_name.setVisibility(View.VISIBLE);
                if (array_list.get(position).getTitle() != null) {
                    holder.txt_name.setText(array_list.get(position).getTitle());
                    holder.txt_desc.setVisibility(View.GONE);
                } else {
                    holder.txt_name.setText(array_list.get(position).getMedia_name());
                    holder.txt_desc.setText(array_list.get(position).getArtist_name());
                    holder.txt_desc.setVisibility(View.GONE);
                }

                // Both null and empty links skip the load here.
                if (storage_link != null && !storage_link.isEmpty()) {
                    GlobalMethods.loadImage(getActivity(), storage_link, holder.img_rectangle_song);
                }

            }

        }

        @Override
        public int getItemCount() {
            return array_list.size();
        }
    }


    /**
     * This holder's item click goes to an empty onClick.
     */
    public class RectangleMoreViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main;
        ImageView img_rectangle_song, img_more;
        TextView txt_name, txt_desc;
        public RelativeLayout rl_name;
        BottomSheetDialog sheetDialog;
        View view_choose_time;

        public RectangleMoreViewHolders(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            rl_name = (RelativeLayout) itemView.findViewById(R.id.rl_name);

            img_rectangle_song = (ImageView) itemView.findViewById(R.id.img_rectangle_song);
            img_more = (ImageView) itemView.findViewById(R.id.img_more);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);

        }

        @Override
        public void onClick(View view) {

        }
    }


//-------

    public class ExploreItemAdapter extends RecyclerView.Adapter<ExploreViewHolders> {

        private List<Explore> arrayList=new ArrayList<>();

        public ExploreItemAdapter(List<Explore> arrayList) {
            this.arrayList=arrayList;
        }

        @Override
        public void onViewDetachedFromWindow(ExploreViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public ExploreViewHolders onCreateViewHolder(final ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View rectangle = layoutInflater.inflate(R.layout.listrow_explore, null);
            final ExploreViewHolders exploreViewHolders = new ExploreViewHolders(rectangle);
            return exploreViewHolders;
        }

        @Override
        public void onBindViewHolder(final ExploreViewHolders holder, final int position) {
            final Explore model = arrayList.get(position);
            // This writes to the fragment-level header view, which every ExploreViewHolders
            // constructor reassigns, not to a view held by this holder.
            txt_explore_item_name.setText(arrayList.get(position).getTitle());
            Log.e("titlename", arrayList.get(position).getTitle());
            Log.e("titlename", "modelgetType==>" + model.getType());

            // A fresh manager is made per bind because a LayoutManager can belong to only one
            // RecyclerView at a time.
            Context context = getActivity().getApplicationContext();
            LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.rv_explore_item.setLayoutManager(llm);

            arrayList.get(position).getType();
            // A null type throws here; every branch below calls equalsIgnoreCase on it.
            if (model.getType().equalsIgnoreCase("square_radius_play")) {

                List<ExporerData> listData = arrayList.get(position).getData();
                squareRadiusPlayAdapter = new SquareRadiusPlayAdapter(listData);
                holder.rv_explore_item.setAdapter(squareRadiusPlayAdapter);
            } else if (model.getType().equalsIgnoreCase("playlist_group")) {
                List<ExporerData> listData = arrayList.get(position).getData();
                rectangleMoreAdapter = new RectangleMoreAdapter(listData);
                holder.rv_explore_item.setAdapter(rectangleMoreAdapter);

                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());

                    // Only this section listens on txt_more; the others listen on rl_more, so here
                    // only the text itself reacts to taps.
                    holder.txt_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Fragment fragment = new MorePlayListDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", arrayList.get(position).getType());
                            bundle.putString("fragmenttype", "explore");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            // The playlist group id travels under the key "artist_id".
                            bundle.putString("artist_id", arrayList.get(position).getPlaylist_group_id());
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            // The detail fragment replaces main_frame and is added to the back
                            // stack, so Back returns to this screen.
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });

                }


            } else if (model.getType().equalsIgnoreCase("created_for_you")) {
                List<ExporerData> listData = arrayList.get(position).getData();
                createforyouAdapter = new CreateforyouAdapter(listData);
                holder.rv_explore_item.setAdapter(createforyouAdapter);

            } else if (model.getType().equalsIgnoreCase("new_musics")) {

                List<ExporerData> listData = arrayList.get(position).getData();
                rectangleMoreAdapter = new RectangleMoreAdapter(listData);
                holder.rv_explore_item.setAdapter(rectangleMoreAdapter);

                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());

                    holder.rl_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new MoreSongListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", arrayList.get(position).getType());
                            // Sections send different fragmenttype strings ("Explore" here,
                            // "explore" elsewhere). Whether the receiver tells them apart by case
                            // is decided in that fragment, so keep each string exactly as it is.
                            bundle.putString("artist_id", "");
                            bundle.putString("fragmenttype", "Explore");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });

                }

            } else if (model.getType().equalsIgnoreCase("new_videos")) {
                List<ExporerData> listData = arrayList.get(position).getData();
                rectangleRadiusPlayMoreAdapter = new RectangleRadiusPlayMoreAdapter(listData);
                holder.rv_explore_item.setAdapter(rectangleRadiusPlayMoreAdapter);

                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());
                    holder.rl_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new MoreSongListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", arrayList.get(position).getType());
                            bundle.putString("artist_id", "");
                            // This opens the same fragment as new_musics. The only thing that
                            // marks the video variant is this fragmenttype value.
                            bundle.putString("fragmenttype", "ExploreMoreVideo");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });
                }
            } else if (model.getType().equalsIgnoreCase("charts")) {

                List<ExporerData> listData = arrayList.get(position).getData();
                squareRadiusAdapter = new SquareRadiusAdapter(listData);
                holder.rv_explore_item.setAdapter(squareRadiusAdapter);

                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());

                    holder.rl_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No arguments are passed; MoreChartFragment gets no bundle from this
                            // screen.
                            Fragment fragment = new MoreChartFragment();
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });
                }

            } else if (model.getType().equalsIgnoreCase("artist_you_love")) {

                List<ExporerData> listData = arrayList.get(position).getData();
                roundInSquareAdapter = new RoundInSquareAdapter(listData);
                holder.rv_explore_item.setAdapter(roundInSquareAdapter);

                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());

                    holder.rl_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new MoreDetailsArtistFragment();
                            Bundle bundle = new Bundle();
                            // model is the same item as arrayList.get(position), captured when the
                            // row was bound.
                            bundle.putString("type", model.getType());
                            bundle.putString("playlist_id", "");
                            bundle.putString("fragmenttype", "explore");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });

                }
            } else if (model.getType().equalsIgnoreCase("rising_stars")) {

                List<ExporerData> listData = arrayList.get(position).getData();
                roundFollowAdapter = new RoundFollowAdapter(listData);
                holder.rv_explore_item.setAdapter(roundFollowAdapter);
                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());

                    holder.rl_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // rising_stars shares the artist detail fragment with artist_you_love.
                            // Only the "type" argument separates them.
                            Fragment fragment = new MoreDetailsArtistFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", model.getType());
                            bundle.putString("playlist_id", "");
                            bundle.putString("fragmenttype", "explore");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });

                }

            } else if (model.getType().equalsIgnoreCase("radio_hits")) {

                List<ExporerData> listData = arrayList.get(position).getData();
                // This adapter is kept in a local variable, not in a field like the other section
                // adapters.
                RadioAdapter rectangleAdapter = new RadioAdapter(listData);
                holder.rv_explore_item.setAdapter(rectangleAdapter);
                if (arrayList.get(position).getMore()) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());

                    holder.rl_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new MorePlayListDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", arrayList.get(position).getType());
                            // The "artist_id" value is empty, so the radio section is told apart
                            // by fragmenttype alone.
                            bundle.putString("fragmenttype", "explore_radiohits");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            bundle.putString("artist_id", "");
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });

                }

            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }


    /**
     * This holder contains the nested RecyclerView and the "more" controls for a single section
     * row.
     */
    public class ExploreViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {


        RecyclerView rv_explore_item;
        RelativeLayout rl_more;
        TextView txt_more;

        public ExploreViewHolders(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // The header view is stored on the fragment field rather than on the holder, so the
            // last holder created decides which TextView the bind writes into.
            txt_explore_item_name = (TextView) itemView.findViewById(R.id.txt_explore_item_name);
            rl_more = (RelativeLayout) itemView.findViewById(R.id.rl_more);
            txt_more = (TextView) itemView.findViewById(R.id.txt_more);
            rv_explore_item = (RecyclerView) itemView.findViewById(R.id.rv_explore_item);

        }

        @Override
        public void onClick(View view) {

        }
    }

    //==
    public class ImagePagerAdapter extends PagerAdapter {

        Context context;

        LayoutInflater layoutInflater;

        List<Banner> bannerLists = new ArrayList<>();

        public ImagePagerAdapter(Context context, List<Banner> bannerLists) {
            this.context = context;
            this.bannerLists = bannerLists;
        }

        @Override
        public int getCount() {
            return bannerLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {

            // The view is inflated without attaching, then added by hand below. A PagerAdapter
            // must add its page to the container itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.listrow_banner, view, false);

            // Locate the ImageView in the banner row
            ImageView img_item = (ImageView) itemView.findViewById(R.id.img_item);
            img_item.setAdjustViewBounds(true);
            img_item.setFitsSystemWindows(true);
            // FIT_XY stretches the banner to fill the view, ignoring its aspect ratio.
            img_item.setScaleType(ImageView.ScaleType.FIT_XY);

            // cover_photo must be non-null here; an empty value leaves the view without a load.
            if (!bannerLists.get(position).getCover_photo().isEmpty()) {
                // The request is tied to the fragment's activity rather than to the context passed
                // in.
                Glide.with(getActivity())
                        .load(bannerLists.get(position).getCover_photo())
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_banner))
                        .into(img_item);

            }

            img_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Banners with any other block_type ignore taps.
                    if (bannerLists.get(position).getBlock_type().equalsIgnoreCase("playlist")) {



                        // The arguments are the cover photo, an empty string and the playlist id,
                        // in that order.
                        PlalistDetailsFragment fragment = PlalistDetailsFragment.newInstance(
                                bannerLists.get(position).getCover_photo(),
                                "", bannerLists.get(position).getPlaylist_id());

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.main_frame, fragment);
                        fragmentTransaction.addToBackStack(TAG);
                        fragmentTransaction.commit();
                    }


                }
            });


            // Add the banner row to the ViewPager
            view.addView(itemView);
            return itemView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This must mirror instantiateItem: it removes exactly the view that was added there
            // and returned as the key.
            container.removeView((View) object);


        }
    }

}
