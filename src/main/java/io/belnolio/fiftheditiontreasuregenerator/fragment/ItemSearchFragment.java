/*
 * Collects item search criteria and passes them to the host activity. The view holds a free-text
 * name field and three spinners filled from the table_name, item_type and rarity string arrays.
 * Pressing the display button packs the current values into a new Citation and calls
 * onSearchRequested on the host, which must implement OnSearchListener and is held only between
 * onAttach and onDetach. The banner ad is loaded with the view and destroyed with it. It is hidden
 * or shown by premium changes received while the fragment is resumed.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;

import io.belnolio.fiftheditiontreasuregenerator.R;
import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.belnolio.fiftheditiontreasuregenerator.listener.AdFreeListener;
import io.belnolio.fiftheditiontreasuregenerator.logic.PremiumManager;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Citation;

public class ItemSearchFragment extends BaseFragment implements AdFreeListener {
    private FirebaseAnalytics analytics;
    /**
     * Set in onAttach and cleared in onDetach, so onDisplayItemsPressed only reaches a host while
     * the fragment is attached.
     */
    private OnSearchListener listener;
    @BindView(R.id.itemDisplayAdView)
    AdView adView;
    @BindView(R.id.itemName)
    EditText itemName;
    @BindView(R.id.itemRarity)
    Spinner itemRarity;
    @BindView(R.id.itemTable)
    Spinner itemTable;
    @BindView(R.id.itemType)
    Spinner itemType;

    public interface OnSearchListener {
        void onSearchRequested(Citation citation);
    }

    public static ItemSearchFragment newInstance() {
        return new ItemSearchFragment();
    }

    /**
     * Uses GONE so the banner also frees its layout space. It reads adView, so it only works while
     * the view is bound.
     */
    private void hideAdIfPremium() {
        if (PremiumManager.getInstance().isPremium()) {
            this.adView.setVisibility(View.GONE);
        } else {
            this.adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_search, container, false);
        ButterKnife.bind(this, view);
        drawerController.setDrawerIndicatorEnabled(true);
        this.analytics = FirebaseAnalytics.getInstance(getActivity());
        // Logged on every onCreateView, so coming back to this screen after its view was destroyed
        // counts again.
        this.analytics.logEvent("Item_Search", null);
        // Each spinner uses the same dropdown layout for the closed item and the open list. The
        // selected entries are read back later as Strings.
        ArrayAdapter<CharSequence> itemTableAdapter = ArrayAdapter.createFromResource(view.getContext(), R.array.table_name, android.R.layout.simple_spinner_dropdown_item);
        itemTableAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.itemTable.setAdapter(itemTableAdapter);
        ArrayAdapter<CharSequence> itemTypeAdapter = ArrayAdapter.createFromResource(view.getContext(), R.array.item_type, android.R.layout.simple_spinner_dropdown_item);
        itemTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.itemType.setAdapter(itemTypeAdapter);
        ArrayAdapter<CharSequence> rarityAdapter = ArrayAdapter.createFromResource(view.getContext(), R.array.rarity, android.R.layout.simple_spinner_dropdown_item);
        rarityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.itemRarity.setAdapter(rarityAdapter);
        this.adView.loadAd(new AdRequest.Builder().build());
        this.adView.setOnClickListener(clicked -> this.analytics.logEvent("Item_Search_Ad_Clicked", null));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host activity does not implement
        // OnSearchListener.
        this.listener = (OnSearchListener) context;
    }

    @Override
    public void onPremiumChanged(boolean isPremium) {
        hideAdIfPremium();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @OnClick(R.id.displayItemsButton)
    public void onDisplayItemsPressed() {
        // A fresh Citation is built for each press, so edits made after a search do not change
        // criteria already handed on. The name is taken as typed, and each spinner contributes its
        // selected string.
        Citation itemCriteria = new Citation();
        itemCriteria.setName(this.itemName.getText().toString());
        itemCriteria.setTable((String) this.itemTable.getSelectedItem());
        itemCriteria.setRarity((String) this.itemRarity.getSelectedItem());
        itemCriteria.setType((String) this.itemType.getSelectedItem());
        this.listener.onSearchRequested(itemCriteria);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The try covers the title, the ad check and the registration together. A
        // NullPointerException in any of them is reported to Firebase Crash and skips the steps
        // after it.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.item_search);
            hideAdIfPremium();
            TreasureGeneratorApplication.getInstance().addListener(this);
        } catch (NullPointerException e) {
            FirebaseCrash.report(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Undoes the registration from onResume, so premium changes stop reaching a paused
            // screen.
            TreasureGeneratorApplication.getInstance().removeListener(this);
        } catch (NullPointerException e) {
            FirebaseCrash.report(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the AdView loaded in onCreateView. A later onCreateView binds and loads a new
        // one.
        this.adView.destroy();
    }
}
