// Stands in for the runtime library's org.colos.ejs.library.control.swing.ControlPanel, written from this program's calls.
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  protected void apply(String property, Object value) {
    // Only LOWERED_ETCHED sets a border here; the library's panel also takes other border types.
    if ("layout".equals(property)) panel.setLayout(layout(panel, value.toString()));
    else if ("borderType".equals(property) && "LOWERED_ETCHED".equals(value)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    else super.apply(property, value);
  }
}
