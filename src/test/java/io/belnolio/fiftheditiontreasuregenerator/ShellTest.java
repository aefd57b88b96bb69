/*
 * Exercises the parts of MainActivity around the generators and searches: stored settings and how
 * they shape generated treasure and scrolls, the premium purchase and its effect on ads, the
 * rate-me prompt and campaign dialog counted by launches, interstitial ads counted by navigations,
 * the privacy screen, and the back key. Behaviour counted by launches is driven by relaunch(),
 * which builds a new MainActivity against the same default shared preferences. Generation runs
 * through the batch classes and reads TreasureManager's single shared list, so each check clears
 * it first. Several checks read ShadowLog entries, toasts or the started-activity record instead
 * of screens.
 */
package io.belnolio.fiftheditiontreasuregenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import io.belnolio.fiftheditiontreasuregenerator.activity.MainActivity;
import io.belnolio.fiftheditiontreasuregenerator.billing.IabHelper;
import io.belnolio.fiftheditiontreasuregenerator.billing.Purchase;
import io.belnolio.fiftheditiontreasuregenerator.dialog.RateMeDialogFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.PrivacyFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.SettingsFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.TreasureGeneratorFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.TreasureListFragment;
import io.belnolio.fiftheditiontreasuregenerator.generator.ItemRollBatch;
import io.belnolio.fiftheditiontreasuregenerator.generator.TypedRollBatch;
import io.belnolio.fiftheditiontreasuregenerator.logic.PremiumManager;
import io.belnolio.fiftheditiontreasuregenerator.logic.TreasureManager;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Spell;
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureEntry;
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureItem;
import io.realm.Realm;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// The app's shell: settings, premium, rating, campaign, interstitials, privacy and back navigation
public class ShellTest extends AppTestBase {
    /**
     * PHB, EE and SCAG are source names as stored on spells and copied to scrolls.
     */
    private static final String PHB = "Player's Handbook";
    private static final String EE = "Elemental Evil Player's Companion";
    private static final String SCAG = "Sword Coast Adventurer's Guide";

