// Stands in for the runtime library's org.colos.ejs.library.utils.VideoUtilClass: a plain stand-in for its video capture.
package org.colos.ejs.library.utils;

public class VideoUtilClass { }
