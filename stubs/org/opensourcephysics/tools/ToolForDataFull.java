// Stands in for the runtime library's org.opensourcephysics.tools.ToolForDataFull: a plain stand-in.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData { }
