package io.belnolio.fiftheditiontreasuregenerator.generator;

import io.belnolio.fiftheditiontreasuregenerator.manager.TreasureGenerator;

// Generates treasure as many times as the run spinner says ("1 Time", "2 Times", ...)
public class TypedRollBatch {
    public void rollRepeatedly(boolean isHoard, String challengeLevel, String runs) {
        int count = Integer.parseInt(runs.split(" ")[0]);
        for (int i = 0; i < count; i++) {
            TreasureGenerator.getInstance().generateTreasure(isHoard, challengeLevel);
        }
    }
}
