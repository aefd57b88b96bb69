/*
 * Lists the items that match a Citation search and routes taps on them to the host activity.
 * newInstance stores the Citation in the fragment arguments. onCreateView reads it back, runs an
 * ItemQuery, shows the query's description as the heading and fills a RecyclerView through
 * ItemAdapter. Each ItemViewHolder remembers the Monster it last bound, and a tap sends that
 * object to one of three OnItemListListener callbacks depending on its type code. The fragment
 * listens for premium changes only between onResume and onPause, hiding or showing its banner ad
 * in response.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;

import io.belnolio.fiftheditiontreasuregenerator.R;
import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.belnolio.fiftheditiontreasuregenerator.listener.AdFreeListener;
import io.belnolio.fiftheditiontreasuregenerator.logic.ItemQuery;
import io.belnolio.fiftheditiontreasuregenerator.logic.PremiumManager;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Citation;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Monster;
import io.belnolio.fiftheditiontreasuregenerator.ui.EmptyRecyclerView;

import java.util.List;

public class ItemListFragment extends BaseFragment implements AdFreeListener {
    private FirebaseAnalytics analytics;
    /**
     * The host activity, cast in onAttach; it is null again after onDetach.
     */
    private OnItemListListener listener;
    @BindView(R.id.itemSearchAdView)
    AdView adView;
    @BindView(R.id.itemSearchEmptyRecyclerView)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.itemSearchEmptyView)
    TextView emptyView;
    @BindView(R.id.itemSearchTitle)
    TextView title;

    /**
     * Serves a single kind of row. Every holder it creates is an ItemViewHolder, and
     * onBindViewHolder relies on that when it casts.
     */
    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list built by onCreateView, kept as given. Its size is the row count.
         */
        private List<Monster> items;

        public ItemAdapter(List<Monster> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * The second parameter receives the view type from onCreateViewHolder and is not used.
         * Each call inflates list_item_magic into a new holder.
         */
        public ItemViewHolder createItemViewHolder(ViewGroup parent, int position) {
            return new ItemViewHolder(LayoutInflater.from(ItemListFragment.this.getActivity()).inflate(R.layout.list_item_magic, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ItemViewHolder) holder, position);
        }

        public void bindItem(ItemViewHolder holder, int position) {
            holder.bindItem(this.items.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The Monster most recently bound. Because holders are recycled, onClick reads this field
         * rather than anything captured when the holder was created.
         */
        protected Monster item;
        @BindView(R.id.name)
        TextView name;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The holder itself is the click listener for the whole row, not just for the name
            // text.
            v.setOnClickListener(this);
        }

        public void bindItem(Monster item) {
            this.item = item;
            // ORs the underline flag into the existing flags, so other paint flags survive and
            // rebinding a recycled holder leaves the text underlined exactly once.
            this.name.setPaintFlags(this.name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            this.name.setText(item.getName());
        }

        // Picks the listener callback by the item's type code
        @Override
        public void onClick(View view) {
            // The checks ignore case and run in order. "ha", "ma", "la" or "s" go to
            // onPrimaryItemSelected, "m" or "r" go to onSecondaryItemSelected, and any other code
            // falls through to onItemSelected. For example, type "R" reaches the secondary
            // callback.
            if (this.item.getType().equalsIgnoreCase("ha") || this.item.getType().equalsIgnoreCase("ma") || this.item.getType().equalsIgnoreCase("la") || this.item.getType().equalsIgnoreCase("s")) {
                ItemListFragment.this.listener.onPrimaryItemSelected(this.item);
            } else if (this.item.getType().equalsIgnoreCase("m") || this.item.getType().equalsIgnoreCase("r")) {
                ItemListFragment.this.listener.onSecondaryItemSelected(this.item);
            } else {
                ItemListFragment.this.listener.onItemSelected(this.item);
            }
        }
    }

    /**
     * Implemented by the host activity. Which of the three methods is called depends only on the
     * tapped item's type code.
     */
    public interface OnItemListListener {
        void onItemSelected(Monster monster);

        void onPrimaryItemSelected(Monster monster);

        void onSecondaryItemSelected(Monster monster);
    }

    public static ItemListFragment newInstance(Citation citation) {
        Bundle args = new Bundle();
        // Stored as a Serializable under ARG_CRITERIA, so the criteria live in the fragment
        // arguments that Android keeps when it recreates the fragment.
        args.putSerializable("ARG_CRITERIA", citation);
        ItemListFragment fragment = new ItemListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void hideAdIfPremium() {
        if (PremiumManager.getInstance().isPremium()) {
            this.adView.setVisibility(View.GONE);
        } else {
            this.adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_item_list, viewGroup, false);
        ButterKnife.bind(this, view);
        // Turns the drawer indicator off here, while the generator and search screens turn it on.
        drawerController.setDrawerIndicatorEnabled(false);
        this.analytics = FirebaseAnalytics.getInstance(getActivity());
        // Reads the key written by newInstance, so this fragment must be created through
        // newInstance to have arguments here.
        Citation citation = (Citation) getArguments().getSerializable("ARG_CRITERIA");
        ItemQuery query = new ItemQuery(citation);
        // queryItems is called inline while the view is being built, so its cost adds directly to
        // showing this screen.
        List<Monster> items = query.queryItems();
        // The heading comes from the query, while onResume sets the action bar title to a fixed
        // string.
        this.title.setText(query.describe());
        ItemAdapter itemAdapter = new ItemAdapter(items);
        this.emptyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.emptyRecyclerView.setAdapter(itemAdapter);
        this.emptyRecyclerView.setEmptyView(this.emptyView);
        this.adView.loadAd(new AdRequest.Builder().build());
        this.adView.setOnClickListener(clicked -> this.analytics.logEvent("Item_List_Ad_Clicked", null));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host activity does not implement
        // OnItemListListener.
        this.listener = (OnItemListListener) context;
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a premium change made while this screen was paused is still
        // applied.
        hideAdIfPremium();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.search_items);
        try {
            TreasureGeneratorApplication.getInstance().addListener(this);
        } catch (NullPointerException e) {
            FirebaseCrash.report(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Undoes the registration from onResume. A NullPointerException is reported to
            // Firebase Crash rather than thrown out of onPause.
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
