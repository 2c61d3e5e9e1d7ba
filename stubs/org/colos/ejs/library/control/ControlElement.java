// Stands in for the runtime library's org.colos.ejs.library.control.ControlElement, written from this program's calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * An element of a view around a widget. A property's value is a quoted text, a constant, the name of a
 * view variable (read at each update, written when the user changes the widget) or "%action%", whose
 * result is read at each update. Properties whose name holds "action", and onExit, are actions.
 */
public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  /** True while the element itself sets its widget, whose listeners then ignore the change. */
  protected boolean refreshing;
  private String position;
  private final Map<String, String> bindings = new HashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();
  private final Map<String, Object> shown = new HashMap<String, Object>();

  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    shown.remove(property);
    if ("parent".equals(property)) addTo(control.getElement(value));
    else if ("position".equals(property)) position = value;
    else if (property.toLowerCase().contains("action") || "onExit".equals(property)) actions.put(property, value);
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%") || control.isVariable(value)) {
      bindings.put(property, value);
      refresh(property, value);
    }
    else {
      refreshing = true;
      apply(property, value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value);
      refreshing = false;
    }
    return this;
  }

  /** Sets a property of the widget: value is a String for constants, else the variable's or the action's value. */
  protected void apply(String property, Object value) {
    if (!(getObject() instanceof JComponent)) return;
    JComponent component = (JComponent) getObject();
    if ("background".equals(property)) component.setBackground(color(value));
    else if ("foreground".equals(property)) component.setForeground(color(value));
    else if ("font".equals(property)) component.setFont(font(value));
    else if ("size".equals(property)) component.setPreferredSize(dimension(value));
    else if ("enabled".equals(property)) component.setEnabled(toBoolean(value));
  }

  /** Reads the bound properties again. */
  protected void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) refresh(binding.getKey(), binding.getValue());
  }

  private void refresh(String property, String binding) {
    Object value;
    try { value = binding.startsWith("%") ? control.invoke(binding.substring(1, binding.length() - 1)) : control.getValue(binding); }
    catch (Exception exc) { exc.printStackTrace(); return; }
    if (value == null || value.equals(shown.get(property))) return;
    shown.put(property, value);
    refreshing = true;
    apply(property, value);
    refreshing = false;
  }

  /** The user changed the widget: sets the property's variable, runs its listeners, then the actions, then the second action. */
  protected void changed(String property, Object value, String... actionProperties) {
    if (refreshing) return;
    String variable = bindings.get(property);
    if (variable != null && !variable.startsWith("%")) control.variableChanged(variable, value);
    for (String action : actionProperties) control.invokeAction(actions.get(action));
    control.invokeAction(actions.get("_ejs_SecondAction_"));
  }

  protected void blockVariable(String property) {
    if (bindings.containsKey(property)) control.blockVariable(bindings.get(property));
  }

  /** The container that children are added to. */
  protected Object getContainer() { return getObject(); }

  protected void addTo(ControlElement parent) {
    Container container = (Container) parent.getContainer();
    boolean border = container.getLayout() instanceof BorderLayout && position != null;
    container.add((java.awt.Component) getObject(), border ? Character.toUpperCase(position.charAt(0)) + position.substring(1) : null);
    container.revalidate();
  }

  /** True for the window that the view docks in another program's frame. */
  protected boolean isDocked() { return name.equals(control.windowName); }

  /** The bounds of the default screen, or of the first when it does not exist. */
  protected static Rectangle screenBounds() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.defaultScreen >= 0 && EjsControl.defaultScreen < screens.length ? EjsControl.defaultScreen : 0;
    return screens[screen].getDefaultConfiguration().getBounds();
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** A colour by name ("RED", "DARKGRAY") or as "r,g,b". */
  protected static Color color(Object value) {
    String[] rgb = value.toString().split(",");
    if (rgb.length == 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(value.toString())) {
        try { return (Color) field.get(null); } catch (IllegalAccessException exc) { }
      }
    }
    return null;
  }

  /** A font as "name,style,size", such as "Monospaced,PLAIN,16". */
  protected static Font font(Object value) {
    String[] font = value.toString().split(",");
    int style = (font[1].contains("BOLD") ? Font.BOLD : 0) | (font[1].contains("ITALIC") ? Font.ITALIC : 0);
    return new Font(font[0], style, Integer.parseInt(font[2].trim()));
  }

  protected static Dimension dimension(Object value) {
    String[] size = value.toString().split(",");
    return new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
  }

  /** "border", "HBOX" or "GRID:rows,columns,hgap,vgap". */
  protected static LayoutManager layout(Container container, String value) {
    if ("HBOX".equals(value)) return new BoxLayout(container, BoxLayout.X_AXIS);
    if (value.startsWith("GRID:")) {
      String[] grid = value.substring(5).split(",");
      return new GridLayout(Integer.parseInt(grid[0]), Integer.parseInt(grid[1]), Integer.parseInt(grid[2]), Integer.parseInt(grid[3]));
    }
    return new BorderLayout();
  }
}
