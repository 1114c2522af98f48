/*
 * Shows the member's liked and recently played songs as checkable rows, then either creates a new
 * playlist from the ticked songs or adds them to an existing one. onCreateView reads the member
 * id, opens the naming dialog in create mode, binds the views and calls getAddSongList. The
 * server's payload is a list of sections. PlayListMainAdapter gives each section a nested list run
 * by LikeSongsAdapter or RecentlyPlaySongsAdapter, chosen by the section type, and both add to or
 * remove from the shared alSongsIds. Tapping Done joins those ids and sends them through
 * cresteSongList (using mPlayListName from the dialog) or addSongList (using playListId from the
 * constructor).
 */
package com.elrotix.xlmusic.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.PlaylistModel;
import com.elrotix.xlmusic.response.manageAddSondResponse.ManageAddSongListResponse;
import com.elrotix.xlmusic.response.manageAddSondResponse.ManageAddSongListResponse_Data;
import com.elrotix.xlmusic.response.manageAddSondResponse.ManageAddSongListResponse_Payload;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.widgets.CustomProgressBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State spans the screen's lifetime: alSongsIds collects ticks from every nested list,
 * mPlayListName is filled by the dialog, and playListId is fixed at construction; the Done handler
 * reads all three.
 */
public class AddSongstoPlaylistFragment extends Fragment {
    TextView txt_nosong;
    RecyclerView rv_main_playlist;
    CardView cv_search;
    ImageView img_homeasup;
    TextView toolbar_title,txt_done,txt_search;
    /**
     * Filled in onCreateView with three fixed titles, three drawable ids and two PlaylistModel
     * entries built from them.
     */
    ArrayList<String> songs_main_list = new ArrayList<>();
    ArrayList<Integer> image_list = new ArrayList<>();
    ArrayList<PlaylistModel> songs_main_list_model =new ArrayList<>();
    PlayListMainAdapter playListMainAdapter;
    /**
     * Replaced by the payload of a successful getAddSongList response; each element is one section
     * (likes or recent plays).
     */
    List<ManageAddSongListResponse_Payload> alPlayList = new ArrayList<>();
    /**
     * Both section adapters are reassigned on each outer bind, so these fields hold the adapter of
     * the last bound section of each type.
     */
    RecentlyPlaySongsAdapter recentlyplaysongslistsAdapter;
    LikeSongsAdapter likeSongsAdapter;
    String mMemberId,mSongsList;
    /**
     * Media ids currently ticked in either section, in tick order; that order is the order of ids
     * in the comma-joined string sent to the server.
     */
    ArrayList<String> alSongsIds = new ArrayList<>();
    /**
     * One progress bar serves all three requests; each request shows it and its callbacks dismiss
     * it through getDialog.
     */
    CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Set only when the dialog's create button is tapped with a non-empty name; cresteSongList
     * sends it as the playlist name.
     */
    private String mPlayListName;
    /**
     * Target playlist for add mode; only the one-argument constructor sets it, so it stays null on
     * the no-argument path.
     */
    String playListId;


    public  AddSongstoPlaylistFragment(){
    }

