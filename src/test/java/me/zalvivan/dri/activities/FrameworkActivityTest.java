/*
 * Drives FrameworkActivity against the content server. The tests cover loading rows, storing them
 * in Realm, expanding rows, opening laws in the chosen language, showing descriptions and dialogs,
 * falling back to stored data or an error with retry, and drawing fetched images. Each test starts
 * the server through App.start and opens the activity with the extras the menus use. Helpers wait
 * for the adapter and lay out the list so view holders exist.
 */
package me.zalvivan.dri.activities;

import static me.zalvivan.dri.App.layOut;
import static me.zalvivan.dri.App.nextStarted;
import static me.zalvivan.dri.App.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import me.zalvivan.dri.App;
import me.zalvivan.dri.model.Framework;
import me.zalvivan.dri.model.Framework2;
import me.zalvivan.dri.model.LawContent;
import me.zalvivan.dri.util.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.myanmarelectionlaws.dri.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FrameworkActivityTest {

    @Before
    public void start() throws Exception {
        App.start();
    }

    /** Opened as the menus open it. */
    private static FrameworkActivity open(int id, String title) {
        // The extras carry the framework id under "id" and a title under EXTRA_TEXT.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameworkActivity.class).putExtra("id", id).putExtra(Intent.EXTRA_TEXT, title);
        return Robolectric.buildActivity(FrameworkActivity.class, intent).setup().get();
    }

    private static RecyclerView rows(FrameworkActivity framework) throws InterruptedException {
        // Waits until the activity has an adapter, then lays the list out so its rows are bound.
        waitFor(() -> framework.recyclerView.getAdapter() != null);
        return layOut(framework.recyclerView);
    }

    private static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null for an unbound position, so call this only
        // after layOut.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String html(WebView webView) {
        // The data argument of the WebView's last loadDataWithBaseURL call, which is the wrapped
        // HTML.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void frameworkWithoutDescriptionShowsItsRowsStoresThemExpandsAndOpensLaws() throws Exception {
        RecyclerView rows = rows(open(1, "Formation of the Hluttaws"));
        // Framework 1 has two content rows. The first has two laws and the second one, which is
        // why three LawContent rows are stored below.
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("Pyithu Hluttaw", ((TextView) row.findViewById(R.id.tvContentTitle)).getText().toString());
        RecyclerView laws = layOut((RecyclerView) row.findViewById(R.id.rvLaws));
        assertEquals(2, laws.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) row(rows, 1).findViewById(R.id.rvLaws)).getAdapter().getItemCount());

        Realm realm = Realm.getDefaultInstance();
        assertEquals("Formation of the Hluttaws", realm.where(Framework2.class).equalTo("id", 1).findFirst().getTitle());
        assertEquals(2, realm.where(Framework.class).findAll().size());
        assertEquals(3, realm.where(LawContent.class).findAll().size());

        View detail = row.findViewById(R.id.layoutDetail);
        ImageView icon = row.findViewById(R.id.iv);
        // Each click toggles the detail section and swaps the expand icon, checked here by the
        // drawable's resource id.
        row.findViewById(R.id.layoutTitle).performClick();
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals(R.drawable.ic_expand_less, shadowOf(icon.getDrawable()).getCreatedFromResId());
        row.findViewById(R.id.layoutTitle).performClick();
        assertEquals(View.GONE, detail.getVisibility());
        assertEquals(R.drawable.ic_expand_more, shadowOf(icon.getDrawable()).getCreatedFromResId());

        row(laws, 0).performClick();
        // nextStarted consumes the intent, so the later assertion sees only the launch from the
        // reopened activity.
        assertEquals("http://laws.example/en/ph", nextStarted().getDataString());
        // After the change the list is rebuilt in a fresh activity, and the same law now opens its
        // Myanmar link.
        AppSettings.setLanguage("myanmar");
        laws = layOut((RecyclerView) row(rows(open(1, "Formation of the Hluttaws")), 0).findViewById(R.id.rvLaws));
        row(laws, 0).performClick();
        assertEquals("http://laws.example/my/ph", nextStarted().getDataString());
    }

    @Test
    public void frameworkWithDescriptionShowsItInTheChosenLanguage() throws Exception {
        // Pairs of a stored language and a fragment of the expected description; the loop reopens
        // the activity for each pair.
        String[][] descriptions = {{"english", "Electoral College elects"}, {"myanmar", "သမ္မတကို"}};
        for (String[] description : descriptions) {
            AppSettings.setLanguage(description[0]);
            FrameworkActivity framework = open(2, "The President Election");
            // With a description present, the WebView becomes visible and the row list stays
            // hidden.
            waitFor(() -> framework.webView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, framework.recyclerView.getVisibility());
            assertTrue(html(framework.webView).contains(description[1]));
        }
    }

    @Test
    public void rowOfFramework15ShowsInADialog() throws Exception {
        RecyclerView rows = rows(open(15, "Candidate Information"));
        row(rows, 0).findViewById(R.id.layoutTitle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's custom view panel holds the WebView as its first child.
        WebView webView = (WebView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertTrue(html(webView).contains("Each vote counts."));
    }

    @Test
    public void failedRequestShowsTheStoredFrameworkOrAnErrorThatRetries() throws Exception {
        // This first load runs while the server answers, so framework 1 is stored before requests
        // start failing.
        rows(open(1, "Formation of the Hluttaws"));
        App.serverAnswers(false);
        FrameworkActivity stored = open(1, "Legal Framework");
        assertEquals(2, rows(stored).getAdapter().getItemCount());
        // The stored title replaces the one passed in the intent.
        assertEquals("Formation of the Hluttaws", stored.getTitle().toString());

        // Framework 15 has not been stored in this test, so a failed request leaves only the error
        // view.
        FrameworkActivity nothing = open(15, "Civic Education");
        waitFor(() -> nothing.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, nothing.recyclerView.getVisibility());
        // An answer missing a key shows the error too, and the retry can still write.
        new FrameworkLoadCallback(nothing).onResponse("{\"contents\":[]}");
        assertEquals(View.VISIBLE, nothing.errorView.getVisibility());
        App.serverAnswers(true);
        // Clicking the error view retries; with the server answering again, it fills one row.
        nothing.errorView.performClick();
        waitFor(() -> nothing.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(1, rows(nothing).getAdapter().getItemCount());
    }

    @Test
    public void imageInARowIsFetchedFromTheServerAndDrawnAtHalfSize() throws Exception {
        TextView detail = row(rows(open(1, "Formation of the Hluttaws")), 1).findViewById(R.id.tvContentDetail);
        // The second row's detail text carries an ImageSpan whose drawable bounds stay empty until
        // the image arrives.
        ImageSpan image = ((Spanned) detail.getText()).getSpans(0, detail.length(), ImageSpan.class)[0];
        waitFor(() -> image.getDrawable().getBounds().width() > 0);
        // vote.png is 40 x 24
        assertEquals(20, image.getDrawable().getBounds().width());
        assertEquals(12, image.getDrawable().getBounds().height());
    }
}
