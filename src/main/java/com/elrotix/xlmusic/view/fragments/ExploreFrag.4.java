package com.elrotix.xlmusic.view.fragments;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.response.expoler.ExporerData;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.view.MainActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the Explore screen. Its adapters show explore rows in several styles, and some rows open
 * a detail screen with a shared-element transition.
 */
public class ExploreFrag extends Fragment implements View.OnClickListener {

    /**
     * The back-stack name used when a detail fragment replaces this screen.
     */
    public static final String TAG;
    View view;
    List<ExporerData> exporerData;





    /**********************Square rounded Radius list *********************/
    public class SquareRadiusAdapter extends RecyclerView.Adapter<SquareRadiusViewHolders> {

        private List<ExporerData> arrayList;

        public SquareRadiusAdapter(List<ExporerData> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public SquareRadiusViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_square_radius, null);
            SquareRadiusViewHolders mh = new SquareRadiusViewHolders(layoutView);
            return mh;
        }

        @Override
        public void onBindViewHolder(final SquareRadiusViewHolders holder, final int position) {
            final ExporerData exporerData = arrayList.get(position);
            holder.txt_name.setText(exporerData.getTitle());
            final String image = exporerData.getCover_photo();
            // Glide is only asked to load a non-empty URL, and it shows the chart placeholder
            // while the image loads.
            if (!image.isEmpty()) {
                RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder_charts);
                Glide.with(getActivity())
                        .load(image)
                        .apply(options)
                        .into(holder.img);
            }

            // The cover URL doubles as the transition name, so the detail fragment receives the
            // same string and can match the shared image. getCover_photo() must not return null
            // here or in the isEmpty() check above.
            ViewCompat.setTransitionName(holder.img, image);

            // Navigation is wired to the card, not to the item view, whose own click handler does
            // nothing.
            holder.card_list_square.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chart id is looked up by the position captured at bind time, so it
                    // matches the row that was bound.
                    ChartDetailsFragment chartDetailsFragment = ChartDetailsFragment.newInstance(image, ViewCompat.getTransitionName(holder.img), arrayList.get(position).getChart_id());

                    // This replaces the main frame and pushes the change onto the back stack under
                    // TAG, so Back returns to this screen with the shared image.
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.main_frame, chartDetailsFragment);
                    ft.addSharedElement(holder.img, holder.img.getTransitionName());
                    ft.addToBackStack(TAG);
                    ft.commit();
                }
            });
        }

        @Override
        public void onViewDetachedFromWindow(SquareRadiusViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            // This stops any animation still running on a row as it leaves the window, so a
            // recycled view does not carry it into its next bind.
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return this.arrayList.size();
        }
    }

    public class SquareRadiusViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main;
        ImageView img;
        TextView txt_name;
        CardView card_list_square;

        public SquareRadiusViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            rl_main = itemView.findViewById(R.id.rl_main);
            img = itemView.findViewById(R.id.img);
            txt_name = itemView.findViewById(R.id.txt_name);
            card_list_square = itemView.findViewById(R.id.card_list_square);

        }

        @Override
        public void onClick(View v) {

        }
    }



    /**********************Round in square list *********************/
    public class RoundInSquareAdapter extends RecyclerView.Adapter<RoundInSquareViewHolders> {
        private List<ExporerData> arrayList = new ArrayList<>();

        public RoundInSquareAdapter(List<ExporerData> arrayList) {
            //Constructor
            this.arrayList = arrayList;
        }

        @Override
        public RoundInSquareViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_round_in_square, null);
            RoundInSquareViewHolders mh = new RoundInSquareViewHolders(layoutView);
            return mh;
        }

        @Override
        public void onBindViewHolder(final RoundInSquareViewHolders holder, final int position) {
            final ExporerData exporerData = arrayList.get(position);
            holder.txt_name.setText(exporerData.getArtist_name());
            Log.e("artistyoulove", "" + arrayList.size());
            final String image = exporerData.getProfile_photo();

            Log.e("artistyoulove", "image .." + image);
            // An empty profile URL skips the image load for this row.
            if (!image.isEmpty()) {
                GlobalMethods.loadImage(getActivity(), image, holder.img);
            }
            // Here the transition name goes on the card, not the image, because the card is the
            // shared element registered on the transaction below.
            ViewCompat.setTransitionName(holder.card_list_round_in_square, image);

            holder.card_list_round_in_square.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only rows whose block type is "artist", in any letter case, navigate; taps
                    // on other rows do nothing. getBlock_type() must not be null.
                    if (exporerData.getBlock_type().equalsIgnoreCase("artist")) {
                        ArtistsFollowFrag ArtistsFollowFrags = ArtistsFollowFrag.newInstance(image, ViewCompat.getTransitionName(holder.card_list_round_in_square), exporerData.getArtist_id());

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_frame, ArtistsFollowFrags);
                        ft.addSharedElement(holder.card_list_round_in_square, holder.card_list_round_in_square.getTransitionName());
                        ft.addToBackStack(TAG);

                        ft.commit();
                    }
                }
            });
        }

        @Override
        public void onViewDetachedFromWindow(RoundInSquareViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return this.arrayList.size();
        }
    }

    public class RoundInSquareViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main;
        ImageView img;
        TextView txt_name;
        CardView card_list_round_in_square;

        public RoundInSquareViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            rl_main = itemView.findViewById(R.id.rl_main);
            img = itemView.findViewById(R.id.img);
            txt_name = itemView.findViewById(R.id.txt_name);
            card_list_round_in_square = itemView.findViewById(R.id.card_list_round_in_square);

        }

        @Override
        public void onClick(View v) {

        }
    }


    ////***************************Create for you **************************************
    public class CreateforyouAdapter extends RecyclerView.Adapter<CreateforyouViewHolders> {
        List<ExporerData> createforyouarraylist = new ArrayList<>();

        /**
         * The list passed in becomes the data this adapter holds.
         */
        public CreateforyouAdapter(List<ExporerData> arrayList) {
            // Creating this adapter empties the list shared through
            // MainActivity.commonDataArrayList, so anything else holding that list sees it
            // cleared. A null or already empty list is left alone.
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0) {
                MainActivity.commonDataArrayList.clear();
            }
            // The caller's list is kept by reference, not copied, replacing the empty default
            // above.
            this.createforyouarraylist = arrayList;
        }

        @Override
        public CreateforyouViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_createforyou, null);
            CreateforyouViewHolders mh = new CreateforyouViewHolders(layoutView);
            return mh;
        }


    }

    public class CreateforyouViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rl_main;
        ImageView img_rectangle_song;
        ImageView img_more;
        TextView txt_name;
        TextView txt_desc;
        TextView txt_descofuser;
        public RelativeLayout rl_name;
        View view_choose_time;
        ImageView img_user;
        BottomSheetDialog sheetDialog;

        public CreateforyouViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            txt_descofuser = (TextView) itemView.findViewById(R.id.txt_descofuser);
            img_user = (ImageView) itemView.findViewById(R.id.img_user);
            rl_main = itemView.findViewById(R.id.rl_main);
            rl_name = itemView.findViewById(R.id.rl_name);
            img_rectangle_song = itemView.findViewById(R.id.img_rectangle_song);
            img_more = itemView.findViewById(R.id.img_more);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_desc = itemView.findViewById(R.id.txt_desc);
        }


        @Override
        public void onClick(View v) {

        }
    }
}
