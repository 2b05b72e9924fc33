// Stand-in for the networking library's GET request: it runs off the main thread with
// HttpURLConnection and calls its listener back on the main looper (README).
package b.a.b;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import b.a.f.g;
import b.a.f.p;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.json.JSONObject;

public class j {
    private final String url;

    j(String url) {
        this.url = url;
    }

    /** Fetches the body as a String. */
    public void a(p listener) {
        run(body -> body, listener::a, listener::a);
    }

    /** Fetches the body as a JSONObject. */
    public void a(g listener) {
        run(JSONObject::new, listener::a, listener::a);
    }

    private <T> void run(Parser<T> parser, Consumer<T> onResponse, Consumer<b.a.d.a_2> onError) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    connection.disconnect();
                    main.post(() -> onError.accept(new b.a.d.a_2(code)));
                    return;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(body);
                }
                T response = parser.parse(body.toString(StandardCharsets.UTF_8.name()));
                main.post(() -> onResponse.accept(response));
            } catch (Exception e) {
                main.post(() -> onError.accept(new b.a.d.a_2(e)));
            }
        }).start();
    }

    private interface Parser<T> {
        T parse(String body) throws Exception;
    }

    public static class a_2 {
        private String url;
        private final Uri.Builder query = new Uri.Builder();

        public a_2(String url) {
            this.url = url;
        }

        /** Fills {name} in the URL. */
        public a_2 a(String name, String value) {
            url = url.replace("{" + name + "}", Uri.encode(value));
            return this;
        }

        /** Adds a URL-encoded query parameter. */
        public a_2 b(String name, String value) {
            query.appendQueryParameter(name, value);
            return this;
        }

        public j a() {
            String parameters = query.build().getEncodedQuery();
            return new j(parameters == null ? url : url + (url.contains("?") ? "&" : "?") + parameters);
        }
    }
}
