// Stand-in for the Realm-generated field-access interface of Spell (shortened name at):
// exactly the methods that Spell overrides.
package io.realm;

public interface at {
    void a(long rowId);
    void a(String name);
    void a(int level);
    void b(String castingTime);
    void c(String range);
    void d(String components);
    void e(String duration);
    void f(String classes);
    void g(String description);
    void h(String schoolCode);
    void i(String source);
    long m();
    String n();
    int o();
    String p();
    String q();
    String r();
    String s();
    String t();
    String u();
    String v();
    String w();
}
