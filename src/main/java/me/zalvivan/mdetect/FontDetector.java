/*
 * Detects, once per process through init, whether the device's font shapes Myanmar Unicode. When
 * it does not, text is routed through Converter.toZawgyi. The result lives in the single enum
 * instance, so every caller shares it.
 */
package me.zalvivan.mdetect;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import me.zalvivan.mdetect.text.Converter;

/**
 * Tells whether the device draws Myanmar Unicode or Zawgyi, and converts the app's Unicode text
 * for it.
 */
public enum FontDetector {
    INSTANCE;

    private boolean detected;
    /**
     * Defaults to true, so text passed to convertText before init comes back unchanged.
     */
    private boolean unicode = true;

    /**
     * Decides once. A Unicode font draws a stacked consonant (KA, virama, KA) as wide as one
     * consonant; Zawgyi draws the three code points side by side.
     */
    public void init(Context context) {
        if (!detected) {
            // Measures with the default text paint of a TextView built on this context.
            Paint paint = new TextView(context).getPaint();
            unicode = paint.measureText("\u1000\u1039\u1000") == paint.measureText("\u1000");
            detected = true;
        }
    }

    /**
     * The text unchanged on a Unicode device, converted to Zawgyi on a Zawgyi one.
     */
    public String convertText(String text) {
        return unicode ? text : Converter.toZawgyi(text);
    }
}
