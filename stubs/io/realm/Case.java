// Stand-in for Realm's Case: whether string conditions of a query heed letter case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
