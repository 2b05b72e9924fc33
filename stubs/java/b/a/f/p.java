// Stand-in for the networking library's listener of a String answer (README).
package b.a.f;

public interface p {
    void a(String response);

    void a(b.a.d.a_2 error);
}
