package com.elrotix.xlmusic.view.fragments;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.expoler.ExporerData;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import java.util.List;

public class ExploreFrag extends Fragment implements View.OnClickListener {

    /**
     * Root view of the fragment's layout.
     */
    View view;
    public static final String TAG;


    List<ExporerData> exporerData;

    /**
     * These fields point at views inside the bottom sheet opened most recently. Each tap on a
     * row's more button reassigns them, and listeners that read them act on that latest sheet.
     */
    TextView txt_explore_item_name, txt_like, txt_add_to_playlist, txt_mike, txt_like_count;
    LinearLayout ll_like;

    TextView txt_artist_name, txt_desc;
    ImageView img_profile;
    String strMediaId;

    /**
     * Horizontal list of artist cards with follow buttons. It keeps the caller's list object
     * itself, so removals here change that list.
     */
    public class RoundFollowAdapter extends RecyclerView.Adapter<RoundFollowViewHolder> {
        private List<ExporerData> arrayList;

        public RoundFollowAdapter(List<ExporerData> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public RoundFollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the layout_* attributes on the row's root are not
            // applied.
            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_round_follow, null);
            RoundFollowViewHolder vh = new RoundFollowViewHolder(itemview);
            return vh;
        }

        @Override
        public void onBindViewHolder(final RoundFollowViewHolder holder, final int position) {
            final ExporerData exporerData = arrayList.get(position);
            holder.txt_name.setText(exporerData.getArtist_name());
            // For example, a followers value of 120 shows as "120 Followers". A null value would
            // throw on toString.
            String followers = exporerData.getFollowers().toString() + " Followers";
            Log.e("getFollowers()", followers);
            holder.txt_followers.setText(followers);
            final String image = exporerData.getProfile_photo();
            // An empty photo URL skips loading. A null URL would throw on isEmpty.
            if (!image.isEmpty()) {

                GlobalMethods.loadImage(getActivity(), image, holder.img_star);

            }

            holder.txt_follow.setText(arrayList.get(position).getFollow_unfollow_button_keyword());
            holder.img_close.setVisibility(View.GONE);
            holder.img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The position captured at bind time is used as the index, so the row removed
                    // is the one this holder was last bound to.
                    arrayList.remove(position);
                    Log.e("ArraylistSize", "" + arrayList.size());
                    // Once the last artist card is removed, the section title on the fragment is
                    // hidden too.
                    if (arrayList.size() == 0) {
                        txt_explore_item_name.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "Zero", Toast.LENGTH_SHORT).show();
                    }
                    // Every listener in every row holds the position captured when it was bound.
                    // After a removal shifts the list, all rows must rebind, which a full data-set
                    // refresh does and a single-item notify would not.
                    notifyDataSetChanged();


                }
            });
            holder.txt_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The button's current label picks the action: "Follow" (trimmed, any case)
                    // sends follow, and any other text sends unfollow.
                    if (holder.txt_follow.getText().toString().trim().equalsIgnoreCase("Follow")) {
                        FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "follow",
                                holder.txt_follow, holder.txt_followers);
                    } else {
                        FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getArtist_id(), "unfollow",
                                holder.txt_follow, holder.txt_followers);
                    }

                }
            });


            // The image URL doubles as the shared-element transition name. The same string is
            // handed to the artist page so both ends of the transition match.
            ViewCompat.setTransitionName(holder.img_star, image);

            holder.img_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only artist blocks open the artist page. A tap on any other block type does
                    // nothing.
                    if (exporerData.getBlock_type().equalsIgnoreCase("artist")) {
                        // The transition name read back here is the one set from the image URL
                        // above.
                        ArtistsFollowFrag fragment = ArtistsFollowFrag.newInstance(image, ViewCompat.getTransitionName(holder.img_star), exporerData.getArtist_id());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_frame, fragment);
                        transaction.addSharedElement(holder.img_star, holder.img_star.getTransitionName());
                        // Pushing this replace onto the back stack lets Back return to Explore.
                        transaction.addToBackStack(ExploreFrag.TAG);
                        transaction.commit();
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public void onViewDetachedFromWindow(RoundFollowViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any running animation so a recycled view does not carry it into its next bind.
            holder.itemView.clearAnimation();
        }

    }

    /**
     * A whole-row tap reaches the empty onClick below. Actions come only from the child views
     * wired in the adapter.
     */
    public class RoundFollowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main, layout_list_rounded;
        ImageView img_star;
        TextView txt_name, txt_followers, txt_follow;
        ImageView img_close;


        public RoundFollowViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);
            rl_main = view.findViewById(R.id.rl_main);
            layout_list_rounded = view.findViewById(R.id.layout_list_rounded);
            img_star = view.findViewById(R.id.img_star);
            img_close = view.findViewById(R.id.img_close);
            txt_name = view.findViewById(R.id.txt_name);
            txt_followers = view.findViewById(R.id.txt_followers);
            txt_follow = view.findViewById(R.id.txt_follow);


        }

        @Override
        public void onClick(View view) {

        }
    }


    /**
     * List of media cards. Tapping a card plays the media, and the more button opens options that
     * depend on the block type.
     */
    public class RectangleRadiusPlayMoreAdapter extends RecyclerView.Adapter<RectangleRadiusPlayMoreViewHolder> {
        private List<ExporerData> arrayList;

        public RectangleRadiusPlayMoreAdapter(List<ExporerData> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public RectangleRadiusPlayMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_rectangle_radius_play_more, null);
            RectangleRadiusPlayMoreViewHolder vh = new RectangleRadiusPlayMoreViewHolder(itemview);
            return vh;
        }

        @Override
        public void onBindViewHolder(final RectangleRadiusPlayMoreViewHolder holder, final int position) {
            final ExporerData exporerData = arrayList.get(position);
            holder.txt_name.setText(exporerData.getMedia_name());
            holder.txt_desc.setText(exporerData.getDescription());
            final String url = exporerData.getCover_photo();
            url.isEmpty();
            RequestOptions requestOptions = new RequestOptions();
            // The placeholder shows until Glide finishes loading the cover, including when the URL
            // is empty.
            requestOptions.placeholder(R.drawable.placeholder_newvideo);
            Glide.with(getActivity()).load(url).apply(requestOptions).into(holder.img);

            holder.card_list_rectangle_radius.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Users on the free plan are sent to the plan chooser instead of the player.
                    if (Utility.getStringSharedPreferences(MainActivity.context, "plantype").equalsIgnoreCase("free")) {

                        Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                        MainActivity.context.startActivity(intent);

                    } else {

                        commanFragmentCallWithBackStack(ArtistsVideoFragment.newInstance(exporerData.getMedia_id(), exporerData.getStorage_link(), exporerData.getThumbnail_url()));

                    }
                }
            });


            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Audio, video and youtube get the options sheet, album and playlist get their
                    // own popups, and any other block type does nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") ||
                            arrayList.get(position).getBlock_type().equalsIgnoreCase("video") ||
                            arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")) {


                        // A new sheet is built on each tap and kept on the holder so the nested
                        // listeners can dismiss it.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.listrow_song_more_option, null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);
                        txt_like_count = (TextView) holder.sheetDialog.findViewById(R.id.txt_like_count);
                        ImageView img_profile = (ImageView) holder.sheetDialog.findViewById(R.id.img_profile);
                        TextView txt_artist_name = (TextView) holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        TextView txt_desc = (TextView) holder.sheetDialog.findViewById(R.id.txt_desc);
                        txt_like = (TextView) holder.sheetDialog.findViewById(R.id.txt_like);
                        txt_like_count = (TextView) holder.sheetDialog.findViewById(R.id.txt_like_count);
                        txt_like_count.setVisibility(View.GONE);

                        txt_artist_name.setText(arrayList.get(position).getMedia_name());
                        txt_desc.setText(arrayList.get(position).getArtist_name());
                        if (!arrayList.get(position).getCover_photo().isEmpty())
                            Glide.with(getContext()).load(arrayList.get(position).getCover_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_two)).into(img_profile);


                        LinearLayout ll_like = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_like);
                        ll_like.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This reads the fragment field txt_like, so it reflects the sheet
                                // that was opened last.
                                Log.e("SAdasdasd", txt_like.getText().toString());
                                // The label on screen decides the request: exactly "Like" (any
                                // case) sends like, and any other text sends unlike.
                                if (txt_like.getText().toString().equalsIgnoreCase("Like")) {

                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getMedia_type(),
                                            arrayList.get(position).getMedia_id(), "like", holder.sheetDialog);

                                } else {


                                    LikeUnLikeAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), arrayList.get(position).getMedia_type(),
                                            arrayList.get(position).getMedia_id(), "unlike", holder.sheetDialog);

                                }

                            }
                        });

                        txt_add_to_playlist = (TextView) holder.sheetDialog.findViewById(R.id.txt_add_to_playlist);
                        txt_add_to_playlist.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                                // The media id is stored on the fragment so it is still available
                                // after the sheet is dismissed.
                                strMediaId = arrayList.get(position).getMedia_id();
                                holder.sheetDialog.dismiss();
                                ChoosePlaylistSource();

                            }
                        });

                        txt_mike = (TextView) holder.sheetDialog.findViewById(R.id.txt_mike);
                        txt_mike.setText("Go To " + arrayList.get(position).getArtist_name());

                        // The cover photo URL is the transition name for the "Go To" label, and
                        // the same value is passed to the artist page.
                        ViewCompat.setTransitionName(txt_mike, arrayList.get(position).getCover_photo());

                        txt_mike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The sheet is closed before navigating so it does not stay over
                                // the new page.
                                holder.sheetDialog.dismiss();
                                ArtistsFollowFrag fragment = ArtistsFollowFrag.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(txt_mike), arrayList.get(position).getArtist_id());
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.main_frame, fragment);
                                transaction.addSharedElement(txt_mike, txt_mike.getTransitionName());
                                transaction.addToBackStack(ExploreFrag.TAG);
                                transaction.commit();

                            }
                        });

                        LinearLayout ll_share = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_share);
                        ll_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                GlobalMethods.shareKit(getActivity(), "", "", "");

                            }
                        });


                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                        // The shared list is emptied so the popup receives only this one item at
                        // index 0.
                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0)
                            MainActivity.commonDataArrayList.clear();

                        // This copies the row into the shared item model. The artist profile photo
                        // takes the same value as the profile photo.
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

                        // Index 0 is the single item just added.
                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")) {
                        // As with albums, the shared list is reset so it holds only this playlist
                        // at index 0.
                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0)
                            MainActivity.commonDataArrayList.clear();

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

                        CommonPopUpDialog.PlaylistpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public void onViewDetachedFromWindow(RectangleRadiusPlayMoreViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

    }


    /**
     * Keeps the options sheet and its content view per row, so listeners created inside a bind can
     * reach and dismiss them.
     */
    public class RectangleRadiusPlayMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main;
        ImageView img, img_more;
        TextView txt_name, txt_desc;
        CardView card_list_rectangle_radius;

        /**
         * Replaced on every tap of the more button. Only the latest sheet is referenced.
         */
        BottomSheetDialog sheetDialog;
        View view_choose_time;

        public RectangleRadiusPlayMoreViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);
            rl_main = view.findViewById(R.id.rl_main);
            img = view.findViewById(R.id.img);
            img_more = view.findViewById(R.id.img_more);
            txt_name = view.findViewById(R.id.txt_name);
            txt_desc = view.findViewById(R.id.txt_desc);
            card_list_rectangle_radius = view.findViewById(R.id.card_list_rectangle_radius);


        }

        @Override
        public void onClick(View view) {

        }
    }


}
