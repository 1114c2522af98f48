/*
 * Robolectric tests that drive the plan list, the saved-card screens, the payment form and the
 * help screens against the test server from AppTestBase. After each flow they check both what the
 * UI shows and what the server then reports. Most tests sign in, open the My Music tab of
 * MainActivity and click through to the screen under test. Helpers lay out RecyclerViews to reach
 * their rows, read the latest dialog's message and fetch the member's cards straight from the
 * server. The field a is set only by myMusic, so tests that continue with next(a) must call
 * myMusic first.
 */
package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.activities.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


public class PlansCardsHelpTest extends AppTestBase {
    /**
     * Set by myMusic; tests that launch a screen directly leave it unset.
     */
    MainActivity a;

    /** My Music (4th tab) of a signed-in member, then the given views clicked in turn. */
    void myMusic(int... ids) {
        signIn();
        a = launch(MainActivity.class);
        a.findViewById(R.id.txt_tab_mymusic).performClick();
        settle();
        // The fragment in main_frame is looked up again for each id because a click may replace
        // it; each id must be on whatever fragment is showing at that moment, or findViewById
        // gives null and the click fails.
        for (int id : ids) click(a.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(id));
    }

    /**
     * Calls settle() after every click, so the next assertion reads the state after the click's
     * follow-up work.
     */
    void click(View v) { v.performClick(); settle(); }

