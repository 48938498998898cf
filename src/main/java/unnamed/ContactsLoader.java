package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

public class ContactsLoader {
    public ContactsLoader() {
    }

    public static List<ContactEntry> getPhoneContacts(Context context) {
        // Second projection is built but never passed to the query
        final String[] altProjection = new String[3];
        final String[] PROJECTION = new String[3];
        final String sharedColumn = const_.S1(2919);
        PROJECTION[0] = const_.S1(2920);
        PROJECTION[1] = const_.S1(2921);
        PROJECTION[2] = sharedColumn;
        altProjection[0] = const_.S1(2922);
        altProjection[1] = const_.S1(2923);
        altProjection[2] = sharedColumn;

        final Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, const_.S1(2924));

        List<ContactEntry> table = new ArrayList<>();

        if(cursor.moveToFirst()) {
            do {
                final int NUMBER_INDEX = 1;
                String phoneNumber = cursor.getString(NUMBER_INDEX).replaceAll(const_.S1(2925), "");
                if(!isValidPhoneNumber(phoneNumber)) {
                    continue;
                }
                table.add(new ContactEntry(cursor.getString(2),phoneNumber));
            } while(cursor.moveToNext());
        }
        return table;
    }

    public static class ContactEntry {

        public String name;
        public String phoneNumber;

        public ContactEntry(String name, String phoneNumber) {
            this.name = name;
            this.phoneNumber = phoneNumber;
        }
    }

    public static boolean isValidPhoneNumber(String origin) {
        String phoneNumber = TextFormatUtils.digitsOnly(origin);

        if(phoneNumber == null || phoneNumber.length() < 3) {
            return false;
        } else if((phoneNumber.length() == 10 || phoneNumber.length() == 11) &&
                (phoneNumber.startsWith(const_.S1(2926)) ||
                phoneNumber.startsWith(const_.S1(2927)) ||
                phoneNumber.startsWith(const_.S1(2928)) ||
                phoneNumber.startsWith(const_.S1(2929)) ||
                phoneNumber.startsWith(const_.S1(2930)))
                ) {
            return true;
        }
        return false;
    }
}
