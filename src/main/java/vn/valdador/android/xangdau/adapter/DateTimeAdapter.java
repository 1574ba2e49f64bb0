/*
 * Shows each date string as the row title and the weekday that Utils2.getDayOfWeek derives from it
 * as the second line. Its ViewHolder is the one BanTinAdapter and NotifyAdapter also use for
 * list_item rows. The adapter keeps the list it is given, and a tap reports the row's date string
 * to the listener read at click time.
 */
package vn.valdador.android.xangdau.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.utilities.Utils2;

/**
 * One row per dd/MM/yyyy date, with its weekday; a tap hands the row's date to the listener.
 */
public class DateTimeAdapter extends RecyclerView.Adapter<DateTimeAdapter.ViewHolder> {
    private ArrayList<String> dates;
    private OnItemClickListener onItemClickListener;

    public DateTimeAdapter(ArrayList<String> dates) {
        this.dates = dates;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below captures this row's date; rebinding a recycled row
        // replaces the listener with one for its new date.
        final String date = dates.get(position);
        holder.title.setText(date);
        // The weekday is recomputed from the string on every bind, so the row always matches its
        // date.
        holder.date.setText(Utils2.getDayOfWeek(date));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(date);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * Looks the two text views up once per inflated row; the fields are package-private so the
     * other adapters in this package can set them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;

        ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.item_title);
            date = (TextView) view.findViewById(R.id.item_date);
        }
    }

    /**
     * Receives the same dd/MM/yyyy string the row shows.
     */
    public interface OnItemClickListener {
        void onItemClick(String date);
    }
}
