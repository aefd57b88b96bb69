/*
 * Shows the details of one treasure entry on a detail screen. The TreasureEntry given to
 * newInstance goes into the fragment arguments and is read back in onCreateView into the treasure
 * field, whose values then fill the bound views. Most rows are optional and their containers are
 * hidden when the value is null or empty. A few values are short codes that are mapped to string
 * resources instead of being shown directly. The treasure field is shared by onCreateView,
 * setToolbarTitle and onResume, which all take the toolbar title from its label. The ad is shown
 * or hidden from the premium state, rechecked on resume and on premium changes while resumed.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;

import io.belnolio.fiftheditiontreasuregenerator.R;
import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.belnolio.fiftheditiontreasuregenerator.listener.AdFreeListener;
import io.belnolio.fiftheditiontreasuregenerator.logic.PremiumManager;
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureEntry;

/**
 * Registered as an AdFreeListener only between onResume and onPause, so onPremiumChanged reaches
 * it only while it is in the foreground.
 */
public class ItemDetailFragment extends BaseFragment implements AdFreeListener {

    @BindView(R.id.itemName)
    TextView itemName;

    @BindView(R.id.itemType)
    TextView itemType;

    @BindView(R.id.itemWeight)
    TextView itemWeight;

    @BindView(R.id.itemWeightLayout)
    LinearLayout itemWeightLayout;

    @BindView(R.id.itemBaseAc)
    TextView itemBaseAc;

    @BindView(R.id.itemBaseAcLayout)
    LinearLayout itemBaseAcLayout;

    @BindView(R.id.itemStrength)
    TextView itemStrength;

    @BindView(R.id.itemStrengthLayout)
    LinearLayout itemStrengthLayout;

    @BindView(R.id.itemStealth)
    TextView itemStealth;

    /**
     * Bound to the itemStealthLabel id; this container is the one hidden when the entry has no
     * material.
     */
    @BindView(R.id.itemStealthLabel)
    LinearLayout itemStealthLayout;

    @BindView(R.id.itemRange)
    TextView itemRange;

    @BindView(R.id.itemRangeLayout)
    LinearLayout itemRangeLayout;

    @BindView(R.id.itemDamage)
    TextView itemDamage;

    @BindView(R.id.itemDamageLayout)
    LinearLayout itemDamageLayout;

    @BindView(R.id.itemDamageType)
    TextView itemDamageType;

    @BindView(R.id.itemDamageTypeLayout)
    LinearLayout itemDamageTypeLayout;

    @BindView(R.id.itemRarity)
    TextView itemRarity;

    @BindView(R.id.itemRarityLayout)
    LinearLayout itemRarityLayout;

    @BindView(R.id.itemSource)
    TextView itemSource;

    @BindView(R.id.itemDescription)
    TextView itemDescription;

    @BindView(R.id.itemAdView)
    AdView adView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private FirebaseAnalytics analytics;
    /**
     * Set in onCreateView and read again in onResume and setToolbarTitle; it is null before
     * onCreateView has run.
     */
    private TreasureEntry treasure;

    /**
     * The entry is stored under the "treasure" key that onCreateView reads back, so the fragment
     * must be built here or its arguments are null.
     */
    public static ItemDetailFragment newInstance(TreasureEntry entry) {
        Bundle args = new Bundle();
        args.putSerializable("treasure", entry);
        ItemDetailFragment f = new ItemDetailFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_detail, container, /* attachToRoot */ false);
        ButterKnife.bind(this, view);
        drawerController.setDrawerIndicatorEnabled(false);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.logEvent("View_Item_Detail", null);
        Bundle bundle = getArguments();
        treasure = (TreasureEntry)bundle.getSerializable("treasure");
        // The value from getImageUrl serves as the type code passed to setItemTypeLabel, which
        // must receive a non-null string.
        setItemTypeLabel(treasure.getImageUrl());
        itemName.setText(treasure.getLabel());
        // Optional rows share one rule: a non-empty value is shown, while null or empty hides the
        // whole row container, not just the text.
        if (!TextUtils.isEmpty(treasure.getTag())) {
            itemWeight.setText(treasure.getTag());
        } else {
            itemWeightLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(treasure.getSource())) {
            itemBaseAc.setText(treasure.getSource());
        } else {
            itemBaseAcLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(treasure.getGemType())) {
            itemStrength.setText(treasure.getGemType());
        } else {
            itemStrengthLayout.setVisibility(View.GONE);
        }

        // Only whether a material is present matters; any non-empty material shows the fixed
        // disadvantage string, never the material itself.
        if (!TextUtils.isEmpty(treasure.getMaterial())) {
            itemStealth.setText(R.string.disadvantage);
        } else {
            itemStealthLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(treasure.getLegend())) {
            itemRange.setText(treasure.getLegend());
        } else {
            itemRangeLayout.setVisibility(View.GONE);
        }

