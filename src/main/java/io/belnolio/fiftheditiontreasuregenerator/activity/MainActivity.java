/*
 * Hosts the app's single fragment container and navigation drawer, and turns each drawer tap or
 * fragment callback into a new screen through showFragment, which pushes every screen onto the
 * back stack. The generator and search items also advance a shared-preferences counter that
 * decides when a non-premium user sees an interstitial ad. Billing is set up in onCreate. Once
 * setup succeeds, it registers a purchases-updated receiver and queries inventory. The result sets
 * PremiumManager's flag and is dispatched to the application's listeners, among them this activity
 * while it is resumed, which then removes a drawer menu group.
 */
package io.belnolio.fiftheditiontreasuregenerator.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;

import io.belnolio.fiftheditiontreasuregenerator.R;
import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.belnolio.fiftheditiontreasuregenerator.billing.IabBroadcastReceiver;
import io.belnolio.fiftheditiontreasuregenerator.billing.IabHelper;
import io.belnolio.fiftheditiontreasuregenerator.billing.IabResult;
import io.belnolio.fiftheditiontreasuregenerator.billing.Inventory;
import io.belnolio.fiftheditiontreasuregenerator.billing.Purchase;
import io.belnolio.fiftheditiontreasuregenerator.dialog.CampaignNotifier;
import io.belnolio.fiftheditiontreasuregenerator.dialog.RateMeDialogFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.ArmorDetailFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.BaseFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.ItemDetailFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.ItemGeneratorFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.ItemListFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.ItemSearchFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.OtherDetailFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.PrivacyFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.SettingsFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.SpellDetailFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.SpellListFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.SpellSearchDetailFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.SpellSearchFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.TreasureGeneratorFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.TreasureListFragment;
import io.belnolio.fiftheditiontreasuregenerator.fragment.WeaponDetailFragment;
import io.belnolio.fiftheditiontreasuregenerator.listener.AdFreeListener;
import io.belnolio.fiftheditiontreasuregenerator.logic.PremiumManager;
import io.belnolio.fiftheditiontreasuregenerator.logic.RateMePrompter;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Attack;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Citation;
import io.belnolio.fiftheditiontreasuregenerator.treasure.MagicItem;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Monster;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Spell;
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureEntry;
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureItem;

/**
 * Each interface is a callback from a hosted fragment, dialog, billing receiver or the
 * application; many of them only open the matching list or detail fragment.
 */
