// Stands in for the runtime library's org.colos.ejs.library.external.ExternalApp: a plain stand-in for an external application.
package org.colos.ejs.library.external;

public interface ExternalApp { }
