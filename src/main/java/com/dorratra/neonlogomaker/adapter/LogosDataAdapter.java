/*
 * Shows logo or shape thumbnails from a list of LogoModel items and reports taps to a
 * LogoDataClickListener. Binding picks each image's source from the model's online flag and loads
 * remote or asset images through Glide. It overlays a lock badge on premium items unless Constants
 * reports the app as purchased. The isShapes flag given at construction is passed back on every
 * tap, so one listener can tell which list a tap came from.
 */
package com.dorratra.neonlogomaker.adapter;

import android.content.Context;
import android.util.Log;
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

public class LogosDataAdapter extends RecyclerView.Adapter<LogosDataAdapter.LogosDataViewHolder> {

    private static final String TAG = "LogosDataAdapter";
    private LogoDataClickListener logoDataClickListener;
    private Context context;
    private ArrayList<LogoModel> logoModelArrayList;

    private boolean isShapes = false;


    public LogosDataAdapter(Context context, ArrayList<LogoModel> logoModelArrayList, LogoDataClickListener logoDataClickListener, boolean isShapes) {
        this.context = context;
        this.logoModelArrayList = logoModelArrayList;
        this.logoDataClickListener = logoDataClickListener;
        this.isShapes = isShapes;
    }

    @Override
    public LogosDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new LogosDataViewHolder(LayoutInflater.from(context).inflate(R.layout.logo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LogosDataViewHolder holder, int position) {

        String url=logoModelArrayList.get(position).getPic();

        if (url != null && url.contains("http://")){
            url=url.replace("http://", "https://");
        }

        if (logoModelArrayList.get(position).getOnline() != null){
            if (logoModelArrayList.get(position).getOnline().equalsIgnoreCase("true")){
                Glide.with(context).load(url).thumbnail(0.5f).into(holder.logoImageView);
            }else {
                Glide.with(context).load("file:///android_asset/" + url).thumbnail(0.5f).into(holder.logoImageView);
            }

        }else {
            Glide.with(context).load(url).thumbnail(0.5f).into(holder.logoImageView);
        }

        Log.i(TAG, "onBindViewHolder: "+logoModelArrayList.get(position).getPremium());
        // Every branch sets the badge visibility explicitly because a recycled holder may still
        // show the badge from an earlier premium row.
        if (!Constants.getisAppPurchase(context)) {
            if (logoModelArrayList.get(position).getPremium() != null) {
                if (logoModelArrayList.get(position).getPremium().equalsIgnoreCase("true")) {
                    holder.lockImage.setVisibility(View.VISIBLE);
                } else {
                    holder.lockImage.setVisibility(View.GONE);
                }
            }else {
                holder.lockImage.setVisibility(View.GONE);
            }
        } else {
            holder.lockImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return logoModelArrayList.size();
    }

    public interface LogoDataClickListener {
        void onLogoClickListener(int position, LogoModel logoModel, boolean isShapes);
    }

    public class LogosDataViewHolder extends RecyclerView.ViewHolder {
        ImageView logoImageView;
        ImageView lockImage;

        public LogosDataViewHolder(View itemView) {
            super(itemView);
            logoImageView = itemView.findViewById(R.id.logoImageView);
            lockImage = itemView.findViewById(R.id.lockImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap reports the holder's current adapter position and the model at that
                    // position in the shared list.
                    if (logoDataClickListener != null) {
                        logoDataClickListener.onLogoClickListener(getAdapterPosition(), logoModelArrayList.get(getAdapterPosition()), isShapes);
                    }
                }
            });
        }
    }
}
