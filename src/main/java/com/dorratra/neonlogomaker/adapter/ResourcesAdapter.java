/*
 * Shows a grid of drawable resources, identified by resource id and loaded through Glide. The type
 * string given at construction selects the styling. It is also sent back, with each tap's
 * position, to the hosting context, which must implement ResourceDataClickListener.
 */
package com.dorratra.neonlogomaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratra.neonlogomaker.R;

public class ResourcesAdapter extends RecyclerView.Adapter<ResourcesAdapter.BackgroundsViewHolder> {

    private String type;
    private Context context;
    private int[] resources;
    private ResourceDataClickListener resourceDataClickListener;

    public ResourcesAdapter(Context context, int[] resources, String type) {
        this.context = context;
        this.resources = resources;
        this.type = type;
        // The cast fails with ClassCastException when the context does not implement
        // ResourceDataClickListener, so only such contexts can build this adapter.
        resourceDataClickListener = (ResourceDataClickListener)context;
    }

    @Override
    public BackgroundsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new BackgroundsViewHolder(LayoutInflater.from(context).inflate(R.layout.resource_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BackgroundsViewHolder holder, int position) {

        // For the three gradient types, the first item gets a card background and 20 px padding on
        // each side. Other positions clear both, since a recycled holder may still carry them from
        // position 0. Other types leave background and padding untouched.
        if (type.equalsIgnoreCase("text_gradients") || type.equalsIgnoreCase("tools_gradients") || type.equalsIgnoreCase("backgroundGradient")){
            if (position == 0){
                holder.logoImageView.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.bg_card_square));
                holder.logoImageView.setPadding(20,20,20,20);
            }else {
                holder.logoImageView.setBackgroundDrawable(null);
                holder.logoImageView.setPadding(0,0,0,0);
            }
        }
        Glide.with(context).load(resources[position]).thumbnail(0.5f).into(holder.logoImageView);
    }

    @Override
    public int getItemCount() {
        return resources.length;
    }

    public interface ResourceDataClickListener {
        void onResourceItemClick(String type,int position);
    }

    class BackgroundsViewHolder extends RecyclerView.ViewHolder {
        ImageView logoImageView;

        public BackgroundsViewHolder(View itemView) {
            super(itemView);
            logoImageView = itemView.findViewById(R.id.logoImageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (resourceDataClickListener!=null){
                        // The listener receives the type along with the position, so one handler
                        // can serve several resource lists.
                        resourceDataClickListener.onResourceItemClick(type,getAdapterPosition());
                    }
                }
            });
        }
    }


}
