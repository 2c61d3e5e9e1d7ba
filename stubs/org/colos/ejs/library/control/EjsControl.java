// Stands in for the runtime library's org.colos.ejs.library.control.EjsControl, written from this program's calls.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The elements of a view, the view's variables, and the targets of the elements' actions. An action
 * such as "_model._method_x()" or "apply(\"x\")" names a target (the simulation when it names none), a
 * public method and at most one quoted argument.
 */
public class EjsControl {
  static int defaultScreen;
  final String windowName;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private boolean updateSimulation = true;

  /** The window called windowName is docked in another program's frame: it never shows as a window of its own. */
  public EjsControl(Simulation simulation, String windowName, Frame parentFrame) {
    this.simulation = simulation;
    this.windowName = windowName;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's widget; for a frame, its content pane. */
  public Component getComponent(String name) { return (Component) getElement(name).getContainer(); }

  public void setValue(String name, Object value) { variables.put(name, value); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }

  Object getValue(String name) { return variables.get(name); }

  boolean isVariable(String name) { return variables.containsKey(name); }

  /** The action runs when a widget changes the variable, while updates of the simulation are on. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<String>()).add(action);
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  void variableChanged(String variable, Object value) {
    variables.put(variable, value);
    if (updateSimulation) {
      for (String action : listeners.getOrDefault(variable, Collections.<String>emptyList())) invokeAction(action);
    }
  }

  void invokeAction(String action) {
    if (action == null) return;
    try { invoke(action); }
    catch (Exception exc) { exc.printStackTrace(); }
  }

  Object invoke(String expression) throws Exception {
    int open = expression.indexOf('(');
    String call = expression.substring(0, open).trim();
    String argument = expression.substring(open + 1, expression.lastIndexOf(')')).trim();
    int dot = call.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(call.substring(0, dot));
    String method = call.substring(dot + 1);
    if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
    return target.getClass().getMethod(method, String.class).invoke(target, argument.substring(1, argument.length() - 1));
  }

  /** Called at every update, first: the view copies the model's values into its variables. */
  public void propagateValues() { }

  /** Called while the user edits a widget of the variable, so that the model does not overwrite the edit. */
  public void blockVariable(String name) { }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void initialize() { resetTraces(); }

  public void reset() { resetTraces(); }

  public void resetTraces() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof InteractiveTrace) ((InteractiveTrace) element.getObject()).clear();
    }
  }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  // The elements here have no menus of their own.
  public void addElementsMenuEntries() { }
}
