// Stand-in for the networking library's GET request: it runs off the main thread with
// HttpURLConnection and calls its listener back on the main looper (README).
package com.androidnetworking.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.json.JSONObject;

public class ANRequest {
    private final String url;

    ANRequest(String url) {
        this.url = url;
    }

    /** Fetches the body as a String. */
    public void getAsString(StringRequestListener listener) {
        run(body -> body, listener::onResponse, listener::onError);
    }

    /** Fetches the body as a JSONObject. */
    public void getAsJSONObject(JSONObjectRequestListener listener) {
        run(JSONObject::new, listener::onResponse, listener::onError);
    }

    private <T> void run(Parser<T> parser, Consumer<T> onResponse, Consumer<ANError> onError) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each request runs on a new Thread of its own, whereas the library queues requests on its
        // executor; callbacks still come back on the main looper.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                // The body of a failed answer is never read here, whereas the library hands it
                // over in the ANError.
                if (code / 100 != 2) {
                    connection.disconnect();
                    main.post(() -> onError.accept(new ANError(code)));
                    return;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(body);
                }
                T response = parser.parse(body.toString(StandardCharsets.UTF_8.name()));
                main.post(() -> onResponse.accept(response));
            } catch (Exception e) {
                main.post(() -> onError.accept(new ANError(e)));
            }
        }).start();
    }

    private interface Parser<T> {
        T parse(String body) throws Exception;
    }

    public static class GetRequestBuilder {
        private String url;
        private final Uri.Builder query = new Uri.Builder();

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        /** Fills {name} in the URL. */
        public GetRequestBuilder addPathParameter(String name, String value) {
            url = url.replace("{" + name + "}", Uri.encode(value));
            return this;
        }

        /** Adds a URL-encoded query parameter. */
        public GetRequestBuilder addQueryParameter(String name, String value) {
            query.appendQueryParameter(name, value);
            return this;
        }

        public ANRequest build() {
            String parameters = query.build().getEncodedQuery();
            return new ANRequest(parameters == null ? url : url + (url.contains("?") ? "&" : "?") + parameters);
        }
    }
}
