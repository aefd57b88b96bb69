package io.belnolio.fiftheditiontreasuregenerator.fragment;

import a.d_2;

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
import io.belnolio.fiftheditiontreasuregenerator.manager.PurchaseManager;
import io.belnolio.fiftheditiontreasuregenerator.manager.TreasureGenerator;
import io.belnolio.fiftheditiontreasuregenerator.logic.TreasureManager;
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureItem;
import io.belnolio.fiftheditiontreasuregenerator.model.TreasureLabel;

import java.util.ArrayList;
import java.util.List;

public class TreasureListFragment extends BaseFragment implements AdFreeListener {
    private static final TreasureLabel coinLabel = new TreasureLabel("Label", "Coins");
    private static final TreasureLabel artLabel = new TreasureLabel("Label", "Art Objects");
    private static final TreasureLabel gemstoneLabel = new TreasureLabel("Label", "Gemstones");
    private static final TreasureLabel itemLabel = new TreasureLabel("Label", "Items");
    @BindView
    RecyclerView recyclerView;
    @BindView
    AdView adView;
    private ArrayList<TreasureItem> treasureItems = new ArrayList<>();
    private OnItemActionListener listener;
    private int titleResId;
    private String challengeLevel;
    private boolean isHorde;
    private String runNumber;
    private TreasureAdapter adapter;
    private FirebaseAnalytics analytics;

    public static TreasureListFragment newInstance(boolean isHorde, String challengeLevel, String runNumber, int titleResId) {
        Bundle args = new Bundle();
        args.putBoolean("is_horde", isHorde);
        args.putString("challenge_level", challengeLevel);
        args.putString("run_number", runNumber);
        args.putInt("title_id", titleResId);
        TreasureListFragment f = new TreasureListFragment();
        f.g(args);
        return f;
    }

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


        treasureItems = new ArrayList<>();

        groupItemsByType();

        adapter = new TreasureAdapter(treasureItems);

