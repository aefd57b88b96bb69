/*
 * Shows the results of a spell search as a scrolling list. The Attack criteria travel in the
 * arguments bundle from newInstance to onCreateView, where SpellQuery turns them into a title and
 * a flat list that mixes Spell objects with label items. The adapter picks a row layout for each
 * item's type, and each holder binds its own item. Tapping a spell row hands its Spell to the host
 * activity, which onAttach requires to implement SpellSelectionListener. Between onResume and
 * onPause the fragment is registered with the application, so the banner ad is hidden or shown
 * whenever premium status changes.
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
import io.belnolio.fiftheditiontreasuregenerator.logic.PremiumManager;
import io.belnolio.fiftheditiontreasuregenerator.logic.SpellQuery;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Attack;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Spell;
import io.belnolio.fiftheditiontreasuregenerator.ui.EmptyRecyclerView;

import java.util.List;

public class SpellListFragment
    extends BaseFragment
    implements AdFreeListener
{

  @BindView(R.id.spellSearchAdView)
  AdView adView;

  @BindView(R.id.spellSearchEmptyRecyclerView)
  EmptyRecyclerView spellSearchEmptyRecyclerView;

  @BindView(R.id.spellSearchEmptyView)
  TextView emptyView;

  @BindView(R.id.spellSearchTitle)
  TextView spellSearchTitle;

  private FirebaseAnalytics analytics;
  private SpellSelectionListener listener;

  /**
   * Criteria go through the arguments bundle so they are still there when the system recreates the
   * fragment; Attack must therefore be Serializable.
   */
  public static SpellListFragment newInstance(Attack criteria) {
    Bundle args = new Bundle();
    args.putSerializable("ARG_CRITERIA", criteria);
    SpellListFragment fragment = new SpellListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Reads premium status fresh on each call. It runs on resume and on each change callback, so the
   * ad tracks purchases made while the screen is open.
   */
  private void hideAdIfPurchased() {
    final boolean isPremium = PremiumManager.getInstance().isPremium();
    if (isPremium) {
      adView.setVisibility(View.GONE);
    } else {
      adView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_spell_list, container,
        false);
    ButterKnife.bind(this, rootView);
    // A results screen, so the drawer toggle is turned off, unlike the top-level search form.
    drawerController.setDrawerIndicatorEnabled(false);

    analytics = FirebaseAnalytics.getInstance(getActivity());
    Attack criteria = (Attack) getArguments().getSerializable("ARG_CRITERIA");
    SpellQuery spellQuery = new SpellQuery(criteria);
    // The list holds Spell items and non-Spell label items in display order. The adapter relies on
    // that order and does not sort it.
    List<Object> searchResults = spellQuery.querySpells();
    spellSearchTitle.setText(spellQuery.describe());

    SpellListAdapter adapter = new SpellListAdapter(searchResults);
    spellSearchEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(
        getActivity()));
    spellSearchEmptyRecyclerView.setAdapter(adapter);
    // The empty view takes over when the query returns no items.
    spellSearchEmptyRecyclerView.setEmptyView(emptyView);

    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    adView.setOnClickListener((v) -> {
      analytics.logEvent("Spell_List_Ad_Clicked", null);
    });
    return rootView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException at attach time if the host activity does not implement
    // SpellSelectionListener.
    listener = (SpellSelectionListener) context;
  }

  @Override
  public void onPremiumChanged(boolean isPremium) {
    hideAdIfPurchased();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Releases the departed activity. Row clicks reach the listener only while the fragment is
    // attached.
    listener = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    hideAdIfPurchased();
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.spell_search);
    // A NullPointerException during registration is reported to crash reporting and the screen
    // keeps running, but premium changes are then not delivered until the next resume.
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
      TreasureGeneratorApplication.getInstance().removeListener(this);
    } catch (NullPointerException e) {
      FirebaseCrash.report(e);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Frees the ad's resources along with the view; the next onCreateView inflates and loads a new
    // AdView.
    adView.destroy();
  }

  public interface SpellSelectionListener {

    void onSpellSelected(Spell selectedSpell);
  }

  public class LabelViewHolder
      extends SpellItemViewHolder
  {

    @BindView(R.id.name)
    TextView name;
    protected String label;

    public LabelViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }

    @Override
    public void bind(Object item) {
      // Items that are not Strings are ignored, so the view keeps whatever text it showed before.
      if (item instanceof String) {
        label = (String) item;
        name.setText(label);
      }
    }
  }

  public class SpellListAdapter
      extends RecyclerView.Adapter
  {

    List<Object> spells;

    public SpellListAdapter(List<Object> spells) {
      this.spells = spells;
    }

    @Override
    public int getItemCount() {
      return spells.size();
    }

    /**
     * View type 0 gets the spell row layout and any other value gets the label layout. For
     * example, a label item followed by a Spell has types 1 and 0, giving a LabelViewHolder and
     * then a SpellViewHolder.
     */
    public SpellItemViewHolder createItemViewHolder(ViewGroup parent,
        int viewType) {
      LayoutInflater inflater = LayoutInflater.from(getActivity());
      View v;
      if (viewType == 0) {
        v = inflater.inflate(R.layout.list_item_magic, parent, false);
        return new SpellViewHolder(v);
      } else {
        v = inflater.inflate(R.layout.list_item_level_label, parent, false);
        return new LabelViewHolder(v);
      }
    }

    public void bindItem(SpellItemViewHolder holder, int position) {
      holder.bind(spells.get(position));
    }

    // 0 for spell rows, 1 for level label rows
    @Override
    public int getItemViewType(int position) {
      // Any non-Spell object counts as a label row, including objects that LabelViewHolder would
      // not display.
      Object obj = spells.get(position);
      if (obj instanceof Spell) {
        return 0;
      } else {
        return 1;
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType) {
      return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(
        RecyclerView.ViewHolder holder,
        int position) {
      // The cast holds because createItemViewHolder only ever returns SpellItemViewHolder
      // subclasses.
      bindItem((SpellItemViewHolder) holder, position);
    }
  }

  /**
   * Common base that lets the adapter bind any row through one bind(Object) call, whatever the
   * item type.
   */
  public abstract class SpellItemViewHolder
      extends RecyclerView.ViewHolder
  {

    public SpellItemViewHolder(View itemView) {
      super(itemView);
    }

    public abstract void bind(Object item);
  }

  public class SpellViewHolder
      extends SpellItemViewHolder
      implements View.OnClickListener
  {

    @BindView(R.id.name)
    TextView name;
    protected Spell spell;

    public SpellViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
      // The whole row is clickable, not just the name text.
      v.setOnClickListener(this);
    }

    @Override
    public void bind(Object item) {
      if (item instanceof Spell) {
        spell = (Spell) item;
        // Adds the underline flag with OR, which keeps any existing paint flags; binding a
        // recycled holder again leaves the flags unchanged.
        name.setPaintFlags(name.getPaintFlags()
            | Paint.UNDERLINE_TEXT_FLAG);
        name.setText(spell.getName());
      }
    }

    @Override
    public void onClick(View v) {
      // Passes the Spell bound most recently, so a recycled holder always reports its current row.
      listener.onSpellSelected(spell);
    }
  }
}
