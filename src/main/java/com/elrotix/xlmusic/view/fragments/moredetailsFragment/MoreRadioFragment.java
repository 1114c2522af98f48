/*
 * Shows a list of radio stations or podcasts for one block, fetched once when the view is created.
 * onCreateView reads the id, type, blocktype and title arguments, looks up the views through
 * initView, and passes the first three to MoreRadioOrPodcastApi. That method picks the radio or
 * podcast endpoint from blocktype and, on a success status, hands the payload to a new
 * MoreDetailsArtistAdapter. The adapter follows the same blocktype choice: radio rows start
 * playback in place, while podcast rows open PlalistDetailsFragment or launch ChoosePlaneActivity.
 * Each path that plays or opens an item first writes that item's id into the static
 * ConstantStore.id.
 */
package com.elrotix.xlmusic.view.fragments.moredetailsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.radioresponse.moreradioresponse.MoreRadioOrPodcastResponse;
import com.elrotix.xlmusic.response.radioresponse.moreradioresponse.MoreRadioOrPodcastResponse_Payload;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.fragments.PlalistDetailsFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreRadioFragment extends Fragment {

    /**
     * Used as the back-stack name when a podcast detail screen is pushed from a row click.
     */
    public static final String TAG = MoreRadioFragment.class.getSimpleName();
    View view;
    String Id;
    String type;
    /**
     * Compared case-insensitively with "radio"; any other value takes the podcast path, both for
     * the request and for row clicks.
     */
    String blocktype;
    String title;
    EditText edt_search;
    RelativeLayout toolbar, rl_search;
    private ImageView imgHomeasup, img_back_search, img_cancel, imgFilter;
    private RecyclerView rvSongdetails;
    private TextView toolbarTitle;

    /**
     * Replaced by each successful response; the adapter keeps the list object it was built with,
     * so a later reassignment of this field does not change rows already shown.
     */
    List<MoreRadioOrPodcastResponse_Payload> moreArtistDetailsPayloadList = new ArrayList<>();

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_more_radio, container, false);

        // initView must run first, because the request callbacks and the title line below use the
        // views it looks up.
        initView(view);
        // getArguments() must be non-null and carry these keys; blocktype in particular is
        // dereferenced by the request and by every row click.
        Id = getArguments().getString("id");
        type = getArguments().getString("type");
        blocktype = getArguments().getString("blocktype");
        title = getArguments().getString("title");
        // The request is asynchronous, so the title is set and the view returned before any rows
        // appear.
        MoreRadioOrPodcastApi(Id, type, blocktype);
        toolbarTitle.setText(title);


        imgHomeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the main activity's back handling instead of closing anything here.
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });


        return view;
    }

    private void initView(View view) {
        rl_search = (RelativeLayout) view.findViewById(R.id.rl_search);
        edt_search = (EditText) view.findViewById(R.id.edt_search);
        imgHomeasup = (ImageView) view.findViewById(R.id.img_homeasup_playlist);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        imgFilter = (ImageView) view.findViewById(R.id.img_filter);
        img_back_search = (ImageView) view.findViewById(R.id.img_back_search);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        rvSongdetails = (RecyclerView) view.findViewById(R.id.rv_songdetails);

        toolbar = (RelativeLayout) view.findViewById(R.id.toolbar);

        // The list's own size does not depend on its contents, which lets RecyclerView skip
        // relayout of the whole view when items change.
        rvSongdetails.setHasFixedSize(true);
        rvSongdetails.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Does nothing at all without a connection: no progress dialog, no request and no message.
     * Otherwise it shows the shared progress dialog and sends the stored member_id with playlistId
     * and type. For example, blocktype "Radio" calls call_AllRadio_Api, while "podcast" calls
     * call_AllPodcasto_Api. Both callbacks treat the reply the same way.
     */
    public void MoreRadioOrPodcastApi(String playlistId, final String type, final String blocktype) {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "playlistId=>" + playlistId);
            Log.e("MemberIddddd", "type=>" + type);

            MainActivity.progressBar.show(getActivity(), "Loading..");

            if (blocktype.equalsIgnoreCase("radio")) {
                WebApiClient.getInstance(getActivity()).getWebApi().call_AllRadio_Api(Utility.getStringSharedPreferences(getActivity(), "member_id"), playlistId, type).enqueue(new Callback<MoreRadioOrPodcastResponse>() {
                    @Override
                    public void onResponse(Call<MoreRadioOrPodcastResponse> call, Response<MoreRadioOrPodcastResponse> response) {
                        // Dismissed before any branch, so every outcome below leaves no spinner,
                        // including a body status other than "200".
                        MainActivity.progressBar.getDialog().dismiss();
                        // The HTTP code and the status string inside the body are checked
                        // separately; a 200 reply whose body status is, say, "404" shows nothing
                        // and leaves the list empty.
                        if (response.code() == 200) {

                            if (response.body() != null) {
                                String status = response.body().getStatus();

                                if (status.equalsIgnoreCase("200")) {

                                    MainActivity.progressBar.getDialog().dismiss();
                                    Log.e("PlayListDetailsApi", status);

                                    moreArtistDetailsPayloadList = response.body().getPayload();

                                    // A fresh adapter is built per response and given blocktype,
                                    // so row clicks follow the same radio-or-podcast branch as the
                                    // request.
                                    MoreDetailsArtistAdapter adapter = new MoreDetailsArtistAdapter(moreArtistDetailsPayloadList, blocktype);
                                    rvSongdetails.setAdapter(adapter);

                                }

                            }


                        } else {
                            ErrorResponse errorResponse;
                            try {
                                // A non-200 reply is read as a JSON error object, and its name and
                                // message are shown on two lines in one dialog.
                                errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                MainActivity.progressBar.getDialog().dismiss();

                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());

                            } catch (IOException | RuntimeException e) {
                                // A body that is not the JSON error shape shows the generic
                                // server error instead.
                                e.printStackTrace();
                                if (getActivity() != null) {
                                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoreRadioOrPodcastResponse> call, Throwable t) {

                        // The throwable's message may be null, so String.valueOf turns it into the
                        // text "null" for the log.
                        Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                        MainActivity.progressBar.getDialog().dismiss();

                        // A reply that arrives after the screen has left its activity shows nothing.
                        if (getActivity() != null) {
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    }
                });

            } else {
                // Mirrors the radio branch except for the endpoint called.
                WebApiClient.getInstance(getActivity()).getWebApi().call_AllPodcasto_Api(Utility.getStringSharedPreferences(getActivity(), "member_id"), playlistId, type).enqueue(new Callback<MoreRadioOrPodcastResponse>() {
                    @Override
                    public void onResponse(Call<MoreRadioOrPodcastResponse> call, Response<MoreRadioOrPodcastResponse> response) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.code() == 200) {

                            if (response.body() != null) {
                                String status = response.body().getStatus();

                                if (status.equalsIgnoreCase("200")) {

                                    MainActivity.progressBar.getDialog().dismiss();
                                    Log.e("PlayListDetailsApi", status);

                                    moreArtistDetailsPayloadList = response.body().getPayload();

                                    MoreDetailsArtistAdapter adapter = new MoreDetailsArtistAdapter(moreArtistDetailsPayloadList, blocktype);
                                    rvSongdetails.setAdapter(adapter);

                                }

                            }


                        } else {
                            ErrorResponse errorResponse;
                            try {
                                errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                MainActivity.progressBar.getDialog().dismiss();

                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());

                            } catch (IOException | RuntimeException e) {
                                // A body that is not the JSON error shape shows the generic
                                // server error instead.
                                e.printStackTrace();
                                if (getActivity() != null) {
                                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoreRadioOrPodcastResponse> call, Throwable t) {

                        Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                        MainActivity.progressBar.getDialog().dismiss();

                        if (getActivity() != null) {
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    }
                });

            }

        }


    }

    /**
     * Binds one row per payload item and routes taps by the blocktype passed in, not by any field
     * of the item.
     */
    public class MoreDetailsArtistAdapter extends RecyclerView.Adapter<MoreDetailsArtistAdapter.SongHolder> {
        private List<MoreRadioOrPodcastResponse_Payload> arrayList;
        String blocktype;

        public MoreDetailsArtistAdapter(List<MoreRadioOrPodcastResponse_Payload> arrayList, String blocktype) {
            this.arrayList = arrayList;
            this.blocktype = blocktype;
        }

        @Override
        public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null parent the layout's root parameters are dropped, so full-width,
            // content-height parameters are set explicitly on the next line.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_moreartistdetails, null);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new SongHolder(itemView);
        }

        @Override
        public void onBindViewHolder(SongHolder holder, final int position) {

            holder.txt_radioname.setText(arrayList.get(position).getTitle());

            // Loads the cover photo URL into the row image.
            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.imgPic);

            // The row layout is shared with artist lists; the overflow icon and description are
            // hidden for these items.
            holder.imgMore.setVisibility(View.GONE);
            holder.txtDesc.setVisibility(View.GONE);

            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Radio taps play immediately and stay on this screen.
                    if (blocktype.equalsIgnoreCase("radio")) {

                        // The id is stored before the play request so other code reading
                        // ConstantStore.id sees the station being played.
                        ConstantStore.id = arrayList.get(position).getRadio_id();
                        GlobalMethods.PlayRadioAPI(getActivity(), arrayList.get(position).getRadio_id());


                        GlobalMethods.customeToast(getActivity(), getContext().getResources().getString(R.string.str_playradio) + arrayList.get(position).getTitle());


                    } else {
                        // When this check returns true, any podcast opens; otherwise only podcasts
                        // whose podcast_type is free do.
                        if (GlobalMethods.checkuserfreeornotforbanner(getActivity())) {
                            ConstantStore.id = arrayList.get(position).getPodcast_id();

                            PlalistDetailsFragment fragment = new PlalistDetailsFragment();

                            Bundle bundle = new Bundle();
                            bundle.putString("podcastID", arrayList.get(position).getPodcast_id());

                            bundle.putString("podcasttype", arrayList.get(position).getBlock_type());

                            fragment.setArguments(bundle);

                            // replace swaps out whatever fills main_frame, and addToBackStack(TAG)
                            // lets back return to this list.
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.main_frame, fragment);
                            transaction.addToBackStack(TAG);
                            transaction.commit();

                            GlobalMethods.customeToast(getActivity(), getContext().getResources().getString(R.string.str_playpodast) + arrayList.get(position).getTitle());

                        } else {
                            // Matched case-insensitively, so "Free" or "FREE" also opens details;
                            // this branch shows no toast.
                            if (arrayList.get(position).getPodcast_type().equalsIgnoreCase("free")) {

                                ConstantStore.id = arrayList.get(position).getPodcast_id();

                                PlalistDetailsFragment fragment = new PlalistDetailsFragment();

                                Bundle bundle = new Bundle();
                                bundle.putString("podcastID", arrayList.get(position).getPodcast_id());

                                bundle.putString("podcasttype", arrayList.get(position).getBlock_type());

                                fragment.setArguments(bundle);

                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.main_frame, fragment);
                                transaction.addToBackStack(TAG);
                                transaction.commit();
                            } else {
                                // Any other podcast type leads to ChoosePlaneActivity instead of
                                // the details screen.
                                Intent i = new Intent(getActivity(), ChoosePlaneActivity.class);
                                getActivity().startActivity(i);
                            }

                        }

                    }

                }
            });


        }

        @Override
        public int getItemCount() {
            // One row per payload item; an empty payload shows an empty list.
            return arrayList.size();
        }

        class SongHolder extends RecyclerView.ViewHolder {
            private RelativeLayout rlMain;
            private ImageView imgPic, imgMore;
            private CardView cardArtist;
            private TextView txt_radioname, txtDesc;


            /**
             * Each view is looked up once here and reused on every bind.
             */
            public SongHolder(View itemView) {
                super(itemView);
                cardArtist = (CardView) itemView.findViewById(R.id.card_artist);
                rlMain = (RelativeLayout) itemView.findViewById(R.id.rl_main);
                imgPic = (ImageView) itemView.findViewById(R.id.img_artist_pic);
                txt_radioname = (TextView) itemView.findViewById(R.id.txt_artist_name);
                txtDesc = (TextView) itemView.findViewById(R.id.txt_desc);
                imgMore = (ImageView) itemView.findViewById(R.id.img_more);
            }
        }
    }
}
