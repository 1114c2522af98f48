/*
 * Shows the member's artists in a draggable list fetched from the web API, lets the user filter
 * them by name, open an artist's page, and follow or unfollow an artist from a bottom sheet.
 * onCreateView wires the views and calls MyArtistApi with the member id from shared preferences,
 * and a successful reply builds an ArtistListAdapter over the payload. A row's more button opens a
 * sheet and stores the sheet's text views in fragment fields. LikeUnLikeStatusAPI then fills those
 * views and shows the sheet. Follow or unfollow there calls FollowUnFollowAPI, which on success
 * reloads the list through MyArtistApi. Each request shows the progress dialog held statically by
 * MainActivity and dismisses it in its callbacks.
 */
package com.elrotix.xlmusic.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.response.mymusicmyartistresponse.My_Music_Myartist_Payload;
import com.elrotix.xlmusic.response.mymusicmyartistresponse.My_Music_Myartist_Response;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.widgets.dragrecycleview.CdsItemTouchCallback;
import com.elrotix.xlmusic.widgets.dragrecycleview.CdsRecyclerView;
import com.elrotix.xlmusic.widgets.dragrecycleview.CdsRecyclerViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the screen's views and the text views of the most recently opened artist bottom sheet as
 * fields, so network callbacks started from a row can write into whichever sheet was opened last.
 */
