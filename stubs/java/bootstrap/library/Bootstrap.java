// Stand-in for bootstrap.library.Bootstrap, which DRI inits at start: the library behind it is
// neither known nor served, and nothing that the app shows depends on it, so init does nothing
// (README).
package bootstrap.library;

import android.content.Context;

public class Bootstrap {
    public static void init(Context context) {
    }
}
