/*
 * Runs the signed-in member's profile screen: the header is filled from shared preferences, then a
 * profile request supplies the photo, the name and a list of sections, each drawn as a nested list
 * whose adapter depends on the section type. Scrolling the page raises the toolbar's alpha.
 * Tapping the circular photo asks for read-storage, camera and write-storage permission in that
 * order before offering camera or gallery; the chosen image is then resolved to a file path and
 * uploaded as a multipart part. Tapping a liked item rebuilds the playback queue held in
 * MainActivity's static fields and hands it to the streaming player, the video panel or an album
 * page. Playlist and like helpers share state through fields: strMediaId and mPlaylistId feed the
 * add and create requests, and the label views found in a like sheet are written by the later like
 * request.
 */
package com.elrotix.xlmusic.view.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.kapil.circularlayoutmanager.CircularRelativeLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.CommonData;
import com.elrotix.xlmusic.model.ExploreModel;
import com.elrotix.xlmusic.response.commonpopupdialogresponse.Common_Popup_Dialog_Response;
import com.elrotix.xlmusic.response.editprofilematrix.All_data;
import com.elrotix.xlmusic.response.editprofilematrix.Data;
import com.elrotix.xlmusic.response.editprofilematrix.EditProfilePaylaod;
import com.elrotix.xlmusic.response.editprofilematrix.EditProfileReponsemain;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.LocalSongTable;
import com.elrotix.xlmusic.response.likeunlikeresponse.Like_Unlike_Response;
import com.elrotix.xlmusic.response.managePlaylistResponse.Payload;
import com.elrotix.xlmusic.response.managePlaylistResponse.PlayListResponse;
import com.elrotix.xlmusic.response.playlistaddresponse.PlaylistCreateResponse;
import com.elrotix.xlmusic.response.updateprofilepictureresponse.UpdateProfilePictureResponse;
import com.elrotix.xlmusic.utils.CommonPopUpDialog;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.ConstantStore;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.utils.Validate;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.HelpActivity;
import com.elrotix.xlmusic.view.activities.LoginActivity;
import com.elrotix.xlmusic.widgets.CustomProgressBar;

