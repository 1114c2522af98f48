package com.elrotix.xlmusic.model;

/**
 * A friend row of the add friend screen.
 */
public class AddFriendsModel {
}
