// Stands in for the runtime library's org.opensourcephysics.numerics.ODESolverInterpolator, written from this program's calls.
package org.opensourcephysics.numerics;

/** A solver that advances the state of its ODE, in place, by one internal step. */
public interface ODESolverInterpolator {
  ODE getODE();

  void setStepSize(double stepSize);

  double getInternalStepSize();

  /** Advances the ODE's state by one internal step and returns the step taken. */
  double step();
}
