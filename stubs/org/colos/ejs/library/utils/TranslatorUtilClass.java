// Stand-in for the EJS 4.2 runtime's TranslatorUtilClass: the translator of a simulation, not used by these programs.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass extends TranslatorUtil {
  public TranslatorUtilClass(Simulation simulation) { }
}
