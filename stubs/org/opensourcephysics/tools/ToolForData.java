// Stand-in for Open Source Physics' ToolForData: the tool that a program uses to show its data.
package org.opensourcephysics.tools;

import org.colos.ejs.library.control.drawing2d.ControlTrail2D;

public abstract class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }
  public static ToolForData getTool() { return tool; }

  public abstract void showDataTool(ControlTrail2D... trails);
}
