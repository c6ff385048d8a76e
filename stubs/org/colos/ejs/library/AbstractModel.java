// Stand-in for the EJS 4.2 runtime's AbstractModel: the base of a generated model, with the calls its pages make.
package org.colos.ejs.library;

import java.text.DecimalFormat;

import org.opensourcephysics.tools.ToolForData;

public abstract class AbstractModel {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected final ToolForData _tools = ToolForData.getTool();

  public abstract Simulation getSimulation();
  public abstract View getView();
  public abstract void reset();
  public abstract void initialize();
  public abstract void step();
  public abstract void update();
  public abstract void _freeMemory();

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _step() { getSimulation().step(); }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { initialize(); getSimulation().update(); }

  // Called when the program's main window closes or the applet stops
  public void _onExit() {
    getSimulation().pause();
    _freeMemory();
  }

  public void _println(String text) { System.out.println(text); }
  public void _println() { System.out.println(); }
  public String _format(double value, String pattern) { return new DecimalFormat(pattern).format(value); }
}
