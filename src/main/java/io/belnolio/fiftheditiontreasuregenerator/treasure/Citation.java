/*
 * Serializable holder of four free-text fields, name, table, type and rarity, each read and
 * written through a getter and setter that store values exactly as given, null included.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

import java.io.Serializable;

public class Citation implements Serializable {

    private String name;
    private String table;
    private String type;
    private String rarity;


    /**
     * Public no-argument constructor leaves every field null until its setter is called.
     */
    public Citation() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRarity() {
        return rarity;
    }

    public void setRarity(String rarity) {
        this.rarity = rarity;
    }
}
