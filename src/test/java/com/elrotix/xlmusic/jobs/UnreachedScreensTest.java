/*
 * Opens the radio editor from the Radio tab of MainActivity after signing in, checks its four
 * radios, and checks that its up arrow puts RadiosFragment back in main_frame.
 */
package com.elrotix.xlmusic.jobs;

import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;

import com.elrotix.xlmusic.AppTestBase;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.fragments.RadiosEditFragment;
import com.elrotix.xlmusic.view.fragments.RadiosFragment;

import org.junit.Test;

/** Screens that nothing else opens but that the code gives a place: each opened from the app's start. */
public class UnreachedScreensTest extends AppTestBase {

    @Test
    public void radioTabEditOpensTheRadiosEditor() {
        signIn();
        MainActivity a = launch(MainActivity.class);
        a.findViewById(R.id.txt_tab_radio).performClick();
        settle();
        a.findViewById(R.id.ll_editradios).performClick();
        settle();
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        assertTrue(f instanceof RadiosEditFragment);
        // The text begins with the title "Edit" and then the radio names in list order, so the
        // order of the four rows is checked as well as their count.
        assertTrue(texts(f.getView()).startsWith("Edit\nDecades Radio\nJacson Radio\nEllisa Radio\nNo Vocals Radio\n"));
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) f.getView().findViewById(R.id.recycler_radiosedit)).getAdapter().getItemCount());
        f.getView().findViewById(R.id.img_homeasup).performClick();
        settle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof RadiosFragment);
    }
}
