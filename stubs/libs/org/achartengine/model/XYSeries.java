package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's series (names as the code calls them): A sets the title, a adds a point. */
public class XYSeries {
    public String title;
    public final List<Double> xs = new ArrayList<>();
    public final List<Double> ys = new ArrayList<>();

    public XYSeries(String title) {
        this.title = title;
    }

    public void A(String title) {
        this.title = title;
    }

    public synchronized void a(double x, double y) {
        xs.add(x);
        ys.add(y);
    }
}
