// Stands in for the runtime library's org.colos.ejs.library.utils.TranslatorUtilClass: a plain stand-in.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass extends TranslatorUtil {
  public TranslatorUtilClass(Simulation simulation) { }
}
