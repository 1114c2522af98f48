package com.elrotix.xlmusic.view.fragments;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.playlistdetailsresponse.PlayListDetails_Data;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import java.util.List;

/**
 * Fragment that hosts two adapters over the same PlayListDetails_Data list type. The artist
 * bottom-sheet views below are fragment fields, not per-row fields.
 */
public class PlalistDetailsFragment extends Fragment{

    public static final String TAG = PlalistDetailsFragment.class.getSimpleName();

    /**
     * These fields are overwritten each time an artist sheet opens, so they always point at the
     * views of the most recently opened sheet.
     */
    View view,view_choose_time;
    private CircularImageView img_artist;
    private ImageView img_more;
    private TextView txt_followers,txt_artist_name;
    LinearLayout ll_follow_unfollow;
    TextView txt_follow_and_unfollow,txt_desc;
    BottomSheetDialog sheetDialog;
    ImageView img_profile;


    /**
     * Rectangle rows whose "more" button opens a different popup depending on the row's block
     * type.
     */
    public class RecommendedSongAdapter extends RecyclerView.Adapter<RecommendedSongAdapter.RecommendedSongHolder>{

        private List<PlayListDetails_Data> arrayList;



        public RecommendedSongAdapter(List<PlayListDetails_Data> arrayList){
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public RecommendedSongHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // Inflating with a null parent drops the root's layout_ attributes from the XML, so
            // RecyclerView gives the row its default layout params.
            View view = inflater.inflate(R.layout.lisrow_rectangle_more,null);
            RecommendedSongHolder holder = new RecommendedSongHolder(view);

            return holder;
        }



        @Override
        public void onBindViewHolder(@NonNull final RecommendedSongHolder holder, final int position) {
            holder.txt_name.setText(arrayList.get(position).getArtist_name());
            GlobalMethods.loadImage(getActivity(),arrayList.get(position).getProfile_photo(),holder.img);

            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Block types are matched ignoring case. A null block type throws here. A type
                    // other than audio, video, youtube, album, playlist or artist makes the button
                    // do nothing.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") ||
                            arrayList.get(position).getBlock_type().equalsIgnoreCase("video") || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")){


                        // The shared list in MainActivity is emptied so the popup gets exactly one
                        // entry. It must be non-null by the add below.
                        if (MainActivity.commonDataArrayList != null){
                            MainActivity.commonDataArrayList.clear();
                        }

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

                        Log.e("sdfdsafsdfasdf", arrayList.get(position).getBlock_type());

                        // Index 0 is the single entry added just above.
                        CommonPopUpDialog.audiopopUp(getActivity(), 0,MainActivity.commonDataArrayList);

                    }
                    else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")){
                        // The size check only skips clearing a list that is already empty. The
                        // result is the same one-entry list as in the audio branch.
                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0){
                            MainActivity.commonDataArrayList.clear();
                        }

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

