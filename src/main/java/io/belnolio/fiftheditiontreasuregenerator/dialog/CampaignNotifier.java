/*
 * Counts launches in the default shared preferences and shows a dialog with a store button and a
 * remind-later button on every third launch. Following the store link sets a flag that stops both
 * the counting and the showing for good. Remind-later only dismisses the dialog, so the count
 * keeps running. Each onLaunch call counts as one launch.
 */
package io.belnolio.fiftheditiontreasuregenerator.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import io.belnolio.fiftheditiontreasuregenerator.R;
import io.belnolio.fiftheditiontreasuregenerator.databinding.CampaignBinding;
import io.belnolio.fiftheditiontreasuregenerator.logic.RateMePrompter;

// Shows the store campaign on every third launch until its store link was followed
public class CampaignNotifier {
    private static final String LAUNCH_COUNT = "campaign_launch_count";
    private static final String STORE_VISITED = "campaign_store_visited";
    private static final int LAUNCH_INTERVAL = 3;

    private final Activity activity;
    private final SharedPreferences prefs;

    public CampaignNotifier(Activity activity) {
        this.activity = activity;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    public void onLaunch() {
        if (prefs.getBoolean(STORE_VISITED, false)) {
            return;
        }
        // Example: a stored count of 5 becomes 6, which divides by 3, so the dialog shows; counts
        // 7 and 8 show nothing, and 9 shows it again.
        int launches = prefs.getInt(LAUNCH_COUNT, 0) + 1;
        // apply() writes to disk in the background, but the in-memory preferences hold the new
        // count at once, so a quick second call still reads it.
        prefs.edit().putInt(LAUNCH_COUNT, launches).apply();
        if (launches % LAUNCH_INTERVAL == 0) {
            showCampaign();
        }
    }

    private void showCampaign() {
        CampaignBinding binding = new CampaignBinding(null, LayoutInflater.from(activity).inflate(R.layout.campaign, null));
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        binding.campaignStore.setOnClickListener(view -> {
            // The flag is saved before the store opens, so it holds even when no store app is
            // found and only a toast shows.
            prefs.edit().putBoolean(STORE_VISITED, true).apply();
            RateMePrompter.openStorePage(activity);
            dialog.dismiss();
        });
        binding.remindMeLater.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
