// Stand-in for the Realm-generated field-access interface of Category (shortened name ar):
// exactly the methods that Category overrides.
package io.realm;

public interface ar {
    long a();
    String b();
    void a(long rowId);
    void a(String name);
}
