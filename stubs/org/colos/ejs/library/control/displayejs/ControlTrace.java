// Stands in for the runtime library's org.colos.ejs.library.control.displayejs.ControlTrace, written from this program's calls.
package org.colos.ejs.library.control.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeriesCollection;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A curve of a plot that adds the point (x, y) at each update and keeps the newest maxpoints. */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private final XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(true, false);
  private double x;
  private double y;

  public ControlTrace() { renderer.setSeriesPaint(0, Color.BLUE); }

  public Object getObject() { return trace; }

  protected void addTo(ControlElement parent) {
    XYPlot plot = ((PlottingPanel2D) parent.getObject()).getChart().getXYPlot();
    int index = plot.getDatasetCount();
    plot.setDataset(index, new XYSeriesCollection(trace));
    plot.setRenderer(index, renderer);
  }

  protected void update() {
    super.update();
    trace.addPoint(x, y);
  }

  /**
   * Properties other than these seven are dropped, not passed to super.apply; the library's trace
   * also takes others, such as visible.
   */
  protected void apply(String property, Object value) {
    if ("x".equals(property)) x = toDouble(value);
    else if ("y".equals(property)) y = toDouble(value);
    else if ("maxpoints".equals(property)) trace.setMaximumItemCount((int) toDouble(value));
    else if ("norepeat".equals(property)) trace.setNoRepeat(toBoolean(value));
    else if ("color".equals(property)) renderer.setSeriesPaint(0, color(value));
    else if ("stroke".equals(property)) renderer.setSeriesStroke(0, new BasicStroke((float) toDouble(value)));
    else if ("connected".equals(property)) {
      renderer.setSeriesLinesVisible(0, toBoolean(value));
      renderer.setSeriesShapesVisible(0, !toBoolean(value));
    }
  }
}
