// Stands in for the runtime library's org.colos.ejs.library.control.drawing2d.ControlText2D, written from this program's calls.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.jfree.chart.ui.TextAnchor;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A text of a plot at (x, y); elementposition NORTH or SOUTH puts it above or below the point. */
public class ControlText2D extends ControlElement {
  private final ElementText text = new ElementText();

  public Object getObject() { return text; }

  protected void addTo(ControlElement parent) {
    ((PlottingPanel2D) parent.getObject()).getChart().getXYPlot().addAnnotation(text);
  }

  protected void apply(String property, Object value) {
    // A point that is not finite (a failed step) has no place on the plot: the text stays where it was.
    if (("x".equals(property) || "y".equals(property)) && !Double.isFinite(toDouble(value))) return;
    if ("x".equals(property)) text.setX(toDouble(value));
    else if ("y".equals(property)) text.setY(toDouble(value));
    else if ("text".equals(property)) text.setText(value.toString());
    else if ("font".equals(property)) text.setFont(font(value));
    else if ("fillColor".equals(property)) text.setPaint(color(value));
    else if ("elementposition".equals(property)) {
      text.setTextAnchor("NORTH".equals(value) ? TextAnchor.BOTTOM_CENTER : "SOUTH".equals(value) ? TextAnchor.TOP_CENTER : TextAnchor.CENTER);
    }
  }
}
