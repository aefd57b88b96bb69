/*
 * Connects an ItemGeneratorFragment to its inflated layout. The constructor finds two spinners,
 * the generate button and the ad view inside source, stores them on the fragment's fields, and
 * sends button clicks to the fragment's onClick. unbind reverses this by nulling those fields and
 * removing the listener, and it can run only once for each binding.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class ItemGeneratorFragment_ViewBinding implements Unbinder {
    private ItemGeneratorFragment target;
    /**
     * The binding keeps its own reference to the button because unbind nulls the fragment's
     * generate field before it removes the listener.
     */
    private View generateItemButton;

    public ItemGeneratorFragment_ViewBinding(final ItemGeneratorFragment target, View source) {
        this.target = target;
        target.challengeLevelSpinner = Utils.findRequiredViewAsType(source, R.id.challengeLevelSpinner, "field 'challengeLevelSpinner'", Spinner.class);
        target.runSpinner = Utils.findRequiredViewAsType(source, R.id.runSpinner, "field 'runSpinner'", Spinner.class);
        View view = Utils.findRequiredView(source, R.id.generateItemButton, "field 'generate' and method 'onClick'");
        target.generate = Utils.castView(view, R.id.generateItemButton, "field 'generate'", Button.class);
        this.generateItemButton = view;
        // The debouncing listener ignores a repeat click until the previous click has been
        // handled, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.adView = Utils.findRequiredViewAsType(source, R.id.itemGeneratorAdView, "field 'adView'", AdView.class);
    }

    public void unbind() {
        ItemGeneratorFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is cleared, a second call to unbind fails the null check above and throws.
        this.target = null;
        target.challengeLevelSpinner = null;
        target.runSpinner = null;
        target.generate = null;
        target.adView = null;
        this.generateItemButton.setOnClickListener(null);
        this.generateItemButton = null;
    }
}
