// Stand-in for the interface that Realm generates for TreasureRoll: the realmGet$/realmSet$ accessors of its fields
// that TreasureRoll overrides.
package io.realm;

public interface TreasureRollRealmProxyInterface {
    void realmSet$rowId(long rowId);
    void realmSet$count(int count);
    void realmSet$rank(int rank);
    void realmSet$cpDice(String cp);
    void realmSet$spDice(String sp);
    void realmSet$epDice(String ep);
    void realmSet$gpDice(String gp);
    void realmSet$ppDice(String pp);
    void realmSet$description(String description);
    long realmGet$rowId();
    int realmGet$count();
    int realmGet$rank();
    String realmGet$cpDice();
    String realmGet$spDice();
    String realmGet$epDice();
    String realmGet$gpDice();
    String realmGet$ppDice();
    String realmGet$description();
}
