/*
 * Keeps a launch count and a never-again flag in the default shared preferences, and shows
 * RateMeDialogFragment once the count reaches five. openPlayStore and neverShowAgain set the flag,
 * which stops both counting and prompting. remindLater resets the count, so the prompt comes back
 * five launches later. openStorePage is static and is also used by CampaignNotifier.
 */
package io.belnolio.fiftheditiontreasuregenerator.logic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import io.belnolio.fiftheditiontreasuregenerator.R;
import io.belnolio.fiftheditiontreasuregenerator.dialog.RateMeDialogFragment;

// Counts launches and asks for a rating from the fifth one on, until the user rates or declines
public class RateMePrompter {
    private static final String LAUNCH_COUNT = "rate_me_launch_count";
    // The same flag that the drawer's "Rate" entry sets
    private static final String DONT_SHOW_AGAIN = "dont_show_again";
    private static final int LAUNCHES_BEFORE_PROMPT = 5;

    private final AppCompatActivity activity;
    private final SharedPreferences prefs;

    public RateMePrompter(AppCompatActivity activity) {
        this.activity = activity;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    public void maybeShowPrompt() {
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }
        // Example: launches 1 to 4 show nothing. The fifth launch shows the dialog, and so does
        // every launch after it, until the flag is set or the count is reset.
        int launches = prefs.getInt(LAUNCH_COUNT, 0) + 1;
        prefs.edit().putInt(LAUNCH_COUNT, launches).apply();
        if (launches >= LAUNCHES_BEFORE_PROMPT) {
            RateMeDialogFragment.newInstance().show(activity.getSupportFragmentManager(), RateMeDialogFragment.TAG);
        }
    }

    public void openPlayStore() {
        // The flag is set even when no store app exists and only the toast shows.
        openStorePage(activity);
        neverShowAgain();
    }

    public void neverShowAgain() {
        prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
    }

    public void remindLater() {
        // After this reset, the next four calls to maybeShowPrompt stay silent and the fifth
        // prompts again.
        prefs.edit().putInt(LAUNCH_COUNT, 0).apply();
    }

    // The app's page in the Play Store app, or a toast where there is none
    public static void openStorePage(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // market: URIs are handled by the Play Store app. Without an app that handles them,
            // startActivity throws ActivityNotFoundException, which the catch turns into a toast.
            intent.setData(Uri.parse("market://details?id=io.belnolio.fiftheditiontreasuregenerator"));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
            Toast.makeText(activity, R.string.no_play_store, Toast.LENGTH_SHORT).show();
        }
    }
}
