/*
 * Replaces a view's background with a rounded gradient drawable built from attribute values picked
 * by fixed position, so a caller must pass at least fourteen values.
 */
package app.recycler;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Styles a view from a layout's shape attributes; values[6] is the corner radius in dp and
 * values[11], values[13] the start and end colours of the background (either may be null).
 */
public class ViewBindingAdapter {
    public static void apply(View view, Object... values) {
        Integer start = (Integer) values[11];
        Integer end = (Integer) values[13];
        // With neither colour set, the view keeps its existing background.
        if (start == null && end == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        // Converts dp to pixels: a radius of 8 at density 2 gives 16 px.
        background.setCornerRadius((Float) values[6] * view.getResources().getDisplayMetrics().density);
        // A missing colour takes the other one's value, which gives a flat fill.
        background.setColors(new int[]{start != null ? start : end, end != null ? end : start});
        view.setBackground(background);
    }
}
