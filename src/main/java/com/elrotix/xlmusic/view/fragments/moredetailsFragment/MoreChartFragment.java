/*
 * Lists charts fetched from the web API and gives each row a bottom sheet of actions: follow or
 * unfollow, play more like this, download and share. onCreateView binds the views in initView,
 * then starts the chart request, and its callback builds the adapter. Tapping a row replaces the
 * main frame with a chart detail screen through a shared-element transition. Tapping the more icon
 * builds a sheet, then a status request fills its follow label and only after that shows it. The
 * fragment-level sheet view fields are reassigned each time a sheet is built, so the status
 * callback and the follow button act on the latest sheet.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.chartresponse.morechartresponse.MoreChartResponse;
import com.elrotix.xlmusic.response.chartresponse.morechartresponse.MoreChartResponse_Payload;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.fragments.ChartDetailsFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreChartFragment extends Fragment {
    public static final String TAG = "MoreChartFragment";
    /**
     * Starts empty and is replaced by the payload list of a successful chart response, which is
     * then handed to a new adapter.
     */
    List<MoreChartResponse_Payload> moreArtistDetailsPayloadList = new ArrayList<>();
    /**
     * Views inside the most recently built bottom sheet; each tap on a row's more icon points them
     * at that sheet's views, and LikeUnLikeStatusAPI writes into them.
     */
    TextView txt_follow_and_unfollow, txt_playlist_name, txt_desc, txt_like_count, txt_like, txt_follw_unfollow,txt_followers;
    ImageView img_profile;
    LinearLayout ll_follow_unfollow,ll_like;
    EditText edt_search;
    RelativeLayout rl_search;
    private ImageView img_back_search, img_cancel;
    /**
     * In this file Id and type are read only for logging, and blocktype is passed to the adapter
     * unchanged.
     */
    String Id, type, blocktype;
    private RecyclerView rvSongdetails;
    private ImageView imgHomeasup, imgFilter;
    private TextView toolbarTitle;
    RelativeLayout toolbar;
    View view;

    /**
     * initView must run before the request so that rvSongdetails exists when the asynchronous
     * callback sets its adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_more_chart, container, false);
        initView(view);
        MoreRadioOrPodcastApi();

        imgHomeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow hands navigation to the activity's own back handling instead of
                // popping fragments here.
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });


        return view;

    }

    private void initView(View view) {
        rl_search=(RelativeLayout)view.findViewById(R.id.rl_search);
        edt_search=(EditText)view.findViewById(R.id.edt_search);
        imgHomeasup = view.findViewById(R.id.img_homeasup_playlist);
        toolbarTitle = view.findViewById(R.id.toolbar_title);
        imgFilter = view.findViewById(R.id.img_filter);
        img_back_search=(ImageView) view.findViewById(R.id.img_back_search);
        img_cancel=(ImageView)view.findViewById(R.id.img_cancel);
        rvSongdetails = view.findViewById(R.id.rv_songdetails);
        toolbar=(RelativeLayout)view.findViewById(R.id.toolbar);
        // Row changes never resize the RecyclerView itself, so it can skip relayout of its own
        // bounds when items change.
        rvSongdetails.setHasFixedSize(true);
        rvSongdetails.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Fetches the "charts" listing; with no connection it does nothing at all, showing neither
     * progress nor a message, and the list stays empty.
     */
    public void MoreRadioOrPodcastApi() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "playlistId=>" + Id);
            Log.e("MemberIddddd", "type=>" + type);


            // The shared progress dialog opens before the call is queued and is closed from the
            // callbacks below.
            MainActivity.progressBar.show(getActivity(), "Loading..");
            WebApiClient.getInstance(getActivity()).getWebApi().call_More_Chart_API("charts").enqueue(new Callback<MoreChartResponse>() {
                @Override
                public void onResponse(Call<MoreChartResponse> call, Response<MoreChartResponse> response) {
                    MainActivity.progressBar.getDialog().dismiss();
                    // Two checks apply: the HTTP code must be 200 and the body's own status string
                    // must equal "200" ignoring case; if the body status differs, the list is left
                    // as it was and no message is shown.
                    if (response.code() == 200) {
                        if (response.body() != null) {

                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {

                                MainActivity.progressBar.getDialog().dismiss();
                                Log.e("PlayListDetailsApi", status);
                                moreArtistDetailsPayloadList = response.body().getPayload();
                                // A new adapter is built for each successful response rather than
                                // refreshing an existing one.
                                MoreDetailsArtistAdapter moreDetailsArtistAdapter = new MoreDetailsArtistAdapter(moreArtistDetailsPayloadList, blocktype);
                                rvSongdetails.setAdapter(moreDetailsArtistAdapter);
                            }

                        }
                    }
                    else {
                        // For a non-200 code the error body is parsed into ErrorResponse and its
                        // name and message are shown on two lines of a dialog; the progress dialog
                        // is closed after the parse succeeds.
                        try {
                            ErrorResponse error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            MainActivity.progressBar.getDialog().dismiss();

                            GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }


                }

                @Override
                public void onFailure(Call<MoreChartResponse> call, Throwable t) {
                    // Network or conversion failures log the message, close the progress dialog
                    // and show the generic server error text.
                    Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Binds one chart per row and, as an inner class, uses the fragment's activity, its sheet view
     * fields and its two request methods.
     */
    public class MoreDetailsArtistAdapter extends RecyclerView.Adapter<MoreDetailsArtistAdapter.SongHolder> {
        private List<MoreChartResponse_Payload> arrayList;
        String blocktype;

        public MoreDetailsArtistAdapter(List<MoreChartResponse_Payload> moreArtistDetailsResponseList, String blocktype) {
            this.arrayList = moreArtistDetailsResponseList;
            this.blocktype = blocktype;

        }


        @Override
        public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the XML root's layout params are dropped; the next
            // line sets full width and content height explicitly.
            View listRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_moreartistdetails, null);
            listRow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SongHolder(listRow);
        }

        @Override
        public void onBindViewHolder(final SongHolder holder, final int position) {
            holder.txt_radioname.setText(arrayList.get(position).getTitle());
            // A chart with 12 followers shows "12 followers".
            holder.txtDesc.setText(arrayList.get(position).getFollowers() + " followers");
            GlobalMethods.loadImage(getActivity(),arrayList.get(position).getCover_photo(), holder.imgPic);
            // The cover photo URL doubles as the row's transition name, so rows get distinct names
            // as long as their URLs differ; the click handler passes the same name on so the
            // detail screen can match the shared element.
            ViewCompat.setTransitionName(holder.rlMain, arrayList.get(position).getCover_photo());

            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the cover URL, the transition name and the chart
                    // id.
                    ChartDetailsFragment chartDetailsFragment = ChartDetailsFragment.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.rlMain),arrayList.get(position).getChart_id());
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Replacing in main_frame and adding to the back stack under TAG lets back
                    // navigation return to this list.
                    fragmentTransaction.replace(R.id.main_frame, chartDetailsFragment);
                    fragmentTransaction.addSharedElement(holder.rlMain, holder.rlMain.getTransitionName());
                    fragmentTransaction.addToBackStack(TAG);
                    fragmentTransaction.commit();
                }
            });

            holder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap builds a fresh sheet and view and stores them on the holder,
                    // replacing any earlier sheet for that row.
                    holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_playlist_details, null);
                    holder.sheetDialog = new BottomSheetDialog(getActivity());
                    holder.sheetDialog.setContentView(holder.view_choose_time);
                    // From here on the fragment's sheet fields refer to this sheet, which is what
                    // the status and follow callbacks update.
                    txt_follow_and_unfollow = holder.sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                    txt_playlist_name = holder.sheetDialog.findViewById(R.id.txt_playlist_name);
                    txt_desc = holder.sheetDialog.findViewById(R.id.txt_desc);
                    img_profile = holder.sheetDialog.findViewById(R.id.img_profile);
                    txt_playlist_name.setText(arrayList.get(position).getTitle());

                    // The sheet is not shown here; LikeUnLikeStatusAPI shows it only once the
                    // status response reports "200", and offline it never appears.
                    LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "chart", arrayList.get(position).getChart_id(),holder.sheetDialog);
                    // With a null or empty cover URL, the sheet keeps its layout's default image.
                    if (arrayList.get(position).getCover_photo() != null && !arrayList.get(position).getCover_photo().isEmpty()) {
                        GlobalMethods.loadImage(getActivity(),arrayList.get(position).getCover_photo(), img_profile);

                    }

                    // The follow button's meaning is read from the label at click time, not stored
                    // elsewhere.
                    ll_follow_unfollow = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_follow_unfollow);
                    ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The label comes from the status response: "Unfollow" in any case
                            // sends an unfollow request, while any other text, including the
                            // layout's default, sends a follow request.
                            if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow")) {
                                ChartFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "unfollow", arrayList.get(position).getChart_id(),holder.sheetDialog,"more");
                            } else {
                                ChartFollowUnfollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "follow", arrayList.get(position).getChart_id(),holder.sheetDialog,"more");
                            }
                        }
                    });

                    LinearLayout ll_play_more_likethis = holder.sheetDialog.findViewById(R.id.ll_play_more_likethis);
                    ll_play_more_likethis.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The sheet is closed before the request so the action does not wait
                            // on the network.
                            holder.sheetDialog.dismiss();
                            GlobalMethods.AddChartSongSongAPI(getActivity(), arrayList.get(position).getChart_id());
                        }
                    });

                    LinearLayout ll_downloads = holder.sheetDialog.findViewById(R.id.ll_downloads);
                    ll_downloads.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Users whose stored plantype is "free" are sent to the plan screen
                            // and the sheet stays open; any other plan closes the sheet and starts
                            // the chart download.
                            String plantype = Utility.getStringSharedPreferences(MainActivity.context, "plantype");
                            if (plantype.equalsIgnoreCase("free")) {
                                Intent intent = new Intent(MainActivity.context, ChoosePlaneActivity.class);
                                // Starts the plan screen through the static MainActivity context
                                // rather than this fragment's activity.
                                MainActivity.context.startActivity(intent);
                            } else {
                                holder.sheetDialog.dismiss();
                                GlobalMethods.DownloadChart(getActivity(), arrayList.get(position).getChart_id());
                            }
                        }
                    });

                    LinearLayout ll_share = holder.sheetDialog.findViewById(R.id.ll_share);
                    ll_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.sheetDialog.dismiss();
                            // The title is passed in three positions, an empty string in the
                            // second, and "chart_" as the last argument alongside the chart id and
                            // cover URL.
                            GlobalMethods.shareDefaultIntent(arrayList.get(position).getTitle(), "", arrayList.get(position).getChart_id(), arrayList.get(position).getCover_photo(),
                                    arrayList.get(position).getTitle(), arrayList.get(position).getTitle(), getActivity(),"chart_");
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the list given at construction.
            return arrayList.size();
        }


        /**
         * Holds the row views plus the sheet and content view built on the latest more-icon tap
         * for this row.
         */
        class SongHolder extends RecyclerView.ViewHolder {
            View view_choose_time;
            BottomSheetDialog sheetDialog;
            private RelativeLayout rlMain;
            private CardView cardArtist;
            private TextView txt_radioname, txtDesc;
            private ImageView imgPic, imgMore;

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
    /**
     * Looks up the member's current state for an item; type selects which sheet views are written,
     * and this adapter always passes "chart", so only the follow label is set from here.
     */
    public void LikeUnLikeStatusAPI(String member_id, String type, String playlist_id, BottomSheetDialog sheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", "memberid " + member_id);
            Log.e("memberidddddd", "blocktype " + type);
            Log.e("memberidddddd", "chartId " + playlist_id);

            // The progress dialog is closed only in the 200 branch, the error branch and onFailure
            // below.
            MainActivity.progressBar.show(getActivity());

            WebApiClient.getInstance(getActivity())
                    .getWebApi()
                    .calllLikeUnlikeStatusApi(member_id, type, playlist_id)
                    .enqueue(new Callback<Common_Popup_Dialog_Response>() {
                        @Override
                        public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                            // The progress dialog closes before the body is checked, so a null
                            // body or non-"200" status leaves no spinner and no sheet.
                            if (response.code() == 200) {
                                MainActivity.progressBar.getDialog().dismiss();
                                if (response.body() != null) {
                                    String status = response.body().getStatus();
                                    if (status.equalsIgnoreCase("200")) {
                                        // The sheet is shown before its views are filled, so the
                                        // follow label updates while visible.
                                        sheetDialog.show();
                                        // For media types the like count is shown as, for 5 likes,
                                        // "5 Likes", and the like label takes the server keyword.
                                        if (type.equalsIgnoreCase("audio")||type.equalsIgnoreCase("video")||type.equalsIgnoreCase("youtube")) {
                                            Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                            txt_like_count.setVisibility(View.VISIBLE);
                                            txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                            txt_like.setText(response.body().getPayload().getKeyword());
                                        }

                                        // Albums take both the like keyword and a description into
                                        // the sheet.
                                        if (type.equalsIgnoreCase("album")) {
                                            txt_like.setText(response.body().getPayload().getKeyword());
                                            txt_desc.setText(response.body().getPayload().getDescription());
                                        }
                                        if (type.equalsIgnoreCase("playlist")) {
                                            Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                            txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                        }
                                        if (type.equalsIgnoreCase("artist")) {
                                            Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                            txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                        }
                                        // Playlists, artists and charts all set the follow label
                                        // from the same keyword field.
                                        if (type.equalsIgnoreCase("chart")) {
                                            Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                            txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                        }


                                    }
                                }

                            } else {
                                try {
                                    // Closing the dialog before reading the error body keeps the
                                    // spinner from staying up if reading throws.
                                    MainActivity.progressBar.getDialog().dismiss();
                                    ErrorResponse error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                            MainActivity.progressBar.getDialog().dismiss();
                            Log.e("ThrowableException", String.valueOf(t.getMessage()));
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Sends a follow or unfollow action for a chart; note that the API call takes the chart id
     * before the action, the reverse of this method's parameter order.
     */
    public void ChartFollowUnfollowAPI(String member_id, String type, String playlist_id, BottomSheetDialog sheetDialog,String source) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", member_id);
            Log.e("memberidddddd", "type " + type);
            Log.e("memberidddddd", "playlistId " + playlist_id);

            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity())
                    .getWebApi()
                    .callChartFollowUnFollowApi(member_id, playlist_id, type)
                    .enqueue(new Callback<Follow_UnFollow_Response>() {
                        @Override
                        public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {
                            if (response.code() == 200) {
                                MainActivity.progressBar.getDialog().dismiss();
                                if (response.body() != null) {
                                    String status = response.body().getStatus();

                                    // On success the sheet just closes; its label is not updated,
                                    // and the next more-icon tap builds a new sheet and fetches
                                    // the status again. Any other status leaves the sheet open
                                    // with no message.
                                    if (status.equalsIgnoreCase("200")) {
                                        MainActivity.progressBar.getDialog().dismiss();
                                        sheetDialog.dismiss();
                                    }
                                }
                            } else {
                                // Non-200 codes close the progress dialog first, then show the
                                // parsed error name and message.
                                try {
                                    MainActivity.progressBar.getDialog().dismiss();
                                    ErrorResponse error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), error.getError().getName() + "\n" + error.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Follow_UnFollow_Response> call, Throwable t) {
                            // A failed follow request closes the progress dialog and shows the
                            // generic server error, leaving the sheet open.
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }
}
