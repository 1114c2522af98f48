/*
 * Shows the device's contacts so the user can invite them, and offers share buttons that send an
 * invite message through other apps. onCreateView binds the views and then either loads contacts
 * right away or asks for READ_CONTACTS; onRequestPermissionsResult loads them once the user grants
 * it. requestContacts fetches and sorts contacts off the main thread, then installs an
 * AddfriendsAdapter, which the search field and the search open and close buttons filter. Tapping
 * a row's invite label calls InviteFriendAPI, and a successful response changes that label to
 * "Invited". The contacts subscription lives in compositeDisposable until onDestroy disposes it.
 */
package com.elrotix.xlmusic.view.fragments;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.AddFriendsModel;
import com.elrotix.xlmusic.model.getcontactfromrxjava.Contact;
import com.elrotix.xlmusic.model.getcontactfromrxjava.RxContacts;
import com.elrotix.xlmusic.response.RegisterResponse;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.activities.TwitterLogin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class implements View.OnClickListener only for the toolbar back arrow; every other view gets
 * its own anonymous listener inside onCreateView.
 */
public class AddfriendFragment extends Fragment implements View.OnClickListener {

    Toolbar toolbar;
    TextView toolbar_title;
    ImageView img_back, img_banner;

    /*search content*/
    EditText edt_search;
    CardView cv_search_result;
    ImageView img_cancel, img_back_search;
    /*search content*/

