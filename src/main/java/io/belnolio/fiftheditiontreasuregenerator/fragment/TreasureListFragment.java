/*
 * Shows generated treasure as a RecyclerView list grouped into coins, gemstones, art objects and
 * magic items, with a label row before each non-empty group. onCreate copies what TreasureManager
 * holds into treasureItems. onCreateView then reads the newInstance arguments, sets the title and
 * attaches the adapter and swipe helper. The reroll action clears TreasureManager, generates again
 * and swaps in a fresh list and adapter. The adapter picks a row layout from each item's short
 * name, swiping removes a row with an undo snackbar, and share sends the rows as text; ad
 * visibility follows the premium state, which the fragment listens to between onResume and
 * onPause.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import rx.Observable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import io.belnolio.fiftheditiontreasuregenerator.logic.PremiumManager;
import io.belnolio.fiftheditiontreasuregenerator.manager.TreasureGenerator;
import io.belnolio.fiftheditiontreasuregenerator.logic.TreasureManager;
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureItem;
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureEntry;

import java.util.ArrayList;
import java.util.List;

public class TreasureListFragment extends BaseFragment implements AdFreeListener {
    /**
     * Header rows shared by every instance of this fragment; the same objects are inserted into
     * each list, not copies.
     */
    private static final TreasureEntry coinLabel = new TreasureEntry("Label", "Coins");
    private static final TreasureEntry artLabel = new TreasureEntry("Label", "Art Objects");
    private static final TreasureEntry gemstoneLabel = new TreasureEntry("Label", "Gemstones");
    private static final TreasureEntry itemLabel = new TreasureEntry("Label", "Items");
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.resultsAdView)
    AdView adView;
    /**
     * Rows in display order, labels included; groupItemsByType only ever appends to it, and the
     * adapter reads it by reference.
     */
    private ArrayList<TreasureItem> treasureItems = new ArrayList<>();
    private OnItemActionListener listener;
    /**
     * Chooses the generation mode on reroll: the treasure generator title produces full treasure,
     * and any other value produces items only.
     */
    private int titleResId;
    private String challengeLevel;
    private boolean isHorde;
    private String runNumber;
    private TreasureAdapter adapter;
    private FirebaseAnalytics analytics;

    /**
     * The keys written here are the ones onCreateView reads back; keeping them in the arguments
     * bundle lets a recreated fragment get the same settings.
     */
    public static TreasureListFragment newInstance(boolean isHorde, String challengeLevel, String runNumber, int titleResId) {
        Bundle args = new Bundle();
        args.putBoolean("is_horde", isHorde);
        args.putString("challenge_level", challengeLevel);
        args.putString("run_number", runNumber);
        args.putInt("title_id", titleResId);
        TreasureListFragment f = new TreasureListFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * The first space-separated word of runNumber is the number of generation passes, so "3 runs"
     * gives three passes, while a non-numeric first word makes parseInt throw. TreasureManager is
     * cleared first so the passes replace the old treasure instead of adding to it; with zero
     * passes the list ends up empty.
     */
    private void generateTreasure(boolean isHorde, String challengeLevel, String runNumber) {
        String runCount[] = runNumber.split(" ");
        int iterations = Integer.parseInt(runCount[0]);

        TreasureManager.getInstance().clearTreasure();

        for (int i = 0; i < iterations; i++) {
            if (titleResId == R.string.treasure_generator_fragment_title) {
                TreasureGenerator.getInstance().generateTreasure(isHorde, challengeLevel);
            } else {
                TreasureGenerator.getInstance().generateItems(challengeLevel);
            }
        }


        // groupItemsByType appends, so a new list is needed here or the old rows would stay above
        // the new ones.
        treasureItems = new ArrayList<>();

        groupItemsByType();

        // The new adapter replaces the one made in onCreateView; the swipe callback reaches it
        // through the fragment's adapter field.
        adapter = new TreasureAdapter(treasureItems);

        recyclerView.setAdapter(adapter);
        recyclerView.invalidate();
    }

    @Override
    public void onPremiumChanged(boolean isAdFree) {
        updateAdVisibility();
    }

    /**
     * Reads the premium flag from PremiumManager each time, so onPremiumChanged does not use the
     * value it is passed.
     */
    private void updateAdVisibility() {
        if (PremiumManager.getInstance().isPremium()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins each row's toString with a newline after every row, labels included; an empty list
     * gives an empty string.
     */
    private String buildListText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < treasureItems.size(); i++) {
            sb.append(treasureItems.get(i).toString());
            sb.append("\n");
        }

        return sb.toString();
    }

    // Adds each kind of treasure to the list, preceded by its label when any are present.
    private void groupItemsByType() {
        // Four passes over the same TreasureManager list fix the row order as coins, gemstones,
        // art, then magic items, whatever order the treasure was generated in. With no scheduler,
        // each toList subscription runs to completion on this thread before the next pass starts.
        // Example: two coins and one magic item give five rows: Coins label, coin, coin, Items
        // label, item. Treasure with any other short name is left out.
        Observable.from(TreasureManager.getInstance().getTreasure())
                .filter(parentItem -> parentItem.getShortName().equals("Coin"))
                .toList().subscribe(list -> {
                    if (list.size() > 0)
                        treasureItems.add(coinLabel);
                    treasureItems.addAll(list);
                });

        Observable.from(TreasureManager.getInstance().getTreasure())
                .filter(parentItem -> parentItem.getShortName().equals("Gemstone"))
                .toList().subscribe(list -> {
                    if (list.size() > 0)
                        treasureItems.add(gemstoneLabel);
                    treasureItems.addAll(list);
                });

        Observable.from(TreasureManager.getInstance().getTreasure())
                .filter(parentItem -> parentItem.getShortName().equals("Art"))
                .toList().subscribe(list -> {
                    if (list.size() > 0)
                        treasureItems.add(artLabel);
                    treasureItems.addAll(list);
                });

        Observable.from(TreasureManager.getInstance().getTreasure())
                .filter(parentItem -> parentItem.getShortName().equals("MagicItem"))
                .toList().subscribe(list -> {
                    if (list.size() > 0)
                        treasureItems.add(itemLabel);
                    treasureItems.addAll(list);
                });
    }

    /**
     * The host must be an AppCompatActivity with a support action bar, or the cast or the title
     * call fails.
     */
    private void setActionBarTitle(int resId) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(getString(resId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_treasure_list, container, false);
        ButterKnife.bind(this, rootView);
        drawerController.setDrawerIndicatorEnabled(false);
        analytics = FirebaseAnalytics.getInstance(getActivity());

        // With the instance retained, treasureItems and the other fields survive a configuration
        // change while the view is rebuilt, and onCreate, with its initial grouping, is not
        // repeated then.
        setRetainInstance(true);

        Bundle args = getArguments();
        // Without arguments the fields keep their defaults and no title is set; titleResId then
        // stays 0, which sends a reroll down the items-only branch.
        if (args != null) {
            isHorde = args.getBoolean("is_horde");
            challengeLevel = args.getString("challenge_level");
            runNumber = args.getString("run_number");
            titleResId = args.getInt("title_id");
            setActionBarTitle(titleResId);
        }

        // Shows the rows grouped in onCreate; nothing is generated here.
        adapter = new TreasureAdapter(treasureItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        ItemTouchHelper.Callback callback = new SwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setOnClickListener((view) -> analytics.logEvent("Treasure_List_Ad_Clicked", null));

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnItemActionListener, otherwise this cast throws
        // ClassCastException; clicks on magic item rows go to it.
        listener = (OnItemActionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Fills treasureItems from whatever TreasureManager already holds, before the view and
        // adapter exist. This runs once per instance, which matters because grouping twice into
        // the same list would duplicate every row.
        groupItemsByType();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Both items are looked up rather than inflated here, so the menu passed in must already
        // contain them; findItem returns null for a missing id.
        MenuItem rerollItem = menu.findItem(R.id.action_reroll);
        rerollItem.setVisible(true);
        rerollItem.setOnMenuItemClickListener((l)-> {
            // Uses the settings read from the arguments in onCreateView.
            generateTreasure(isHorde, challengeLevel, runNumber);
            return true;
        });

        MenuItem shareItem = menu.findItem(R.id.menu_item_share);
        shareItem.setOnMenuItemClickListener((l) -> {
            // Sends the text from buildListText through the system chooser, where the user picks
            // the target app.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Treasure List");
            sendIntent.putExtra(Intent.EXTRA_TEXT, buildListText());
            startActivity(Intent.createChooser(sendIntent, "Share via"));
            buildListText();
            return true;
        });
        shareItem.setVisible(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity once the fragment is detached.
        listener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad view is destroyed along with each view; a retained fragment that rebuilds its
        // view loads a new ad in onCreateView.
        adView.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAdVisibility();

        // Registers for premium changes while resumed, and onPause removes the registration. A
        // NullPointerException here is reported to Firebase Crash instead of ending the app.
        try {
            TreasureGeneratorApplication.getInstance().addListener(this);
        } catch (NullPointerException npe) {
            FirebaseCrash.report(npe);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            TreasureGeneratorApplication.getInstance().removeListener(this);
        } catch (NullPointerException npe) {
            FirebaseCrash.report(npe);
        }
    }

    /**
     * Common base for every row type; bind stores the row's item in the item field, which
     * ItemViewHolder's click handling reads.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected TreasureItem item;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(final TreasureItem item);
    }

    public class ItemViewHolder extends BaseViewHolder implements View.OnClickListener {
        @BindView(R.id.name)
        TextView description;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void bind(TreasureItem i) {
            item = i;

            // Shows quantity and then description, so quantity 2 and description "Potion of
            // Healing" give "2 Potion of Healing". The underline is ORed into the existing paint
            // flags, so rebinding a recycled holder keeps the other flags.
            String itemDescription = i.getQuantity() + " " + i.getDescription();
            description.setPaintFlags(description.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            description.setText(itemDescription);
        }

        @Override
        public void onClick(View v) {
            // Scrolls go to onSpellItemSelected and every other magic item goes to
            // onTreasureItemSelected; listener is the host activity set in onAttach.
            if (item.isScroll()) {
                listener.onSpellItemSelected(item);
            } else
                listener.onTreasureItemSelected(item);
        }
    }

    public class LabelViewHolder extends BaseViewHolder {
        @BindView(R.id.name)
        TextView description;

        public LabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(TreasureItem l) {
            item = l;
            description.setText(item.getDescription());
        }
    }

    public class CoinViewHolder extends BaseViewHolder {
        @BindView(R.id.name)
        TextView description;
        @BindView(R.id.quantity)
        TextView quantity;

        public CoinViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final TreasureItem c) {
            item = c;
            description.setText(item.getDescription());
            quantity.setText(String.valueOf(item.getQuantity()));
        }
    }

    public class ArtViewHolder extends BaseViewHolder {
        @BindView(R.id.name)
        TextView description;

        @BindView(R.id.itemValue)
        TextView itemValue;

        public ArtViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final TreasureItem i) {
            item = i;
            // Puts everything into the name view: quantity 1, description "Silver ewer" and source
            // text "25" give "1 Silver ewer 25gp". The source text is used as the gold value.
            String itemDescription = item.getQuantity() + " " + item.getDescription();
            String goldValue = item.getSourceText() + "gp";
            description.setText(itemDescription + " " + goldValue);
        }
    }

    public class GemstoneViewHolder extends BaseViewHolder {
        @BindView(R.id.name)
        TextView description;

        @BindView(R.id.quantity)
        TextView quantity;

        @BindView(R.id.itemValue)
        TextView itemValue;


        public GemstoneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final TreasureItem g) {
            item = g;
            description.setText(item.getDescription());
            quantity.setText(String.valueOf(item.getQuantity()));
            // Unlike art rows, the value goes to its own view as is, with no gp suffix.
            itemValue.setText(item.getSourceText());
        }
    }

    /**
     * Swiping a row toward the start edge removes it through the adapter. Up and down drags are
     * allowed and start on long press, but onMove returns false, so rows are never reordered.
     */
    private class SwipeCallback extends ItemTouchHelper.Callback {
        private final TreasureAdapter adapter;

        public SwipeCallback(TreasureAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START
            );
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Goes through the fragment's adapter field rather than the one passed to the
            // constructor, so after a reroll a swipe acts on the current adapter and list.
            TreasureListFragment.this.adapter.removeItem(viewHolder.getAdapterPosition());
        }


        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return true;
        }
    }

    /**
     * Displays the list it is given by reference; removal and undo change that same list, which is
     * the fragment's treasureItems.
     */
    private class TreasureAdapter extends RecyclerView.Adapter {
        private List<TreasureItem> items;

        public TreasureAdapter(List<TreasureItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * View type numbers come from getItemViewType: 0 coin, 1 art, 2 gemstone, 3 magic item.
         * Any other number, including the 4 used for labels, gets the label layout, so the two
         * methods must change together.
         */
        public TreasureListFragment.BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(TreasureListFragment.this.getActivity());

            switch (viewType) {
                case 0:
                    View coinView = inflater.inflate(R.layout.list_item_coin, viewGroup, false);
                    return new CoinViewHolder(coinView);
                case 1:
                    View artView = inflater.inflate(R.layout.list_item_art, viewGroup, false);
                    return new ArtViewHolder(artView);
                case 2:
                    View gemView = inflater.inflate(R.layout.list_item_gem, viewGroup, false);
                    return new GemstoneViewHolder(gemView);
                case 3:
                    View itemView = inflater.inflate(R.layout.list_item_magic, viewGroup, false);
                    return new ItemViewHolder(itemView);
                default:
                    View labelView = inflater.inflate(R.layout.list_item_label, viewGroup, false);
                    return new LabelViewHolder(labelView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createItemViewHolder(viewGroup, i);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            bindItem((BaseViewHolder) viewHolder, i);
        }

        public void bindItem(BaseViewHolder viewHolder, int i) {
            viewHolder.bind(items.get(i));
        }

        @Override
        public int getItemViewType(int position) {
            TreasureItem item = items.get(position);
            // Any other short name maps to 4, the label type.
            if (item.getShortName().equals("Coin")) {
                return 0;
            } else if (item.getShortName().equals("Art")) {
                return 1;
            } else if (item.getShortName().equals("Gemstone")) {
                return 2;
            } else if (item.getShortName().equals("MagicItem")) {
                return 3;
            } else {
                return 4;
            }
        }

        /**
         * Removes the row at position and offers undo, which puts the item back at its old index.
         * If the list has shrunk below that index meanwhile, add throws IndexOutOfBoundsException
         * and the item is appended at the end instead. For example, removing index 5 from seven
         * rows and then two more rows leaves four rows. Undo then redraws the whole list with
         * notifyDataSetChanged.
         */
        public void removeItem(final int position) {
            // Positions at or past the end of the list are ignored.
            if (position < items.size()) {
                final TreasureItem removedItem = items.get(position);
                items.remove(position );
                notifyItemRemoved(position);
                Snackbar snackbar = Snackbar.make(TreasureListFragment.this.recyclerView, "Item Removed", Snackbar.LENGTH_LONG)
                        .setAction("Undo", (view -> {
                            try {
                                items.add(position, removedItem);
                            } catch (IndexOutOfBoundsException aioobe) {
                                items.add(removedItem);
                            }
                            notifyDataSetChanged();
                        })).setActionTextColor(Color.WHITE);

                View snackbarView = snackbar.getView();
                // The snackbar is restyled after creation: a primary-color background, plus white
                // message text found through the design library's snackbar_text id.
                snackbarView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(TreasureListFragment.this.getActivity(), R.color.colorPrimary));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackbar.show();
            }
        }
    }

    /**
     * Implemented by the host activity, as onAttach requires; receives clicks on magic item rows.
     */
    public interface OnItemActionListener {
        void onTreasureItemSelected(TreasureItem item);

        void onSpellItemSelected(TreasureItem item);
    }
}
