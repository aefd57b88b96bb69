/*
 * Binds a layout made of a linear root, a title text, a store text and a reminder button, and
 * exposes typed references to the three child views. The constructor maps views by id into a slot
 * array and then marks the binding dirty and requests a rebind. No variables or observable fields
 * are bound: executeBindings only clears the dirty flags, and setVariable and onFieldChange both
 * return false.
 */
package io.belnolio.fiftheditiontreasuregenerator.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class CampaignBinding extends ViewDataBinding {
    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView campaignStore;
    private final LinearLayout rootLayout;
    public final Button remindMeLater;
    public final TextView title;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with its slot in the array the constructor reads back; for example,
        // the title view lands in slot 1.
        CampaignBinding.sViewsWithIds.put(R.id.title, 1);
        CampaignBinding.sViewsWithIds.put(R.id.campaignStore, 2);
        CampaignBinding.sViewsWithIds.put(R.id.remindMeLater, 3);
    }

    public CampaignBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Four slots are used: the root at 0, plus the three mapped ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, CampaignBinding.sIncludes, CampaignBinding.sViewsWithIds);
        this.campaignStore = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remindMeLater = (Button) bindings[3];
        this.title = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are reset under the same lock that hasPendingBindings and invalidateAll use.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 makes hasPendingBindings report true until the next
            // executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
