/*
 * Converts Unicode Myanmar strings to Zawgyi ordering and code points. convert asks FontDetector,
 * which calls toZawgyi only on Zawgyi devices. toZawgyi runs passes whose order matters: it merges
 * a virama plus a consonant into one stacked glyph, moves vowel E and medial RA before the
 * consonant, then shifts the medial code points.
 */
package me.zalvivan.mdetect.text;

import me.zalvivan.mdetect.FontDetector;

/**
 * Converts the app's Unicode Myanmar text for the device's font (see FontDetector).
 */
public class Converter {
    /**
     * Zawgyi's stacked (below-base) form of each consonant from U+1000 to U+101C; 0 where it has
     * none.
     */
    private static final String STACKED = "\u1060\u1061\u1062\u1063\0\u1065\u1066\u1068\u1069\0\0\u106C\u106D\0\0"
            + "\u1070\u1071\u1073\u1075\u1076\u1077\u1078\u1079\u107A\u107B\u107C\0\0\u1085";

    public static String convert(String text) {
        return FontDetector.INSTANCE.convertText(text);
    }

    /**
     * Returns a new array and leaves texts itself unchanged.
     */
    public static String[] convert(String[] texts) {
        String[] converted = new String[texts.length];
        for (int i = 0; i < texts.length; i++) {
            converted[i] = convert(texts[i]);
        }
        return converted;
    }

    /**
     * Unicode to Zawgyi, from the two encodings' code charts. Unicode stores a syllable in spoken
     * order (consonant, stacked consonant, medials YA RA WA HA, vowel sign E); Zawgyi stores it in
     * drawn order, with E and the medial RA in front of the consonant.
     */
    public static String toZawgyi(String text) {
        // Kinzi (NGA, ASAT, virama) is drawn above the consonant that follows it.
        text = text.replaceAll("\u1004\u103A\u1039([\u1000-\u1021])", "$1\u1064");
        // The Kinzi rule runs first so its virama never reaches this loop, which would otherwise
        // merge it with the following consonant.
        StringBuilder stacked = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            char next = i + 1 < text.length() ? text.charAt(i + 1) : 0;
            // A virama is copied unchanged when the next character's entry is 0, when that
            // character lies outside U+1000 to U+101C, or when the virama ends the text (next is
            // then 0).
            if (c == '\u1039' && next >= '\u1000' && next - '\u1000' < STACKED.length() && STACKED.charAt(next - '\u1000') != 0) {
                stacked.append(STACKED.charAt(next - '\u1000'));
                i++;
            } else {
                stacked.append(c);
            }
        }
        // Example: U+1000 U+103C U+1031 becomes U+1031 U+103C U+1000 here, then U+1031 U+103B
        // U+1000 after the shift below. Reordering must come before the shift, because the shift
        // moves RA to U+103B and it would then match as YA.
        String reordered = stacked.toString()
                .replaceAll("([\u1000-\u1021])([\u1060-\u1085]*)(\u103B?)(\u103C?)([\u103D\u103E]*)(\u1031?)", "$6$4$1$2$3$5");
        // ASAT and the medials YA, RA, WA, HA (U+103A to U+103E) each sit one code point lower in
        // Zawgyi.
        StringBuilder zawgyi = new StringBuilder();
        for (char c : reordered.toCharArray()) {
            zawgyi.append(c >= '\u103A' && c <= '\u103E' ? (char) (c - 1) : c);
        }
        return zawgyi.toString();
    }
}