                        CommonPopUpDialog.AlbumpopUp(getActivity(), MainActivity.commonDataArrayList, 0);

                    }
                    else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist")){

                        if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0){
                            MainActivity.commonDataArrayList.clear();
                        }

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
                    else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")){
                        // A new sheet is built on every click. It is kept on the holder so the
                        // follow listener below acts on this same dialog.
                        holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_artist,null);
                        holder.sheetDialog = new BottomSheetDialog(getActivity());
                        holder.sheetDialog.setContentView(holder.view_choose_time);

                        // These assign fragment fields, not holder fields. The follow listener
                        // reads the label of whichever sheet was opened last.
                        txt_follow_and_unfollow = holder.sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                        txt_artist_name = holder.sheetDialog.findViewById(R.id.txt_artist_name);
                        txt_desc = holder.sheetDialog.findViewById(R.id.txt_desc);
                        img_profile = holder.sheetDialog.findViewById(R.id.img_artist);


                        // Uses the stored member_id and this row's artist id. The open sheet is
                        // passed along with them.
                        LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"),arrayList.get(position).getBlock_type(),arrayList.get(position).getArtist_id(),holder.sheetDialog);


                        txt_artist_name.setText(arrayList.get(position).getArtist_name());

                        // An empty photo URL skips loading, so the layout's own image stays. A
                        // null URL would throw here.
                        if(!arrayList.get(position).getProfile_photo().isEmpty())
                                GlobalMethods.loadImage(getActivity(),arrayList.get(position).getProfile_photo(),img_profile);


                        ll_follow_unfollow = holder.sheetDialog.findViewById(R.id.ll_follow_unfollow);

                        ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The label text decides the action. "Unfollow" in any case sends
                                // unfollow; any other text, including empty, sends follow.
                                if(txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow") ){
                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"),arrayList.get(position).getArtist_id(),"unfollow",holder.sheetDialog);
                                }
                                else {
                                    FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"),arrayList.get(position).getArtist_id(),"follow",holder.sheetDialog);
                                }
                            }
                        });
                        
                        LinearLayout ll_share = holder.sheetDialog.findViewById(R.id.ll_share);

                        ll_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The "artist_" tag is passed with this row's name, id, cover,
                                // description and title.
                                GlobalMethods.shareDefaultIntent(arrayList.get(position).getMedia_name(),arrayList.get(position).getArtist_name(),
                                        arrayList.get(position).getArtist_id(),arrayList.get(position).getCover_photo(),
                                        arrayList.get(position).getDescription(),arrayList.get(position).getTitle(),getActivity(),"artist_");
                            }
                        });

                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // The row count follows the list passed in, which must be non-null.
            return arrayList.size();
        }

    /**
     * Holds the row views and, for artist rows, the last bottom sheet opened from this row.
     */
    class RecommendedSongHolder extends RecyclerView.ViewHolder{

        private ImageView img,img_more;
        private TextView txt_name,txt_desc;
        View view_choose_time;
        BottomSheetDialog sheetDialog;

        public RecommendedSongHolder(View view){
            super(view);
            // If an exception occurs here, it is logged and the remaining view fields stay unset.
            try {
                img = view.findViewById(R.id.img_rectangle_song);
                img_more = view.findViewById(R.id.img_more);
                txt_name = view.findViewById(R.id.txt_name);
                txt_desc = view.findViewById(R.id.txt_desc);
            }catch (Exception ex){
                Log.e(getClass().getSimpleName(),ex.getMessage());
            }
        }
    }
  }

    /**
     * Round artist rows. The follower count, follow label and close button are all hidden.
     */
    public class PopularSongAdapter extends RecyclerView.Adapter<PopularSongAdapter.PopularHolder>{

        private List<PlayListDetails_Data> arrayList;

        public PopularSongAdapter(List<PlayListDetails_Data> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public PopularHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.listrow_round_follow,null);
            PopularHolder popularHolder = new PopularHolder(view);
            return popularHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final PopularHolder holder,final int position) {
            holder.txt_name.setText(arrayList.get(position).getArtist_name());
            // The app icon shows while the profile photo loads or if it cannot be loaded.
            Glide.with(getActivity()).load(arrayList.get(position).getProfile_photo()).apply(new RequestOptions().placeholder(R.drawable.app_icon)).into(holder.img_star);
            holder.txt_follow.setVisibility(View.GONE);
            holder.txt_followers.setVisibility(View.GONE);
            // The close button is hidden, so its listener only fires if something makes it visible
            // again.
            holder.img_close.setVisibility(View.GONE);
            holder.img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "Close", Toast.LENGTH_SHORT).show();
                    // Removes the item at the position captured when the row was bound, then
                    // redraws the whole list.
                    arrayList.remove(position);
                    notifyDataSetChanged();
                }
            });

            // The profile photo URL serves as the shared-element name. Two rows with the same
            // photo share one name.
            ViewCompat.setTransitionName(holder.img_star,arrayList.get(position).getProfile_photo());

            holder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only artist rows navigate. Other block types ignore the tap.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")){
                        // The transition name is passed so the new fragment can put the same name
                        // on its target view for the shared-element animation.
                        ArtistsFollowFrag frag = ArtistsFollowFrag.newInstance(arrayList.get(position).getProfile_photo(),ViewCompat.getTransitionName(holder.img_star),arrayList.get(position).getArtist_id());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_frame,frag);
                        // The name registered here must match the one set on the holder's image
                        // above, or the shared-element pairing is lost.
                        transaction.addSharedElement(holder.img_star,holder.img_star.getTransitionName());
                        // Tagged with this fragment's TAG so that Back returns to this screen.
                        transaction.addToBackStack(TAG);
                        transaction.commit();
                    }


                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class PopularHolder extends RecyclerView.ViewHolder{

            public RelativeLayout rl_main;
            ImageView img_star;
            ImageView img_close;
            TextView txt_name;
            TextView txt_followers,txt_follow;

        public PopularHolder(View view) {
            super(view);
            rl_main = view.findViewById(R.id.layout_list_rounded);
            img_star  = view.findViewById(R.id.img_star);
            img_close  = view.findViewById(R.id.img_close);
            txt_name  = view.findViewById(R.id.txt_name);
            txt_followers  = view.findViewById(R.id.txt_followers);
            txt_follow  = view.findViewById(R.id.txt_follow);
        }
    }
    }



}
