// Stand-in for Open Source Physics' ResourceLoader: the search paths of a model's resources. These programs load
// none by a relative path.
package org.opensourcephysics.tools;

public class ResourceLoader {
  /**
   * Ignores the path here; the real ResourceLoader adds it to its search paths.
   */
  public static void addSearchPath(String path) { }
}
