/*
 * Holds one stored notification as a Sugar ORM record: a long timestamp, a date string, title and
 * content text, and read and viewed flags, all public fields.
 */
package vn.valdador.android.xangdau.helper;

import com.orm.SugarRecord;

public class TableNotification extends SugarRecord<TableModelOne>{
    private static final String TITLe = "c_title";
    private static final String CONTENT = "c_content";
    private static final String READ = "read";
    private static final String VIEWED = "viewed";
    private static final String TIMESTAMP = "c_timestamp";


    private static final String TAG = TableNotification.class.getSimpleName();
    public long timestamp;
    public String date;
    public String title;
    public String content;
    public boolean read;
    public boolean viewed;

    /**
     * Sets only the timestamp; the other fields stay null or false until assigned directly.
     */
    public TableNotification(long t) {
        this.timestamp = t;
    }

    public TableNotification() {
    }

    /**
     * Omits the date field.
     */
    @Override
    public String toString() {
        return "TableNotification{" +
                "timestamp=" + timestamp +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", read=" + read +
                ", viewed=" + viewed +
                '}';
    }
}
