// Stand-in for the Realm-generated field-access interface of TreasureRoll (shortened name al):
// exactly the methods that TreasureRoll overrides.
package io.realm;

public interface al {
    void a(long rowId);
    void a(int count);
    void b(int rank);
    void a(String cp);
    void b(String sp);
    void c(String ep);
    void d(String gp);
    void e(String pp);
    void f(String description);
    long h();
    int i();
    int j();
    String k();
    String l();
    String m();
    String n();
    String o();
    String p();
}
