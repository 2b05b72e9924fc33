/*
 * Boots the app, launches its launcher activity and prints the activity's class, its title and the
 * visible texts of its first screen. print walks the view tree depth-first from the window's decor
 * view.
 */
package me.zalvivan.dri;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the app as Android would and prints what its first screen
 * shows. The plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        App.start();
        Activity activity = App.launch();
        System.out.println("Started " + activity.getClass().getName() + ", titled \"" + activity.getTitle() + "\"; it shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false if the view or any ancestor is hidden. Button and other TextView
        // subclasses are printed too.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
