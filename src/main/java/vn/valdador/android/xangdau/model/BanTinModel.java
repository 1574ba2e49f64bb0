/*
 * Holds one title, date and content record read from Firebase Realtime Database, whose keys match
 * the @PropertyName names.
 */
package vn.valdador.android.xangdau.model;

import com.google.firebase.database.PropertyName;

public class BanTinModel {
    @PropertyName("title")
    public String title;
    @PropertyName("date")
    public String date;
    @PropertyName("content")
    public String content;

    /**
     * Firebase needs a public no-argument constructor to build the object when reading data.
     */
    public BanTinModel() {

    }

    public BanTinModel(String title, String date, String content) {
        this.title = title;
        this.date = date;
        this.content = content;
    }

    @Override
    public String toString() {
        return "BanTinModel{" +
                "title='" + title + '\'' +
                ", date='" + date + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
