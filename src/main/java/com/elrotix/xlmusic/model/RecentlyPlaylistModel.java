/*
 * Empty class with no fields or methods, so it carries nothing but its type.
 */
package com.elrotix.xlmusic.model;

public class RecentlyPlaylistModel {
}
