// Stand-in for the networking library's request error: it carries the HTTP status of an answer
// that is not 2xx, or the cause of a failure (README).
package b.a.d;

public class a_2 extends Exception {
    public a_2(int code) {
        super("HTTP " + code);
    }

    public a_2(Throwable cause) {
        super(cause);
    }
}