    ImageView img_filter;
    LinearLayout ll_sicoal, ll_gmail, ll_facebook, ll_twitter, ll_whatsapp;
    TextView txt_how_invite_work, txt_instantly_invite_lable, txt_whatsapp_lable, txt_direct_lable, txt_instagram_lable, txt_gmail_lable, txt_lable_download, txt_invite_contact_lable;
    RecyclerView rv_friends_list;
    /**
     * Request code for the READ_CONTACTS request; onRequestPermissionsResult acts only when the
     * returned code equals this value.
     */
    public static int STORAGE_PERMISSION_CODE = 11;
    /**
     * Stays null until requestContacts finishes with at least one contact, so every search handler
     * checks for null before calling filter.
     */
    AddfriendsAdapter addfriendsAdapter;
    InviteFriendAdapter addfriendsAdapterasdsad;
    ArrayList<AddFriendsModel> addFriendsModelList = new ArrayList<>();
    Cursor cursor;
    private static final String[] PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
    };
    ArrayList<String> contactList;
    int counter;

    /**
     * Holds the contacts subscription so onDestroy can cancel it; RxJava disposes at once anything
     * added to a CompositeDisposable that is already disposed.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Binds every view first, then sets banner visibility, starts the contact load or permission
     * request, and wires all listeners. The listeners are registered after requestContacts is
     * called, but its result is delivered later on the main thread, after this method has
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_addfriend, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ll_sicoal = (LinearLayout) view.findViewById(R.id.ll_sicoal);

        /*search content*/
        cv_search_result = (CardView) view.findViewById(R.id.cv_search_result);
        img_back_search = (ImageView) view.findViewById(R.id.img_back_search);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        img_filter = (ImageView) view.findViewById(R.id.img_filter);

        /*search content*/

        rv_friends_list = (RecyclerView) view.findViewById(R.id.rv_friends_list);

        ll_whatsapp = (LinearLayout) view.findViewById(R.id.ll_whatsapp);
        ll_gmail = (LinearLayout) view.findViewById(R.id.ll_gmail);
        ll_facebook = (LinearLayout) view.findViewById(R.id.ll_facebook);
        ll_twitter = (LinearLayout) view.findViewById(R.id.ll_twitter);
        txt_lable_download = (TextView) view.findViewById(R.id.txt_lable_download);
        edt_search = (EditText) view.findViewById(R.id.edt_search);
        txt_how_invite_work = (TextView) view.findViewById(R.id.txt_how_invite_work);
        txt_instantly_invite_lable = (TextView) view.findViewById(R.id.txt_instantly_invite_lable);
        txt_whatsapp_lable = (TextView) view.findViewById(R.id.txt_whatsapp_lable);
        txt_direct_lable = (TextView) view.findViewById(R.id.txt_direct_lable);
        txt_instagram_lable = (TextView) view.findViewById(R.id.txt_instagram_lable);
        txt_gmail_lable = (TextView) view.findViewById(R.id.txt_gmail_lable);
        txt_invite_contact_lable = (TextView) view.findViewById(R.id.txt_invite_contact_lable);
        toolbar_title = (TextView) view.findViewById(R.id.toolbar_title);
        img_back = (ImageView) view.findViewById(R.id.img_back);
        img_banner = (ImageView) view.findViewById(R.id.img_banner);

        // The banner is hidden when this helper returns true and shown otherwise; the cancel
        // button below shows it again.
        if (GlobalMethods.checkuserfreeornotforbanner(getActivity())) {
            img_banner.setVisibility(View.GONE);
        } else {
            img_banner.setVisibility(View.VISIBLE);
        }

        // Tapping the banner opens ChoosePlaneActivity.
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChoosePlaneActivity.class);
                startActivity(intent);
            }
        });

        // READ_CONTACTS is checked here. If it is granted, contacts load at once; otherwise the
        // request goes out, and loading waits for onRequestPermissionsResult.
        if (isReadStorageAllowed()) {
            requestContacts();
        } else {
            requestStoragePermission();
        }

        // Opens search mode: the search card appears, and the banner, the share row and the
        // toolbar are hidden so the card takes their place.
        img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_search.setText("");
                // setText("") fires onTextChanged, which skips empty text, so the full list has to
                // be restored here by calling filter("") directly. addfriendsAdapter is only
                // assigned once contacts have loaded and at least one was found; until then there
                // is nothing to filter.
                if (addfriendsAdapter != null) {
                    addfriendsAdapter.filter(edt_search.getText().toString().trim());
                }
                cv_search_result.setVisibility(View.VISIBLE);
                img_banner.setVisibility(View.GONE);
                ll_sicoal.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
            }
        });
        // Leaves search mode. The keyboard and search card are hidden, the full contact list is
        // restored with filter(""), and the banner, share row and toolbar are shown again.
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalMethods.hideKeyboard(getActivity());
                cv_search_result.setVisibility(View.GONE);
                if (addfriendsAdapter != null) {
                    addfriendsAdapter.filter("");
                }
                img_banner.setVisibility(View.VISIBLE);
                ll_sicoal.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
            }
        });

        // The search card's back arrow reuses the cancel handler through performClick, so both
        // paths run the same restore steps.
        img_back_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_cancel.performClick();
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only non-empty trimmed text is filtered. Clearing the field by backspacing does
                // not restore the list. For example, typing "an" and then deleting both letters
                // filters on "a" and then skips "", so the "a" results stay on screen until the
                // cancel or filter button calls filter("").
                if (!TextUtils.isEmpty(edt_search.getText().toString().trim()) && addfriendsAdapter != null) {
                    addfriendsAdapter.filter(edt_search.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Facebook share: the intent names an explicit share component and carries the invite
        // text. If the helper reports the app installed, the intent starts directly. Otherwise the
        // Facebook SDK ShareDialog is used when it can show link content. If neither applies, the
        // tap does nothing.
        ll_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The invite text is built on every tap, so it uses the first name saved in shared
                // preferences at that moment and this app's own package name for the store link.
                String shareBody = Utility.getStringSharedPreferences(getActivity(), "firstName") + " is inviting you to download XLMusic to fill all your moments with unlimited music for free https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                Intent sharingIntent = new Intent();
                ShareDialog shareDialog;
                PackageManager pm = MainActivity.context.getPackageManager();
                ComponentName cn = new ComponentName("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias");
                sharingIntent.setComponent(cn);
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                List<ApplicationInfo> packages;
                PackageManager pm1;
                pm1 = MainActivity.context.getPackageManager();
                packages = pm1.getInstalledApplications(0);
                ActivityManager mActivityManager = (ActivityManager) MainActivity.context.getSystemService(Context.ACTIVITY_SERVICE);
                // Writes every installed application's package name to the error log; the share
                // logic below does not use this list.
                for (int n = 0; n < packages.size(); n++) {
                    ApplicationInfo packageInfo = packages.get(n);
                    Log.e("test", "=>>>>" + packageInfo.packageName);
                }
                if (GlobalMethods.checkAppInstall("com.facebook.katana") == true) {
                    sharingIntent.setPackage("com.facebook.katana");
                    MainActivity.context.startActivity(sharingIntent);
                } else if (ShareDialog.canShow(ShareLinkContent.class)) {
                    CallbackManager callbackManager = CallbackManager.Factory.create();
                    shareDialog = new ShareDialog(getActivity());

                    // The content URL is parsed from the whole invite sentence, not only from its
                    // trailing store link.
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(shareBody))
                            .build();

                    shareDialog.show(linkContent);
                }
            }
        });
        // Twitter share: tries an explicit composer component first. If the helper says the app is
        // missing, it opens TwitterLogin and passes the invite text in the "link" extra.
        ll_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareBody = Utility.getStringSharedPreferences(getActivity(), "firstName") + " is inviting you to download XLMusic to fill all your moments with unlimited music for free https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                Intent sharingIntent = new Intent();
                ComponentName cn = new ComponentName("com.twitter.android", "com.twitter.composer.ComposerShareActivity");
                sharingIntent.setComponent(cn);
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                sharingIntent.setPackage("com.twitter.android");
                sharingIntent.setType("_image_string*//*");

                if (GlobalMethods.checkAppInstall("com.twitter.android") == true) {
                    sharingIntent.setPackage("com.twitter.android");
                    MainActivity.context.startActivity(sharingIntent);
                } else {
                    // Any exception thrown while starting TwitterLogin is caught and logged, so a
                    // failed start leaves the fragment running.
                    try {
                        Intent intent = new Intent(getActivity(), TwitterLogin.class);
                        intent.putExtra("link", shareBody);
                        getActivity().startActivity(intent);
                    } catch (Exception e) {
                        Log.e("test", "error creating tweet intent", e);
                    }
                }
            }
        });

        // Mail share: lists every activity that handles ACTION_SEND with text/plain and looks for
        // a mail client among them.
        ll_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                ResolveInfo best = null;
                final PackageManager pm = getActivity().getPackageManager();
                final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
                // The loop never breaks, so the last match wins. A match is an activity whose
                // package ends in ".gm" or whose class name contains "gmail" in any case.
                for (final ResolveInfo info : matches) {
                    if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                        best = info;
                    }
                }
                // With no match the intent stays implicit, and the system decides which text/plain
                // share target opens.
                if (best != null) {
                    intent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                }

                intent.putExtra(Intent.EXTRA_SUBJECT, R.string.app_name);
                String shareBody = Utility.getStringSharedPreferences(getActivity(), "firstName") + " is inviting you to download XLMusic to fill all your moments with unlimited music for free https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(intent);


            }
        });

        // WhatsApp share: targets the app's contact picker component directly, or shows a toast
        // when the helper reports the app not installed.
        ll_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareBody = Utility.getStringSharedPreferences(getActivity(), "firstName") + " is inviting you to download XLMusic to fill all your moments with unlimited music for free https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                Intent sharingIntent = new Intent();
                ComponentName cn = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
                sharingIntent.setComponent(cn);
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                if (GlobalMethods.checkAppInstall("com.whatsapp") == true) {
                    sharingIntent.setPackage("com.whatsapp");
                    MainActivity.context.startActivity(sharingIntent);
                } else {

                    Toast.makeText(MainActivity.context, "Installed application first", Toast.LENGTH_LONG).show();

                }


            }
        });
        // The back arrow goes through the fragment's own onClick switch rather than an anonymous
        // listener.
        img_back.setOnClickListener(this);
        return view;
    }

    /**
     * Only img_back is handled. It forwards to the main activity's onBackPressed, reached through
     * MainActivityContext.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                MainActivityContext.getMainActivity().onBackPressed();
                break;
        }
    }

    /**
     * Sends an invite for one phone number on behalf of memberId. The textView is the tapped row's
     * invite label, and its text doubles as that row's invited state, which the adapter's click
     * handler checks. With no internet connection the method returns without any call, dialog or
     * message.
     */
    public void InviteFriendAPI(String memberId, String mobileno, final TextView textView) {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            Log.e("MemberIddddd", memberId);
            Log.e("MemberIddddd", "mobileno==>" + mobileno);
            MainActivity.progressBar.show(getActivity(), "Loading..");
            // Retrofit's enqueue runs the request in the background and delivers onResponse or
            // onFailure on the Android main thread, so the view updates below are allowed.
            WebApiClient.getInstance(getActivity()).getWebApi().callInviteFriendAPI(memberId, mobileno)
                    .enqueue(new Callback<RegisterResponse>() {
                        @Override
                        public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                            MainActivity.progressBar.getDialog().dismiss();
                            // The label becomes "Invited" only when the HTTP code is 200, the body
                            // is non-null and the body's status string equals "200" in any case. A
                            // 200 response with any other status only dismisses the progress
                            // dialog.
                            if (response.code() == 200) {
                                if (null != response.body()) {
                                    String status = response.body().getStatus();
                                    Log.e("statuscodeFavArtistApi", status);
                                    if (status.equalsIgnoreCase("200")) {
                                        textView.setText("Invited");
                                    }
                                }
                            } else {
                                MainActivity.progressBar.getDialog().dismiss();
                                // The response can arrive after the fragment has left its
                                // activity; getResources throws when the fragment is not attached,
                                // so the dialog is skipped in that case.
                                if (getActivity() != null) {
                                    GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<RegisterResponse> call, Throwable t) {
                            Log.e("Throwableeeeeeeee", String.valueOf(t.getMessage()));
                            MainActivity.progressBar.getDialog().dismiss();

                            // Network or parse failures end here. The dialog is dismissed, and the
                            // error dialog is shown only while the fragment is still attached.
                            if (getActivity() != null) {
                                GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                            }
                        }
                    });
        }
    }


    //We are calling this method to check the permission status
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    //Requesting permission
    private void requestStoragePermission() {

        //And finally ask for the permission
        shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS);
        // The user's answer is delivered to onRequestPermissionsResult with
        // STORAGE_PERMISSION_CODE.
        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, STORAGE_PERMISSION_CODE);
    }


    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Contacts load only on a grant. On a denial the toast below is shown, the list
                // stays empty and addfriendsAdapter stays null.
                requestContacts();
            } else {
                //Displaying a toast if permission is not granted
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else {
            // Results for other request codes are only logged.
            Log.e("Sfafasaf", "SAfasf");
        }
    }


    /**
     * Shows the progress dialog and then streams contacts from RxContacts. It keeps only those
     * whose getInVisibleGroup() is 1 and sorts them with Contact.compareTo. toSortedList emits one
     * list after the source completes, so the adapter is built once. The fetch runs on the io
     * scheduler, and the result is handled on the main thread. Errors are only logged.
     */
    private void requestContacts() {
        MainActivity.progressBar.show(getActivity(), "Loading..");
        Log.e("DSGdgssgd", "requestContacts");
        compositeDisposable.add(RxContacts.fetch(getActivity())
                .filter(contact -> {
                    return contact.getInVisibleGroup() == 1;
                })
                .toSortedList(Contact::compareTo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> {
                            // An empty result is reported with a toast, and no adapter is created.
                            if (contacts.size() == 0) {
                                MainActivity.progressBar.getDialog().dismiss();
                                Toast.makeText(getActivity(), "There are no contacts.", Toast.LENGTH_LONG).show();
                            } else {
                                MainActivity.progressBar.getDialog().dismiss();
                                // Each call builds a new adapter, replacing any earlier one. The
                                // adapter keeps the emitted list for display and copies it for
                                // filtering.
                                addfriendsAdapter = new AddfriendsAdapter(contacts);
                                LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
                                rv_friends_list.setLayoutManager(layoutManager3);
                                rv_friends_list.setItemAnimator(new DefaultItemAnimator());
                                rv_friends_list.setAdapter(addfriendsAdapter);
                                addfriendsAdapter.notifyDataSetChanged();
                            }
                            Log.e("DSGdgssgd", "Complate");
                        }
                        , throwable -> {
                            Log.e("DSGdgssgd", "error");
                        }));
    }


    /**
     * Disposing here stops a contact fetch that finishes after the fragment is destroyed from
     * touching its views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    /**
     * Backs the contact list with two lists. friends_list is what is shown, and filter rewrites it
     * in place; list is a full copy taken at construction that filter reads from.
     */
    public class AddfriendsAdapter extends RecyclerView.Adapter {

        List<Contact> friends_list;
        public List<Contact> list = new ArrayList<>();

        /**
         * friends_list is the very list passed in, so filter's clear and add change that list.
         * list gets its own copy of every element, so the full set survives filtering.
         */
        public AddfriendsAdapter(List<Contact> friends_list) {
            super();
            this.friends_list = friends_list;
            this.list.addAll(friends_list);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_friends, parent, false);
            return new ViewHolderAddFriends(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Log.d("Contactdataname>>", "position is ==> " + position);
            final ViewHolderAddFriends viewHolder = (ViewHolderAddFriends) holder;
            // Rows come from friends_list, so positions refer to the current filtered view.
            final Contact addFriendsModel = friends_list.get(position);
            viewHolder.txt_friend_name.setText(addFriendsModel.getDisplayName());
            // Every number is shown on one line; for example, ["123", "456"] is displayed as "123,
            // 456".
            viewHolder.txt_friend_number.setText(TextUtils.join(", ", addFriendsModel.getPhoneNumbers()));
            // The initial is hidden first so that a recycled row does not keep the previous
            // contact's letter when this contact has no name.
            viewHolder.tv_userNameInitial.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(addFriendsModel.getDisplayName())) {
                String initial = String.valueOf(addFriendsModel.getDisplayName().charAt(0));

                // A leading "+" is skipped and the second character is shown, so a contact saved
                // as "+1 Office" shows "1".
                if (initial.equalsIgnoreCase("+")) {
                    initial = String.valueOf(addFriendsModel.getDisplayName().charAt(1));
                    viewHolder.tv_userNameInitial.setText(initial);
                } else {
                    viewHolder.tv_userNameInitial.setText(initial);
                }
                viewHolder.tv_userNameInitial.setVisibility(View.VISIBLE);
            }

            // The listener is set again on every bind so that it captures the contact now bound to
            // this holder.
            viewHolder.txt_friend_invite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "Invited" label set by InviteFriendAPI is treated as already invited;
                    // otherwise the first number is sent.
                    if (viewHolder.txt_friend_invite.getText().toString().equalsIgnoreCase("Invited")) {
                        Toast.makeText(getActivity(), "already invited", Toast.LENGTH_SHORT).show();
                    } else {
                        // The contact's first number is invited; a contact with none gives "".
                        String substring = addFriendsModel.getPhoneNumbers().isEmpty() ? "" : addFriendsModel.getPhoneNumbers().get(0);
                        Log.e("Dsfsdfsddssdg", substring);
                        // A number that already holds "+91" is sent unchanged. Otherwise "+91" is
                        // added at the front, turning "98765 43210" into "+9198765 43210".
                        if (substring.contains("+91")) {
                            InviteFriendAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), substring, viewHolder.txt_friend_invite);
                        } else {
                            InviteFriendAPI(Utility.getStringSharedPreferences(getActivity(), "member_id"), "+91" + substring.toString(), viewHolder.txt_friend_invite);
                        }
                    }


                }
            });
        }

        /**
         * The count follows friends_list, so it shrinks and grows with filter.
         */
        @Override
        public int getItemCount() {
            return friends_list.size();
        }

        /**
         * Lowercases the query and rebuilds friends_list from the full list. An empty query
         * restores every contact. Otherwise a contact stays if its lowercase name contains the
         * query, or if the text of its number list does. For example, ["98765 43210"] prints as
         * "[98765 43210]", so the query "4321" keeps it.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase();
            friends_list.clear();
            if (charText.length() == 0) {
                friends_list.addAll(list);
            } else {
                for (Contact wp : list) {
                    if (wp.getDisplayName().toLowerCase().contains(charText) || wp.getPhoneNumbers().toString().toLowerCase().contains(charText)) {
                        friends_list.add(wp);
                    }
                }
            }
            // A full refresh is used because filtering can remove or add rows at any position.
            notifyDataSetChanged();
        }

        /**
         * Caches the four text views of row_add_friends so binding does not look them up again.
         */
        public class ViewHolderAddFriends extends RecyclerView.ViewHolder {

            TextView txt_friend_name, txt_friend_number, txt_friend_invite, tv_userNameInitial;

            public ViewHolderAddFriends(View itemView) {
                super(itemView);
                tv_userNameInitial = (TextView) itemView.findViewById(R.id.tv_userNameInitial);
                txt_friend_number = (TextView) itemView.findViewById(R.id.txt_friend_number);
                txt_friend_name = (TextView) itemView.findViewById(R.id.txt_friend_name);
                txt_friend_invite = (TextView) itemView.findViewById(R.id.txt_friend_invite);
            }
        }
    }

    /**
     * Caches the photo, invite icon, name, first-letter text and text-background image from
     * listrow_invite_friends.
     */
    private class InviteFriendViewHolder extends RecyclerView.ViewHolder {
        ImageView img_friend, img_invite;
        TextView txt_friend_name;
        TextView tv_user_first_letter;
        ImageView img_text;

        public InviteFriendViewHolder(final View itemView) {
            super(itemView);
            img_friend = (ImageView) itemView.findViewById(R.id.img_friends);
            txt_friend_name = (TextView) itemView.findViewById(R.id.txt_friend_name);
            img_invite = (ImageView) itemView.findViewById(R.id.img_invite);
            tv_user_first_letter = (TextView) itemView.findViewById(R.id.tv_user_first_letter);
            img_text = (ImageView) itemView.findViewById(R.id.img_text);
        }
    }

    /**
     * Binds contacts to listrow_invite_friends rows, showing either the photo view or a
     * first-letter view, plus an invite icon.
     */
    public class InviteFriendAdapter extends RecyclerView.Adapter<InviteFriendViewHolder> {

        ImageView pre_invite;

        private List<Contact> arrayList = new ArrayList<>();
        Context context;

        /**
         * Starts with an empty list; context stays null with this constructor.
         */
        public InviteFriendAdapter() {

            arrayList = new ArrayList<>();
        }

        /**
         * Keeps the caller's list itself, not a copy, so changes the caller makes to it appear
         * here after a notify.
         */
        public InviteFriendAdapter(List<Contact> arrayList, Context context) {
            super();
            this.arrayList = arrayList;
            this.context = context;
        }

        @NonNull
        @Override
        public InviteFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_invite_friends, null);

            InviteFriendViewHolder rcv = new InviteFriendViewHolder(view);
            return rcv;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        /**
         * A contact with a photo shows img_friend and hides both initial views; a contact without
         * one shows the initial views instead.
         */
        @Override
        public void onBindViewHolder(@NonNull final InviteFriendViewHolder holder, final int position) {

            if (arrayList.size() > 0 && arrayList != null) {
                Log.e("dfhkjkfgkfdhfdh", "" + arrayList.get(position).getPhoneNumbers());
                holder.txt_friend_name.setText(arrayList.get(position).getDisplayName());
                if (arrayList.get(position).getPhoto() != null) {
                    holder.tv_user_first_letter.setVisibility(View.GONE);
                    holder.img_text.setVisibility(View.GONE);
                    holder.img_friend.setVisibility(View.VISIBLE);
                } else {
                    holder.img_friend.setVisibility(View.GONE);
                    holder.tv_user_first_letter.setVisibility(View.VISIBLE);
                    holder.img_text.setVisibility(View.VISIBLE);
                    Random rnd = new Random();
                    // Alpha is fixed at 255, so the color is fully opaque, and each of red, green
                    // and blue is drawn from 0 to 255.
                    int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

                    String userNAme = arrayList.get(position).getDisplayName();

                    if (!TextUtils.isEmpty(userNAme)) {
                        // The initial is the first character of the display name, as written.
                        String initial = userNAme.substring(0, 1);
                        if (!TextUtils.isEmpty(initial)) {
                            holder.tv_user_first_letter.setText(initial);
                        }
                    }
                }

                holder.img_invite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!arrayList.get(position).isClicked()) {
                            // The number list is turned into text and its first and last
                            // characters are removed, so "[98765, 12345]" becomes "98765, 12345".
                            String allnum = "" + arrayList.get(position).getPhoneNumbers();
                            String substring = allnum.substring(1, allnum.length() - 1);
                            if (substring.startsWith("+91")) {

                            }
                        }
                    }
                });
            }

        }

        /**
         * The row count is the size of the list given at construction.
         */
        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }
}
