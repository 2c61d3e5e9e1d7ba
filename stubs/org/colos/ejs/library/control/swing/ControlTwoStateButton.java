// Stands in for the runtime library's org.colos.ejs.library.control.swing.ControlTwoStateButton, written from this program's calls.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** A button with two states: while its variable is true it shows imageOn and runs actionOn, else imageOff and actionOff. */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean on = true;
  private Icon imageOn;
  private Icon imageOff;

  public ControlTwoStateButton() {
    button.addActionListener(event -> changed("variable", !on, on ? "actionOn" : "actionOff"));
  }

  public Object getObject() { return button; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) on = toBoolean(value);
    else if ("imageOn".equals(property)) imageOn = ResourceLoader.getImageIcon(value.toString());
    else if ("imageOff".equals(property)) imageOff = ResourceLoader.getImageIcon(value.toString());
    else super.apply(property, value);
    button.setIcon(on ? imageOn : imageOff);
  }
}
