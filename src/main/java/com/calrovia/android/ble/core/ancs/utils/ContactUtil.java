/*
 * Looks up the display name saved for a phone number in the device contacts. It queries the
 * phone-lookup filter URI with the number URL-encoded, and queries the legacy provider's filter
 * URL only if the first query throws. The one-argument overload uses the application-wide context
 * and gives back the number itself when the lookup finds no name.
 */
package com.calrovia.android.ble.core.ancs.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;
import android.provider.ContactsContract;

import com.annimon.stream.Optional;
import com.calrovia.android.ble.core.application.ApplicationContext;
import com.calrovia.android.ble.core.utils.Log;

public class ContactUtil {

    public static String getContactNameByNumber(String number) {
        String name = ContactUtil.getContactNameByNumber(ApplicationContext.context, number);
        // A null or empty name falls back to the input, so an unknown "12345" comes back as
        // "12345".
        return name != null && name.length() != 0 ? name : number;
    }

    /**
     * Returns an empty string when both queries throw, the cursor has no rows or the first row
     * can't be reached. The cursor is closed whenever a query produced one.
     */
    public static String getContactNameByNumber(Context context, String number) {
        ContentResolver resolver = context.getContentResolver();
        String[] projection = new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = resolver.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), projection, null, null, null);
        } catch (Exception e2) {
            e2.printStackTrace();
            // Fall back to the legacy contacts provider
            try {
                // The same projection is reused, so column 1 is read as the name on this path as
                // well.
                cursor = resolver.query(Uri.withAppendedPath(Contacts.Phones.CONTENT_FILTER_URL, Uri.encode(number)), projection, null, null, null);
            } catch (Exception e) {
                Log.e(e,Optional.ofNullable(e.getMessage()).orElse("NPE"));
            }
        }
        String name = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    // Index 1 is DISPLAY_NAME, the second entry of the projection.
                    name = cursor.getString(1);
                }
            }
            cursor.close();
        }

        return name;

    }

}
