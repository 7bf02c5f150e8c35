/*
 * Grid of the saved images read from the "SaveFolder" directory under the app's files dir, with a
 * preview card that can share the previewed file. Selecting a thumbnail records its index in
 * previewPosition and shows the card. Share and delete work by index into listLogos. After a
 * delete, the whole list and adapter are rebuilt from disk, so the indexes match the folder again.
 */
package com.dorratra.neonlogomaker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorratra.neonlogomaker.adapter.SavedLogosAdapter;
import com.dorratra.neonlogomaker.utils.Constants;
import com.example.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the pictures the editor saved in the app's "SaveFolder" (the FileProvider's files path),
 * with preview, share and delete.
 */
public class SavedLogosFragment extends Fragment implements SavedLogosAdapter.SavedImageSelectedListener {
    @BindView(R.id.recyclerviewsavedlogos)
    RecyclerView recyclerviewsavedlogos;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.savedImagePreview)
    ImageView savedImagePreview;
    @BindView(R.id.cardViewPerview)
    CardView cardViewPerview;
    @BindView(R.id.saveImagePreviewCancel)
    ImageView saveImagePreviewCancel;
    @BindView(R.id.shareImage)
    Button shareImage;
    ArrayList<File> listLogos;
    /**
     * -1 means nothing has been previewed yet; the share handler checks for it.
     */
    private int previewPosition = -1;

    public static SavedLogosFragment newInstance(String param1, String param2) {
        return new SavedLogosFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_logos, container, false);
        ButterKnife.bind(this, view);
        // Closing the card leaves previewPosition as it was, so it still names the last previewed
        // file.
        saveImagePreviewCancel.setOnClickListener(v -> cardViewPerview.setVisibility(View.GONE));
        shareImage.setOnClickListener(v -> onImageShareClick(previewPosition));
        initView();
        return view;
    }

    private void initView() {
        // The folder is read synchronously on the main thread, so the spinner is hidden straight
        // away.
        progressBar.setVisibility(View.GONE);
        listLogos = Utils.getAllFile(new File(requireContext().getFilesDir(), "SaveFolder"), "image");
        recyclerviewsavedlogos.setLayoutManager(new GridLayoutManager(getContext(), 2));
        SavedLogosAdapter adapter = new SavedLogosAdapter(getContext(), listLogos);
        adapter.setSavedImageSelecterListener(this);
        recyclerviewsavedlogos.setAdapter(adapter);
    }

    @Override
    public void onImageSelected(int position) {
        previewPosition = position;
        cardViewPerview.setVisibility(View.VISIBLE);
        Glide.with(this).load(listLogos.get(position)).into(savedImagePreview);
    }

    @Override
    public void onImageDeleteClick(int position) {
        // Deletes by index into the current list, then rereads the folder through initView instead
        // of removing the item from the adapter.
        listLogos.get(position).delete();
        cardViewPerview.setVisibility(View.GONE);
        Toast.makeText(getContext(), "file deleted successfully", Toast.LENGTH_SHORT).show();
        initView();
    }

    @Override
    public void onImageShareClick(int position) {
        // With position -1 the tap is ignored, e.g. pressing share before any image has been
        // chosen.
        if (position >= 0) Constants.shareImage(requireContext(), listLogos.get(position));
    }
}
