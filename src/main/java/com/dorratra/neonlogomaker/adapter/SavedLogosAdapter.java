/*
 * Shows saved logo image files as a thumbnail grid whose rows offer delete and share buttons. It
 * reuses the grid item layout of saved drawings with the edit button hidden. Each file is turned
 * into a content URI through FileProvider before Glide loads it. Image, delete and share taps
 * report only the row position to a SavedImageSelectedListener set after construction, or show a
 * toast when none is set.
 */
package com.dorratra.neonlogomaker.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratra.neonlogomaker.R;

import java.io.File;
import java.util.ArrayList;

public class SavedLogosAdapter extends RecyclerView.Adapter<SavedLogosAdapter.SavedLogosViewHolder> {

    private static final String TAG = "SavedLogosAdapter";
    /**
     * The list is held by reference; the caller's changes show up only after it notifies the
     * adapter.
     */
    private ArrayList<File> files;
    private Context context;
    private SavedImageSelectedListener savedImageSelectedListener;

    public void setSavedImageSelecterListener(SavedImageSelectedListener savedImageSelectedListener) {
        this.savedImageSelectedListener = savedImageSelectedListener;
    }

    public SavedLogosAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public SavedLogosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedLogosViewHolder(LayoutInflater.from(context).inflate(R.layout.backgroundsgriditem, parent, false));
    }

    @Override
    public void onBindViewHolder(SavedLogosViewHolder holder, int position) {

        File imagePath = files.get(position);
        // The authority is the package name plus ".provider", so a provider with that authority
        // must be declared. getUriForFile throws IllegalArgumentException for a file outside the
        // provider's configured paths.
        Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imagePath);
        Log.i(TAG, "onBindViewHolder: uris in adapter is : "+imageUri);
        Glide.with(context).load(imageUri).thumbnail(0.5f).into(holder.image_grid);
        // The edit button is hidden in every row, so no click handler is attached to it.
        holder.editDesign.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Callbacks get only the row position, so the listener needs the same file order as the list
     * given to this adapter to find the file.
     */
    public interface SavedImageSelectedListener {
        void onImageSelected(int position);

        void onImageDeleteClick(int position);

        void onImageShareClick(int positon);
    }

    class SavedLogosViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image_grid;
        Button editDesign;
        Button deleteDesign;
        Button shareDesign;

        public SavedLogosViewHolder(View itemView) {
            super(itemView);
            image_grid = itemView.findViewById(R.id.image_grid);
            editDesign = itemView.findViewById(R.id.editDesign);
            deleteDesign = itemView.findViewById(R.id.deleteDesign);
            shareDesign = itemView.findViewById(R.id.shareDesign);
            image_grid.setOnClickListener(this);

            // Delete reports only the position; removing the file and its list entry, then
            // notifying, is left to the listener.
            deleteDesign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (savedImageSelectedListener != null) {
                        savedImageSelectedListener.onImageDeleteClick(getAdapterPosition());
                    } else {
                        Toast.makeText(context, "listener null", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            shareDesign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (savedImageSelectedListener != null) {
                        savedImageSelectedListener.onImageShareClick(getAdapterPosition());
                    } else {
                        Toast.makeText(context, "listener null", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        /**
         * This handler serves image taps and is registered on the image view rather than on the
         * whole row.
         */
        @Override
        public void onClick(View view) {
            if (savedImageSelectedListener != null) {
                savedImageSelectedListener.onImageSelected(getAdapterPosition());
            } else {
                Toast.makeText(context, "listener null", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
