/*
 * Binds each BanTinModel to the shared list_item row through DateTimeAdapter.ViewHolder, so
 * bulletins and date lists use one layout and one holder. The adapter keeps the list it is given,
 * not a copy. The listener is read at click time, so one set after binding still receives taps,
 * and with none set a tap does nothing.
 */
package vn.valdador.android.xangdau.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.model.BanTinModel;

/**
 * One row per bulletin, with its title and date; a tap hands the bulletin's content to the
 * listener.
 */
public class BanTinAdapter extends RecyclerView.Adapter<DateTimeAdapter.ViewHolder> {
    private ArrayList<BanTinModel> banTins;
    private OnItemClickListener onItemClickListener;

    public BanTinAdapter(ArrayList<BanTinModel> banTins) {
        this.banTins = banTins;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public DateTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateTimeAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DateTimeAdapter.ViewHolder holder, int position) {
        // Final so the click listener captures this row's bulletin; each bind replaces the
        // listener, so a recycled row reports its current bulletin.
        final BanTinModel banTin = banTins.get(position);
        holder.title.setText(banTin.title);
        holder.date.setText(banTin.date);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Only the content is passed on; title and date stay in the row.
                    onItemClickListener.onItemClick(banTin.content);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return banTins.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String content);
    }
}
