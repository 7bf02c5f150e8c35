/*
 * Lists every font name from Constants.textFonts as a sample text cell drawn in that font. A tap
 * on a cell sends the chosen font's name to the listener.
 */
package com.dorratra.neonlogomaker.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.neonlogomaker.R;
import com.dorratra.neonlogomaker.utils.Constants;

public class TextFontsAdapter extends RecyclerView.Adapter<TextFontsAdapter.TextFontViewHolder> {


    Context context;
    String[] fonts;

    OnTextFontSelectListener onTextFontSelectListener;

    public TextFontsAdapter(Context context, OnTextFontSelectListener onTextFontSelectListener) {
        this.context = context;
        // Each entry is used as an asset path when binding and is also the value sent on
        // selection.
        fonts = Constants.textFonts;
        this.onTextFontSelectListener = onTextFontSelectListener;
    }

    @Override
    public TextFontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextFontViewHolder(LayoutInflater.from(context).inflate(R.layout.text_font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TextFontViewHolder holder, int position) {
        // A new Typeface is built from assets on every bind, including each rebind of a recycled
        // row, because nothing is cached here.
        Typeface tf = Typeface.createFromAsset(context.getAssets(),fonts[position]);
        holder.text_font_view.setTypeface(tf);
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    class TextFontViewHolder extends RecyclerView.ViewHolder {

        TextView text_font_view;

        public TextFontViewHolder(View itemView) {
            super(itemView);
            text_font_view = itemView.findViewById(R.id.text_font_view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null, and taps then do nothing. The name reported is the
                    // same string that was used to load the typeface.
                    if (onTextFontSelectListener != null) {
                        onTextFontSelectListener.onTextFontSelect(fonts[getAdapterPosition()]);
                    }
                }
            });
        }
    }

    public interface OnTextFontSelectListener {

        void onTextFontSelect(String fontName);

    }
}
