// Stands in for the runtime library's org.colos.ejs.library.utils.TranslatorUtil: no translations ship, so every text keeps its default.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
  public String translateString(String key, String defaultValue) { return defaultValue; }
}
