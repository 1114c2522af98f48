/*
 * Shows a Radio/Podcast screen whose list is filled from a server reply. onCreateView wires the
 * toolbar and toggle buttons, then at once requests the radio list for the member id stored in
 * shared preferences. Each toggle button recolors both buttons and re-runs either the radio or the
 * podcast request. A successful reply replaces the outer RecyclerView's adapter with a new
 * RadiousAdapter tagged "radio" or "podcast". Each outer row nests a horizontal
 * RadioRowListAdapter whose item taps play a radio or open a podcast, and both requests share
 * MainActivity's static progress dialog, shown before the call and dismissed in each callback
 * branch.
 */
package com.elrotix.xlmusic.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.RadiosModel;
import com.elrotix.xlmusic.model.RecommendedRadiosModel;
import com.elrotix.xlmusic.response.radioresponse.RadioResponse;
import com.elrotix.xlmusic.response.radioresponse.RadioResponse_Data;
import com.elrotix.xlmusic.response.radioresponse.RadioResponse_Payload;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreRadioFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment whose fields hold the views found in onCreateView, plus the adapters that are rebuilt
 * whenever a reply arrives or a row is bound.
 */
public class RadiosFragment extends Fragment {

    Toolbar toolbar_radio;
    TextView txt_toolbar_title, txt_link_phone_number, txt_your_radios;
    ImageView img_homeasup;
    TextView btn_radio, btn_podcast;
    RecyclerView rv_radios;
    /**
     * The outer list adapter, replaced by a fresh instance on every successful radio or podcast
     * reply rather than updated in place.
     */
    RadiousAdapter radiousAdapter;
    /**
     * Overwritten each time an outer row is bound, so it holds only the inner adapter of the most
     * recently bound row, not one adapter per row.
     */
    RadioRowListAdapter radiosarraylistrowlistAdapter;
    /**
     * This field lives as long as the fragment instance and onCreateView appends three sections to
     * it without clearing, so each new view adds three more entries.
     */
    private List<RadiosModel> radiosarraylist = new ArrayList<RadiosModel>();
    /**
     * firstarray and secondarray also grow by six entries on every onCreateView run, since they
     * are fields that are never cleared.
     */
    ArrayList<RecommendedRadiosModel> firstarray = new ArrayList<RecommendedRadiosModel>();
    ArrayList<RecommendedRadiosModel> secondarray = new ArrayList<RecommendedRadiosModel>();
    ArrayList<Integer> artist_image = new ArrayList<>();
    LinearLayout ll_editradios, layout_radio_music_nonstop;
    ImageView img_close;
    private boolean isViewShown = false;
    /**
     * Also used as the back stack name for the podcast detail transactions committed from the
     * inner list.
     */
    public static final String TAG = "RadiosFragment";

