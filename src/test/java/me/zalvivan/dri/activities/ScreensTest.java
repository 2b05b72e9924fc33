/*
 * Drives the app's screens under Robolectric and checks what each one shows and which screen or
 * web page each click starts. App.start() runs before every test. A screen comes from
 * App.launch(), from App.open of a started Intent, or from Robolectric.buildActivity(...).setup().
 * After a click, the Intent taken with nextStarted() is checked by its target class, its extras,
 * or its action and data. Titles carried in Intents stay plain Unicode, while titles drawn in rows
 * are compared against Converter.convert of them. Tests that load forms set App.serverAnswers
 * first, and lists filled by a load are awaited with waitFor.
 */
package me.zalvivan.dri.activities;

import static me.zalvivan.dri.App.layOut;
import static me.zalvivan.dri.App.nextStarted;
import static me.zalvivan.dri.App.open;
import static me.zalvivan.dri.App.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import me.zalvivan.dri.App;
import me.zalvivan.dri.DRI;
import me.zalvivan.dri.model.FormItem;
import me.zalvivan.dri.util.AppSettings;
import me.zalvivan.mdetect.text.Converter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.myanmarelectionlaws.dri.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void start() throws Exception {
        App.start();
    }

    /**
     * Finds the view with id anywhere under row and reads its text; the view must be a TextView,
     * or the cast fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Compares by the class name of the Intent's component, so an implicit Intent, whose component
     * is null, fails here with a NullPointerException rather than an assertion.
     */
    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * A link must start a plain ACTION_VIEW whose data string equals url exactly, so an address
     * with an extra slash or query fails.
     */
    private static void assertOpensPage(String url) {
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void startShowsLanguageAndLinkButtons() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DRI);
        Activity main = App.launch();
        assertTrue(main instanceof MainActivity);
        // Each of the eight buttons must be visible and carry non-empty text; text() searches the
        // whole window's decor view for it.
        for (int id : new int[] {R.id.eng, R.id.burmese, R.id.dri, R.id.eu, R.id.facebook, R.id.step, R.id.uec, R.id.web}) {
            assertTrue(main.findViewById(id).isShown());
            assertTrue(text(main.getWindow().getDecorView(), id).length() > 0);
        }
    }

    /** Language, then intro, then the main menu in that language. */
    @Test
    public void languageChoiceLeadsThroughIntroToMenuInThatLanguage() throws Exception {
        // Each row holds the language name AppSettings must store, the locale language code it
        // must set, and the first menu title expected. The title is null for Myanmar, whose title
        // is only checked to be in Myanmar script.
        String[][] choices = {{"english", "en", "Legal Framework"}, {"myanmar", "my", null}};
        for (String[] choice : choices) {
            Activity main = App.launch();
            // The row's name picks the button: english clicks R.id.eng, any other name clicks
            // R.id.burmese.
            main.findViewById(choice[0].equals("english") ? R.id.eng : R.id.burmese).performClick();
            assertEquals(choice[0], AppSettings.getLanguage());
            assertEquals(choice[1], main.getResources().getConfiguration().locale.getLanguage());
            // Choosing a language must finish the start screen.
            assertTrue(main.isFinishing());
            Activity intro = open(nextStarted());
            assertStarted(IntroActivity.class, intro.getIntent());
            // The Intent after the intro's is for MainActivity; it is taken here so that the one
            // taken after the start click is the menu's.
            assertStarted(MainActivity.class, nextStarted());
            intro.findViewById(R.id.start).performClick();
            Activity menu = open(nextStarted());
            assertStarted(MainMenuActivity.class, menu.getIntent());
            // getChildAt(0) is null if no row was laid out, so the title can only be read after
            // layOut.
            String title = text(layOut((RecyclerView) menu.findViewById(R.id.rv)).getChildAt(0), R.id.tv);
            if (choice[2] != null) {
                assertEquals(choice[2], title);
            } else {
                // U+1000 to U+109F is the Myanmar block; with only the space added, any Latin
                // letter, digit or punctuation fails, as "Legal Framework" would.
                assertTrue(title, title.matches("[\u1000-\u109F ]+"));
            }
        }
    }

    @Test
    public void mainMenuRowsOpenTheirScreens() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        RecyclerView rows = layOut((RecyclerView) menu.findViewById(R.id.rv));
        assertEquals(8, rows.getAdapter().getItemCount());
        String[] colors = menu.getResources().getStringArray(R.array.colors);
        // Rows 0 to 3 open these screens in this order; rows 4 to 7 all open FrameworkActivity.
        Class<?>[] screens = {MainListActivity.class, Acronyms.class, InfographicActivity.class, FormsActivity.class};
        for (int i = 0; i < 8; i++) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so all
            // eight rows must be laid out after layOut.
            View card = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(menu.menuTitles.get(i), text(card, R.id.tv));
            // R.array.colors gives each card its color by position, so the array needs at least
            // eight entries.
            assertEquals(Color.parseColor(colors[i]), ((CardView) card).getCardBackgroundColor().getDefaultColor());
            card.performClick();
            Intent intent = nextStarted();
            if (i < 4) {
                assertStarted(screens[i], intent);
            } else {
                assertStarted(FrameworkActivity.class, intent);
                // Framework rows carry id i + 11: row 4 gives 15 and row 7 gives 18, with the
                // row's title as EXTRA_TEXT.
                assertEquals(i + 11, intent.getIntExtra("id", -1));
                assertEquals(menu.menuTitles.get(i), intent.getStringExtra(Intent.EXTRA_TEXT));
            }
        }
    }

    @Test
    public void legalFrameworkListOpensFrameworksFormsAndInfographics() {
        AppSettings.setLanguage("myanmar");
        MainListActivity list = Robolectric.buildActivity(MainListActivity.class).setup().get();
        RecyclerView rows = layOut(list.recyclerView);
        // 18 rows: rows 0 to 15 are frameworks, row 16 is forms and row 17 is infographics.
        assertEquals(18, rows.getAdapter().getItemCount());
        for (int i = 0; i < 18; i++) {
            View card = rows.findViewHolderForAdapterPosition(i).itemView;
            card.performClick();
            Intent intent = nextStarted();
            if (i >= 16) {
                assertStarted(i == 16 ? FormsActivity.class : InfographicActivity.class, intent);
                continue;
            }
            assertStarted(FrameworkActivity.class, intent);
            // Frameworks here carry id i + 1, so 1 to 16; with the main menu's 15 to 18, ids 15
            // and 16 open from both screens.
            assertEquals(i + 1, intent.getIntExtra("id", -1));
            String title = intent.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(title, title.matches("[\u1000-\u109F ]+"));
            // The Intent carries the Unicode title and the card shows it converted, so the same
            // title differs between the extra and the screen.
            assertEquals(Converter.convert(title), text(card, R.id.tv));
        }
    }

    @Test
    public void formsListStoredThenLoadedInTheChosenLanguage() throws Exception {
        AppSettings.setLanguage("myanmar");
        // A form is committed to Realm before any forms screen opens, so the first screen can only
        // show it from storage.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(new FormItem(9, "Old form", "http://forms.example/en/old.pdf", "ပုံစံဟောင်း", "http://forms.example/my/old.pdf"));
        realm.commitTransaction();
        App.serverAnswers(false);
        FormsActivity offline = Robolectric.buildActivity(FormsActivity.class).setup().get();
        // With serverAnswers(false) the list shows the stored form, its Myanmar title converted.
        assertEquals(Converter.convert("ပုံစံဟောင်း"), offline.listView.getAdapter().getItem(0));

        App.serverAnswers(true);
        FormsActivity forms = Robolectric.buildActivity(FormsActivity.class).setup().get();
        ListView list = forms.listView;
        // forms 1 and 3 have Myanmar titles, form 2 has none; the old form is replaced
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Row 1 is form 3 because form 2 is left out; the adapter holds converted text.
        assertEquals(Converter.convert("ပုံစံ ၃ မဲဆန္ဒရှင်စာရင်း"), list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        // The click opens the form's Myanmar address, matching the chosen language.
        assertOpensPage("http://forms.example/my/3.pdf");

        // An answer listing one form with only an id is handed straight to the callback and leaves
        // the two rows as they were.
        new FormsLoadCallback(forms).onResponse("{\"forms\":[{\"id\":4}]}");
        assertEquals(2, forms.listView.getAdapter().getCount());
    }

    @Test
    public void infographicsListFramework18AndOpenItsHtml() throws Exception {
        AppSettings.setLanguage("myanmar");
        InfographicActivity infographics = Robolectric.buildActivity(InfographicActivity.class).setup().get();
        ListView list = infographics.listView;
        // The adapter is null until the infographics are loaded, so the test waits for it before
        // counting.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The adapter holds the plain Unicode title, while the detail screen's title is converted.
        assertEquals("မဲပေးသည့်နေ့", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        InfoDetail detail = open(nextStarted());
        assertEquals(Converter.convert("မဲပေးသည့်နေ့"), detail.getTitle().toString());
        // Reads the HTML the detail WebView was last given through loadDataWithBaseURL.
        String html = shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>မဲပေးနည်း</p><img src=\"vote.png\">"));
    }

    @Test
    public void acronymsListTitlesWithTheirFullNames() {
        Acronyms acronyms = Robolectric.buildActivity(Acronyms.class).setup().get();
        ListView list = acronyms.findViewById(R.id.list);
        assertEquals(33, list.getAdapter().getCount());
        // With a null convertView the row is built from scratch for position 32, the last of the
        // 33.
        View row = list.getAdapter().getView(32, null, list);
        // text1 holds the full name and text2 the acronym.
        assertEquals("UN Convention Against Corruption", text(row, android.R.id.text1));
        assertEquals("UNCAC", text(row, android.R.id.text2));
    }

    @Test
    public void linksOpenTheirPagesAndUpClosesScreens() throws Exception {
        Activity main = App.launch();
        main.findViewById(R.id.uec).performClick();
        assertOpensPage("https://www.uec.gov.mm/");
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.web).performClick();
        assertOpensPage("http://www.designstudio.example");

        // no request of these screens outlives the test
        App.serverAnswers(false);
        Class<?>[] screens = {MainMenuActivity.class, MainListActivity.class, FrameworkActivity.class, FormsActivity.class, InfographicActivity.class, InfoDetail.class, Acronyms.class};
        for (Class<?> screen : screens) {
            // Each screen gets the same text under both EXTRA_TEXT and "title", so a screen that
            // reads either finds it.
            Activity activity = open(new Intent(main, screen).putExtra(Intent.EXTRA_TEXT, "DRI").putExtra("title", "DRI"));
            // Selecting android.R.id.home, the Up button, must finish every screen.
            activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }
}
