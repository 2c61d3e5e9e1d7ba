// Stands in for a browser's applet host: runs an applet, with name=value parameters, in a window of its own.
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/** Usage: AppletViewer className [name=value ...]. The code base is the working folder. */
public class AppletViewer implements AppletStub {
  private final Map<String, String> parameters = new HashMap<String, String>();

  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    JFrame frame = open(applet, Arrays.copyOfRange(args, 1, args.length));
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
  }

  /** Puts the applet in a frame, then calls init() and start() and shows the frame. */
  public static JFrame open(Applet applet, String... parameters) {
    AppletViewer viewer = new AppletViewer();
    for (String parameter : parameters) {
      String[] pair = parameter.split("=", 2);
      viewer.parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
    }
    applet.setStub(viewer);
    JFrame frame = new JFrame(applet.getClass().getName());
    frame.add(applet);
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
    return frame;
  }

  /**
   * Always true here. The AppletStub contract has isActive false before start() and after stop().
   */
  public boolean isActive() { return true; }

  public URL getDocumentBase() { return getCodeBase(); }

  public URL getCodeBase() {
    try { return Paths.get("").toAbsolutePath().toUri().toURL(); }
    catch (Exception exc) { return null; }
  }

  public String getParameter(String name) { return parameters.get(name); }

  public AppletContext getAppletContext() { return null; }

  public void appletResize(int width, int height) { }
}
