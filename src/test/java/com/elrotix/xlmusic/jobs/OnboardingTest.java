package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.*;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class OnboardingTest extends AppTestBase {

    /** The device's media store: one photo (for the gallery pick) and one song with its genre. */
    public static class Media extends ContentProvider {
        /**
         * Static so a test can set them before the app queries; artist is put back in a finally
         * block because it outlives the test.
         */
        static String photo, artist = "Nova Lane";
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The branch follows the URI path: images gives the photo path under _data, a path
            // ending in members gives a file name, genres gives one genre, and any other path
            // gives one song whose artist comes from the static field.
            String path = uri.getPath();
            MatrixCursor c;
            if (path.contains("images")) (c = new MatrixCursor(new String[]{"_data"})).addRow(new Object[]{photo});
            else if (path.endsWith("members")) (c = new MatrixCursor(new String[]{"_display_name"})).addRow(new Object[]{"rain.mp3"});
            else if (path.contains("genres")) (c = new MatrixCursor(new String[]{"name", "_id"})).addRow(new Object[]{"Afrobeat", "3"});
            else (c = new MatrixCursor(new String[]{"_id", "title", "artist", "album"})).addRow(new Object[]{1, "Rain Song", artist, "First Light"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static void clickRow(Activity a, int list, int row, int view) {
        RecyclerView rv = a.findViewById(list);
        // Measuring and laying out at a fixed 1080 by 1920 makes the list bind its rows; without a
        // layout findViewHolderForAdapterPosition returns null for the row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(view).performClick();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    JsonObject member(String id) throws Exception {
        // The profile sits under payload.member_obj of the answer, and getAsJsonObject fails if
        // either level is missing.
        return JsonParser.parseString(post("member/get-member-profile", "member_id", id)).getAsJsonObject()
                .getAsJsonObject("payload").getAsJsonObject("member_obj");
    }

    @Test
    public void registerWithPhotoThenOnboardingIntoMain() throws Exception {
        File photo = File.createTempFile("face", ".jpg");
        // A few bytes in a temp file give Media.photo a path that exists on disk.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        Media.photo = photo.getPath();
        Robolectric.setupContentProvider(Media.class, "media");
        // Storage and camera permissions are granted up front so the photo pick and later media
        // reads run without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        SliderActivity slider = launch(SliderActivity.class);
        click(slider, R.id.btn_continue);
        ContinueLoginActivity cont = next(slider);
        click(cont, R.id.txt_sign_up_continue);
        RegisterActivity reg = next(cont);
        click(reg, R.id.btn_register);
        // Registering before a photo is chosen only shows this error dialog, so the photo is
        // picked next.
        assertEquals("Please Select Profile Photo", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_msg)).getText());
        click(reg, R.id.img_profile_pic);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_storage).performClick();
        // This URI's path contains images, so Media answers with the temp photo's path.
        shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        type(reg, R.id.edt_first_name, "Ada");
        type(reg, R.id.edt_last_name, "Okello");
        type(reg, R.id.edt_email_regi, "ada@example.com");
        type(reg, R.id.edt_pass_regi, "Abcd@123");
        click(reg, R.id.ll_female);
        click(reg, R.id.ll_date_of_birth);
        DialogFragment picker = (DialogFragment) reg.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // Pressing OK accepts the date the picker opened with.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        click(reg, R.id.btn_register);
        // Read right after registering, while the member id is in preferences, so the stored
        // profile can be fetched at the end.
        String id = Utility.getStringSharedPreferences(reg, "member_id");
        MusicRecomdationActivity rec = next(reg);
        click(rec, R.id.btn_allow);
        ChooseMusicActivity lang = next(rec);
        clickRow(lang, R.id.rv_musiclang, 1, R.id.txt_music);     // Swahili
        settle();
        FollowArtistActivity artists = next(lang);
        clickRow(artists, R.id.rv_artists, 0, R.id.rl_main);       // a Swahili artist comes first
        click(artists, R.id.txt_select_artists);
        NotificationOnActivity noti = next(artists);
        click(noti, R.id.txt_turn_on);
        assertEquals(MainActivity.class.getName(), started(noti));

        JsonObject m = member(id);
        assertEquals("Ada", m.get("first_name").getAsString());
        assertEquals("female", m.get("gender").getAsString());
        assertTrue(m.get("profile_photo").getAsString(), m.get("profile_photo").getAsString().contains("/files/"));
        assertEquals("902", m.get("music_language_id").getAsString());
        assertEquals("[\"22\"]", m.get("artist_follow").toString());
        // Turning notifications on is stored as the artist release push setting.
        assertEquals("yes", m.getAsJsonObject("app_settings").get("is_push_artist_release").getAsString());
    }

    @Test
    public void allowingMusicAccessGoesOnPastASongWithNoArtist() {
        // A song with a null artist checks that the allow step still moves on to language choice.
        Media.artist = null;
        try {
            Robolectric.setupContentProvider(Media.class, "media");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            signIn();
            MusicRecomdationActivity rec = launch(MusicRecomdationActivity.class);
            click(rec, R.id.btn_allow);
            assertEquals(ChooseMusicActivity.class.getName(), started(rec));
        } finally {
            Media.artist = "Nova Lane";
        }
    }

    @Test
    public void socialSignInResultsStoreTheMemberAndRouteNewThenReturning() throws Exception {
        // The same account object is reused for both sign-ins, so the server sees one identity.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-77\",\"email\":\"gina@example.com\",\"displayName\":"
                + "\"Gina\",\"photoUrl\":\"http://img.example/g.png\",\"expirationTime\":0,\"obfuscatedIdentifier\":\"g\",\"grantedScopes\":[]}");
        ContinueLoginActivity cont = launch(ContinueLoginActivity.class);
        click(cont, R.id.ll_continue_fb);     // Facebook's own sign-in opens; its result needs Facebook's servers
        assertEquals("com.facebook.FacebookActivity", started(cont));
        // The result goes straight to the activity's handler instead of through the sign-in
        // screen.
        cont.signInResult(new GoogleSignInResult(account, Status.RESULT_SUCCESS));
        // Routing follows the server's answer, so the test polls until an activity has been
        // started.
        waitFor(() -> shadowOf(cont).peekNextStartedActivity() != null);
        assertEquals(MusicRecomdationActivity.class.getName(), started(cont));
        String id = Utility.getStringSharedPreferences(cont, "member_id");
        JsonObject m = member(id);
        assertEquals("google", m.get("register_type").getAsString());
        assertEquals("gina@example.com", m.get("email").getAsString());
        assertEquals("http://img.example/g.png", m.get("profile_photo").getAsString());

        // signed out, the same account signs in from the other screen: same member, onboarding done
        Utility.clearPreference(cont);
        SocialLoginActivity social = launch(SocialLoginActivity.class);
        click(social, R.id.ll_social_gplus);   // Google's sign-in screen answers with the account
        shadowOf(social).receiveResult(shadowOf(social).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        waitFor(() -> shadowOf(social).peekNextStartedActivity() != null);
        // A returning member skips onboarding, keeps the same member id and is marked as logged
        // in.
        assertEquals(MainActivity.class.getName(), started(social));
        assertEquals(id, Utility.getStringSharedPreferences(social, "member_id"));
        assertEquals("true", Utility.getStringSharedPreferences(social, "is_Login"));

        // Twitter sign-in goes through its stand-in, which refuses
        TwitterLogin tw = Robolectric.buildActivity(TwitterLogin.class, new Intent().putExtra("link", "http://x.example/s/1")).setup().get();
        tw.findViewById(R.id.btn_twitter_login).performClick();
        // Pressing the sign-in button only shows this refusal toast.
        assertEquals("Twitter sign-in is not available", ShadowToast.getTextOfLatestToast());
    }
}
