/*
 * Runs the app's Retrofit client against a local JDK HttpServer to check how requests are encoded
 * and responses decoded. setUp starts the server on a free port, points the client at it through
 * the xlmusic.server system property and clears the client singleton. The server records each
 * handled request by path as its content type plus body. run enqueues a call, pumps the main
 * looper until a callback arrives, and asserts the response came back on the main thread. Each
 * test then checks the parsed body and the recorded request.
 */
package com.elrotix.xlmusic.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.elrotix.xlmusic.response.RegisterResponse;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.expoler.Explore;
import com.elrotix.xlmusic.response.expoler.ExplorResponse;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebApiClientTest {

    private HttpServer server;
    /**
     * A concurrent map, because the server's handler thread writes it while the test thread reads
     * it. A later request to the same path overwrites the earlier one.
     */
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", exchange -> {
            // Drops the five characters of "/api/", so keys are paths such as
            // member/explore-sauteez.
            String path = exchange.getRequestURI().getPath().substring(5);
            requests.put(path, exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            int code = 200;
            String body;
            if (path.equals("member/authentication-member")) {
                body = "{\"status\":\"200\",\"error\":null,\"payload\":{\"member_id\":\"7\",\"first_name\":\"Ann\"}}";
            } else if (path.equals("member/update-profile-picture")) {
                body = "{\"status\":\"200\",\"payload\":\"http://img/7.png\"}";
            } else if (path.equals("member/explore-sauteez")) {
                body = "{\"status\":\"200\",\"payload\":{\"plan_type\":\"free\",\"explore\":[{\"type\":\"new_musics\","
                        + "\"title\":\"New\",\"more\":true,\"data\":[{\"media_id\":\"5\",\"duration\":3,\"like_count\":2},"
                        + "{\"media_id\":\"6\",\"access_level\":\"free\"}]}],\"banner\":[{\"playlist_id\":\"9\"}]}}";
            } else {
                // Unlisted paths get a 404 with a JSON error object, which errorBody depends on.
                code = 404;
                body = "{\"status\":\"404\",\"error\":{\"name\":\"Not found\",\"message\":\"No such email\"}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length comes from the UTF-8 bytes, not the string length, so non-ASCII bodies
            // are framed correctly.
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("xlmusic.server", "http://127.0.0.1:" + server.getAddress().getPort());
        resetClient();
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        System.clearProperty("xlmusic.server");
        // Clearing again after stopping keeps a client aimed at this closed server out of later
        // tests.
        resetClient();
    }

    /**
     * Sets the private static webApiClient field to null by reflection, so no instance stored by
     * an earlier test remains.
     */
    private static void resetClient() throws Exception {
        Field field = WebApiClient.class.getDeclaredField("webApiClient");
        field.setAccessible(true);
        field.set(null, null);
    }

    private static WebApi api() {
        return WebApiClient.getInstance(RuntimeEnvironment.getApplication()).getWebApi();
    }

    private static <T> Response<T> run(Call<T> call) throws Exception {
        // Slot 0 gets either the Response or the failure Throwable, and slot 1 gets whether
        // onResponse ran on the main looper. An array lets the anonymous callback write both.
        Object[] result = new Object[2];
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                result[0] = response;
                result[1] = Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                result[0] = t;
            }
        });
        // Polls at most 1000 times at 10 ms each, about 10 s. Idling the main looper runs the
        // callback Retrofit posts there. On timeout slot 0 stays null, and the next assert fails
        // with the message "null".
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A network failure also ends the loop, but it fails here with the Throwable's text as the
        // message.
        assertTrue(String.valueOf(result[0]), result[0] instanceof Response);
        assertEquals(true, result[1]);
        @SuppressWarnings("unchecked") Response<T> response = (Response<T>) result[0];
        return response;
    }

    @Test
    public void formPost() throws Exception {
        Response<RegisterResponse> response = run(api().callLoginApi("a@b.example", "pw", "tok", "android", "Pixel", "d1"));
        assertEquals(200, response.code());
        assertEquals("200", response.body().getStatus());
        assertEquals("7", response.body().getData().getMemberId());
        assertEquals("Ann", response.body().getData().getFirstName());
        String request = requests.get("member/authentication-member");
        assertTrue(request, request.startsWith("application/x-www-form-urlencoded"));
        // The @ is percent-encoded, and the fields must appear in this order, joined by &.
        assertTrue(request, request.contains("email=a%40b.example&password=pw&device_token=tok"));
    }

    @Test
    public void multipartPost() throws Exception {
        MultipartBody.Part photo = MultipartBody.Part.createFormData("profile_photo", "p.png",
                RequestBody.create(MediaType.parse("image/png"), "PNG"));
        assertEquals("http://img/7.png", run(api().callUpdateProfilePicApi(photo,
                RequestBody.create(MediaType.parse("text/plain"), "7"))).body().getPayload());
        String request = requests.get("member/update-profile-picture");
        assertTrue(request, request.startsWith("multipart/form-data"));
        assertTrue(request, request.contains("name=\"profile_photo\"; filename=\"p.png\""));
        assertTrue(request, request.contains("name=\"member_id\""));
    }

    @Test
    public void errorBody() throws Exception {
        Response<RegisterResponse> response = run(api().callForgotPassApi("x@b.example"));
        assertEquals(404, response.code());
        // A 404 leaves body() null, so the error JSON is read from errorBody and parsed with Gson
        // into ErrorResponse.
        ErrorResponse error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
        assertEquals("Not found\nNo such email", error.getError().getName() + "\n" + error.getError().getMessage());
    }

    @Test
    public void nestedPayloadLists() throws Exception {
        ExplorResponse body = run(api().callExploreApi("7", "tok")).body();
        assertEquals("free", body.getExpolerPayload().getPlan_type());
        Explore section = body.getExpolerPayload().getExplore().get(0);
        assertEquals("new_musics", section.getType());
        assertTrue(section.getMore());
        assertEquals(2, section.getData().size());
        assertEquals(3, section.getData().get(0).getDuration());
        assertEquals(Integer.valueOf(2), section.getData().get(0).getLike_count());
        assertEquals("free", section.getData().get(1).getAccess_level());
        assertEquals("9", body.getExpolerPayload().getBanner().get(0).getPlaylist_id());
        // The explore call also goes out form-encoded, with member_id before device_token.
        assertTrue(requests.get("member/explore-sauteez").contains("member_id=7&device_token=tok"));
    }
}
