/*
 * Shows a row of color swatches from the androidcolors integer array resource. The first position
 * is drawn as a color-picker icon on black instead of its own color. A tap reports to
 * OnColorListClickListener the array color at that position, the type given at construction and
 * the position; taps are ignored when the listener is null.
 */
package com.dorratra.neonlogomaker.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.neonlogomaker.R;

public class ColorsListAdapter extends RecyclerView.Adapter<ColorsListAdapter.ColorsListViewHolder> {

    private Context context;
    private int[] colors;
    private OnColorListClickListener onColorListClickListener;
    /**
     * The adapter only passes this value back, unchanged, with each click.
     */
    private int type;

    public ColorsListAdapter(Context context, int type, OnColorListClickListener onColorListClickListener) {
        this.context = context;
        this.onColorListClickListener = onColorListClickListener;
        colors = context.getResources().getIntArray(R.array.androidcolors);
        this.type = type;
    }

    @NonNull
    @Override
    public ColorsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorsListViewHolder(LayoutInflater.from(context).inflate(R.layout.color_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorsListViewHolder holder, int position) {
        // The first item opens the color picker instead of showing a plain color
        if (position == 0) {
            // A click at position 0 still reports colors[0], because the click handler treats that
            // position like any other.
            holder.color_item_view.setPadding(20, 20, 20, 20);
            holder.color_item_view.setBackgroundColor(context.getResources().getColor(android.R.color.black));

            Drawable image_drawable = ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.colorpicker_image, null);
            holder.color_item_view.setImageDrawable(image_drawable);

        } else {
            // The drawable is cleared because a recycled holder that last showed position 0 would
            // otherwise still show the picker image.
            holder.color_item_view.setImageDrawable(null);
            holder.color_item_view.setBackgroundColor(colors[position]);
        }
    }

    @Override
    public int getItemCount() {
        // The count equals the array length, so the picker takes the place of the first color
        // rather than being added as an extra item.
        return colors.length;
    }

    class ColorsListViewHolder extends RecyclerView.ViewHolder {

        ImageView color_item_view;

        public ColorsListViewHolder(@NonNull View itemView) {
            super(itemView);
            color_item_view = itemView.findViewById(R.id.color_item_view);
            color_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onColorListClickListener != null) {
                        onColorListClickListener.onColorClick(colors[getAdapterPosition()], type, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnColorListClickListener {
        void onColorClick(int color, int type, int pos);
    }
}
