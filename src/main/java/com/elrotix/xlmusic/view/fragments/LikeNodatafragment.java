/*
 * Shows a placeholder list of one fixed LikeModel row, built in onCreateView and drawn by
 * LikeAdapter with the row_no_like_data layout. Binding reads each model but sets no views, so
 * rows show the layout's own static content.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.LikeModel;

import java.util.ArrayList;
import java.util.List;

public class LikeNodatafragment extends Fragment {


    LikeAdapter likeAdapter;
    RecyclerView rv_like_data;
    /**
     * This is initialised once per fragment instance. onCreateView clears and refills it, so each
     * view recreation on the same instance shows the same single row.
     */
    ArrayList<LikeModel> like_list = new ArrayList<>();

    public LikeNodatafragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_like_no_data, container, false);

        rv_like_data = (RecyclerView) view.findViewById(R.id.rv_like_data);

        // One model built from fixed values is the only row the list ever holds.
        LikeModel likeModel = new LikeModel(R.drawable.app_icon,"Nassif Zeytoun","54647598764");
        like_list.clear();
        like_list.add(likeModel);
        // A new adapter is made on each view creation, but it wraps the same list object held by
        // the fragment.
        likeAdapter = new LikeAdapter(like_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_like_data.setLayoutManager(mLayoutManager);
        rv_like_data.setItemAnimator(new DefaultItemAnimator());
        rv_like_data.setAdapter(likeAdapter);
        rv_like_data.setNestedScrollingEnabled(false);

        return view;
    }
    /**
     * Declared with the raw Adapter type, so onBindViewHolder receives the base ViewHolder and
     * must cast it.
     */
    public class LikeAdapter extends RecyclerView.Adapter {

        List<LikeModel> like_list;

        public LikeAdapter(List<LikeModel> like_list) {
            this.like_list = like_list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent and attachToRoot false lets the row's root layout params
            // apply without adding it to the parent yet.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_no_like_data, parent, false);
            return new ViewHolderlike(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // A null entry is skipped, leaving that row as the bare layout.
            if (like_list.get(position) != null) {

                ViewHolderlike vitem = (ViewHolderlike) holder;


                LikeModel model = like_list.get(position);
            }
        }

        @Override
        public int getItemCount() {
            return like_list.size();
        }

        /**
         * Swaps the list reference and redraws every row; the fragment's like_list is not changed
         * by this.
         */
        public void updateData(List<LikeModel> like_list) {
            this.like_list = like_list;
            notifyDataSetChanged();

        }

        public class ViewHolderlike extends RecyclerView.ViewHolder {

            public ViewHolderlike(View itemView) {
                super(itemView);
            }
        }
    }
}
