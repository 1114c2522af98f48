/*
 * Drives the Search tab of MainActivity through the shared test base. openSearchTab signs in,
 * launches the activity and taps the tab. search() types a keyword into whichever search box the
 * current fragment shows, presses Enter and returns the result ViewPager. tab() moves that pager
 * to one page and returns the page's view, and rows() collects the text of every result row. TYPES
 * and LISTS are parallel by index, and both loops below rely on tab i being type TYPES[i] with
 * list LISTS[i].
 */
package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.fragments.ArtistsFollowFrag;
import com.elrotix.xlmusic.view.fragments.SearchGenreFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Job 13: the Search tab, its genre pages and the seven result tabs against the server's catalogue. */
public class SearchTest extends AppTestBase {
    /**
     * Each entry is sent as the type of a search request; its position is the pager page that
     * shows that type.
     */
    static final String[] TYPES = {"top", "song", "artist", "album", "playlist", "people", "lyrics"};
    /**
     * RecyclerView id of each result page, in the same order as TYPES.
     */
    static final int[] LISTS = {R.id.rv_search_top, R.id.rv_search_songs, R.id.rv_search_artists, R.id.rv_search_albums,
            R.id.rv_search_playlist, R.id.rv_search_people, R.id.rv_search_lyrics};
    /**
     * Set only by openSearchTab, so current(), search() and the tab clicks all need that call
     * first.
     */
    MainActivity a;

    /**
     * Screen changes are always read back through this lookup of main_frame, so no test holds a
     * fragment across a navigation.
     */
    Fragment current() {
        return a.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    void openSearchTab() {
        signIn();
        a = launch(MainActivity.class);
        a.findViewById(R.id.txt_tab_search).performClick();
        settle();
    }

    /** Taps the search bar, types the keyword and presses Enter. */
    ViewPager search(String keyword) {
        View bar = current().getView().findViewById(R.id.cv_search);     // the landing's bar; the result screen has its own box
        // On the result screen cv_search is null, so a second search on the same tabs skips the
        // click and types into the box already shown, as the "moto" search below does.
        if (bar != null) bar.performClick();
        settle();
        EditText e = current().getView().findViewById(R.id.edt_search);
        e.setText(keyword);
        e.requestFocus();
        shadowOf(a).setCurrentFocus(e); // Robolectric's getCurrentFocus() reads only this
        e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        // The pager is read from the fragment current after Enter, which is the result screen and
        // not the landing that held the bar.
        return current().getView().findViewById(R.id.search_pager);
    }

    /**
     * Selects page i, then finds its fragment by the tag FragmentPagerAdapter gives a page:
     * android:switcher:<pager id>:<i>. A page that was never created gives a null fragment, and
     * getView() then throws.
     */
    View tab(ViewPager p, int i) {
        p.setCurrentItem(i);
        settle();
        return current().getChildFragmentManager().findFragmentByTag("android:switcher:" + p.getId() + ":" + i).getView();
    }

    /** The texts of every row of the list, bound one by one. */
    static String rows(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        RecyclerView.Adapter ad = rv.getAdapter();
        // Creating and binding a holder for each position also reaches rows the RecyclerView has
        // not laid out off screen. With 3 items, 3 holders are made and their texts joined in
        // order; an empty adapter gives "".
        for (int i = 0; i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            sb.append(texts(h.itemView));
        }
        return sb.toString();
    }

    @Test
    public void searchTabGenreKeywordPlayArtistAndRecent() throws Exception {
        openSearchTab();
        String landing = texts(current().getView());
        assertTrue(landing, landing.contains("Afrobeat") && landing.contains("Popular playlists") && landing.contains("Morning Boost"));
        RecyclerView sections = current().getView().findViewById(R.id.rv_serach);
        // The landing has four sections, and the genre grid is the one at position 3. It is
        // scrolled to first because findViewHolderForAdapterPosition gives null for a position
        // that is not laid out.
        assertEquals(4, sections.getAdapter().getItemCount());
        sections.scrollToPosition(3);
        settle();
        RecyclerView genres = sections.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv_explore_item);
        assertTrue(texts(genres).startsWith("Pop\nAfrobeat"));
        tap(genres, "Afrobeat");
        assertTrue(current() instanceof SearchGenreFragment);
        String genre = texts(current().getView());
        // The page is checked for one title it must show and one it must not, so a page listing
        // everything would fail.
        assertTrue(genre, genre.contains("Rhythms to move to") && genre.contains("Moto") && !genre.contains("City of Glass"));

        // The genre page now fills main_frame, so the tab is tapped again to get back to the
        // landing before searching.
        a.findViewById(R.id.txt_tab_search).performClick();
        settle();
        ViewPager p = search("night");
        assertEquals(7, p.getAdapter().getCount());
        String top = rows(tab(p, 0).findViewById(LISTS[0]));
        // Each top result shows its kind on the line under its title, so the checks include the
        // line break.
        assertTrue(top, top.contains("Savannah Nights\nSong") && top.contains("The Midnight Owls\nArtist") && top.contains("Owl Songs\nAlbum"));

        // Tapping a song on page 1 must both fill MainActivity's static song list and make that
        // song the streaming manager's current audio.
        tap(tab(p, 1), "Night Flight");
        assertEquals("Night Flight", MainActivity.listOfSongs.get(0).getMediaTitle());
        assertEquals("Night Flight", MainActivity.streamingManager.getCurrentAudio().getMediaTitle());

        tap(tab(p, 2), "The Midnight Owls");
        assertTrue(current() instanceof ArtistsFollowFrag);
        assertTrue(texts(current().getView()).contains("The Midnight Owls"));

        a.findViewById(R.id.txt_tab_search).performClick();
        settle();
        current().getView().findViewById(R.id.cv_search).performClick();
        settle();
        // Reopening the search box must now list both titles tapped above as recent searches.
        String recent = texts(current().getView().findViewById(R.id.rv_recent_search));
        assertTrue(recent, recent.contains("Savannah Nights") && recent.contains("The Midnight Owls"));
    }

