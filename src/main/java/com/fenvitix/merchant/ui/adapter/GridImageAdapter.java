/*
 * Keeps the picked media in the caller's list and shows one grid cell per item. While that list
 * has fewer than selectMax entries, getItemCount adds one trailing cell, and getItemViewType marks
 * it as the add cell because its position equals list.size(). onBindViewHolder sends taps on the
 * add cell to openPicture and taps on media to onItemClick with the position read at tap time. The
 * delete badge calls delete, which removes the item from the same list that getData returns.
 */
package com.fenvitix.merchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvitix.merchant.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 视频/图片九宫格：已选的媒体，加上未满 selectMax 时末尾的添加格；点添加格回调 openPicture，点媒体回调 onItemClick，
 * 删除角标移除该项。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1, TYPE_MEDIA = 2;
    private final LayoutInflater inflater;
    /**
     * This is the caller's own ArrayList and not a copy, so removals made here also show through
     * the caller's reference.
     */
    private final ArrayList<LocalMedia> list;
    /**
     * Defaults to 9; once the list holds this many items, the add cell is no longer counted.
     */
    private int selectMax = 9;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void openPicture();
    }

    public GridImageAdapter(Context context, ArrayList<LocalMedia> result) {
        inflater = LayoutInflater.from(context);
        list = result;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ArrayList<LocalMedia> getData() {
        return list;
    }

    /**
     * Clears and refills in place, so the list reference the caller passed in stays the one the
     * adapter reads.
     */
    public void setData(ArrayList<LocalMedia> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void delete(int position) {
        // Ignores positions outside the media range. That includes the add cell's position and -1,
        // which a holder returns when it is no longer attached.
        if (position < 0 || position >= list.size()) return;
        list.remove(position);
        notifyItemRemoved(position);
        // The range starts at the removed position and covers list.size()+1 cells, so the trailing
        // add cell is rebound along with the shifted items.
        notifyItemRangeChanged(position, list.size() + 1);
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, four items give 5 cells and the last is the add cell, while
        // nine items give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.drawable.bg_up_load_image);
            holder.del.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.openPicture();
            });
            return;
        }
        LocalMedia media = list.get(position);
        Glide.with(holder.itemView.getContext()).load(media.getAvailablePath()).placeholder(R.drawable.ic_banner_placeholder).into(holder.image);
        // Converts milliseconds to whole seconds, so 75500 becomes 75 and shows as "01:15";
        // minutes are not wrapped, so 3700 seconds shows as "61:40".
        long seconds = media.getDuration() / 1000;
        holder.duration.setVisibility(media.getDuration() > 0 ? View.VISIBLE : View.GONE);
        holder.duration.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        holder.del.setVisibility(View.VISIBLE);
        // Reads the position when tapped rather than when bound, because removals shift later
        // items without rebinding every one.
        holder.del.setOnClickListener(v -> delete(holder.getAbsoluteAdapterPosition()));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, holder.getAbsoluteAdapterPosition());
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image, del;
        final TextView duration;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            del = view.findViewById(R.id.iv_del);
            duration = view.findViewById(R.id.tv_duration);
        }
    }
}