        recyclerView.setAdapter(adapter);
        recyclerView.invalidate();
    }

    @Override
    public void onAdFreeChanged(boolean isAdFree) {
        updateAdVisibility();
    }

    private void updateAdVisibility() {
        if (PurchaseManager.getInstance().isAdFree()) {
            adView.setVisibility(View.GONE);
        }
    }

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
        d_2.a(TreasureManager.getInstance().getTreasure())
                .a((a.b.d<TreasureItem, Boolean>) parentItem -> parentItem.getType().equals("Coin"))
                .a().a((a.b.b<List>) list -> {
                    if (list.size() > 0)
                        treasureItems.add(coinLabel);
                    treasureItems.addAll(list);
                });

        d_2.a(TreasureManager.getInstance().getTreasure())
                .a((a.b.d<TreasureItem, Boolean>) parentItem -> parentItem.getType().equals("Gemstone"))
                .a().a((a.b.b<List>) list -> {
                    if (list.size() > 0)
                        treasureItems.add(gemstoneLabel);
                    treasureItems.addAll(list);
                });

        d_2.a(TreasureManager.getInstance().getTreasure())
                .a((a.b.d<TreasureItem, Boolean>) parentItem -> parentItem.getType().equals("Art"))
                .a().a((a.b.b<List>) list -> {
                    if (list.size() > 0)
                        treasureItems.add(artLabel);
                    treasureItems.addAll(list);
                });

        d_2.a(TreasureManager.getInstance().getTreasure())
                .a((a.b.d<TreasureItem, Boolean>) parentItem -> parentItem.getType().equals("MagicItem"))
                .a().a((a.b.b<List>) list -> {
                    if (list.size() > 0)
                        treasureItems.add(itemLabel);
                    treasureItems.addAll(list);
                });
    }

    private void setActionBarTitle(int resId) {
        AppCompatActivity activity = (AppCompatActivity) m();
        activity.g().a(a(resId));
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_treasure_list, container, false);
        ButterKnife.bind(this, rootView);
        appBarLayout.b(false);
        analytics = FirebaseAnalytics.getInstance(m());

        d(true);

        Bundle args = i();
        if (args != null) {
            isHorde = args.getBoolean("is_horde");
            challengeLevel = args.getString("challenge_level");
            runNumber = args.getString("run_number");
            titleResId = args.getInt("title_id");
            setActionBarTitle(titleResId);
        }

        adapter = new TreasureAdapter(treasureItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(m()));
        recyclerView.setAdapter(adapter);

        ItemTouchHelper.Callback callback = new SwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.a(recyclerView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setOnClickListener((view) -> analytics.a("Treasure_List_Ad_Clicked", null));

        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        listener = (OnItemActionListener) context;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        e(true);
        groupItemsByType();

    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        super.a(menu, inflater);

        MenuItem rerollItem = menu.findItem(R.id.action_reroll);
        rerollItem.setVisible(true);
        rerollItem.setOnMenuItemClickListener((l)-> {
            generateTreasure(isHorde, challengeLevel, runNumber);
            return true;
        });

        MenuItem shareItem = menu.findItem(R.id.menu_item_share);
        shareItem.setOnMenuItemClickListener((l) -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Treasure List");
            sendIntent.putExtra(Intent.EXTRA_TEXT, buildListText());
            a(Intent.createChooser(sendIntent, "Share via"));
            buildListText();
            return true;
        });
        shareItem.setVisible(true);
    }

    @Override
    public void d() {
        super.d();
        listener = null;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
    }

    @Override
    public void e() {
        super.e();
    }

    @Override
    public void e(Bundle outState) {
        super.e(outState);
    }

    @Override
    public void u() {
        super.u();
        updateAdVisibility();

        try {
            TreasureGeneratorApplication.getInstance().addAdFreeListener(this);
        } catch (NullPointerException npe) {
            FirebaseCrash.report(npe);
        }
    }

    @Override
    public void v() {
        super.v();

        try {
            TreasureGeneratorApplication.getInstance().removeAdFreeListener(this);
        } catch (NullPointerException npe) {
            FirebaseCrash.report(npe);
        }
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected TreasureItem item;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(final TreasureItem item);
    }

    public class ItemViewHolder extends BaseViewHolder implements View.OnClickListener {
        @BindView
        TextView description;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void bind(TreasureItem i) {
            item = i;

            String itemDescription = i.getQuantity() + " " + i.getDescription();
            description.setPaintFlags(description.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            description.setText(itemDescription);
        }

        @Override
        public void onClick(View v) {
            if (item.isScroll()) {
                listener.onScrollSelected(item);
            } else
                listener.onItemSelected(item);
        }
    }

    public class LabelViewHolder extends BaseViewHolder {
        @BindView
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
        @BindView
        TextView description;
        @BindView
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
        @BindView
        TextView description;

        @BindView
        TextView itemValue;

        public ArtViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final TreasureItem i) {
            item = i;
            String itemDescription = item.getQuantity() + " " + item.getDescription();
            String goldValue = item.getValue() + "gp";
            description.setText(itemDescription + " " + goldValue);
        }
    }

    public class GemstoneViewHolder extends BaseViewHolder {
        @BindView
        TextView description;

        @BindView
        TextView quantity;

        @BindView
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
            itemValue.setText(item.getValue());
        }
    }

    private class SwipeCallback extends ItemTouchHelper.Callback {
        private final TreasureAdapter adapter;

        public SwipeCallback(TreasureAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return b(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START
            );
        }

        @Override
        public boolean b(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void a(RecyclerView.ViewHolder viewHolder, int direction) {
            adapter.removeItem(viewHolder.e());
        }


        @Override
        public boolean a() {
            return true;
        }

        @Override
        public boolean b() {
            return true;
        }
    }

    private class TreasureAdapter extends RecyclerView.Adapter {
        private List<TreasureItem> items;

        public TreasureAdapter(List<TreasureItem> items) {
            this.items = items;
        }

        @Override
        public int a() {
            return items.size();
        }

        public TreasureListFragment.BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(TreasureListFragment.this.m());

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
        public RecyclerView.ViewHolder b(ViewGroup viewGroup, int i) {
            return createItemViewHolder(viewGroup, i);
        }


        @Override
        public void a(RecyclerView.ViewHolder viewHolder, int i) {
            bindItem((BaseViewHolder) viewHolder, i);
        }

        public void bindItem(BaseViewHolder viewHolder, int i) {
            viewHolder.bind(items.get(i));
        }

        @Override
        public int b(int position) {
            TreasureItem item = items.get(position);
            if (item.getType().equals("Coin")) {
                return 0;
            } else if (item.getType().equals("Art")) {
                return 1;
            } else if (item.getType().equals("Gemstone")) {
                return 2;
            } else if (item.getType().equals("MagicItem")) {
                return 3;
            } else {
                return 4;
            }
        }

        public void removeItem(final int position) {
            if (position < items.size()) {
                final TreasureItem removedItem = items.get(position);
                items.remove(position );
                c(position);
                Snackbar snackbar = Snackbar.make(TreasureListFragment.this.recyclerView, "Item Removed", Snackbar.LENGTH_LONG)
                        .setAction("Undo", (view -> {
                            try {
                                items.add(position, removedItem);
                            } catch (ArrayIndexOutOfBoundsException aioobe) {
                                items.add(removedItem);
                            }
                            e();
                        })).e(-1);

                View snackbarView = snackbar.a();
                snackbarView.setBackgroundColor(android.support.v4.a.a_2.c(TreasureListFragment.this.m(), R.color.colorPrimary));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackbar.b();
            }
        }
    }

    public interface OnItemActionListener {
        void onItemSelected(TreasureItem item);

        void onScrollSelected(TreasureItem item);
    }
}
