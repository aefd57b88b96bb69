/*
 * Binds an ItemSearchFragment's search inputs (a text field and three spinners) and its ad view
 * from the layout, and sends taps on the display button to onDisplayItemsPressed. The button is
 * not stored on the fragment; only this binding holds it, so that unbind can remove the listener.
 * unbind nulls every bound field and may run only once.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class ItemSearchFragment_ViewBinding implements Unbinder {
    private ItemSearchFragment target;
    private View displayItemsButton;

    public ItemSearchFragment_ViewBinding(final ItemSearchFragment target, View source) {
        this.target = target;
        target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", EditText.class);
        target.itemTable = Utils.findRequiredViewAsType(source, R.id.itemTable, "field 'itemTable'", Spinner.class);
        target.itemType = Utils.findRequiredViewAsType(source, R.id.itemType, "field 'itemType'", Spinner.class);
        target.itemRarity = Utils.findRequiredViewAsType(source, R.id.itemRarity, "field 'itemRarity'", Spinner.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.itemDisplayAdView, "field 'adView'", AdView.class);
        // The description names only the method because the button has no matching field on the
        // fragment; if the id is missing, the thrown message uses this text.
        View view = Utils.findRequiredView(source, R.id.displayItemsButton, "method 'onDisplayItemsPressed'");
        this.displayItemsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDisplayItemsPressed();
            }
        });
    }

    public void unbind() {
        ItemSearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.itemName = null;
        target.itemTable = null;
        target.itemType = null;
        target.itemRarity = null;
        target.adView = null;
        // The anonymous listener captures target, so removing it stops the button from keeping the
        // fragment reachable after unbinding.
        this.displayItemsButton.setOnClickListener(null);
        this.displayItemsButton = null;
    }
}
