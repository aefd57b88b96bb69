// Stand-in for the Realm-generated field-access interface of HordeCoinTreasure (shortened name ah):
// exactly the methods that HordeCoinTreasure overrides.
package io.realm;

public interface ah {
    long h();
    String i();
    String j();
    String k();
    String l();
    String m();
    String n();
    void a(long j);
    void a(String str);
    void b(String str);
    void c(String str);
    void d(String str);
    void e(String str);
    void f(String str);
}
