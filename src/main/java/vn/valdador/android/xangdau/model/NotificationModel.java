/*
 * Holds a title, date and content record mapped to Firebase Realtime Database keys by
 * @PropertyName. It has the same shape as BanTinModel.
 */
package vn.valdador.android.xangdau.model;

import com.google.firebase.database.PropertyName;

public class NotificationModel {
    @PropertyName("title")
    public String title;
    @PropertyName("date")
    public String date;
    @PropertyName("content")
    public String content;

    /**
     * Firebase needs a public no-argument constructor to build the object when deserializing.
     */
    public NotificationModel() {

    }

    public NotificationModel(String title, String date, String content) {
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
