/*
 * Lists every chart passed in through the fragment arguments, marks the chart whose id matches
 * "chartId", and opens a chart's details when its card is tapped. onCreateView parses the
 * "allchart" JSON into All_chart objects only while the view field is still null. It then hands
 * the list to SearchSongsItemAdapter, whose rows are held by SearchSongsViewHolders. Tapping a
 * card replaces the main frame with ChartDetailsFragment, using the card as a shared element. The
 * transaction goes on the back stack, so the back arrow returns here through the activity.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.response.chartresponse.All_chart;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Validate;

import java.util.ArrayList;

public class AllChartFragment extends Fragment {

    public static final String TAG = "AllChartFragment";

    View view;
    RecyclerView rv_allchart;
    ImageView img_homeasup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field, so later calls return it as is, without
        // inflating again or re-parsing the arguments.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_all_chart, container, false);
            rv_allchart = view.findViewById(R.id.rv_allchart);
            img_homeasup = view.findViewById(R.id.img_homeasup);
            Gson gson = new Gson();
            // The arguments must be set and carry "chartId" and "allchart" strings. The second is
            // a JSON array of All_chart.
            String ChartId = getArguments().getString("chartId");
            // The anonymous TypeToken keeps the generic element type, so Gson builds All_chart
            // objects rather than untyped maps.
            ArrayList<All_chart> arrayList = gson.fromJson(getArguments().getString("allchart"), new TypeToken<ArrayList<All_chart>>() {
            }.getType());

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_allchart.setLayoutManager(layoutManager);

            SearchSongsItemAdapter searchSongsItemAdapter = new SearchSongsItemAdapter(arrayList, ChartId);
            rv_allchart.setAdapter(searchSongsItemAdapter);

            img_homeasup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delegates to the main activity's back handling, which pops the details
                    // transactions this list pushes.
                    MainActivityContext.getMainActivity().onBackPressed();
                }
            });
        }
        return view;
    }

    /**
     * Holds the looked-up views of one chart row so that binding does not search the row layout
     * again.
     */
    public class SearchSongsViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img_item_image, img_selected;
        CardView card_artist;
        TextView txt_title1, txt_title2, txt_desc, txt_follow;
        ImageView img_more;
        BottomSheetDialog sheetDialog;
        View view_choose_time;

        public SearchSongsViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            img_selected = itemView.findViewById(R.id.img_selected);
            card_artist = itemView.findViewById(R.id.card_artist);
            img_item_image = itemView.findViewById(R.id.img_item_image);
            img_more = itemView.findViewById(R.id.img_more);
            txt_title1 = itemView.findViewById(R.id.txt_title1);
            txt_title2 = itemView.findViewById(R.id.txt_title2);
            txt_desc = itemView.findViewById(R.id.txt_desc);
            txt_follow = itemView.findViewById(R.id.txt_follow);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Binds one chart per row. ChartId decides which row shows the selected marker.
     */
    public class SearchSongsItemAdapter extends RecyclerView.Adapter<SearchSongsViewHolders> {

        private ArrayList<All_chart> arrayList;
        String ChartId;
        String image;

        public SearchSongsItemAdapter(ArrayList<All_chart> arrayList, String ChartId) {
            this.arrayList = arrayList;
            this.ChartId = ChartId;
        }

        @Override
        public SearchSongsViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_allchart, null);
            return new SearchSongsViewHolders(view);
        }

        @Override
        public void onBindViewHolder(final SearchSongsViewHolders holder, final int position) {
            // image is a field shared by all rows. It is overwritten on every bind, so it holds
            // this row's cover, or null when the row has none.
            image = arrayList.get(position).getCover_photo();
            // Rows are recycled, so a chart without a cover clears the image rather than keeping
            // the previous row's picture.
            if (Validate.isNotNull(arrayList.get(position).getCover_photo())) {
                GlobalMethods.loadImage(getActivity(),arrayList.get(position).getCover_photo(), holder.img_item_image);
            } else {
                holder.img_item_image.setImageDrawable(null);
            }
            holder.txt_title1.setText(arrayList.get(position).getTitle());

            // Ids are compared ignoring case. Both branches set the visibility because a recycled
            // holder may still show the marker from another row.
            if (arrayList.get(position).getChart_id().equalsIgnoreCase(ChartId)) {
                holder.img_selected.setVisibility(View.VISIBLE);
            } else {
                holder.img_selected.setVisibility(View.GONE);
            }

            // The cover URL serves as the transition name, so it is null when the chart has no
            // cover.
            ViewCompat.setTransitionName(holder.card_artist, image);
            // Keep the image bound to this row; the shared field changes as other rows bind
            final String itemImage = image;

            holder.card_artist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image, the transition name and the chart id of the row bound at this
                    // position go to the details screen.
                    Fragment fragment = ChartDetailsFragment.newInstance(itemImage, ViewCompat.getTransitionName(holder.card_artist), arrayList.get(position).getChart_id());
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Replacing main_frame and adding the transaction to the back stack under TAG
                    // lets back navigation restore this list.
                    fragmentTransaction.replace(R.id.main_frame, fragment);
                    // A shared element is added only when the card has a transition name, which
                    // happens only for charts with a cover.
                    if (holder.card_artist.getTransitionName() != null) {
                        fragmentTransaction.addSharedElement(holder.card_artist, holder.card_artist.getTransitionName());
                    }
                    fragmentTransaction.addToBackStack(TAG);
                    fragmentTransaction.commit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.arrayList.size();
        }

        @Override
        public void onViewDetachedFromWindow(SearchSongsViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any animation still running on a row that leaves the window, so it does not
            // carry over when the holder is reused.
            holder.itemView.clearAnimation();
        }
    }

}
