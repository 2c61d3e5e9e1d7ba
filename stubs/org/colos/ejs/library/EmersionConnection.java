// Stands in for the runtime library's org.colos.ejs.library.EmersionConnection: a plain stand-in for the eMersion server connection, which keeps the server's URL and connects nowhere.
package org.colos.ejs.library;

public class EmersionConnection {
  private final String url;

  public EmersionConnection(LauncherApplet applet, Simulation simulation) {
    url = applet.getParameter("eMersionURL");
  }
}
