/*
 * Shows background tiles in a RecyclerView from one of two sources. The first is a list of
 * LogoModel entries whose pictures are either online URLs or bundled assets. When that list is
 * null, the tiles come from an array of drawable resource ids instead. Binding loads each image
 * with Glide and shows a lock on premium entries while the app is not purchased; resource tiles
 * are never locked. Taps go to BackgroundsDataClickListener with the position, the model (null in
 * resource mode) and the type string given at construction.
 */
package com.dorratra.neonlogomaker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratra.neonlogomaker.R;
import com.dorratra.neonlogomaker.model.LogoModel;
import com.dorratra.neonlogomaker.utils.Constants;

import java.util.ArrayList;

public class BackgroundsDataAdapter extends RecyclerView.Adapter<BackgroundsDataAdapter.LogosDataViewHolder> {

    private static final String TAG = "BackgroundsDataAdapter";
    private Context context;
    private ArrayList<LogoModel> logoModelArrayList;
    private BackgroundsDataClickListener backgroundsDataClickListener;
    /**
     * Used only when logoModelArrayList is null, and then it must be non-null, because
     * getItemCount reads its length.
     */
    private int[] resources;
    /**
     * Passed back on every click. The value "backgroundGradient" also adds padding to the first
     * resource tile.
     */
    private String type;

    public BackgroundsDataAdapter(Context context, ArrayList<LogoModel> logoModelArrayList, int[] resources,
                                  BackgroundsDataClickListener backgroundsDataClickListener,String type) {
        this.context = context;
        this.logoModelArrayList = logoModelArrayList;
        this.backgroundsDataClickListener = backgroundsDataClickListener;
        this.resources = resources;
        this.type = type;
    }

    @NonNull
    @Override
    public LogosDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogosDataViewHolder(LayoutInflater.from(context).inflate(R.layout.background_item, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull LogosDataViewHolder holder, int position) {

        if (this.logoModelArrayList != null) {

            String url=logoModelArrayList.get(position).getPic();
            if (url != null && url.contains("http://")) {
                url = url.replace("http://", "https://");
            }

            // The online flag picks the source. A value of "true", in any letter case, loads the
            // URL; any other value loads the path from the app's assets folder; a missing flag
            // falls back to loading it as a URL.
            if (this.logoModelArrayList.get(position).getOnline()!=null) {

                if (this.logoModelArrayList.get(position).getOnline().equalsIgnoreCase("true")) {
                    Glide.with(context).load(url).thumbnail(0.5f).into(holder.logoImageView);
                } else {
                    Glide.with(context).load("file:///android_asset/"+url).thumbnail(0.5f).into(holder.logoImageView);
                }

            }
            else {
                Glide.with(context).load(url).thumbnail(0.5f).into(holder.logoImageView);
            }

            if (!Constants.getisAppPurchase(context)) {

                // Only a premium value of "true", in any letter case, shows the lock. Null or any
                // other value hides it, and a purchase hides it in every case.
                if (this.logoModelArrayList.get(position).getPremium() != null) {

                    if (this.logoModelArrayList.get(position).getPremium().equalsIgnoreCase("true")) {
                        holder.lockImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.lockImage.setVisibility(View.GONE);
                    }
                } else {
                    holder.lockImage.setVisibility(View.GONE);
                }
            } else {
                holder.lockImage.setVisibility(View.GONE);
            }
        }
        else
        {
            if(this.type != null && this.type.equalsIgnoreCase("backgroundGradient"))
            {
                // In gradient mode the first tile gets 40 pixels of padding on each side. Every
                // other tile is reset to zero, because a recycled holder would otherwise keep that
                // padding.
                if(position == 0) {
                    holder.logoImageView.setPadding(40,40,40,40);
                }
                else
                {
                    holder.logoImageView.setPadding(0,0,0,0);
                }
            }

            Glide.with(context).load(resources[position]).thumbnail(0.5f).into(holder.logoImageView);
            holder.lockImage.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        if (this.logoModelArrayList != null) {
            return this.logoModelArrayList.size();
        }
        else
        {
            return resources.length;
        }
    }

    public class LogosDataViewHolder extends RecyclerView.ViewHolder {

        ImageView logoImageView, lockImage;

        public LogosDataViewHolder(@NonNull View itemView) {
            super(itemView);
            logoImageView = itemView.findViewById(R.id.logoImageView);
            lockImage = itemView.findViewById(R.id.lockImage);


            // The whole item is clickable. In resource mode the model passed is null, so listeners
            // must handle a null LogoModel.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (backgroundsDataClickListener != null) {
                        if(logoModelArrayList != null) {
                            backgroundsDataClickListener.onBackgroundClickListener(getAdapterPosition(), logoModelArrayList.get(getAdapterPosition()),type);
                        }
                        else
                        {
                            backgroundsDataClickListener.onBackgroundClickListener(getAdapterPosition(), null,type);
                        }
                    }
                }
            });

        }
    }


    public interface BackgroundsDataClickListener {
        void onBackgroundClickListener(int pos, LogoModel logoModel,String type);
    }

}
