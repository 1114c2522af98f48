package com.elrotix.xlmusic.utils;

/**
 * State shared between screens.
 */
public class ConstantStore {

    /**
     * What the player is playing: 0 audio, 1 video.
     */
    public static int flag = 0;

    /**
     * Id of the radio or podcast being played.
     */
    public static String id = "";

    /**
     * 1 when the playing radio or podcast is not yet liked, so the like button likes it.
     */
    public static int radioPodcastlikeunlikestatus = 0;
}
