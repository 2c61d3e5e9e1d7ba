/*
 * Tests the RCB model, its view and its applet through Swing. Each test builds a model, drives its
 * widgets or steps it on the event-dispatch thread, then checks model fields, trace contents and
 * window state. Models created through started are exited after each test, which pauses their
 * timers and disposes their windows. The helpers run work on the event-dispatch thread and wait
 * for it, poll with a deadline, capture printed output, and search component trees and open
 * windows.
 */
package users.br.ahmed.RCB_pkg;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.RK4;

import appletviewer.AppletViewer;

public class RCBTest {
  /**
   * JUnit builds a new instance for each test, so this list holds only the models of the running
   * test.
   */
  private final List<RCB> models = new ArrayList<RCB>();

  /**
   * Returns its argument so that a test can register a model in the same expression that creates
   * it.
   */
  private RCB started(RCB model) {
    models.add(model);
    return model;
  }

  /**
   * Each exit runs on the event-dispatch thread; onExit pauses the timer, frees memory and
   * disposes every window the simulation lists, so no frame or timer outlives its test.
   */
  @After
  public void exitModels() throws Exception {
    for (RCB model : models) onEdt(() -> { model._onExit(); return null; });
  }

  /**
   * invokeAndWait blocks until the task has run, and the list carries the result out of the
   * lambda, which cannot assign a local. A null result is still added, so get(0) works. A checked
   * exception is wrapped in a RuntimeException, which invokeAndWait rethrows inside an
   * InvocationTargetException.
   */
  private static <T> T onEdt(Callable<T> task) throws Exception {
    List<T> result = new ArrayList<T>();
    SwingUtilities.invokeAndWait(() -> {
      try { result.add(task.call()); } catch (Exception exc) { throw new RuntimeException(exc); }
    });
    return result.get(0);
  }

  /**
   * Besides running a task, calling this with an empty task waits until every event already queued
   * on the event-dispatch thread has been handled.
   */
  private static void edt(Runnable task) throws Exception { SwingUtilities.invokeAndWait(task); }

