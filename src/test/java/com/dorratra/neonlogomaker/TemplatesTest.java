/*
 * Robolectric tests of TemplatesTempActivity and its OuterPagerFragment tabs against the test
 * server. setUp first starts MainActivity and waits for its rewarded and interstitial ads, because
 * the premium gate uses those static fields. openCategory then waits for the category request to
 * build the pager and for the chosen tab's list request. Tests call templeteSelected and
 * onTempTemplateClickListener directly and check the started intents, dialogs and toasts. The
 * static OuterPagerFragment.onlineTemplateData carries a chosen template's data to the editor, and
 * onlyEditor makes sure each unlock started exactly one editor.
 */
package com.dorratra.neonlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.dorratra.neonlogomaker.adapter.TemplatesTempAdapter;
import com.dorratra.neonlogomaker.model.TemplateDataResponse;
import com.dorratra.neonlogomaker.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Against the server replacement: categories, the template list, opening a template, the
 * premium gate, and the premium avatars.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    private TemplatesTempActivity activity;

    @Before
    public void setUp() {
        // the loading dialog's endless animation would otherwise run the clock far ahead
        android.animation.ValueAnimator.setDurationScale(0f);
        TestServer.ensureStarted();
        Robolectric.setupActivity(MainActivity.class);
        // Waits until both ads that the premium gate can show are loaded.
        TestServer.idleUntil(() -> MainActivity.mRewardedAd != null && MainActivity.interstitialAd != null);
    }

    private OuterPagerFragment openCategory(int tab) {
        activity = Robolectric.setupActivity(TemplatesTempActivity.class);
        // The pager gets its adapter only once the categories have answered.
        TestServer.idleUntil(() -> activity.viewPager.getAdapter() != null);
        activity.viewPager.setCurrentItem(tab);
        // instantiateItem returns the fragment the state adapter holds for that position, so the
        // test reaches the same instance the pager shows.
        OuterPagerFragment fragment = (OuterPagerFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) activity.viewPager.getAdapter())
                .instantiateItem(activity.viewPager, tab);
        // Waits until the tab either has a list adapter or shows its empty view.
        TestServer.idleUntil(() -> fragment.templeteRecyclerAdapter != null || fragment.no_data_found.getVisibility() == View.VISIBLE);
        return fragment;
    }

    private TemplateDataResponse byId(OuterPagerFragment fragment, int id) {
        // A linear search over the full list, ad tiles included. A missing id fails the test.
        for (TemplateDataResponse t : fragment.arrayList_templates_complete)
            if (t.getTemplateID() == id) return t;
        throw new AssertionError("no template " + id);
    }

    @Test
    public void categoriesBecomeTabs() {
        openCategory(0);
        // Each category becomes one tab, in the server's order.
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Neon", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Sports", activity.tabLayout.getTabAt(2).getText().toString());
    }

    @Test
    public void templatesListNewestFirstTenAtATimeWithAnAdTileEveryTenth() {
        OuterPagerFragment fragment = openCategory(0);
        // 23 templates and an ad tile before the 11th and the 21st
        assertEquals(25, fragment.arrayList_templates_complete.size());
        // Newest first: the highest template id, 23, comes first.
        assertEquals(23, fragment.arrayList_templates_complete.get(0).getTemplateID());
        assertEquals("ad", fragment.arrayList_templates_complete.get(10).getCategoryID());
        // The second ad sits at index 21, not 20, because the first ad already pushed the 20th
        // template down by one.
        assertEquals("ad", fragment.arrayList_templates_complete.get(21).getCategoryID());
        // Only the first ten entries are shown at first.
        assertEquals(fragment.arrayList_templates_complete.subList(0, 10), fragment.arrayList_templates);
        // reaching the end of the list asks for the next ten
        fragment.recyclerView.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Scrolling to the tenth row appends a null entry while the next ten load.
        assertNull(fragment.arrayList_templates.get(10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The next ten entries replace the null entry. Position 20 is then either the end of the
        // list or another null entry for the following page.
        assertEquals(fragment.arrayList_templates_complete.subList(0, 20), fragment.arrayList_templates.subList(0, 20));
        assertTrue(fragment.arrayList_templates.size() == 20 || fragment.arrayList_templates.get(20) == null);
    }

    @Test
    public void failedRequestTellsTheUserAndRefreshRetries() {
        // With the server stopped, the category request fails, shows a toast starting "failure"
        // and reveals the refresh button.
        TestServer.stop();
        activity = Robolectric.setupActivity(TemplatesTempActivity.class);
        TestServer.idleUntil(() -> activity.refreshBtn.getVisibility() == View.VISIBLE);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("failure"));
        TestServer.ensureStarted();
        // Refresh repeats the request and hides the button once the pager is built.
        activity.refreshBtn.performClick();
        TestServer.idleUntil(() -> activity.viewPager.getAdapter() != null);
        assertEquals(View.GONE, activity.refreshBtn.getVisibility());
    }

    @Test
    public void emptyCategorySaysSo() {
        // Tab 2 has no templates, so only its empty view shows.
        OuterPagerFragment fragment = openCategory(2);
        assertEquals(View.VISIBLE, fragment.no_data_found.getVisibility());
    }

    @Test
    public void freeTemplateOpensInTheEditorAndAdTileOpensTheStore() {
        OuterPagerFragment fragment = openCategory(0);
        // Template 22 is free: selecting it fetches its data and starts the editor with no dialog.
        fragment.templeteSelected(byId(fragment, 22), 1);
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("online", editor.getStringExtra("template"));
        assertTrue(OuterPagerFragment.onlineTemplateData.contains("\"objects\""));

        // Index 10 is the first ad tile; selecting it opens the store at once, without a request.
        fragment.templeteSelected(fragment.arrayList_templates_complete.get(10), 10);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details"));

        // a failure that answers after the list has gone is still told
        TestServer.stop();
        fragment.templeteSelected(byId(fragment, 22), 1);
        // Removes the tab while its request is still pending. The loading dialog closes with it,
        // and the failure toast still arrives later.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertFalse(fragment.progressDialog.isShowing());
        TestServer.idleUntil(() -> "failure ".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The editor that the last unlock opened: one only, once every tab's request has answered.
     */
    private Intent onlyEditor(OuterPagerFragment... tabs) {
        // Also waits for every tab's loading dialog to close, so any late response has already had
        // its chance to start a second editor.
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null
                && java.util.Arrays.stream(tabs).noneMatch(tab -> tab.progressDialog.isShowing()));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        // A second started activity here would mean an earlier pick was reopened.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        return editor;
    }

    @Test
    public void premiumTemplateOpensAfterARewardedAdAndBuyingAnswersUnpaid() {
        OuterPagerFragment fragment = openCategory(0);
        // Loads tab 1 as well, so both tabs share the same static rewarded ad.
        OuterPagerFragment gaming = (OuterPagerFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) activity.viewPager.getAdapter())
                .instantiateItem(activity.viewPager, 1);
        TestServer.idleUntil(() -> gaming.templeteRecyclerAdapter != null);
        OuterPagerFragment.onlineTemplateData = null;
        // Template 21 is premium: the gate dialog opens instead of the editor.
        fragment.templeteSelected(byId(fragment, 21), 2);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertNotNull(gate.findViewById(R.id.id_watchAdd_Button));
        assertNull(shadowOf(activity).peekNextStartedActivity());

        gate.findViewById(R.id.id_watchAdd_Button).performClick();
        assertEquals("online", onlyEditor(fragment, gaming).getStringExtra("template"));

        // the neighbour tab's unlock opens its own pick only: the earlier one stays closed
        TestServer.idleUntil(() -> MainActivity.mRewardedAd != null);
        // Template 24 on the other tab goes through the same gate. onlyEditor shows that only this
        // pick opens, not template 21 again.
        gaming.templeteSelected(byId(gaming, 24), 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_watchAdd_Button).performClick();
        onlyEditor(fragment, gaming);

        // with no rewarded ad loaded, the interstitial stands in
        MainActivity.mRewardedAd = null;
        gaming.templeteSelected(byId(gaming, 24), 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_watchAdd_Button).performClick();
        assertEquals("online", onlyEditor(fragment, gaming).getStringExtra("template"));

        fragment.templeteSelected(byId(fragment, 21), 2);
        // The purchase button opens a second dialog whose button starts the purchase. The purchase
        // answers unpaid, so the flag stays false and no editor starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_purchaseApp_Button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.purchaseTextButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Constants.getisAppPurchase(activity));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void purchasedAppOpensPremiumDirectly() {
        // With the purchase flag stored as true, the premium template skips the gate.
        Constants.setAppPurchase(RuntimeEnvironment.getApplication(), true);
        OuterPagerFragment fragment = openCategory(0);
        fragment.templeteSelected(byId(fragment, 21), 2);
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(EditorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarsListWithLocksAndAPickGoesToTheEditor() {
        openCategory(0);
        // The avatar button swaps the pager for the avatar list, which lists four avatars.
        activity.avatars.performClick();
        TestServer.idleUntil(() -> activity.recycler_view.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.avatarsLayout.getVisibility());
        assertEquals(View.GONE, activity.viewPager.getVisibility());
        assertEquals(4, activity.recycler_view.getAdapter().getItemCount());
        // An adapter built for "avatar" reports the item view type for position 0, even with a
        // null list.
        assertEquals(TemplatesTempAdapter.VIEW_TYPE_ITEM, new TemplatesTempAdapter(activity, null, new int[1], activity, "avatar").getItemViewType(0));
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Round-trips a model through a Parcel to check that the third constructor argument, the
        // online flag, survives.
        avatar("avatar1", "false").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("true", com.dorratra.neonlogomaker.model.LogoModel.CREATOR.createFromParcel(parcel).getOnline());

        // A free avatar starts the editor at once, with its image URL in the "avatar" extra.
        activity.onTempTemplateClickListener(0, avatar("avatar1", "false"), "avatar");
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertTrue(editor.getStringExtra("avatar").endsWith("avatar1.png"));

        // A premium avatar opens the gate first and starts the editor only after the watch button
        // is pressed.
        activity.onTempTemplateClickListener(3, avatar("avatar4", "true"), "avatar");
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.id_watchAdd_Button).performClick();
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("avatar").endsWith("avatar4.png"));
    }

    private static com.dorratra.neonlogomaker.model.LogoModel avatar(String name, String premium) {
        // The second argument is the premium flag and the third the online flag, both as strings.
        // The image path sits under the test server's images folder.
        return new com.dorratra.neonlogomaker.model.LogoModel("https://127.0.0.1:18080/studio/esport_uploaded/images/" + name + ".png", premium, "true");
    }
}
