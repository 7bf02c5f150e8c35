/*
 * Shows one pager tab as a grid of images. It reads a tab label, a JSON link and a dialog tag from
 * its arguments, fetches a list of LogoModel from that link with Retrofit, and feeds each model's
 * picture string into an AdpterViewLogos adapter. onAttach must run before onCreateView, because
 * it stores the context that inIt uses to build the spinner dialog and the adapter. onCreateView
 * builds the grid, picks the adapter flags from the label and the tag, and starts the request;
 * onDestroyView cancels that request and closes the spinner. Taps on the grid arrive through
 * onItemSelected and are passed on to the host's listener.
 */
package com.dorratra.neonlogomaker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorratra.neonlogomaker.adapter.AdpterViewLogos;
import com.dorratra.neonlogomaker.model.LogoModel;
import com.dorratra.neonlogomaker.network.ApiCalls;
import com.dorratra.neonlogomaker.network.ApiClient;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InnerPagerFragment extends DialogFragment implements AdpterViewLogos.LogoSelectedInterface {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    AdpterViewLogos adpterViewLogos;
    Dialog progressDialog;
    private String mParam_Tag;
    private String mParam_JsonLink;
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list object, and loadAndSet clears and refills it in place
     * before notifying the adapter. Replacing the list with a new one would leave the adapter
     * showing the old list.
     */
    private ArrayList<String> logoStringList;
    private OnFragmentInteractionListener mListener;
    private String tag;
    private Context context;
    /**
     * Kept so that onDestroyView can cancel the request. onCreateView always reaches loadAndSet,
     * which sets this field, so it is non-null whenever a view exists.
     */
    private Call<ArrayList<LogoModel>> call;

    /**
     * The three values go under separate keys and are read back in onCreate: the tab label, the
     * JSON link to fetch, and the dialog tag that chose the folder list.
     */
    public static InnerPagerFragment newInstance(String tag, String param2, String paramTag) {

        InnerPagerFragment fragment = new InnerPagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, tag);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, paramTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam_Tag = getArguments().getString(ARG_PARAM1);
            mParam_JsonLink = getArguments().getString(ARG_PARAM2);
            tag = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inner_pager, container, false);
        inIt(view);
        return view;
    }


    private void inIt(View view) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        logoStringList = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recycler_inner_fragment);
        // The Templates tab gets a two-column grid, and every other label gets three columns.
        if (mParam_Tag.equalsIgnoreCase("Templates"))
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        else
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.progress_dialog_layout);
        // The flip animation loops on the spinner icon for as long as the dialog is up: 10000
        // repeats of 2000 ms each.
        YoYo.with(Techniques.FlipInX).duration(2000).repeat(10000).playOn(progressDialog.findViewById(R.id.progress_rotate_ic));
        progressDialog.setCancelable(false);


        // Background dialogs, free_all templates, free_all other tabs, and every other case
        // (including a null tag) each get their own combination of three adapter flags. Every
        // branch also passes the screen width in pixels.
        if (tag != null) {
            if (tag.equals(LogoDialogFragment.DIALOG_TAG_BG))
                adpterViewLogos = new AdpterViewLogos(context, logoStringList, false, true, false, outMetrics.widthPixels);
            else if (tag.equalsIgnoreCase("free_all"))
                if (mParam_Tag.equalsIgnoreCase("Templates")) {
                    adpterViewLogos = new AdpterViewLogos(context, logoStringList, false, true, true, outMetrics.widthPixels);
                } else {
                    adpterViewLogos = new AdpterViewLogos(context, logoStringList, true, false, false, outMetrics.widthPixels);
                }
            else
                adpterViewLogos = new AdpterViewLogos(context, logoStringList, true, true, false, outMetrics.widthPixels);
        } else {
            adpterViewLogos = new AdpterViewLogos(context, logoStringList, true, true, false,outMetrics.widthPixels);
        }


        adpterViewLogos.setListnerLogoSelectedInterface(this);
        recyclerView.setAdapter(adpterViewLogos);


        loadAndSet();
    }


    private void loadAndSet() {
        ((TextView) progressDialog.findViewById(R.id.loading_text)).setText("Loading Data");
        progressDialog.show();
        // Emptied first so that a reload does not append to earlier results.
        logoStringList.clear();
        ApiCalls apiCalls = ApiClient.getApiClient().create(ApiCalls.class);
        call = apiCalls.getlogos(mParam_JsonLink);
        call.enqueue(new Callback<ArrayList<LogoModel>>() {
            @Override
            public void onResponse(Call<ArrayList<LogoModel>> call, Response<ArrayList<LogoModel>> response) {
                // Retrofit returns a null body for an unsuccessful HTTP status. In that case the
                // grid stays empty and only the spinner closes.
                if (response.body() != null) {
                    for (LogoModel m : response.body()) {
                        logoStringList.add(m.getPic());
                    }

                   // The list is reversed in place for one fixed feed link and again for the
                   // Templates tab, both before the adapter is told to redraw.
                   if(mParam_JsonLink.equalsIgnoreCase("https://files.example/uploads/PremiumAvatars.txt"))
                   {
                       Collections.reverse(logoStringList);
                   }

                    if (mParam_Tag.equalsIgnoreCase("Templates")) {
                        Collections.reverse(logoStringList);
                    }

                    // Retrofit on Android delivers this callback on the main thread, so the dialog
                    // and the adapter can be updated here directly.
                    progressDialog.dismiss();
                    adpterViewLogos.notifyDataSetChanged();
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<LogoModel>> call, Throwable t) {
                // Cancelled by onDestroyView, which already closed the dialog.
                if (call.isCanceled())
                    return;
                // The spinner is not cancelable, so it must be closed here; otherwise it would
                // block the screen after a failed request.
                Toast.makeText(context, "Failure : " + mParam_Tag + " : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener, or attaching fails with a
        // RuntimeException. The context is kept because inIt runs later, in onCreateView, and
        // needs it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        this.context = context;
    }

    /**
     * A view that goes while its request is loading takes the dialog and the request with it; a new
     * view loads again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        call.cancel();
        progressDialog.dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment keeps no reference to its host after detaching.
        mListener = null;
    }


    @Override
    public void onItemSelected(int position, String path, int price, int type, String link) {
        mListener.onFragmentInteraction(position, path, path, price, type, link);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int position, String tag, String path, int price, int type, String link);
    }
}
