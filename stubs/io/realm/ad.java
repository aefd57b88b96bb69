// Stand-in for the Realm-generated field-access interface of ArtObject (shortened name ad):
// exactly the methods that ArtObject overrides.
package io.realm;

public interface ad {
    long d();
    String e();
    int f();
    void a(long j);
    void a(String str);
    void a(int i);
}
