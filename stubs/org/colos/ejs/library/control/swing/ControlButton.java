// Stands in for the runtime library's org.colos.ejs.library.control.swing.ControlButton, written from this program's calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> changed(null, null, "action")); }

  public Object getObject() { return button; }

  protected void apply(String property, Object value) {
    if ("image".equals(property)) button.setIcon(ResourceLoader.getImageIcon(value.toString()));
    else super.apply(property, value);
  }
}
