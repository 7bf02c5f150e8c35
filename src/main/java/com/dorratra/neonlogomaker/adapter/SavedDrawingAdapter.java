/*
 * Shows saved drawing files as a grid of thumbnails with edit and delete buttons, using the same
 * item layout as the saved logos grid. Glide loads each File directly. Taps on the image, edit
 * button and delete button go to a SavedImageSelectedListener set after construction. Each passes
 * the file's name without its directory, and select and delete also pass the row position. Without
 * a listener, a short toast appears instead.
 */
package com.dorratra.neonlogomaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratra.neonlogomaker.R;

import java.io.File;
import java.util.ArrayList;

public class SavedDrawingAdapter extends RecyclerView.Adapter<SavedDrawingAdapter.SavedLogosViewHolder> {

    private static final String TAG = "SavedLogosAdapter";
    /**
     * The list is held by reference, not copied, so the caller's list and this adapter see the
     * same changes; after editing it, the caller must notify the adapter.
     */
    ArrayList<File> files;
    private Context context;
    private SavedImageSelectedListener savedImageSelectedListener;

    public void setSavedDrawingSelectionListener(SavedImageSelectedListener savedImageSelectedListener) {
        this.savedImageSelectedListener = savedImageSelectedListener;
    }

    public SavedDrawingAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public SavedLogosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout includes a share button, which binding hides in every row.
        return new SavedLogosViewHolder(LayoutInflater.from(context).inflate(R.layout.backgroundsgriditem, parent, false));
    }

    @Override
    public void onBindViewHolder(SavedLogosViewHolder holder, int position) {

        Glide.with(context).load(files.get(position)).thumbnail(0.5f).into(holder.image_grid);
        // Share is for the saved logos; a drawing is shared from its preview.
        holder.itemView.findViewById(R.id.shareDesign).setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public interface SavedImageSelectedListener {
        void onImageSelected(int position, String imageName);

        void onImageDeleteClick(int position, String name);

        /**
         * Only the file name is passed here, unlike the other two callbacks, which also pass the
         * row position.
         */
        void onImageReEditClick(String name);
    }

    class SavedLogosViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image_grid;
        Button editDesign;
        Button deleteDesign;

        public SavedLogosViewHolder(View itemView) {
            super(itemView);
            image_grid = itemView.findViewById(R.id.image_grid);
            editDesign=itemView.findViewById(R.id.editDesign);
            deleteDesign=itemView.findViewById(R.id.deleteDesign);
            image_grid.setOnClickListener(this);

            // The file is looked up by the holder's adapter position at click time, so a row that
            // moved after a notify call still maps to its own file.
            editDesign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (savedImageSelectedListener != null) {
                        savedImageSelectedListener.onImageReEditClick(files.get(getAdapterPosition()).getName());
                    } else {
                        Toast.makeText(context, "listener null", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            deleteDesign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (savedImageSelectedListener != null) {
                        // Delete only reports the position and name; removing the file and the
                        // list entry is left to the listener.
                        savedImageSelectedListener.onImageDeleteClick(getAdapterPosition(),files.get(getAdapterPosition()).getName());
                    } else {
                        Toast.makeText(context, "listener null", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (savedImageSelectedListener != null) {
                savedImageSelectedListener.onImageSelected(getAdapterPosition(),files.get(getAdapterPosition()).getName());
            } else {
                Toast.makeText(context, "listener null", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