import dm.audiostreamer.MediaMetaData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inner adapters and view holders are non-static so their bind and click code can call
 * getActivity() and write the fragment's fields; the fragment itself is the click listener for the
 * header views registered in initMethod.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener {
    /**
     * Passed to addToBackStack when an album page is opened from a liked item, so that back-stack
     * entry carries this name.
     */
    public static final String TAG = "ProfileFragment";
    /**
     * Created in onCreateView, then shown and dismissed by callProfileApi and UpdatePictureApi;
     * the like and playlist requests use the static bars of MainActivity and LoginActivity
     * instead.
     */
    CustomProgressBar progressBar;
    RecyclerView rv_profile;
    /**
     * Sample titles added in onCreateView and packed into the three ExploreModel entries below;
     * the sections drawn on screen come from the profile response, not from these lists.
     */
    ArrayList<String> arrayList_explore_item = new ArrayList<>();
    /**
     * Drawable resource ids, thirteen of them after onCreateView, shared by all three sample
     * models.
     */
    ArrayList<Integer> artist_image = new ArrayList<>();
    ArrayList<ExploreModel> arrayList_explore_list = new ArrayList<>();
    /**
     * Set when the profile response has at least one section, and attached to rv_profile.
     */
    ExploreItemAdapter exploreItemAdapter;
    /**
     * Replaced on each bind of a followed-artist or radio section, so this field refers only to
     * the adapter created by the most recent such bind.
     */
    RoundFollowAdapter roundFollowAdapter;
    /**
     * Replaced on each bind of a liked-songs section; like roundFollowAdapter it holds only the
     * latest instance.
     */
    SquareRadiusPlayAdapter squareRadiusPlayAdapter;
    /**
     * Mixed origins: the header views are bound in initMethod, while txt_like and txt_desc are
     * looked up inside a like sheet by LikeUnLikeStatusAPI and later written by LikeUnLikeAPI.
     */
    TextView txt_edit_profile, txt_like, txt_profile_name, txt_follow, txt_followers, toolbar_title, txt_desc, txt_like_button, txt_share, txt_mike;
    Toolbar toolbar;
    ImageView img_back, img_setting, img_more;
    NestedScrollView scrollview;
    /**
     * ll_nodata and rv_profile are toggled as a pair by callProfileApi: after a successful
     * response with a payload, exactly one of them is visible.
     */
    LinearLayout ll_top, ll_like, ll_nodata;
    /**
     * img_profile sits inside the circular photo layout; img_people_background receives the same
     * profile photo, and after an upload only this background view is reloaded from the server's
     * answer.
     */
    ImageView img_people, img_people_background, img_profile;
    CircularRelativeLayout rl_circle_profile;
    //Result Image Loade
    private static int RESULT_LOAD_IMAGE = 2;
    /**
     * Absolute file path looked up in MediaStore for the picked or captured image; a failed lookup
     * in the gallery branch leaves it null, which stops that branch before preview and upload.
     */
    String filePath_profile_pic;
    //For Request Permisssion
    public static int STORAGE_PERMISSION_CODE = 11;
    public static int WRITE_STORAGE_PERMISSION_CODE = 21;
    public static int CAMERA_PERMISSION_CODE = 31;
    //CAMERA_REQUEST
    private static int CAMERA_REQUEST = 1777;
    /**
     * FileProvider URI the camera writes into; it is assigned just before the capture intent
     * starts and read back in the CAMERA_REQUEST branch, because with EXTRA_OUTPUT set the photo
     * is written there rather than returned in the result intent.
     */
    Uri imageUri;
    //ProfilePic
    MultipartBody.Part profile_pic_body = null;
    TextView txt_follow_and_unfollow, txt_no_of_song, txt_like_count;
    LinearLayout ll_follow_unfollow;
    TextView txt_playlist_name, txt_help, txt_add_to_playlist;
    /**
     * strMediaId is sent both when adding to an existing playlist and when creating a new one, so
     * it must hold the target item before either request starts.
     */
    String strMediaId, mMemberId;
    /**
     * Title typed into the create-playlist dialog, stored here before createplaylistApi receives
     * it.
     */
    String mPlayListName;
    private ImageView ivAddNewPlaylist;
    private TextView tvLblChoosePlaylist;
    private TextView tvAddNewPlaylist;
    private LinearLayout llAddNewPlaylist;
    private RecyclerView rvPlaylist;
    PlaylistAdapter playlistAdapter;
    /**
     * Backing list of the playlist picker; getPlayList clears and refills this same instance, and
     * every PlaylistAdapter it creates wraps it.
     */
    List<Payload> alPlayList = new ArrayList<>();
    /**
     * Id of the playlist the member tapped in the picker; addSongList reads it, so the tap sets it
     * before the add request goes out.
     */
    public String mPlaylistId = "";
    /**
     * The playlist picker sheet built by ChoosePlaylistSource; addSongList dismisses it after a
     * song is added.
     */
    public BottomSheetDialog dialogplaylistsource;
    /**
     * Create-playlist dialog from Showdialog; createplaylistApi dismisses it after the server
     * accepts the new playlist. ChooseSource declares a local Dialog with the same name, which
     * shadows this field there.
     */
    public Dialog dialog;

    /**
     * The framework recreates fragments through a public no-argument constructor, so all setup
     * lives in the lifecycle methods below.
     */
    public ProfileFragment() {
        // Required empty public constructor
    }


    /**
     * Builds the view, the progress bar and the sample models; the progress bar has to exist here
     * because onActivityCreated, which runs after this, immediately starts the profile request
     * that shows it.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        progressBar = new CustomProgressBar();
        initMethod(view);

        // Seven titles with repeats kept: New Music Video appears three times and the other two
        // titles twice each.
        arrayList_explore_item.add("What is Lorem imsum text of the..");
        arrayList_explore_item.add("New Egyptian PlayListDetails_Song");
        arrayList_explore_item.add("New Music Video");
        arrayList_explore_item.add("What is Lorem imsum text of the..");
        arrayList_explore_item.add("New Egyptian PlayListDetails_Song");
        arrayList_explore_item.add("New Music Video");
        arrayList_explore_item.add("New Music Video");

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


        // All three models receive the same two list instances, so a change to artist_image or
        // arrayList_explore_item shows up in every model.
        ExploreModel exploreModel1 = new ExploreModel(artist_image, "round_follow", "Followed GetUserProfileArtist", arrayList_explore_item);
        ExploreModel exploreModel2 = new ExploreModel(artist_image, "rectangle_black_curve", "Likes", arrayList_explore_item);
        ExploreModel exploreModel3 = new ExploreModel(artist_image, "round_follow", "Recent Radios", arrayList_explore_item);
        arrayList_explore_list.add(exploreModel1);
        arrayList_explore_list.add(exploreModel2);
        arrayList_explore_list.add(exploreModel3);

        return view;
    }

    /**
     * Runs once the hosting activity exists and after onCreateView, so the asynchronous profile
     * response can write into the views bound in initMethod.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same member_id preference key that initMethod shows in the header and that the upload,
        // playlist and share code read.
        String memberId = Utility.getStringSharedPreferences(getActivity(), "member_id");
        callProfileApi(memberId);
    }

    /**
     * Binds the layout views, registers click handlers and fills the name and handle from shared
     * preferences, so the header is not empty while the profile request is in flight;
     * callProfileApi later overwrites the name with the server's value.
     */
    @SuppressLint("NewApi")
    private void initMethod(View view) {
        ll_nodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
        rv_profile = (RecyclerView) view.findViewById(R.id.rv_profile);
        img_back = (ImageView) view.findViewById(R.id.img_back);
        txt_edit_profile = (TextView) view.findViewById(R.id.txt_edit_profile);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        scrollview = (NestedScrollView) view.findViewById(R.id.scrollview);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        img_people = (ImageView) view.findViewById(R.id.img_people);
        txt_profile_name = (TextView) view.findViewById(R.id.txt_profile_name);
        txt_follow = (TextView) view.findViewById(R.id.txt_follow);
        txt_followers = (TextView) view.findViewById(R.id.txt_followers);
        txt_share = (TextView) view.findViewById(R.id.txt_share);
        toolbar_title = (TextView) view.findViewById(R.id.toolbar_title);
        img_setting = (ImageView) view.findViewById(R.id.img_setting);
        img_more = (ImageView) view.findViewById(R.id.img_more);
        txt_help = (TextView) view.findViewById(R.id.txt_help);
        img_people_background = (ImageView) view.findViewById(R.id.img_people_background);
        img_profile = (ImageView) view.findViewById(R.id.img_profile);
        rl_circle_profile = (CircularRelativeLayout) view.findViewById(R.id.rl_circle_profile);
        // These five views route to the switch in onClick(View); txt_help is registered here too
        // but gets its own listener further down.
        txt_edit_profile.setOnClickListener(this);
        img_back.setOnClickListener(this);
        rl_circle_profile.setOnClickListener(this);
        img_setting.setOnClickListener(this);
        txt_help.setOnClickListener(this);

        txt_profile_name.setText(Utility.getStringSharedPreferences(getActivity(), "firstName"));
        // Shows the member id as a handle with a leading hash, so a stored id of 42 appears as
        // #42.
        txt_follow.setText("#" + Utility.getStringSharedPreferences(getActivity(), "member_id"));
        txt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Name;
                Name = Utility.getStringSharedPreferences(getActivity(), "firstName");
                // Passes the stored first name and member id with the prefix user_, leaving the
                // remaining slots as empty strings; the share text itself is built by
                // GlobalMethods.
                GlobalMethods.shareDefaultIntent(Name, "", Utility.getStringSharedPreferences(getActivity(), "member_id"), "", "", "", getActivity(), "user_");
            }
        });
        // A view holds one click listener, so this one replaces the fragment registered above;
        // both paths start HelpActivity, so the member sees the same result.
        txt_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), HelpActivity.class);
                startActivity(i);
            }
        });
    }


    /**
     * Registers the scroll listener only after the view exists, because it reads scrollview,
     * ll_top, toolbar and toolbar_title, all bound in initMethod.
     */
    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is added to the view tree observer, which reports scroll changes within
        // this tree; the handler reads scrollview's offset on each call.
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {


                // The listener can still fire while the fragment is detached; getResources() needs
                // an attached context, so the update is skipped without one.
                if (getActivity() != null) {
                    float height = (float) ll_top.getHeight();
                    // Fraction of the header scrolled off screen: with a 600 px header and a 300
                    // px scroll the scale is 0.5, which getColorWithAlpha turns into alpha 127.
                    // Past the header the scale exceeds 1 and is clamped to 255. Before layout the
                    // height is 0; at scroll 0 this gives NaN, which casts to 0 and leaves the
                    // toolbar transparent.
                    float scale = (float) scrollview.getScrollY() / height;
                    // Background and title use the same scale, so both fade in together and reach
                    // full opacity once the header has scrolled fully away.
                    toolbar.setBackgroundColor(getColorWithAlpha(scale, getResources().getColor(R.color.color_continue_back)));
                    toolbar_title.setTextColor(getColorWithAlpha(scale, getActivity().getResources().getColor(R.color.white)));

                }
            }
        });

    }

    /**
     * Handles the views registered in initMethod; only the navigation cases set fragment, and
     * commanFragmentCallWithBackStack ignores a null.
     */
    @Override
    public void onClick(View v) {
        Fragment fragment = null;
        switch (v.getId()) {
            case R.id.txt_edit_profile:
                fragment = new EditProfileFragment();
                commanFragmentCallWithBackStack(fragment);
                break;
            case R.id.img_back:
                MainActivityContext.getMainActivity().onBackPressed();
                break;
            case R.id.img_setting:
                fragment = new SettingFragment();
                commanFragmentCallWithBackStack(fragment);
                break;
            // Permission chain for the photo: read storage first, then camera, then write storage.
            // Only the first missing one is requested here and onRequestPermissionsResult
            // continues the chain; from this click, ChooseSource opens only when all three are
            // granted.
            case R.id.rl_circle_profile:
                if (isReadStorageAllowed()) {
                    if (isCameraAllowed()) {
                        if (isWriteStorageAllowed()) {
                            ChooseSource();
                        } else {
                            requestWriteStoragePermission();
                        }
                    } else {
                        requestCameraPermission();

                    }
                } else {
                    requestStoragePermission();
                }
                break;
            case R.id.txt_help:
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
        }
    }

    /**
     * Swaps main_frame for the given fragment and records the transaction on the back stack, so
     * back returns to this profile; a null argument does nothing.
     */
    public void commanFragmentCallWithBackStack(Fragment mFragment) {
        if (mFragment != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.main_frame, mFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /*
        Applies the scroll fraction as alpha to the given colour
         */
    @ColorInt
    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Scales to 0–255 with clamping: 0.5 gives 127 (127.5 truncated), 1.4 gives 255 and -0.2
        // gives 0; the shift then moves the value into the top byte.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        // Keeps only red, green and blue, dropping whatever alpha baseColor had.
        int rgb = 0x00ffffff & baseColor;
        // The two parts occupy disjoint bits, so the sum equals a bitwise OR: alpha 127 with base
        // 0xFF112233 yields 0x7F112233.
        return a + rgb;
    }

    /**
     * Continues the permission chain started in onClick; each branch asks for the next missing
     * permission or opens ChooseSource when nothing is left to request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        if (requestCode == STORAGE_PERMISSION_CODE) {
            // An empty grantResults array means the prompt was interrupted, and it is treated the
            // same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!isCameraAllowed()) {
                    requestCameraPermission();
                } else {
                    if (!isWriteStorageAllowed()) {
                        requestWriteStoragePermission();
                    } else {
                        ChooseSource();
                    }
                }

            } else {
                // A denied read permission still moves the chain on to the camera prompt, but this
                // branch does not open ChooseSource itself.
                if (!isCameraAllowed()) {
                    requestCameraPermission();
                }
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!isWriteStorageAllowed()) {
                    requestWriteStoragePermission();
                } else {
                    ChooseSource();
                }

            } else {
                // After a camera denial the write prompt is still shown when needed, together with
                // the denial message.
                if (!isWriteStorageAllowed()) {
                    requestWriteStoragePermission();
                }
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == WRITE_STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Rechecks all three because earlier prompts in the chain may have been denied; a
                // write grant alone opens the chooser only when read and camera are held as well.
                if (isReadStorageAllowed() && isCameraAllowed() && isWriteStorageAllowed()) {
                    ChooseSource();
                }


            } else {
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();

            }
        }

    }

    /**
     * Handles both image sources; any result other than RESULT_OK, such as a cancelled picker or
     * camera, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_LOAD_IMAGE) {
                if (data != null) {
                    // The picker returns a content URI in the result intent, unlike the camera
                    // branch, which reads the URI kept in imageUri.
                    Uri selectedImageUri = data.getData();
                    File file_iamge = new File(selectedImageUri.getPath());
                    try {
                        // Any exception from the MediaStore lookup is folded into null, and a null
                        // path stops here with a message before preview or upload.
                        filePath_profile_pic = getRealPathFromUri(getActivity(), selectedImageUri);
                    } catch (Exception e) {
                        filePath_profile_pic = null;
                    }
                    if (filePath_profile_pic == null) {
                        Toast.makeText(getActivity(), "Failed to load", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The preview is set from the URI before the upload starts.
                    img_profile.setImageURI(selectedImageUri);

                    File file = new File(filePath_profile_pic);
                    Log.e("file", "" + file);
                    // The whole file goes into the body with the form-data media type; the part
                    // name is profile_photo and the file name sent is the absolute path.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    profile_pic_body = MultipartBody.Part.createFormData("profile_photo", file.getAbsolutePath(), requestFile);
                    String memberid = Utility.getStringSharedPreferences(getActivity(), "member_id");
                    UpdatePictureApi(memberid);
                }
            } else if (requestCode == CAMERA_REQUEST) {
                // Camera branch: the capture has already been written to imageUri, so the bitmap
                // is read back through the content resolver.
                getActivity().getContentResolver().notifyChange(imageUri, null);
                ContentResolver cr = getActivity().getContentResolver();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(cr, imageUri);
                    // The decoded bitmap is inserted into MediaStore so that getRealPathFromUri
                    // queries a MediaStore row, which carries the DATA column; the FileProvider
                    // URI used for the capture is not looked up for a path.
                    Uri selectedImageUri = getImageUri(getActivity(), bitmap);
                    filePath_profile_pic = getRealPathFromUri(getActivity(), selectedImageUri);
                    img_profile.setImageURI(selectedImageUri);
                    File file = new File(filePath_profile_pic);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    profile_pic_body = MultipartBody.Part.createFormData("profile_photo", file.getAbsolutePath(), requestFile);
                    String memberid = Utility.getStringSharedPreferences(getActivity(), "member_id");
                    UpdatePictureApi(memberid);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Failed to load", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Failed to load", e);
                }
            }
        }
    }

    /**
     * Shows a full-width dialog anchored to the bottom with camera, gallery and cancel rows; each
     * row dismisses the dialog before starting its activity, and the results come back to
     * onActivityResult.
     */
    public void ChooseSource() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottomdialogopen);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txt_camera = (TextView) dialog.findViewById(R.id.txt_camera);
        TextView txt_storage = (TextView) dialog.findViewById(R.id.txt_storage);
        LinearLayout ll_camera = (LinearLayout) dialog.findViewById(R.id.ll_camera);
        LinearLayout ll_storage = (LinearLayout) dialog.findViewById(R.id.ll_storage);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file is created before the camera starts, and its FileProvider URI uses the
                // package name plus .utils.Provide as the authority, which has to match the
                // provider declared for this app; if creation or the URI lookup fails, the capture
                // is not started.
                try {
                    imageUri = FileProvider.getUriForFile(
                            getActivity(),
                            getActivity().getPackageName() + ".utils.Provide",
                            createTemporaryFile("picture", ".jpg"));
                } catch (Exception e) {
                    Log.v("TAG", "Can't create file to take picture!");
                    Toast.makeText(getActivity(), "Please check storage! Image shot is impossible!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With EXTRA_OUTPUT the camera writes the full image to imageUri instead of
                // returning it in the result intent, which is why onActivityResult reads imageUri.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
        });
        ll_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent photoPicker = new Intent();
                photoPicker.setType("image/*");
                photoPicker.setAction(Intent.ACTION_PICK);
                startActivityForResult(Intent.createChooser(photoPicker, "Select Source"), RESULT_LOAD_IMAGE);
            }
        });

        // Window settings come after setContentView so they apply to the inflated layout: full
        // width, content height, bottom gravity and the DialogAnimation style.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * Each of these three checks checks one permission through ContextCompat and is true only for
     * PERMISSION_GRANTED; all three need an attached activity because getActivity() supplies the
     * context.
     */
    private boolean isReadStorageAllowed() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    private boolean isCameraAllowed() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    private boolean isWriteStorageAllowed() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    /**
     * The rationale branch is empty, so the prompt is requested whether or not the member declined
     * before. Calling the fragment's own requestPermissions routes the answer to this fragment's
     * onRequestPermissionsResult with WRITE_STORAGE_PERMISSION_CODE.
     */
    private void requestWriteStoragePermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //If the user has denied the permission previously your code will come to this block
        }

        //And finally ask for the permission
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_PERMISSION_CODE);
    }

    //This method will ask for permission
    private void requestCameraPermission() {
        // Same pattern as the write request, tagged with CAMERA_PERMISSION_CODE.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            //If the user has denied the permission previously your code will come to this block
        }

        //And finally ask for the permission
        requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
    }

    private void requestStoragePermission() {
        // Same pattern for read access, tagged STORAGE_PERMISSION_CODE; this is the first prompt
        // of the chain.
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //If the user has denied the permission previously your code will come to this block
        }
        //And finally ask for the permission
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    /**
     * Looks up the file path for a MediaStore URI by asking for the single DATA column and reading
     * the first row. getColumnIndexOrThrow throws when the provider has no such column, and an
     * empty or null cursor makes the read throw; both callers catch these. The finally block
     * closes the cursor on every path where one was returned.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts the bitmap into MediaStore under the title Title and returns the URI string that
     * insertImage reports; when insertion fails insertImage returns null and Uri.parse throws,
     * which the camera branch catches.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Creates an empty file in the app's external Pictures directory; the name starts with JPEG_
     * and a yyyyMMdd_HHmmss timestamp, and createTempFile adds a random part before .jpg, so two
     * captures in the same second still get separate files.
     */
    private File createTemporaryFile(String part, String ext) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentDateandTime = sdf.format(new Date());

        File file = File.createTempFile("JPEG_" + currentDateandTime + "_", ".jpg", getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        return file;
    }

    /**
     * Uploads profile_pic_body together with the member id as a text/plain part; nothing is sent
     * or shown when no connection is reported.
     */
    public void UpdatePictureApi(String memberId) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            progressBar.show(getActivity());
            RequestBody member_id = RequestBody.create(MediaType.parse("text/plain"), memberId);
            WebApiClient.getInstance(getActivity()).getWebApi().callUpdateProfilePicApi(profile_pic_body, member_id).enqueue(new Callback<UpdateProfilePictureResponse>() {
                @Override
                public void onResponse(Call<UpdateProfilePictureResponse> call, Response<UpdateProfilePictureResponse> response) {
                    // The progress bar is dismissed first on every HTTP answer, so it is gone
                    // whichever branch follows.
                    progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // Success needs both HTTP 200 and a status string of 200 in the body.
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                // The payload goes to the background image and is cached under the
                                // photo key; img_profile keeps the local preview set in
                                // onActivityResult.
                                GlobalMethods.loadImage(getActivity(), response.body().getPayload(), img_people_background);
                                Utility.setStringSharedPreference(getActivity(), "photo", response.body().getPayload());

                            }

                        }
                    } else {
                        try {
                            // Non-200 answers: the error body is parsed as ErrorResponse and shown
                            // as the error name, a newline and the message; an IOException while
                            // reading it is only printed.
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfilePictureResponse> call, Throwable t) {
                    // Transport failure: the bar is dismissed and the generic server error string
                    // is shown.
                    progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });
        }
    }


    public void callProfileApi(String memberId) {
        // Loads the member profile and fills the header and the section list; like
        // UpdatePictureApi it does nothing without a connection.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberId);
            progressBar.show(getActivity(), "Loading..");
            WebApiClient.getInstance(getActivity()).getWebApi().callGetMemberProfileAPI(memberId).enqueue(new Callback<EditProfileReponsemain>() {
                @Override
                public void onResponse(Call<EditProfileReponsemain> call, Response<EditProfileReponsemain> response) {
                    if (response.code() == 200) {
                        progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                EditProfilePaylaod editProfilePaylaod = response.body().getPayload();
                                if (editProfilePaylaod != null) {
                                    // Both images get the server's profile photo, replacing
                                    // whatever the header showed before.
                                    GlobalMethods.loadImage(getActivity(), editProfilePaylaod.getMember_obj().getProfile_photo(), img_profile);
                                    GlobalMethods.loadImage(getActivity(), editProfilePaylaod.getMember_obj().getProfile_photo(), img_people_background);
                                    // The name goes to the toolbar title, whose alpha follows the
                                    // scroll listener, and to the header name set earlier from
                                    // preferences.
                                    toolbar_title.setText(editProfilePaylaod.getMember_obj().getFirst_name());
                                    txt_profile_name.setText(editProfilePaylaod.getMember_obj().getFirst_name());
                                    List<All_data> all_data = editProfilePaylaod.getAll_data();
                                    // A null or empty section list shows the no-data view and
                                    // hides the list; otherwise the reverse.
                                    if (all_data != null && all_data.size() > 0) {
                                        ll_nodata.setVisibility(View.GONE);
                                        rv_profile.setVisibility(View.VISIBLE);
                                        // A fresh adapter is built for each response, directly
                                        // over the payload list.
                                        exploreItemAdapter = new ExploreItemAdapter(all_data);
                                        // Sections stack vertically; nested scrolling is turned
                                        // off so the outer NestedScrollView scrolls the whole page
                                        // and the toolbar fade keeps tracking it.
                                        RecyclerView.LayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                        rv_profile.setLayoutManager(horizontalLayoutManagaer);
                                        rv_profile.setItemAnimator(new DefaultItemAnimator());
                                        rv_profile.setAdapter(exploreItemAdapter);
                                        rv_profile.setNestedScrollingEnabled(false);
                                    } else {
                                        ll_nodata.setVisibility(View.VISIBLE);
                                        rv_profile.setVisibility(View.GONE);
                                    }

                                }

                            }

                        }
                    } else {
                        try {
                            Log.e("ResponseCode", "" + response.code());
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<EditProfileReponsemain> call, Throwable t) {
                    progressBar.getDialog().dismiss();
                    Log.e("ResponseCode", "" + t.getMessage());
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });
        }

    }

    /**
     * Top-level adapter with one row per section; each row holds a title and an inner RecyclerView
     * whose adapter and orientation are chosen from the section's type at bind time.
     */
    public class ExploreItemAdapter extends RecyclerView.Adapter<ProfileFragment.ExploreViewHolders> {
        private List<All_data> arrayList = new ArrayList<>();

        public ExploreItemAdapter(List<All_data> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public ProfileFragment.ExploreViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating without a parent means the layout params of the row layout's root are not
            // applied.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_explore, null);

            ProfileFragment.ExploreViewHolders explore_rcv = new ProfileFragment.ExploreViewHolders(itemView);

            return explore_rcv;
        }

        @Override
        public void onBindViewHolder(final ProfileFragment.ExploreViewHolders holder, final int position) {
            final All_data exploreModel = arrayList.get(position);
            holder.txt_explore_item_name.setText(arrayList.get(position).getTitle());
            // A horizontal manager is installed first for every row; the liked-songs case then
            // swaps in a vertical one.
            RecyclerView.LayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            holder.rv_explore_item.setLayoutManager(horizontalLayoutManagaer);

            String type = arrayList.get(position).getType();
            Log.e("type===>", type);
            // followed_artist and recently_played_radios both use RoundFollowAdapter, like_songs
            // uses SquareRadiusPlayAdapter in a vertical list, and any other type, compared
            // case-insensitively, sets no adapter in this bind.
            if (type.equalsIgnoreCase("followed_artist")) {
                roundFollowAdapter = new ProfileFragment.RoundFollowAdapter(arrayList.get(position).getData());
                holder.rv_explore_item.setAdapter(roundFollowAdapter);

            } else if (type.equalsIgnoreCase("like_songs")) {
                squareRadiusPlayAdapter = new ProfileFragment.SquareRadiusPlayAdapter(arrayList.get(position).getData());
                holder.rv_explore_item.setAdapter(squareRadiusPlayAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(
                        getActivity(), LinearLayoutManager.VERTICAL, false);
                holder.rv_explore_item.setLayoutManager(layoutManager);
                // Nested scrolling is turned off so the vertical inner list does not scroll on its
                // own inside the page.
                holder.rv_explore_item.setNestedScrollingEnabled(false);
            } else if (type.equalsIgnoreCase("recently_played_radios")) {
                roundFollowAdapter = new ProfileFragment.RoundFollowAdapter(arrayList.get(position).getData());
                holder.rv_explore_item.setAdapter(roundFollowAdapter);
            }

        }

        /**
         * Clears any running animation when a row leaves the window, so it does not continue when
         * the view is reused.
         */
        @Override
        public void onViewDetachedFromWindow(ProfileFragment.ExploreViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }


        @Override
        public int getItemCount() {
            return this.arrayList.size();
        }
    }

    /**
     * Holds a section row's title view and its inner RecyclerView, both looked up once per created
     * row.
     */
    public class ExploreViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_explore_item_name;

        RecyclerView rv_explore_item;

        public ExploreViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            txt_explore_item_name = (TextView) itemView.findViewById(R.id.txt_explore_item_name);
            rv_explore_item = (RecyclerView) itemView.findViewById(R.id.rv_explore_item);

        }

        @Override
        public void onClick(View view) {

        }


    }

    /**
     * Adapter for liked items: binds name, artist and cover, opens the item popup from the more
     * icon, and on a card tap either rebuilds and plays the shared queue, starts a video or opens
     * an album page.
     */
    public class SquareRadiusPlayAdapter extends RecyclerView.Adapter<ProfileFragment.SquareRadiusPlayViewHolders> {
        private List<Data> arrayList = new ArrayList<>();

        public SquareRadiusPlayAdapter(List<Data> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public ProfileFragment.SquareRadiusPlayViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_profile_rectangle_black, null);
            ProfileFragment.SquareRadiusPlayViewHolders explore_rcv = new ProfileFragment.SquareRadiusPlayViewHolders(itemView);
            return explore_rcv;
        }

        @Override
        public void onBindViewHolder(final ProfileFragment.SquareRadiusPlayViewHolders holder, final int position) {
            holder.txt_title1.setText(arrayList.get(position).getMedia_name());
            holder.txt_title2.setText(arrayList.get(position).getArtist_name());
            // Glide shows the placeholder while the cover loads; getContext() here is the
            // fragment's context.
            Glide
                    .with(getContext())
                    .load(arrayList.get(position).getCover_photo())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_search)
                    )
                    .into(holder.img_item_image);

            holder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared list in MainActivity is emptied so the popup receives exactly one
                    // entry built from this item, and the popup is opened at index 0.
                    if (MainActivity.commonDataArrayList != null) {
                        MainActivity.commonDataArrayList.clear();
                    }
                    CommonData data = new CommonData();
                    data.setMedia_id(arrayList.get(position).getMedia_id());
                    data.setMedia_type(arrayList.get(position).getMedia_type());
                    data.setBlock_type(arrayList.get(position).getBlock_type());
                    data.setProfile_photo(arrayList.get(position).getProfile_photo());
                    data.setArtist_id(arrayList.get(position).getArtist_id());
                    data.setThumbnail_url(arrayList.get(position).getThumbnail_url());
                    data.setMedia_name(arrayList.get(position).getMedia_name());
                    data.setCover_photo(arrayList.get(position).getCover_photo());
                    data.setArtist_name(arrayList.get(position).getArtist_name());
                    data.setArtist_profile_photo(arrayList.get(position).getProfile_photo());
                    data.setStorage_link(arrayList.get(position).getStorage_link());
                    data.setTitle(arrayList.get(position).getTitle());
                    data.setDescription(arrayList.get(position).getDescription());
                    data.setMultiple_artist_name(arrayList.get(position).getDescription());
                    data.setLike_count(arrayList.get(position).getLike_count());
                    data.setPlay_count(arrayList.get(position).getPlay_count());
                    // The duration is parsed as an int; a non-numeric or null value throws
                    // NumberFormatException, and the popup does not open.
                    data.setMedia_duration(Integer.parseInt(arrayList.get(position).getMedia_duration()));
                    MainActivity.commonDataArrayList.add(data);

                    Log.e("sdfdsafsdfasdf", arrayList.get(position).getBlock_type());
                    CommonPopUpDialog.audiopopUp(getActivity(), 0, MainActivity.commonDataArrayList);

                }
            });
            // The cover URL doubles as the transition name, which the album branch passes on and
            // registers as the shared element.
            ViewCompat.setTransitionName(holder.img_item_image, arrayList.get(position).getCover_photo());
            holder.card_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens when the tapped item has no block type; otherwise audio,
                    // video and album are handled and other types are ignored.
                    if (arrayList.get(position).getBlock_type() != null && !arrayList.get(position).getBlock_type().isEmpty()) {
                        if (arrayList.get(position).getBlock_type() != null) {
                            if (arrayList.get(position).getBlock_type().equalsIgnoreCase("audio")) {
                                // The shared queue is rebuilt from every item of this section,
                                // audio or not, in list order. Because each item adds one entry,
                                // the queue index equals the adapter position, which
                                // listOfSongs.get(position) below relies on.
                                MainActivity.listOfSongs.clear();
                                for (int i = 0; i < arrayList.size(); i++) {
                                    MediaMetaData mediaMetaData = new MediaMetaData();
                                    // Both branches fill the same fields, so audio and non-audio
                                    // entries look alike in the queue apart from their block type.
                                    if (arrayList.get(i).getBlock_type().equalsIgnoreCase("audio")) {
                                        if (arrayList.get(i).getCover_photo() != null && !arrayList.get(i).getCover_photo().isEmpty())
                                            mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());

                                        // Ids are one-based positions: the third item, at position
                                        // 2, gets id 3.
                                        mediaMetaData.setMediaId("" + (i + 1));
                                        mediaMetaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                        mediaMetaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                        mediaMetaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                        mediaMetaData.setMediaAlbum("");
                                        mediaMetaData.setAudioId(arrayList.get(i).getMedia_id());
                                        mediaMetaData.setMediaComposer("");
                                        mediaMetaData.setLikeCount(arrayList.get(i).getLike_count());
                                        mediaMetaData.setPlayCount(arrayList.get(i).getPlay_count());
                                        // String concatenation turns the duration into text, so a
                                        // null duration becomes the four letters null.
                                        mediaMetaData.setMediaDuration("" + arrayList.get(i).getMedia_duration());
                                        mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());

                                        List<LocalSongTable> songList = new ArrayList<>();
                                        songList = LocalSongTable.getSongList();
                                        // A locally stored copy replaces the streaming link
                                        if (songList != null && songList.size() > 0) {
                                            for (int k = 0; k < songList.size(); k++) {
                                                // The ids must be equal, and the first hit wins.
                                                if (mediaMetaData.getAudioId().equals(songList.get(k).getMedia_id())) {
                                                    mediaMetaData.setMediaUrl(songList.get(k).getStorage_link());
                                                    Log.e("Matcheddddddd", "localLink" + songList.get(k).getStorage_link());
                                                    break;
                                                }
                                            }
                                        }
                                        MainActivity.listOfSongs.add(mediaMetaData);
                                    } else {
                                        if (arrayList.get(i).getCover_photo() != null && !arrayList.get(i).getCover_photo().isEmpty())
                                            mediaMetaData.setMediaArt(arrayList.get(i).getCover_photo());

                                        mediaMetaData.setMediaId("" + (i + 1));

                                        mediaMetaData.setMediaUrl(arrayList.get(i).getStorage_link());
                                        mediaMetaData.setMediaTitle(arrayList.get(i).getMedia_name());
                                        mediaMetaData.setMediaArtist(arrayList.get(i).getArtist_name());
                                        mediaMetaData.setMediaAlbum("");
                                        mediaMetaData.setAudioId(arrayList.get(i).getMedia_id());
                                        mediaMetaData.setMediaComposer("");
                                        mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());

                                        mediaMetaData.setBlockType(arrayList.get(i).getBlock_type());
                                        mediaMetaData.setLikeCount(arrayList.get(i).getLike_count());
                                        mediaMetaData.setPlayCount(arrayList.get(i).getPlay_count());
                                        mediaMetaData.setMediaDuration("" + arrayList.get(i).getMedia_duration());
                                        List<LocalSongTable> songList = new ArrayList<>();
                                        songList = LocalSongTable.getSongList();
                                        if (songList != null && songList.size() > 0) {
                                            for (int k = 0; k < songList.size(); k++) {
                                                if (mediaMetaData.getAudioId().equals(songList.get(k).getMedia_id())) {
                                                    mediaMetaData.setMediaUrl(songList.get(k).getStorage_link());
                                                    Log.e("Matcheddddddd", "localLink" + songList.get(k).getStorage_link());
                                                    break;
                                                }
                                            }
                                        }
                                        MainActivity.listOfSongs.add(mediaMetaData);

                                    }
                                    // The music adapter is refreshed after each added entry, so a
                                    // section of n items refreshes it n times with a growing list.
                                    MainActivity.adapterMusic.refresh(MainActivity.listOfSongs);
                                }

                                // Switches the player to list mode, hands it the rebuilt queue and
                                // saves the queue under the songlist key through Utility.
                                MainActivity.streamingManager.setPlayMultiple(true);
                                MainActivity.streamingManager.setMediaList(MainActivity.listOfSongs);
                                Utility.saveArrayList(getActivity(), MainActivity.listOfSongs, "songlist");

                                // Playback starts only when the tapped item's media type is audio;
                                // for other media types the rebuilt queue is kept without starting
                                // a song.
                                if (arrayList.get(position).getMedia_type().equalsIgnoreCase("audio")) {
                                    if (MainActivity.streamingManager.isPlaying()) {
                                        MainActivity.currentSong = MainActivity.streamingManager.getCurrentAudio();
                                        // If a song is already playing and its URL equals this
                                        // item's storage link, ignoring case, the panel is only
                                        // shown and maximised.
                                        if (MainActivity.currentSong.getMediaUrl().equalsIgnoreCase(arrayList.get(position).getStorage_link())) {
                                            MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                            MainActivity.draggablePanel.maximize();
                                        } else {
                                            // Otherwise playback is reset for audio: the stream
                                            // stops, the mode flag becomes 0, the video view is
                                            // stopped and hidden, the progress timer callback is
                                            // removed, and the queue entry at the same position
                                            // plays with the panel expanded.
                                            MainActivity.streamingManager.onStop();
                                            ConstantStore.flag = 0;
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
                                    } else {
                                        // With nothing playing, the same reset runs without
                                        // stopping the stream first.
                                        ConstantStore.flag = 0;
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
                                }
                            } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {
                                // Video: flag 1 marks video mode, the bottom part gets an empty
                                // title, artist, thumbnail and artist id, and the video view
                                // starts with the item's storage link before the panel expands.
                                ConstantStore.flag = 1;
                                DraggableButtomFragment buttomFragment = new DraggableButtomFragment();
                                String significantTitle = "";
                                StringBuilder multipleArtist = new StringBuilder();
                                String thumbnailUrl = "";
                                StringBuilder artistId = new StringBuilder();
                                buttomFragment.playMusic(significantTitle, multipleArtist.toString(), thumbnailUrl, artistId.toString());
                                DraggableTopFragment draggableTopFragment = new DraggableTopFragment();
                                draggableTopFragment.initializeVideoView(arrayList.get(position).getStorage_link());
                                MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                MainActivity.draggablePanel.maximize();
                            } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("album")) {
                                // Album: opens the detail page with the cover, the transition name
                                // and the media id, sharing the cover image element and recording
                                // the transaction under TAG.
                                ArtistAlbumDetailFragment dataObject = ArtistAlbumDetailFragment.newInstance(arrayList.get(position).getCover_photo(), ViewCompat.getTransitionName(holder.img_item_image), arrayList.get(position).getMedia_id());
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                                        .beginTransaction();
                                transaction.replace(R.id.main_frame, dataObject);
                                transaction.addSharedElement(holder.img_item_image, holder.img_item_image.getTransitionName());
                                transaction.addToBackStack(TAG);
                                transaction.commit();
                            } else if (arrayList.get(position).getBlock_type().equalsIgnoreCase("video")) {
                                ConstantStore.flag = 1;
                                DraggableButtomFragment buttomFragment = new DraggableButtomFragment();
                                String significantTitle = "";
                                StringBuilder multipleArtist = new StringBuilder();
                                String thumbnailUrl = "";
                                StringBuilder artistId = new StringBuilder();
                                buttomFragment.playMusic(significantTitle, multipleArtist.toString(), thumbnailUrl, artistId.toString());
                                DraggableTopFragment draggableTopFragment = new DraggableTopFragment();
                                draggableTopFragment.initializeVideoView(arrayList.get(position).getStorage_link());
                                MainActivity.draggablePanel.setVisibility(View.VISIBLE);
                                MainActivity.draggablePanel.maximize();
                            }
                        }
                    }
                }
            });


        }

        @Override
        public void onViewDetachedFromWindow(ProfileFragment.SquareRadiusPlayViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }


        @Override
        public int getItemCount() {
            return this.arrayList.size();
        }
    }

    /**
     * Holds the views of one liked item; the card and the more icon get their listeners in
     * onBindViewHolder.
     */
    public class SquareRadiusPlayViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img_item_image;
        TextView txt_title1;
        TextView txt_title2;
        CardView card_main;
        ImageView img_more;
        BottomSheetDialog sheetDialog;
        View view_choose_time;

        public SquareRadiusPlayViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            card_main = (CardView) itemView.findViewById(R.id.card_main);
            img_more = (ImageView) itemView.findViewById(R.id.img_more);
            img_item_image = (ImageView) itemView.findViewById(R.id.img_item_image);
            txt_title1 = (TextView) itemView.findViewById(R.id.txt_title1);
            txt_title2 = (TextView) itemView.findViewById(R.id.txt_title2);

        }

        @Override
        public void onClick(View view) {

        }


    }

    /**
     * Adapter for the round tiles of the followed-artist and radio sections; it falls back from
     * artist name to title, and from profile photo to cover, when the first value is null or
     * empty.
     */
    public class RoundFollowAdapter extends RecyclerView.Adapter<ProfileFragment.RoundFollowViewHolder> {
        private List<Data> arrayList = new ArrayList<>();

        public RoundFollowAdapter(List<Data> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public ProfileFragment.RoundFollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_round_img, null);
            ProfileFragment.RoundFollowViewHolder explore_rcv = new ProfileFragment.RoundFollowViewHolder(itemView);
            return explore_rcv;
        }

        @Override
        public void onBindViewHolder(final ProfileFragment.RoundFollowViewHolder holder, final int position) {
            if (arrayList.get(position).getArtist_name() != null && !arrayList.get(position).getArtist_name().isEmpty()) {
                holder.txt_name.setText(arrayList.get(position).getArtist_name());
            } else {
                holder.txt_name.setText(arrayList.get(position).getTitle());
            }
            if (arrayList.get(position).getProfile_photo() != null && !arrayList.get(position).getProfile_photo().isEmpty()) {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getProfile_photo(), holder.img_star);

            } else {
                GlobalMethods.loadImage(getActivity(), arrayList.get(position).getCover_photo(), holder.img_star);
            }


            // The profile photo URL is the transition name that the artist page receives and
            // registers as the shared element.
            ViewCompat.setTransitionName(holder.img_star, arrayList.get(position).getProfile_photo());
            holder.img_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only block type artist opens an artist page; any other type is treated as a
                    // radio: its id is stored in ConstantStore.id, playback is requested through
                    // PlayRadioAPI and a toast names the station.
                    if (arrayList.get(position).getBlock_type().equalsIgnoreCase("artist")) {

                        ArtistsFollowFrag dataObject = ArtistsFollowFrag.newInstance(arrayList.get(position).getProfile_photo(), ViewCompat.getTransitionName(holder.img_star), arrayList.get(position).getArtist_id());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                                .beginTransaction();
                        transaction.replace(R.id.main_frame, dataObject);
                        transaction.addSharedElement(holder.img_star, holder.img_star.getTransitionName());
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else {
                        ConstantStore.id = arrayList.get(position).getRadio_id();
                        GlobalMethods.PlayRadioAPI(getActivity(), arrayList.get(position).getRadio_id());
                        GlobalMethods.customeToast(getActivity(), getContext().getResources().getString(R.string.str_playradio) + arrayList.get(position).getTitle());
                    }
                }
            });


        }

        @Override
        public void onViewDetachedFromWindow(ProfileFragment.RoundFollowViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return this.arrayList.size();
        }
    }

    /**
     * Holds the round image and the name of one tile; the image view receives its click listener
     * in onBindViewHolder.
     */
    public class RoundFollowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img_star;
        TextView txt_name;
        public RelativeLayout rl_main;

        public RoundFollowViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            img_star = (ImageView) itemView.findViewById(R.id.img_star);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);

        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Fetches the current like or follow state for one item and shows the given sheet only after
     * the server reports status "200". Which labels are updated depends on the type: audio, video
     * and youtube, album, playlist or artist; the labels are looked up in the given sheet.
     */
    public void LikeUnLikeStatusAPI(String memberId, String type, String mediaId, BottomSheetDialog dialog) {
        // Uses MainActivity's shared progress bar; without a connection no request is made and the
        // sheet is not shown at all.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberId);
            Log.e("memberidddddd", "blocktype " + type);
            Log.e("memberidddddd", "mediaid " + mediaId);
            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().calllLikeUnlikeStatusApi(memberId, type, mediaId).enqueue(new Callback<Common_Popup_Dialog_Response>() {
                @Override
                public void onResponse(Call<Common_Popup_Dialog_Response> call, Response<Common_Popup_Dialog_Response> response) {
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();
                                dialog.show();
                                // The label views are looked up after show() and kept in fields,
                                // so a later LikeUnLikeAPI call writes into this same sheet.
                                txt_like_count = dialog.findViewById(R.id.txt_like_count);
                                txt_like = dialog.findViewById(R.id.txt_like);
                                txt_desc = dialog.findViewById(R.id.txt_desc);
                                txt_follow_and_unfollow = dialog.findViewById(R.id.txt_follow_and_unfollow);
                                if (type.equalsIgnoreCase("audio") || type.equalsIgnoreCase("video") || type.equalsIgnoreCase("youtube")) {
                                    txt_like_count.setVisibility(View.VISIBLE);
                                    // The like count becomes text such as 12 Likes.
                                    txt_like_count.setText(response.body().getPayload().getLike_count() + " " + "Likes");
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    response.body().getPayload().getDescription().isEmpty();
                                }
                                if (type.equalsIgnoreCase("album")) {
                                    txt_like.setText(response.body().getPayload().getKeyword());
                                    txt_desc.setText(response.body().getPayload().getDescription());
                                }
                                if (type.equalsIgnoreCase("playlist")) {
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());

                                }
                                if (type.equalsIgnoreCase("artist")) {
                                    txt_follow_and_unfollow.setText(response.body().getPayload().getFollow_unfollow_keyword());
                                }
                            }
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Common_Popup_Dialog_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });
        }
    }
    /*
    Like UnLike Api
     */

    public void LikeUnLikeAPI(String memberId, String type, String mediaId, String status, BottomSheetDialog bottomSheetDialog, String onClick) {
        // Sends the new like or follow status for one item. onClick chooses which views update on
        // success: more sets the sheet and button labels and the song count and closes the sheet,
        // button sets the button label and the count, and any other value only closes the sheet.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("memberidddddd", memberId);
            Log.e("memberidddddd", "type " + type);

            Log.e("memberidddddd", "mediaId " + mediaId);
            Log.e("memberidddddd", "Status " + status);

            MainActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().callLikeUnlikeApi(memberId, type, mediaId, status).enqueue(new Callback<Like_Unlike_Response>() {
                @Override
                public void onResponse(Call<Like_Unlike_Response> call, Response<Like_Unlike_Response> response) {
                    if (response.code() == 200) {
                        MainActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                MainActivity.progressBar.getDialog().dismiss();
                                if (onClick.equalsIgnoreCase("more")) {
                                    txt_like.setText(response.body().getPayload().getButton_keyword());
                                    txt_like_button.setText(response.body().getPayload().getButton_keyword());
                                    bottomSheetDialog.dismiss();
                                    // The count gets a Songs suffix, so 5 becomes 5 Songs.
                                    txt_no_of_song.setText(response.body().getPayload().getCount() + " " + "Songs");
                                } else if (onClick.equalsIgnoreCase("button")) {
                                    txt_like_button.setText(response.body().getPayload().getButton_keyword());
                                    txt_no_of_song.setText(response.body().getPayload().getCount() + " " + "Songs");
                                } else {
                                    bottomSheetDialog.dismiss();
                                }
                            }
                        }
                    } else {
                        try {
                            MainActivity.progressBar.getDialog().dismiss();
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Like_Unlike_Response> call, Throwable t) {
                    MainActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });
        }
    }

    public void ChoosePlaylistSource() {

        // Builds the playlist sheet, binds its views into fields shared with getPlayList and the
        // adapter, and shows it at once; the rows appear when the asynchronous playlist request
        // answers.
        dialogplaylistsource = new BottomSheetDialog(getActivity());
        dialogplaylistsource.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogplaylistsource.setContentView(R.layout.dialog_choose_playlist);
        dialogplaylistsource.getWindow().setBackgroundDrawableResource(R.color.transparent);

        tvLblChoosePlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_lbl_choose_playlist);
        llAddNewPlaylist = (LinearLayout) dialogplaylistsource.findViewById(R.id.ll_add_new_playlist);
        ivAddNewPlaylist = (ImageView) dialogplaylistsource.findViewById(R.id.iv_add_new_playlist);
        tvAddNewPlaylist = (TextView) dialogplaylistsource.findViewById(R.id.tv_add_new_playlist);
        rvPlaylist = (RecyclerView) dialogplaylistsource.findViewById(R.id.rv_playlist);
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
        rvPlaylist.setLayoutManager(horizontalLayoutManagaer);
        rvPlaylist.setItemAnimator(new DefaultItemAnimator());
        // The add-new row opens the title dialog on top of the sheet; the sheet stays open so
        // getPlayList can refill it after creation.
        llAddNewPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Showdialog();
            }
        });
        getPlayList();
        dialogplaylistsource.show();
    }

    public void Showdialog() {
        // Centred title dialog that back presses and outside taps cannot cancel; only the cancel
        // button, or a title that passes Validate.isNotNull, closes it, and in the latter case
        // createplaylistApi is called with that title.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_new_playlist);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        final TextView txt_play_list_lable = (TextView) dialog.findViewById(R.id.txt_play_list_lable);
        final TextView cancle = (TextView) dialog.findViewById(R.id.txt_cancel);
        final TextView okButton = (TextView) dialog.findViewById(R.id.txt_create);

        final EditText edt_play_list_name = (EditText) dialog.findViewById(R.id.edt_play_list_name);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayListName = edt_play_list_name.getText().toString();
                if (Validate.isNotNull(mPlayListName)) {
                    dialog.dismiss();
                    createplaylistApi(mPlayListName);

                } else {
                    // An empty title keeps the dialog open, shows a message and puts focus back on
                    // the input.
                    GlobalMethods.Dialog(getActivity(), "Please enter title for playlist");
                    edt_play_list_name.requestFocus();
                }


            }

        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();

    }

    //get Playlist
    public void getPlayList() {
        // Loads the member's playlists into alPlayList using LoginActivity's static progress bar,
        // with the member id read through MainActivity.context; without a connection it shows a
        // message instead.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            LoginActivity.progressBar.show(getActivity());
            Log.e("WebApiClient", "getPlayList - Utility.getStringSharedPreferences(context,ConstantStore.member_id)=>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id"));
            WebApiClient.getInstance(getActivity()).getWebApi().getPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "list").enqueue(new Callback<PlayListResponse>() {
                @Override
                public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().getStatus().equalsIgnoreCase("200")) {
                            LoginActivity.progressBar.getDialog().dismiss();

                            if (alPlayList != null || alPlayList.size() > 0) {
                                alPlayList.clear();
                            }
                            // The payload is appended to the cleared list and a new adapter is
                            // attached over it, so the picker shows the latest server list.
                            alPlayList.addAll(response.body().getPayload());

                            playlistAdapter = new PlaylistAdapter(alPlayList);
                            rvPlaylist.setAdapter(playlistAdapter);
                            playlistAdapter.notifyDataSetChanged();
                            LoginActivity.progressBar.getDialog().dismiss();

                        } else if (response.errorBody() == null) {
                            GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                        } else {
                            try {
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<PlayListResponse> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
            LoginActivity.progressBar.getDialog().dismiss();
        }

    }

    /**
     * Rows of the playlist picker; the raw List constructor parameter is stored as the list of
     * Payload items.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<ProfileFragment.PlaylistAdapter.PlaylistViewHolder> {
        List<Payload> arraylist = new ArrayList<>();

        public PlaylistAdapter(List arraylist) {
            this.arraylist = arraylist;
        }

        @NonNull
        @Override
        public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialoge_row_all_playlist, parent, false);
            return new PlaylistViewHolder(view);

        }

        @Override
        public void onBindViewHolder(final PlaylistViewHolder holder, final int position) {

            // Guards binding against a missing or empty list.
            if (arraylist == null || arraylist.size() <= 0)
                return;
            GlobalMethods.loadImage(getActivity(), arraylist.get(position).getCoverPhoto(), holder.img_playlist_profile);
            // Rows not owned by the member get only the cover image in this bind: no title, count
            // or click handler.
            boolean ismine = arraylist.get(position).getIsMine();
            // Only the user's own playlists can receive songs
            if (ismine) {
                holder.tvPlaylistName.setText(arraylist.get(position).getTitle());
                holder.tvPlaylistSongs.setText(arraylist.get(position).getSongsCount() + " Songs");
                holder.llPlaylistItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped playlist becomes the target, and the add request then sends
                        // strMediaId into it.
                        mPlaylistId = arraylist.get(position).getPlaylistId();
                        addSongList();
                    }
                });
            }


        }

        @Override
        public int getItemCount() {
            return arraylist.size();
        }

        public class PlaylistViewHolder extends RecyclerView.ViewHolder {

            ImageView img_playlist_profile;
            LinearLayout llPlaylistItem;
            TextView tvPlaylistName, tvPlaylistSongs;


            public PlaylistViewHolder(View itemView) {
                super(itemView);

                // The cover view is found as a CircularImageView and stored as a plain ImageView.
                img_playlist_profile = (CircularImageView) itemView.findViewById(R.id.img_playlist_profile);
                tvPlaylistName = (TextView) itemView.findViewById(R.id.tv_playlist_name);
                tvPlaylistSongs = (TextView) itemView.findViewById(R.id.tv_playlist_songs);
                llPlaylistItem = (LinearLayout) itemView.findViewById(R.id.ll_playlist_item);


            }


        }
    }

    private void addSongList() {
        // Adds strMediaId to mPlaylistId for the member with the add_to_playlist action; success
        // needs a body and HTTP 200, after which a toast confirms and the picker sheet closes.
        // Without a connection nothing is sent or shown.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("Detail", "Utility.getStringSharedPreferences(context,ConstantStore.member_id)==>" + Utility.getStringSharedPreferences(MainActivity.context, "member_id") + "type==>add_to_playlist  // PlayListId==>" + mPlaylistId + "  MediaId// ==>" + strMediaId);
            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mAddSongToPlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "add_to_playlist", mPlaylistId, strMediaId).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        // The code is compared as text, so 200 is the only accepted value.
                        if (String.valueOf(response.code()).equalsIgnoreCase("200")) {

                            Toast.makeText(getActivity(), "Songs added successfully", Toast.LENGTH_SHORT).show();
                            dialogplaylistsource.dismiss();
                            LoginActivity.progressBar.getDialog().dismiss();
                        } else {
                            // Other codes with a body, and every answer without one, show the
                            // parsed error message in a toast.
                            try {
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            LoginActivity.progressBar.getDialog().dismiss();
                            Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });

        }
    }

    private void createplaylistApi(String mPlayListName) {
        // Creates a playlist with the typed title and strMediaId under the create action; on
        // success it reloads the picker through getPlayList and closes the title dialog, otherwise
        // it shows the server's message.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            LoginActivity.progressBar.show(getActivity());
            WebApiClient.getInstance(getActivity()).getWebApi().mCreatePlayList(Utility.getStringSharedPreferences(MainActivity.context, "member_id"), "create", strMediaId, mPlayListName).enqueue(new Callback<PlaylistCreateResponse>() {
                @Override
                public void onResponse(Call<PlaylistCreateResponse> call, Response<PlaylistCreateResponse> response) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    if (response.body() != null) {
                        if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), "Playlist created successfully", Toast.LENGTH_SHORT).show();
                            // Reloading refills alPlayList in the picker that is still open, so
                            // the new playlist appears there.
                            getPlayList();
                            dialog.dismiss();

                        } else {
                            try {
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                LoginActivity.progressBar.getDialog().dismiss();
                                Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                            LoginActivity.progressBar.getDialog().dismiss();
                            Toast.makeText(getActivity(), "" + errorResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<PlaylistCreateResponse> call, Throwable t) {
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));

                }
            });
        } else {
            GlobalMethods.Dialog(getActivity(), "Please check internet connection");
        }
    }

}
