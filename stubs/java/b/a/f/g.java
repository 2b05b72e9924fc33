// Stand-in for the networking library's listener of a JSON object answer (README).
package b.a.f;

import org.json.JSONObject;

public interface g {
    void a(JSONObject response);

    void a(b.a.d.a_2 error);
}
