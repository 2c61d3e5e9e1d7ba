// Stands in for the runtime library's org.colos.ejs.library.View, written from this program's calls.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** What the simulation and the model ask of a view. */
public interface View {
  ControlElement getElement(String name);

  Component getComponent(String name);

  void reset();

  void initialize();

  void update();

  void read(String name);
}
