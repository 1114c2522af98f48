/*
 * Has no fields, so Gson reading JSON into it keeps nothing.
 */
package com.elrotix.xlmusic.response.playlistaddresponse;

import java.io.Serializable;

public class Payload implements Serializable {

    private static final long serialVersionUID = -1696393361614427704L;

}
