// Stand-in for the Realm-generated field-access interface of Monster (shortened name an):
// exactly the methods that Monster overrides.
package io.realm;

public interface an {
    long r();
    String s();
    String t();
    String u();
    String v();
    String w();
    String x();
    String y();
    String z();
    String A();
    String B();
    String C();
    String D();
    String E();
    String F();
    String G();
    String H();
    void a(long rowId);
    void b(String name);
    void c(String type);
    void d(String size);
    void e(String alignment);
    void f(String hitDice);
    void g(String armorClass);
    void h(String hitPoints);
    void i(String speed);
    void j(String strength);
    void k(String dexterity);
    void l(String constitution);
    void m(String intelligence);
    void n(String wisdom);
    void o(String charisma);
    void p(String challengeRating);
    void q(String source);
}