public class ArtistListFragment extends Fragment {
    public static final String TAG = "ArtistListFragment";
    CardView cv_search_result;
    ImageView img_back_search;
    ImageView img_cancel, img_filter, img_back, img_profile, img_homeasup;
    EditText edt_search;
    ArtistListAdapter artistListAdapter;
    /**
     * txt_follow_and_unfollow, txt_artist_name and txt_desc are rebound to the views of a newly
     * built bottom sheet each time a row's more button is pressed, not taken from the fragment
     * layout.
     */
    TextView txt_playlist_name, txt_follow_and_unfollow, txt_like, txt_desc, txt_artist_name, txt_like_count;
    ImageView img_search;
    LinearLayout ll_like, ll_follow_unfollow;
    private CdsRecyclerView rv_artist_list;
    Toolbar toolbar;
    LinearLayout ll_nodata;
    TextView txt_mike, toolbar_title;
    ArrayList<String> artist_list = new ArrayList<>();
    ArrayList<Integer> image_list = new ArrayList<>();
    /**
     * Replaced by the payload of each successful MyArtistApi reply; the adapter then holds this
     * same List object, so its filter clears and refills it in place.
     */
    List<My_Music_Myartist_Payload> myMusicMyartistPayloadList = new ArrayList<>();
    /**
     * Built in initListeners, which onCreateView calls first, and handed to the recycler view only
     * after MyArtistApi gets a non-empty payload; item click and long press currently do nothing.
     */
    private CdsRecyclerView.ItemClickListener mItemClickListener;
    private CdsRecyclerView.ItemLongPressListener mItemLongPressListener;
    private CdsItemTouchCallback.ItemSwipeCompleteListener mItemSwipeCompleteListener;
    private CdsItemTouchCallback.ItemDragCompleteListener mItemDragCompleteListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist_list, container, false);
        initListeners();
        rv_artist_list = new CdsRecyclerView(getActivity());
        rv_artist_list = view.findViewById(R.id.rv_artist_list);
        toolbar = view.findViewById(R.id.toolbar);
        cv_search_result = view.findViewById(R.id.cv_search_result);
        img_back_search = view.findViewById(R.id.img_back_search);
        img_back = view.findViewById(R.id.img_back);
        img_cancel = view.findViewById(R.id.img_cancel);
        img_filter = view.findViewById(R.id.img_filter);
        edt_search = view.findViewById(R.id.edt_search);
        toolbar_title = view.findViewById(R.id.toolbar_title);
        ll_nodata = view.findViewById(R.id.ll_nodata);
        img_homeasup = view.findViewById(R.id.img_homeasup);
        toolbar_title.setText("Artists");
        artist_list.add("Yasmine Hamdan");
        artist_list.add("Hani EI Omary");
        artist_list.add("No Blues");
        artist_list.add("ShiftZ");
        artist_list.add("Anas Kareem");
        artist_list.add("Hussein AI Deek");

        image_list.add(R.drawable.artist5);
        image_list.add(R.drawable.artist6);
        image_list.add(R.drawable.artist7);
        image_list.add(R.drawable.artist8);
        image_list.add(R.drawable.artist10);
        image_list.add(R.drawable.artist11);
        LinearLayoutManager mPlaylistLocalSongLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        rv_artist_list.setLayoutManager(mPlaylistLocalSongLayoutManager);

        rv_artist_list.setItemAnimator(new DefaultItemAnimator());
        rv_artist_list.setNestedScrollingEnabled(false);

        // Routes through the activity's back handling rather than popping the fragment here.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });
        // The value stored under "member_id" is the only input to the list request; the same key
        // is read again for every status, follow and share action further down.
        String memberid = Utility.getStringSharedPreferences(getActivity(), "member_id");
        MyArtistApi(memberid);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank queries are not passed on, so deleting the text leaves the last filtered
                // result on screen; the full list comes back only through img_cancel, which calls
                // filter with an empty string. Until the first successful load the adapter is null
                // and typing has no effect.
                if (edt_search.getText().toString().trim() != null &&
                        !edt_search.getText().toString().trim().isEmpty() && artistListAdapter != null) {
                    artistListAdapter.filter(edt_search.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter icon swaps the toolbar for the search card; img_cancel reverses both
                // visibilities.
                cv_search_result.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing search hides the keyboard and the card, restores every artist through an
                // empty filter, then shows the toolbar again; img_back_search reuses this whole
                // sequence through performClick.
                GlobalMethods.hideKeyboard(getActivity());
                cv_search_result.setVisibility(View.GONE);
                if (artistListAdapter != null) {
                    artistListAdapter.filter("");
                }
                toolbar.setVisibility(View.VISIBLE);

            }
        });

        img_back_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_cancel.performClick();
            }
        });

        return view;
    }

    private void initListeners() {
        mItemClickListener = new CdsRecyclerView.ItemClickListener() {
            @Override
            public void onItemClick(final int position) {

            }
        };

        mItemLongPressListener = new CdsRecyclerView.ItemLongPressListener() {
            @Override
            public void onItemLongClick(final int position) {

            }
        };

        mItemDragCompleteListener = new CdsItemTouchCallback.ItemDragCompleteListener() {
            @Override
            public void onItemDragComplete(final int fromPosition, final int toPosition) {
                Toast.makeText(getActivity(), "Item dragged from " + fromPosition + " to " + toPosition,
                        Toast.LENGTH_SHORT).show();
            }
        };

        mItemSwipeCompleteListener = new CdsItemTouchCallback.ItemSwipeCompleteListener() {
            @Override
            public void onItemSwipeComplete(int position) {
                Toast.makeText(getActivity(), "Item was swiped:" + position, Toast.LENGTH_SHORT).show();
            }
        };

    }

    /**
     * Does nothing at all when no connection is found, so the screen keeps what it showed before
     * and no dialog appears. Each successful reply builds a fresh adapter over the new payload, so
     * the list shows every artist even if search text is still typed, and drag and the item
     * listeners are attached again.
     */
    public void MyArtistApi(String MemberId) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", "MemberId=>" + MemberId);
            MainActivity.progressBar.show(getActivity(), "Loading..");

            WebApiClient.getInstance(getActivity())
                    .getWebApi()
                    .callMyArtistAPI(MemberId)
                    .enqueue(new Callback<My_Music_Myartist_Response>() {
                        @Override
                        public void onResponse(Call<My_Music_Myartist_Response> call, Response<My_Music_Myartist_Response> response) {
                            // The dialog is dismissed first on every response, so the error branch
                            // below has no dialog left to block it.
                            MainActivity.progressBar.getDialog().dismiss();
                            // An HTTP 200 with a null body or a body status other than "200"
                            // leaves the list and the no-data view exactly as they were.
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    MainActivity.progressBar.getDialog().dismiss();
                                    myMusicMyartistPayloadList = response.body().getPayload();
                                    // A null or empty payload swaps the list for ll_nodata; for
                                    // example a member with zero artists sees only the no-data
                                    // layout.
                                    if (myMusicMyartistPayloadList != null && myMusicMyartistPayloadList.size() > 0) {
                                        artistListAdapter = new ArtistListAdapter(getActivity(), myMusicMyartistPayloadList);
                                        rv_artist_list.setAdapter(artistListAdapter);
                                        rv_artist_list.enableItemDrag();
                                        rv_artist_list.setItemClickListener(mItemClickListener);
                                        rv_artist_list.setItemLongPressListener(mItemLongPressListener);

                                        ll_nodata.setVisibility(View.GONE);
                                        rv_artist_list.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_nodata.setVisibility(View.VISIBLE);
                                        rv_artist_list.setVisibility(View.GONE);
                                    }

                                }
                            } else {
                                // Non-200 replies are parsed as a JSON error whose name and
                                // message are shown on two lines; if reading the error body throws
                                // IOException the exception is only printed and no message is
                                // shown.
                                ErrorResponse errorResponse;
                                try {
                                    errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    MainActivity.progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<My_Music_Myartist_Response> call, Throwable t) {
                            Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                            MainActivity.progressBar.getDialog().dismiss();
                            // Transport or conversion failures show the generic server_error
                            // string rather than any detail from the throwable, which only goes to
                            // the log.
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Fetches the like or follow state of one item, fills the sheet's views and only then shows
     * the sheet, so the sheet appears only after an HTTP 200 whose body status is "200". The block
     * type selects which views are written: audio, video and youtube set the like count, like
     * keyword and description; album sets keyword and description; playlist and artist set only
     * the follow keyword. In this fragment it is called only for artist rows.
     */
    public void LikeUnLikeStatusAPI(String MemberId, String blocktype, String mediaid, BottomSheetDialog
            sheetDialog) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", "memberid " + MemberId);
            Log.e("memberidddddd", "blocktype " + blocktype);
            Log.e("memberidddddd", "mediaid " + mediaid);
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity())
                    .getWebApi()
                    .calllLikeUnlikeStatusApi(MemberId, blocktype, mediaid)
                    .enqueue(new Callback<Common_Popup_Dialog_Response>() {
                        @Override
                        public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                            // The progress dialog is dismissed inside each branch, before the body
                            // or the error body is read.
                            if (response.code() == 200) {
                                MainActivity.progressBar.getDialog().dismiss();
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    sheetDialog.show();
                                    if (blocktype.equalsIgnoreCase("audio") || blocktype.equalsIgnoreCase("video") || blocktype.equalsIgnoreCase("youtube")) {
                                        Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                        txt_like_count.setVisibility(View.VISIBLE);
                                        txt_like_count.setText(response.body().getPayload().getLike_count() + " " + "Likes");
                                        txt_like.setText(response.body().getPayload().getKeyword());
                                        txt_desc.setText(response.body().getPayload().getDescription());
                                    }
                                    if (blocktype.equalsIgnoreCase("album")) {
                                        txt_like.setText(response.body().getPayload().getKeyword());
                                        txt_desc.setText(response.body().getPayload().getDescription());
                                    }
                                    if (blocktype.equalsIgnoreCase("playlist")) {
                                        Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                        txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                    }
                                    if (blocktype.equalsIgnoreCase("artist")) {
                                        Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                        // This keyword becomes the button text that the follow
                                        // click handler reads to choose between follow and
                                        // unfollow.
                                        txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                    }

                                }
                            } else {
                                ErrorResponse errorResponse;
                                try {
                                    MainActivity.progressBar.getDialog().dismiss();
                                    errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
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
     * Sends a follow or unfollow for one artist; type is the literal "follow" or "unfollow" chosen
     * from the sheet's button text. On success it closes the sheet and writes the returned count
     * into that row's follower view, e.g. a count of 12 shows "12 followers", before the reload
     * below replaces the adapter and with it that row.
     */
    public void FollowUnFollowAPI(String MemberId, String artistid, String type, BottomSheetDialog
            sheetDialog, TextView txt_artist_followers) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", MemberId);
            Log.e("memberidddddd", "type  " + type);
            Log.e("memberidddddd", "artistid  " + artistid);
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity())
                    .getWebApi()
                    .callFav_UnFav_Follow_UnFolloe_Api(MemberId, artistid, type)
                    .enqueue(new Callback<Follow_UnFollow_Response>() {
                        @Override
                        public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response) {
                            if (response.code() == 200) {
                                MainActivity.progressBar.getDialog().dismiss();
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    sheetDialog.dismiss();
                                    txt_artist_followers.setText(response.body().getPayload().getCount() + " followers");
                                    // Reload the artist list so it reflects the new follow state
                                    String memberid = Utility.getStringSharedPreferences(getActivity(), "member_id");
                                    MyArtistApi(memberid);
                                }
                            } else {
                                ErrorResponse errorResponse;
                                try {
                                    MainActivity.progressBar.getDialog().dismiss();
                                    errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Follow_UnFollow_Response> call, Throwable t) {
                            // Unlike the other failure handlers this one does not log the
                            // throwable.
                            MainActivity.progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Keeps two lists: artist_list, the rows currently shown and counted by getItemCount, and
     * list, a copy taken at construction that filter always searches, so both narrowing and
     * widening a query start from the full set.
     */
    public class ArtistListAdapter extends CdsRecyclerViewAdapter<My_Music_Myartist_Payload, ArtistListAdapter.ArtistListViewHolder> {
        List<My_Music_Myartist_Payload> artist_list = new ArrayList<>();
        Context context;
        public List<My_Music_Myartist_Payload> list = new ArrayList<>();

        public ArtistListAdapter(Context context, List<My_Music_Myartist_Payload> artistlist) {
            super(context, artistlist);
            this.context = context;
            // artist_list is the caller's List object itself, not a copy, so filter's clear and
            // add also change the fragment's myMusicMyartistPayloadList; only list is a separate
            // copy.
            this.artist_list = artistlist;
            list.addAll(artist_list);
        }

        @Override
        public ArtistListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_artist_list, null);
            ArtistListViewHolder artistListViewHolder = new ArtistListViewHolder(view);
            return artistListViewHolder;
        }

        @Override
        public void bindHolder(final ArtistListViewHolder holder, final int position) {
            // Rows whose payload entry is null are skipped entirely.
            if (artist_list.get(position) != null) {
                // The listeners set below capture this position; notifyDataSetChanged after each
                // filter rebinds the visible rows, so they are reset to the current artist_list
                // entry.
                GlobalMethods.loadImage(getActivity(), artist_list.get(position).getProfile_photo(), holder.img_artist_profile);
                holder.txt_artist_name.setText(artist_list.get(position).getArtist_name());
                holder.txt_artist_followers.setText(artist_list.get(position).getFollowers() + " followers");

                // The profile photo URL doubles as the transition name, giving each row a distinct
                // shared-element name as long as the photos differ; that name goes to
                // ArtistsFollowFrag and is registered on the transaction.
                ViewCompat.setTransitionName(holder.img_artist_profile, artist_list.get(position).getProfile_photo());
                holder.card_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(artist_list.get(position).getProfile_photo(),
                                ViewCompat.getTransitionName(holder.img_artist_profile), artist_list.get(position).getArtist_id());

                        // Replaces main_frame and pushes the transaction onto the back stack under
                        // TAG, so back returns to this list.
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_frame, artistsFollowFrag);
                        ft.addSharedElement(holder.img_artist_profile, holder.img_artist_profile.getTransitionName());
                        ft.addToBackStack(TAG);
                        ft.commit();
                    }
                });

                // A new buffer is made for each bind and reset on each tap, so repeated taps don't
                // pile up. The loop joins every shown artist id with commas and no trailing comma,
                // e.g. ids 4, 7 and 9 give "4,7,9"; the result is only logged.
                final StringBuffer stringBuffer = new StringBuffer();
                holder.img_artist_profile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stringBuffer.setLength(0);
                        for (int i = 0; i < artist_list.size(); i++) {
                            if (i == artist_list.size() - 1) {
                                stringBuffer.append(artist_list.get(i).getArtist_id());
                            } else {
                                stringBuffer.append(artist_list.get(i).getArtist_id());
                                stringBuffer.append(",");
                            }
                        }
                        Log.e("sakfjhjhsakjf", stringBuffer.toString() + "");
                    }
                });

                holder.img_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only rows whose block type is "artist" open a sheet; for any other type
                        // the more button does nothing.
                        if (artist_list.get(position).getBlock_type().equalsIgnoreCase("artist")) {
                            // A new sheet is built on each tap and stored on the holder, and its
                            // views are copied into fragment fields so the status callback can
                            // write into them.
                            holder.view_choose_time = getLayoutInflater().inflate(R.layout.more_option_artist, null);
                            holder.sheetDialog = new BottomSheetDialog(getActivity());
                            holder.sheetDialog.setContentView(holder.view_choose_time);
                            txt_follow_and_unfollow = (TextView) holder.sheetDialog.findViewById(R.id.txt_follow_and_unfollow);
                            txt_artist_name = (TextView) holder.sheetDialog.findViewById(R.id.txt_artist_name);
                            txt_desc = (TextView) holder.sheetDialog.findViewById(R.id.txt_desc);
                            img_profile = (ImageView) holder.sheetDialog.findViewById(R.id.img_artist);
                            // The status request is sent before the name and photo are set below,
                            // but its reply arrives later and is what shows the sheet; with no
                            // connection the sheet never opens.
                            LikeUnLikeStatusAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), artist_list.get(position).getBlock_type(), artist_list.get(position).getArtist_id(), holder.sheetDialog);
                            txt_artist_name.setText(artist_list.get(position).getArtist_name());
                            // An empty photo string skips image loading and keeps the layout's
                            // default image.
                            if (!artist_list.get(position).getProfile_photo().isEmpty()) {
                                GlobalMethods.loadImage(getActivity(), artist_list.get(position).getProfile_photo(), img_profile);
                            }

                            ll_follow_unfollow = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_follow_unfollow);
                            ll_follow_unfollow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The choice rests on the text the status reply put into the
                                    // sheet: "Unfollow" in any letter case sends unfollow, and
                                    // anything else, including text not yet filled, sends follow.
                                    if (txt_follow_and_unfollow.getText().toString().equalsIgnoreCase("Unfollow")) {
                                        FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), artist_list.get(position).getArtist_id(), "unfollow", holder.sheetDialog, holder.txt_artist_followers);
                                    } else {
                                        FollowUnFollowAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), artist_list.get(position).getArtist_id(), "follow", holder.sheetDialog, holder.txt_artist_followers);
                                    }
                                }
                            });
                            LinearLayout ll_add_to_playlist = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_play_more_likethis);
                            // The play-more-like-this option is hidden for artists.
                            ll_add_to_playlist.setVisibility(View.GONE);
                            LinearLayout ll_share = (LinearLayout) holder.sheetDialog.findViewById(R.id.ll_share);
                            ll_share.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passes the artist name twice, the id, the photo and two
                                    // empty strings to the shared helper, with "artist_" as the
                                    // last argument.
                                    GlobalMethods.shareDefaultIntent(artist_list.get(position).getArtist_name(), artist_list.get(position).getArtist_name(),
                                            artist_list.get(position).getArtist_id(), artist_list.get(position).getProfile_photo(), "", "", getActivity(), "artist_");
                                }
                            });
                        }
                    }
                });
            }
        }

        // Filters the shown artists by name, case-insensitively
        public void filter(String charText) {
            // Lowercases the query, and each name is lowercased too before matching, so "AN"
            // becomes "an" and keeps an artist named "Anas", because "anas" contains it. The query
            // is not trimmed here; callers trim it first.
            String charText1 = charText.toLowerCase();
            // Clearing first means the shown rows are rebuilt from list on each call, in list's
            // original order; an empty query restores every entry.
            artist_list.clear();
            if (charText1.length() == 0) {
                artist_list.addAll(list);
            } else {
                for (My_Music_Myartist_Payload artist : list) {
                    if (artist.getArtist_name().toLowerCase().contains(charText1)) {
                        artist_list.add(artist);
                    }
                }
            }
            // A full data-set change rebinds every visible row, which also refreshes the positions
            // captured by the click listeners.
            notifyDataSetChanged();
        }

        /**
         * Besides the row views, holds the bottom sheet and its inflated content for that row, so
         * the sheet passed to the status and follow requests is the one tied to this row.
         */
        public class ArtistListViewHolder extends RecyclerView.ViewHolder {
            ImageView img_artist_profile, img_more;
            TextView txt_artist_name, txt_artist_followers;
            BottomSheetDialog sheetDialog;
            View view_choose_time;
            CardView card_main;

            public ArtistListViewHolder(View itemView) {
                super(itemView);
                card_main = itemView.findViewById(R.id.card_main);
                img_artist_profile = (ImageView) itemView.findViewById(R.id.img_artist_profile);
                img_more = (ImageView) itemView.findViewById(R.id.img_more);
                txt_artist_name = (TextView) itemView.findViewById(R.id.txt_artist_name);
                txt_artist_followers = (TextView) itemView.findViewById(R.id.txt_artist_followers);
            }
        }

        /**
         * Swaps the shown list but leaves list untouched, so a later filter call searches the
         * construction-time snapshot, not viewModels.
         */
        public void updateData(ArrayList<My_Music_Myartist_Payload> viewModels) {
            artist_list = viewModels;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Counts the shown, possibly filtered rows, not the full snapshot in list.
            return artist_list.size();
        }
    }
}
