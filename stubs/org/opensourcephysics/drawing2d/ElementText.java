// Stands in for the runtime library's org.opensourcephysics.drawing2d.ElementText, written from this program's calls.
package org.opensourcephysics.drawing2d;

import org.jfree.chart.annotations.XYTextAnnotation;

/** A text drawn at a point of a plot. */
public class ElementText extends XYTextAnnotation {
  public ElementText() { super("", 0, 0); }
}
