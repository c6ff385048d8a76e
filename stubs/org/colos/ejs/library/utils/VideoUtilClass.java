// Stand-in for the EJS 4.2 runtime's VideoUtilClass: video capture of a simulation, not used by these programs.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
