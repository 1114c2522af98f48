/*
 * Shows a detail screen for a mood/activity or a genre category: a header with a round image, a
 * cover image, a title and a description, above a vertical list of content sections. A caller
 * builds it through newInstance, which stores an image URL, a shared-element transition name, an
 * id and a type in the arguments. onCreateView inflates the layout once, shows the passed image
 * straight away and hands the id and type to GenreDetaisApi, which picks an endpoint by type,
 * fills the header and installs AlbumItemAdpter. Each row of that adapter hosts a nested list,
 * built with AlbumAdapter as a two-column grid or with TopArtistAdapter as a horizontal strip, and
 * taps on nested items replace the main_frame container with a playlist or artist screen, carrying
 * the tapped image as a shared element. The network methods share the static progress dialog held
 * by LoginActivity, and the playlist menu writes to a static list on MainActivity.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.followunfollowrespomse.Follow_UnFollow_Response;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.playlistfolloeunfollowresponse.Playlist_follow_unfollowResponse;
import com.elrotix.xlmusic.response.searchgenreresponse.Search_genre_All_data;
import com.elrotix.xlmusic.response.searchgenreresponse.Search_genre_Data;
import com.elrotix.xlmusic.response.searchgenreresponse.Search_genre_Response;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.SpacesItemDecoration;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.LoginActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields hold the view references and request inputs for the single cached view. The inner adapter
 * and holder classes are non-static, so they call getActivity() and read and write this fragment's
 * fields directly.
 */
public class SearchGenreFragment extends Fragment
{
    /**
     * Passed to addToBackStack by both nested adapters when they open a detail screen, so the back
     * stack entry for this screen carries this name.
     */
    public static final String TAG = "SearchGenreFragment";
    /**
     * Argument keys written by newInstance and read back in onCreateView; a key changed in only
     * one of the two places makes the read return null.
     */
    private static final String EXTRA_ANIMAL_ITEM = "animal_item";
    private static final String EXTRA_TRANSITION_NAME = "transition_name";
    private static final String EXTRA_GENRE_CATGRY = "genre_category_id";
    private static final String EXTRA_TYPE = "type";
    /**
     * Header and toolbar views bound by init; toolbar, scrollview and ll_top are also read on
     * every scroll event to fade the toolbar in.
     */
    Toolbar toolbar;
    NestedScrollView scrollview;
    LinearLayout ll_top, ll_like, ll_follow_unfollow;
    TextView txt_highlight, txt_title, txt_playlist_name, txt_follow_and_unfollow;
    TextView txt_desc, txt_like_count, txt_artist_name, txt_like;
    TextView txt_mike;
    private TextView txt_toolbar_title;
    private RecyclerView rv_albums;
    private TextView txt_play;
    private TextView txt_shuffle;
    private ImageView img_back_album;
    private ImageView img_more;
    private ImageView img_people_background;
    ImageView img_profile;
    BottomSheetDialog sheetDialog;
    /**
     * Overwritten each time AlbumItemAdpter binds a grid section, so it refers only to the adapter
     * of the section bound most recently, not to one shared list.
     */
    private AlbumAdapter albumAdapter;
    /**
     * Outer section adapter; a new instance is created and set on rv_albums for each successful
     * detail response rather than updating the old one.
     */
    AlbumItemAdpter albumItemAdpter;
    /**
     * Category id and request type taken from the arguments in onCreateView and passed to
     * GenreDetaisApi.
     */
    String Id, Type;
    private TextView txt_albums;
    private CircularImageView img_people;

