// Stands in for the runtime library's org.colos.ejs.library.control.swing.JSliderDouble, written from this program's calls.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/** A slider over doubles from a minimum to a maximum, which shows its value in its format above it. */
public class JSliderDouble extends JSlider {
  private double minimum = 0.0;
  private double maximum = 1.0;
  private double value;
  private int ticks;
  private boolean closest;
  private boolean setting;
  private DecimalFormat format = new DecimalFormat("0.0");
  private final TitledBorder border = BorderFactory.createTitledBorder("");

  public JSliderDouble() {
    super(0, 1000, 0);
    setBorder(border);
  }

  public double getDoubleValue() { return value; }

  public void setDoubleValue(double value) {
    this.value = value;
    setting = true;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * getMaximum()));
    setting = false;
    showValue();
  }

  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    setDoubleValue(value);
  }

  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    setDoubleValue(value);
  }

  /** Ticks evenly spaced from the minimum to the maximum, the first and the last included. */
  public void setTicks(int ticks) {
    this.ticks = ticks;
    setting = true;
    setMaximum(ticks > 1 ? (ticks - 1) * 100 : 1000);
    setMajorTickSpacing(100);
    setPaintTicks(ticks > 1);
    setting = false;
    setDoubleValue(value);
  }

  public void setClosest(boolean closest) { this.closest = closest; }

  /** With closest true, moves the value to the nearest tick. */
  public void snap() {
    if (!closest || ticks < 2) return;
    double spacing = (maximum - minimum) / (ticks - 1);
    setDoubleValue(minimum + Math.round((value - minimum) / spacing) * spacing);
  }

  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    showValue();
  }

  private void showValue() {
    border.setTitle(format.format(value));
    repaint();
  }

  protected void fireStateChanged() {
    if (!setting) {
      value = minimum + (maximum - minimum) * getValue() / getMaximum();
      showValue();
    }
    super.fireStateChanged();
  }
}
