/*
 * Text view whose setMMText passes text through FontDetector before showing it; plain setText
 * shows text unconverted.
 */
package me.zalvivan.mdetect;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows Unicode Myanmar text in the encoding the device draws.
 */
public class MMTextView extends AppCompatTextView {

    /**
     * Layout inflation calls this (Context, AttributeSet) constructor, so the view can be declared
     * in XML.
     */
    public MMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMMText(String text) {
        setText(FontDetector.INSTANCE.convertText(text));
    }
}
