// Stands in for the runtime library's org.opensourcephysics.displayejs.InteractiveTrace, written from this program's calls.
package org.opensourcephysics.displayejs;

import org.jfree.data.xy.XYSeries;

/** The points of a curve, in the order they were added. */
public class InteractiveTrace extends XYSeries {
  private boolean noRepeat;

  public InteractiveTrace() { super("trace", false, true); }

  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  /** Adds a point; with no repeat, a point equal to the last one is skipped. */
  public void addPoint(double x, double y) {
    int last = getItemCount() - 1;
    if (noRepeat && last >= 0 && getX(last).doubleValue() == x && getY(last).doubleValue() == y) return;
    add(x, y);
  }
}
