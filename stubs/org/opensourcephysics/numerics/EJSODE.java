// Stands in for the runtime library's org.opensourcephysics.numerics.EJSODE, written from this program's calls.
package org.opensourcephysics.numerics;

/** An ODE of a model, with the solver that advances it. */
public interface EJSODE extends ODE {
  void initializeSolver();

  ODEInterpolatorEventSolver getEventSolver();

  void setSolverClass(Class<?> solverClass);
}
