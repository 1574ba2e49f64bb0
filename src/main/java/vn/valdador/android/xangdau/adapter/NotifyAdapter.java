/*
 * Binds each NotificationModel to the shared list_item row through DateTimeAdapter.ViewHolder,
 * filling title, date and an extra content view. Rows get no click listener, and the adapter keeps
 * the list it is given.
 */
package vn.valdador.android.xangdau.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.model.NotificationModel;

/**
 * One row per notification: title, date and content.
 */
public class NotifyAdapter extends RecyclerView.Adapter<DateTimeAdapter.ViewHolder> {
    private ArrayList<NotificationModel> notifications;

    public NotifyAdapter(ArrayList<NotificationModel> notifications) {
        this.notifications = notifications;
    }

    @Override
    public DateTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateTimeAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DateTimeAdapter.ViewHolder holder, int position) {
        NotificationModel notification = notifications.get(position);
        holder.title.setText(notification.title);
        holder.date.setText(notification.date);
        // The shared holder has no field for the content view, so it is looked up on each bind.
        TextView content = (TextView) holder.itemView.findViewById(R.id.item_content);
        content.setText(notification.content);
        // Made visible on every bind, so every row of this list shows its content.
        content.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
