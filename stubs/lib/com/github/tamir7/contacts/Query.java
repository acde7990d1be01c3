/*
 * Stand-in for the tamir7 contacts library, which no registry serves here: only the members the
 * app calls, doing the real work with Android classes. Reads the contacts provider.
 */
package com.github.tamir7.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    private final Context context;

    Query(Context context) {
        this.context = context;
    }

    /** Every contact with a name or a phone number, by display name, with its phone numbers. */
    public List<Contact> find() {
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        String[] projection = {ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.MIMETYPE, Phone.NUMBER};
        String selection = ContactsContract.Data.MIMETYPE + " IN (?, ?)";
        String[] selectionArgs = {StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection,
                selection, selectionArgs, ContactsContract.Data.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                long contactId = cursor.getLong(cursor.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID));
                Contact contact = contacts.get(contactId);
                if (contact == null) {
                    contact = new Contact(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME)));
                    contacts.put(contactId, contact);
                }
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.MIMETYPE));
                String number = cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER));
                if (Phone.CONTENT_ITEM_TYPE.equals(mimeType) && number != null) {
                    contact.getPhoneNumbers().add(new PhoneNumber(number));
                }
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
