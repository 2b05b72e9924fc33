/*
 * Checks Converter.convert against known Unicode-to-Zawgyi reorderings, and checks that a Myanmar
 * title on the legal framework list reaches its row already converted.
 */
package me.zalvivan.mdetect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.zalvivan.dri.App;
import me.zalvivan.dri.activities.MainListActivity;
import me.zalvivan.dri.util.AppSettings;
import me.zalvivan.mdetect.text.Converter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.myanmarelectionlaws.dri.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric's fonts draw a stacked consonant as wide as its three code points, as Zawgyi does, so
 * DRI's start makes FontDetector convert the app's text to Zawgyi here.
 */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    @Test
    public void unicodeIsConvertedToZawgyiOrder() {
        // E goes in front of the consonant and its medials YA, WA (Zawgyi U+103A, U+103C)
        assertEquals("\u1031\u1000\u103A", Converter.convert("\u1000\u103B\u1031"));
        // With two medials, E still leads, U+103D becomes U+103C and U+103E becomes U+103D.
        assertEquals("\u1031\u1019\u103C\u103D", Converter.convert("\u1019\u103D\u103E\u1031"));
        // RA goes in front of the consonant, after E
        assertEquals("\u103B\u1000", Converter.convert("\u1000\u103C"));
        // With both E and RA moved in front, E comes first; the vowel U+102C after the consonant
        // stays where it was.
        assertEquals("\u1031\u103B\u1000\u102C", Converter.convert("\u1000\u103C\u1031\u102C"));
        // ASAT
        assertEquals("\u1019\u1004\u1039", Converter.convert("\u1019\u1004\u103A"));
        // a stacked consonant: sa ma (virama) ma ta
        assertEquals("\u101E\u1019\u107C\u1010", Converter.convert("\u101E\u1019\u1039\u1019\u1010"));
        // kinzi: a nga (asat, virama) ga
        assertEquals("\u1021\u1002\u1064\u101C", Converter.convert("\u1021\u1004\u103A\u1039\u1002\u101C"));
        // nothing to convert
        assertEquals("DRI \u1000\u102C", Converter.convert("DRI \u1000\u102C"));
        // The array form converts element by element; the Latin element passes unchanged.
        assertArrayEquals(new String[] {"\u103B\u1000", "EU"}, Converter.convert(new String[] {"\u1000\u103C", "EU"}));
    }

    @Test
    public void myanmarTitleReachesTheScreenConverted() {
        // Set before building, so the list comes up in Myanmar.
        AppSettings.setLanguage("myanmar");
        MainListActivity list = Robolectric.buildActivity(MainListActivity.class).setup().get();
        // Only row 0's title is checked, and only its first four code points, so the rest of the
        // title may change freely.
        View row = App.layOut((RecyclerView) list.findViewById(R.id.rv)).getChildAt(0);
        // "ဥပဒေ" (U, PA, DA, E) is drawn as U, PA, E, DA in Zawgyi
        assertTrue(((TextView) row.findViewById(R.id.tv)).getText().toString().startsWith("\u1025\u1015\u1031\u1012"));
    }
}
