/*
 * Static loaders that each build a new Typeface from one OTF file under assets/fonts. Every call
 * reads the asset again, so callers that reuse a font must keep the result.
 */
package com.elrotix.xlmusic.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app fonts, read from assets/fonts.
 */
public class SetFontTypeFace {

    public static Typeface setClanPro_News(Context context) {
        // A missing font file makes createFromAsset throw a RuntimeException.
        return Typeface.createFromAsset(context.getAssets(), "fonts/ClanPro-News.otf");
    }

    public static Typeface setClanPro_NarrNews(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/ClanPro-NarrNews.otf");
    }

    public static Typeface setClanPro_Bold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/ClanPro-Bold.otf");
    }

    public static Typeface setClanOT_Medium(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/ClanOT-Medium.otf");
    }
}
