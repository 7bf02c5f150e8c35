/*
 * Lists the stickers of a sticker view as layer rows, each with a text or image preview and lock
 * and visibility toggles. The adapter keeps its own reversed copy of the static
 * StickerView.stickers list, so row 0 shows that list's last sticker. A toggle click changes the
 * sticker in the static list, then rebuilds the copy with updateList, refreshes every row and
 * redraws the sticker view, in that order. Row clicks go to the listener set through
 * setOnItemClick, with the sticker from the copy and its row position.
 */
package com.dorratra.neonlogomaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xiapostickerview.DrawableSticker;
import com.example.xiapostickerview.Sticker;
import com.example.xiapostickerview.StickerView;
import com.example.xiapostickerview.TextSticker;
import com.dorratra.neonlogomaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LayerAdapter extends RecyclerView.Adapter<LayerAdapter.ViewHolder> {
    private static final String TAG = "LayerAdapter";
    private OnRecyclerViewItemClickListener
            listener;
    /**
     * This is a reversed snapshot of StickerView.stickers and does not follow later changes to
     * that list until updateList runs.
     */
    List<Sticker> stickers;
    /**
     * It is only used to trigger a redraw after a toggle; the sticker data itself is read from the
     * static list.
     */
    StickerView stickerView;

    public LayerAdapter(StickerView stickerView) {
        stickers = new ArrayList<>(StickerView.stickers);
        Collections.reverse(stickers);
        this.stickerView=stickerView;
    }

    /**
     * Rebuilds the reversed snapshot; callers must follow it with a notify call so rows are
     * rebound from the new list.
     */
    public void updateList() {
        stickers = new ArrayList<>(StickerView.stickers);
        Collections.reverse(stickers);
    }

    public void setOnItemClick(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        int layoutIdForListItem = R.layout.layer_item_layout;
        View view = inflater.inflate(layoutIdForListItem, parent, false);

        final ViewHolder vh = new ViewHolder(view);
        vh.nameText = view.findViewById(R.id.name_text);
        vh.image_view = view.findViewById(R.id.image_view);
        vh.lock = view.findViewById(R.id.lock);
        vh.visible = view.findViewById(R.id.visible);

        // Row clicks call the listener without a null check, so setOnItemClick must run before the
        // list can be tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, stickers.get(vh.getAdapterPosition()), vh.getAdapterPosition());
            }
        });

        vh.lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // the list is shown in reverse order, so map back to the sticker view's index
              int index=StickerView.stickers.size()-(vh.getAdapterPosition()+1);
              if (StickerView.stickers.get(index).isLock()){
                  StickerView.stickers.get(index).setLock(false);
              }else {
                  StickerView.stickers.get(index).setLock(true);
              }
                // The snapshot is rebuilt before notifyDataSetChanged so rebinding reads the new
                // lock state, and invalidate makes the sticker view draw it.
                updateList();
                notifyDataSetChanged();
                stickerView.invalidate();
            }
        });

        vh.visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the same reverse mapping as the lock toggle: with three stickers, row
                // 0 maps to index 3-(0+1)=2 and row 2 maps to index 0.
                int index=StickerView.stickers.size()-(vh.getAdapterPosition()+1);
                if (StickerView.stickers.get(index).isVisible()){
                    StickerView.stickers.get(index).setVisible(false);
                }else {
                    StickerView.stickers.get(index).setVisible(true);
                }
                updateList();
                notifyDataSetChanged();
                stickerView.invalidate();
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Sticker currentSticker = stickers.get(position);
        // Both previews are hidden first because holders are recycled. A row then shows only the
        // preview that matches its sticker type, and a sticker of neither type shows just the two
        // toggle icons.
        holder.nameText.setVisibility(View.GONE);
        holder.image_view.setVisibility(View.GONE);
        if (currentSticker.isLock()){
            holder.lock.setImageResource(R.drawable.ic_baseline_lock_24);
        }else {
            holder.lock.setImageResource(R.drawable.ic_baseline_lock_open_24);
        }if (currentSticker.isVisible()){
            holder.visible.setImageResource(R.drawable.ic_baseline_visibility_24);
        }else {
            holder.visible.setImageResource(R.drawable.ic_baseline_visibility_off_24);
        }

        if (currentSticker instanceof TextSticker) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(((TextSticker) currentSticker).getText());
        }
        if (currentSticker instanceof DrawableSticker) {
            holder.image_view.setVisibility(View.VISIBLE);
            holder.image_view.setImageDrawable(((DrawableSticker) currentSticker).getDrawable());
        }
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Sticker source, int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView image_view;
        public ImageView lock;
        public ImageView visible;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
