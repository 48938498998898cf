/*
 * Holds one row of seven columns from an Android Cursor in public fields, either set directly or
 * read by fixed column position. The index constants and the columnNames entries are in the same
 * order, so a query using columnNames as its projection lines up with the cursor constructor.
 * toString prints every field between const_.S1 label strings.
 */
package unnamed;

import android.database.Cursor;

import com.stealien.const_;

public class ItemRecord {
    /**
     * Each index is a column position in the cursor and must match the order of columnNames.
     */
    public static final int ID_INDEX = 0;
    public static final int TITLE_INDEX = 1;
    public static final int AUTHOR_INDEX = 2;
    public static final int DATE_INDEX = 3;
    public static final int URL_INDEX = 4;
    public static final int COUNT_INDEX = 5;
    public static final int FLAGS_INDEX = 6;

    /**
     * The seven names come from const_.S1 keys 125 through 131, one for each index constant in
     * order.
     */
    public static final String[] columnNames = new String[] {
        const_.S1(125), const_.S1(126), const_.S1(127),
            const_.S1(128), const_.S1(129), const_.S1(130),
            const_.S1(131)
    };

    public long id = 0;
    public String title = null;
    public String author = null;
    public String date = null;
    public String url = null;
    public int count = 0;
    public int flags = 0;

    public ItemRecord(long id, String title, String author, String date,
            String url, int count, int flags) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.date = date;
        this.url = url;
        this.count = count;
        this.flags = flags;
    }

    /**
     * Reads the row the cursor is currently on, so the cursor must already be moved to a valid
     * row.
     */
    public ItemRecord(Cursor cursor) {
        this(cursor.getLong(ID_INDEX), cursor.getString(TITLE_INDEX),
            cursor.getString(AUTHOR_INDEX), cursor.getString(DATE_INDEX),
            cursor.getString(URL_INDEX), cursor.getInt(COUNT_INDEX),
            cursor.getInt(FLAGS_INDEX));
    }
    
    @Override
    public String toString() {
        // Labels from const_.S1 keys 132 through 138 come before each field; the string fields are
        // closed with a single quote and the text ends with a brace.
        return const_.S1(132) + id + const_.S1(133) + title + "'" +
            const_.S1(134) + author + "'" + const_.S1(135) + date +
            "'" + const_.S1(136) + url + "'" + const_.S1(137) +
            count + const_.S1(138) + flags + "}";
    }
};