    /**
     * The default preferences that the app reads its settings and counters from.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private void set(String key, boolean on) {
        // commit writes at once, so the very next generation sees the value.
        prefs().edit().putBoolean(key, on).commit();
    }

    // Each onCreate of MainActivity counts as a launch
    private void relaunch() {
        // Only the new activity is driven from here on; the old one is left as it is.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private Menu drawerMenu() {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    private static void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page both the rate entry and the prompts must open, found by the package's
        // details URI.
        assertEquals(Uri.parse("market://details?id=io.belnolio.fiftheditiontreasuregenerator"), intent.getData());
    }

    @Test
    public void settingsAreStoredAndShownAgain() {
        navigate(R.id.nav_settings);
        // Boxes and keys are parallel; each click turns one more box on, so after click i exactly
        // keys 0 to i are true.
        int[] boxes = {R.id.goldOnly, R.id.detailedGemDescription, R.id.useEE, R.id.useSCAG};
        String[] keys = {"useGoldOnly", "useDetailedGemDescriptions", "useEE", "useSCAG"};
        for (int i = 0; i < boxes.length; i++) {
            click(boxes[i]);
            for (int k = 0; k < keys.length; k++) {
                assertEquals(keys[k], k <= i, prefs().getBoolean(keys[k], false));
            }
        }
        // A second click on the same box turns its preference off again.
        click(R.id.useEE);
        assertFalse(prefs().getBoolean("useEE", true));

        // Leaving and coming back rebuilds the settings screen, which must reload every box from
        // preferences: all on except useEE.
        navigate(R.id.nav_generate_treasure);
        navigate(R.id.nav_settings);
        for (int box : boxes) {
            assertEquals(box != R.id.useEE, ((CheckBox) view(box)).isChecked());
        }
    }

    private List<TreasureItem> rollTreasure() {
        // The list is a singleton's, so earlier treasure is cleared before rolling.
        TreasureManager.getInstance().clearTreasure();
        // Hoard rolls add the level's coins and roll its hoard row; individual rolls award the
        // coins of one row.
        new TypedRollBatch().rollRepeatedly(true, "Challenge 17+", "50 Times");
        new TypedRollBatch().rollRepeatedly(false, "Challenge 17+", "50 Times");
        return TreasureManager.getInstance().getTreasure();
    }

    // Checks the coins and gems of 50 hoards and 50 individual treasures; returns the coin kinds
    private Set<String> checkTreasure(boolean goldOnly, boolean detailedGems) {
        set("useGoldOnly", goldOnly);
        set("useDetailedGemDescriptions", detailedGems);
        Set<String> coins = new HashSet<>();
        int coinEntries = 0, gems = 0;
        for (TreasureItem item : rollTreasure()) {
            TreasureEntry entry = (TreasureEntry) item;
            // Entries are told apart by their short name, "Coin" or "Gemstone"; other entries are
            // skipped.
            if ("Coin".equals(entry.getShortName())) {
                coinEntries++;
                coins.add(entry.getDescription());
            } else if ("Gemstone".equals(entry.getShortName())) {
                gems++;
                // With detailed gems each description must end with a space and the gem's detail,
                // and without them it must not.
                assertEquals(entry.getDescription(), detailedGems, entry.getDescription().endsWith(" " + entry.getDetail()));
            }
        }
        assertTrue(gems > 0);
        // With gold only, each of the 100 rolls, 50 hoards and 50 individual, gives exactly one
        // coin entry.
        if (goldOnly) {
            assertEquals(100, coinEntries);
        }
        return coins;
    }

    @Test
    public void goldOnlyAndGemDetailsShapeTheTreasure() {
        // Gold only yields the coin kind "gp" alone; with all coins allowed, 100 rolls at
        // Challenge 17+ turn up "pp".
        assertEquals(new HashSet<>(Arrays.asList("gp")), checkTreasure(true, false));
        assertTrue(checkTreasure(false, true).contains("pp"));
    }

    // The sources of the spell scrolls among 1000 generated items (1 in 8 of table A is a cantrip scroll)
    private Set<String> scrollSources(boolean useEE, boolean useSCAG) {
        set("useEE", useEE);
        set("useSCAG", useSCAG);
        // Cleared so only this call's 1000 items are counted.
        TreasureManager.getInstance().clearTreasure();
        // Two batches of 500 give the 1000 generated items.
        new ItemRollBatch().rollRepeatedly("Challenge 0-4", "500 Times");
        new ItemRollBatch().rollRepeatedly("Challenge 0-4", "500 Times");
        Set<String> sources = new HashSet<>();
        for (TreasureItem item : TreasureManager.getInstance().getTreasure()) {
            if (item.isScroll()) {
                TreasureEntry scroll = (TreasureEntry) item;
                // A scroll's rarity holds its spell's name, and its origin must equal that spell's
                // source.
                Spell spell = Realm.getDefaultInstance().where(Spell.class).equalTo("name", scroll.getRarity()).findFirst();
                assertEquals(spell.getSource(), scroll.getOrigin());
                sources.add(scroll.getOrigin());
            }
        }
        return sources;
    }

    @Test
    public void spellScrollSourcesFollowTheSettings() {
        // Without extra sources only PHB spells appear, and each setting adds its own source and
        // no other.
        assertEquals(new HashSet<>(Arrays.asList(PHB)), scrollSources(false, false));
        assertEquals(new HashSet<>(Arrays.asList(PHB, EE)), scrollSources(true, false));
        assertEquals(new HashSet<>(Arrays.asList(PHB, SCAG)), scrollSources(false, true));
    }

    @Test
    public void ownedPurchaseMakesTheAppPremiumWithoutAds() {
        // Lets the billing check at startup answer before the unpaid state is checked.
        waitForBilling();
        assertFalse(PremiumManager.getInstance().isPremium());
        assertEquals(View.VISIBLE, view(R.id.adView).getVisibility());

        // An owned premium purchase with an empty payload, which isEntitled accepts.
        IabHelper.setOwnedPurchaseForTest(new Purchase(PremiumManager.getInstance().getSku(), ""));
        // The billing purchases-updated broadcast; running the looper and waiting for billing let
        // the app's reaction finish.
        activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        idle();
        waitForBilling();

        assertTrue(PremiumManager.getInstance().isPremium());
        // Premium removes the upgrade entry from the drawer and hides the banner both here and on
        // the item generator screen.
        assertNull(drawerMenu().findItem(R.id.nav_upgrade));
        assertEquals(View.GONE, view(R.id.adView).getVisibility());
        navigate(R.id.nav_generate_item);
        assertEquals(View.GONE, view(R.id.itemGeneratorAdView).getVisibility());
    }

    @Test
    public void unpaidUpgradeChangesNothing() {
        waitForBilling();
        // Starts the purchase flow with no purchase set to succeed.
        navigate(R.id.nav_upgrade);
        waitForBilling();

        boolean failed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            // An "Error purchasing" log line under the MainActivity tag shows the flow ran and
            // ended without a purchase.
            failed |= item.msg.startsWith("Error purchasing");
        }
        assertTrue("the purchase flow ran", failed);
        assertFalse(PremiumManager.getInstance().isPremium());
        assertNotNull(drawerMenu().findItem(R.id.nav_upgrade));
        assertEquals(View.VISIBLE, view(R.id.adView).getVisibility());
    }

    @Test
    public void onlyThePremiumSkuWithOurPayloadEntitles() {
        PremiumManager premium = PremiumManager.getInstance();
        // Entitlement needs both the premium SKU and the empty payload, and null is refused.
        assertTrue(premium.isEntitled(new Purchase(premium.getSku(), "")));
        assertFalse(premium.isEntitled(new Purchase("other_sku", "")));
        assertFalse(premium.isEntitled(new Purchase(premium.getSku(), "other payload")));
        assertFalse(premium.isEntitled(null));
    }

    @Test
    public void rateEntryOpensTheStoreOrSaysThereIsNone() {
        navigate(R.id.nav_rate);
        // The first tap opens the store page, sets dont_show_again and shows no toast.
        assertStorePage(shadowOf(activity).getNextStartedActivity());
        assertTrue(prefs().getBoolean("dont_show_again", false));
        assertNull(ShadowToast.getTextOfLatestToast());

        // checkActivities(true) makes starting an activity that nothing resolves throw, as on a
        // device without the store; the app must catch that and show the no_play_store toast
        // instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        navigate(R.id.nav_rate);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_play_store), ShadowToast.getTextOfLatestToast());
    }

    private RateMeDialogFragment ratePrompt() {
        // The prompt is found by its fragment tag; null means it was not shown on this launch.
        return (RateMeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(RateMeDialogFragment.TAG);
    }

    private void answerPrompt(int button) {
        RateMeDialogFragment prompt = ratePrompt();
        assertNotNull(prompt);
        assertTrue(prompt.getDialog().isShowing());
        ((AlertDialog) prompt.getDialog()).getButton(button).performClick();
        idle();
    }

    private void launchesWithoutPrompt(int launches) {
        for (int i = 0; i < launches; i++) {
            relaunch();
            assertNull(ratePrompt());
        }
    }

    @Test
    public void ratePromptFromTheFifthLaunchUntilAnswered() {
        // Launch 1 comes from launch(); three relaunches make launches 2 to 4, and the next, the
        // fifth, shows the prompt.
        assertNull(ratePrompt());
        launchesWithoutPrompt(3);
        relaunch();
        // Neutral only defers: four launches stay quiet, and the fifth after it prompts again.
        answerPrompt(AlertDialog.BUTTON_NEUTRAL);
        assertNull(ratePrompt());

        launchesWithoutPrompt(4);
        relaunch();
        // Negative sets dont_show_again, after which launches stay quiet.
        answerPrompt(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs().getBoolean("dont_show_again", false));
        launchesWithoutPrompt(1);

        // Only that flag holds the prompt back; rating it sets the flag as well
        prefs().edit().remove("dont_show_again").commit();
        // With the flag gone the prompt shows on the very next launch.
        relaunch();
        // Positive opens the store page, and the next launch stays quiet.
        answerPrompt(AlertDialog.BUTTON_POSITIVE);
        assertStorePage(shadowOf(activity).getNextStartedActivity());
        launchesWithoutPrompt(1);
    }

    private Dialog campaign() {
        // Only the latest dialog is checked, and only when it is showing and holds the campaign
        // store button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.campaignStore) != null ? dialog : null;
    }

    private void launchesWithoutCampaign(int launches) {
        for (int i = 0; i < launches; i++) {
            relaunch();
            assertNull(campaign());
        }
    }

    @Test
    public void campaignOnEveryThirdLaunchUntilTheStoreWasVisited() {
        set("dont_show_again", true); // keeps the rate-me prompt out of the way
        assertNull(campaign());
        // Launch 1 from launch() and launch 2 stay quiet; launch 3 shows the campaign.
        launchesWithoutCampaign(1);
        relaunch();
        Dialog dialog = campaign();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.campaign_title), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Remind me later closes the dialog, and the campaign returns three launches later.
        dialog.findViewById(R.id.remindMeLater).performClick();
        idle();
        assertFalse(dialog.isShowing());

        launchesWithoutCampaign(2);
        relaunch();
        dialog = campaign();
        assertNotNull(dialog);
        // Visiting the store closes the dialog, opens the store page, and stops the campaign for
        // good: four more launches stay quiet.
        dialog.findViewById(R.id.campaignStore).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertStorePage(shadowOf(activity).getNextStartedActivity());
        launchesWithoutCampaign(4);
    }

    private int interstitials() {
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            // Each log line "show" under the InterstitialAd tag counts as one interstitial shown.
            shown += "show".equals(item.msg) ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void interstitialOnEveryThirdCountedNavigationUnlessPremium() {
        int[] steps = {R.id.nav_generate_treasure, R.id.nav_settings, R.id.nav_generate_item, R.id.nav_privacy,
                R.id.nav_search_items, R.id.nav_search_spells, R.id.nav_settings, R.id.nav_generate_treasure, R.id.nav_generate_item};
        // shown[i] is the expected total after step i: one interstitial by the fifth navigation,
        // two by the ninth.
        int[] shown = {0, 0, 0, 0, 1, 1, 1, 1, 2};
        for (int i = 0; i < steps.length; i++) {
            navigate(steps[i]);
            assertEquals("after step " + i, shown[i], interstitials());
        }

        // Once premium, three more navigations add no interstitial.
        PremiumManager.getInstance().setPremium(true);
        for (int i = 0; i < 3; i++) {
            navigate(R.id.nav_search_spells);
        }
        assertEquals(2, interstitials());
    }

    @Test
    public void privacyScreenShowsThePolicy() {
        navigate(R.id.nav_privacy);

        assertTrue(screen() instanceof PrivacyFragment);
        assertEquals(activity.getString(R.string.privacy), title());
        // The policy text is the first child of the screen's ScrollView.
        TextView policy = (TextView) ((ScrollView) screen().getView()).getChildAt(0);
        assertEquals(activity.getString(R.string.privacy_policy), policy.getText().toString());
    }

    @Test
    public void backClosesTheDrawerThenReturnsAndFinallyLeaves() {
        navigate(R.id.nav_settings);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer; the settings screen stays.
        activity.onBackPressed();
        // Let the closing slide run its course, as drawing frames would
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the drawer to where its closing slide has reached, so isDrawerOpen
        // reads the final state.
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(screen() instanceof SettingsFragment);

        // Back from settings returns to the treasure generator, the start screen, and restores its
        // title.
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof TreasureGeneratorFragment);
        assertEquals(activity.getString(R.string.treasure_generator), title());

        // Generating pushes the treasure list, and back pops it without leaving the app.
        click(R.id.generateTreasureButton);
        assertTrue(screen() instanceof TreasureListFragment);
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof TreasureGeneratorFragment);
        assertEquals(activity.getString(R.string.treasure_generator), title());
        assertFalse(activity.isFinishing());

        // Back on the start screen finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }
}
