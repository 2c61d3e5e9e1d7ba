// Stands in for the runtime library's org.colos.ejs.library.control.swing.ControlSlider, written from this program's calls.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** A slider: its dragaction runs at every change of the value, its action when the user lets it go. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (refreshing) return;
      if (slider.getValueIsAdjusting()) {
        changed("variable", slider.getDoubleValue(), "dragaction");
        return;
      }
      refreshing = true;
      slider.snap();
      refreshing = false;
      changed("variable", slider.getDoubleValue(), "dragaction", "action");
    });
  }

  public Object getObject() { return slider; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) slider.setDoubleValue(toDouble(value));
    else if ("minimum".equals(property)) slider.setDoubleMinimum(toDouble(value));
    else if ("maximum".equals(property)) slider.setDoubleMaximum(toDouble(value));
    else if ("ticks".equals(property)) slider.setTicks((int) toDouble(value));
    else if ("closest".equals(property)) slider.setClosest(toBoolean(value));
    else if ("format".equals(property)) slider.setFormat(value.toString());
    else super.apply(property, value);
  }
}
