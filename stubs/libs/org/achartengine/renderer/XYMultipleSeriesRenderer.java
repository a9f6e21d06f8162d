package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's chart style (names as the code calls them): b adds a line style, n2 sets the
 * colour around the plot. z2/M2 (label counts), G0 (legend), D0/E0 (axes and label colours), p2 (panning) and F0
 * (grid) take settings for parts this stand-in never draws.
 */
public class XYMultipleSeriesRenderer {
    public final List<XYSeriesRenderer> renderers = new ArrayList<>();
    public int marginsColor = Color.TRANSPARENT;

    public void b(XYSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public void n2(int color) {
        marginsColor = color;
    }

    public void z2(int xLabels) {
    }

    public void M2(int yLabels) {
    }

    public void G0(boolean showLegend) {
    }

    public void D0(int axesColor) {
    }

    public void E0(int labelsColor) {
    }

    public void p2(boolean panX, boolean panY) {
    }

    public void F0(boolean showGrid) {
    }
}
