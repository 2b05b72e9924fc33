/*
 * Supplies Html.fromHtml with placeholder drawables that Picasso fills in later. Each image source
 * is appended to a fixed base URL and loaded asynchronously; when the bitmap arrives it is drawn
 * at half its intrinsic size, and the owning TextView's text is set again so layout picks up the
 * new bounds.
 */
package me.zalvivan.dri.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class HtmlImageGetter implements Html.ImageGetter {
    private TextView textView = null;

    private Context context;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
        this.context = textView.getContext();
    }

    @Override
    public Drawable getDrawable(String source) {
        PicassoDrawable drawable = new PicassoDrawable();
        Picasso.get().load("http://203.0.113.10/" + source).into(drawable);
        return drawable;
    }

    /**
     * Starts with empty bounds and draws nothing until applyDrawable supplies the wrapped
     * drawable.
     */
    private class PicassoDrawable extends BitmapDrawable implements Target {

        protected Drawable drawable;

        @Override
        public void draw(final Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        public void applyDrawable(Drawable d) {
            drawable = d;

            // Example: a bitmap with an intrinsic size of 400x300 gets bounds 0,0,200,150, applied
            // to both the inner drawable and this wrapper.
            int w = d.getIntrinsicWidth()/2;
            int h = d.getIntrinsicHeight()/2;
            drawable.setBounds(0, 0, w, h);

            setBounds(0, 0, w, h);
            // setting the same text again makes the TextView lay out with the loaded image
            if (textView != null) {
                textView.setText(textView.getText());
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }

        @Override
        public void onBitmapLoaded(Bitmap b, Picasso.LoadedFrom loadedFrom) {
            applyDrawable(new BitmapDrawable(context.getResources(), b));
        }
    }
}
