// Stand-in for the networking library that the app calls under obfuscated names: it is not served.
// This class starts GET requests (README).
package b.a;

import b.a.b.j;

public class a_2 {
    public static j.a_2 a(String url) {
        return new j.a_2(url);
    }
}