        // With summary "X" and icon name "Y" the row reads "X (Y)", and with an empty icon name
        // just "X". An empty summary hides the row even when an icon name exists.
        if (!TextUtils.isEmpty(treasure.getSummary())) {
            itemDamage.setText(treasure.getSummary());
            if (!TextUtils.isEmpty(treasure.getIconName())) {
                itemDamage.setText(treasure.getSummary() + " (" + treasure.getIconName() + ")");
            }
        } else {
            itemDamageLayout.setVisibility(View.GONE);
        }

        // Codes p, b and s in any case select piercing, bludgeoning and slashing. Any other
        // non-empty code keeps the row visible with the layout's default text.
        if (!TextUtils.isEmpty(treasure.getHint())) {
            if (treasure.getHint().equalsIgnoreCase("p")) {
                itemDamageType.setText(R.string.piercing);
            } else if (treasure.getHint().equalsIgnoreCase("b")) {
                itemDamageType.setText(R.string.bludgeoning);
            } else if (treasure.getHint().equalsIgnoreCase("s")) {
                itemDamageType.setText(R.string.slashing);
            }
        } else {
            itemDamageTypeLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(treasure.getAppraisal())) {
            itemRarity.setText(treasure.getAppraisal());
        } else {
            itemRarityLayout.setVisibility(View.GONE);
        }

        // Source and description have no empty check, so these two rows always stay visible.
        itemSource.setText(treasure.getOrigin());
        itemDescription.setText(treasure.getHeadline());

        // A new ad is requested each time the view is created; updateAdVisibility alone decides
        // whether it shows.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setOnClickListener(v -> analytics.logEvent("Item_Detail_Ad_Clicked", null));

        // Sets the title when the view is created; onResume sets the same label again on every
        // return to the foreground.
        setToolbarTitle();

        return view;
    }

    @Override
    public void onPremiumChanged(boolean enabled) {
        updateAdVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks visibility before registering, so a premium change made while paused shows up
        // on return.
        updateAdVisibility();
        // A NullPointerException from the application, activity or action bar is reported to crash
        // reporting and the screen carries on.
        try {
            TreasureGeneratorApplication.getInstance().addListener(this);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(treasure.getLabel());
        } catch (NullPointerException ex) {
            FirebaseCrash.report(ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Removes the listener added in onResume, keeping the two calls paired across every
            // pause and resume.
            TreasureGeneratorApplication.getInstance().removeListener(this);
        } catch (NullPointerException ex) {
            FirebaseCrash.report(ex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the ad loaded in onCreateView; a recreated view loads a fresh one.
        adView.destroy();
    }

    /**
     * Sets the Title header in the Toolbar.
     */
    private void setToolbarTitle() {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(treasure.getLabel());
    }

    /**
     * Sets the label for "item type" from the item's type code.
     *
     * @param type the type code of the item.
     */
    private void setItemTypeLabel(String type) {
        // The three chains test disjoint codes, so at most one setText runs. For example, "SC"
        // matches only the scroll branch and "m" only the melee branch. A code in none of them
        // leaves the label's layout text.
        if (type.equalsIgnoreCase("ha")) {
            itemType.setText(R.string.ha);
        } else if (type.equalsIgnoreCase("ma")) {
            itemType.setText(R.string.ma);
        } else if (type.equalsIgnoreCase("la")) {
            itemType.setText(R.string.la);
        } else if (type.equalsIgnoreCase("s")) {
            itemType.setText(R.string.s);
        }

        // Runs even after a match above, but none of its codes repeat the first chain's, so it
        // cannot override that label.
        if (type.equalsIgnoreCase("p")) {
            itemType.setText(R.string.potion);
        } else if (type.equalsIgnoreCase("w")) {
            itemType.setText(R.string.wondrous);
        } else if (type.equalsIgnoreCase("sc")) {
            itemType.setText(R.string.scroll);
        } else if (type.equalsIgnoreCase("rd")) {
            itemType.setText(R.string.rod);
        } else if (type.equalsIgnoreCase("st")) {
            itemType.setText(R.string.staff);
        } else if (type.equalsIgnoreCase("wd")) {
            itemType.setText(R.string.wand);
        } else if (type.equalsIgnoreCase("rg")) {
            itemType.setText(R.string.ring);
        } else if (type.equalsIgnoreCase("a")) {
            itemType.setText(R.string.ammo);
        }

        // Last chain; "m" and "r" appear nowhere above, so reaching here never replaces an earlier
        // label.
        if (type.equalsIgnoreCase("m")) {
            itemType.setText(R.string.melee);
        } else if (type.equalsIgnoreCase("r")) {
            itemType.setText(R.string.range);
        }
    }

    /**
     * Updates the visibility of the {@link #adView}, based on the state
     * of advertisements being enabled or disabled in the app.
     */
    private void updateAdVisibility() {
        // Called from onResume and onPremiumChanged, so turning premium on hides the ad at once
        // without rebuilding the view.
        if (PremiumManager.getInstance().isPremium()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
    }
}
