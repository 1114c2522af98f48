/*
 * Shows a scrollable list of songs or videos fetched from one of four web endpoints, chosen by the
 * "fragmenttype" argument, and lets the user search it, play it, or open a popup menu per row.
 * onCreateView reads the arguments and calls MoreSongDetailApi or MoreVideoDetailApi, whose
 * callbacks build a MoreSongListAdapter from the response payload. A row tap turns the whole
 * displayed list into the shared play queue in MainActivity's static fields and starts audio or
 * video through the Draggable fragments. The like, follow and status methods call other endpoints
 * and update or dismiss a BottomSheetDialog the caller passes in.
 */
package com.elrotix.xlmusic.view.fragments.moredetailsFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.moreartistdetaisresponse.MoreArtistDetails_Payload;
import com.elrotix.xlmusic.response.moreartistdetaisresponse.MoreArtistDetails_Response;
import com.elrotix.xlmusic.response.playlistfolloeunfollowresponse.Playlist_follow_unfollowResponse;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.fragments.DraggableButtomFragment;
import com.elrotix.xlmusic.view.fragments.DraggableTopFragment;

import dm.audiostreamer.MediaMetaData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreSongListFragment extends Fragment {

    public static final String TAG = "MoreSongListFragment";
    /**
     * Root view kept across onCreateView calls, so a fragment coming back from the back stack
     * reuses its loaded list instead of inflating and requesting again.
     */
    View view;
    private ImageView imgHomeasup,img_back_search,img_cancel;
    private TextView toolbarTitle;
    private RecyclerView rvSongdetails;

    /**
     * Values copied from the fragment arguments in onCreateView; fragmenttype picks the endpoint
     * and ArtistId or the stored member id is sent as its id.
     */
    String playLisId,type,fragmenttype,ArtistId,Title;
    RelativeLayout rl_search,toolbar;
    EditText edt_search;
    private ImageView imgFilter;
    /**
     * Null until a load succeeds; every search listener checks it first so typing before the
     * response arrives does nothing.
     */
    MoreSongListAdapter MoreSongListAdapter_2;

    LinearLayout ll_follow_unfollow,ll_like;

    TextView txt_mike,txt_artist_name,txt_like_count,txt_like,txt_desc,txt_playlist_name,txt_follow_and_unfollow;
    /**
     * Replaced by each successful response, and the same list object is handed to the adapter,
     * which clears and refills it while filtering, so this field always mirrors what is on screen.
     */
    List<MoreArtistDetails_Payload>moreArtistDetailsPayloadList = new ArrayList<>();
    /**
     * Builds the view only on the first call. The arguments must be present and must hold
     * "fragmenttype", because it is compared with equalsIgnoreCase before any null check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_more_song_list, container, false);

            initView(view);

            imgHomeasup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back navigation goes through the activity so its own back-press handling
                    // pops this fragment.
                    MainActivityContext.getMainActivity().onBackPressed();
                }
            });

            // "playlist_id" is read and logged here, but the requests below send ArtistId or the
            // stored member id instead.
            playLisId =  getArguments().getString("playlist_id");
            type = getArguments().getString("type");
            fragmenttype = getArguments().getString("fragmenttype");
            ArtistId = getArguments().getString("artist_id");
            Title = getArguments().getString("title");
            toolbarTitle.setText(Title);

            Log.e("DSgdsgdgsdgdgsgds","playLisId==>"+playLisId);
            Log.e("DSgdsgdgsdgdgsgds","type==>"+type);
            Log.e("DSgdsgdgsdgdgsgds","fragmenttype==>"+fragmenttype);
            Log.e("DSgdsgdgsdgdgsgds","ArtistId==>"+ArtistId);
            Log.e("DSgdsgdgsdgdgsgds","Title==>"+Title);
            Log.e("DSgdsgdgsdgdgsgds","Title==>"+Title);

            // Routing by fragmenttype, case-insensitive: "VideoDetailsFragment" sends the artist
            // id, "Explore" and "ExploreMoreVideo" send the member id saved in shared preferences,
            // and every other value falls through to the song endpoint with the artist id.
            if (fragmenttype.equalsIgnoreCase("VideoDetailsFragment")){

                MoreVideoDetailApi(ArtistId,type,"VideoDetailsFragment");
            }else if (fragmenttype.equalsIgnoreCase("Explore")){

               MoreVideoDetailApi(Utility.getStringSharedPreferences(getActivity(), "member_id"),type,fragmenttype);
            }else if (fragmenttype.equalsIgnoreCase("ExploreMoreVideo")){
                MoreVideoDetailApi(Utility.getStringSharedPreferences(getActivity(), "member_id"),type,fragmenttype);
            }else{

                // The third argument is empty because MoreSongDetailApi does not use its
                // fragmenttype parameter.
                MoreSongDetailApi(ArtistId,type,"");
            }
        }
        return view;
    }

    /**
     * Looks up the toolbar, search bar and list views and wires the search behaviour: the filter
     * icon swaps the toolbar for the search bar, and the back and cancel icons swap them back and
     * restore the full list.
     */
    private void initView(View view) {
        rl_search = view.findViewById(R.id.rl_search);
        edt_search = view.findViewById(R.id.edt_search);
        imgHomeasup = (ImageView) view.findViewById(R.id.img_homeasup_playlist);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        imgFilter = (ImageView) view.findViewById(R.id.img_filter);
        img_back_search = (ImageView) view.findViewById(R.id.img_back_search);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        rvSongdetails = (RecyclerView) view.findViewById(R.id.rv_songdetails);
        toolbar = (RelativeLayout)view.findViewById(R.id.toolbar);
        // Rows are a fixed-height layout, so the RecyclerView can skip remeasuring itself when the
        // adapter contents change.
        rvSongdetails.setHasFixedSize(true);
        rvSongdetails.setLayoutManager(new LinearLayoutManager(getContext()));

        imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edt_search.setText("");
                // The search box was just cleared, so this call restores the full list before the
                // search bar opens. It runs only once a successful load has created the adapter.
                if (MoreSongListAdapter_2 != null) MoreSongListAdapter_2.filter(edt_search.getText().toString().trim());
                // Showing the search bar and hiding the toolbar keeps exactly one of the two
                // visible; img_back_search reverses both.
                rl_search.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);

            }
        });

        // Filtering with an empty string refills the displayed list from the adapter's full copy
        // before the toolbar returns.
        img_back_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MoreSongListAdapter_2 != null) MoreSongListAdapter_2.filter("");
                rl_search.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel icon reuses the back handler so both paths restore the list and the
                // toolbar in the same way.
                img_back_search.performClick();
            }
        });

        // Filters live as the user types. Only before-text and after-text callbacks are empty; all
        // the work happens in onTextChanged.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box is skipped, so deleting the last character leaves the previous
                // filtered rows in place until the search bar is closed or reopened.
                if (MoreSongListAdapter_2 != null && !TextUtils.isEmpty(edt_search.getText().toString())) {
                    MoreSongListAdapter_2.filter(edt_search.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Loads the default song list for the id and type given. It does nothing when ConnectionUtil
     * reports no network: no progress dialog and no message. On success it replaces the list field
     * and sets a new adapter on the RecyclerView.
     */
    public void MoreSongDetailApi(String playlistId, String type, String fragmenttype){

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "playlistId=>" + playlistId);
            Log.e("MemberIddddd", "type=>" + type);
            // The shared progress dialog lives on MainActivity; every callback path below
            // dismisses it, including failures.
            MainActivity.progressBar.show(getActivity(), "Loading..");
            WebApiClient.getInstance(getActivity()).getWebApi()
                    .call_Artist_MoreArtistDetails(playlistId,type).enqueue(new Callback<MoreArtistDetails_Response>() {
                @Override
                public void onResponse(Call<MoreArtistDetails_Response> call, Response<MoreArtistDetails_Response> response) {
                    // Dismissed before any branch so an exception in the parsing below cannot
                    // leave the dialog on screen.
                    MainActivity.progressBar.getDialog().dismiss();
                    // Two checks are needed: the HTTP code must be 200 and the body's own status
                    // string must equal "200". A 200 response whose body status differs shows no
                    // list and no message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();
                                Log.e("PlayListDetailsApi", status);
                                // The payload list is given to the adapter as is, and the adapter
                                // filters it in place.
                                moreArtistDetailsPayloadList = response.body().getPayload();
                                MoreSongListAdapter_2 = new MoreSongListAdapter(moreArtistDetailsPayloadList);
                                rvSongdetails.setAdapter(MoreSongListAdapter_2);
                            }
                        }
                    } else {
                        try {
                            // Non-200 responses carry a JSON error body; Gson maps it to
                            // ErrorResponse and the dialog shows its name and message on two
                            // lines. Only an IOException while reading the body is caught.
                            ErrorResponse errorResponse = (ErrorResponse) new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MoreArtistDetails_Response> call, Throwable t) {
                    Log.e("Throwableeeeeeeee", "" + t.getMessage());
                    MainActivity.progressBar.getDialog().dismiss();
                    // Network or conversion failures reach onFailure and show the generic server
                    // error string.
                    GlobalMethods.Dialog(getActivity(),getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Video and explore variant of the loader. The three case-insensitive checks on fragmenttype
     * are independent, but the values differ, so at most one request is sent per call. Each
     * callback handles its response the same way MoreSongDetailApi does.
     */
    public void MoreVideoDetailApi(String playlistId, String type, String fragmenttype){
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "playlistId=>" + playlistId);
            Log.e("MemberIddddd", "type=>" + type);
            MainActivity.progressBar.show(getActivity(), "Loading..");

            // "Explore" calls the new-song endpoint with the member id and type.
            if (fragmenttype.equalsIgnoreCase("Explore")){
                WebApiClient.getInstance(getActivity()).getWebApi()
                        .call_More_NewSong_API(playlistId,type).enqueue(new Callback<MoreArtistDetails_Response>() {
                    @Override
                    public void onResponse(Call<MoreArtistDetails_Response> call, Response<MoreArtistDetails_Response> response) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String status = response.body().getStatus();
                                if (status.equalsIgnoreCase("200")) {
                                    MainActivity.progressBar.getDialog().dismiss();
                                    Log.e("PlayListDetailsApi", status);
                                    moreArtistDetailsPayloadList = response.body().getPayload();
                                    MoreSongListAdapter_2 = new MoreSongListAdapter(moreArtistDetailsPayloadList);
                                    rvSongdetails.setAdapter(MoreSongListAdapter_2);
                                }
                            }
                        } else {
                            try {
                                ErrorResponse errorResponse = (ErrorResponse) new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                MainActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoreArtistDetails_Response> call, Throwable t) {
                        Log.e("Throwableeeeeeeee", "" + t.getMessage());
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(),getResources().getString(R.string.server_error));
                    }
                });
            }
            if (fragmenttype.equalsIgnoreCase("ExploreMoreVideo")){
                // The "ExploreMoreVideo" endpoint takes only the type, so playlistId is logged but
                // not sent here.
                WebApiClient.getInstance(getActivity()).getWebApi()
                        .call_More_NewVideoSong_API(type).enqueue(new Callback<MoreArtistDetails_Response>() {
                    @Override
                    public void onResponse(Call<MoreArtistDetails_Response> call, Response<MoreArtistDetails_Response> response) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String status = response.body().getStatus();
                                if (status.equalsIgnoreCase("200")) {
                                    MainActivity.progressBar.getDialog().dismiss();
                                    Log.e("PlayListDetailsApi", status);
                                    moreArtistDetailsPayloadList = response.body().getPayload();
                                    MoreSongListAdapter_2 = new MoreSongListAdapter(moreArtistDetailsPayloadList);
                                    rvSongdetails.setAdapter(MoreSongListAdapter_2);
                                }
                            }
                        } else {
                            try {
                                ErrorResponse errorResponse = (ErrorResponse) new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                MainActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoreArtistDetails_Response> call, Throwable t) {
                        Log.e("Throwableeeeeeeee", "" + t.getMessage());
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(),getResources().getString(R.string.server_error));
                    }
                });
            }

            // "VideoDetailsFragment" asks for an artist's further videos, using the artist id the
            // caller passed as playlistId.
            if (fragmenttype.equalsIgnoreCase("VideoDetailsFragment")){
                Log.e("Gdsgsdgs","Id==>"+playlistId);
                Log.e("Gdsgsdgs","type==>"+type);
                WebApiClient.getInstance(getActivity()).getWebApi()
                        .call_MoreArtistvideo(playlistId,type).enqueue(new Callback<MoreArtistDetails_Response>() {
                    @Override
                    public void onResponse(Call<MoreArtistDetails_Response> call, Response<MoreArtistDetails_Response> response) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                String status = response.body().getStatus();
                                if (status.equalsIgnoreCase("200")) {
                                    MainActivity.progressBar.getDialog().dismiss();
                                    Log.e("PlayListDetailsApi", status);
                                    moreArtistDetailsPayloadList = response.body().getPayload();
                                    MoreSongListAdapter_2 = new MoreSongListAdapter(moreArtistDetailsPayloadList);
                                    rvSongdetails.setAdapter(MoreSongListAdapter_2);
                                }
                            }
                        } else {
                            try {
                                ErrorResponse errorResponse = (ErrorResponse) new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                MainActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoreArtistDetails_Response> call, Throwable t) {
                        Log.e("Throwableeeeeeeee", "" + t.getMessage());
                        MainActivity.progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(getActivity(),getResources().getString(R.string.server_error));
                    }
                });
            }

        }
    }

    /**
     * Adapter for the loaded rows. It keeps the full result in one list and the displayed rows in
     * another, fills MainActivity.commonDataArrayList as rows bind, and runs playback on row taps.
     * It is an inner class so it can use getActivity() from the fragment.
     */
    public class MoreSongListAdapter extends RecyclerView.Adapter<MoreSongListAdapter.SongHolder> {
        /**
         * Fixed copy of every loaded row. filter always rebuilds the displayed rows from here, so
         * a narrow search can be widened again.
         */
        public List<MoreArtistDetails_Payload> list = new ArrayList<>();
        /**
         * Displayed rows. This is the very list passed to the constructor, not a copy, so filter
         * changes the caller's list too.
         */
        private List<MoreArtistDetails_Payload> arrayList;
        public MoreSongListAdapter(List<MoreArtistDetails_Payload> albumList) {
            // Cleared so popup data from an earlier list is not mixed with this one, since
            // onBindViewHolder stores one entry per position.
            if (MainActivity.commonDataArrayList != null && MainActivity.commonDataArrayList.size() > 0)
                MainActivity.commonDataArrayList.clear();

            // Storing the reference and copying into list leaves two separate lists with the same
            // items; clearing arrayList in filter does not touch list.
            this.arrayList = albumList;
            this.list.addAll(albumList);
        }

        @NonNull
        @Override
        public SongHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the row root's layout_ attributes, so the
            // RecyclerView applies its default layout params to each row.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_search_result_item, null);
            return new SongHolder(view);
        }

        /**
         * Case-insensitive substring match on the media name. For example, "Rain" becomes "rain"
         * and keeps "Purple Rain" and "Rainbow" but not "Storm". An empty query restores every
         * row. Every item needs a non-null media name when the query is not empty.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase();
            // Clearing first and then adding from list means the result never holds duplicates,
            // even when filter is called twice with the same text.
            arrayList.clear();
            if (charText.length() == 0) {
                arrayList.addAll(list);
            } else {
                for (MoreArtistDetails_Payload albumObjList : list) {
                    if (albumObjList.getMedia_name().toLowerCase().contains(charText)) {
                        arrayList.add(albumObjList);
                    }
                }
            }

            Log.e("Searchview", arrayList.size() + "");
            // notifyDataSetChanged is needed because the rows were replaced wholesale; no per-item
            // change events are sent.
            notifyDataSetChanged();
        }

        /**
         * Binds one row and rebuilds its listeners on every bind, so the click handlers read the
         * row at the bound position in the current arrayList. It also records the row's CommonData
         * at the same index for the popup menu.
         */
        @Override
        public void onBindViewHolder(@NonNull SongHolder holder, int position) {

            // Recycled rows keep their old image, so a missing cover clears the drawable
            // explicitly instead of leaving it unchanged.
            if (Validate.isNotNull(arrayList.get(position).getCover_photo()))
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img_item_image);
            else
                holder.img_item_image.setImageDrawable(null);

            holder.txt_title1.setText(arrayList.get(position).getMedia_name());
            holder.txt_title2.setText(arrayList.get(position).getArtist_name());


            holder.txt_desc.setVisibility(View.GONE);
            holder.img_more.setVisibility(View.VISIBLE);

            // Anything whose block type is not "audio" gets the video marker. The block type must
            // be non-null here.
            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")){
                holder.img_video.setVisibility(View.GONE);
            }else{
                holder.img_video.setVisibility(View.VISIBLE);
            }

            holder.card_artist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Playback starts only when the row has a block type and a non-empty media
                    // type; rows without one ignore taps.
                    if (arrayList.get(position).getBlock_type() != null && ! arrayList.get(position).getMedia_type().isEmpty() && arrayList.get(position).getBlock_type() != null) {

                        // The shared queue is rebuilt from scratch from the whole displayed list,
                        // not only the tapped row, so queue index i matches row i and the tapped
                        // position can index listOfSongs directly.
                        MainActivity.listOfSongs.clear();

                        for(int i=0;i<arrayList.size();i++){

                            MediaMetaData metaData = new MediaMetaData();

                            // Audio and video rows get the same metadata fields and the same
                            // local-file lookup; the branches differ only in the order the setters
                            // run.
                            if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")){
                                if (arrayList.get(i).getCover_photo() != null && ! arrayList.get(i).getCover_photo().isEmpty()) {
                                    metaData.setMediaArt(arrayList.get(i).getCover_photo());
                                }
                                // Media ids are 1-based positions in the displayed list, so the
                                // third row gets "3". They change whenever a search changes the
                                // list.
                                metaData.setMediaId("" + (i + 1));
                                metaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                metaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                metaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                metaData.setMediaAlbum("");
                                metaData.setAudioId(arrayList.get(i).getMedia_id());
                                metaData.setMediaComposer("");
                                metaData.setLikeCount(arrayList.get(i).getLike_count());
                                metaData.setPlayCount(arrayList.get(i).getPlay_count());
                                metaData.setMediaDuration("" + arrayList.get(i).getMedia_duration());
                                metaData.setBlockType(arrayList.get(i).getBlock_type());
                                List<LocalSongTable> songList = new ArrayList<>();
                                // The local song table is read again for each audio entry, and the
                                // audio id must be non-null for the equals check below.
                                songList = LocalSongTable.getSongList();

                                // prefer a locally stored copy of the song when one exists
                                if (songList !=null && songList.size() > 0){
                                    for (int j = 0; j < songList.size(); j++) {
                                        // The match compares the whole audio id. The first
                                        // hit in table order wins and ends the search.
                                        if (metaData.getAudioId().equals(songList.get(j).getMedia_id())) {
                                            metaData.setMediaUrl(songList.get(j).getStorage_link());
                                            Log.e("Matcheddddddd","localLink"+songList.get(j).getStorage_link());
                                            break;
                                        }
                                    }
                                }

                                MainActivity.listOfSongs.add(metaData);
                            }else {
                                // Video rows also take a local storage link when a stored song has
                                // the same media id.
                                if (arrayList.get(i).getCover_photo() != null && ! arrayList.get(i).getCover_photo().isEmpty()) {
                                    metaData.setMediaArt(arrayList.get(i).getCover_photo());
                                }
                                metaData.setMediaId("" + (i + 1));
                                metaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                metaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                metaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                metaData.setMediaAlbum("");
                                metaData.setAudioId(arrayList.get(i).getMedia_id());
                                metaData.setMediaComposer("");
                                metaData.setBlockType(arrayList.get(i).getBlock_type());
                                metaData.setBlockType(arrayList.get(i).getBlock_type());
                                metaData.setLikeCount(arrayList.get(i).getLike_count());
                                metaData.setPlayCount(arrayList.get(i).getPlay_count());
                                metaData.setMediaDuration("" + arrayList.get(i).getMedia_duration());
                                List<LocalSongTable> songList = new ArrayList<>();
                                songList = LocalSongTable.getSongList();

                                if (songList !=null && songList.size() > 0){
                                    for (int j = 0; j < songList.size(); j++) {
                                        if (metaData.getAudioId().equals(songList.get(j).getMedia_id())) {
                                            metaData.setMediaUrl(songList.get(j).getStorage_link());
                                            Log.e("Matcheddddddd","localLink"+songList.get(j).getStorage_link());
                                            break;
                                        }
                                    }
                                }
                                MainActivity.listOfSongs.add(metaData);
                            }

                            // Runs once per added entry, so the player's list adapter is refreshed
                            // with the growing queue on every pass, not only after the last one.
                            MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                        }

                        // Hands the finished queue to the streaming manager in multi-item mode,
                        // then saves it under the key "songlist" through Utility.
                        MainActivity.streamingManager.setPlayMultiple(true);
                        MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                        Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                        // Audio is chosen by media type; the video branch below is chosen by block
                        // type, so a row can match neither and only get the queue rebuilt.
                        if (arrayList.get(position).getMedia_type().equalsIgnoreCase("audio")) {

                            // When something is already playing and its URL equals this row's
                            // server storage link, the same song is shown by maximizing the panel
                            // rather than restarted.
                            if (MainActivity.streamingManager.isPlaying()) {
                                MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();

                                // The comparison uses the server link from the row, while the
                                // queued entry may hold a local link found in the song table.
                                if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                } else {
                                    //stop playing video or audio
                                    MainActivity.streamingManager.onStop();
                                    // Flag 0 marks audio mode for the Draggable fragments; the
                                    // video branch sets it to 1.
                                    ConstantStore.flag = 0;
                                    DraggableTopFragment.video_view.stopPlayback();
                                    DraggableTopFragment.video_view.setVideoURI(null);
                                    // The progress-update task is removed so the old track's timer
                                    // does not keep updating the player while the new song loads.
                                    DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                    DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                    DraggableTopFragment.video_view.setVisibility(View.GONE);
                                    DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));

                                    //play new audio from start
                                    DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                    // The panel is made visible before maximizing, because it may
                                    // still be hidden on first playback.
                                    MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                    MainActivity.draggablePanel.maximize();
                                }
                            } else {
                                //stop playing video or audio
                                ConstantStore.flag = 0;
                                // When nothing is playing, the same reset runs without calling
                                // onStop on the streaming manager, then the tapped song plays from
                                // the queue at the same index.
                                DraggableTopFragment.video_view.stopPlayback();
                                DraggableTopFragment.video_view.setVideoURI(null);
                                DraggableButtomFragment.mHandler.removeCallbacks(DraggableButtomFragment.mUpdateTimeTask);
                                DraggableTopFragment.linear_audio.setVisibility(View.VISIBLE);
                                DraggableTopFragment.video_view.setVisibility(View.GONE);
                                DraggableTopFragment.video_view.setBackgroundColor(Color.parseColor("#000000"));

                                DraggableButtomFragment.playSong(MainActivity.listOfSongs.get(position));
                                MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                MainActivity.draggablePanel.maximize();
                            }

                        } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {
                            // Video playback goes through a new, unattached
                            // DraggableButtomFragment instance, given the queued entry and its
                            // position.
                            ConstantStore.flag = 1;
                            Log.e("DraggableVideo", MainActivity.listOfSongs.get(position).getMediaTitle()+" id===> "+MainActivity.listOfSongs.get(position).getAudioId());
                            DraggableButtomFragment draggableButtomFragment = new DraggableButtomFragment();
                            // The position passed is the row index, which equals the queue index
                            // because the queue was built from the same list.
                            draggableButtomFragment.playVideo(MainActivity.listOfSongs.get(position), position);
                        }

                    }
                }
            });

            // Copies the row into the CommonData shape the popup menu reads. Title and description
            // both take the media name, and the playlist id is left empty since these rows are
            // single media items.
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
            commonData.setPlaylist_id("");
            commonData.setTitle(arrayList.get(position).getMedia_name());
            commonData.setDescription(arrayList.get(position).getMedia_name());
            commonData.setMultiple_artist_name(arrayList.get(position).getMedia_name());
            commonData.setLike_count(arrayList.get(position).getLike_count());
            commonData.setPlay_count(arrayList.get(position).getPlay_count());
            commonData.setMedia_duration(arrayList.get(position).getMedia_duration());

            // Pads the shared list with this entry until the position exists, then stores it
            // there. Example: size 0 and position 2 adds three copies, so size becomes 3, then
            // index 2 is set; indexes 0 and 1 are overwritten when those rows bind.
            while (MainActivity.commonDataArrayList.size() <= position)
                MainActivity.commonDataArrayList.add(commonData);
            MainActivity.commonDataArrayList.set(position, commonData);

            // The popup receives the position together with the whole shared list, so it relies on
            // the padding above to have an entry at that index.
            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only audio, video and youtube rows open the popup; other block types ignore
                    // the more icon.
                    if(arrayList.get(position).getBlock_type().equalsIgnoreCase("audio") || arrayList.get(position).getBlock_type().equalsIgnoreCase("video") || arrayList.get(position).getBlock_type().equalsIgnoreCase("youtube")){
                        CommonPopUpDialog.audiopopUp(getActivity(), position, MainActivity.commonDataArrayList);
                    }

                }
            });
        }


        /**
         * Counts the displayed rows, so the visible count follows the current search.
         */
        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Holds the row views found once per inflated row, so binding avoids repeated findViewById
         * calls.
         */
        class SongHolder extends RecyclerView.ViewHolder {
            CardView card_artist;
            ImageView img_video, img_item_image, img_more;
            TextView txt_title1, txt_title2;
            BottomSheetDialog sheetDialog;
            View view_choose_time;

            TextView txt_desc;
            TextView txt_follow;

            public SongHolder(@NonNull View itemView) {
                super(itemView);

                img_video = itemView.findViewById(R.id.img_video);
                card_artist = itemView.findViewById(R.id.card_artist);
                img_item_image = itemView.findViewById(R.id.img_item_image);
                img_more = itemView.findViewById(R.id.img_more);
                txt_title1 = itemView.findViewById(R.id.txt_title1);
                txt_title2 = itemView.findViewById(R.id.txt_title2);

                txt_desc = itemView.findViewById(R.id.txt_desc);
                txt_follow = itemView.findViewById(R.id.txt_follow);
            }
        }
    }


    /**
     * Fetches the current like or follow state for one item and shows it in the passed bottom
     * sheet. The sheet is shown only after a successful response, then its labels are filled in
     * from the payload.
     */
    public void LikeUnLikeStatusAPI(String memberId, String blocktype, String media_id, BottomSheetDialog sheetDialogs) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd",  "memberid "+ memberId);
            Log.e("memberidddddd",  "blocktype "+ blocktype);
            Log.e("memberidddddd",  "mediaid "+ media_id);
            // The progress dialog is dismissed at the start of onResponse, and again in the error
            // path.
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi()
                    .calllLikeUnlikeStatusApi(memberId, blocktype, media_id).enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    MainActivity.progressBar.getDialog().dismiss();

                    if (response.code() == 200) {
                        // The body must be non-null and its status string "200"; any other body
                        // status shows nothing, not even the sheet.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            MainActivity.progressBar.getDialog().dismiss();
                            sheetDialogs.show();
                            // Media items show the like count, keyword and description. For
                            // example, a like count of 12 is shown as "12 Likes".
                            if (blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video") || blocktype.equalsIgnoreCase("youtube")) {
                                Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());

                                txt_like_count.setVisibility(View.VISIBLE);
                                txt_like_count.setText(response.body().getPayload().getLike_count() + " "+"Likes");
                                txt_like.setText(response.body().getPayload().getKeyword());
                                txt_desc.setText(response.body().getPayload().getDescription());

                            }

                            // Albums fill the keyword and description but not the like count,
                            // while playlists and artists below fill only the follow or unfollow
                            // label.
                            if (blocktype.equalsIgnoreCase("album")) {
                                txt_like.setText(response.body().getPayload().getKeyword());
                                txt_desc.setText(response.body().getPayload().getDescription());
                            }
                            if (blocktype.equalsIgnoreCase("playlist")) {
                                Log.e("playlistFollowUnfollow",response.body().getPayload().getFollow_unfollow_keyword());
                                txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                            }
                            if (blocktype.equalsIgnoreCase("artist")) {
                                Log.e("playlistFollowUnfollow",response.body().getPayload().getFollow_unfollow_keyword());
                                txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                            }
                        }
                    } else {
                        try {

                            MainActivity.progressBar.getDialog().dismiss();
                            // Reading the error body can throw IOException; the catch only prints
                            // it, and the progress dialog is already dismissed by then.
                            ErrorResponse errorResponse = (ErrorResponse) new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    Log.e("ThrowableException", "" + t.getMessage());
                    GlobalMethods.Dialog(getActivity(),getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Sends a follow or unfollow request for a playlist and closes the passed bottom sheet when
     * the body status is "200". Other body statuses leave the sheet open with no message.
     */
    public void PlayListFollowUnfollowAPI(String memberid,String type,String playlistid,BottomSheetDialog sheetDialogs){
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd",memberid);
            Log.e("memberidddddd","type "+type);
            Log.e("memberidddddd","playlistId "+playlistid);
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi()
                    .callPlaylistFollowUnfollowApi(memberid,type,playlistid).enqueue(new Callback<Playlist_follow_unfollowResponse>() {
                @Override
                public void onResponse(Call<Playlist_follow_unfollowResponse> call, Response<Playlist_follow_unfollowResponse> response) {

                    // The progress dialog is dismissed inside each branch here rather than before
                    // them, so both HTTP outcomes still dismiss it.
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            sheetDialogs.dismiss();
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = (ErrorResponse) new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<Playlist_follow_unfollowResponse> call, Throwable t) {

                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(),getResources().getString(R.string.server_error));

                }
            });
        }
    }

    /**
     * Sends a like or unlike request with the given status value and closes the passed sheet when
     * the body status is "200". HTTP errors show the server's error name and message instead.
     */
    public void LikeUnLikeAPI(String memberid,String type,String mediaid,String status,BottomSheetDialog sheetDialogs){
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd",memberid);
            Log.e("memberidddddd","type "+type);
            Log.e("memberidddddd","mediaId "+mediaid);
            Log.e("memberidddddd","Status "+status);
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi()
                    .callLikeUnlikeApi(memberid,type,mediaid,status).enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {

                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        // On success nothing on screen is updated besides closing the sheet; the
                        // new state appears only when the status is fetched again.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            sheetDialogs.dismiss();
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = (ErrorResponse) new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(),getResources().getString(R.string.server_error));
                }
            });
        }
    }


    /**
     * Follows or unfollows an artist. Each outcome dismisses the progress dialog, success closes
     * the passed sheet, and failures show a dialog.
     */
    public void FollowUnFollowAPI(String memberid,String artistid,String type,BottomSheetDialog bottomSheetDialog){

        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("memberidddddd",memberid);
            Log.e("memberidddddd","type  "+type);
            Log.e("memberidddddd","artistid  "+artistid);
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi()
                    .callFav_UnFav_Follow_UnFolloe_Api(memberid,artistid,type).enqueue(new Callback<Follow_UnFollow_Response>() {
                @Override
                public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {

                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            bottomSheetDialog.dismiss();
                        }
                    } else {
                        // Dismissed before reading the error body, so an IOException in the read
                        // below cannot leave the dialog on screen.
                        MainActivity.progressBar.getDialog().dismiss();
                        try {
                            ErrorResponse errorResponse = (ErrorResponse) new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(),errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Follow_UnFollow_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();

                    GlobalMethods.Dialog(getActivity(),getResources().getString(R.string.server_error));

                }
            });
        }
    }

    /**
     * Opens another fragment on top of this one and records the step on the back stack. A null
     * fragment is ignored.
     */
    public void commanFragmentCallWithBackStack(Fragment fragment) {

        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // add instead of replace keeps this fragment and its cached view alive underneath, so
            // pressing back shows it again without reloading.
            fragmentTransaction.add(R.id.main_frame, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }
}
