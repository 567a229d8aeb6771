/*
 * Draws an image inside text so that it sits vertically centred on the line, while the line's
 * height stays set by the font rather than by the image. getSize and draw both read the drawable
 * through getCachedDrawable. That method holds the drawable only weakly and loads it again through
 * getDrawable once the garbage collector has cleared it.
 */
package com.galvotro.wallpaper.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context,resourceId);
    }

    public WeakReference<Drawable> cachedDrawable;

    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = cachedDrawable;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        // Covers both the first call and a reference that has been cleared; the newly loaded
        // drawable replaces the cached one.
        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }

        return d;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getCachedDrawable();

        // Saving here and restoring after drawing keeps the translate from shifting any text drawn
        // after this span.
        canvas.save();
        // Center the drawable vertically against the font's ascent/descent
        int transY = ((drawable.getIntrinsicHeight() - paint.getFontMetricsInt().descent + paint.getFontMetricsInt().ascent) / 2) +
                (bottom - drawable.getBounds().bottom);
        // Example: intrinsic height 48, ascent -40 and descent 10 give (48 - 10 - 40) / 2 = -1.
        // With bottom 120 and a bounds bottom of 48, the second term adds 72, so transY is 71.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = getCachedDrawable().getBounds();
        // Copying the paint's metrics, not the image's size, keeps a tall image from making the
        // line taller.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        // The width reported to the layout is the right edge of the drawable's bounds.
        return bounds.right;
    }
}
