// Stand-in for the EJS 4.2 runtime's TranslatorUtil: translation of a simulation's texts, not used by these programs.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