    static View row(View root, int list, int pos) {
        RecyclerView rv = root.findViewById(list);
        // A RecyclerView binds no rows until it is measured and laid out; the 1080 by 5000 px box
        // gives room for the rows read here. findViewHolderForAdapterPosition returns null for a
        // position with no bound view, which makes the itemView access fail.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Counts adapter items rather than bound views, so it needs no layout step.
     */
    static int rows(Activity x, int list) { return ((RecyclerView) x.findViewById(list)).getAdapter().getItemCount(); }

    /**
     * Reads the message of the most recently shown dialog, whether or not it is still showing.
     */
    static String dialog() { return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_msg)).getText().toString(); }

    JsonArray cards() throws Exception {
        // Asks the server for the member's cards, so tests check what was stored rather than what
        // a list shows.
        return JsonParser.parseString(post("card/get-card", "member_id", MEMBER_ID)).getAsJsonObject().getAsJsonArray("payload");
    }

    static void fill(Activity p, String number, String name, String date, String cvv) {
        ((TextView) p.findViewById(R.id.edt_cardnumber)).setText(number);
        ((TextView) p.findViewById(R.id.edt_holdername)).setText(name);
        ((TextView) p.findViewById(R.id.edt_month_year)).setText(date);
        ((TextView) p.findViewById(R.id.edt_cvv)).setText(cvv);
        // Taps add without settling: validation dialogs can be read at once, while callers
        // expecting a server round trip call settle() themselves.
        p.findViewById(R.id.btn_add_card).performClick();
    }

    @Test
    public void plansListWithPriceAndCurrentBadge() {
        myMusic(R.id.card_addbanner);
        ChoosePlaneActivity p = next(a);
        assertEquals(3, rows(p, R.id.rv_plane_list));
        View free = row(p.getWindow().getDecorView(), R.id.rv_plane_list, 0), monthly = row(p.getWindow().getDecorView(), R.id.rv_plane_list, 1);
        // Row 0 is the free plan and carries the current badge for a member without a paid plan;
        // row 1 shows its price formatted as a double, UGX 15000.0.
        assertTrue(texts(free), texts(free).contains("Free") && free.findViewById(R.id.txt_default).getVisibility() == View.VISIBLE);
        assertTrue(texts(monthly), texts(monthly).contains("Premium Monthly\n") && texts(monthly).contains("UGX 15000.0"));
        assertEquals(View.GONE, monthly.findViewById(R.id.txt_default).getVisibility());
    }

    @Test
    public void aPaidPlanSetOnTheServerCanBeCancelled() throws Exception {
        setPaidPlan();                                   // Premium Monthly: not the last row
        // The paid plan is set before signing in, so the list built at launch already marks row 1
        // as current and shows the cancel link.
        signIn();
        ChoosePlaneActivity p = launch(ChoosePlaneActivity.class);
        assertEquals(View.VISIBLE, row(p.getWindow().getDecorView(), R.id.rv_plane_list, 1).findViewById(R.id.txt_default).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.txt_cancelplane).getVisibility());
        click(p.findViewById(R.id.txt_cancelplane));
        assertEquals("Plan cancel successfully", dialog());
        // After cancelling, the server reports the free plan in row 0 as current again.
        assertTrue(JsonParser.parseString(post("plan/list", "member_id", MEMBER_ID)).getAsJsonObject().getAsJsonArray("payload")
                .get(0).getAsJsonObject().get("is_current").getAsBoolean());
    }

    Object api() throws Exception { return field(server, "api"); }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own runtime class, not its superclasses, and
        // throws NoSuchFieldException for an unknown name; setAccessible lets a private field be
        // read.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void cardsAddMakeDefaultAndDelete() throws Exception {
        myMusic(R.id.img_setting);
        // Settings, then Account, then Add card: each view is found in the fragment the previous
        // click brought in.
        click(a.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.txt_account));
        click(a.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.txt_addcard));
        CardListActivity list = next(a);
        assertEquals(View.VISIBLE, list.findViewById(R.id.txt_nocard).getVisibility());
        click(list.findViewById(R.id.btn_add_card));
        PaymentActivity pay = next(list);
        // Differs from the number accepted next only in its last digit, and is refused with a
        // dialog.
        fill(pay, "4242424242424241", "Ada Okello", "12/39", "123");
        assertEquals("Credit card number not valid", dialog());
        fill(pay, "4242424242424242", "Ada Okello", "12/39", "123");
        settle();
        assertEquals("Card Add successfully", ShadowToast.getTextOfLatestToast());
        // A second card from the same form; the test expects the server to list the cards in the
        // order they were added.
        fill(pay, "5555555555554444", "Ada Okello", "01/40", "456");
        settle();
        JsonArray c = cards();
        assertEquals(2, c.size());
        assertEquals("Ada Okello", c.get(0).getAsJsonObject().get("card_name").getAsString());
        String visa = c.get(0).getAsJsonObject().get("stripe_card_id").getAsString(), master = c.get(1).getAsJsonObject().get("stripe_card_id").getAsString();

        list = launch(CardListActivity.class);
        View root = list.getWindow().getDecorView();
        // Row 0 starts with its delete icon hidden; once row 1 is made default on the server, row
        // 0's icon is clicked and the confirm dialog removes that card.
        assertEquals(View.GONE, row(root, R.id.rv_card, 0).findViewById(R.id.img_delet).getVisibility());
        click(row(root, R.id.rv_card, 1).findViewById(R.id.radio_default));
        assertTrue(cards().get(1).getAsJsonObject().get("default").getAsBoolean());
        click(row(root, R.id.rv_card, 0).findViewById(R.id.img_delet));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_done).performClick();
        settle();
        c = cards();
        assertEquals(1, c.size());
        assertEquals(master, c.get(0).getAsJsonObject().get("stripe_card_id").getAsString());
        assertNotEquals(visa, master);
        assertEquals(1, rows(list, R.id.rv_card));
    }

    @Test
    public void cardChecksAndTheUnpaidPurchaseKeepThePlanFree() throws Exception {
        signIn();
        PaymentActivity pay = launch(PaymentActivity.class);
        click(pay.findViewById(R.id.ll_scanecard));
        // The scan screen is answered with RESULT_CANCELED and no data, and the number field must
        // stay empty.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("", ((TextView) pay.findViewById(R.id.edt_cardnumber)).getText().toString());
        // Each fill breaks one field while the rest are valid, showing the check order: number
        // missing, number invalid, name, date, a two-digit cvv, then a past expiry, reported by
        // toast rather than dialog.
        fill(pay, "", "Ada", "12/39", "123");
        assertEquals("Insert credit card number", dialog());
        fill(pay, "1234567812345678", "Ada", "12/39", "123");
        assertEquals("Credit card number not valid", dialog());
        fill(pay, "378282246310005", "", "12/39", "123");
        assertEquals("Enter name", dialog());
        fill(pay, "378282246310005", "Ada", "", "123");
        assertEquals("Enter month and year", dialog());
        fill(pay, "378282246310005", "Ada", "12/39", "12");
        assertEquals("Enter cvv code", dialog());
        fill(pay, "378282246310005", "Ada", "12/10", "123");
        assertEquals("Enter Valid Date", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(0, cards().size());

        // A card is stored through the server so the subscribe sheet has one to offer.
        post("card/add-card", "member_id", MEMBER_ID, "card_name", "Ada", "card_number", "4242424242424242", "exp_month", "12",
                "exp_year", "2039", "cvc", "123");
        myMusic(R.id.card_addbanner);
        ChoosePlaneActivity p = next(a);
        click(row(p.getWindow().getDecorView(), R.id.rv_plane_list, 1).findViewById(R.id.radio_chooseplane));
        click(p.findViewById(R.id.btn_subscribe));
        // The card list is a bottom sheet, picked out of all shown dialogs by type because other
        // dialogs can be shown after it.
        Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof com.google.android.material.bottomsheet.BottomSheetDialog).findFirst().get();
        click(row(sheet.getWindow().getDecorView(), R.id.rv_cardlist, 0).findViewById(R.id.radio_default));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_done));
        // The charge is declined, and the free plan stays both in the plantype preference and on
        // the server.
        assertEquals("Payment declined\nThe payment was not completed, so your plan has not changed.", dialog());
        assertEquals("free", Utility.getStringSharedPreferences(p, "plantype"));
        assertTrue(JsonParser.parseString(post("plan/list", "member_id", MEMBER_ID)).getAsJsonObject().getAsJsonArray("payload")
                .get(0).getAsJsonObject().get("is_current").getAsBoolean());
    }

    @Test
    public void helpTopicsOpenTheWebViewAndContactUsReachesTheServer() throws Exception {
        myMusic(R.id.txt_help);
        HelpActivity help = next(a);
        View topic = row(help.getWindow().getDecorView(), R.id.rv_help_list, 0);
        assertTrue(texts(topic).contains("Account"));
        click(topic.findViewById(R.id.ll_main));
        WebViewActivity web = next(help);
        assertEquals("Help", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        // The Account topic opens the web view titled Help on page 951 of the local test server.
        assertEquals("http://127.0.0.1:" + server.port() + "/page/951", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(help.findViewById(R.id.txt_contact_us));
        ContactUsActivity contact = next(help);
        ((TextView) contact.findViewById(R.id.edt_query)).setText("The radio stops after a minute.");
        click(contact.findViewById(R.id.btn_register));
        assertEquals("Your request has been sent successfully", dialog());
        // Tapping OK on the success dialog finishes the contact screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_ok).performClick();
        assertTrue(contact.isFinishing());
        // The sent query must appear in the string form of the messages field of the server's api
        // object.
        assertTrue(field(api(), "messages").toString().contains("content=The radio stops after a minute."));
    }
}
