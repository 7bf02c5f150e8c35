/*
 * Shows a list of template thumbnails from TemplateDataResponse entries. A null entry stands for a
 * loading row with a progress bar, and an entry whose category ID is "ad" uses the ad layout. The
 * view type chosen in getItemViewType picks the layout in onCreateViewHolder. Binding loads the
 * thumbnail with Glide, sets a premium or open-lock badge unless the app purchase flag is set, and
 * shows an ad tag on ad rows. The selection listener is optional and set after construction; taps
 * on item and ad rows report the entry and its position.
 */
package com.dorratra.neonlogomaker.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratra.neonlogomaker.R;
import com.dorratra.neonlogomaker.model.TemplateDataResponse;
import com.dorratra.neonlogomaker.utils.Constants;

import java.util.ArrayList;

public class TempleteRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private ArrayList<TemplateDataResponse> arrayList_templates;

    /**
     * This may stay null, and clicks are then ignored.
     */
    public TempleteSelectListener templeteSelectListener;

    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;
    public static final int VIEW_TYPE_AD = 2;

    public void setTempleteSelectListener(TempleteSelectListener templeteSelectListener) {
        this.templeteSelectListener = templeteSelectListener;
    }

    /**
     * The list is held by reference, so a caller that adds or removes entries, including null
     * loading markers, has to notify this adapter afterwards.
     */
    public TempleteRecyclerAdapter(Context context, ArrayList<TemplateDataResponse> arrayList_templates) {
        this.context=context;
        this.arrayList_templates=arrayList_templates;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.template_item, null);
            return new TempleteViewHolder(view);
        } else if (viewType == VIEW_TYPE_AD) {
            View view = LayoutInflater.from(context).inflate(R.layout.template_ad, null);
            return new TempleteViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading, null);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading row. It is checked first so the category lookup below never
        // runs on it; any non-null entry needs a non-null category ID here.
        if (arrayList_templates.get(position) == null) {
            return VIEW_TYPE_LOADING;
        } else {
            if (arrayList_templates.get(position).getCategoryID().equalsIgnoreCase("ad")) {
                return VIEW_TYPE_AD;
            } else {
                return VIEW_TYPE_ITEM;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TempleteViewHolder) {

                TemplateDataResponse data = arrayList_templates.get(position);
                String glideurl = data.getTemplateThumbnail();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {

                    if (glideurl.contains("https")) {
                        glideurl=glideurl.replaceAll("https","http");
                    }
                }

                Glide.with(context).load(glideurl).thumbnail(0.5f).into(((TempleteViewHolder) holder).temp_item_logo_show);


            // Without a purchase, premium == 1 shows the premium badge. Any other value hides the
            // badge but still sets the open-lock image on it. After a purchase the badge is
            // hidden.
            if (!Constants.getisAppPurchase(context)) {
                if (data.getPremium() == 1) {
                    ((TempleteViewHolder) holder).lockImage.setVisibility(View.VISIBLE);
                    ((TempleteViewHolder) holder).lockImage.setImageResource(R.drawable.premium);
                }else{
                    ((TempleteViewHolder) holder).lockImage.setVisibility(View.GONE);
                    ((TempleteViewHolder) holder).lockImage.setImageResource(R.drawable.ic_baseline_lock_open_24);
                }
            } else
                ((TempleteViewHolder) holder).lockImage.setVisibility(View.GONE);

            // This uses the same "ad" category test as getItemViewType, with a null check added.
            if (data.getCategoryID()!=null && data.getCategoryID().equalsIgnoreCase("ad")) {
                ((TempleteViewHolder) holder).adTagImage.setVisibility(View.VISIBLE);
            } else {
                ((TempleteViewHolder) holder).adTagImage.setVisibility(View.GONE);
            }

        } else if (holder instanceof LoadingViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        // The count includes loading placeholders, since they are null entries in the same list.
        return arrayList_templates.size();
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }


    class TempleteViewHolder extends RecyclerView.ViewHolder {


        ImageView temp_item_logo_show,lockImage, adTagImage;


        public TempleteViewHolder(View itemView) {
            super(itemView);
            temp_item_logo_show = itemView.findViewById(R.id.temp_item_logo_show);
            lockImage = itemView.findViewById(R.id.lockImage);
            adTagImage = itemView.findViewById(R.id.adTagImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Item rows and ad rows both use this holder, so taps on ad rows are reported
                    // too.
                    if (templeteSelectListener != null)
                        templeteSelectListener.templeteSelected(arrayList_templates.get(getAdapterPosition()),getAdapterPosition());
                }
            });
        }

    }

    public interface TempleteSelectListener {
        void templeteSelected(TemplateDataResponse logoTemplateData, int position);
    }

}