    @Test
    public void eachTabShowsTheServersResultsForItsType() throws Exception {
        // A second member, named Nico, is created so that the "people" type has a match for "ni".
        post("member/create-member", "email", "nico@example.com", "password", "secret123", "first_name", "Nico", "last_name", "Bell");
        openSearchTab();
        ViewPager p = search("ni");
        for (int i = 0; i < TYPES.length; i++) {
            // Asks the server directly with the signed-in member, the page's type and the same
            // keyword. The page must then match that payload in count and in each item's title, or
            // first_name for people.
            JSONArray want = new JSONObject(post("search", "member_id", MEMBER_ID, "type", TYPES[i], "keyword", "ni")).getJSONArray("payload");
            RecyclerView rv = tab(p, i).findViewById(LISTS[i]);
            String shown = rows(rv);
            // A type with no results would pass the count and title checks with nothing shown, so
            // every type must have at least one result.
            assertTrue(TYPES[i], want.length() > 0);
            assertEquals(TYPES[i], want.length(), rv.getAdapter().getItemCount());
            for (int j = 0; j < want.length(); j++) {
                JSONObject o = want.getJSONObject(j);
                assertTrue(TYPES[i] + ": " + shown, shown.contains(o.getString(o.getString("type").equals("people") ? "first_name" : "title")));
            }
        }
    }

    @Test
    public void keywordWithoutMatchShowsEmptyStateOnEveryTab() {
        openSearchTab();
        ViewPager p = search("zzqx");
        for (int i = 0; i < TYPES.length; i++) {
            View v = tab(p, i);
            assertEquals(TYPES[i], View.VISIBLE, v.findViewById(R.id.ll_nodata).getVisibility());
            assertEquals(TYPES[i], View.GONE, v.findViewById(LISTS[i]).getVisibility());
        }
        View lyrics = tab(search("moto"), 6);                             // the next query on the same tabs
        // A later search that matches must clear the empty state, so page 6 (lyrics) hides
        // ll_nodata again and lists "Moto" as a row title.
        assertEquals(View.GONE, lyrics.findViewById(R.id.ll_nodata).getVisibility());
        assertTrue(rows(lyrics.findViewById(R.id.rv_search_lyrics)).contains("Moto\n"));
    }
}
