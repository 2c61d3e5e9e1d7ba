// Stands in for the runtime library's org.opensourcephysics.drawing2d.PlottingPanel2D, written from this program's calls.
package org.opensourcephysics.drawing2d;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;

/** A plot of x-y data, drawn by JFreeChart; traces and texts are added to its XYPlot. */
public class PlottingPanel2D extends ChartPanel {
  public PlottingPanel2D() {
    super(new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, new XYPlot(null, new NumberAxis(), new NumberAxis(), null), false));
    setMouseZoomable(false);
    setPopupMenu(null);
  }
}
