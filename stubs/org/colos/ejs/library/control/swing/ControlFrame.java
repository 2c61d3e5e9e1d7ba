// Stands in for the runtime library's org.colos.ejs.library.control.swing.ControlFrame, written from this program's calls.
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/** A window. Closing it runs onExit, then ends the program when exit is true. */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        changed(null, null, "onExit");
        if (exit) System.exit(0);
        frame.setVisible(false);
      }
    });
  }

  public Object getObject() { return frame; }

  protected Object getContainer() { return frame.getContentPane(); }

  protected void apply(String property, Object value) {
    if ("title".equals(property)) frame.setTitle(value.toString());
    else if ("layout".equals(property)) frame.getContentPane().setLayout(layout(frame.getContentPane(), value.toString()));
    else if ("size".equals(property)) {
      Dimension size = dimension(value);
      frame.setSize(size);
      // The size that the content asks for where another program's window holds it.
      ((JComponent) frame.getContentPane()).setPreferredSize(size);
    }
    else if ("background".equals(property)) frame.getContentPane().setBackground(color(value));
    else if ("exit".equals(property)) exit = toBoolean(value);
    else if ("location".equals(property)) {
      Dimension location = dimension(value);
      Rectangle screen = screenBounds();
      frame.setLocation(screen.x + location.width, screen.y + location.height);
    }
    // A docked window, or one whose content another program took, never shows.
    else if ("visible".equals(property)) frame.setVisible(toBoolean(value) && !isDocked() && frame.getContentPane().getParent() == frame.getLayeredPane());
  }
}
