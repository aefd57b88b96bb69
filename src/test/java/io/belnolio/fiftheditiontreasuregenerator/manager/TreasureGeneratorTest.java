/*
 * Checks TreasureGenerator.rowFor, which returns the row whose count, read through the given
 * function, is the smallest count at or above the d100 roll. The counts are given out of order
 * (60, 30, 100), so the choice must not depend on list order. A roll above every count must throw
 * IllegalStateException.
 */
package io.belnolio.fiftheditiontreasuregenerator.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

// The d100 rule of the treasure tables: a row covers the rolls above the previous row's count up to its own
public class TreasureGeneratorTest {
    @Test
    public void rollPicksTheFirstRowAtOrAboveIt() {
        List<Integer> counts = new ArrayList<>(Arrays.asList(60, 30, 100));

        assertEquals(30, (int) TreasureGenerator.rowFor(1, counts, count -> count));
        assertEquals(30, (int) TreasureGenerator.rowFor(30, counts, count -> count));
        // 31 is above 30, so the next count up, 60, covers it.
        assertEquals(60, (int) TreasureGenerator.rowFor(31, counts, count -> count));
        assertEquals(100, (int) TreasureGenerator.rowFor(61, counts, count -> count));
        assertEquals(100, (int) TreasureGenerator.rowFor(100, counts, count -> count));
        try {
            TreasureGenerator.rowFor(61, new ArrayList<>(Arrays.asList(30, 60)), count -> count);
            fail("A roll above every row must not pass unnoticed");
        } catch (IllegalStateException expected) {
        }
    }
}
