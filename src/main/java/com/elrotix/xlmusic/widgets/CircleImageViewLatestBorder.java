package com.elrotix.xlmusic.widgets;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A round image; its border comes from the civ_border_* attributes.
 */
public class CircleImageViewLatestBorder extends CircleImageView {

    public CircleImageViewLatestBorder(Context context) {
        super(context);
    }

    public CircleImageViewLatestBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
