/*
 * Shows a dialog that turns a list of folders from the server into tabs, each backed by an
 * InnerPagerFragment that loads that folder's images. The string passed to newInstance decides
 * which folder list to fetch: logos, shapes or backgrounds. onCreateView binds the views and runs
 * inIt, which builds the spinner and the lists. Only after that, and only if the network is
 * available, does it call tabsSetting, which depends on what inIt created. The pending folder
 * request is kept in a field so that onDismiss can cancel it.
 */
package com.dorratra.neonlogomaker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.tabs.TabLayout;
import com.dorratra.neonlogomaker.adapter.LogoPagerAdapter;
import com.dorratra.neonlogomaker.network.ApiCalls;
import com.dorratra.neonlogomaker.network.ApiClient;
import com.dorratra.neonlogomaker.utils.Constants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoDialogFragment extends DialogFragment  implements InnerPagerFragment.OnFragmentInteractionListener {
    private Context context;
    private Dialog progressDialog;
    private YoYo.YoYoString progressAnimation;
    private static final String DIALOG_TAG = "DIALOG_TAG";
    private static final String TAG = "LogoDialogFragment";
    /**
     * These are the accepted values for the newInstance argument. InnerPagerFragment also compares
     * against DIALOG_TAG_BG when choosing its adapter flags.
     */
    public static final String DIALOG_TAG_LOGO = "DIALOG_TAG_LOGO";
    public static final String DIALOG_TAG_SHAPE = "DIALOG_TAG_SHAPE";
    public static final String DIALOG_TAG_BG = "DIALOG_TAG_BG";

    String tag = null;
    @BindView(R.id.tab_layout_dialog_fragment)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_dialogfragment)
    ViewPager viewPager;
    private ArrayList<InnerFolderModel> listTabsData;
    private ArrayList<Fragment> fragmentArrayList;
    private ArrayList<String> tabsList;


    public LogoDialogFragment() {
        // Required empty public constructor
    }


    public static LogoDialogFragment newInstance(String info) {

        Bundle args = new Bundle();
        args.putString(DIALOG_TAG, info);
        LogoDialogFragment fragment = new LogoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialogfragmentlayout, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            tag = getArguments().getString(DIALOG_TAG);
        }
        inIt(view);
        // Without a connection no request is made and no tabs appear. call then stays null, which
        // onDismiss allows for.
        if (Constants.isNetworkAvailabel(context)) {
            tabsSetting();
        } else {
            Toast.makeText(context, "Check Your Internet Connection ", Toast.LENGTH_SHORT).show();
        }
        return view;
    }


    private void inIt(View view) {
        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.progress_dialog_layout);
        progressAnimation = YoYo.with(Techniques.FlipInX).duration(2000).repeat(10000).playOn(progressDialog.findViewById(R.id.progress_rotate_ic));
        // Stops the looping flip animation whenever the spinner closes, however it was closed.
        progressDialog.setOnDismissListener(d -> progressAnimation.stop());
        progressDialog.setCancelable(true);

        listTabsData = new ArrayList<>();
        fragmentArrayList = new ArrayList<>();
        tabsList = new ArrayList<>();


        tabLayout = view.findViewById(R.id.tab_layout_dialog_fragment);
        viewPager = view.findViewById(R.id.viewpager_dialogfragment);
        // Keeps two pages on each side of the current page alive. With five tabs and tab 0
        // showing, tabs 0 to 2 exist and have already started their own requests.
        viewPager.setOffscreenPageLimit(2);
        view.findViewById(R.id.backIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Stays null until tabsSetting chooses a request.
     */
    Call<ArrayList<InnerFolderModel>> call = null;

    private void tabsSetting() {
        listTabsData.clear();
        fragmentArrayList.clear();
        tabsList.clear();


        ApiCalls apiCalls = ApiClient.getApiClient().create(ApiCalls.class);

        if (tag != null) {
            // The three constants differ, so at most one of these assigns a request; a null or
            // unrecognised tag assigns none.
            if (tag.equals(DIALOG_TAG_LOGO))
                call = apiCalls.getLogosFolders();
            if (tag.equals(DIALOG_TAG_SHAPE))
                call = apiCalls.getShapesFolders();
            if (tag.equals(DIALOG_TAG_BG))
                call = apiCalls.getBgFolders();
        }

        // With no request chosen there is nothing to show, so the dialog closes itself.
        if (call == null) {
            dismiss();
            return;
        }

        ((TextView) progressDialog.findViewById(R.id.loading_text)).setText("Preparing Tabs");
        progressDialog.show();
        call.enqueue(new Callback<ArrayList<InnerFolderModel>>() {
            @Override
            public void onResponse(Call<ArrayList<InnerFolderModel>> call, Response<ArrayList<InnerFolderModel>> response) {
                if (response.body() != null) {
                    listTabsData.addAll(response.body());

                    // Titles and fragments are added in the same loop, so index i in tabsList and
                    // in fragmentArrayList describes the same folder. For example, three folders
                    // give three tabs and three fragments.
                    for (InnerFolderModel jsonMatch : response.body()) {
                        tabsList.add(jsonMatch.getName());
                        fragmentArrayList.add(InnerPagerFragment.newInstance(jsonMatch.getName(), jsonMatch.getFileJson(), tag));
                    }

                    // The child fragment manager makes the tab fragments children of this dialog,
                    // so they go away when it does.
                    LogoPagerAdapter pagerAdapter = new LogoPagerAdapter(getContext(), getChildFragmentManager(), fragmentArrayList, tabsList);

                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    int noTabs = tabLayout.getTabCount();
                    // Custom tab views are set after setupWithViewPager, because that call
                    // rebuilds the tabs from the adapter's titles.
                    for (int i = 0; i < noTabs; i++)
                        tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));

                    // The isShowing check skips a spinner that is already closed, for example by
                    // the back key, since this spinner is cancelable.
                    if (progressDialog != null)
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                } else {
                    Toast.makeText(context, "response null", Toast.LENGTH_SHORT).show();
                    if (progressDialog != null)
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<ArrayList<InnerFolderModel>> call, Throwable t) {
                Toast.makeText(context, "Failure " + t.getMessage(), Toast.LENGTH_SHORT).show();
                if (progressDialog != null)
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
            }
        });
    }


    /**
     * Cancels the pending folder request and stops the spinner's animation when the dialog closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        progressAnimation.stop();
        if (call != null)
            call.cancel();
    }

    @Override
    public void onFragmentInteraction(int position, String label, String path, int price, int type, String link) {

    }
}
