/*
 * Lets the user reorder a list of radio stations by dragging. onCreateView inflates the layout and
 * sets up the toolbar title, the done icon and the back button. onViewCreated fills a list with
 * four fixed RecommendedRadiosModel entries, shows them through the inner RadioeditAdapter and
 * attaches an ItemTouchHelper driven by SimpleItemTouchHelperCallback. A long press on a row's
 * card calls this fragment's onStartDrag, which tells the ItemTouchHelper to start dragging that
 * row. Each move reported during the drag reaches onItemMove, which swaps the two entries in the
 * shared list and notifies the adapter.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.RecommendedRadiosModel;
import com.elrotix.xlmusic.radioedithelper.ItemTouchHelperAdapter;
import com.elrotix.xlmusic.radioedithelper.OnStartDragListener;
import com.elrotix.xlmusic.radioedithelper.SimpleItemTouchHelperCallback;
import com.elrotix.xlmusic.utils.MainActivityContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RadiosEditFragment extends Fragment implements OnStartDragListener {

    View rootView;
    RecyclerView recycler_radiosedit;
    /**
     * Backing list shared with the adapter by reference, so swaps made in onItemMove reorder this
     * list as well.
     */
    ArrayList<RecommendedRadiosModel> ALradio;

    Toolbar toolbar_radio_edit;
    TextView toolbar_title;
    ImageView img_back, img_done;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_radios_edit, container, false);
        toolbar_radio_edit = rootView.findViewById(R.id.toolbar_radio_edit);
        // The title and both icons are looked up inside the toolbar view rather than the whole
        // layout; R.id.img_homeasup serves as back and R.id.img_filter as done.
        toolbar_title = toolbar_radio_edit.findViewById(R.id.toolbar_title);
        img_back = toolbar_radio_edit.findViewById(R.id.img_homeasup);
        img_done = toolbar_radio_edit.findViewById(R.id.img_filter);

        toolbar_title.setText("Edit");
        img_done.setVisibility(View.VISIBLE);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
        img_done.setImageDrawable(getResources().getDrawable(R.drawable.ic_rigth_white));

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back press is handed to the activity returned by
                // MainActivityContext.getMainActivity() rather than to getActivity().
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });
        return rootView;
    }
    /**
     * Created in onViewCreated and used by onStartDrag, so a drag can begin only after that method
     * has run, which is also when the rows first exist.
     */
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up on rootView from onCreateView, which is the same view passed in here.
        recycler_radiosedit = rootView.findViewById(R.id.recycler_radiosedit);
        ALradio = new ArrayList<>();
        // The four rows are built in code from a name and a drawable resource id, and the order in
        // which they are added is the starting display order.
        RecommendedRadiosModel radiobbb = new RecommendedRadiosModel("Decades Radio", R.drawable.artist1);
        RecommendedRadiosModel radiobbb1 = new RecommendedRadiosModel("Jacson Radio", R.drawable.artist2);
        RecommendedRadiosModel radiobbb2 = new RecommendedRadiosModel("Ellisa Radio", R.drawable.artist3);
        RecommendedRadiosModel radiobbb3 = new RecommendedRadiosModel("No Vocals Radio", R.drawable.artist4);

        ALradio.add(radiobbb);
        ALradio.add(radiobbb1);
        ALradio.add(radiobbb2);
        ALradio.add(radiobbb3);


        // This fragment is passed as the OnStartDragListener, which routes long presses back to
        // onStartDrag.
        RadioeditAdapter adapter = new RadioeditAdapter(ALradio,  this);
        LinearLayoutManager landmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_radiosedit.setLayoutManager(landmanager);
        recycler_radiosedit.setItemAnimator(new DefaultItemAnimator());
        recycler_radiosedit.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // Enables drag-to-reorder of the radio rows
        SimpleItemTouchHelperCallback callback =
                new SimpleItemTouchHelperCallback(adapter);
          // The callback wraps the adapter, so moves that the helper reports during a drag reach
          // onItemMove; attaching hooks the helper's touch handling into recycler_radiosedit.
          mItemTouchHelper = new ItemTouchHelper(callback);
          mItemTouchHelper.attachToRecyclerView(recycler_radiosedit);
    }

    /**
     * Inner class: it reads the fragment's getActivity(), so it only works while tied to this
     * fragment.
     */
    public class RadioeditAdapter extends RecyclerView.Adapter<RadioViewHolder> implements ItemTouchHelperAdapter {

        /**
         * The same list object as ALradio, passed in by the constructor.
         */
        List<RecommendedRadiosModel> radio_list;
        private final OnStartDragListener mDragStartListener;

        public RadioeditAdapter(List<RecommendedRadiosModel> radio_list, OnStartDragListener dragListener) {
            mDragStartListener = dragListener;
            this.radio_list = radio_list;
        }

        @Override
        public RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_radios_edit_list, null);
            RadioViewHolder viewHolder = new RadioViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RadioViewHolder holder, int position) {
            // A null entry skips all binding, including the long-press listener.
            if (radio_list.get(position) != null) {
                holder.txt_queue_song_titles.setText(radio_list.get(position).getName());
                // Picasso loads the entry's image into the row, using the enclosing fragment's
                // getActivity() as the context.
                Picasso.with(getActivity()).load(radio_list.get(position).getImage()).into(holder.img_song_images);

                // A fresh listener is set on every bind, so a recycled holder always drags the row
                // it currently shows. Returning false leaves the long click unconsumed, as defined
                // by View.OnLongClickListener.
                holder.card_radio_list.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mDragStartListener.onStartDrag(holder);
                        return false;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return radio_list.size();
        }
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            Collections.swap(radio_list, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(int position) {
        }
    }

    /**
     * Holds one row's views, looked up once per holder; card_radio_list is the long-press target
     * that starts a drag.
     */
    public class RadioViewHolder extends RecyclerView.ViewHolder {

        ImageView img_song_images, img_delete, img_more;
        TextView txt_queue_song_titles;
        CardView card_radio_list;

        public RadioViewHolder(View itemView) {
            super(itemView);
            img_song_images = itemView.findViewById(R.id.img_song_images);
            txt_queue_song_titles = itemView.findViewById(R.id.txt_queue_song_titles);
            img_delete = itemView.findViewById(R.id.img_delete);
            img_more = itemView.findViewById(R.id.img_more);
            card_radio_list = itemView.findViewById(R.id.card_radio_list);

        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }
}
