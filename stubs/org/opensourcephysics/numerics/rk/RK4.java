// Stands in for the runtime library's org.opensourcephysics.numerics.rk.RK4, written from this program's calls.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/** Classical fourth-order Runge-Kutta steps of a fixed size, taken by commons-math3. */
public class RK4 implements ODESolverInterpolator {
  private final ODE ode;
  private final FirstOrderDifferentialEquations equations;
  private double stepSize = 0.1;

  public RK4(ODE ode) {
    this.ode = ode;
    equations = new FirstOrderDifferentialEquations() {
      public int getDimension() { return ode.getState().length; }

      public void computeDerivatives(double t, double[] y, double[] yDot) { ode.getRate(y, yDot); }
    };
  }

  public ODE getODE() { return ode; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public double getInternalStepSize() { return stepSize; }

  /** The time is the last slot of the state, so the integrator's own clock only measures the step. */
  public double step() {
    double[] state = ode.getState();
    new ClassicalRungeKuttaIntegrator(stepSize).integrate(equations, 0, state, stepSize, state);
    return stepSize;
  }
}
