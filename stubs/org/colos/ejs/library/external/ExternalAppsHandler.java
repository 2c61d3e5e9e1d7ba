// Stands in for the runtime library's org.colos.ejs.library.external.ExternalAppsHandler: a plain stand-in; this model links no external application.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  public void resetIC() { }
}
