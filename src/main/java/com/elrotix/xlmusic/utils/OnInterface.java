package com.elrotix.xlmusic.utils;

import com.elrotix.xlmusic.model.FacebookData;

/**
 * Receives the profile data of a Facebook login.
 */
public interface OnInterface {
    void getFaceBookdata(FacebookData fb_data);
}