    public  AddSongstoPlaylistFragment(String playListId){
        this.playListId=playListId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(
                R.layout.fragment_add_songs_to_playlists, container, false);
        // Read before any request because getAddSongList and both submit calls send the member id.
        mMemberId=Utility.getStringSharedPreferences(getActivity(), "member_id");
         // The "ADDPLAYLIST" preference picks the mode: "ADD" in any letter case means a new
         // playlist is being made, so the naming dialog opens before the list loads; any other
         // value means adding to playListId.
         if (Utility.getStringSharedPreferences(getActivity(),"ADDPLAYLIST").equalsIgnoreCase("ADD")){
                Showdialog();
        }

        txt_nosong=(TextView)mView.findViewById(R.id.txt_nosong);
        rv_main_playlist=(RecyclerView)mView.findViewById(R.id.rv_main_playlist);
        cv_search=(CardView)mView.findViewById(R.id.cv_search);
        img_homeasup=(ImageView)mView.findViewById(R.id.img_homeasup);
        toolbar_title=(TextView)mView.findViewById(R.id.toolbar_title);
        txt_done=(TextView)mView.findViewById(R.id.txt_done);
        txt_search=(TextView)mView.findViewById(R.id.txt_search);

        // Runs after the views are bound because its callback switches txt_nosong and
        // rv_main_playlist.
        getAddSongList();


        //Like Songs list
        songs_main_list.add("One Night(Ft Meerah)");
        songs_main_list.add("Words");
        songs_main_list.add("Ya Jarha");

        // The drawables are stored in the same order as the three titles, so index 0 pairs with
        // "One Night(Ft Meerah)".
        image_list.add(R.drawable.artist5);
        image_list.add(R.drawable.artist6);
        image_list.add(R.drawable.artist8);

        // Both models share the same image and title lists.
        PlaylistModel model=new PlaylistModel(image_list,"Like","Likes",songs_main_list);
        PlaylistModel model2=new PlaylistModel(image_list,"Recently_played","Recently played",songs_main_list);
        songs_main_list_model.add(model);
        songs_main_list_model.add(model2);

        img_homeasup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow hands off to the activity's own back handling.
                MainActivityContext.getMainActivity().onBackPressed();
            }
        });


        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selected ids are joined with commas into mSongsList, which starts empty on each
                // tap. The first id replaces it; each later id is appended, so ids 12 then 40 give
                // "12,40".
                mSongsList = null;
                for (int i=0;i<alSongsIds.size();i++){
                    if (Validate.isNotNull(mSongsList)) {
                        mSongsList = mSongsList + "," + alSongsIds.get(i);
                    } else {
                        mSongsList = alSongsIds.get(i);
                    }
                }
                Log.e("mSongsList","=>" + mSongsList);
                // The mode is read again at tap time. With nothing ticked, the loop never runs and
                // mSongsList is passed on as null.
                if (Utility.getStringSharedPreferences(getActivity(),"ADDPLAYLIST").equalsIgnoreCase("ADD")){
                    cresteSongList(mSongsList);
                    Log.e("dsfsdfsdfd","cresteSongList");
                }else{
                    addSongList(mSongsList);
                    Log.e("dsfsdfsdfd","addSongList");
                }
            }
        });

        return mView;
    }

    /**
     * Sends the ids to playListId with the "add_to_playlist" action. Offline it does nothing and
     * shows no message. On success it replaces this screen with that playlist's detail screen.
     */
    private void addSongList(String mSongsList) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mAddSongToPlayList(mMemberId,"add_to_playlist",playListId,mSongsList)
                    .enqueue(new Callback<PlaylistCreateResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                            // Dismissed before any check so the spinner closes on every outcome.
                            progressBar.getDialog().dismiss();
                            if (response.body() != null) {
                                // Only HTTP 200 with a body counts as success; for example a 201
                                // with a body takes the retry dialog.
                                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                                    Toast.makeText(getActivity(),"Songs added successfully",Toast.LENGTH_SHORT).show();
                                    // Popping this screen first means the detail screen lands
                                    // where this one was and does not stack on top of it.
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    PlaylistSongDetailFragment playlistSongDetailFragment=new PlaylistSongDetailFragment(playListId);
                                    commanFragmentCallWithBackStack(playlistSongDetailFragment);
                                } else {
                                    GlobalMethods.Dialog(getActivity(), "Please try again playlist was not created");
                                }
                            } else {
                                GlobalMethods.Dialog(getActivity(), "Please try again playlist was not created");
                            }
                        }

                        @Override
                        public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            // Network or parsing failures get the generic server error text from
                            // resources.
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }


    /**
     * Loads the sections with the "like_play" action. It needs both HTTP 200 and a body status of
     * "200"; if either check fails, the spinner closes and the list stays as it was.
     */
    public  void  getAddSongList(){
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());
            Log.e("WebApiClient", "getPlayList - mMemberId=>" + mMemberId);
            WebApiClient.getInstance(getActivity()).getWebApi().getAddSongPlayList(mMemberId,"like_play")
                    .enqueue(new Callback<ManageAddSongListResponse>() {
                        @Override
                        public void onResponse(Call<ManageAddSongListResponse> call, Response<ManageAddSongListResponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body()!=null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        alPlayList = response.body().getPayload();
                                        // A payload with zero sections shows the "no songs" text
                                        // in place of the list.
                                        if (alPlayList.size() > 0) {
                                            txt_nosong.setVisibility(View.GONE);
                                            rv_main_playlist.setVisibility(View.VISIBLE);
                                            // A fresh adapter and layout manager are set up on
                                            // every successful load, so a reload rebuilds all
                                            // section rows.
                                            playListMainAdapter = new PlayListMainAdapter(alPlayList);
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                            rv_main_playlist.setLayoutManager(layoutManager);
                                            rv_main_playlist.setItemAnimator(new DefaultItemAnimator());
                                            rv_main_playlist.setAdapter(playListMainAdapter);
                                            // Turns off the outer list's own nested scrolling.
                                            rv_main_playlist.setNestedScrollingEnabled(false);
                                        } else {
                                            txt_nosong.setVisibility(View.VISIBLE);
                                            rv_main_playlist.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ManageAddSongListResponse> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    /**
     * Outer list adapter with one row per section. Each row has a title and a nested RecyclerView
     * whose adapter depends on the section's type.
     */
    public class PlayListMainAdapter extends RecyclerView.Adapter<PlaylistMainViewHolder>{

        /**
         * Holds the list given to the constructor and hides the fragment field of the same name.
         */
        List<ManageAddSongListResponse_Payload> alPlayList = new ArrayList<>();
        List<PlaylistModel> playlist_songs;
        List<Integer> image_list;
        public PlayListMainAdapter(List<ManageAddSongListResponse_Payload> alPlayList) {
            this.alPlayList = alPlayList;
        }

        @NonNull
        @Override
        public PlaylistMainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_play_list_main,null);
            return  new PlaylistMainViewHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull PlaylistMainViewHolder holder, final int position) {
            // A null section is skipped, so a recycled row keeps whatever it showed before.
            if (alPlayList.get(position)!=null){
                ManageAddSongListResponse_Payload plModel=alPlayList.get(position);

                // Each bind gives the nested list its own vertical layout manager; a RecyclerView
                // shows no items until it has one.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                holder.rv_playlist_main.setLayoutManager(layoutManager);
                String type=plModel.getType();
                Log.e("WebApiClient", "getAddPlayList - type=>" + type);
                // "member_song_likes" gets the like adapter and "member_song_plays" the recently
                // played one. Any other type sets neither the title nor the nested adapter.
                if (type.equalsIgnoreCase("member_song_likes")) {
                    holder.txt_title.setText(plModel.getTitle());
                    // The nested adapter gets this section's own data list, so ticks in it map to
                    // this section's media ids.
                    likeSongsAdapter = new LikeSongsAdapter(alPlayList.get(position).getData());
                    holder.rv_playlist_main.setAdapter(likeSongsAdapter);
                }
                if (type.equalsIgnoreCase("member_song_plays")) {
                    holder.txt_title.setText(plModel.getTitle());
                    recentlyplaysongslistsAdapter = new RecentlyPlaySongsAdapter(alPlayList.get(position).getData());
                    holder.rv_playlist_main.setAdapter(recentlyplaysongslistsAdapter);
                }
            }
        }

        @Override
        public int getItemCount() {
            return alPlayList.size();
        }

        /**
         * Stores the list and asks the RecyclerView to rebind every row; the item count still
         * comes from alPlayList.
         */
        public void updateData(List<PlaylistModel> playlist_songs)
        {
            this.playlist_songs = playlist_songs;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the section title and the nested list for one outer row.
     */
    public class PlaylistMainViewHolder extends RecyclerView.ViewHolder{
        RecyclerView rv_playlist_main;
        TextView txt_title;
        public PlaylistMainViewHolder(@NonNull View itemView) {
            super(itemView);
            rv_playlist_main=(RecyclerView)itemView.findViewById(R.id.rv_playlist_main);
            txt_title=(TextView)itemView.findViewById(R.id.txt_title);
        }
    }

    /**
     * Rows for the liked-songs section. getItemCount and onBindViewHolder read Song_Data_list,
     * which only the list constructor sets.
     */
    public class LikeSongsAdapter extends RecyclerView.Adapter<LikeSongsViewHolder>{
        List<ManageAddSongListResponse_Data> Song_Data_list;
        /**
         * Overwritten on every bind with the item being bound and read only within that bind.
         */
        ManageAddSongListResponse_Data manageAddSongListResponseDataList;
        ArrayList<String> playlist_songs;
        ArrayList<Integer> image_list;
        public LikeSongsAdapter(ArrayList<Integer> image_list, ArrayList<String> playlist_songs) {
            this.playlist_songs=playlist_songs;
            this.image_list=image_list;
        }
        public LikeSongsAdapter(List<ManageAddSongListResponse_Data> Song_Data_list) {
            this.Song_Data_list = Song_Data_list;
        }
        @NonNull
        @Override
        public LikeSongsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both section adapters inflate the same row_add_playlists_like layout.
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_playlists_like,null);
            return  new LikeSongsViewHolder(view);
        }
        @Override
        public void onBindViewHolder(@NonNull LikeSongsViewHolder holder, final int position) {
            if (Song_Data_list.get(position)!=null){
                manageAddSongListResponseDataList =Song_Data_list.get(position);
                // A recycled holder gets a fresh listener here, so a toggle always acts on this
                // position's media id. Ids go into the fragment-wide alSongsIds, which both
                // sections share. The box shows whether this id is selected, set before the new
                // listener so that rebinding sends nothing.
                holder.checkbox_select_song.setOnCheckedChangeListener(null);
                holder.checkbox_select_song.setChecked(alSongsIds.contains(Song_Data_list.get(position).getMediaId()));
                holder.checkbox_select_song.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked)
                        {
                            alSongsIds.add(Song_Data_list.get(position).getMediaId());
                        }
                        else {
                            // remove(Object) drops the first equal id string, so ticking then
                            // unticking id "12" takes the list from ["12"] back to [].
                            alSongsIds.remove(Song_Data_list.get(position).getMediaId());
                        }
                        Log.e("alSongsIds","=>" + alSongsIds);
                    }
                });

                // "audio" hides the video badge and "video" shows it; any other block type leaves
                // the badge as the recycled view had it.
                if (Song_Data_list.get(position).getBlockType().equalsIgnoreCase("audio")) {
                    holder.img_video.setVisibility(View.GONE);
                } else if (Song_Data_list.get(position).getBlockType().equalsIgnoreCase("video")) {
                    holder.img_video.setVisibility(View.VISIBLE);
                }
                Log.e("getMediaId","=>" + manageAddSongListResponseDataList.getMediaId());
                String mImages = manageAddSongListResponseDataList.getCoverPhoto();
                // Glide loads the cover URL into img_song and shows the search placeholder until
                // it arrives.
                Glide.with(getActivity()).load(mImages).apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_song);
                holder.txt_playlist_like_song_name.setText(manageAddSongListResponseDataList.getMediaName());
                holder.txt_play_list_like_album_name.setText(manageAddSongListResponseDataList.getArtistName());
            }
        }

        @Override
        public int getItemCount() {
            // One row per media item in this section's data list.
            return Song_Data_list.size();
        }
        public void updateData(ArrayList<String> playlist_songs)
        {
            this.playlist_songs = playlist_songs;
            notifyDataSetChanged();
        }
    }

    /**
     * Views of one liked-song row: cover, video badge, name, artist and selection box.
     */
    public class LikeSongsViewHolder extends RecyclerView.ViewHolder{
        TextView txt_play_list_like_album_name,txt_playlist_like_song_name;
        CheckBox checkbox_select_song;
        ImageView img_song,img_video;
        public LikeSongsViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_play_list_like_album_name=(TextView)itemView.findViewById(R.id.txt_play_list_like_album_name);
            txt_playlist_like_song_name=(TextView)itemView.findViewById(R.id.txt_playlist_like_song_name);
            img_song=(ImageView)itemView.findViewById(R.id.img_song);
            img_video=(ImageView)itemView.findViewById(R.id.img_video);
            checkbox_select_song=(CheckBox) itemView.findViewById(R.id.checkbox_select_song);
        }
    }

    /**
     * Rows for the recently played section. It keeps the same shared selection rules as
     * LikeSongsAdapter and differs only in image loading and the icons it hides.
     */
    public class RecentlyPlaySongsAdapter extends RecyclerView.Adapter<RecentlyPlayedViewHolder>{
        ArrayList<String> playlist_songs;
        ArrayList<Integer> image_list;
        List<ManageAddSongListResponse_Data> Song_Data_list;
        public RecentlyPlaySongsAdapter(ArrayList<Integer> image_list, ArrayList<String> playlist_songs) {
            this.playlist_songs=playlist_songs;
            this.image_list=image_list;
        }
        public RecentlyPlaySongsAdapter(List<ManageAddSongListResponse_Data> Song_Data_list) {
            this.Song_Data_list=Song_Data_list;
        }
        @NonNull
        @Override
        public RecentlyPlayedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_playlists_like,null);
            return  new RecentlyPlayedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecentlyPlayedViewHolder holder,final int position) {
            if (Song_Data_list.get(position)!=null) {
                ManageAddSongListResponse_Data manageAddSongListResponseDataList = Song_Data_list.get(position);
                // Clearing the old listener before setChecked keeps the rebind from adding or
                // removing an id for this recycled row.
                holder.checkbox_select_song.setOnCheckedChangeListener(null);
                holder.checkbox_select_song.setChecked(alSongsIds.contains(Song_Data_list.get(position).getMediaId()));
                holder.checkbox_select_song.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked)
                        {
                            alSongsIds.add(Song_Data_list.get(position).getMediaId());
                        }
                        else {
                            alSongsIds.remove(Song_Data_list.get(position).getMediaId());
                        }
                        Log.e("alSongsIds","=>" + alSongsIds);
                    }
                });

                if (Song_Data_list.get(position).getBlockType().equalsIgnoreCase("audio")) {
                    holder.img_video.setVisibility(View.GONE);
                } else if (Song_Data_list.get(position).getBlockType().equalsIgnoreCase("video")) {
                    holder.img_video.setVisibility(View.VISIBLE);
                }
                Log.e("getMediaId","=>" + manageAddSongListResponseDataList.getMediaId());
                holder.txt_playlist_like_song_name.setText(manageAddSongListResponseDataList.getMediaName());
                holder.txt_play_list_like_album_name.setText(manageAddSongListResponseDataList.getArtistName());
                String mImages = manageAddSongListResponseDataList.getCoverPhoto();
                // The cover is requested twice into the same view: first through
                // GlobalMethods.loadImage, then through Glide with the search placeholder.
                GlobalMethods.loadImage(getActivity(),mImages,holder.img_song);
                Glide.with(getActivity()).load(mImages).apply(new RequestOptions().placeholder(R.drawable.placeholder_search)).into(holder.img_song);
                holder.img_is_favourite.setVisibility(View.GONE);
                // Runs after the block-type branch above, so in this section the video badge and
                // favourite icon are always hidden.
                holder.img_video.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return Song_Data_list.size();
        }
        public void updateData(ArrayList<String> playlist_songs)
        {
            this.playlist_songs = playlist_songs;
            notifyDataSetChanged();
        }
    }

    /**
     * Same row layout as the liked section, plus a handle on the favourite icon so the adapter can
     * hide it.
     */
    public class RecentlyPlayedViewHolder extends RecyclerView.ViewHolder{
        TextView txt_playlist_like_song_name,txt_play_list_like_album_name;
        CheckBox checkbox_select_song;
        ImageView img_song,img_is_favourite,img_video;
        public RecentlyPlayedViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_play_list_like_album_name=(TextView)itemView.findViewById(R.id.txt_play_list_like_album_name);
            txt_playlist_like_song_name=(TextView)itemView.findViewById(R.id.txt_playlist_like_song_name);
            img_song=(ImageView)itemView.findViewById(R.id.img_song);
            img_is_favourite = itemView.findViewById(R.id.img_is_favourite);
            img_video=itemView.findViewById(R.id.img_video);
            checkbox_select_song=(CheckBox) itemView.findViewById(R.id.checkbox_select_song);
        }
    }

