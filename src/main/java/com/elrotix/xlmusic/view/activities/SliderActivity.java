/*
 * Builds a four-fragment pager and a row of page dots that is redrawn from the pager's current
 * item on every scroll callback. onCreate checks the stored login flag before inflating anything,
 * then wires the three text buttons, installs the adapter and draws the first dot set. The
 * page-change listener keeps the dots in step and logs a drag direction once per drag.
 */
package com.elrotix.xlmusic.view.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.utils.SetFontTypeFace;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.MainActivity;
import com.elrotix.xlmusic.view.fragments.SliderFrag1;
import com.elrotix.xlmusic.view.fragments.SliderFrag2;
import com.elrotix.xlmusic.view.fragments.SliderFrag3;
import com.elrotix.xlmusic.view.fragments.SliderFrag4;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Four-page onboarding pager with page dots; a signed-in member goes straight to MainActivity. Continue opens ContinueLoginActivity and "already
 * user" opens SocialLoginActivity, both finishing this screen. Help opens HelpActivity on top of
 * it, so Back returns here.
 */
public class SliderActivity extends AppCompatActivity {

    private LinearLayout dotsLayout;
    /**
     * Mirrors the ImageView children of dotsLayout, one per page, in page order; addBottomDots
     * rebuilds both together.
     */
    private ArrayList<ImageView> dots;
    Timer timer;
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;

    ViewPager viewpager;
    private FragmentPagerAdapter adapter;

    SliderFrag1 fragmentTutorial1;
    SliderFrag2 fragmentTutorial2;
    SliderFrag3 fragmentTutorial3;
    SliderFrag4 fragmentTutorial4;

    ImageView img_slider;
    TextView txtContinue;
    TextView btn_continue;
    TextView txtAlraedyUser;
    TextView txt_already_user;
    TextView txt_help_intro;

    int currentPage = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is stored as the string "true". Returning here after finish skips
        // setContentView and all view setup for a member who is already signed in.
        if (Utility.getStringSharedPreferences(this, "is_Login").equals("true")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_slider_new);

        txt_already_user = findViewById(R.id.txtAlraedyUser);
        btn_continue = findViewById(R.id.btn_continue);

        txt_help_intro = findViewById(R.id.txt_help_intro);
        viewpager = findViewById(R.id.viewpager);
        dotsLayout = findViewById(R.id.layoutDots);
        dots = new ArrayList<>();
        // Created before the dots are drawn because addBottomDots reads the page count from it.
        adapter = new SliderActivity.ViewPagerAdapter(getSupportFragmentManager());

        txt_help_intro.setTypeface(SetFontTypeFace.setClanPro_Bold(getApplicationContext()));
        btn_continue.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));
        txt_already_user.setTypeface(SetFontTypeFace.setClanOT_Medium(getApplicationContext()));

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ContinueLoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        txt_already_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SocialLoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        txt_help_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SliderActivity.this, HelpActivity.class);
                startActivity(intent);
            }
        });


        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        addBottomDots(0);
        // The pager's state is not saved with its parent's hierarchy, so after recreation it
        // starts again at page 0, matching the setCurrentItem and dot setup above.
        viewpager.setSaveFromParentEnabled(false);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // scrollStarted marks an ongoing drag and checkDirection asks the next scroll callback
            // to log a direction once.
            private boolean scrollStarted, checkDirection;
            private static final float thresholdOffset = 0.5f;

            @Override
            public void onPageScrolled(int i, float v, int i2) {

                // Index of the last page, 3 with four pages.
                int pos = adapter.getCount() - 1;
                int currentItem = viewpager.getCurrentItem();
                // Runs on every scroll frame and redraws all dots from the pager's current item,
                // so the highlighted dot changes when the pager switches current page.
                addBottomDots(currentItem);

                if (checkDirection) {

                    // "going left" is logged only on the last page with an offset under 0.5; for
                    // example, on page 3 at offset 0.2 it logs left, and on page 1 at any offset
                    // it logs right.
                    if (thresholdOffset > v && pos == currentItem) {
                        Log.i("Left", "going left");
                    } else {
                        Log.i("Right", "going right");
                    }
                    checkDirection = false;
                }
            }

            @Override
            public void onPageSelected(int i) {

                Log.e("get position", "" + i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

                // The first DRAGGING state of a drag arms checkDirection; any other state, such as
                // settling or idle, clears scrollStarted so the next drag is detected again.
                if (!scrollStarted && i == ViewPager.SCROLL_STATE_DRAGGING) {
                    scrollStarted = true;
                    checkDirection = true;
                } else {
                    scrollStarted = false;
                }
            }
        });
    }


    // scroll dot
    private void addBottomDots(int currentPage) {
        // Each call starts from an empty row, so the dot count always equals the adapter count and
        // repeated calls never stack duplicates.
        dotsLayout.removeAllViews();
        dots.clear();

        for (int i = 0; i < adapter.getCount(); i++) {
            dots.add(new ImageView(this));

            // Inactive dots are 38 by 32 pixels, with their image tinted the lighter blue.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(38, 32);

            dots.get(i).setLayoutParams(params);
            dots.get(i).setPadding(4, 2, 4, 2);

            dots.get(i).setImageResource(R.drawable.ic_pagination);
            dots.get(i).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.custom_blue1)));

            dotsLayout.addView(dots.get(i));

        }
        // The guard avoids indexing into an empty list; currentPage must be below the page count
        // or get would throw.
        if (adapter.getCount() > 0) {
            dots.get(currentPage).setImageResource(R.drawable.ic_pagination_active);
            dots.get(currentPage).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.custom_blue)));
            // The active dot is widened to 64 pixels and shown with the active drawable and a
            // darker tint.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(64, 32);
            dots.get(currentPage).setPadding(4, 2, 4, 2);
            dots.get(currentPage).setLayoutParams(params);

        }
    }

    /**
     * Supplies the four onboarding fragments by position; the fragment manager calls getItem only
     * for pages it has not already created, so the fragmentTutorial fields hold the last instance
     * built.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A blank Fragment is the fallback for positions outside 0 to 3, which the count of 4
            // keeps from being requested.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragmentTutorial1 = new SliderFrag1();
                    fragment = fragmentTutorial1;
                    break;
                case 1:
                    fragmentTutorial2 = new SliderFrag2();
                    fragment = fragmentTutorial2;
                    break;
                case 2:
                    fragmentTutorial3 = new SliderFrag3();
                    fragment = fragmentTutorial3;
                    break;
                case 3:
                    fragmentTutorial4 = new SliderFrag4();
                    fragment = fragmentTutorial4;
                    break;

            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the case labels in getItem and sizes the dot row in addBottomDots.
            return 4;
        }
    }
}