public class MainActivity extends RealmActivity
        implements
        NavigationView.OnNavigationItemSelectedListener,
        AdFreeListener,
        RateMeDialogFragment.OnRateMeListener,
        ItemGeneratorFragment.OnGenerateListener,
        ItemListFragment.OnItemListListener,
        ItemSearchFragment.OnSearchListener,
        SpellListFragment.SpellSelectionListener,
        SpellSearchFragment.SearchRequestListener,
        TreasureGeneratorFragment.OnGenerateListener,
        TreasureListFragment.OnItemActionListener,
        BaseFragment.Listener,
        IabBroadcastReceiver.IabBroadcastListener {

    /**
     * Set to null in onDestroy; every billing callback checks for null, so a result that arrives
     * after destruction is dropped.
     */
    private IabHelper iabHelper;
    /**
     * Created and registered only after billing setup succeeds, so it may stay null; onDestroy
     * unregisters it only when set.
     */
    private IabBroadcastReceiver purchaseReceiver;
    /**
     * Built once in setupBilling and reused for every purchase flow launched from the drawer.
     */
    private IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener;
    /**
     * Built once in setupBilling and shared by the startup query and every later queryInventory
     * call.
     */
    private IabHelper.QueryInventoryFinishedListener inventoryListener;

    private FirebaseAnalytics analytics;

    /**
     * Created in onCreate; the three rate-dialog callbacks forward to it.
     */
    private RateMePrompter rateMePrompter;

    /**
     * The back-stack name doubles as the fragment tag. An empty container gets the fragment
     * through add, and later calls replace the current one. Every call, the first included, adds a
     * back-stack entry, so the root screen counts as one entry, which onBackPressed relies on.
     */
    private void showFragment(Fragment fragment, String backStackName) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment existing = fragmentManager.findFragmentById(R.id.fragment_container);

        (((existing == null) ? fragmentManager.beginTransaction().add(R.id.fragment_container, fragment, backStackName).setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out) : fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, backStackName)))
                .addToBackStack(backStackName)
                .commit();
    }

    /**
     * Filled by ButterKnife.bind in onCreate, which must run before setupToolbar and the drawer
     * toggle use these views.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.drawer_layout) DrawerLayout drawer;
    @BindView(R.id.nav_view) NavigationView navigationView;

    /**
     * Switches the toolbar's navigation icon between the drawer indicator and a back arrow; while
     * the indicator is disabled, taps go to the click listener set in onCreate.
     */
    private ActionBarDrawerToggle drawerToggle;

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private InterstitialAd interstitialAd;

    private void setupAds() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // An InterstitialAd shows each loaded ad once, so closing it starts the next load and a
        // later showInterstitialIfDue can find an ad ready.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdRequest();
            }
        });
        loadAdRequest();
    }

    // Non-premium users see an interstitial on every third counted navigation
    private void showInterstitialIfDue() {
        if (!PremiumManager.getInstance().isPremium()) {
            final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            // The counter defaults to 1 and is incremented on every counted navigation, whether or
            // not an ad is loaded.
            int clicks = sp.getInt("click_count", 1);

            SharedPreferences.Editor spe = sp.edit();
            spe.putInt("click_count", clicks + 1);
            spe.apply();
            // The value read before the increment decides: reads of 1 and 2 show nothing, 3 shows
            // the ad, then 6, 9 and so on. If no ad is loaded on a multiple of three, that turn
            // passes and the next chance is the next multiple.
            if (interstitialAd.isLoaded()) {
                if (clicks % 3 == 0)
                    interstitialAd.show();
            }
        }
    }

    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Builds a default request with no extra options; the result becomes available through
        // isLoaded.
        interstitialAd.loadAd(adRequest);
    }

    private void setupBilling() {
        // Premium is true only when the inventory holds a purchase for the premium SKU and
        // PremiumManager accepts it as entitled, so a missing or rejected purchase clears the
        // flag.
        inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                Log.d("MainActivity", "Query inventory finished.");


                if (iabHelper == null) return;


                if (result.isFailure()) {
                    Log.e("MainActivity", "Failed to query inventory: " + result);
                    return;
                }

                Log.d("MainActivity", "Query inventory was successful.");


                try {
                    Purchase p = inventory.getPurchase(PremiumManager.getInstance().getSku());
                    PremiumManager.getInstance().setPremium(p != null && PremiumManager.getInstance().isEntitled(p));
                    // The dispatch reaches this activity's onPremiumChanged only while it is
                    // registered, between onResume and onPause.
                    TreasureGeneratorApplication.getInstance().dispatchPremiumChanged(PremiumManager.getInstance().isPremium());

                    Log.d("MainActivity", "User is " + (PremiumManager.getInstance().isPremium() ? "PREMIUM" : "NOT PREMIUM"));

                } catch (Exception e) {
                    Log.e("MainActivity", "Just in case", e);
                }
            }
        };

        // Only a successful, entitled purchase of the premium SKU sets the flag and logs the
        // Premium_Purchased event; a failure, a failed verification or another SKU returns or
        // falls through with the flag unchanged.
        purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                if (iabHelper == null) return;

                try {
                    if (result.isFailure()) {
                        Log.e("MainActivity", "Error purchasing: " + result);
                        return;
                    } else if (!PremiumManager.getInstance().isEntitled(purchase)) {
                        Log.e("MainActivity", "Error purchasing. Authenticity verification failed.");
                        return;
                    } else if (purchase.getSku().equals(PremiumManager.getInstance().getSku())) {
                        Log.d("MainActivity", "Purchase is premium upgrade. Congratulating user.");

                        PremiumManager.getInstance().setPremium(true);
                        analytics.logEvent("Premium_Purchased", null);
                    }
                } catch (Exception e) {
                    Log.e("MainActivity", "Just in case", e);
                }
            }
        };

        // Both listeners above must exist before startSetup, because the setup callback hands
        // inventoryListener to the first query.
        iabHelper = new IabHelper(this, PremiumManager.getInstance().getPublicKey());
        iabHelper.enableDebugLogging(true);

        iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                // A failed setup returns before the receiver is registered and before any query,
                // so the premium flag is not updated here.
                if (!result.isSuccess()) {
                    Log.e("MainActivity", "Problem setting up in-app billing: " + result);
                    return;
                }

                if (iabHelper == null) return;

                // The receiver listens for the Play Store purchases-updated broadcast and reports
                // to this activity.
                purchaseReceiver = new IabBroadcastReceiver(MainActivity.this);
                IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                registerReceiver(purchaseReceiver, broadcastFilter);

                Log.d("MainActivity", "Setup successful. Querying inventory.");
                try {
                    // Only one async billing operation may run at a time; if another is in
                    // progress, this query is skipped and only logged.
                    iabHelper.queryInventoryAsync(inventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    Log.e("MainActivity", "Error querying inventory. Another async operation in progress.", e);
                }
            }
        });
    }

    /**
     * The purchase result arrives in purchaseFinishedListener. If an inventory query or another
     * flow is still running, the exception is logged and the tap has no effect.
     */
    private void launchPurchaseFlow() {
        try {
            iabHelper.launchPurchaseFlow(
                    this,
                    PremiumManager.getInstance().getSku(),
                    10001,
                    purchaseFinishedListener,
                    "");
        } catch (IabHelper.IabAsyncInProgressException e) {
            Log.e("MainActivity", "Error launching purchase flow. Another async operation in progress.", e);
        }
    }

    /**
     * Group grp3 is removed only when premium. Nothing here adds it back, so a later switch to
     * non-premium leaves it removed in this activity.
     */
    private void hidePremiumMenu() {
        if (PremiumManager.getInstance().isPremium()) {
            Menu menu = navigationView.getMenu();
            menu.removeGroup(R.id.grp3);
        }
    }

    @Override
    public void onTreasureItemSelected(TreasureItem item) {
        // The item is cast to TreasureEntry, so any other TreasureItem type would throw
        // ClassCastException.
        showFragment(ItemDetailFragment.newInstance((TreasureEntry) item), "ItemDetailsFragment");
    }

    @Override
    public void onPrimaryItemSelected(Monster item) {
        // The detail fragment receives only the row ID, not the Monster object.
        showFragment(ArmorDetailFragment.newInstance(item.getRowId()), "ArmorDetailFragment");
    }

    @Override
    public void onSearchRequested(Citation citation) {
        showFragment(ItemListFragment.newInstance(citation), "ItemListFragment");
    }

    @Override
    public void onSpellSelected(Spell spell) {
        showFragment(SpellSearchDetailFragment.newInstance(spell.getRowId()), "SpellSearchDetailFragment");
    }

    @Override
    public void onSearchRequested(Attack attack) {
        showFragment(SpellListFragment.newInstance(attack), "SpellListFragment");
    }

    @Override
    public void onGenerate(String challengeLevel, String runNumber, int titleResId) {
        // This overload always builds a non-horde list; the four-argument overload below passes
        // isHorde through.
        showFragment(TreasureListFragment.newInstance(false, challengeLevel, runNumber, titleResId), "TreasureListFragment");
    }

    @Override
    public void onGenerate(boolean isHorde, String challengeLevel, String runNumber, int titleResId) {
        showFragment(TreasureListFragment.newInstance(isHorde, challengeLevel, runNumber, titleResId), "TreasureListFragment");
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Only the two generators and the two searches call showInterstitialIfDue; settings,
        // privacy, rate and upgrade never advance the ad counter.
        int id = item.getItemId();

        if (id == R.id.nav_generate_treasure) {
            showInterstitialIfDue();
            showFragment(TreasureGeneratorFragment.newInstance(), "TGFragment");
        } else if (id == R.id.nav_generate_item) {
            showInterstitialIfDue();
            showFragment(ItemGeneratorFragment.newInstance(), "io.belnolio.fiftheditiontreasuregenerator.fragment.ItemGeneratorFragment");
        } else if (id == R.id.nav_settings) {
            showFragment(SettingsFragment.newInstance(), "SettingsFragment");
        } else if (id == R.id.nav_rate) {
            // Opens the store page through a market: URI; on a device with no app for that scheme,
            // a toast is shown instead.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=io.belnolio.fiftheditiontreasuregenerator"));
                startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
                Toast.makeText(this, R.string.no_play_store, Toast.LENGTH_SHORT).show();
            }

            // dont_show_again is stored whether or not the store could be opened.
            final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor spe = sp.edit();
            spe.putBoolean("dont_show_again", true);
            spe.apply();
        } else if (id == R.id.nav_upgrade) {
            // Upgrade opens no fragment; the purchase flow runs on its own and reports back
            // through purchaseFinishedListener.
            launchPurchaseFlow();
        } else if (id == R.id.nav_search_items) {
            showInterstitialIfDue();
            showFragment(ItemSearchFragment.newInstance(), "ItemDisplayFragment");
        } else if (id == R.id.nav_search_spells) {
            showInterstitialIfDue();
            showFragment(SpellSearchFragment.newInstance(), "SpellSearchFragment");
        } else if (id == R.id.nav_privacy) {
            showFragment(PrivacyFragment.newInstance(), PrivacyFragment.TAG);
        }

        // Every branch closes the drawer, and returning true marks the tapped item as selected.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onPremiumChanged(boolean isPremium) {
        hidePremiumMenu();
    }

    @Override
    public void onSpellItemSelected(TreasureItem item) {
        // The same TreasureEntry cast as onTreasureItemSelected applies here.
        showFragment(SpellDetailFragment.newInstance((TreasureEntry) item), "SpellDetailFragment");
    }

    @Override
    public void onSecondaryItemSelected(Monster item) {
        showFragment(WeaponDetailFragment.newInstance(item.getRowId()), "WeaponDetailFragment");
    }

    @Override
    public void onBackNavigationChanged(boolean isDetails) {
        // The flag goes to setDrawerIndicatorEnabled unchanged: true shows the drawer indicator,
        // false the back arrow, whose taps reach onBackPressed.
        drawerToggle.setDrawerIndicatorEnabled(isDetails);
    }

    @Override
    public void onItemSelected(Monster item) {
        showFragment(OtherDetailFragment.newInstance(item.getRowId()), "OtherDetailFragment");
    }

    @Override
    public void queryInventory() {
        try {
            iabHelper.queryInventoryAsync(inventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            Log.d("MainActivity", "Error querying inventory. Another async operation in progress.", e);
        }
    }

    @Override
    public void onRateItNow() {
        rateMePrompter.openPlayStore();
    }

    @Override
    public void onNoThanks() {
        rateMePrompter.neverShowAgain();
    }

    @Override
    public void onRemindMeLater() {
        rateMePrompter.remindLater();
    }

    @Override
    public void onBackPressed() {
        // One entry means only the root screen from showFragment's first call is left, so the
        // activity finishes rather than popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
            finish();
        // The counts are read before this back press pops anything: with zero or one entry, the
        // title and drawer indicator are restored; deeper stacks keep the back arrow.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 || getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getSupportActionBar().setTitle(R.string.treasure_generator);
            drawerToggle.setDrawerIndicatorEnabled(true);
        } else
            drawerToggle.setDrawerIndicatorEnabled(false);
        // An open drawer consumes the back press: it closes and no fragment is popped.
        if (drawer.isDrawerOpen(Gravity.START))
            drawer.closeDrawer(Gravity.START);
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        analytics = FirebaseAnalytics.getInstance(this);

        // Billing setup runs asynchronously; its callbacks later rely on the helper and listeners
        // created here.
        setupBilling();

        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        sp.getInt("click_count", 1);

        setupToolbar();
        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        // While the drawer indicator is disabled, the toolbar icon is a back arrow, and its clicks
        // come here to act like the Back button.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        drawer.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // On recreation, the fragment manager restores the previous fragments and back stack, so
        // the root screen is added only on a fresh start.
        if (savedInstanceState == null)
            showFragment(TreasureGeneratorFragment.newInstance(), "TGFragment");

        setupAds();

        final CampaignNotifier cNotifier = new CampaignNotifier(this);
        cNotifier.onLaunch();

        rateMePrompter = new RateMePrompter(this);
        rateMePrompter.maybeShowPrompt();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Nulling the helper right after dispose makes any pending billing callback return
            // early. The receiver exists only if setup succeeded. Any failure here is logged
            // rather than thrown.
            iabHelper.dispose();
            iabHelper = null;

            if (purchaseReceiver != null) {
                unregisterReceiver(purchaseReceiver);
                purchaseReceiver = null;
            }
        } catch (Exception e) {
            Log.e("MainActivity", "Problem disposing of IAB Helper", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The application listener is held only while resumed, so premium changes reach
        // onPremiumChanged only in the foreground.
        TreasureGeneratorApplication.getInstance().removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A NullPointerException from registration is reported to Firebase Crash instead of
            // aborting onResume.
            TreasureGeneratorApplication.getInstance().addListener(this);
        } catch (NullPointerException e) {
            FirebaseCrash.report(e);
        }
    }
}
