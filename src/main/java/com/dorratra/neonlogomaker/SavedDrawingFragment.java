/*
 * Lists saved drawings from the app's private "drawinglogos" folder in a two-column grid and lets
 * the user preview and share one, reopen it in the editor, or delete it. Each image is paired with
 * a text file holding its template data. Both the reopen and the delete lookups strip "IMG_" and
 * ".png" from the given path and match that name plus ".txt", ignoring case. Reopening stores the
 * text in the static savedTemplateData and then starts EditorActivity with the extra "template" =
 * "saved". initView runs when the view is created and again after each delete, rebuilding the list
 * and the adapter.
 */
package com.dorratra.neonlogomaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.utils.Utils;
import com.dorratra.neonlogomaker.adapter.SavedDrawingAdapter;
import com.dorratra.neonlogomaker.utils.Constants;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SavedDrawingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SavedDrawingFragment extends Fragment implements SavedDrawingAdapter.SavedImageSelectedListener {
    private static final String TAG = "SavedDrawingFragment";
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recyclerviewsaveddrawing)
    RecyclerView recyclerviewsaveddrawing;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.drawinddatanotfound)
    TextView drawinddatanotfound;
    @BindView(R.id.savedImagePreview)
    ImageView savedImagePreview;
    @BindView(R.id.cardViewPerview)
    CardView cardViewPerview;
    @BindView(R.id.saveImagePreviewCancel)
    ImageView saveImagePreviewCancel;
    @BindView(R.id.shareImage)
    Button shareImage;
    /**
     * This field is static, so its value outlives the fragment after getActivity().finish(). Null
     * means no template is loaded, and it is reset to null at the start of every load and every
     * delete.
     */
    public static String savedTemplateData = null;
    private String mParam1;
    private String mParam2;

    /**
     * Holds the files the adapter currently shows; the positions the listeners receive index into
     * this list, so it must match what the adapter was built from.
     */
    ArrayList<File> listLogos;
    private File previewFile;

    public SavedDrawingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SavedDrawingFragment.
     */
    public static SavedDrawingFragment newInstance(String param1, String param2) {
        // The params go into the arguments Bundle so they survive fragment re-creation; onCreate
        // reads them back into mParam1 and mParam2.
        SavedDrawingFragment fragment = new SavedDrawingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_saved_drawing, container, false);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        drawinddatanotfound.setVisibility(View.GONE);
        File logosStorageDir = new File(getActivity().getFilesDir(), "drawinglogos");
        // listFiles returns null when the folder does not exist or cannot be read, so the
        // empty-state text is shown and no adapter is set. A folder that exists but is empty still
        // continues and yields an empty grid.
        if (logosStorageDir.listFiles() == null) {
            drawinddatanotfound.setVisibility(View.VISIBLE);
            return;
        }
        // The "image" argument selects which files Utils.getAllFile returns; the same call with
        // "doc" fetches the paired text files.
        listLogos = Utils.getAllFile(logosStorageDir, "image");
        savedTemplateData = null;
        recyclerviewsaveddrawing.setLayoutManager(new GridLayoutManager(getContext(), 2));
        SavedDrawingAdapter savedDrawingAdapter = new SavedDrawingAdapter(getContext(), listLogos);
        savedDrawingAdapter.setSavedDrawingSelectionListener(this);
        recyclerviewsaveddrawing.setAdapter(savedDrawingAdapter);
        // Shares previewFile, which onImageSelected sets when a preview opens.
        shareImage.setOnClickListener(v -> Constants.shareImage(getContext(), previewFile));
        saveImagePreviewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the preview card only when it is showing.
                if (cardViewPerview.getVisibility() == View.VISIBLE)
                    cardViewPerview.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onImageSelected(int adapterPosition, String pathofFile) {
        // While a preview is open, further taps are ignored until it is cancelled. For example, a
        // tap on position 3 shows the card, sets previewFile to listLogos[3], and has Glide load a
        // half-size thumbnail first.
        if (cardViewPerview.getVisibility() != View.VISIBLE) {
            cardViewPerview.setVisibility(View.VISIBLE);
            previewFile = listLogos.get(adapterPosition);
            Glide.with(getContext()).load(listLogos.get(adapterPosition)).thumbnail(0.5f).into(savedImagePreview);
        }
    }

    String cipher(String word, int key) {
        int i;
        String enc = "";
        for (i = 0; i < word.length(); i++) {
            // shift each character by key, wrapping past 'z'
            if (((char) (word.charAt(i) + key)) > 'z')
                enc += (char) (word.charAt(i) - (26 - key));
            else
                enc += (char) (word.charAt(i) + key);
        }
        return enc;
    }

    @Override
    public void onImageReEditClick(String filePath) {
        // For "IMG_1234.png" the key is "1234", and the matching file is "1234.txt". replaceAll
        // takes a regex, so "." here matches any character.
        String fileName = filePath.replaceAll("IMG_", "").replaceAll(".png", "");
        File selectedFile = null;
        savedTemplateData = null;
        ArrayList<File> listTXT = Utils.getAllFile(new File(getActivity().getFilesDir(), "drawinglogos"), "doc");
        // If several files match, the last one in list order wins.
        if (listTXT != null && listTXT.size() > 0)
            for (File ss : listTXT) {
                if (ss.getName().equalsIgnoreCase(fileName + ".txt")) {
                    selectedFile = ss;
                }
            }

        if (selectedFile != null) {
            try {
                StringBuilder fileContents = new StringBuilder();
                // The lines are read one at a time and joined without separators, so the loaded
                // text has no line breaks.
                Scanner scanner = new Scanner(selectedFile);
                while (scanner.hasNextLine()) {
                    fileContents.append(scanner.nextLine());
                }
                scanner.close();
                savedTemplateData = fileContents.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The editor starts only after a successful read, and this activity is finished so that
        // Back does not return to the saved list.
        if (savedTemplateData != null) {
            Intent intent = new Intent(getActivity(), EditorActivity.class);
            intent.putExtra("template", "saved");
            getContext().startActivity(intent);
            getActivity().finish();
        } else {
            Toast.makeText(getContext(), "file data not found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onImageDeleteClick(int adapterPosition, String pathofFile) {
        // Nothing is deleted until the user confirms with YES.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Confirm");
        builder.setMessage("Are you sure?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Non-purchasers may see the interstitial before the deletion goes ahead.
                if(!Constants.getisAppPurchase(getContext())){
                    if (MainActivity.interstitialAd != null)
                        MainActivity.interstitialAd.show(getActivity());
                }
                // Uses the same name matching as onImageReEditClick, so the paired .txt file, when
                // found, is deleted along with the image.
                String fileName = pathofFile.replaceAll("IMG_", "").replaceAll(".png", "");
                File selectedFile = null;
                savedTemplateData = null;
                ArrayList<File> listTXT = Utils.getAllFile(new File(getActivity().getFilesDir(), "drawinglogos"), "doc");
                if (listTXT != null && listTXT.size() > 0)
                    for (File ss : listTXT) {
                        if (ss.getName().equalsIgnoreCase(fileName + ".txt")) {
                            selectedFile = ss;
                        }
                    }
                if (selectedFile != null)
                    selectedFile.delete();
                // adapterPosition indexes listLogos as it was when the dialog opened; initView
                // then rebuilds the list and a new adapter so the positions line up again.
                listLogos.get(adapterPosition).delete();
                Toast.makeText(getContext(), "file deleted successfully", Toast.LENGTH_SHORT).show();
                initView();
                dialog.dismiss();

            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


}
