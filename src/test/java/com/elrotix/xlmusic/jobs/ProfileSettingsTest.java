/*
 * Robolectric tests of the profile, edit-profile, account, notification, socialize, logout and
 * inbox screens reached from the My Music tab. Each test checks what the UI shows and then what
 * the test server holds for the member. open signs in and launches MainActivity only on its first
 * call in a test. On every call it reselects My Music and clicks the given ids in turn, so later
 * calls reuse the same activity, and tests pop the back stack between them. member reads the
 * stored member object from the server, and Photos answers the gallery query in the photo-upload
 * test.
 */
package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.FollowArtistActivity;
import com.elrotix.xlmusic.view.activities.LoginActivity;
import com.elrotix.xlmusic.view.activities.SliderActivity;
import com.elrotix.xlmusic.view.activities.WebViewActivity;
import com.elrotix.xlmusic.view.fragments.*;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class ProfileSettingsTest extends AppTestBase {
    MainActivity a;

    /** The device's gallery: one photo. */
    public static class Photos extends android.content.ContentProvider {
        /**
         * Set by the test before the provider is registered; every query returns a one-row cursor
         * whose _data column holds it.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection and selection, so any content URI under its authority
         * resolves to the same file path.
         */
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** My Music (4th tab), then the given views clicked in turn; returns the fragment in main_frame. */
    Fragment open(int... ids) {
        // Later calls in the same test keep a and its back stack.
        if (a == null) {
            signIn();
            a = launch(MainActivity.class);
        }
        a.findViewById(R.id.txt_tab_mymusic).performClick();
        settle();
        // The top fragment is looked up for each id, since each click may replace it.
        for (int id : ids) click(top().getView().findViewById(id));
        return top();
    }

    Fragment top() { return a.getSupportFragmentManager().findFragmentById(R.id.main_frame); }

    void click(View v) { v.performClick(); settle(); }

    /**
     * Writes into the fragment showing at that moment, so the screen holding id must already be
     * open.
     */
    void type(int id, String s) { ((TextView) top().getView().findViewById(id)).setText(s); }

    String dialog() { return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_msg)).getText().toString(); }

    JsonObject member() throws Exception {
        return JsonParser.parseString(post("member/get-member-profile", "member_id", MEMBER_ID)).getAsJsonObject()
                .getAsJsonObject("payload").getAsJsonObject("member_obj");
    }

    @Test
    public void profileShowsSectionsAndPhotoUploadFollowsIntoPrefs() throws Exception {
        // A radio play is recorded first, so the profile has a Recently played radios section to
        // show.
        post("common/play-song-album-playlist", "member_id", MEMBER_ID, "radio_id", "401", "type", "radio");
        Fragment f = open(R.id.ll_view_profile);
        assertTrue(f instanceof ProfileFragment);
        String t = texts(f.getView());
        assertTrue(t, t.contains("Demo") && t.contains("Followed artists") && t.contains("Liked songs") && t.contains("Recently played radios"));

        File photo = File.createTempFile("face", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7});
        Photos.path = photo.getPath();
        Robolectric.setupContentProvider(Photos.class, "media");
        // Granted up front so choosing storage in the photo dialog goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(f.getView().findViewById(R.id.rl_circle_profile));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_storage).performClick();
        // The picker is answered with a media URI; after settle, the uploaded photo's server URL
        // must contain /files/ and equal the photo preference.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/9")));
        settle();
        String url = member().get("profile_photo").getAsString();
        assertTrue(url, url.contains("/files/"));
        assertEquals(url, Utility.getStringSharedPreferences(a, "photo"));
    }

    @Test
    public void editProfileSendsNamesDatePrivacyAndReadsThemBack() throws Exception {
        open(R.id.ll_view_profile, R.id.txt_edit_profile);
        assertTrue(top() instanceof EditProfileFragment);
        assertEquals("1995/04/12", ((TextView) top().getView().findViewById(R.id.edt_birthday)).getText().toString());
        type(R.id.edt_first_name, "Ada");
        type(R.id.edt_last_name, "Okello");
        type(R.id.edt_biography, "Jazz at night.");
        click(top().getView().findViewById(R.id.rb_female));
        click(top().getView().findViewById(R.id.rl_edt_birthday));
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                a.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // The picker's month is zero-based: 1990, 4, 7 means 7 May 1990, shown in the form as
        // 1990/05/7 with the month padded but not the day, and stored by the server as 1990-05-07.
        picker.onDayOfMonthSelected(1990, 4, 7);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        settle();
        assertEquals("1990/05/7", ((TextView) top().getView().findViewById(R.id.edt_birthday)).getText().toString());
        ((CompoundButton) top().getView().findViewById(R.id.tb_private_profile)).setChecked(true);
        click(top().getView().findViewById(R.id.txt_save));

        JsonObject m = member();
        assertEquals("Ada", m.get("first_name").getAsString());
        assertEquals("Okello", m.get("last_name").getAsString());
        assertEquals("Jazz at night.", m.get("biography").getAsString());
        assertEquals("1990-05-07", m.get("date_of_birth").getAsString());
        assertEquals("yes", m.get("is_private_profile").getAsString());
        assertEquals("Ada", Utility.getStringSharedPreferences(a, "firstName"));

        click(top().getView().findViewById(R.id.txt_pick_your_artist));
        FollowArtistActivity artists = next(a);
        androidx.recyclerview.widget.RecyclerView rv = artists.findViewById(R.id.rv_artists);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        // Position 1 of the artist list is picked; afterwards the member follows exactly ids 21
        // and 24, in that order.
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_main));    // The Midnight Owls
        click(artists.findViewById(R.id.txt_select_artists));
        assertTrue(artists.isFinishing());
        assertEquals("[\"21\",\"24\"]", member().get("artist_follow").toString());

        // Back on the profile the new first name shows, and reopening the form reads the saved
        // values, so the day now appears padded as 07.
        a.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertTrue(texts(top().getView()).contains("Ada"));
        click(top().getView().findViewById(R.id.txt_edit_profile));
        assertEquals("1990/05/07", ((TextView) top().getView().findViewById(R.id.edt_birthday)).getText().toString());
        assertTrue(((CompoundButton) top().getView().findViewById(R.id.rb_female)).isChecked());
        assertEquals("Okello", ((TextView) top().getView().findViewById(R.id.edt_last_name)).getText().toString());
        assertTrue(((CompoundButton) top().getView().findViewById(R.id.tb_private_profile)).isChecked());
        click(top().getView().findViewById(R.id.txt_save));                       // saved again, privacy untouched
        assertEquals("yes", member().get("is_private_profile").getAsString());
    }

    @Test
    public void accountChangesEmailAndPasswordAndTheNextLoginUsesThem() throws Exception {
        open(R.id.img_setting, R.id.txt_account, R.id.txt_chaneemail);
        // The email is saved to the server and to preferences, and the screen returns to the
        // account settings.
        type(R.id.edt_email, "ada@example.com");
        click(top().getView().findViewById(R.id.txt_save));
        assertTrue(top() instanceof SettingAccountFragment);
        assertEquals("ada@example.com", member().get("email").getAsString());
        assertEquals("ada@example.com", Utility.getStringSharedPreferences(a, "email"));

        click(top().getView().findViewById(R.id.txt_chanepass));
        type(R.id.edt_old_password, "wrong-one");
        type(R.id.edt_new_password, "Newpass@123");
        click(top().getView().findViewById(R.id.txt_save));
        // A wrong current password keeps the change-password screen open with the server's error.
        assertEquals("Wrong password\nThe current password is not correct", dialog());
        assertTrue(top() instanceof SettingChangePasswordFragment);
        type(R.id.edt_old_password, PASSWORD);
        click(top().getView().findViewById(R.id.txt_save));
        assertTrue(top() instanceof SettingAccountFragment);

        // With preferences cleared, logging in with the old password must fail and leave member_id
        // empty.
        Utility.clearPreference(a);
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.edt_email_login)).setText("ada@example.com");
        ((TextView) login.findViewById(R.id.edt_password_login)).setText(PASSWORD);
        click(login.findViewById(R.id.btn_login));
        assertEquals("", Utility.getStringSharedPreferences(login, "member_id"));
        ((TextView) login.findViewById(R.id.edt_password_login)).setText("Newpass@123");
        // Advances the emulated clock two seconds, so the two login taps do not happen at the same
        // instant.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        click(login.findViewById(R.id.btn_login));
        assertEquals(MEMBER_ID, Utility.getStringSharedPreferences(login, "member_id"));
    }

    @Test
    public void notificationSwitchesRoundTripYesNo() throws Exception {
        Fragment f = open(R.id.img_setting, R.id.txt_notification);
        // Both switches start on; turning offers off sends no for marketing and leaves yes for
        // recommendations.
        CompoundButton recommend = f.getView().findViewById(R.id.tb_unavailibily_mode), offers = f.getView().findViewById(R.id.tb_social);
        assertTrue(recommend.isChecked() && offers.isChecked());
        click(offers);
        JsonObject st = member().getAsJsonObject("app_settings");
        assertEquals("no", st.get("is_push_special_offers_and_marketing").getAsString());
        assertEquals("yes", st.get("is_push_music_recommendations").getAsString());

        a.getSupportFragmentManager().popBackStackImmediate();
        // Reopening the screen must show the saved states: recommendations on, offers off.
        f = open(R.id.img_setting, R.id.txt_notification);
        recommend = f.getView().findViewById(R.id.tb_unavailibily_mode);
        offers = f.getView().findViewById(R.id.tb_social);
        assertTrue(recommend.isChecked());
        assertFalse(offers.isChecked());
    }

    @Test
    public void socializeLinksOpenTheWebViewAndLogoutEndsTheSession() {
        open(R.id.img_setting, R.id.txt_socialize);
        click(top().getView().findViewById(R.id.ll_facebook));
        WebViewActivity web = next(a);
        assertEquals("Social", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        // The Facebook entry opens WebViewActivity titled Social on the brand page.
        assertEquals("https://facebook.example/brandpage/", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        a.getSupportFragmentManager().popBackStackImmediate();
        // Logout starts SliderActivity with FLAG_ACTIVITY_CLEAR_TASK set, finishes MainActivity
        // and clears member_id from preferences.
        click(top().getView().findViewById(R.id.txt_logout));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SliderActivity.class.getName(), i.getComponent().getClassName());
        assertNotEquals(0, i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(a.isFinishing());
        assertEquals("", Utility.getStringSharedPreferences(a, "member_id"));
    }

    @Test
    public void inboxListsServerMessagesAndAlarmOpens() throws Exception {
        // Adding a card through the server creates the inbox message naming its last four digits.
        post("card/add-card", "member_id", MEMBER_ID, "card_name", "Demo", "card_number", "4242424242424242", "exp_month", "12",
                "exp_year", "2039", "cvc", "123");
        Fragment f = open(R.id.img_inbox);
        assertTrue(f instanceof InboxFrag);
        String t = texts(f.getView());
        assertTrue(t, t.contains("A card ending in 4242 was added") && t.contains("Welcome, Demo!"));
        assertFalse(t, t.contains("Read more") || t.contains("Today") || t.contains("New message"));   // no words of the layout's own

        a.getSupportFragmentManager().popBackStackImmediate();
        f = open(R.id.img_alarm);
        assertTrue(f instanceof SetAlarmScreenFragment);
        // The alarm icon opens the alarm screen.
        assertTrue(texts(f.getView()).contains("Set an Alarm"));
    }
}
