// Stand-in for the Realm-generated field-access interface of HordeTreasure (shortened name aj):
// exactly the methods that HordeTreasure overrides.
package io.realm;

public interface aj {
    long f();
    int g();
    int h();
    String i();
    String j();
    String k();
    String l();
    void a(int i);
    void b(int i);
    void a(long j);
    void a(String str);
    void b(String str);
    void c(String str);
    void d(String str);
}
