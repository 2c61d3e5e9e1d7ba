// Stands in for the runtime library's org.opensourcephysics.numerics.ODEInterpolatorEventSolver, written from this program's calls.
package org.opensourcephysics.numerics;

/** Advances an ODE by a step size, in internal steps of its solver, and reports a state that turns NaN. */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize;
  private double internalStepSize;
  private String errorMessage = "";

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
  }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    errorMessage = "";
  }

  /** The ODE's state was changed from outside; a fixed-step solver keeps nothing of the old one. */
  public void reinitialize() { errorMessage = ""; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double internalStepSize) { this.internalStepSize = internalStepSize; }

  /** Advances by the step size in equal internal steps; returns the step taken, or NaN if the state turned NaN. */
  public double step() {
    int steps = Math.max(1, (int) Math.ceil(stepSize / internalStepSize - 1e-9));
    for (int i = 0; i < steps; i++) {
      if (Double.isNaN(internalStep(stepSize / steps))) return Double.NaN;
    }
    return stepSize;
  }

  /** Advances by one internal step. */
  public double maxStep() { return internalStep(internalStepSize); }

  private double internalStep(double size) {
    solver.setStepSize(size);
    solver.step();
    for (double value : solver.getODE().getState()) {
      if (Double.isNaN(value)) {
        errorMessage = "The state of the ODE turned NaN at t = " + getIndependentVariableValue();
        return Double.NaN;
      }
    }
    return size;
  }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  public String getErrorMessage() { return errorMessage; }

  // The solvers here take fixed steps: tolerances, step limits and interpolation do not apply to them.
  public void setTolerances(double absoluteTolerance, double relativeTolerance) { }

  public void setMaximumInternalSteps(int steps) { }

  public void setEstimateFirstStep(boolean estimate) { }

  public void setEnableExceptions(boolean enable) { }

  public void setBestInterpolation(boolean best) { }
}
