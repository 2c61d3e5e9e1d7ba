// Stands in for the runtime library's org.opensourcephysics.tools.ResourceLoader, written from this program's calls.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/** Finds images under the search paths: on the class path, as a URL or as a file. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The image of the first search path that holds the name, then of the name alone; null if none does. */
  public static ImageIcon getImageIcon(String name) {
    List<String> candidates = new ArrayList<String>();
    for (String path : searchPaths) candidates.add(path + name);
    candidates.add(name);
    for (String candidate : candidates) {
      URL url = find(candidate);
      if (url != null) return new ImageIcon(url);
    }
    return null;
  }

  private static URL find(String name) {
    URL url = ResourceLoader.class.getClassLoader().getResource(name.startsWith("/") ? name.substring(1) : name);
    if (url != null) return url;
    try {
      url = new URL(name);
      url.openStream().close();
      return url;
    } catch (Exception exc) { }
    try {
      File file = new File(name);
      return file.isFile() ? file.toURI().toURL() : null;
    } catch (Exception exc) { return null; }
  }
}
