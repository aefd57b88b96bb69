/*
 * Binds the name text view of one list row holder from its row view, and clears it again in
 * unbind, which throws if called a second time.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class ItemListFragment$ItemViewHolder_ViewBinding implements Unbinder {
    private ItemListFragment.ItemViewHolder target;

    public ItemListFragment$ItemViewHolder_ViewBinding(ItemListFragment.ItemViewHolder target, View source) {
        this.target = target;
        // The constructor throws if the row view has no R.id.name, so every row layout given to
        // this holder must contain that id.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    public void unbind() {
        ItemListFragment.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.name = null;
    }
}
