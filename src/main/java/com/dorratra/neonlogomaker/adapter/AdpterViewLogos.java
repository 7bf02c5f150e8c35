/*
 * Shows a grid of image paths in a RecyclerView, loading each path with Glide, and reports taps
 * through LogoSelectedInterface. The isLogos flag picks which of two image views shows the
 * picture. Binding also tints the card for paths that contain "/Shapes/" and sets the lock icon
 * from the purchase state in Constants and from the premium and template flags.
 * setListnerLogoSelectedInterface must be called before any tap, because the click handlers call
 * the listener directly.
 */
package com.dorratra.neonlogomaker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratra.neonlogomaker.R;
import com.dorratra.neonlogomaker.utils.Constants;

import java.util.ArrayList;

public class AdpterViewLogos extends RecyclerView.Adapter<AdpterViewLogos.AdpterViewLogosViewHolder> {


    LogoSelectedInterface logoSelectedInterface;
    /**
     * Overwritten on each bind with the type of the item just bound, so it only ever holds the
     * most recently bound item's value.
     */
    String stickerType = null;
    Context context;
    ArrayList<String> listload;
    private boolean isLogos;
    private boolean isPremium;
    private boolean isTemplate;
    /**
     * The screen width in pixels, supplied by the caller; template cards are sized to half of it.
     */
    private int widthPixles;

    public AdpterViewLogos(Context context, ArrayList<String> listload, boolean isLogos, boolean isprimum, boolean isTemplate, int widthPixles) {
        this.context = context;
        this.listload = listload;
        this.isLogos = isLogos;
        this.isPremium = isprimum;
        this.isTemplate = isTemplate;
        this.widthPixles = widthPixles;
    }


    public void setListnerLogoSelectedInterface(LogoSelectedInterface logoSelectedInterface) {
        this.logoSelectedInterface = logoSelectedInterface;
    }

    @NonNull
    @Override
    public AdpterViewLogosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.griditem, null);
        return new AdpterViewLogosViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull AdpterViewLogosViewHolder holder, final int position) {

        // Logos show in image_grid_logo with the progress bar hidden. Other items use imageView
        // and keep the progress bar visible under the loading image.
        if (this.isLogos) {
            holder.progressBar.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
            holder.image_grid_logo.setVisibility(View.VISIBLE);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.image_grid_logo.setVisibility(View.GONE);
        }


        // Both branches set the card color, because a recycled holder would otherwise keep the
        // color of its previous item.
        if (listload.get(position).contains("/Shapes/")) {
            stickerType = "/Shapes/";
            int color = context.getResources().getColor(R.color.unselected);
            holder.itemCardView.setCardBackgroundColor(color);
        } else {
            stickerType = null;
            int color = context.getResources().getColor(R.color.colorWhite);
            holder.itemCardView.setCardBackgroundColor(color);
        }


        if (this.isLogos) {
            Glide.with(context).load(listload.get(position)).thumbnail(0.5f).into(holder.image_grid_logo);
        } else {
            Glide.with(context).load(listload.get(position)).thumbnail(0.5f).into(holder.imageView);
        }

        // Without a purchase, a premium template list locks every item and a non-premium list
        // locks none. After a purchase, no item is locked.
        if (!Constants.getisAppPurchase(context)) {

            if (this.isPremium) {
                // findViewById may have returned null for lockImage, so each branch checks it
                // before use.
                if (holder.image_lock != null) {
                    if (this.isTemplate) {
                        holder.image_lock.setVisibility(View.VISIBLE);
                    } else {
                        // Only items past the first 21 are locked in non-template premium lists
                        if (position > 20) {
                            holder.image_lock.setVisibility(View.VISIBLE);

                        } else {
                            holder.image_lock.setVisibility(View.GONE);
                        }

                    }
                }
            } else {
                if (holder.image_lock != null) {
                    holder.image_lock.setVisibility(View.GONE);
                }
            }

        } else {
            if (holder.image_lock != null) {
                holder.image_lock.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of throwing.
        if (listload != null) {
            return listload.size();
        }
        return 0;
    }

    class AdpterViewLogosViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView, image_grid_logo;
        ImageView image_lock;
        ProgressBar progressBar;
        CardView itemCardView;

        public AdpterViewLogosViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.logoImageView);
            this.image_lock = itemView.findViewById(R.id.lockImage);
            this.image_grid_logo = itemView.findViewById(R.id.image_grid_logo);
            this.itemCardView = itemView.findViewById(R.id.itemCardView);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            // Runs once per holder, at creation. For example, a width of 1080 gives cards 540
            // pixels high.
            if (isTemplate) {
                itemCardView.getLayoutParams().height = widthPixles / 2;
            }


            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both listeners pass a fixed 300 by 300 size and isLogos as the text "true"
                    // or "false". getAdapterPosition is read at tap time, so the path matches the
                    // item's current position.
                    logoSelectedInterface.onItemSelected(getAdapterPosition(), listload.get(getAdapterPosition()), 300, 300, "" + isLogos);
                }
            });


            image_grid_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logoSelectedInterface.onItemSelected(getAdapterPosition(), listload.get(getAdapterPosition()), 300, 300, "" + isLogos);
                }
            });

        }
    }


    /**
     * Called when an item is tapped, with its position, its path, a fixed size and the isLogos
     * flag as text.
     */
    public interface LogoSelectedInterface {
        void onItemSelected(int pos, String path, int width, int height, String isLogos);
    }

}
