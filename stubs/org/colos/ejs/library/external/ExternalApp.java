// Stand-in for the EJS 4.2 runtime's ExternalApp: an external application (Matlab, Scilab...) a model may connect
// to. These programs use none.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
