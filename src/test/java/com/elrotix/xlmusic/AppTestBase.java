package com.elrotix.xlmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Job tests: the app against a fresh in-process stubs/api-server, pointed at it by the xlmusic.server setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seeded member (stubs/api-server/src/apiserver/seed.json). */
    protected static final String MEMBER_ID = "5001", EMAIL = "demo@example.com", PASSWORD = "secret123";
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("xlmusic.server", "http://127.0.0.1:" + server.port());
        java.lang.reflect.Field f = WebApiClient.class.getDeclaredField("webApiClient");
        f.setAccessible(true);
        f.set(null, null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // a device always has an ANDROID_ID (sent at sign-up) and a signing certificate (ContinueLoginActivity logs its hash)
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
    }

    @After
    public void stopServer() {
        // the app keeps its player in statics, which outlive a test: stop it as a new process would start
        if (com.elrotix.xlmusic.view.MainActivity.streamingManager != null) {
            com.elrotix.xlmusic.view.MainActivity.streamingManager.cleanupPlayer(RuntimeEnvironment.getApplication(), false, true);
        }
        com.elrotix.xlmusic.view.fragments.DraggableButtomFragment.iscurrentplayisrunning = 0;
        server.stop();
        System.clearProperty("xlmusic.server");
    }

    /** Stores the seeded member as LoginActivity does after a login. */
    protected void signIn() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        Utility.setStringSharedPreference(c, "member_id", MEMBER_ID);
        Utility.setStringSharedPreference(c, "firstName", "Demo");
        Utility.setStringSharedPreference(c, "lastName", "Listener");
        Utility.setStringSharedPreference(c, "email", EMAIL);
        Utility.setStringSharedPreference(c, "is_Login", "true");
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper until the app's requests are answered and nothing is left to run. */
    protected void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0, seen = -1;
        while (quiet < 8 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = server.requests.get();
            quiet = now == seen && shadowOf(Looper.getMainLooper()).isIdle() && !calling() ? quiet + 1 : 0;
            seen = now;
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** True while a request of the app runs: OkHttp names its thread after the URL for that time. */
    private static boolean calling() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** A click past the screens' one-second click guard, then the answers. */
    protected void click(Activity a, int id) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(1100));
        a.findViewById(id).performClick();
        settle();
    }

    /** The class name of the next activity the given one started. */
    protected static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The next activity the given one started, created and resumed. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started");
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible texts under a view, one per line. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The first visible TextView under v showing exactly text, or null. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /** The view with this id that belongs to the screen itself, not to a list row. */
    protected static View own(View v, int id) {
        if (v.getId() == id) return v;
        View r = null;
        for (int i = 0; r == null && v instanceof ViewGroup && !(v instanceof androidx.recyclerview.widget.RecyclerView) && i < ((ViewGroup) v).getChildCount(); i++) r = own(((ViewGroup) v).getChildAt(i), id);
        return r;
    }

    /** Clicks the nearest view with a click listener holding the text, then settles. */
    /** The list row (a RecyclerView's child) that shows text. */
    protected static View row(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    protected void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** The server's live records by id (seeded from seed.json), for a state no request can set. */
    @SuppressWarnings("unchecked")
    protected java.util.Map<String, java.util.Map<String, Object>> db() {
        try {
            java.lang.reflect.Field f = ApiServer.class.getDeclaredField("api");
            f.setAccessible(true);
            Object api = f.get(server);
            f = api.getClass().getDeclaredField("all");
            f.setAccessible(true);
            return (java.util.Map<String, java.util.Map<String, Object>>) f.get(api);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Test code alone sets a paid plan (the billing stand-in never does): the seeded member on Premium. */
    protected void setPaidPlan() {
        db().get(MEMBER_ID).put("plan", "992");
    }

    /** A form POST to the server's API (to check what it now holds); returns the JSON body. */
    protected String post(String path, String... keyValues) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        c.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