    /**
     * Builds the fragment with its four inputs in the arguments bundle, so they survive the system
     * recreating the fragment. The image URL is passed to Log.e as the message itself, so it is
     * expected to be non-null; the transition name is concatenated into a string and so may be
     * null.
     */
    public static SearchGenreFragment newInstance(String animal_item, String transition_name, String genre_category_id, String type)
    {
        final SearchGenreFragment detailFragment = new SearchGenreFragment();
        Bundle bundle = new Bundle();
        Log.e("dfssdfsdf", animal_item);
        Log.e("dfssdfsdf", "transitionName " + transition_name);
        bundle.putString(EXTRA_ANIMAL_ITEM, animal_item);
        bundle.putString(EXTRA_TRANSITION_NAME, transition_name);
        bundle.putString(EXTRA_GENRE_CATGRY, genre_category_id);
        bundle.putString(EXTRA_TYPE, type);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    /**
     * Postpones the fragment's enter transition, and on API 21 and later sets the platform move
     * transition for the shared image, which animates its bounds from the previous screen's
     * position into this layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        postponeEnterTransition();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Transition transition = TransitionInflater.from(getContext())
                    .inflateTransition(android.R.transition.move);
            setSharedElementEnterTransition(transition);
        }
    }

    /**
     * Cached root view: onCreateView inflates and wires it only while this is null, so returning
     * to this fragment from the back stack reuses the same tree and repeats neither the listeners
     * nor the detail request.
     */
    View view;
    /**
     * Gets "rectangle_more" once per inflation, since the add sits inside the null check in
     * onCreateView.
     */
    ArrayList<String> arrayList_types = new ArrayList<>();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        if (view == null)
        {
            view = inflater.inflate(R.layout.fragment_search_genre, container, false);
            init(view);
            // Vertical layout for the outer list of sections; each section row then sets its own
            // inner layout manager.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            // Declares that item changes do not alter rv_albums' own size, letting RecyclerView
            // skip relaying out its parent when items change.
            rv_albums.setHasFixedSize(true);
            rv_albums.setLayoutManager(layoutManager);

            arrayList_types.add("rectangle_more");
            img_back_album.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Routes the back arrow through the host activity's back handling, the same
                    // path the system back key takes.
                    MainActivityContext.getMainActivity().onBackPressed();
                }
            });
            // Fades the toolbar background and title in as the header scrolls away, keyed to how
            // much of ll_top's height the scroll has covered.
            scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener()
            {
                @Override
                public void onScrollChanged()
                {
                    // Ratio of scrolled distance to header height, e.g. scrollY 150 over a 600 px
                    // header gives 0.25, which getColorWithAlpha turns into alpha 63; at 600 px or
                    // beyond the alpha clamps to 255. Before layout the height is 0, so 0/0 gives
                    // NaN, which casts to alpha 0, while any positive scroll over 0 gives
                    // Infinity, which clamps to 255.
                    float v = (float) scrollview.getScrollY() / (float) ll_top.getHeight();
                    // The listener stays on the view tree and can fire after the fragment loses
                    // its activity, so the colour lookup is skipped then.
                    if (getActivity() != null)
                    {
                        toolbar.setBackgroundColor(getColorWithAlpha(
                                v, getActivity().getResources().getColor(R.color.color_continue_back)));
                        txt_toolbar_title.setTextColor(getColorWithAlpha(
                                v, getActivity().getResources().getColor(R.color.white)));
                    }
                }
            });
            // Reads the arguments set in newInstance; a fragment created any other way has no
            // arguments bundle here.
            String animalItem = getArguments().getString(EXTRA_ANIMAL_ITEM);
            String transitionName = getArguments().getString(EXTRA_TRANSITION_NAME);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                // Gives the round image the same transition name the caller used for its source
                // view, which is how the move transition pairs the two images.
                img_people.setTransitionName(transitionName);
            }
            // Shows the caller's image in both the round and the background views at once, so the
            // header is not empty while the request runs; a successful response replaces both with
            // the server's round and cover photos.
            GlobalMethods.loadImage(getActivity(), animalItem, img_people);
            GlobalMethods.loadImage(getActivity(), animalItem, img_people_background);
            Id = getArguments().getString(EXTRA_GENRE_CATGRY);
            Type = getArguments().getString(EXTRA_TYPE);
            // Starts the detail request; the title, description and section list stay empty until
            // its callback runs.
            GenreDetaisApi(Id, Type);
            img_more.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                }
            });
        }
        return view;
    }

    // Replaces the alpha channel of the colour with ratio * 255, clamped to 0..255.
    public static int getColorWithAlpha(float ratio, int baseColor)
    {
        // Example: ratio 0.5 and base 0xFF112233 give (int) 127.5 = 127, so the result is
        // 0x7F112233. The mask drops the base colour's own alpha, so adding the shifted alpha
        // cannot carry into the colour bits; with alpha 255 the shift sets the sign bit, which is
        // the normal form of an opaque colour int.
        return (Math.min(255, Math.max(0, (int) (ratio * 255.0F))) << 24) + (baseColor & 0xffffff);
    }

    /**
     * Binds the header, toolbar and list views from the inflated layout; any exception is logged
     * and swallowed, so fields after the failing lookup stay null.
     */
    private void init(View view)
    {
        try
        {
            toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            scrollview = (NestedScrollView) view.findViewById(R.id.scrollview);
            ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
            txt_highlight = (TextView) view.findViewById(R.id.txt_highlight);
            txt_title = (TextView) view.findViewById(R.id.txt_title);
            rv_albums = (RecyclerView) view.findViewById(R.id.rv_albums);
            txt_play = (TextView) view.findViewById(R.id.txt_play);
            txt_albums = (TextView) view.findViewById(R.id.txt_albums);
            txt_shuffle = (TextView) view.findViewById(R.id.txt_shuffle);
            txt_toolbar_title = (TextView) view.findViewById(R.id.txt_toolbar_title);
            img_back_album = (ImageView) view.findViewById(R.id.img_back_album);
            img_more = (ImageView) view.findViewById(R.id.img_more);
            img_people = (CircularImageView) view.findViewById(R.id.img_people);
            img_people_background = (ImageView) view.findViewById(R.id.img_people_background);
        } catch (Exception ex)
        {
            Log.e(getClass().getSimpleName(), String.valueOf(ex.getMessage()));
        }
    }

    /**
     * Loads the detail payload for id and type. Only "mood_activity" and "genre_category",
     * compared ignoring case, send a request, each to its own endpoint with the same handling.
     * type and id must be non-null, since one is compared and the other is logged as the message
     * directly.
     */
    public void GenreDetaisApi(String id, String type)
    {
        if (ConnectionUtil.isInternetAvailable(getActivity()))
        {
            Log.e("memberidddddd", id);
            // Shared static progress dialog; the callbacks below dismiss it through getDialog().
            LoginActivity.progressBar.show(getActivity(), "Loading..");
            if (type.equalsIgnoreCase("mood_activity"))
            {
                // Mood/activity endpoint, queried with the id and type as given.
                Call<Search_genre_Response> responseCall = WebApiClient.getInstance(getActivity()).getWebApi().call_SearchMoodActivityAPI(id, type);
                responseCall.enqueue(new Callback<Search_genre_Response>()
                {
                    @Override
                    public void onResponse(Call<Search_genre_Response> call, Response<Search_genre_Response> response)
                    {
                        // Only HTTP 200 takes the success path; any other status is handled as an
                        // error whose body is parsed below.
                        if (response.code() == 200)
                        {
                            // Dismissed before the body is checked, so the dialog closes even when
                            // the body is null or its status is not "200"; in those cases the
                            // screen keeps the placeholder images and shows no message.
                            LoginActivity.progressBar.getDialog().dismiss();
                            if (response.body() != null)
                            {
                                // The payload carries its own status string, and only "200" is
                                // applied to the screen.
                                if (response.body().getStatus().equalsIgnoreCase("200"))
                                {
                                    // The field is replaced by the new section list and a fresh
                                    // adapter is set, so a repeated response shows only the latest
                                    // sections instead of appending to them.
                                    albumDetailsAllDataList = response.body().getPayload().getAll_data();
                                    albumItemAdpter = new AlbumItemAdpter(albumDetailsAllDataList);
                                    rv_albums.setAdapter(albumItemAdpter);
                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getRound_photo(), img_people);
                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_people_background);
                                    // The title goes to both the header and the toolbar; the
                                    // toolbar copy is tinted by the scroll fade set up in
                                    // onCreateView.
                                    txt_title.setText(response.body().getPayload().getTitle());
                                    txt_toolbar_title.setText(response.body().getPayload().getTitle());
                                    txt_highlight.setText(response.body().getPayload().getDescription());
                                }
                            }
                        } else
                        {
                            try
                            {
                                Gson gson = new Gson();
                                // Non-200 replies are read as an ErrorResponse JSON body, and its
                                // name and message are shown on two lines in a dialog.
                                ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e)
                            {
                                // Only an IOException from reading the error body is caught here,
                                // and it is just printed.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Search_genre_Response> call, Throwable t)
                    {
                        // Covers transport and conversion failures. Shows the generic server error
                        // string while the fragment still has an activity.
                        LoginActivity.progressBar.getDialog().dismiss();
                        if (getActivity() != null)
                        {
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    }
                });
            } else if (type.equalsIgnoreCase("genre_category"))
            {
                // Genre/category endpoint; the response is handled as in the mood/activity branch,
                // except that the toolbar title is set after the description.
                Call<Search_genre_Response> responseCall = WebApiClient.getInstance(getActivity()).getWebApi().call_SearchGenreAndCatgryAPI(id, type);
                responseCall.enqueue(new Callback<Search_genre_Response>()
                {
                    @Override
                    public void onResponse(Call<Search_genre_Response> call, Response<Search_genre_Response> response)
                    {
                        if (response.code() == 200)
                        {
                            LoginActivity.progressBar.getDialog().dismiss();
                            if (response.body() != null)
                            {
                                if (response.body().getStatus().equalsIgnoreCase("200"))
                                {
                                    albumDetailsAllDataList = response.body().getPayload().getAll_data();
                                    albumItemAdpter = new AlbumItemAdpter(albumDetailsAllDataList);
                                    rv_albums.setAdapter(albumItemAdpter);
                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getRound_photo(), img_people);
                                    GlobalMethods.loadImage(getActivity(), response.body().getPayload().getCover_photo(), img_people_background);
                                    txt_title.setText(response.body().getPayload().getTitle());
                                    txt_highlight.setText(response.body().getPayload().getDescription());
                                    txt_toolbar_title.setText(response.body().getPayload().getTitle());
                                }
                            }
                        } else
                        {
                            try
                            {
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Search_genre_Response> call, Throwable t)
                    {
                        // Same failure handling as the mood/activity branch.
                        LoginActivity.progressBar.getDialog().dismiss();
                        if (getActivity() != null)
                        {
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    }
                });
            }
        }
    }

    /**
     * Fetches the current like or follow state of one item and rewrites the matching labels;
     * blockType picks which labels change. The checks are separate ifs rather than an else chain,
     * and a blockType that matches none of them leaves the screen untouched. This call shows no
     * progress dialog.
     */
    public void LikeUnLikeStatusAPI(String id, String blockType, String mediaId)
    {
        // With no connection the method returns without any message, as every request method in
        // this fragment does.
        if (ConnectionUtil.isInternetAvailable(getActivity()))
        {
            Log.e("memberidddddd", "memberid " + id);
            Log.e("memberidddddd", "blocktype " + blockType);
            Log.e("memberidddddd", "mediaid " + mediaId);
            Call<Common_Popup_Dialog_Response> responseCall = WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(id, blockType, mediaId);
            responseCall.enqueue(new Callback<Common_Popup_Dialog_Response>()
            {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response)
                {
                    if (response.code() == 200)
                    {
                        if (response.body() != null)
                        {
                            if (response.body().getStatus().equalsIgnoreCase("200"))
                            {
                                // Media items of type audio, video or youtube update the like
                                // count, the like keyword and the description.
                                if (blockType.equalsIgnoreCase("audio")
                                        || blockType.equalsIgnoreCase("video")
                                        || blockType.equalsIgnoreCase("youtube"))
                                {
                                    Log.e("LikeUnlikeStatus", response.body().getPayload().getKeyword());
                                    txt_like_count.setVisibility(View.VISIBLE);
                                    // The count is shown with a fixed suffix, e.g. a like_count of
                                    // 12 becomes "12 Likes".
                                    txt_like_count.setText(response.body().getPayload().getLike_count() + " Likes");
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());
                                }
                                // Albums update the keyword and description but leave the like
                                // count as it was.
                                if (blockType.equalsIgnoreCase("album"))
                                {
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());

                                }
                                // Playlists and artists both write their follow/unfollow keyword
                                // into the same label.
                                if (blockType.equalsIgnoreCase("playlist"))
                                {
                                    Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                }
                                if (blockType.equalsIgnoreCase("artist"))
                                {
                                    Log.e("playlistFollowUnfollow", response.body().getPayload().getFollow_unfollow_keyword());
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                }
                            }
                        }
                    } else
                    {
                        try
                        {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t)
                {
                    // String.valueOf turns a null exception message into the text "null", so the
                    // log call still gets a message.
                    Log.e("ThrowableException", String.valueOf(t.getMessage()));
                    if (getActivity() != null)
                    {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }
    }

    /**
     * Sends a playlist follow or unfollow with the given action. The passed sheet is dismissed
     * only when both the HTTP code and the body status are 200, so any other outcome leaves it
     * open, with an error dialog for non-200 codes; no progress dialog is shown.
     */
    public void PlayListFollowUnfollowAPI(String id, String action, String playlistId, BottomSheetDialog bottomSheetDialog)
    {
        if (ConnectionUtil.isInternetAvailable(getActivity()))
        {
            Log.e("memberidddddd", id);
            Log.e("memberidddddd", "type " + action);
            Log.e("memberidddddd", "playlistId " + playlistId);
            Call<Playlist_follow_unfollowResponse> call = WebApiClient.getInstance(getActivity()).getWebApi().callPlaylistFollowUnfollowApi(id, action, playlistId);
            call.enqueue(new Callback<Playlist_follow_unfollowResponse>()
            {
                @Override
                public void onResponse(Call<Playlist_follow_unfollowResponse> call, Response<Playlist_follow_unfollowResponse> response)
                {
                    if (response.code() == 200)
                    {
                        if (response.body() != null)
                        {
                            if (response.body().getStatus().equalsIgnoreCase("200"))
                            {
                                bottomSheetDialog.dismiss();

                            }
                        }
                    } else
                    {
                        try
                        {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Playlist_follow_unfollowResponse> call, Throwable t)
                {
                    if (getActivity() != null)
                    {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }
    }

    /**
     * Sends a like or unlike for a media item with the given action and status; on HTTP 200 with
     * body status "200" it dismisses the passed sheet, and otherwise it handles errors and
     * failures as the playlist call does.
     */
    public void LikeUnLikeAPI(String member_id, String action, String media_id, String status, BottomSheetDialog bottomSheetDialog)
    {
        if (ConnectionUtil.isInternetAvailable(getActivity()))
        {
            Log.e("memberidddddd", member_id);
            Log.e("memberidddddd", "type " + action);
            Log.e("memberidddddd", "mediaId " + media_id);
            Log.e("memberidddddd", "Status " + status);
            Call<Like_Unlike_Response> responseCall = WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(member_id, action, media_id, status);
            responseCall.enqueue(new Callback<Like_Unlike_Response>()
            {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response)
                {
                    if (response.code() == 200)
                    {
                        if (response.body() != null)
                        {
                            if (response.body().getStatus().equalsIgnoreCase("200"))
                            {
                                bottomSheetDialog.dismiss();

                            }
                        }
                    } else
                    {
                        try
                        {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t)
                {
                    if (getActivity() != null)
                    {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });

        }
    }

    /**
     * Follows or unfollows an artist behind a progress dialog. Any reply closes the progress
     * dialog, and a "200" status also closes the sheet.
     */
    public void FollowUnFollowAPI(String member_id, String artistID, String type, BottomSheetDialog bottomSheetDialog)
    {
        // Unlike GenreDetaisApi, the progress dialog here is shown without a message text.
        if (ConnectionUtil.isInternetAvailable(getActivity()))
        {
            Log.e("memberidddddd", member_id);
            Log.e("memberidddddd", "type  " + type);
            Log.e("memberidddddd", "artistid  " + artistID);
            LoginActivity.progressBar.show(getActivity());
            Call<Follow_UnFollow_Response> responseCall = WebApiClient.getInstance(getActivity()).getWebApi().callFav_UnFav_Follow_UnFolloe_Api(member_id, artistID, type);
            responseCall.enqueue(new Callback<Follow_UnFollow_Response>()
            {
                @Override
                public void onResponse(Call<Follow_UnFollow_Response> call, Response<Follow_UnFollow_Response> response)
                {
                    if (response.code() == 200)
                    {
                        LoginActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null)
                        {
                            if (response.body().getStatus().equalsIgnoreCase("200"))
                            {

                                bottomSheetDialog.dismiss();
                            }
                        }
                    } else
                    {
                        LoginActivity.progressBar.getDialog().dismiss();
                        try
                        {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Follow_UnFollow_Response> call, Throwable t)
                {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (getActivity() != null)
                    {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }
    }

    /**
     * Horizontal strip of round artist tiles, used for "search_top_artist" sections; a tap on a
     * tile whose block type is "artist" opens that artist's screen.
     */
    public class TopArtistAdapter extends RecyclerView.Adapter<TopArtistAdapter.PopularHolder>
    {
        /**
         * Held by reference, so removals in the close handler change the section's own data list.
         */
        private List<Search_genre_Data> arrayList;

        public TopArtistAdapter(List<Search_genre_Data> arrayList)
        {
            this.arrayList = arrayList;
        }

        @Override
        public PopularHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflated with no parent, so the row layout's root layout_ attributes are not applied
            // as layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_round_follow, null);
            PopularHolder holder = new PopularHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final PopularHolder holder, final int position)
        {
            holder.txt_name.setText(arrayList.get(position).getArtist_name());
            GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), holder.img_star);
            // The follow button, the follower count and the close icon are hidden on this screen.
            holder.txt_follow.setVisibility(View.GONE);
            holder.txt_followers.setVisibility(View.GONE);
            holder.img_close.setVisibility(View.GONE);
            // Removes the item at the position captured when the row was bound, then rebinds the
            // whole strip so the remaining rows get fresh positions.
            holder.img_close.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Toast.makeText(getActivity(), "Close", Toast.LENGTH_SHORT).show();
                    arrayList.remove(position);
                    TopArtistAdapter.this.notifyDataSetChanged();
                }
            });
            // The photo URL doubles as the transition name, so the destination screen can use the
            // same string to match the shared image; rows with the same URL share one name.
            ViewCompat.setTransitionName(holder.img_star, arrayList.get(position).getProfile_photo());
            holder.rl_main.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Only "artist" items navigate; a tile of any other block type ignores the
                    // tap.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist"))
                    {
                        // Replaces main_frame with the artist screen, passing the photo URL, the
                        // transition name and the artist id, and adds the transaction to the back
                        // stack under TAG so that back returns here with the cached view.
                        ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(arrayList.get(position).getProfile_photo(), ViewCompat.getTransitionName(holder.img_star), arrayList.get(position).getArtist_id());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_frame, artistsFollowFrag);
                        transaction.addSharedElement(holder.img_star, holder.img_star.getTransitionName());
                        transaction.addToBackStack(TAG);
                        transaction.commit();
                    }
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return arrayList.size();
        }

        /**
         * Holds the tile views of listrow_round_follow; rl_main is the container that takes the
         * tap.
         */
        class PopularHolder extends RecyclerView.ViewHolder
        {
            public RelativeLayout rl_main;
            ImageView img_star, img_close;
            TextView txt_name, txt_followers, txt_follow;

            public PopularHolder(View itemView)
            {
                super(itemView);
                rl_main = (RelativeLayout) itemView.findViewById(R.id.layout_list_rounded);
                img_star = (ImageView) itemView.findViewById(R.id.img_star);
                img_close = (ImageView) itemView.findViewById(R.id.img_close);
                txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                txt_followers = (TextView) itemView.findViewById(R.id.txt_followers);
                txt_follow = (TextView) itemView.findViewById(R.id.txt_follow);
            }
        }
    }

    /**
     * Tile adapter for every grid section: each tile shows a title, an artist line and one image,
     * opens a playlist or artist screen when the image is tapped, and opens the playlist menu from
     * its more icon.
     */
    public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder>
    {
        private List<Search_genre_Data> arrayList;

        public AlbumAdapter(List<Search_genre_Data> arrayList)
        {
            this.arrayList = arrayList;
        }

        @Override
        public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_album, null);
            AlbumHolder holder = new AlbumHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final AlbumHolder holder, final int position)
        {
            holder.txt_name.setText(arrayList.get(position).getTitle());
            // Falls back to the multiple-artist text only when artist_name is null; an empty
            // artist_name is still shown, as empty text.
            if (arrayList.get(position).getArtist_name() != null)
            {
                holder.txt_desc.setText(arrayList.get(position).getArtist_name());
            } else
            {
                holder.txt_desc.setText(arrayList.get(position).getMultiple_artist_name());
            }
            // Cover photo first, then profile photo: when both are non-empty, the profile image is
            // the one requested last and its URL becomes the transition name, e.g. a tile with
            // both URLs shares the profile image under the profile URL.
            if (arrayList.get(position).getCover_photo() != null)
            {
                if (!arrayList.get(position).getCover_photo().isEmpty())
                {
                    GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img_rectangle_song);
                    ViewCompat.setTransitionName(holder.img_rectangle_song, arrayList.get(position).getCover_photo());
                }
            }
            if (arrayList.get(position).getProfile_photo() != null)
            {
                if (!arrayList.get(position).getProfile_photo().isEmpty())
                {
                    GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), holder.img_rectangle_song);
                    ViewCompat.setTransitionName(holder.img_rectangle_song, arrayList.get(position).getProfile_photo());
                }
            }

            // Tapping the image navigates by block type; the two checks are separate ifs, so a
            // type other than "playlist" or "artist" does nothing.
            holder.img_rectangle_song.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist"))
                    {
                        // Playlists pass the cover photo and playlist id, while artists below pass
                        // the profile photo and artist id; both use the tile's current transition
                        // name, which after the photo rules above may come from either URL.
                        PlalistDetailsFragment playlistDetailsFragment = PlalistDetailsFragment.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), arrayList.get(position).getPlaylist_id());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_frame, playlistDetailsFragment);
                        transaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                        transaction.addToBackStack(TAG);
                        transaction.commit();
                    }
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist"))
                    {
                        ArtistsFollowFrag artistsFollowFrag = ArtistsFollowFrag.newInstance(arrayList.get(position).getProfile_photo(), ViewCompat.getTransitionName(holder.img_rectangle_song), arrayList.get(position).getArtist_id());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_frame, artistsFollowFrag);
                        transaction.addSharedElement(holder.img_rectangle_song, holder.img_rectangle_song.getTransitionName());
                        transaction.addToBackStack(TAG);
                        transaction.commit();
                    }
                }
            });
            holder.img_more.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The more icon acts only for playlists. It empties the shared static list on
                    // MainActivity, fills one CommonData from this tile and hands that list to the
                    // popup.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("playlist"))
                    {
                        if (MainActivity.commonDataArrayList!=null)
                        {
                            MainActivity.commonDataArrayList.clear();
                        }
                        CommonData commonData = new CommonData();
                        commonData.setBlock_type(arrayList.get(position).getBlock_type());
                        commonData.setProfile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setArtist_id(arrayList.get(position).getArtist_id());
                        // Thumbnail and cover both take the cover photo, and both profile fields
                        // take the profile photo.
                        commonData.setThumbnail_url(arrayList.get(position).getCover_photo());
                        commonData.setCover_photo(arrayList.get(position).getCover_photo());
                        commonData.setArtist_name(arrayList.get(position).getArtist_name());
                        commonData.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                        commonData.setPlaylist_id(arrayList.get(position).getPlaylist_id());
                        commonData.setTitle(arrayList.get(position).getTitle());
                        commonData.setDescription(arrayList.get(position).getDescription());
                        commonData.setMultiple_artist_name(arrayList.get(position).getDescription());
                        MainActivity.commonDataArrayList.add(commonData);

                        // Index 0 is the entry just added, since the list was cleared before the
                        // add.
                        CommonPopUpDialog.PlaylistpopUp(getActivity(),MainActivity.commonDataArrayList,0);
                    }
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return arrayList.size();
        }

        /**
         * Holds the views of listrow_album; lookups run inside a try, so a failure is logged and
         * leaves the remaining fields null.
         */
        class AlbumHolder extends RecyclerView.ViewHolder
        {
            View view_choose_time;
            private ImageView img_rectangle_song;
            private ImageView img_more;
            private TextView txt_name;
            private TextView txt_desc;
            BottomSheetDialog sheetDialog;

            public AlbumHolder(View itemView)
            {
                super(itemView);
                try
                {
                    img_rectangle_song = (ImageView) itemView.findViewById(R.id.img_rectangle_song);
                    img_more = (ImageView) itemView.findViewById(R.id.img_more);
                    txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                    txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
                } catch (Exception ex)
                {
                    Log.e(getClass().getSimpleName(), String.valueOf(ex.getMessage()));
                }

            }
        }
    }

    /**
     * Sections from the latest successful detail response; starts empty and is replaced, not
     * appended to, by GenreDetaisApi.
     */
    List<Search_genre_All_data> albumDetailsAllDataList = new ArrayList<>();

    /**
     * Outer list adapter: each item is a section with a type, an optional title, a "more" flag and
     * text, and its own item list, and binding builds a nested RecyclerView for it.
     */
    public class AlbumItemAdpter extends RecyclerView.Adapter<AlbumViewHolder>
    {
        private List<Search_genre_All_data> arrayList;

        public AlbumItemAdpter(List<Search_genre_All_data> arrayList)
        {
            this.arrayList = arrayList;
        }

        @Override
        public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_explore, null);
            AlbumViewHolder holder = new AlbumViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(AlbumViewHolder holder, int position)
        {
            // Reset first because holders are recycled between sections; it is shown again only
            // for a non-empty title.
            holder.txt_explore_item_name.setVisibility(View.GONE);
            // The section type picks the inner layout: "highlights", "search_all_playlists" and
            // any other type get a two-column AlbumAdapter grid, while "search_top_artist" gets a
            // horizontal TopArtistAdapter strip. "highlights" passes 20 as the last spacing
            // argument where the other grids pass 10. The type is compared ignoring case and must
            // be non-null.
            if (arrayList.get(position).getType().equalsIgnoreCase("highlights"))
            {
                // When the section reports more content, the more row is made visible with the
                // server's more text.
                if (arrayList.get(position).getMore())
                {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());
                }
                if (arrayList.get(position).getTitle() != null)
                {
                    if (!arrayList.get(position).getTitle().isEmpty())
                    {
                        holder.txt_explore_item_name.setVisibility(View.VISIBLE);
                        holder.txt_explore_item_name.setText(arrayList.get(position).getTitle());
                    }
                }
                // Each bind makes a new layout manager, since a RecyclerView owns its layout
                // manager and one instance cannot be attached to two rows.
                GridLayoutManager gridLayoutManagerQ = new GridLayoutManager(getActivity(), 2);
                holder.rv_explore_item.setLayoutManager(gridLayoutManagerQ);
                // Assigns the fragment-wide albumAdapter field as well as the inner list's
                // adapter.
                albumAdapter = new AlbumAdapter(arrayList.get(position).getData());
                holder.rv_explore_item.setAdapter(albumAdapter);
                holder.rv_explore_item.addItemDecoration(new SpacesItemDecoration(10, 0, 0, 20));
            } else if (arrayList.get(position).getType().equalsIgnoreCase("search_top_artist"))
            {
                if (arrayList.get(position).getMore())
                {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());
                }
                if (arrayList.get(position).getTitle() != null)
                {
                    if (!arrayList.get(position).getTitle().isEmpty())
                    {
                        holder.txt_explore_item_name.setVisibility(View.VISIBLE);
                        holder.txt_explore_item_name.setText(arrayList.get(position).getTitle());
                    }
                }
                // The horizontal strip's layout manager is built on the application context.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                holder.rv_explore_item.setLayoutManager(linearLayoutManager);
                TopArtistAdapter topArtistAdapter = new TopArtistAdapter(arrayList.get(position).getData());
                holder.rv_explore_item.setAdapter(topArtistAdapter);

            } else if (arrayList.get(position).getType().equalsIgnoreCase("search_all_playlists"))
            {

                if (arrayList.get(position).getMore())
                {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());
                }
                if (arrayList.get(position).getTitle() != null)
                {
                    if (!arrayList.get(position).getTitle().isEmpty())
                    {
                        holder.txt_explore_item_name.setVisibility(View.VISIBLE);
                        holder.txt_explore_item_name.setText(arrayList.get(position).getTitle());
                    }
                }
                GridLayoutManager gridLayoutManagerQa = new GridLayoutManager(getActivity(), 2);
                holder.rv_explore_item.setLayoutManager(gridLayoutManagerQa);
                albumAdapter = new AlbumAdapter(arrayList.get(position).getData());
                holder.rv_explore_item.setAdapter(albumAdapter);
                holder.rv_explore_item.addItemDecoration(new SpacesItemDecoration(10, 0, 0, 10));
            } else
            {

                if (arrayList.get(position).getMore())
                {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.txt_more.setText(arrayList.get(position).getMore_text());
                }
                if (arrayList.get(position).getTitle() != null)
                {
                    if (!arrayList.get(position).getTitle().isEmpty())
                    {
                        holder.txt_explore_item_name.setVisibility(View.VISIBLE);
                        holder.txt_explore_item_name.setText(arrayList.get(position).getTitle());
                    }
                }
                GridLayoutManager gridLayoutManagerQ = new GridLayoutManager(getActivity(), 2);
                holder.rv_explore_item.setLayoutManager(gridLayoutManagerQ);
                albumAdapter = new AlbumAdapter(arrayList.get(position).getData());
                holder.rv_explore_item.setAdapter(albumAdapter);
                holder.rv_explore_item.addItemDecoration(new SpacesItemDecoration(10, 0, 0, 10));
            }
        }

        /**
         * Stops any running animation on a row as it leaves the window, so a recycled holder does
         * not carry it into its next position.
         */
        @Override
        public void onViewDetachedFromWindow(AlbumViewHolder holder)
        {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount()
        {
            return arrayList.size();
        }

    }

    /**
     * Holder for one section row: the title, the more row and its text, and the inner RecyclerView
     * that the outer adapter fills on each bind. It registers itself as the click listener of the
     * whole row.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView txt_more, txt_explore_item_name;
        RecyclerView rv_explore_item;
        RelativeLayout rl_more;

        public AlbumViewHolder(View itemView)
        {
            super(itemView);
            itemView.setOnClickListener(this);
            txt_more = (TextView) itemView.findViewById(R.id.txt_more);
            rl_more = (RelativeLayout) itemView.findViewById(R.id.rl_more);
            txt_explore_item_name = (TextView) itemView.findViewById(R.id.txt_explore_item_name);
            rv_explore_item = (RecyclerView) itemView.findViewById(R.id.rv_explore_item);
        }

        @Override
        public void onClick(View view)
        {
        }
    }

}
