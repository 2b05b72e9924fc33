/*
 * Sets up process-wide state when the app starts: font detection, a static context, settings,
 * Realm and the web language, then a default Realm configuration that deletes the database
 * whenever a migration would be needed.
 */
package me.zalvivan.dri;

import android.app.Application;
import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import me.zalvivan.dri.util.AppSettings;
import me.zalvivan.dri.util.WebLauncher;
import me.zalvivan.mdetect.FontDetector;

public class DRI extends Application {
    public static Context appContext = null;
    @Override
    public void onCreate() {
        super.onCreate();

        //Myanmar
        FontDetector.INSTANCE.init(this);
        //appContext
        appContext = getApplicationContext();
        //init AppSettings
        AppSettings.init(this);
        bootstrap.library.Bootstrap.init(this);
        //Realm
        Realm.init(this);

        // Runs after AppSettings.init so the language is readable; any value other than "english"
        // selects "my".
        WebLauncher.setLanguage(AppSettings.getLanguage().equals("english") ? "en" : "my");
        RealmConfiguration.Builder builder=new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
    }
}
