package com.elrotix.xlmusic.view.fragments;
import android.os.Bundle;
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
import com.elrotix.xlmusic.response.artist_details.All_datum;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreDetailsArtistFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MorePlayListDetailsFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreSongListFragment;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the artist detail screen; each row of its inner adapter is one titled section holding its
 * own horizontal or vertical list.
 */
public class ArtistsFollowFrag extends Fragment {

    public static final String TAG;

    // Binds the artist detail sections to rows and wires up their "more" click actions.
    public class ArtistsFollowAdapter extends RecyclerView.Adapter<ArtistsFollowAdapter.ArtistsFollowHolder> {

        private List<All_datum> arrayList = new ArrayList<All_datum>();
        private LatestSongAdapter latestSongAdapter;
        private LatestVideoAdapter latestVideoAdapter;
        private ArtistPopularSongAdapter artistPopularSongAdapter;
        private ArtistsAlbumAdapter artistsAlbumAdapter;
        private ArtistsSinglesAdapter artistsSinglesAdapter;
        private FeaturedInAdapter featuredInAdapter;
        private VideoExpressionAdapter videoExpressionAdapter;
        private ArtistPhotosAdapter artistPhotosAdapter;
        String Artist_Id;

        /**
         * The list is kept by reference, not copied, so rows follow the caller's list; it must not
         * be null because getItemCount reads its size.
         */
        public ArtistsFollowAdapter(List<All_datum> arrayList, String artistid) {
            this.arrayList = arrayList;
            this.Artist_Id = artistid;
        }

        @Override
        public ArtistsFollowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_explore, null);

            return new ArtistsFollowHolder(view);
        }

        @Override
        public void onBindViewHolder(ArtistsFollowHolder holder, final int position) {

            // The title is set for every row, so a section whose type matches no branch below
            // still shows its heading with an empty inner list.
            holder.txt_explore_item_name.setText(arrayList.get(position).getTitle());

            final All_datum pojo = arrayList.get(position);

            // The section type picks the layout direction and child adapter; matching ignores
            // case, and getType() must not return null or this call throws.
            if (pojo.getType().equalsIgnoreCase("artist_latest_songs")) {
                // Latest songs, latest videos and singles stack vertically; popular songs, albums,
                // featured-in, video expressions and similar artists scroll horizontally.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                latestSongAdapter = new LatestSongAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(latestSongAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_latest_videos")) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                latestVideoAdapter = new LatestVideoAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(latestVideoAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_popular_songs")) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                // The "more" link is only shown and wired when the section says more items exist;
                // otherwise rl_more is left as it is.
                if (pojo.getMore() == true) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(pojo.getMore_text());
                    holder.txt_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new MoreSongListFragment();

                            Bundle bundle = new Bundle();
                            // The section type and artist id identify which full list this row
                            // belongs to; "fragmenttype" names this screen as the caller.
                            bundle.putString("type", pojo.getType());
                            bundle.putString("artist_id", Artist_Id);
                            bundle.putString("fragmenttype", "ArtistDetailsFragment");
                            // The title is read from the list at click time using the bound
                            // position, while the type comes from the captured pojo; both describe
                            // the same row only while the list keeps its order.
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);

                            // getActivity() must still be attached when the link is tapped, or
                            // this call throws.
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            // Replacing main_frame and adding to the back stack lets Back return
                            // to this artist screen instead of leaving it.
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    });
                }
                artistPopularSongAdapter = new ArtistPopularSongAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(artistPopularSongAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_albums")) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                artistsAlbumAdapter = new ArtistsAlbumAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(artistsAlbumAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_singles")) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                if (pojo.getMore() == true) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(pojo.getMore_text());
                    holder.txt_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fragment fragment = new MoreSongListFragment();

                            Bundle bundle = new Bundle();
                            bundle.putString("type", pojo.getType());
                            bundle.putString("artist_id", Artist_Id);
                            bundle.putString("fragmenttype", "ArtistDetailsFragment");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);

                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    });
                }
                artistsSinglesAdapter = new ArtistsSinglesAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(artistsSinglesAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_featured_in")) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                if (pojo.getMore() == true) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(pojo.getMore_text());
                    holder.txt_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Featured-in opens the playlist detail screen rather than the song
                            // list used by popular songs and singles.
                            Fragment fragment = new MorePlayListDetailsFragment();

                            Bundle bundle = new Bundle();
                            bundle.putString("type", pojo.getType());
                            bundle.putString("artist_id", Artist_Id);
                            bundle.putString("fragmenttype", "ArtistDetailsFragment");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);

                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            // Unlike the other "more" links, this back-stack entry is named with
                            // TAG, so it can be popped by that name.
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    });
                }
                featuredInAdapter = new FeaturedInAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(featuredInAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_record_video_expression")) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                videoExpressionAdapter = new VideoExpressionAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(videoExpressionAdapter);
            } else if (pojo.getType().equalsIgnoreCase("artist_similar_artists")) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                if (pojo.getMore() == true) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(pojo.getMore_text());
                    holder.txt_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Similar artists open the artist list screen, although the inline row
                            // binds its data to ArtistPhotosAdapter.
                            Fragment fragment = new MoreDetailsArtistFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", pojo.getType());
                            bundle.putString("artist_id", Artist_Id);
                            bundle.putString("fragmenttype", "ArtistDetailsFragment");
                            bundle.putString("title", arrayList.get(position).getTitle());
                            fragment.setArguments(bundle);

                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_frame, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    });
                }
                artistPhotosAdapter = new ArtistPhotosAdapter(pojo.getData());
                holder.rv_explore_item.setAdapter(artistPhotosAdapter);
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Caches the row's views once per inflated layout so binding does no lookups.
         */
        class ArtistsFollowHolder extends RecyclerView.ViewHolder {

            TextView txt_explore_item_name, txt_more;
            RecyclerView rv_explore_item;
            RelativeLayout rl_more;

            public ArtistsFollowHolder(View itemView) {
                super(itemView);

                // These ids must exist in listrow_explore; a missing one leaves its field null and
                // binding fails later.
                txt_explore_item_name = (TextView) itemView.findViewById(R.id.txt_explore_item_name);
                rv_explore_item = (RecyclerView) itemView.findViewById(R.id.rv_explore_item);
                txt_more = (TextView) itemView.findViewById(R.id.txt_more);
                rl_more = (RelativeLayout) itemView.findViewById(R.id.rl_more);
            }
        }
    }
}
