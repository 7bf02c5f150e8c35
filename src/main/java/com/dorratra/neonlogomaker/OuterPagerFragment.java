/*
 * Shows one template category in a two-column grid and opens a tapped template in EditorActivity
 * once its file has been downloaded. loadAndSetData fetches the whole category, reverses it and
 * inserts an ad placeholder before every tenth entry. setAdapter then shows the first ten, and a
 * scroll listener calls loadMoreItems to add ten more each time the bottom is reached.
 * templeteSelected sends purchased users and non-premium templates straight to
 * requestTemplateData, while premium templates first go through a rewarded ad, an interstitial or
 * a purchase. Ad results come back as AdMessageEvent through EventBus, which is registered only
 * between onStart and onStop, and the currentTemplate and reward flags let that event resume the
 * download.
 */
package com.dorratra.neonlogomaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.dorratra.neonlogomaker.adapter.TempleteRecyclerAdapter;
import com.dorratra.neonlogomaker.eventes.AdMessageEvent;
import com.dorratra.neonlogomaker.model.TemplateDataResponse;
import com.dorratra.neonlogomaker.network.ApiCalls;
import com.dorratra.neonlogomaker.network.ApiClient;
import com.dorratra.neonlogomaker.utils.Constants;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.SkuType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SkuInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OuterPagerFragment extends Fragment implements TempleteRecyclerAdapter.TempleteSelectListener, PremiumFragment.OnPremiumButtonClickListener {

    private static final String TAG = "OuterPagerFragment";
    /**
     * Argument keys used by newInstance to write the bundle and by init to read it back.
     */
    private static final String FRAGMENT_TAG_KEY = "FRAGMENT_TAG_KEY";
    private static final String FRAGMENT_ID_KEY = "FRAGMENT_ID_KEY";
    private static final String FRAGMENT_STATUS_KEY = "FRAGMENT_STATUS_KEY";
    RecyclerView recyclerView;
    Button btn_loadMore;
    private String FRAGMENT_CATEGORY_NAME = "";
    private String FRAGMENT_CATEGORY_ID = "";
    private String FRAGMENT_CATEGORY_STATUS = "";
    TempleteRecyclerAdapter.TempleteSelectListener templeteSelectListener;
    TempleteRecyclerAdapter templeteRecyclerAdapter;
    /**
     * The slice currently handed to the adapter; it grows by up to ten entries per page and may
     * briefly hold a trailing null as a loading row.
     */
    ArrayList<TemplateDataResponse> arrayList_templates;
    /**
     * Every template of the category after reversal, with ad placeholders mixed in;
     * arrayList_templates is always filled by copying from the front of this list.
     */
    ArrayList<TemplateDataResponse> arrayList_templates_complete;
    Dialog progressDialog;
    /**
     * Static hand-off of the downloaded template text, set just before EditorActivity is started,
     * so the activity can read it without putting the payload in the intent.
     */
    public static String onlineTemplateData;
    /**
     * Set to true only by the rewarded-ad callback; onMessageEvent checks and clears it when the
     * video closes, so closing the video without earning the reward loads nothing.
     */
    boolean userEarned = false;
    /**
     * The last tapped template, kept so an ad-closed event arriving later knows which template to
     * download.
     */
    TemplateDataResponse currentTemplate = null;
    /**
     * Guards the scroll listener so that only one delayed page load is pending at a time; it is
     * cleared at the end of loadMoreItems' delayed runnable.
     */
    boolean isLoading = false;
    private static int totalPages = 1;
    /**
     * Marks that the next interstitial was shown for a template tap, so that closing that ad
     * continues to requestTemplateData and not just back to the grid.
     */
    private boolean reward_interstitial = false;
    private Dialog dialogAdd;
    BillingConnector billingConnector;

    private PremiumFragment premiumFragment;
    @BindView(R.id.no_data_found)
    TextView no_data_found;
    private Context context;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public OuterPagerFragment() {
    }

    /**
     * Stores the category name, id and status in the arguments bundle so that they survive
     * fragment re-creation; init reads them back under the same keys.
     */
    public static OuterPagerFragment newInstance(String FRAGMENT_TAG, String FRAGMENT_ID, String FRAGMENT_STATUS) {
        OuterPagerFragment fragment = new OuterPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FRAGMENT_TAG_KEY, FRAGMENT_TAG);
        bundle.putString(FRAGMENT_ID_KEY, FRAGMENT_ID);
        bundle.putString(FRAGMENT_STATUS_KEY, FRAGMENT_STATUS);
        fragment.setArguments(bundle);
        return fragment;
    }

    private final List<PurchaseInfo> purchasedInfoList = new ArrayList<>();
    private final List<SkuInfo> fetchedSkuInfoList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outer_pager, container, false);
        // Binding must run before init, because init ends up in setAdapter, which uses the bound
        // no_data_found view.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // Both lists are rebuilt for each new view, so a re-created view starts empty and refills
        // from the network.
        arrayList_templates = new ArrayList<>();
        arrayList_templates_complete = new ArrayList<>();
        // Without arguments nothing is set up (no dialog, layout manager, data or billing) and
        // only a toast is shown.
        if (getArguments() != null) {
            FRAGMENT_CATEGORY_NAME = getArguments().getString(FRAGMENT_TAG_KEY);
            FRAGMENT_CATEGORY_ID = getArguments().getString(FRAGMENT_ID_KEY);
            FRAGMENT_CATEGORY_STATUS = getArguments().getString(FRAGMENT_STATUS_KEY);
            progressDialog = new Dialog(context);
            progressDialog.setContentView(R.layout.progress_dialog_layout);
            // Plays a long repeating flip on the dialog's icon so it keeps moving for as long as
            // the dialog is open.
            YoYo.with(Techniques.FlipInX).duration(2000).repeat(10000).playOn(progressDialog.findViewById(R.id.progress_rotate_ic));
            recyclerView = view.findViewById(R.id.outerfragmentRecycler);
            btn_loadMore = view.findViewById(R.id.id_loadMoreButton);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            // Ad rows take both grid columns and so sit alone on their line; loading and template
            // rows take one column each.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = templeteRecyclerAdapter.getItemViewType(position);
                    switch (viewType) {
                        case TempleteRecyclerAdapter.VIEW_TYPE_LOADING:
                            return 1;
                        case TempleteRecyclerAdapter.VIEW_TYPE_AD:
                            return 2;
                        default:
                            return 1;
                    }
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);

            loadAndSetData(FRAGMENT_CATEGORY_ID);

            // Billing is connected only for users who have not purchased yet, so billingConnector
            // stays null for users who already bought the app.
            if (!Constants.getisAppPurchase(getActivity())) {
                List<String> consumableList = new ArrayList<>();
                consumableList.add("consumable_id1");
                List<String> nonConsumableList = new ArrayList<>();
                nonConsumableList.add("com.quantumappx.esport");
                List<String> subscribeList = new ArrayList<>();
                subscribeList.add("subscription_id1");
                billingConnector = new BillingConnector(getContext(), "YOUR_LICENSE_KEY")
                        .setConsumableIds(consumableList).setNonConsumableIds(nonConsumableList)
                        .setSubscriptionIds(subscribeList).autoAcknowledge()
                        .autoConsume()
                        .enableLogging().connect();
                // The event listener is attached right after connect so purchase results from this
                // connector reach onProductsPurchased.
                billingConnectorListener();
            }
        } else {
            Toast.makeText(context, "fragment data not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Of all the callbacks, only onProductsPurchased has an effect: it saves the purchased flag
     * and redraws the grid, and later taps then skip the premium dialog because templeteSelected
     * checks that flag first.
     */
    void billingConnectorListener() {
        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(@NonNull List<SkuInfo> skuDetails) {

            }

            @Override
            public void onPurchasedProductsFetched(@NonNull SkuType skuType, @NonNull List<PurchaseInfo> purchases, boolean isSuccess) {

            }

            @Override
            public void onProductsPurchased(@NonNull List<PurchaseInfo> purchases) {
                Toast.makeText(getActivity(), "Item Purchased Successfully", Toast.LENGTH_LONG).show();
                Constants.setAppPurchase(getActivity(), true);
                if (templeteRecyclerAdapter != null) {
                    templeteRecyclerAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onPurchaseAcknowledged(@NonNull PurchaseInfo purchase) {

            }

            @Override
            public void onPurchaseConsumed(@NonNull PurchaseInfo purchase) {

            }

            @Override
            public void onBillingError(@NonNull BillingConnector billingConnector, @NonNull BillingResponse response) {
                // The error types are matched but no branch acts, so billing errors are silently
                // ignored.
                switch (response.getErrorType()) {
                    case USER_CANCELED:
                        break;
                    case ITEM_ALREADY_OWNED:
                        break;
                    case ITEM_NOT_OWNED:
                        break;
                }
            }
        });
    }

    /**
     * Shows the progress dialog, fetches the category's templates asynchronously and, on a
     * non-null body, rebuilds both lists and calls setAdapter.
     */
    private void loadAndSetData(String catID) {
        if (progressDialog != null) {
            ((TextView) progressDialog.findViewById(R.id.loading_text)).setText("Loading Data");
            progressDialog.show();
        }
        ApiClient.getApiClient().create(ApiCalls.class).getTemplates(catID).enqueue(new Callback<ArrayList<TemplateDataResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<TemplateDataResponse>> call, Response<ArrayList<TemplateDataResponse>> response) {
                // The dialog is closed before the body is checked so that it never stays open,
                // even when the response is empty.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    // Clearing both lists first keeps a repeated load from duplicating entries.
                    if (arrayList_templates.size() > 0) {
                        arrayList_templates.clear();
                    }
                    if (arrayList_templates_complete.size() > 0) {
                        arrayList_templates_complete.clear();
                    }
                    ArrayList<TemplateDataResponse> originalList = new ArrayList<>(response.body());
                    // The server order is reversed before paging, so the last returned item
                    // appears first in the grid.
                    Collections.reverse(originalList);
                    // Index 0 is added as is; before each index that is a multiple of ten an ad
                    // placeholder is inserted, e.g. 25 templates gain placeholders before original
                    // items 10 and 20, giving 27 entries.
                    for (int i = 0; i < originalList.size(); i++) {
                        if (i == 0) {
                            arrayList_templates_complete.add(originalList.get(i));
                        } else if (i % 10 == 0) {
                            TemplateDataResponse adItem = new TemplateDataResponse();
                            adItem.setTemplateFile("file:///android_asset/native_ad.png");
                            adItem.setTemplateThumbnail("file:///android_asset/native_ad.png");
                            adItem.setPremium(0);
                            // The category id "ad" is what requestTemplateData checks to tell a
                            // placeholder apart from a real template.
                            adItem.setCategoryID("ad");
                            arrayList_templates_complete.add(adItem);
                            arrayList_templates_complete.add(originalList.get(i));
                        } else {
                            arrayList_templates_complete.add(originalList.get(i));
                        }
                    }
                    // Ten entries per page, at least one: 27 entries give 27 / 10 = 2, and 5
                    // entries give 0, which is raised to 1.
                    totalPages = arrayList_templates_complete.size() / 10;
                    if (totalPages < 1) {
                        totalPages = 1;
                    }
                    setAdapter();
                } else {
                    Toast.makeText(context, "response null , try later ", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<TemplateDataResponse>> call, Throwable t) {
                Toast.makeText(context, "failure " + t.getMessage(), Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the empty-state text when nothing was fetched, loads the first page of up to ten
     * entries and creates a new adapter over arrayList_templates.
     */
    private void setAdapter() {
        if (arrayList_templates_complete.size() > 0) {
            no_data_found.setVisibility(View.GONE);
        } else {
            no_data_found.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < 10; i++) {
            if (arrayList_templates_complete.size() > i) {
                arrayList_templates.add(arrayList_templates_complete.get(i));
            }
        }
        templeteRecyclerAdapter = new TempleteRecyclerAdapter(context, arrayList_templates);
        templeteRecyclerAdapter.setTempleteSelectListener(this);
        recyclerView.setAdapter(templeteRecyclerAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // A new page is requested when the last fully visible position is the final
                    // index of the visible slice; GridLayoutManager is a LinearLayoutManager
                    // subclass, so the cast holds.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == arrayList_templates.size() - 1) {
                        //bottom of list!
                        loadMoreItems();
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Relies on setAdapter having run; before the first successful load templeteRecyclerAdapter is
     * null.
     */
    public void updateTemplatesAdapter() {
        templeteRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a null entry as a loading row, waits five seconds, removes it, then copies the next
     * up to ten entries from the complete list.
     */
    private void loadMoreItems() {

        arrayList_templates.add(null);
        templeteRecyclerAdapter.notifyItemInserted(arrayList_templates.size() - 1);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //Remove loading item
                arrayList_templates.remove(arrayList_templates.size() - 1);
                // After the placeholder is removed the size equals its former index, which is the
                // position reported as removed.
                int scrollPosition = arrayList_templates.size();
                templeteRecyclerAdapter.notifyItemRemoved(scrollPosition);
                // Copying starts at the current visible size, e.g. with 27 entries in total: 10
                // becomes 20 and then 27, after which the sizes match and nothing more is added.
                if (arrayList_templates.size() != arrayList_templates_complete.size()) {
                    int nextLimit = arrayList_templates.size();
                    for (int i = nextLimit; i < nextLimit + 10; i++) {
                        if (arrayList_templates_complete.size() > i) {
                            arrayList_templates.add(arrayList_templates_complete.get(i));
                        }
                    }
                }
                templeteRecyclerAdapter.notifyDataSetChanged();
                // Cleared only after the delay, so scrolling during the five seconds cannot queue
                // a second load.
                isLoading = false;
            }
        }, 5000);
    }

    /**
     * Remembers the tapped template, then picks one of three paths: download at once for buyers,
     * show the ad-or-buy dialog for premium items, or download at once for free items.
     */
    @Override
    public void templeteSelected(TemplateDataResponse model, int position) {
        currentTemplate = model;
        if (Constants.getisAppPurchase(context)) {
            requestTemplateData(model, false);
        } else if (model.getPremium() == 1) {

            dialogAdd = new Dialog(context);
            dialogAdd.setContentView(R.layout.dialogadlayout);
            TextView watchAdd_textView = dialogAdd.findViewById(R.id.id_watchAdd_Button);
            watchAdd_textView.setOnClickListener(v -> {
                dialogAdd.dismiss();
                // When a rewarded ad is loaded, the download does not start here but in
                // onMessageEvent when "onAdClosed_video" arrives, and only if the reward callback
                // set userEarned.
                if (MainActivity.mRewardedAd != null) {
                    dialogAdd.dismiss();
                    userEarned = false;
                    MainActivity.mRewardedAd.show(getActivity(), new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            userEarned = true;
                        }
                    });
                } else {
                    // With no rewarded ad, an interstitial is shown instead and
                    // reward_interstitial is set so that "onAdClosed" resumes the download; if no
                    // interstitial is loaded either, the flag stays set and nothing happens now.
                    showinterstitialad(true);
                    dialogAdd.dismiss();
                }
            });
            TextView purchaseApp_textView = dialogAdd.findViewById(R.id.id_purchaseApp_Button);
            purchaseApp_textView.setOnClickListener(v -> {
                dialogAdd.dismiss();
                Constants.premiumDialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the view tagged "purchase" inside the premium dialog starts the
                        // purchase flow; other clicks are ignored.
                        if (v.getTag() != null && v.getTag().equals("purchase")) {
                            if (premiumFragment != null)
                                premiumFragment.dismiss();
                            billingConnector.purchase(getActivity(), "com.quantumappx.esport");
                        }

                    }
                });
            });
            dialogAdd.show();
        } else {
            requestTemplateData(model, false);
        }

    }

    /**
     * Ad placeholders open a store page and return; real templates have their file fetched as text
     * and handed to EditorActivity.
     */
    private void requestTemplateData(TemplateDataResponse currentTemplate, boolean isAfterAd) {
        if (currentTemplate.getCategoryID() != null && currentTemplate.getCategoryID().equalsIgnoreCase("ad")) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.QuantumAppx.DorraTraFree")));
            return;
        }
        if (progressDialog != null) {
            ((TextView) progressDialog.findViewById(R.id.loading_text)).setText("Loading Data");
            progressDialog.show();
        }
        String templ_file_path = currentTemplate.getTemplateFile();
        // On API 23 and older, every "https" in the path is replaced with "http" before the
        // request.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            templ_file_path = templ_file_path.replaceAll("https", "http");
        }
        Log.i(TAG, "requestTemplateData: template file is : " + templ_file_path);
        ApiClient.getApiClient().create(ApiCalls.class).getTemplateFileData(templ_file_path).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    // The body is stored in the static field before the activity starts, and the
                    // "online" extra tells the editor to read from there.
                    onlineTemplateData = response.body();
                    // The response can arrive after the fragment is detached, in which case
                    // getActivity is null and the editor is not started.
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), EditorActivity.class);
                        intent.putExtra("template", "online");
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(context, "response null , try later ", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, "failure ", Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    private void showinterstitialad(boolean forTemplateSelect) {
        reward_interstitial = forTemplateSelect;
        if (!Constants.getisAppPurchase(getContext())) {
            if (MainActivity.interstitialAd != null) {
                MainActivity.interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * Registering in onStart and unregistering in onStop means ad-closed events are delivered only
     * while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The progress dialog is tied to this view, so it is dismissed when the view is destroyed,
     * even if a request is still pending.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Delivered on the main thread; each branch clears its flag before loading, so one ad close
     * triggers at most one download.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdMessageEvent event) {
        if (event.getAction() != null && event.getAction().equalsIgnoreCase("onAdClosed")) {
            if (reward_interstitial) {
                reward_interstitial = false;
                if (currentTemplate != null) {
                    requestTemplateData(currentTemplate, true);
                }
            }
        }
        if (event.getAction() != null && event.getAction().equalsIgnoreCase("onAdClosed_video")) {
            if (userEarned) {
                userEarned = false;
                if (currentTemplate != null) {
                    requestTemplateData(currentTemplate, true);
                }
            }
        }
    }

    /**
     * Closes the premium sheet and starts the same product purchase as the dialog path; when
     * premiumFragment is null it does nothing.
     */
    @Override
    public void onPremiumButtonClick() {
        if (premiumFragment != null) {
            premiumFragment.dismiss();
            billingConnector.purchase(getActivity(), "com.quantumappx.esport");
        }
    }
}
