/*
 * Job tests for MainActivity's album and chart screens, run against the stub API server from
 * AppTestBase. Each test signs in, launches MainActivity, taps through visible texts and reads the
 * top fragment of main_frame. It then checks the screen texts, the player queue held in
 * MainActivity's statics, and the server's own view, fetched by a form POST or read from its live
 * records. The helpers here narrow the base ones to a fragment view and to the last shown bottom
 * sheet.
 */
package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.ChoosePlaneActivity;
import com.elrotix.xlmusic.view.fragments.AllChartFragment;
import com.elrotix.xlmusic.view.fragments.ArtistAlbumDetailFragment;
import com.elrotix.xlmusic.view.fragments.ChartDetailsFragment;
import com.elrotix.xlmusic.view.fragments.moredetailsFragment.MoreChartFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AlbumAndChartTest extends AppTestBase {
    /**
     * The launched activity; top() reads its fragment manager, so it must be set first.
     */
    MainActivity a;

    Fragment top() {
        // Settles the requests, then moves the main looper clock forward 500 ms so that posts
        // delayed up to that long run before the lookup.
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return a.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /** Explore, then artist Nova Lane, then her album Bright Lights (101: City of Glass, Paper Moon). */
    View album() {
        signIn();
        a = launch(MainActivity.class);
        tap(top().getView(), "Nova Lane");
        tap(top().getView(), "Bright Lights");
        Fragment f = top();
        assertTrue(f instanceof ArtistAlbumDetailFragment);
        return f.getView();
    }

    /**
     * Unlike the base click, this does not advance the clock past the click guard. Because own
     * skips views inside a RecyclerView, it finds the screen's own button rather than one in a
     * row.
     */
    View click(View v, int id) {
        own(v, id).performClick();
        settle();
        return v;
    }

    /** The views of the bottom sheet just opened. */
    static View sheet() {
        // Takes the last dialog shown, and throws when none has been shown.
        List<Dialog> d = ShadowDialog.getShownDialogs();
        return d.get(d.size() - 1).getWindow().getDecorView();
    }

    String server(String path, String... kv) throws Exception {
        // Cuts from the first "all_data key to the end of its line, since . does not match a
        // newline, so the assertions see only the fields before it.
        return post(path, kv).replaceAll("\"all_data.*", "");
    }

    List<String> queue() {
        return MainActivity.listOfSongs.stream().map(m -> m.getMediaTitle()).collect(Collectors.toList());
    }

    String playing() {
        return MainActivity.streamingManager.getCurrentAudio().getMediaTitle();
    }

    @Test
    public void albumPage() throws Exception {
        View v = album();
        String t = texts(v);
        // Each text must end a TextView line; "Unlike" shows that the seeded album starts as
        // liked.
        for (String s : new String[]{"Bright Lights", "Nova Lane", "City of Glass", "Paper Moon", "Unlike"}) assertTrue(s, t.contains(s + "\n"));
        click(v, R.id.txt_like);
        assertEquals("Like", ((TextView) own(v, R.id.txt_like)).getText().toString());
        assertEquals("2 Songs", ((TextView) own(v, R.id.txt_no_of_song)).getText().toString());
        // The server reports the unlike: button keyword Like and like count 0.
        assertTrue(server("artist-album/details", "member_id", MEMBER_ID, "media_id", "101").contains("\"like_unlike_button_keyword\":\"Like\",\"biography\":\"\",\"like_count\":0"));

        click(v, R.id.txt_play);
        assertEquals(List.of("City of Glass", "Paper Moon"), queue());
        assertEquals("City of Glass", playing());
        assertTrue(server("artist-album/details", "media_id", "101").contains("\"play_count\":1,"));
        click(v, R.id.img_more);
        sheet().findViewById(R.id.ll_play_more_likethis).performClick();
        settle();
        // Play more like this appends the album's two songs again rather than replacing the queue.
        assertEquals(List.of("City of Glass", "Paper Moon", "City of Glass", "Paper Moon"), queue());

        a.onBackPressed();   // closes the full player
        click(v, R.id.img_search);
        ((EditText) own(v, R.id.edt_search)).setText("paper");
        // Calling top() here only settles and advances the clock 500 ms so the typed search runs;
        // its fragment is not used.
        top();
        View results = own(v, R.id.rv_search);
        assertNotNull(find(results, "Paper Moon"));
        assertNull(find(results, "City of Glass"));
    }

    @Test
    public void charts() throws Exception {
        for (int i = 0; i < 6; i++) {   // over six charts: Explore offers "See all"
            // Clones record 302 six times under ids 390 to 395 with new titles, writing them
            // straight into the server's records because no request creates charts.
            Map<String, Object> c = new HashMap<>(db().get("302"));
            c.put("id", "39" + i);
            c.put("title", "Chart " + i);
            db().put("39" + i, c);
        }
        signIn();
        a = launch(MainActivity.class);
        tap(top().getView(), "Top Songs");
        Fragment f = top();
        assertTrue(f instanceof ChartDetailsFragment);
        View v = f.getView();
        assertTrue(texts(v).contains("Moto\n"));
        TextView follow = (TextView) own(v, R.id.txt_like);
        // The seeded member already follows this chart, so the button starts as Unfollow. One
        // click turns it into Follow, and the server shows 0 followers.
        assertEquals("Unfollow", follow.getText().toString());
        click(v, R.id.txt_like);
        assertEquals("Follow", follow.getText().toString());
        assertTrue(server("chart/details", "member_id", MEMBER_ID, "chart_id", "301").contains("\"followers\":0,"));

        click(v, R.id.txt_play);
        // Playing the chart queues its six songs in this order and starts the first.
        assertEquals(List.of("Moto", "City of Glass", "Night Flight", "Blue Hour", "Paper Moon", "Savannah Nights"), queue());
        assertEquals("Moto", playing());
        assertTrue(server("chart/details", "chart_id", "301").contains("\"playlist_play_count\":1,"));
        click(v, R.id.img_more);
        sheet().findViewById(R.id.ll_play_more_likethis).performClick();
        settle();
        // Play more like this appends the six songs again, making 12.
        assertEquals(12, queue().size());
        a.onBackPressed();

        click(v, R.id.txt_chart);
        Fragment all = top();
        assertTrue(all instanceof AllChartFragment);
        tap(all.getView(), "Fresh Finds");
        assertTrue(texts(top().getView()).contains("Fresh Finds\n"));

        a.findViewById(R.id.txt_tab_explore).performClick();
        View row = find(top().getView(), "Charts");
        while (find(row, "See all") == null) row = (View) row.getParent();
        tap(row, "See all");
        Fragment more = top();
        assertTrue(more instanceof MoreChartFragment);
        View chartRow = find(more.getView(), "Top Songs");
        while (chartRow.findViewById(R.id.img_more) == null) chartRow = (View) chartRow.getParent();
        chartRow.findViewById(R.id.img_more).performClick();
        settle();
        tap(sheet(), "Follow");   // the sheet follows the chart again
        assertTrue(server("chart/details", "member_id", MEMBER_ID, "chart_id", "301").contains("\"followers\":1,"));
        chartRow.findViewById(R.id.img_more).performClick();
        settle();
        sheet().findViewById(R.id.ll_downloads).performClick();   // a free member: plans screen, no download
        assertEquals(ChoosePlaneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(more.getView(), "Top Songs");
        assertTrue(top() instanceof ChartDetailsFragment);
    }

    @Test
    public void shuffleAndFreePlanGate() throws Exception {
        View v = album();
        click(v, R.id.txt_suffle);
        assertEquals(List.of("City of Glass", "Paper Moon"), queue().stream().sorted().collect(Collectors.toList()));
        // Shuffle keeps the same two songs in any order, and the song playing is one of them.
        assertTrue(queue().contains(playing()));

        // a free member is sent to the plans screen instead of downloading the album
        click(v, R.id.img_more);
        sheet().findViewById(R.id.ll_download).performClick();
        // getNextStartedActivity takes the intent off Robolectric's list, so the later null check
        // sees only starts made after this one.
        Intent plans = shadowOf(a).getNextStartedActivity();
        assertEquals(ChoosePlaneActivity.class.getName(), plans.getComponent().getClassName());
        assertNull(db().get(MEMBER_ID).get("downloads"));

        // a paying member's album download is recorded by the server
        Utility.setStringSharedPreference(a, "plantype", "paid");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The same sheet is still the last dialog shown and is clicked again, now with the paid
        // preference and storage permissions granted.
        sheet().findViewById(R.id.ll_download).performClick();
        settle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(String.valueOf(db().get(MEMBER_ID).get("downloads")).contains("media_id=101"));
    }
}
