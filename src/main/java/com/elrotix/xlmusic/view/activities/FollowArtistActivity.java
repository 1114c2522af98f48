/*
 * Lets a member pick artists to follow from a grid fetched from the server, search that grid by
 * name, and send the picks back. onCreate reads the "path" extra into screentype, wires the views
 * and calls FavArtistApi, whose successful response builds ArtistsItemAdapter; until then the
 * search box has nothing to filter. Tapping a row toggles the selected flag on its FavritPayload
 * and updates stringArrayList, stringBuffer and number_of_selected_artist, which the adapter and
 * the activity share. The select button turns stringArrayList into a comma-joined id string for
 * UpdateArtistApi, which on success either closes the screen in edit-profile mode or opens
 * NotificationOnActivity.
 */
package com.elrotix.xlmusic.view.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.victor.loading.rotate.RotateLoading;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.ArtistModel;
import com.elrotix.xlmusic.response.FavritArtistResponse;
import com.elrotix.xlmusic.response.FavritPayload;
import com.elrotix.xlmusic.response.UpdateMemberProfileResponse;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.widgets.CircleImageViewLatestBorder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowArtistActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView img_back_follow_artist;
    ImageView img_search_artist;
    RecyclerView rv_artists;
    EditText edt_search_artist;

    TextView txt_title_artist, txt_select_artists, txt_skip_artists, txt_recom;

    ArtistsItemAdapter artistsItemAdapter;
    ArrayList<ArtistModel> arrayList_artists = new ArrayList<>();

    /**
     * Time of the last click, from SystemClock.elapsedRealtime() in milliseconds; onClick compares
     * against it to drop taps that come less than 1000 ms apart.
     */
    private long lastClickTime = 0;

    /**
     * Number of currently selected artists, shown in the select button label as "Select N
     * artists"; it rises on each tap-selection or edit-profile preselection and falls on each
     * deselection.
     */
    int number_of_selected_artist = 0;
    int numberOfColumns = 3;

    /**
     * Each selection appends the artist id and a trailing comma, so two picks give "12,40,"; it is
     * handed to ConnectionUtil.comasapreted, but the request itself is built from stringArrayList.
     */
    StringBuffer stringBuffer = new StringBuffer();
    /**
     * Ids of the currently selected artists in the order they were picked; this list is the source
     * of the id string sent by UpdateArtistApi.
     */
    ArrayList<String> stringArrayList = new ArrayList<>();

    /**
     * Value of the "path" extra, empty when the extra is absent; "editprofilefragment", compared
     * ignoring case, turns on preselection of followed artists and makes a successful update close
     * this screen instead of opening NotificationOnActivity.
     */
    String screentype="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_artist);

        img_back_follow_artist = (ImageView) findViewById(R.id.img_back_follow_artist);
        img_search_artist = (ImageView) findViewById(R.id.img_search_artist);

        edt_search_artist = (EditText) findViewById(R.id.edt_search_artist);
        rv_artists = (RecyclerView) findViewById(R.id.rv_artists);

        txt_title_artist = (TextView) findViewById(R.id.txt_title_artist);
        txt_select_artists = (TextView) findViewById(R.id.txt_select_artists);
        txt_skip_artists = (TextView) findViewById(R.id.txt_skip_artists);
        txt_recom = (TextView) findViewById(R.id.txt_recom);

        // OR-ing the flag adds the underline while keeping the paint flags the TextView already
        // had.
        txt_skip_artists.setPaintFlags(txt_skip_artists.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        Intent intent=getIntent();
        // The extra is checked for first so screentype keeps its empty default when the screen is
        // opened without it.
        if(intent!=null && intent.hasExtra("path"))
        {
            screentype=intent.getStringExtra("path");
        }

        txt_title_artist.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_recom.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        edt_search_artist.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        txt_select_artists.setTypeface(SetFontTypeFace.setClanPro_NarrNews(getApplicationContext()));
        txt_skip_artists.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));

        ArtistModel artistModel1 = new ArtistModel(R.drawable.artist1, "Adele", false);
        ArtistModel artistModel2 = new ArtistModel(R.drawable.artist2, "Camila Cabello", false);
        ArtistModel artistModel3 = new ArtistModel(R.drawable.artist3, "Ariana Grande", false);
        ArtistModel artistModel4 = new ArtistModel(R.drawable.artist4, "Dmitri Vegas", false);
        ArtistModel artistModel5 = new ArtistModel(R.drawable.artist5, "Anne Marie", false);
        ArtistModel artistModel6 = new ArtistModel(R.drawable.artist6, "Britney Spears", false);
        ArtistModel artistModel7 = new ArtistModel(R.drawable.artist7, "Ed Sheeran", false);
        ArtistModel artistModel8 = new ArtistModel(R.drawable.artist8, "Shawn Mendes", false);
        ArtistModel artistModel9 = new ArtistModel(R.drawable.artist9, "Taylor Swift", false);
        ArtistModel artistModel10 = new ArtistModel(R.drawable.artist10, "Kendrick Lamar", false);
        ArtistModel artistModel11 = new ArtistModel(R.drawable.artist11, "Dua Lipa", false);
        ArtistModel artistModel12 = new ArtistModel(R.drawable.artist12, "Demi Lovato", false);
        ArtistModel artistModel13 = new ArtistModel(R.drawable.artist13, "Selena Gomez", false);


        arrayList_artists.add(artistModel1);
        arrayList_artists.add(artistModel2);
        arrayList_artists.add(artistModel3);
        arrayList_artists.add(artistModel4);
        arrayList_artists.add(artistModel5);
        arrayList_artists.add(artistModel6);
        arrayList_artists.add(artistModel7);
        arrayList_artists.add(artistModel8);
        arrayList_artists.add(artistModel9);
        arrayList_artists.add(artistModel10);
        arrayList_artists.add(artistModel11);
        arrayList_artists.add(artistModel12);
        arrayList_artists.add(artistModel13);

        // Three columns come from numberOfColumns; the adapter is attached later, when
        // FavArtistApi's response arrives.
        rv_artists.setLayoutManager(new GridLayoutManager(FollowArtistActivity.this, numberOfColumns));


        // The member id stored in shared preferences under "member_id" decides whose follow state
        // the server returns.
        FavArtistApi(Utility.getStringSharedPreferences(getApplicationContext(), "member_id"));



        txt_skip_artists.setOnClickListener(FollowArtistActivity.this);
        txt_select_artists.setOnClickListener(FollowArtistActivity.this);
        img_back_follow_artist.setOnClickListener(FollowArtistActivity.this);


        edt_search_artist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null until FavArtistApi succeeds, so text typed before the list
                // loads is not applied until the next edit; the text is trimmed, so spaces alone
                // count as empty and show every artist.
                if (artistsItemAdapter != null && edt_search_artist.getText().toString().trim() != null) {
                    artistsItemAdapter.getFilter().filter(edt_search_artist.getText().toString().trim());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // ignore clicks within one second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            switch (view.getId()) {

                case R.id.txt_select_artists:

                    String update_artist_id = stringBuffer.toString();
                    // The emptiness check reads stringArrayList, which also supplies the ids sent.
                    // Deselecting an artist removes it from the list and never shortens the buffer.
                    if (!stringArrayList.isEmpty()) {

                        // Called with the append-only buffer; its return value is not used here.
                        ConnectionUtil.comasapreted(update_artist_id);

                        String[] strArray = new String[]{stringArrayList.toString()};
                        System.out.println(Arrays.toString(strArray));

                        // Strips the brackets that List.toString adds: ids 12 and 40 give "[12,
                        // 40]", then "12, 40"; splitting on commas gives "12" and " 40", printing
                        // that list and dropping its brackets gives "12,  40", and removing all
                        // whitespace leaves "12,40".
                        String str = stringArrayList.toString();

                        String str1 = str.substring(0, str.length() - 1);
                        String str3 = str1.substring(1);

                        List<String> basicAlphaList = Arrays.asList(str3.split("[,]"));
                        Log.e("SDfasfafaasfsaf", String.valueOf(basicAlphaList));
                        String star = String.valueOf(basicAlphaList);
                        String str4 = star.substring(1, star.length() - 1);
                        String str5 = str4.replaceAll("\\s+", "");
                        Log.e("SDfasfafaasfsaf", "Removebracket==>" + str5);




                        Log.e("selectArtisr", str5);
                        // The stored member id, the update type "artist_follow" and the joined ids
                        // such as "12,40" are sent together.
                        UpdateArtistApi(Utility.getStringSharedPreferences(getApplicationContext(), "member_id"), "artist_follow",str5);
                    } else {
                        // Shown when nothing is selected, including after every pick has been
                        // undone.
                        Toast.makeText(this, "Please Selct Artist", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.txt_skip_artists:
                    // Skipping sends nothing and opens NotificationOnActivity without finishing
                    // this screen, so back returns here.
                    startActivity(new Intent(getApplicationContext(), NotificationOnActivity.class));
                    break;

                case R.id.img_back_follow_artist:
                    finish();
                    break;
            }
        }
        // Set on every click, ignored ones included, so a run of taps each under a second apart
        // keeps being ignored until there is a one-second pause.
        lastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Fetches the artist list for member_id and builds the adapter from its payload. Without a
     * connection it returns without a request or any message. The progress dialog is the static
     * one held by LoginActivity; it is shown before the request and dismissed at the start of each
     * callback.
     */
    public void FavArtistApi(String member_id) {

        if (ConnectionUtil.isInternetAvailable(FollowArtistActivity.this)) {

            Log.e("MemberIddddd", member_id);

            LoginActivity.progressBar.show(FollowArtistActivity.this, "Loading..");

            WebApiClient.getInstance(getApplicationContext()).getWebApi().callFavArtist(member_id)
                    .enqueue(new Callback<FavritArtistResponse>() {
                        @Override
                        public void onResponse(Call<FavritArtistResponse> call, Response<FavritArtistResponse> response) {
                            LoginActivity.progressBar.getDialog().dismiss();

                            // Only HTTP 200 with a non-null body whose status string equals "200",
                            // ignoring case, fills the grid; a 200 with another status or no body
                            // leaves the grid empty and shows no message.
                            if (response.code() == 200) {

                                if (response.body() != null) {

                                    String statuscode = response.body().getStatus();

                                    Log.e("statuscodeFavArtistApi", statuscode);

                                    if (statuscode.equalsIgnoreCase("200")) {

                                        List<FavritPayload> arrayListsize = new ArrayList<>();
                                        arrayListsize = response.body().getPayload();

                                        Log.e("responseeee", "size==>" + arrayListsize.size());

                                        // A new adapter over the payload list; its full and
                                        // filtered lists both start as this same list.
                                        artistsItemAdapter = new ArtistsItemAdapter(arrayListsize);
                                        rv_artists.setAdapter(artistsItemAdapter);
                                        LoginActivity.progressBar.getDialog().dismiss();

                                        Log.e("responseeee", statuscode);
                                    }
                                }
                            } else {
                                LoginActivity.progressBar.getDialog().dismiss();
                                // Any HTTP code other than 200 shows the generic server error
                                // text.
                                GlobalMethods.Dialog(FollowArtistActivity.this, getResources().getString(R.string.server_error));
                            }

                        }

                        @Override
                        public void onFailure(Call<FavritArtistResponse> call, Throwable t) {

                            Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                            Gson gson = new GsonBuilder().create();
                            LoginActivity.progressBar.getDialog().dismiss();

                            GlobalMethods.Dialog(FollowArtistActivity.this, getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Sends the follow update, with update_artist_id in the comma-joined form such as "12,40". As
     * in FavArtistApi, nothing happens without a connection.
     */
    public void UpdateArtistApi(String member_id, String update_type, String update_artist_id) {
        if (ConnectionUtil.isInternetAvailable(FollowArtistActivity.this)) {
            Log.e("UpdateArtistApiparms", "memberid  " + member_id);
            Log.e("UpdateArtistApiparms", "type  " + update_type);
            Log.e("UpdateArtistApiparms", "artistId  " + update_artist_id);
            LoginActivity.progressBar.show(FollowArtistActivity.this, "Loading..");

            WebApiClient.getInstance(getApplicationContext()).getWebApi().callUpdateArtist(member_id, update_type, update_artist_id)
                    .enqueue(new Callback<UpdateMemberProfileResponse>() {
                        @Override
                        public void onResponse(Call<UpdateMemberProfileResponse> call, Response<UpdateMemberProfileResponse> response) {
                            LoginActivity.progressBar.getDialog().dismiss();

                            if (response.code() == 200) {

                                if (response.body() != null) {

                                    String statuscode = response.body().getStatus();

                                    Log.e("statuscode", statuscode);

                                    if (statuscode.equalsIgnoreCase("200")) {

                                        // In edit-profile mode the screen closes and returns to
                                        // its caller; otherwise NotificationOnActivity is opened
                                        // on top of it.
                                        if(screentype.equalsIgnoreCase("editprofilefragment")){
                                                finish();
                                        }else{
                                        Log.e("responseeee", statuscode);

                                        startActivity(new Intent(getApplicationContext(), NotificationOnActivity.class));
                                        }

                                    }
                                }
                            } else {
                                // For codes other than 200 the error body is parsed as
                                // ErrorResponse, and its name and message are shown on two lines.
                                // An IOException from reading the body, or a RuntimeException such
                                // as a null error body or error field, falls back to the generic
                                // server error.
                                try {
                                    Gson gson = new Gson();
                                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                    LoginActivity.progressBar.getDialog().dismiss();
                                    GlobalMethods.Dialog(FollowArtistActivity.this, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                                } catch (IOException | RuntimeException e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(FollowArtistActivity.this, getResources().getString(R.string.server_error));
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<UpdateMemberProfileResponse> call, Throwable t) {

                            LoginActivity.progressBar.getDialog().dismiss();

                            GlobalMethods.Dialog(FollowArtistActivity.this, getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Binds FavritPayload rows to the grid and filters them by artist name. Selection is kept in
     * each payload's selected flag, and filtered lists hold the same objects as the full list, so
     * a pick survives both filtering and view recycling.
     */
    public class ArtistsItemAdapter extends RecyclerView.Adapter<RecyclerViewHolders> implements Filterable {

        /**
         * Rows currently shown; getItemCount and every bind and click read this list by position.
         */
        private List<FavritPayload> musicLanguageFiltered;
        /**
         * Full list from the server, which every filter pass starts from.
         */
        private List<FavritPayload> MusicLanguageArraylist;
        /**
         * Ids already auto-selected in edit-profile mode; HashSet.add returns false for an id seen
         * before, so rebinding a row never adds or counts that artist twice.
         */
        private final HashSet<String> preselectedIds = new HashSet<>();

        public ArtistsItemAdapter(List<FavritPayload> MusicLanguageArraylist) {
            this.MusicLanguageArraylist = MusicLanguageArraylist;
            this.musicLanguageFiltered = MusicLanguageArraylist;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            // List Layout
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listrow_artists, null);

            RecyclerViewHolders mh = new RecyclerViewHolders(v);
            return mh;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolders holder, final int position) {

            holder.txt_artist_name.setText(musicLanguageFiltered.get(position).getArtistName());

            // This font replaces the one the holder constructor set.
            holder.txt_artist_name.setTypeface(SetFontTypeFace.setClanPro_NarrNews(getApplicationContext()));

            // With no photo, the pending load for this holder is cancelled and the image is
            // cleared, so a recycled row neither keeps nor later receives the previous artist's
            // picture.
            if (Validate.isNotNull(musicLanguageFiltered.get(position).getPhoto())) {
                Picasso.with(FollowArtistActivity.this.getApplicationContext())
                        .load(musicLanguageFiltered.get(position).getPhoto())
                        .into(holder.img_artist);
            } else {
                Picasso.with(FollowArtistActivity.this.getApplicationContext()).cancelRequest(holder.img_artist);
                holder.img_artist.setImageDrawable(null);
            }

            if (musicLanguageFiltered.get(position).getSelected()) {
                Picasso.with(getApplicationContext())
                        .load(R.drawable.ic_selected)
                        .into(holder.img_selection);
            } else {
                Picasso.with(getApplicationContext())
                        .load(R.drawable.ic_plus)
                        .into(holder.img_selection);
            }


                // This block decides the final selection icon and always replaces the one set just
                // above. In edit-profile mode, artists the member already follows are shown
                // selected and added to the selection ids and the count the first time their rows
                // are bound.
                if (screentype.equalsIgnoreCase("editprofilefragment")) {

                    // The first bind of a followed artist marks it selected just as a tap would,
                    // updating the ids, buffer, count and label, but without animation. Later
                    // binds fall to the else branch, so an artist the member deselected stays
                    // deselected when it scrolls back into view.
                    if(musicLanguageFiltered.get(position).getIs_follow()
                            && preselectedIds.add(musicLanguageFiltered.get(position).getArtistId())) {

                        Picasso.with(getApplicationContext())
                                .load(R.drawable.ic_selected)
                                .into(holder.img_selection);

                        musicLanguageFiltered.get(position).setSelected(true);

                        number_of_selected_artist = number_of_selected_artist + 1;
                        stringArrayList.add(musicLanguageFiltered.get(position).getArtistId());
                        stringBuffer.append(musicLanguageFiltered.get(position).getArtistId());
                        stringBuffer.append(",");
                        txt_select_artists.setText("Select " + number_of_selected_artist + " artists");
                    }
                    else
                    {
                        Picasso.with(getApplicationContext())
                                .load(musicLanguageFiltered.get(position).getSelected() ? R.drawable.ic_selected : R.drawable.ic_plus)
                                .into(holder.img_selection);
                    }
                } else {
                    // Outside edit-profile mode the icon simply follows the selected flag.
                    if (musicLanguageFiltered.get(position).getSelected()) {
                        Picasso.with(getApplicationContext())
                                .load(R.drawable.ic_selected)
                                .into(holder.img_selection);
                    } else {
                        Picasso.with(getApplicationContext())
                                .load(R.drawable.ic_plus)
                                .into(holder.img_selection);
                    }
                }

            // Taps anywhere on the row's outer layout are forwarded to rl_artist, so both areas
            // toggle through the one listener below.
            holder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.rl_artist.performClick();
                }
            });

                // position is the index into musicLanguageFiltered at bind time; rows that are
                // rebound after a filter get a listener holding their new index.
                holder.rl_artist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting sets the flag, swaps in the tick icon, plays a 400 ms zoom-in on
                    // the row and the icon, and appends the id to stringArrayList and stringBuffer
                    // before the label is refreshed.
                    if (!musicLanguageFiltered.get(position).getSelected()) {

                        Picasso.with(getApplicationContext())
                                .load(R.drawable.ic_selected)
                                .into(holder.img_selection);

                        Log.e("safjhjhfsajkf",""+position);

                        musicLanguageFiltered.get(position).setSelected(true);

                        YoYo.with(Techniques.ZoomIn)
                                .duration(400)
                                .repeat(0)
                                .playOn(holder.rl_artist);

                        YoYo.with(Techniques.ZoomIn)
                                .duration(400)
                                .repeat(0)
                                .playOn(holder.img_selection);

                        stringArrayList.add(musicLanguageFiltered.get(position).getArtistId());

                        number_of_selected_artist = number_of_selected_artist + 1;

                        stringBuffer.append(musicLanguageFiltered.get(position).getArtistId());
                        stringBuffer.append(",");
                        txt_select_artists.setText("Select " + number_of_selected_artist + " artists");

                    } else {

                        YoYo.with(Techniques.ZoomIn)
                                .duration(400)
                                .repeat(0)
                                .playOn(holder.rl_artist);

                        Picasso.with(getApplicationContext())
                                .load(R.drawable.ic_plus)
                                .into(holder.img_selection);

                        YoYo.with(Techniques.ZoomIn)
                                .duration(400)
                                .repeat(0)
                                .playOn(holder.img_selection);

                        int j = stringBuffer.indexOf(musicLanguageFiltered.get(position).getArtistId());

                        // Removes every entry equal to this id, compared ignoring case; for
                        // example, the list [12, 40] with id 12 leaves [40].
                        for (int i = 0; i < stringArrayList.size(); i++) {
                            if (stringArrayList.get(i).toString().equalsIgnoreCase(musicLanguageFiltered.get(position).getArtistId())) {
                                stringArrayList.remove(i);
                                // stay on this index, the next element has shifted into it
                                i--;
                            }
                        }
                        musicLanguageFiltered.get(position).setSelected(false);
                        // The count falls by one and the label shows the new total; for example,
                        // undoing one of two picks shows "Select 1 artists".
                        number_of_selected_artist = number_of_selected_artist - 1;
                        txt_select_artists.setText("Select " + number_of_selected_artist + " artists");
                    }
                }
            });
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            // Counts only the filtered rows, so the grid shrinks while a search is active.
            return musicLanguageFiltered.size();

        }

        @Override
        public Filter getFilter() {
            // Each call builds a new Filter; Android's Filter runs performFiltering on a worker
            // thread and publishResults on the main thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    String charString = constraint.toString();
                    List<FavritPayload> resultList;
                    // An empty constraint returns the full list itself, which brings every artist
                    // back once the search box is cleared.
                    if (charString.isEmpty()) {
                        resultList = MusicLanguageArraylist;
                    } else {
                        List<FavritPayload> filteredList = new ArrayList<>();
                        // For the text "an", the names "Diana" and "ANTON" match and "Bob" does
                        // not.
                        for (FavritPayload row : MusicLanguageArraylist) {

                            // case-insensitive match on the artist name
                            if (row.getArtistName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }

                        }
                        resultList = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @SuppressLint("LongLogTag")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Replacing the shown list and calling notifyDataSetChanged rebinds every row;
                    // selected flags carry over because the rows are the same objects.
                    musicLanguageFiltered = (ArrayList<FavritPayload>) results.values;
                    Log.e("publishResults", "Size==>  " + musicLanguageFiltered.size());
                    notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Holds the views of one listrow_artists row, looked up once when the holder is created.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        public
        ImageView img_selection;
        public
        CircleImageViewLatestBorder img_artist;
        TextView txt_artist_name;

        RotateLoading progressbar;

        RelativeLayout rl_artist;
        RelativeLayout rl_main;

        public RecyclerViewHolders(View itemView) {
            super(itemView);

            // The holder registers itself as the click listener of the row's root, but its onClick
            // is empty; toggling is handled by the rl_main and rl_artist listeners set in
            // onBindViewHolder.
            itemView.setOnClickListener(this);

            rl_main=(RelativeLayout)itemView.findViewById(R.id.rl_main);

            img_selection = (ImageView) itemView.findViewById(R.id.img_selection);
            img_artist = (CircleImageViewLatestBorder) itemView.findViewById(R.id.img_artist);
            progressbar = (RotateLoading) itemView.findViewById(R.id.progressbar);
            txt_artist_name = (TextView) itemView.findViewById(R.id.txt_artist_name);
            rl_artist = (RelativeLayout) itemView.findViewById(R.id.rl_artist);

            txt_artist_name.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));

        }

        @Override
        public void onClick(View view) {

        }

    }


    /**
     * Runs the default back handling and then finish(), leaving the screen without sending the
     * current selection.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        finish();

    }
}