//create add song list
    public void cresteSongList(String list) {
        // Creates a playlist named mPlayListName holding the given ids, with the "create" action.
        // Offline it does nothing. Only HTTP 200 with a body counts as success, and then the
        // screen closes.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mCreatePlayList(mMemberId,"create",list,mPlayListName)
                    .enqueue(new Callback<PlaylistCreateResponse>() {
                        @Override
                        public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.body() != null) {
                                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                                    Toast.makeText(getActivity(),"Playlist created successfully",Toast.LENGTH_SHORT).show();
                                    // Success leaves through the activity's back handling and does
                                    // not open a detail screen, unlike addSongList.
                                    MainActivityContext.getMainActivity().onBackPressed();

                                } else {
                                    GlobalMethods.Dialog(getActivity(), "Please try again playlist was not created");
                                }
                            } else {
                                GlobalMethods.Dialog(getActivity(), "Please try again playlist was not created");
                            }
                        }

                        @Override
                        public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        }
                    });
        }
    }

    public void Showdialog(){
      // The naming dialog only records a name; the playlist is created later, when Done calls
      // cresteSongList.
      final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_new_playlist);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so back and outside taps are ignored and only cancel or create can close
        // it.
        dialog.setCancelable(false);

        TextView txt_play_list_lable,txt_cancel,txt_create;
        final EditText edt_play_list_name;
        txt_play_list_lable=(TextView)dialog.findViewById(R.id.txt_play_list_lable);
        txt_cancel=(TextView)dialog.findViewById(R.id.txt_cancel);
        txt_create=(TextView)dialog.findViewById(R.id.txt_create);
        edt_play_list_name=(EditText)dialog.findViewById(R.id.edt_play_list_name);

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Cancelling also leaves this screen, since a new playlist can't proceed without a
               // name.
               MainActivityContext.getMainActivity().onBackPressed();
                dialog.dismiss();
            }
        });

        txt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is stored before the check, so the field holds whatever was typed last,
                // even if it is empty.
                mPlayListName = edt_play_list_name.getText().toString();
                // An empty name keeps the dialog open, shows a message and returns focus to the
                // field.
                if (Validate.isNotNull(mPlayListName)) {
                    dialog.dismiss();
                }
                else
                {
                    GlobalMethods.Dialog(getActivity(),"Please enter title for playlist");
                    edt_play_list_name.requestFocus();
                }


            }
        });

        // Window settings go on before show: full width, height fitted to content, centered, with
        // the DialogAnimation style.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        lp.windowAnimations = R.style.DialogAnimation;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        dialog.show();

    }

    /**
     * Replaces the content of main_frame with the given fragment and records it on the back stack,
     * so back returns here. A null fragment is ignored.
     */
    public void commanFragmentCallWithBackStack(Fragment fm)
    {
        if (fm != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.main_frame, fm);
            // cv_search is the shared element for the transition, under its own transition name;
            // it must already be bound by onCreateView.
            fragmentTransaction.addSharedElement(cv_search, cv_search.getTransitionName());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

}
