package io.belnolio.fiftheditiontreasuregenerator.generator;

import io.belnolio.fiftheditiontreasuregenerator.manager.TreasureGenerator;

// Generates magic items as many times as the run spinner says ("1 Time", "2 Times", ...)
public class ItemRollBatch {
    public void rollRepeatedly(String challengeLevel, String runs) {
        int count = Integer.parseInt(runs.split(" ")[0]);
        for (int i = 0; i < count; i++) {
            TreasureGenerator.getInstance().generateItems(challengeLevel);
        }
    }
}
