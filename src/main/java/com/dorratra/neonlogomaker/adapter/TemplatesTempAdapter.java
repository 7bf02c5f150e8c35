/*
 * Feeds a RecyclerView of logo thumbnails from a list of LogoModel entries, choosing between an
 * avatar cell and a default cell by the type string given at construction. Binding loads each
 * picture with Glide, either from a URL or from the app's assets. It then shows a lock badge on
 * locked rows unless the app purchase flag is set, and swaps that badge for an ad tag on rows
 * whose picture path contains native_ad.png. A tap on a row sends its position, model and the
 * adapter's type back to the listener.
 */
package com.dorratra.neonlogomaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratra.neonlogomaker.R;
import com.dorratra.neonlogomaker.model.LogoModel;
import com.dorratra.neonlogomaker.utils.Constants;

import java.util.ArrayList;

public class TemplatesTempAdapter extends RecyclerView .Adapter<TemplatesTempAdapter.LogosDataViewHolder> {


    private static final String TAG = "BackgroundsDataAdapter";
    private Context context;
    private ArrayList<LogoModel> logoModelArrayList;

    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_AD = 2;
    private int[] resources;
    private TemplatesTempClickListener tempClickListener;
    private String type;

    /**
     * type picks the layout ("avatar" or anything else) and the lock rule ("template" locks every
     * row). It must be non-null because it is compared with equalsIgnoreCase. resources is read
     * only for its length, as the row count when the list is null.
     */
    public TemplatesTempAdapter(Context context, ArrayList<LogoModel>logoModelArrayList, int[] resources,TemplatesTempClickListener tempClickListener,String type) {
        this.context = context;
        this.logoModelArrayList = logoModelArrayList;
        this.tempClickListener=tempClickListener;
        this.resources=resources;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {

        // Any pic path containing "native_ad.png" counts as an ad row. pic must not be null here;
        // with no list every row is a plain item.
        if (logoModelArrayList != null && logoModelArrayList.get(position).getPic().contains("native_ad.png")) {
            return VIEW_TYPE_AD;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public LogosDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on type, not on viewType, so rows marked VIEW_TYPE_AD are
        // inflated with the same cell as plain items.
        if(type.equalsIgnoreCase("avatar")) {
            View view = LayoutInflater.from(context).inflate(R.layout.templates_temp_avatar_item, parent, false);
            return new LogosDataViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.templates_temp_item, parent, false);
            return new LogosDataViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(LogosDataViewHolder holder, int position) {
        if(logoModelArrayList != null) {
            String url = logoModelArrayList.get(position).getPic();
            if(url!=null && url.contains("http://")){
                url = url.replace("http://","https://");
            }
            if(logoModelArrayList.get(position).getOnline()!=null) {
                    if (logoModelArrayList.get(position).getOnline().equalsIgnoreCase("true")){
                        Glide.with(context).load(url).thumbnail(0.5f).into(holder.logoImageView);
                    } else {
                        Glide.with(context).load("file:///android_asset/"+url).thumbnail(0.5f).into(holder.logoImageView);
                    }
            } else {

                Glide.with(context).load(url).thumbnail(0.5f).into(holder.logoImageView);
            }

            // Without a purchase, template mode locks every row, while other modes lock a row only
            // when premium is "true" in any case. After a purchase the lock is always hidden.
            if(!Constants.getisAppPurchase(context)) {
                if (type.equalsIgnoreCase("template")) {
                    holder.lockImage.setVisibility(View.VISIBLE);
                } else {
                    if (logoModelArrayList.get(position).getPremium() != null) {
                        if (logoModelArrayList.get(position).getPremium().equalsIgnoreCase("true"))
                            holder.lockImage.setVisibility(View.VISIBLE);
                        else
                            holder.lockImage.setVisibility(View.GONE);
                    } else
                        holder.lockImage.setVisibility(View.GONE);
                }
            } else
                holder.lockImage.setVisibility(View.GONE);

            // This runs after the lock step, so an ad row never shows a lock, even in template
            // mode.
            if (url!=null && url.contains("native_ad.png")) {
                holder.adTagImage.setVisibility(View.VISIBLE);
                holder.lockImage.setVisibility(View.GONE);
            } else {
                holder.adTagImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With no list, the row count comes from resources, and onBindViewHolder leaves those rows
        // unbound.
        if (logoModelArrayList!=null)
            return logoModelArrayList.size();
        else
            return resources.length;

    }

    public class  LogosDataViewHolder extends RecyclerView.ViewHolder{

        ImageView logoImageView, lockImage, adTagImage;

        public LogosDataViewHolder(View itemView) {
            super(itemView);

            logoImageView    = itemView.findViewById(R.id.logoImageView);
            lockImage    = itemView.findViewById(R.id.lockImage);
            adTagImage    = itemView.findViewById(R.id.adTagImage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the position and model match the
                    // row's current place in the list.
                    tempClickListener.onTempTemplateClickListener(getAdapterPosition(),logoModelArrayList.get(getAdapterPosition()),type );
                }
            });

        }
    }



    public interface TemplatesTempClickListener {
        void onTempTemplateClickListener(int position,LogoModel logoModel, String type);

    }

}
