/*
 * Shows the item generator screen: two spinners pick a challenge level and a repeat count from 1
 * to 500, and the generate button rolls a batch and hands the chosen strings to the host activity.
 * The host must implement OnGenerateListener, which is captured in onAttach and dropped in
 * onDetach. Between onResume and onPause the fragment is registered with the application as an
 * AdFreeListener, so premium changes toggle the banner ad only while the screen is visible. The ad
 * view is loaded with the fragment's view and destroyed with it.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import io.belnolio.fiftheditiontreasuregenerator.generator.ItemRollBatch;
import io.belnolio.fiftheditiontreasuregenerator.listener.AdFreeListener;
import io.belnolio.fiftheditiontreasuregenerator.logic.PremiumManager;
import io.belnolio.fiftheditiontreasuregenerator.logic.TreasureManager;

import java.util.ArrayList;
import java.util.List;

public class ItemGeneratorFragment extends BaseFragment implements AdFreeListener {
    private FirebaseAnalytics analytics;
    private ItemRollBatch generator;
    /**
     * Set from the host activity in onAttach and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private OnGenerateListener listener;
    @BindView(R.id.itemGeneratorAdView)
    AdView adView;
    @BindView(R.id.challengeLevelSpinner)
    Spinner challengeLevelSpinner;
    @BindView(R.id.generateItemButton)
    Button generate;
    @BindView(R.id.runSpinner)
    Spinner runSpinner;

    /**
     * Implemented by the host activity, which receives the raw spinner strings, such as "3 Times"
     * for the count, plus the string resource to use as the results title.
     */
    public interface OnGenerateListener {
        void onGenerate(String challengeLevel, String rolls, int titleRes);
    }

    public static ItemGeneratorFragment newInstance() {
        return new ItemGeneratorFragment();
    }

    /**
     * Uses GONE rather than INVISIBLE, so the banner also gives up its layout space for premium
     * users. It reads adView, so it only works between onCreateView and onDestroyView.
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
        View view = inflater.inflate(R.layout.fragment_item_generator, container, false);
        ButterKnife.bind(this, view);
        drawerController.setDrawerIndicatorEnabled(true);
        this.analytics = FirebaseAnalytics.getInstance(getActivity());
        this.generator = new ItemRollBatch();
        ArrayAdapter<CharSequence> dropdownAdapter = ArrayAdapter.createFromResource(view.getContext(), R.array.challenge_level, android.R.layout.simple_spinner_dropdown_item);
        dropdownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.challengeLevelSpinner.setAdapter(dropdownAdapter);
        // Builds the labels "1 Time", "2 Times" up to "500 Times". That makes 500 entries, with
        // only position 0 singular, and these exact strings are what onClick passes on.
        List<String> numbers = new ArrayList<>();
        numbers.add("1 Time");
        for (int i = 2; i <= 500; i++) {
            numbers.add(i + " Times");
        }
        ArrayAdapter<String> runAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, numbers);
        runAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.runSpinner.setAdapter(runAdapter);
        this.adView.loadAd(new AdRequest.Builder().build());
        this.adView.setOnClickListener(clicked -> this.analytics.logEvent("Item_Generator_Ad_Clicked", null));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host activity does not implement
        // OnGenerateListener.
        this.listener = (OnGenerateListener) context;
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

    @OnClick(R.id.generateItemButton)
    public void onClick() {
        // Clears the shared TreasureManager singleton first, then rolls the batch, and notifies
        // the host only after rollRepeatedly has returned.
        TreasureManager.getInstance().clearTreasure();
        String challengeLevel = (String) this.challengeLevelSpinner.getSelectedItem();
        String rolls = (String) this.runSpinner.getSelectedItem();
        // Both values are handed over as the displayed label strings, for example "42 Times", not
        // as numbers.
        this.generator.rollRepeatedly(challengeLevel, rolls);
        this.listener.onGenerate(challengeLevel, rolls, R.string.item_generator_fragment_title);
        this.analytics.logEvent("Generate_Item", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.item_generator_fragment_title);
        // Runs on every resume, so a premium change made while this screen was paused is still
        // applied.
        hideAdIfPremium();
        try {
            // Paired with the removal in onPause. A NullPointerException here is reported to
            // Firebase Crash instead of being thrown out of onResume.
            TreasureGeneratorApplication.getInstance().addListener(this);
        } catch (NullPointerException e) {
            FirebaseCrash.report(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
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
