/*
 * Holds one contact's row data, filled in by package code through package-private setters, with a
 * phone list that callers extend in place.
 */
package com.elrotix.xlmusic.model.getcontactfromrxjava;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A device contact: name, phone numbers and photo. Contacts sort by name.
 */
public class Contact implements Comparable<Contact> {

    private final long id;
    private String displayName;
    private int inVisibleGroup;
    private Uri photo;
    /**
     * The list is created empty and getPhoneNumbers returns the list itself, so adding to the
     * returned list adds to the contact. A contact with no numbers keeps an empty list, never
     * null.
     */
    private List<String> phoneNumbers = new ArrayList<>();
    private boolean clicked;

    Contact(long id) {
        this.id = id;
    }

    long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getInVisibleGroup() {
        return inVisibleGroup;
    }

    void setInVisibleGroup(int inVisibleGroup) {
        this.inVisibleGroup = inVisibleGroup;
    }

    public Uri getPhoto() {
        return photo;
    }

    void setPhoto(Uri photo) {
        this.photo = photo;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public boolean isClicked() {
        return clicked;
    }

    /**
     * A null name compares as the empty string, so unnamed contacts sort first; case is ignored,
     * so "alice" sorts before "Bob".
     */
    @Override
    public int compareTo(Contact other) {
        String name = displayName != null ? displayName : "";
        return name.compareToIgnoreCase(other.displayName != null ? other.displayName : "");
    }
}