  /**
   * Evaluates the condition on the test thread every 20 ms and fails with "timed out" once 15
   * seconds have passed.
   */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 15000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(20);
    }
  }

  /**
   * Advances the model by hand with the timer idle, redrawing after each step so the traces grow
   * one point per step; callers run it on the event-dispatch thread.
   */
  private static void steps(RCB model, int count) {
    for (int i = 0; i < count; i++) {
      model._stepModel();
      model._view.update();
    }
  }

  /**
   * The tests match only the end of this description, the image path, so the folder the image
   * loads from does not matter.
   */
  private static String icon(JButton button) { return ((ImageIcon) button.getIcon()).getDescription(); }

  /**
   * Finds the dataset whose first series is this very trace object and returns that renderer's
   * paint for series 0, or null when the trace is not plotted.
   */
  private static Object paint(RCBView view, InteractiveTrace trace) {
    XYPlot plot = view.plottingPanel.getChart().getXYPlot();
    for (int i = 0; i < plot.getDatasetCount(); i++) {
      if (plot.getDataset(i) instanceof XYSeriesCollection && ((XYSeriesCollection) plot.getDataset(i)).getSeries(0) == trace) return plot.getRenderer(i).getSeriesPaint(0);
    }
    return null;
  }

  /**
   * Restores the original stream in finally, so a throwing task cannot leave output redirected;
   * the bytes are decoded with the platform charset.
   */
  private static String output(boolean err, Runnable task) {
    PrintStream old = err ? System.err : System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    if (err) System.setErr(new PrintStream(bytes)); else System.setOut(new PrintStream(bytes));
    try { task.run(); } finally { if (err) System.setErr(old); else System.setOut(old); }
    return bytes.toString();
  }

  /**
   * Searches depth-first in component order, below the container itself, and returns the first
   * component of the type, or null.
   */
  private static <T> T find(Container container, Class<T> type) {
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) return type.cast(component);
      if (component instanceof Container && find((Container) component, type) != null) return find((Container) component, type);
    }
    return null;
  }

  @Test
  public void startPlotsAndPausesItselfWhenTheCurrentVanishes() throws Exception {
    // The String[] constructor shows the frame and starts playing.
    RCB model = started(new RCB(new String[0]));
    RCBView view = model._view;
    JFrame frame = (JFrame) view.drawingFrame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Dimension(695, 520), frame.getSize());
    assertTrue(model._simulation.isPlaying());
    waitFor(model::_isPaused);
    // Lets the update queued by the last timer step finish, so the field and traces are settled
    // before they are read.
    edt(() -> { });
    // I = 10 exp(-3.25 t) first drops below 0.001 after t = 2.834; Qc and vx end near 10 - 10/3.25 and 15/3.25.
    assertEquals(2.85, model.t, 1e-9);
    assertEquals(10 - 10 / 3.25, model.Qc, 0.001);
    assertEquals(15 / 3.25, model.vx, 0.001);
    assertTrue(model.I < 0.001);
    assertEquals("   Time = 2.8 (s)", view.field.getText());
    assertTrue(view.traceQ.getItemCount() > 50);
    assertEquals(java.awt.Color.RED, paint(view, view.traceQ));
    assertEquals(java.awt.Color.CYAN, paint(view, view.traceI));
    assertEquals(java.awt.Color.BLUE, paint(view, view.tracevx));
    assertEquals("Q_c", view.textVQc.getText());
    // The labels sit at the current point of their curves: x is t, y is Qc or vx.
    assertEquals(model.t, view.textVQc.getX(), 0);
    assertEquals(model.Qc, view.textVQc.getY(), 0);
    assertEquals(model.vx, view.textVc3.getY(), 0);
  }

  @Test
  public void playPauseButtonSwitchesImageAndAction() throws Exception {
    // The no-argument constructor leaves the model paused, as the first assertion shows.
    RCB model = started(new RCB());
    JButton button = model._view.playPauseButton;
    assertTrue(model._isPaused());
    assertTrue(icon(button).endsWith("_data/play.gif"));
    edt(button::doClick);
    assertTrue(model._simulation.isPlaying());
    assertTrue(icon(button).endsWith("_data/pause.gif"));
    edt(button::doClick);
    assertTrue(model._isPaused());
    assertTrue(icon(button).endsWith("_data/play.gif"));
  }

  @Test
  public void resetRestoresTheModelClearsTracesAndPlays() throws Exception {
    RCB model = started(new RCB());
    // Everything runs in one event-dispatch task, so no timer step can come between the reset and
    // the count; the single point is the state after the reset redrawn.
    int points = onEdt(() -> {
      model.R = 4;
      steps(model, 5);
      model._view.resetButton.doClick();
      return model._view.traceQ.getItemCount();
    });
    assertEquals(1, points);
    assertEquals(1.0, model.R, 0);
    assertEquals(10.0, model.Qc, 0);
    assertTrue(model._simulation.isPlaying());
    assertTrue(icon(model._view.resetButton).endsWith("_data/reset.gif"));
  }

  @Test
  public void initRunsTheInitializationAndClearsTraces() throws Exception {
    RCB model = started(new RCB());
    // Vc is changed before init, and init takes Qc from it, giving 4.0, while t and vx return to 0
    // and the model stays paused.
    int points = onEdt(() -> {
      steps(model, 5);
      model.Vc = 4;
      model._view.buttoninit.doClick();
      return model._view.traceQ.getItemCount();
    });
    assertEquals(1, points);
    assertEquals(0, model.t, 0);
    assertEquals(0, model.vx, 0);
    assertEquals(4.0, model.Qc, 0);
    assertTrue(model._isPaused());
  }

  @Test
  public void slidersWriteTheModelSnapToTicksAndWorkOnlyWhilePaused() throws Exception {
    RCB model = started(new RCB());
    RCBView view = model._view;
    // Stepping first shows that moving a slider sets t back to 0; the value 3.2 is stored as 3.0
    // and shown in the border title.
    edt(() -> {
      steps(model, 3);
      view.sliderR.setDoubleValue(3.2);
    });
    assertEquals(3.0, model.R, 1e-9);
    assertEquals("R=3.0", ((TitledBorder) view.sliderR.getBorder()).getTitle());
    assertEquals(0, model.t, 0);
    // While the slider is dragged, Qc follows the raw value 7.3; only on release is Vc snapped, to
    // 8.0, and Qc follows it.
    edt(() -> {
      view.sliderVc.setValueIsAdjusting(true);
      view.sliderVc.setDoubleValue(7.3);
    });
    assertEquals(7.3, model.Qc, 1e-9);
    edt(() -> view.sliderVc.setValueIsAdjusting(false));
    assertEquals(8.0, model.Vc, 1e-9);
    assertEquals(8.0, model.Qc, 1e-9);
    assertTrue(view.sliderB.isEnabled() && view.sliderm.isEnabled());
    // Once playing, all four sliders are disabled.
    edt(view.playPauseButton::doClick);
    assertFalse(view.sliderVc.isEnabled() || view.sliderR.isEnabled() || view.sliderB.isEnabled() || view.sliderm.isEnabled());
  }

  @Test
  public void timeFieldSetsTOnEnterAndKeepsTheTextWhileTyping() throws Exception {
    RCB model = started(new RCB());
    JTextField field = model._view.field;
    // The typed text survives an update that changes t to 2; only Enter sends it to the model.
    edt(() -> {
      field.setText("1.5");
      model.t = 2;
      model._view.update();
    });
    assertEquals("1.5", field.getText());
    edt(field::postActionEvent);
    assertEquals(1.5, model.t, 0);
    assertEquals("   Time = 1.5 (s)", field.getText());
    // Text that is not a number leaves t unchanged, and the field shows the formatted time again.
    edt(() -> {
      field.setText("abc");
      field.postActionEvent();
    });
    assertEquals(1.5, model.t, 0);
    assertEquals("   Time = 1.5 (s)", field.getText());
  }

  @Test
  public void pressOnThePlotEmptiesTheTraces() throws Exception {
    RCB model = started(new RCB());
    RCBView view = model._view;
    edt(() -> {
      steps(model, 5);
      // The press is dispatched directly to the panel, at (10, 10) with one click, on the
      // event-dispatch thread.
      view.plottingPanel.dispatchEvent(new MouseEvent(view.plottingPanel, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 10, 1, false));
    });
    // The update after the action draws the present point again.
    assertEquals(1, view.traceQ.getItemCount());
    assertEquals(1, view.traceI.getItemCount());
    assertEquals(1, view.tracevx.getItemCount());
  }

  @Test
  public void tracesSkipRepeatedPointsAndKeepTheNewestNpt() throws Exception {
    RCB model = started(new RCB());
    RCBView view = model._view;
    // A second update at the same t adds no point, so the trace keeps a single one.
    edt(() -> {
      view.update();
      view.update();
    });
    assertEquals(1, view.traceQ.getItemCount());
    edt(() -> {
      // With npt at 3, five steps leave only the three newest points, the last at the current t.
      model.npt = 3;
      steps(model, 5);
    });
    assertEquals(3, view.traceQ.getItemCount());
    assertEquals(model.t, view.traceQ.getX(2).doubleValue(), 0);
  }

  @Test
  public void closingTheWindowEndsTheModel() throws Exception {
    RCB model = started(new RCB(new String[0]));
    JFrame frame = (JFrame) model._view.drawingFrame;
    edt(() -> {
      // With exit set to false, the test expects the closing event only to pause the model and
      // dispose the frame.
      model._view.getElement("drawingFrame").setProperty("exit", "false");
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    });
    assertTrue(model._isPaused());
    assertFalse(frame.isDisplayable());
  }

  @Test
  public void optionsSetTheLookAndFeelDecorationAndScreen() throws Exception {
    String before = UIManager.getLookAndFeel().getClass().getName();
    try {
      // The unknown look-and-feel is reported on standard error and the previous one stays; a call
      // without the decoration option turns decoration back on.
      RCB._common_initialization(new String[] { "-_doNotDecorateWindows", "-_lookAndFeel", "Nimbus" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      String err = output(true, () -> RCB._common_initialization(new String[] { "-_lookAndFeel", "NoSuchLook" }));
      assertTrue(err.contains("NoSuchLook"));
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      UIManager.setLookAndFeel(before);
      JFrame.setDefaultLookAndFeelDecorated(false);
      JDialog.setDefaultLookAndFeelDecorated(false);
    }
    // The screen property picks the default screen, and screenBounds falls back to the first
    // screen for an index out of range, so the expected location depends on that screen's bounds.
    System.setProperty("screen", "7");
    try {
      RCB._common_initialization(null);
      RCB model = started(new RCB());
      assertEquals(new Point(407, 28), ((JFrame) model._view.drawingFrame).getLocation());
    } finally {
      System.clearProperty("screen");
      // A second call after the property is cleared restores the default screen for later models.
      RCB._common_initialization(null);
    }
  }

  @Test
  public void evolutionPageCanBeDisabled() throws Exception {
    RCB model = started(new RCB());
    // While the page is disabled, a step leaves t at 0; once enabled, one step adds 0.05.
    model._setPageEnabled("Evol Page", false);
    model._stepModel();
    assertEquals(0, model.t, 0);
    model._setPageEnabled("Evol Page", true);
    model._stepModel();
    assertEquals(0.05, model.t, 1e-12);
    assertTrue(output(false, () -> model._setPageEnabled("No Page", true)).contains("Page not found: No Page"));
  }

  @Test
  public void odeIsFoundByNameAndStepsWithRk4() throws Exception {
    RCB model = started(new RCB());
    ODEInterpolatorEventSolver solver = model._getEventSolver("Evol Page");
    assertSame(solver, model._getODE("Evol Page").getEventSolver());
    // Setting the solver class builds a new solver, so the one fetched before is no longer the
    // page's.
    model._setSolverClass("Evol Page", RK4.class);
    assertNotSame(solver, model._getEventSolver("Evol Page"));
    model._stepModel();
    // The current decays as 10 exp(-3.25 t): Qc falls by, and vx rises by 1.5 times, (10/3.25)(1 - exp(-3.25 t)).
    double charge = 10 / 3.25 * (1 - Math.exp(-3.25 * 0.05));
    // One RK4 step of 0.05 matches the exact decay within 1e-5.
    assertEquals(10 - charge, model.Qc, 1e-5);
    assertEquals(1.5 * charge, model.vx, 1e-5);
    assertEquals(0.05, model.t, 1e-12);
    // An unknown ODE name gives null from the getter but prints an error to standard error from
    // the setter.
    assertNull(model._getODE("Nope"));
    assertTrue(output(true, () -> model._setSolverClass("Nope", RK4.class)).contains("There is no ODE with this name Nope"));
  }

  @Test
  public void nanStepAsksWhatToDoAndCancelPauses() throws Exception {
    RCB model = started(new RCB(new String[0]));
    // Qc is written on the event-dispatch thread, where the timer steps run, so the next step sees
    // the NaN.
    edt(() -> model.Qc = Double.NaN);
    waitFor(() -> find(JDialog.class) != null);
    JDialog dialog = find(JDialog.class);
    JOptionPane pane = find(dialog.getContentPane(), JOptionPane.class);
    assertEquals("Error", dialog.getTitle());
    assertEquals(model._simulation.getEjsString("ODEError.Continue"), pane.getMessage());
    assertTrue(pane.getMessage().toString().contains("Cancel: pause"));
    // Setting the option pane's value closes its dialog, as a click on Cancel would.
    edt(() -> pane.setValue(JOptionPane.CANCEL_OPTION));
    waitFor(model::_isPaused);
  }

  /**
   * Considers showing windows only, so hidden or disposed windows are skipped.
   */
  private static <T extends Window> T find(Class<T> type) {
    for (Window window : Window.getWindows()) if (type.isInstance(window) && window.isShowing()) return type.cast(window);
    return null;
  }

  @Test
  public void appletPlaysInTheHostFrameAndStopEndsTheModel() throws Exception {
    RCBApplet applet = new RCBApplet();
    // The eMersionURL parameter is what makes the applet open an eMersion connection.
    JFrame host = AppletViewer.open(applet, "eMersionURL=http://localhost/");
    RCB model = started((RCB) applet._model);
    JFrame window = (JFrame) model._view.drawingFrame;
    assertNotNull(model._simulation.eMersion);
    assertSame(host, SwingUtilities.getWindowAncestor(model._view.plottingPanel));
    assertTrue(model._view.plottingPanel.isShowing());
    assertTrue(model._simulation.isPlaying());
    edt(model._view.resetButton::doClick);
    // The model's own frame stays hidden because the applet took its content.
    assertFalse(window.isVisible());
    // Stopping the applet pauses the model and disposes its frame.
    applet.stop();
    assertTrue(model._isPaused());
    assertFalse(window.isDisplayable());
    host.dispose();

    RCBApplet plain = new RCBApplet();
    host = AppletViewer.open(plain);
    assertNull(started((RCB) plain._model)._simulation.eMersion);
    host.dispose();
  }

  @Test
  public void modelPaneHoldsTheViewAndOpensNoWindow() throws Exception {
    JFrame aFrame = new JFrame();
    JComponent pane = RCB.getModelPane(new String[0], aFrame);
    // The first showing JFrame is sought; none exists yet, so building the pane showed no window.
    assertNull(find(JFrame.class));
    PlottingPanel2D plot = find(pane, PlottingPanel2D.class);
    JTextField field = find(pane, JTextField.class);
    edt(() -> {
      aFrame.add(pane);
      aFrame.pack();
      aFrame.setVisible(true);
    });
    assertTrue(plot.isShowing());
    String text = field.getText();
    // A change in the time text shows that the model is playing inside the borrowed frame.
    waitFor(() -> !field.getText().equals(text));
    // The first showing frame is aFrame, so the model still opened no window of its own.
    assertSame(aFrame, find(JFrame.class));
    aFrame.dispose();
  }
}
