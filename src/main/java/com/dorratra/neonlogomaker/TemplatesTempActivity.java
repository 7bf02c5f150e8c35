/*
 * Browser for templates and avatars fetched over Retrofit, switching between a tabbed pager of
 * categories and a three-column avatar grid. The templates view is shown first, and each view
 * fetches its data the first time it is opened. A network failure or an empty body reveals a
 * refresh button that repeats the fetch for whichever view is visible. Avatar taps go to
 * onTempTemplateClickListener, which sends entries whose picture path contains "native_ad.png" to
 * a store listing and other avatars to the editor through the premium gate.
 */
package com.dorratra.neonlogomaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorratra.neonlogomaker.AdsWorking.BannerAdImplement;
import com.dorratra.neonlogomaker.adapter.LogoPagerAdapter;
import com.dorratra.neonlogomaker.adapter.TemplatesTempAdapter;
import com.dorratra.neonlogomaker.model.Category;
import com.dorratra.neonlogomaker.model.LogoModel;
import com.dorratra.neonlogomaker.network.ApiCalls;
import com.dorratra.neonlogomaker.network.ApiClient;
import com.dorratra.neonlogomaker.utils.Constants;
import com.dorratra.neonlogomaker.utils.PremiumGate;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Templates: one tab of OuterPagerFragment per server category. Avatars: the premium avatars,
 * whose pick opens the editor with the avatar on a blank canvas (extra "avatar"), behind the
 * premium gate.
 */
public class TemplatesTempActivity extends AppCompatActivity implements TemplatesTempAdapter.TemplatesTempClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.templates)
    TextView templates;
    @BindView(R.id.avatars)
    TextView avatars;
    @BindView(R.id.refreshBtn)
    Button refreshBtn;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.avatarsLayout)
    RelativeLayout avatarsLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds the last fetched avatars; showAvatars uses its emptiness to decide whether to fetch.
     */
    private final ArrayList<LogoModel> avatarList = new ArrayList<>();
    private final PremiumGate premiumGate = new PremiumGate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templates_temp);
        ButterKnife.bind(this);
        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        templates.setOnClickListener(v -> showTemplates());
        avatars.setOnClickListener(v -> showAvatars());
        refreshBtn.setOnClickListener(v -> {
            // Picks the request by which panel is visible, so the button retries the fetch for the
            // current view.
            if (avatarsLayout.getVisibility() == View.VISIBLE) loadAvatars();
            else loadCategories();
        });
        showTemplates();

        if (!Constants.getisAppPurchase(this)) {
            new BannerAdImplement(this, findViewById(R.id.adView)).BannerAdLoad();
        } else
            findViewById(R.id.adView).setVisibility(View.GONE);
    }

    /**
     * One switch for both views: true shows the avatar panel and highlights its label, false shows
     * the tabs and pager. Refresh is hidden either way until a new failure.
     */
    private void select(boolean avatarsShown) {
        templates.setTextColor(ContextCompat.getColor(this, avatarsShown ? R.color.colorWhite : R.color.colorSelected));
        avatars.setTextColor(ContextCompat.getColor(this, avatarsShown ? R.color.colorSelected : R.color.colorWhite));
        tabLayout.setVisibility(avatarsShown ? View.GONE : View.VISIBLE);
        viewPager.setVisibility(avatarsShown ? View.GONE : View.VISIBLE);
        avatarsLayout.setVisibility(avatarsShown ? View.VISIBLE : View.GONE);
        refreshBtn.setVisibility(View.GONE);
    }

    private void showTemplates() {
        select(false);
        // Categories are fetched only while the pager has no adapter, so after one success, later
        // returns to this view reuse the built tabs.
        if (viewPager.getAdapter() == null) loadCategories();
    }

    private void showAvatars() {
        select(true);
        // An empty list triggers a fetch, so if the server replies with zero avatars, every visit
        // to this view fetches again.
        if (avatarList.isEmpty()) loadAvatars();
    }

    /**
     * Shared by both requests for null bodies and transport errors: it hides the spinner and
     * offers a retry.
     */
    private void failed(String message) {
        progressBar.setVisibility(View.GONE);
        refreshBtn.setVisibility(View.VISIBLE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void loadCategories() {
        progressBar.setVisibility(View.VISIBLE);
        refreshBtn.setVisibility(View.GONE);
        ApiClient.getApiClient().create(ApiCalls.class).getCategories().enqueue(new Callback<ArrayList<Category>>() {
            @Override
            public void onResponse(Call<ArrayList<Category>> call, Response<ArrayList<Category>> response) {
                // Retrofit gives a null body for non-2xx replies, so error statuses also end here.
                if (response.body() == null) {
                    failed("response null , try later ");
                    return;
                }
                progressBar.setVisibility(View.GONE);
                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                // titles and fragments are filled in step, so index i in each refers to the same
                // category. For example, the third category gives both the third tab title and the
                // third page.
                for (Category category : response.body()) {
                    titles.add(category.getCategoryName());
                    fragments.add(OuterPagerFragment.newInstance(category.getCategoryName(), category.getCategoryID(), category.getStatus()));
                }
                viewPager.setAdapter(new LogoPagerAdapter(TemplatesTempActivity.this, getSupportFragmentManager(), fragments, titles));
                tabLayout.setupWithViewPager(viewPager);
            }

            @Override
            public void onFailure(Call<ArrayList<Category>> call, Throwable t) {
                failed("failure " + t.getMessage());
            }
        });
    }

    private void loadAvatars() {
        progressBar.setVisibility(View.VISIBLE);
        refreshBtn.setVisibility(View.GONE);
        ApiClient.getApiClient().create(ApiCalls.class).getPremiumAvatars().enqueue(new Callback<ArrayList<LogoModel>>() {
            @Override
            public void onResponse(Call<ArrayList<LogoModel>> call, Response<ArrayList<LogoModel>> response) {
                if (response.body() == null) {
                    failed("response null , try later ");
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Clearing first keeps a retry from appending a second copy of the list.
                avatarList.clear();
                avatarList.addAll(response.body());
                recycler_view.setAdapter(new TemplatesTempAdapter(TemplatesTempActivity.this, avatarList, null, TemplatesTempActivity.this, "avatar"));
            }

            @Override
            public void onFailure(Call<ArrayList<LogoModel>> call, Throwable t) {
                failed("failure " + t.getMessage());
            }
        });
    }

    @Override
    public void onTempTemplateClickListener(int position, LogoModel logoModel, String type) {
        // Entries whose picture path contains "native_ad.png" open a store page through
        // ACTION_VIEW instead of the editor.
        if (logoModel.getPic().contains("native_ad.png")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.QuantumAppx.DorraTraFree")));
        } else {
            // The flag counts as premium only when it equals "true" in any letter case: "TRUE" is
            // premium, while "false" and null are not. The editor is started only from the
            // callback handed to the gate.
            premiumGate.pass(this, "true".equalsIgnoreCase(logoModel.getPremium()),
                    () -> startActivity(new Intent(this, EditorActivity.class).putExtra("avatar", logoModel.getPic())));
        }
    }
}
