/*
 * Test harness that boots the app under Robolectric against a local content server. start must run
 * first: it creates the server once per JVM, routes HTTP through it with proxy system properties,
 * and registers the manifest's content providers. launch and open then create activities through
 * Robolectric. waitFor, layOut and nextStarted drive the looper, size views and read started
 * intents.
 */
package me.zalvivan.dri;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;

/**
 * Runs the app as Android would, under Robolectric, which creates DRI from the manifest: this does
 * the rest of Android's start and points the app's requests at the server stand-in.
 */
public class App {
    /**
     * Static, so one server serves every test in the JVM. serverAnswers reads its port, so calling
     * that before start throws NullPointerException.
     */
    private static ContentServer server;

    /** Starts the server stand-in once, sends the JVM's HTTP through it, creates the providers. */
    @SuppressWarnings("unchecked")
    public static void start() throws Exception {
        if (server == null) {
            server = new ContentServer(0, new File("stubs/server/data.tsv"));
        }
        serverAnswers(true);
        Context context = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }

    /** false sends the app's requests to a closed port of this machine, so that they fail. */
    public static void serverAnswers(boolean answers) {
        // These are the JDK's standard proxy properties for plain HTTP; requests made afterwards
        // go to the chosen port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", answers ? String.valueOf(server.port()) : "1");
    }

    /** The launcher activity that the manifest names, started. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity that an intent names, as Android does. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) throws ClassNotFoundException {
        return (A) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper, as time passes, until the condition holds (requests, Picasso). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 steps of 50 ms looper time plus 10 ms real sleep: about 15 s simulated and 3 s
        // of real waiting. The sleep lets background threads deliver results that the looper then
        // runs.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Lays the view out tall enough that every row of its lists is bound. */
    public static <V extends View> V layOut(V view) {
        // Exact specs force 1080 by 20000 pixels whatever the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        return view;
    }

    public static Intent nextStarted() {
        // Each call removes the intent it returns, so consecutive calls see successive launches;
        // it returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
