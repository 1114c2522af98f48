package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_All_data;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_Data;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreDetailsArtistFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MorePlayListDetailsFragment;
import java.util.ArrayList;
import java.util.List;

public class PlalistDetailsFragment extends Fragment{

    public static final String TAG;

    View view;

    List<PlayListDetails_Data> SearchList=new ArrayList<>();

    private AlbumSongAdapter albumAdapter;

    private PopularSongAdapter popularSongAdapter;

    private RecommendedPlaylistAdapter recommendedPlaylistAdapter;

    private RecommendedSongAdapter recommendedSongAdapter;



    RecyclerView rv_explore_item;


    /**
     * Each row is one section of the playlist details screen, holding its own horizontal or
     * vertical inner list.
     */
    public class AlbumDetailsAdapter extends RecyclerView.Adapter<AlbumDetailsAdapter.AlbumDetailsHolder> {

        private List<PlayListDetails_All_data> arrayList_models;

        String playlistId;
        ArrayList<PlayListDetails_All_data> image_list;

        /**
         * arrayList_models must not be null, because getItemCount reads its size directly.
         * playlistId is passed on only by the playlist_in_this_playlist "more" action.
         */
        public AlbumDetailsAdapter(List<PlayListDetails_All_data> arrayList_models, String playlistId) {
            this.arrayList_models = arrayList_models;
            this.playlistId = playlistId;
        }

        @Override
        public AlbumDetailsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with a null parent drops the layout width and height declared on the row's
            // root in XML.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_explore, null);
            return new AlbumDetailsHolder(view);
        }

        @Override
        public void onBindViewHolder(AlbumDetailsHolder holder, int position) {
            // Any exception while binding, such as a null type or a detached fragment, is only
            // logged, and the row keeps whatever was set before the failure.
            try {
                PlayListDetails_All_data pojo = arrayList_models.get(position);

                // The section type picks the orientation and adapter. playlist_songs is the only
                // vertical section and the only one that hides its heading. Any type not listed
                // here leaves the row untouched.
                if(pojo.getType().equalsIgnoreCase("playlist_songs")){

                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity().getApplicationContext());

                    rv_explore_item.setLayoutManager(linearLayoutManager1);

                    // SearchList is replaced by the songs of the most recently bound
                    // playlist_songs row.
                    SearchList = pojo.getData();

                    albumAdapter = new AlbumSongAdapter(pojo.getData());

                    rv_explore_item.setAdapter(albumAdapter);

                    Log.e(" Vertical position", "" + position);

                    holder.txt_explore_item_name.setVisibility(View.GONE);

                    // In the songs section the more row shows the section title rather than
                    // getMore_text(), and no click handler is attached.
                    if(pojo.getMore() == true){
                      holder.rl_more.setVisibility(View.VISIBLE);
                      holder.txt_more.setText(pojo.getTitle());
                    }
                }
                else if(pojo.getType().equalsIgnoreCase("playlist_in_this_playlist")){

                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    Log.e(" Horizontal position", "" + position);
                    rv_explore_item.setLayoutManager(linearLayoutManager1);

                    popularSongAdapter = new PopularSongAdapter(pojo.getData());

                    rv_explore_item.setAdapter(popularSongAdapter);

                    holder.txt_explore_item_name.setText(arrayList_models.get(position).getTitle());

                    if(pojo.getMore() == true){
                        holder.rl_more.setVisibility(View.VISIBLE);
                        holder.txt_more.setText(pojo.getMore_text());

                        holder.txt_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The listener captures pojo and position from this bind, so the
                                // arguments come from the row as it was when bound, not when
                                // clicked.
                                Fragment objFragment = null;
                                Bundle bundle=null;
                                FragmentTransaction ft;

                                objFragment = new MoreDetailsArtistFragment();

                                bundle=new Bundle();
                                bundle.putString("type",pojo.getType());
                                // Only this "more" target gets playlist_id. The
                                // playlist_people_also_play target gets type, fragmenttype and
                                // title only.
                                bundle.putString("playlist_id", playlistId);
                                bundle.putString("fragmenttype", "playlistdetails");
                                bundle.putString("title", arrayList_models.get(position).getTitle());

                                objFragment.setArguments(bundle);
                                ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.main_frame, objFragment);
                                // Adding to the back stack under TAG lets Back return to this
                                // fragment instead of leaving the replaced frame.
                                ft.addToBackStack(TAG);
                                ft.commit();

                            }
                        });
                    }

                }
                else if(pojo.getType().equalsIgnoreCase("recommended_songs")){

                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

                    rv_explore_item.setLayoutManager(linearLayoutManager1);

                    recommendedSongAdapter = new RecommendedSongAdapter(pojo.getData());

                    rv_explore_item.setAdapter(recommendedSongAdapter);

                    holder.txt_explore_item_name.setText(arrayList_models.get(position).getTitle());

                    if(pojo.getMore() == true){
                        holder.rl_more.setVisibility(View.VISIBLE);
                        holder.txt_more.setText(pojo.getMore_text());
                    }

                }
                else if(pojo.getType().equalsIgnoreCase("playlist_people_also_play")){

                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

                    rv_explore_item.setLayoutManager(linearLayoutManager1);

                    recommendedPlaylistAdapter = new RecommendedPlaylistAdapter(pojo.getData());

                    rv_explore_item.setAdapter(recommendedPlaylistAdapter);

                    holder.txt_explore_item_name.setText(arrayList_models.get(position).getTitle());

                    if(pojo.getMore() == true){
                        holder.rl_more.setVisibility(View.VISIBLE);
                        holder.txt_more.setText(pojo.getMore_text());

                        holder.txt_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Fragment objFragment = null;
                                Bundle bundle=null;
                                FragmentTransaction ft;

                                objFragment = new MorePlayListDetailsFragment();

                                bundle=new Bundle();
                                bundle.putString("type",pojo.getType());
                                // This fragmenttype string differs from the "playlistdetails"
                                // value sent by the other section.
                                bundle.putString("fragmenttype", "PlayListDetailsFragment");
                                bundle.putString("title", arrayList_models.get(position).getTitle());
                                Log.e("Titleeeee",arrayList_models.get(position).getTitle());

                                objFragment.setArguments(bundle);
                                ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.main_frame, objFragment);
                                ft.addToBackStack(TAG);
                                ft.commit();

                            }
                        });
                    }

                }

            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            return arrayList_models.size();
        }



        class AlbumDetailsHolder extends RecyclerView.ViewHolder {

            TextView txt_explore_item_name,txt_more;
            RelativeLayout rl_more;
            public AlbumDetailsHolder(View view) {
                super(view);

                txt_explore_item_name = (TextView) view.findViewById(R.id.txt_explore_item_name);
                rl_more = (RelativeLayout) view.findViewById(R.id.rl_more);
                txt_more = (TextView) view.findViewById(R.id.txt_more);

                // The fragment keeps the inner list of the most recently created row
                rv_explore_item = (RecyclerView) view.findViewById(R.id.rv_explore_item);

            }
        }
    }


}
