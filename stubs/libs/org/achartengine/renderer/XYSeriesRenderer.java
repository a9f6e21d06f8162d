package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's line style (names as the code calls them): u adds a fill below the line, m sets
 * the line colour, U its width; P (legend item) and s (values on the points) take switches this stand-in never draws.
 */
public class XYSeriesRenderer {
    public final List<FillOutsideLine> fills = new ArrayList<>();
    public int color = Color.BLUE;
    public float lineWidth = 1f;

    public void u(FillOutsideLine fill) {
        fills.add(fill);
    }

    public void P(boolean showLegendItem) {
    }

    public void m(int color) {
        this.color = color;
    }

    public void s(boolean displayValues) {
    }

    public void U(float width) {
        lineWidth = width;
    }

    /** A fill of the area below the line; d sets its colour. */
    public static class FillOutsideLine {
        public enum Type { BOUNDS_ALL }

        public final Type type;
        public int color = Color.argb(125, 0, 0, 200);

        public FillOutsideLine(Type type) {
            this.type = type;
        }

        public void d(int color) {
            this.color = color;
        }
    }
}
