/*
 * Android screen where the user picks a treasure type, a challenge level and a repeat count, then
 * rolls treasure and hands the same choices to the host activity. onCreateView binds the views,
 * fills the three spinners and loads a banner ad. onAttach captures the host as an
 * OnGenerateListener. A button press clears TreasureManager, rolls through TypedRollBatch and
 * notifies the host. Ad visibility follows PremiumManager, refreshed on resume and through
 * premium-change callbacks while the fragment is registered between onResume and onPause.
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
import io.belnolio.fiftheditiontreasuregenerator.listener.AdFreeListener;
import io.belnolio.fiftheditiontreasuregenerator.generator.TypedRollBatch;
import io.belnolio.fiftheditiontreasuregenerator.logic.PremiumManager;
import io.belnolio.fiftheditiontreasuregenerator.logic.TreasureManager;

import java.util.ArrayList;
import java.util.List;

public class TreasureGeneratorFragment extends BaseFragment implements AdFreeListener {

    private FirebaseAnalytics analytics;
    /**
     * A new batch roller is created in each onCreateView. It receives the raw spinner label
     * strings, not parsed numbers.
     */
    private TypedRollBatch roller;

    /**
     * This is the host activity, set in onAttach and cleared in onDetach. onClick uses it without
     * a null check.
     */
    private OnGenerateListener listener;

    @BindView(R.id.hordeTreasureSwitch)Spinner hordeTreasureSwitch;
    @BindView(R.id.challengeLevelSpinner)Spinner challengeLevelSpinner;
    @BindView(R.id.runSpinner)Spinner runSpinner;
    @BindView(R.id.generateTreasureButton)Button generate;
    @BindView(R.id.adView)AdView adView;

    public TreasureGeneratorFragment() {
        // Required empty public constructor
    }

    public static TreasureGeneratorFragment newInstance() {
        return new TreasureGeneratorFragment();
    }

    /**
     * The premium flag is read from the singleton on each call. GONE also frees the banner's space
     * in the layout.
     */
    private void updateAdVisibility() {
        if (PremiumManager.getInstance().isPremium()){
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_treasure_generator, container, false);
        ButterKnife.bind(this, v);

        drawerController.setDrawerIndicatorEnabled(true);

        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.logEvent("Treasure_Generator", null);

        roller = new TypedRollBatch();

        ArrayAdapter<CharSequence> challengeLevelSpinnerAdapter = ArrayAdapter.createFromResource(v.getContext(), R.array.challenge_level,
                android.R.layout.simple_spinner_dropdown_item);
        challengeLevelSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        challengeLevelSpinner.setAdapter(challengeLevelSpinnerAdapter);

        ArrayAdapter<CharSequence> treasureTypesSpinnerAdapter = ArrayAdapter.createFromResource(v.getContext(), R.array.treasure_types,
                android.R.layout.simple_spinner_dropdown_item);
        treasureTypesSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hordeTreasureSwitch.setAdapter(treasureTypesSpinnerAdapter);
        // Position 0 is the first entry of the treasure_types array.
        hordeTreasureSwitch.setSelection(0);

        // There are 500 labels, and position p holds the text for p + 1 runs, for example position
        // 2 gives "3 Times". Only the first label uses the singular form.
        List<String> runs = new ArrayList<>();
        runs.add(1 + " Time");
        for (int i = 2; i <= 500; i++){
            runs.add(i + " Times");
        }

        ArrayAdapter<String> runsSpinnerAdapter = new ArrayAdapter<>(v.getContext(), android.R.layout.simple_spinner_dropdown_item, runs);
        runsSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        runSpinner.setAdapter(runsSpinnerAdapter);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The click only logs an analytics event and adds no behaviour of its own.
        adView.setOnClickListener(view -> {
            analytics.logEvent("Treasure_Generator_Ad_Clicked", null);
        });

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement OnGenerateListener.
        listener = (OnGenerateListener) context;
    }

    /**
     * This is called through the application's listener list, so it fires only between onResume
     * and onPause.
     */
    @Override
    public void onPremiumChanged(boolean isPremium) {
        updateAdVisibility();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.generateTreasureButton)
    public void onClick(){
        // The clear runs before the roll, so it drops what earlier presses left and not what this
        // press produces.
        TreasureManager.getInstance().clearTreasure();

        // Hoard is true only when the selected label equals "Hoard" exactly. Any other treasure
        // type counts as non-hoard.
        boolean hoard = ((String) hordeTreasureSwitch.getSelectedItem()).equals("Hoard");
        roller.rollRepeatedly(hoard, (String) challengeLevelSpinner.getSelectedItem(), (String) runSpinner.getSelectedItem());
        // The host gets the same three selections that were rolled, plus this screen's title
        // resource id.
        listener.onGenerate(hoard, (String) challengeLevelSpinner.getSelectedItem(), (String) runSpinner.getSelectedItem(), R.string.treasure_generator_fragment_title);
        analytics.logEvent("Generate_Treasure", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.treasure_generator_fragment_title);
        // A NullPointerException here is reported to Firebase Crash instead of ending the app.
        // Registering lets onPremiumChanged arrive while the screen is visible.
        try {
            updateAdVisibility();
            TreasureGeneratorApplication.getInstance().addListener(this);
        } catch (NullPointerException e) {
            FirebaseCrash.report(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Unregistering mirrors onResume, so no premium callbacks reach a paused fragment.
            TreasureGeneratorApplication.getInstance().removeListener(this);
        } catch (NullPointerException e) {
            FirebaseCrash.report(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad is destroyed together with the view, since a fresh AdView is bound and loaded on
        // the next onCreateView.
        adView.destroy();
    }

    /**
     * The host activity must implement this, otherwise the cast in onAttach throws.
     */
    public interface OnGenerateListener{
        void onGenerate(boolean hoard, String challenge, String runs, int title);
    }
}
