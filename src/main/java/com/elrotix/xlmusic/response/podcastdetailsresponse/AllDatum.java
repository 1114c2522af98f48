package com.elrotix.xlmusic.response.podcastdetailsresponse;

/**
 * No reader: podcasts are read through PlayListDetails_Response.
 */
public class AllDatum {
}
