/*
 * Plain serializable holder of five text fields describing an attack, each read and written
 * through a matching getter and setter with no checks, so any field stays null until it is set.
 */
package io.belnolio.fiftheditiontreasuregenerator.treasure;

import java.io.Serializable;

public class Attack implements Serializable {

    private String name;
    private String characterClass;
    /**
     * Level is kept as text, not a number, so nothing here parses it or checks its range.
     */
    private String level;
    private String source;
    private String school;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCharacterClass() {
        return characterClass;
    }

    public void setCharacterClass(String characterClass) {
        this.characterClass = characterClass;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }
}
