// Small stand-in for the MPAndroidChart class of the same name (library not available from Maven Central), written from this app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Text measuring and drawing for chart labels. */
public class Utils {

    /** Width as measured by the paint, height of the text's bounds. */
    public static FSize calcTextSize(Paint paint, String text) {
        return new FSize(paint.measureText(text), calcTextHeight(paint, text));
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /** Size of the box around a width x height rectangle turned by the given degrees. */
    public static FSize getSizeOfRotatedRectangleByDegrees(float width, float height, float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.abs(Math.cos(radians));
        float sin = (float) Math.abs(Math.sin(radians));
        return new FSize(width * cos + height * sin, width * sin + height * cos);
    }

    /**
     * Draws text so that its anchor point (fractions of its width and height, from the top left)
     * lies on x, y, turned by angleDegrees about that point.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
                                      MPPointF anchor, float angleDegrees) {
        FSize size = calcTextSize(paint, text);
        float ax = anchor == null ? 0f : anchor.x;
        float ay = anchor == null ? 0f : anchor.y;
        c.save();
        c.rotate(angleDegrees, x, y);
        // drawText takes the baseline; the bounds height stands in for the ascent.
        c.drawText(text, x - size.width * ax, y + size.height * (1f - ay), paint);
        c.restore();
    }
}
