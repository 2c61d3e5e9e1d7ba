// Stands in for the runtime library's org.colos.ejs.library.LauncherApplet, written from this program's calls.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.opensourcephysics.display.OSPRuntime;

/** An applet that shows a model's window inside itself. */
public class LauncherApplet extends JApplet {
  static {
    OSPRuntime.appletMode = true;
  }

  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /** Makes the content of the model's window the applet's content; that window stays hidden from then on. */
  public void captureWindow(Model model, String name) {
    Component content = model._getView().getComponent(name);
    Window window = SwingUtilities.getWindowAncestor(content);
    getContentPane().add(content);
    if (window != null) window.setVisible(false);
    validate();
  }
}
