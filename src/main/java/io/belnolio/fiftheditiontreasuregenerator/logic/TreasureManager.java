/*
 * Holds one shared list of treasure items, reached through getInstance. Items are added one by
 * one, readers get the list itself, and clearTreasure empties it.
 */
package io.belnolio.fiftheditiontreasuregenerator.logic;

import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureItem;

import java.util.ArrayList;
import java.util.List;

// Holds the treasure of the latest generation
public class TreasureManager {
    private static TreasureManager instance;

    private final List<TreasureItem> treasure = new ArrayList<>();

    public static synchronized TreasureManager getInstance() {
        if (instance == null) {
            instance = new TreasureManager();
        }
        return instance;
    }

    public void addItem(TreasureItem item) {
        treasure.add(item);
    }

    public List<TreasureItem> getTreasure() {
        // Returns the list itself, not a copy, so callers see later adds and clears.
        return treasure;
    }

    public void clearTreasure() {
        treasure.clear();
    }
}
