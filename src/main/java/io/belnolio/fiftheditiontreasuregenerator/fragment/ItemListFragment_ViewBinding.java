/*
 * Fills an ItemListFragment's title, list, ad view and empty-state text from the fragment's
 * layout, and nulls them again in unbind. Every lookup is required, so a layout that lacks any of
 * the four ids fails here at construction instead of leaving a null field to fail later.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import io.belnolio.fiftheditiontreasuregenerator.R;
import io.belnolio.fiftheditiontreasuregenerator.ui.EmptyRecyclerView;

public class ItemListFragment_ViewBinding implements Unbinder {
    private ItemListFragment target;

    public ItemListFragment_ViewBinding(ItemListFragment target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.itemSearchTitle, "field 'title'", TextView.class);
        target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemSearchEmptyRecyclerView, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.itemSearchAdView, "field 'adView'", AdView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.itemSearchEmptyView, "field 'emptyView'", TextView.class);
    }

    public void unbind() {
        ItemListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // No listeners are attached in the constructor, so unbind only clears the target reference
        // and the four fields.
        this.target = null;
        target.title = null;
        target.emptyRecyclerView = null;
        target.adView = null;
        target.emptyView = null;
    }
}
