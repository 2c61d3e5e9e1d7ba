// Stands in for the runtime library's org.colos.ejs.library.control.swing.ControlPlottingPanel, written from this program's calls.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.colos.ejs.library.control.ControlElement;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.ui.HorizontalAlignment;
import org.jfree.chart.ui.RectangleEdge;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A plot; TRmessage and BRmessage show at its top and bottom right, and a mouse press runs pressaction. */
public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();
  private final XYPlot plot = panel.getChart().getXYPlot();
  /**
   * These messages are chart subtitles above and below the chart, where the library draws them in
   * the panel's corners.
   */
  private final TextTitle topMessage = new TextTitle("");
  private final TextTitle bottomMessage = new TextTitle("");

  public ControlPlottingPanel() {
    topMessage.setHorizontalAlignment(HorizontalAlignment.RIGHT);
    bottomMessage.setHorizontalAlignment(HorizontalAlignment.RIGHT);
    bottomMessage.setPosition(RectangleEdge.BOTTOM);
    panel.getChart().addSubtitle(topMessage);
    panel.getChart().addSubtitle(bottomMessage);
    panel.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent event) { changed(null, null, "pressaction"); }
    });
  }

  public Object getObject() { return panel; }

  /**
   * Properties other than these are dropped, not passed to super.apply; the library's panel also
   * takes others, such as its title.
   */
  protected void apply(String property, Object value) {
    if ("autoscaleX".equals(property)) plot.getDomainAxis().setAutoRange(toBoolean(value));
    else if ("autoscaleY".equals(property)) plot.getRangeAxis().setAutoRange(toBoolean(value));
    else if ("TRmessage".equals(property)) topMessage.setText(value.toString());
    else if ("BRmessage".equals(property)) bottomMessage.setText(value.toString());
    else if ("interiorBackground".equals(property)) plot.setBackgroundPaint(color(value));
    else if ("background".equals(property)) panel.getChart().setBackgroundPaint(color(value));
    else if ("foreground".equals(property)) {
      Color foreground = color(value);
      topMessage.setPaint(foreground);
      bottomMessage.setPaint(foreground);
      plot.getDomainAxis().setTickLabelPaint(foreground);
      plot.getRangeAxis().setTickLabelPaint(foreground);
    }
  }
}
