/*
 * Builds an Observable that, on each subscription, queries the contacts table and then the phone
 * table, and merges each number into its Contact. Only after both queries does it emit every
 * contact, followed by onComplete. The work runs on whichever thread subscribes, since no
 * scheduler is applied here, and an exception thrown by a query reaches subscribers as onError.
 */
package com.elrotix.xlmusic.model.getcontactfromrxjava;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Reads the device contacts through the ContentResolver, one Contact per person, when subscribed.
 */
public class RxContacts {

    public static Observable<Contact> fetch(Context context) {
        final ContentResolver resolver = context.getContentResolver();
        return Observable.create(emitter -> {
            // Keyed by contact id so each phone row finds its owner; the linked map keeps the
            // order in which the first query returned rows.
            Map<Long, Contact> contacts = new LinkedHashMap<>();
            Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME_PRIMARY, ContactsContract.Contacts.IN_VISIBLE_GROUP,
                    ContactsContract.Contacts.PHOTO_URI}, null, null, null);
            // A null cursor skips that stage; if both queries return null, subscribers get
            // onComplete with no items.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Indices 0 to 3 follow the projection order above, so reordering the
                    // projection array needs matching index changes.
                    Contact contact = new Contact(cursor.getLong(0));
                    contact.setDisplayName(cursor.getString(1));
                    contact.setInVisibleGroup(cursor.getInt(2));
                    String photo = cursor.getString(3);
                    contact.setPhoto(photo != null ? Uri.parse(photo) : null);
                    contacts.put(contact.getId(), contact);
                }
                cursor.close();
            }
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Contact contact = contacts.get(cursor.getLong(0));
                    // Phone rows whose contact is not in the map, or whose number is null, are
                    // dropped; every other number row is appended, duplicates included.
                    if (contact != null && cursor.getString(1) != null) {
                        contact.getPhoneNumbers().add(cursor.getString(1));
                    }
                }
                cursor.close();
            }
            for (Contact contact : contacts.values()) {
                emitter.onNext(contact);
            }
            emitter.onComplete();
        });
    }
}
