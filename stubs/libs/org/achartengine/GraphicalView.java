/*
 * Only the background and each series' line and fills are drawn, with y from 0; the library also
 * draws axes, labels, legend and grid as its renderer sets, and takes its ranges from the renderer
 * or the data.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Stand-in for the chart library's view: draws each series as a line from its first to its last x over the whole
 * view, y from 0 at the bottom to the largest y at the top, filled below in the fill colour, on the margins colour.
 */
public class GraphicalView extends View {
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(renderer.marginsColor);
        for (int s = 0; s < dataset.series.size() && s < renderer.renderers.size(); s++) {
            XYSeries series = dataset.series.get(s);
            XYSeriesRenderer line = renderer.renderers.get(s);
            int n = series.xs.size();
            if (n == 0) continue;
            double minX = series.xs.get(0), maxX = series.xs.get(n - 1), maxY = 0;
            for (double y : series.ys) maxY = Math.max(maxY, y);
            if (maxY <= 0) maxY = 1;
            float w = getWidth(), h = getHeight();
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                float x = maxX > minX ? (float) ((series.xs.get(i) - minX) / (maxX - minX) * w) : 0;
                float y = h - (float) (series.ys.get(i) / maxY * h);
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            for (XYSeriesRenderer.FillOutsideLine fill : line.fills) {
                Path area = new Path(path);
                area.lineTo(maxX > minX ? w : 0, h);
                area.lineTo(0, h);
                area.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fill.color);
                canvas.drawPath(area, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.color);
            paint.setStrokeWidth(line.lineWidth);
            canvas.drawPath(path, paint);
        }
    }
}
