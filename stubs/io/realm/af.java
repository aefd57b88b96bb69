// Stand-in for the Realm-generated field-access interface of Gemstone (shortened name af):
// exactly the methods that Gemstone overrides.
package io.realm;

public interface af {
    long e();
    String f();
    String g();
    int h();
    void a(long j);
    void a(String str);
    void b(String str);
    void a(int i);
}
