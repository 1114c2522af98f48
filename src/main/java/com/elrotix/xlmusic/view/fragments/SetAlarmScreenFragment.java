/*
 * Builds an alarm setup screen from fixed sample data held in memory: a horizontal row of
 * recommended radio tiles and a vertical list of recently played items. onCreateView inflates the
 * layout, sets the toolbar title and a down-arrow icon, fills both lists and attaches one adapter
 * to each recycler view. Nothing is loaded from the network or from storage. Each adapter pairs
 * with its own view holder class. Clicks on the toolbar icon go through this fragment's onClick,
 * which hands the back press to the main activity.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.RecommendedRadiosModel;
import com.elrotix.xlmusic.model.SetAlarmModel;
import com.elrotix.xlmusic.utils.MainActivityContext;

import java.util.ArrayList;

public class SetAlarmScreenFragment extends Fragment implements View.OnClickListener {
    RecyclerView rv_recommendeded_radious, rv_recently_play;
    /**
     * Sample entries for the recommended row, rebuilt on every onCreateView.
     */
    ArrayList<RecommendedRadiosModel> recommendedarrayList = new ArrayList<>();
    /**
     * Sample entries for the recently played list, also rebuilt on each onCreateView.
     */
    ArrayList<SetAlarmModel> arrayList = new ArrayList<>();
    RecommendedRadiousAdapter recommendedRadiousAdapter;
    TextView txt_recommended_radios, txt_set_alaram_title, txt_set_alaram_desc;
    TextView txt_recently_play;
    TextView txt_toolbar_title;
    EditText txt_search;
    ImageView img_homeasup;
    SearchPlaylistsItemAdapter searchPlaylistsItemAdapter;

    public SetAlarmScreenFragment() {
        // Required empty public constructor
    }

    /**
     * Holds the name and image views of one recommended tile. The row registers itself as its own
     * click listener.
     */
    public class RecommendedRadiousViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_recommended_radios;
        ImageView img_recommended_radios;

        public RecommendedRadiousViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            img_recommended_radios = (ImageView) itemView.findViewById(R.id.img_recommended_radios);
            txt_recommended_radios = (TextView) itemView.findViewById(R.id.txt_recommended_radios);
        }

        @Override
        public void onClick(View view) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_alarm_screen, container, false);
        txt_set_alaram_title = view.findViewById(R.id.txt_set_alaram_title);
        txt_set_alaram_desc = view.findViewById(R.id.txt_set_alaram_desc);
        txt_recommended_radios = view.findViewById(R.id.txt_recommended_radios);
        rv_recommendeded_radious = view.findViewById(R.id.rv_recommendeded_radious);
        rv_recently_play = view.findViewById(R.id.rv_recently_play);
        txt_recently_play = view.findViewById(R.id.txt_recently_play);
        txt_search = (EditText) view.findViewById(R.id.txt_search);
        img_homeasup = view.findViewById(R.id.img_homeasup);
        txt_toolbar_title = view.findViewById(R.id.toolbar_title);
        // The toolbar icon is swapped to a down arrow, and its clicks are routed to this
        // fragment's onClick.
        img_homeasup.setImageResource(R.drawable.ic_down);
        txt_toolbar_title.setText("Set an Alarm");
        img_homeasup.setOnClickListener(this);
        // The eight sample tiles share one display name and differ only in their drawable
        // resource.
        recommendedarrayList = new ArrayList<>();
        RecommendedRadiosModel ob = new RecommendedRadiosModel("Selena Gomez", R.drawable.artist1);
        RecommendedRadiosModel ob1 = new RecommendedRadiosModel("Selena Gomez", R.drawable.artist2);
        RecommendedRadiosModel ob2 = new RecommendedRadiosModel("Selena Gomez", R.drawable.artist3);
        RecommendedRadiosModel ob3 = new RecommendedRadiosModel("Selena Gomez", R.drawable.artist4);
        RecommendedRadiosModel ob4 = new RecommendedRadiosModel("Selena Gomez", R.drawable.artist5);
        RecommendedRadiosModel ob5 = new RecommendedRadiosModel("Selena Gomez", R.drawable.artist6);
        RecommendedRadiosModel ob6 = new RecommendedRadiosModel("Selena Gomez", R.drawable.artist7);
        RecommendedRadiosModel ob7 = new RecommendedRadiosModel("Selena Gomez", R.drawable.artist9);
        recommendedarrayList.add(ob);
        recommendedarrayList.add(ob1);
        recommendedarrayList.add(ob2);
        recommendedarrayList.add(ob3);
        recommendedarrayList.add(ob4);
        recommendedarrayList.add(ob5);
        recommendedarrayList.add(ob6);
        recommendedarrayList.add(ob7);
        // Horizontal and not reversed, so the tiles scroll sideways in list order.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_recommendeded_radious.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, so this row does not send nested scroll events to a
        // scrolling parent.
        rv_recommendeded_radious.setNestedScrollingEnabled(false);
        recommendedRadiousAdapter = new RecommendedRadiousAdapter(recommendedarrayList);
        rv_recommendeded_radious.setAdapter(recommendedRadiousAdapter);

        /*song list recently play searchPlaylistsItemAdapter*/
        SetAlarmModel ob8 = new SetAlarmModel("Selena Gomez", "Rodge", "", "", R.drawable.artist1);
        SetAlarmModel ob9 = new SetAlarmModel("Selena Gomez", "Rodge", "", "", R.drawable.artist2);
        SetAlarmModel ob10 = new SetAlarmModel("Selena Gomez", "Rodge", "", "", R.drawable.artist12);
        SetAlarmModel ob11 = new SetAlarmModel("Selena Gomez", "Rodge", "", "", R.drawable.artist11);
        SetAlarmModel ob12 = new SetAlarmModel("Selena Gomez", "Rodge", "", "", R.drawable.artist10);
        SetAlarmModel ob13 = new SetAlarmModel("Selena Gomez", "Rodge", "", "", R.drawable.artist9);
        SetAlarmModel ob14 = new SetAlarmModel("Selena Gomez", "Rodge", "", "", R.drawable.artist5);
        // Seven sample rows, each with the same two titles and a different drawable. This
        // reassignment replaces the list created when the field was initialized.
        arrayList = new ArrayList<>();
        arrayList.add(ob8);
        arrayList.add(ob9);
        arrayList.add(ob10);
        arrayList.add(ob11);
        arrayList.add(ob12);
        arrayList.add(ob13);
        arrayList.add(ob14);
        // Uses the default vertical orientation for the recently played list.
        LinearLayoutManager layoutManager1
                = new LinearLayoutManager(getActivity());
        rv_recently_play.setLayoutManager(layoutManager1);
        searchPlaylistsItemAdapter = new SearchPlaylistsItemAdapter(arrayList);
        rv_recently_play.setAdapter(searchPlaylistsItemAdapter);
        return view;
    }

    /**
     * Maps each RecommendedRadiosModel to a tile: the name goes into the text view and the
     * drawable id into the image.
     */
    public class RecommendedRadiousAdapter extends RecyclerView.Adapter<RecommendedRadiousViewHolders> {
        private ArrayList<RecommendedRadiosModel> recommendedarrayList;

        public RecommendedRadiousAdapter(ArrayList<RecommendedRadiosModel> recommendedarrayList) {
            this.recommendedarrayList = recommendedarrayList;
        }

        @Override
        public RecommendedRadiousViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            // Inflated without a parent, so the row's root layout attributes are not applied and
            // the recycler view supplies default params.
            v = mInflater.inflate(R.layout.listrow_set_alaram_recommended_radios, null);
            RecommendedRadiousViewHolders rcv = new RecommendedRadiousViewHolders(v);
            return rcv;
        }

        @Override
        public void onBindViewHolder(RecommendedRadiousViewHolders holder, int position) {
            holder.txt_recommended_radios.setText(recommendedarrayList.get(position).getName());
            // getImage yields a drawable resource id, which is set directly without an image
            // loader.
            holder.img_recommended_radios.setImageResource(recommendedarrayList.get(position).getImage());
        }

        @Override
        public void onViewDetachedFromWindow(RecommendedRadiousViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return recommendedarrayList.size();
        }
    }

    /**
     * Reuses the search result row layout. Only the item image and the two titles are filled. The
     * description is hidden, and the video, more and follow views are looked up but left as the
     * layout defines them.
     */
    public class SearchPlaylistsViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_title1, txt_title2, txt_desc, txt_follow;
        ImageView img_video, img_more, img_item_image;

        public SearchPlaylistsViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            img_video = itemView.findViewById(R.id.img_video);
            img_item_image = itemView.findViewById(R.id.img_item_image);
            img_more = itemView.findViewById(R.id.img_more);
            txt_title1 = itemView.findViewById(R.id.txt_title1);
            txt_title2 = itemView.findViewById(R.id.txt_title2);
            txt_desc = itemView.findViewById(R.id.txt_desc);
            txt_follow = itemView.findViewById(R.id.txt_follow);

        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Adapter for the recently played list, holding a reference to the list passed in.
     */
    public class SearchPlaylistsItemAdapter extends RecyclerView.Adapter<SearchPlaylistsViewHolders> {
        private ArrayList<SetAlarmModel> arrayList;

        public SearchPlaylistsItemAdapter(ArrayList<SetAlarmModel> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public SearchPlaylistsViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            v = mInflater.inflate(R.layout.listrow_search_result_item, null);
            SearchPlaylistsViewHolders rcv = new SearchPlaylistsViewHolders(v);
            return rcv;
        }

        @Override
        public void onBindViewHolder(SearchPlaylistsViewHolders holder, int position) {
            int image = arrayList.get(position).getImage();
            // Picasso loads the drawable resource id into the row's image. A new load into the
            // same view replaces any earlier request for that reused row.
            Picasso.with(getActivity()).load(image).into(holder.img_item_image);
            holder.txt_title1.setText(arrayList.get(position).getTitle1());
            holder.txt_title2.setText(arrayList.get(position).getTitle2());
            // The description is hidden on every bind, so no row shows it.
            holder.txt_desc.setVisibility(View.GONE);
        }

        @Override
        public void onViewDetachedFromWindow(SearchPlaylistsViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops leftover animations so a reused row starts without one.
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar icon is routed here. Any other view id falls through the switch and
        // does nothing.
        switch (v.getId()) {
            case R.id.img_homeasup:
                // Delegates to the main activity's back handling, the same as a system back press.
                MainActivityContext.getMainActivity().onBackPressed();
                break;
        }
    }
}