    /**
     * Fragments must keep a public no-argument constructor because the framework recreates them
     * through it.
     */
    public RadiosFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_radios, container, false);
        rv_radios = (RecyclerView) view.findViewById(R.id.rv_radios);
        btn_radio = (TextView) view.findViewById(R.id.btn_radio);
        btn_podcast = (TextView) view.findViewById(R.id.btn_podcast);

        toolbar_radio = (Toolbar) view.findViewById(R.id.toolbar_radio);
        // The back arrow and the title are looked up inside the toolbar, so their ids only need to
        // be unique within toolbar_radio.
        img_homeasup = (ImageView) toolbar_radio.findViewById(R.id.img_homeasup);
        txt_toolbar_title = (TextView) toolbar_radio.findViewById(R.id.toolbar_title);
        txt_link_phone_number = (TextView) view.findViewById(R.id.txt_link_phone_number);
        txt_your_radios = (TextView) view.findViewById(R.id.txt_your_radios);
        ll_editradios = (LinearLayout) view.findViewById(R.id.ll_editradios);
        img_close = (ImageView) view.findViewById(R.id.img_close);
        layout_radio_music_nonstop = (LinearLayout) view.findViewById(R.id.layout_radio_music_nonstop);
        img_homeasup.setImageResource(R.drawable.white_back);
        // The back arrow starts hidden, so its click listener below only fires if something makes
        // the arrow visible again.
        img_homeasup.setVisibility(View.GONE);
        txt_toolbar_title.setText("Radio");
        // Each pass creates one model and adds that same object to both lists, so firstarray and
        // secondarray end up sharing six identical instances.
        for (int i = 0; i < 6; i++) {
            RecommendedRadiosModel recommendedRadiosModel = new RecommendedRadiosModel("Selena Gomez", R.drawable.app_icon);
            firstarray.add(recommendedRadiosModel);
            secondarray.add(recommendedRadiosModel);
        }
        // Thirteen drawable ids are added in this order, and every section built below receives
        // this same list.
        artist_image.add(R.drawable.artist1);
        artist_image.add(R.drawable.artist2);
        artist_image.add(R.drawable.artist3);
        artist_image.add(R.drawable.artist4);
        artist_image.add(R.drawable.artist5);
        artist_image.add(R.drawable.artist6);
        artist_image.add(R.drawable.artist7);
        artist_image.add(R.drawable.artist8);
        artist_image.add(R.drawable.artist9);
        artist_image.add(R.drawable.artist10);
        artist_image.add(R.drawable.artist11);
        artist_image.add(R.drawable.artist12);
        artist_image.add(R.drawable.artist13);

        // radiosModel1 and radiosModel3 share secondarray, and all three share artist_image, so a
        // change to one list shows up in every section holding it.
        RadiosModel radiosModel1 = new RadiosModel("Your Radios", secondarray, artist_image);
        RadiosModel radiosModel2 = new RadiosModel("Recommended Radios", firstarray, artist_image);
        RadiosModel radiosModel3 = new RadiosModel("Genre Radios", secondarray, artist_image);

        radiosarraylist.add(radiosModel1);
        radiosarraylist.add(radiosModel2);
        radiosarraylist.add(radiosModel3);

        // The screen always opens in radio mode, using the value stored under the "member_id" key
        // as the request's user id.
        RadioApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));

        img_homeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is routed through the MainActivity instance held by MainActivityContext,
                // not through this fragment's own activity reference.
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the banner layout only for the current view, and nothing in this fragment
                // shows it again.
                layout_radio_music_nonstop.setVisibility(View.GONE);
            }
        });

        ll_editradios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen is added on top of this one rather than replacing it, so this
                // fragment's view stays underneath.
                commanFragmentCallWithBackStack(new RadiosEditFragment());
            }
        });

        btn_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected button gets a colorPrimary background with white text and the other
                // gets the reverse; tapping the already active button still reissues the request.
                txt_toolbar_title.setText("Radio");
                btn_radio.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                btn_radio.setTextColor(getActivity().getResources().getColor(R.color.white));
                btn_podcast.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                btn_podcast.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                RadioApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));


            }
        });

        btn_podcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the radio button with the roles swapped, then loads podcasts into the
                // same RecyclerView.
                txt_toolbar_title.setText("Podcast");
                btn_podcast.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                btn_podcast.setTextColor(getActivity().getResources().getColor(R.color.white));
                btn_radio.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                btn_radio.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                PodcastApi(Utility.getStringSharedPreferences(getActivity(), "member_id"));
            }
        });
        return view;
    }


    // Adds the fragment on top of the current one and puts it on the back stack
    public void commanFragmentCallWithBackStack(Fragment fragment) {
        // A null fragment is ignored and no transaction is started.
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // add keeps the current fragment in main_frame with the new one drawn over it, so
            // popping the back stack removes only the added fragment.
            fragmentTransaction.add(R.id.main_frame, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before the fragment is attached, when there is no activity.
        if (getActivity() == null) {
            return;
        }
        // Each call with an activity shows one toast, then a second toast whose text depends on
        // isVisibleToUser.
        Toast.makeText(getActivity(), "if setUserVisibleHint", Toast.LENGTH_SHORT).show();
        if (isVisibleToUser) {
            Toast.makeText(getActivity(), "if setUserVisibleHint", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "else setUserVisibleHint", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Loads radio blocks. Without a connection nothing happens: no dialog appears and the current
     * list stays as it is. Otherwise the call runs asynchronously, and Retrofit on Android
     * delivers the callback on the main thread. The adapter is swapped only when the HTTP code is
     * 200, the body is non-null and the body's status string equals "200" ignoring case. An HTTP
     * 200 with any other status dismisses the dialog and changes nothing.
     */
    public void RadioApi(String user_id) {

        // Radio API

        if (!ConnectionUtil.isInternetAvailable(getActivity())) {
            // error in internet connection
        } else {
            // The dialog must be shown before enqueue, because every callback branch below
            // dismisses it unconditionally.
            MainActivity.progressBar.show(getActivity(), "Loading..");
            Call<RadioResponse> call = WebApiClient.getInstance(getActivity()).getWebApi().callRadioApi(user_id);
            call.enqueue(new Callback<RadioResponse>() {
                @Override
                public void onResponse(Call<RadioResponse> call, Response<RadioResponse> response) {
                    // The HTTP code is checked first; for example, a 500 reply skips the body and
                    // goes to the error dialog in the else branch.
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            // The server's own status field is a string, compared
                            // case-insensitively with "200".
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                ArrayList<RecommendedRadiosModel> preparedlist = new ArrayList<>();
                                preparedlist.clear();
                                List<RadioResponse_Payload> payloadList = response.body().getPayload();
                                // The adapter keeps a reference to the payload list from the
                                // reply, and its "radio" tag later decides the blocktype sent to
                                // MoreRadioFragment.
                                radiousAdapter = new RadiousAdapter(payloadList, "radio");
                                // A new vertical layout manager and animator are installed on
                                // every reply, replacing whatever the previous load set.
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                rv_radios.setLayoutManager(layoutManager);
                                rv_radios.setItemAnimator(new DefaultItemAnimator());
                                rv_radios.setAdapter(radiousAdapter);



                            }
                        }
                    } else {
                        // Any non-200 HTTP code lands here, where the dialog is closed before the
                        // error message is shown.
                        MainActivity.progressBar.getDialog().dismiss();
                        // A reply that arrives after the screen has left its activity shows nothing.
                        if (getActivity() != null) {
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }

                    }
                }

                @Override
                public void onFailure(Call<RadioResponse> call, Throwable t) {
                    // Reached when the request itself fails, for instance on a network error or
                    // when the reply cannot be converted, and it gets the same error dialog as a
                    // bad HTTP code.
                    MainActivity.progressBar.getDialog().dismiss();
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }
    }

    /**
     * Same flow as RadioApi but calls the podcast endpoint. Its reply is parsed into the same
     * RadioResponse type, so the same adapters can render it.
     */
    public void PodcastApi(String user_id) {

        // Podcast Api

        if (!ConnectionUtil.isInternetAvailable(getActivity())) {
            // error in internet connection
        } else {
            MainActivity.progressBar.show(getActivity(), "Loading..");
            Call<RadioResponse> call = WebApiClient.getInstance(getActivity()).getWebApi().callpodcastApi(user_id);
            call.enqueue(new Callback<RadioResponse>() {
                @Override
                public void onResponse(Call<RadioResponse> call, Response<RadioResponse> response) {
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                ArrayList<RecommendedRadiosModel> preparedlist = new ArrayList<>();
                                preparedlist.clear();
                                List<RadioResponse_Payload> payloadList = response.body().getPayload();
                                // Tagging the adapter "podcast" makes the "more" link send
                                // blocktype "podcast".
                                radiousAdapter = new RadiousAdapter(payloadList, "podcast");
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                rv_radios.setLayoutManager(layoutManager);
                                rv_radios.setItemAnimator(new DefaultItemAnimator());
                                rv_radios.setAdapter(radiousAdapter);

                            }
                        }
                    } else {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (getActivity() != null) {
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }

                    }
                }

                @Override
                public void onFailure(Call<RadioResponse> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }
    }


    /**
     * The outer adapter has one row per payload block. type is the mode the list was loaded in and
     * is passed along when the more link is tapped.
     */
    public class RadiousAdapter extends RecyclerView.Adapter<RadiousViewHolder> {
        private List<RadioResponse_Payload> radiosarraylist;
        String type;

        public RadiousAdapter(List<RadioResponse_Payload> radiosarraylist, String type) {
            this.radiosarraylist = radiosarraylist;
            this.type = type;
        }

        @Override
        public RadiousViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listrow_radiosarraylist, parent, false);

            return new RadiousViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RadiousViewHolder holder, final int position) {
            Log.e("radiosarraylist", " position  " + position);
            RadioResponse_Payload movie = radiosarraylist.get(position);
            holder.tv_food_title.setText(movie.getTitle());
            // The getMore branch below sets ll_edit again for every row, so the final visibility
            // of row 0 follows getMore like any other row.
            if (position == 0) {
                holder.ll_edit.setVisibility(View.VISIBLE);
            }

            // A new inner adapter and layout manager on every bind ensure that a recycled row
            // never keeps the previous block's items.
            radiosarraylistrowlistAdapter = new RadioRowListAdapter(radiosarraylist.get(position).getData());
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            holder.rv_radiosarraylists_list.setLayoutManager(layoutManager);
            holder.rv_radiosarraylists_list.setItemAnimator(new DefaultItemAnimator());
            holder.rv_radiosarraylists_list.setAdapter(radiosarraylistrowlistAdapter);
            // Only blocks flagged with more show their more text as a link; the others hide the
            // whole ll_edit container.
            if (radiosarraylist.get(position).getMore()) {
                holder.txt_edit.setText(radiosarraylist.get(position).getMore_text());
                holder.ll_edit.setVisibility(View.VISIBLE);
                // The listener captures the position passed to this bind, so it reads the block at
                // that index when tapped.
                holder.txt_edit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MoreRadioFragment moreRadioFragment = new MoreRadioFragment();
                        Bundle bundle = new Bundle();
                        // Any type other than "radio" (ignoring case) is sent as "podcast".
                        if (type.equalsIgnoreCase("radio")) {
                            bundle.putString("blocktype", "radio");
                        } else {
                            bundle.putString("blocktype", "podcast");
                        }

                        bundle.putString("title", radiosarraylist.get(position).getTitle());
                        bundle.putString("type", radiosarraylist.get(position).getType());
                        // The radio category id is used when present, otherwise the podcast
                        // category id. TextUtils.isEmpty treats null as empty, so when both are
                        // null or empty no "id" key is put at all.
                        if (!TextUtils.isEmpty(radiosarraylist.get(position).getRadio_category_id())) {
                            bundle.putString("id", radiosarraylist.get(position).getRadio_category_id());
                        } else if (!TextUtils.isEmpty(radiosarraylist.get(position).getPodcast_category_id())) {
                            bundle.putString("id", radiosarraylist.get(position).getPodcast_category_id());
                        }

                        moreRadioFragment.setArguments(bundle);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        // replace removes this fragment's view from main_frame, unlike
                        // commanFragmentCallWithBackStack, and the back stack entry restores it on
                        // back.
                        ft.replace(R.id.main_frame, moreRadioFragment);
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                });
            } else {

                holder.ll_edit.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            // Logs the block count on every call, then returns the size of the list the adapter
            // holds.
            Log.e("radiosarraylist", " " + radiosarraylist.size());
            return radiosarraylist.size();
        }
    }

    /**
     * Caches the four views of one outer row; tv_food_title is bound to the view with id tv_tital.
     */
    public class RadiousViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_edit;
        public TextView tv_food_title;
        public RecyclerView rv_radiosarraylists_list;
        LinearLayout ll_edit;

        public RadiousViewHolder(View view) {
            super(view);


            txt_edit = (TextView) view.findViewById(R.id.txt_edit);
            tv_food_title = (TextView) view.findViewById(R.id.tv_tital);
            rv_radiosarraylists_list = (RecyclerView) view.findViewById(R.id.rv_radios_list);
            ll_edit = (LinearLayout) view.findViewById(R.id.ll_edit);

        }
    }

    /**
     * Inner horizontal adapter over one block's data items. The empty list in the field
     * initializer is always replaced by the constructor argument.
     */
    public class RadioRowListAdapter extends RecyclerView.Adapter<RadioRowListViewHolder> {
        private List<RadioResponse_Data> recommendedarrayList = new ArrayList<RadioResponse_Data>();

        public RadioRowListAdapter(List<RadioResponse_Data> recommendedarrayList) {
            this.recommendedarrayList = recommendedarrayList;
        }

        @Override
        public RadioRowListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listrow_set_alaram_recommended_radios, null);
            return new RadioRowListViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RadioRowListViewHolder holder, final int position) {
            // Sets the item title and loads the cover photo URL through GlobalMethods.loadImage.
            holder.txt_recommended_radios.setText(recommendedarrayList.get(position).getTitle());
            GlobalMethods.loadImage(getActivity(), recommendedarrayList.get(position).getCover_photo(), holder.img_recommended_radios);
            // Only taps on the cover image start playback or navigation.
            holder.img_recommended_radios.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decision tree: a "radio" block type plays the radio at once. Any other type
                    // is a podcast, which opens when checkuserfreeornotforbanner is true, or else
                    // only when podcast_type is "free". For example, block type "podcast" with the
                    // check false and podcast_type "premium" starts ChoosePlaneActivity and leaves
                    // ConstantStore.id unchanged.
                    if (recommendedarrayList.get(position).getBlock_type().equalsIgnoreCase("radio")) {
                        // ConstantStore.id is static shared state and is set before the play call
                        // that follows.
                        ConstantStore.id = recommendedarrayList.get(position).getRadio_id();
                        GlobalMethods.PlayRadioAPI(getActivity(), recommendedarrayList.get(position).getRadio_id());
                        // The toast text is the str_playradio resource followed directly by the
                        // item's title.
                        GlobalMethods.customeToast(getActivity(), getContext().getResources().getString(R.string.str_playradio) + recommendedarrayList.get(position).getTitle());
                    } else {


                        // When this check returns true, the podcast opens regardless of its
                        // podcast_type.
                        if (GlobalMethods.checkuserfreeornotforbanner(getActivity())) {
                            ConstantStore.id = recommendedarrayList.get(position).getPodcast_id();
                            // Both branches of this block type check run the same steps; only the
                            // block_type value passed to PlayPodcastAPI and into the bundle
                            // differs.
                            if (recommendedarrayList.get(position).getBlock_type().equalsIgnoreCase("podcast_user")) {
                                //Play api call
                                GlobalMethods.PlayPodcastAPI(getActivity(), recommendedarrayList.get(position).getPodcast_id(), recommendedarrayList.get(position).getBlock_type());
                                // Playback is requested first, then the detail fragment replaces
                                // this one and receives the podcast id and block type as
                                // arguments.
                                PlalistDetailsFragment plalistDetailsFragment = new PlalistDetailsFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("podcastID", recommendedarrayList.get(position).getPodcast_id());
                                bundle.putString("podcasttype", recommendedarrayList.get(position).getBlock_type());
                                plalistDetailsFragment.setArguments(bundle);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.main_frame, plalistDetailsFragment);
                                // The entry is named TAG, which lets later code pop back to it by
                                // name.
                                ft.addToBackStack(TAG);
                                ft.commit();
                            } else {
                                GlobalMethods.PlayPodcastAPI(getActivity(), recommendedarrayList.get(position).getPodcast_id(), recommendedarrayList.get(position).getBlock_type());
                                PlalistDetailsFragment plalistDetailsFragment = new PlalistDetailsFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("podcastID", recommendedarrayList.get(position).getPodcast_id());
                                bundle.putString("podcasttype", recommendedarrayList.get(position).getBlock_type());
                                plalistDetailsFragment.setArguments(bundle);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.main_frame, plalistDetailsFragment);
                                ft.addToBackStack(TAG);
                                ft.commit();
                            }

                        } else {
                            // podcast_type is compared with "free" ignoring case; only free
                            // podcasts may open on this path.
                            if (recommendedarrayList.get(position).getPodcast_type().equalsIgnoreCase("free")) {
                                ConstantStore.id = recommendedarrayList.get(position).getPodcast_id();
                                // As in the branch above, "podcast_user" and other block types
                                // follow identical steps with their own block_type passed through.
                                if (recommendedarrayList.get(position).getBlock_type().equalsIgnoreCase("podcast_user")) {
                                    GlobalMethods.PlayPodcastAPI(getActivity(), recommendedarrayList.get(position).getPodcast_id(), recommendedarrayList.get(position).getBlock_type());
                                    PlalistDetailsFragment plalistDetailsFragment = new PlalistDetailsFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("podcastID", recommendedarrayList.get(position).getPodcast_id());
                                    bundle.putString("podcasttype", recommendedarrayList.get(position).getBlock_type());
                                    plalistDetailsFragment.setArguments(bundle);
                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                    ft.replace(R.id.main_frame, plalistDetailsFragment);
                                    ft.addToBackStack(TAG);
                                    ft.commit();
                                } else {
                                    GlobalMethods.PlayPodcastAPI(getActivity(), recommendedarrayList.get(position).getPodcast_id(), recommendedarrayList.get(position).getBlock_type());
                                    PlalistDetailsFragment plalistDetailsFragment = new PlalistDetailsFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("podcastID", recommendedarrayList.get(position).getPodcast_id());
                                    bundle.putString("podcasttype", recommendedarrayList.get(position).getBlock_type());
                                    plalistDetailsFragment.setArguments(bundle);
                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                    ft.replace(R.id.main_frame, plalistDetailsFragment);
                                    ft.addToBackStack(TAG);
                                    ft.commit();
                                }


                            } else {
                                // Non-free podcasts start ChoosePlaneActivity instead; nothing is
                                // played and ConstantStore.id is not set on this path.
                                Intent intent = new Intent(getActivity(), ChoosePlaneActivity.class);
                                getActivity().startActivity(intent);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onViewDetachedFromWindow(RadioRowListViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            // The count follows the list handed to the constructor, so an empty data list gives an
            // empty horizontal row.
            return recommendedarrayList.size();
        }
    }

    /**
     * The holder registers itself as the row's click listener, so taps on the row outside the
     * cover image go to onClick below.
     */
    public class RadioRowListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img_recommended_radios;
        TextView txt_recommended_radios;

        public RadioRowListViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            img_recommended_radios = (ImageView) view.findViewById(R.id.img_recommended_radios);
            txt_recommended_radios = (TextView) view.findViewById(R.id.txt_recommended_radios);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
