// Stands in for the runtime library's org.opensourcephysics.numerics.ODE, written from this program's calls.
package org.opensourcephysics.numerics;

/** A system of ordinary differential equations whose state array also holds the time. */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
