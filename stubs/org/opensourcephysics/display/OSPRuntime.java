// Stands in for the runtime library's org.opensourcephysics.display.OSPRuntime, written from this program's calls.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** True once the applet class is loaded. */
  public static boolean appletMode = false;
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;

  /**
   * Always false here; OSPRuntime tells whether Launcher runs the program.
   */
  public static boolean isLauncherMode() { return false; }

  /** Sets a Swing look and feel by name (such as Nimbus) or by class name; an unknown one is reported and the current kept. */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try { UIManager.setLookAndFeel(className); }
    catch (Exception exc) { System.err.println("Unknown look and feel: " + name); }
  }
}
