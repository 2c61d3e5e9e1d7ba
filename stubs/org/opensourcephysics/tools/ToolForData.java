// Stands in for the runtime library's org.opensourcephysics.tools.ToolForData: a plain host hook for a data tool that does not ship here.
package org.opensourcephysics.tools;

public class ToolForData {
  public static void setTool(ToolForData tool) { }
}
