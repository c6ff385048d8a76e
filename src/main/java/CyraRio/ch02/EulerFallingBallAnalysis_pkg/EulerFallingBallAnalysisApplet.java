/*
 * Runs the EulerFallingBallAnalysis model as an applet: init builds the model against the applet's
 * code base, takes its simulation and view, and starts it, while reset, initialize and stop are
 * passed on to the model.
 */
package CyraRio.ch02.EulerFallingBallAnalysis_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class EulerFallingBallAnalysisApplet
    extends LauncherApplet {
  static {
    // Runs once at class load, so these tools stay off for every instance.
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadExportTool = false;
  }
  public void init() {
    super.init();
    // add the path to the model's resources to the search path
    ResourceLoader.addSearchPath(getCodeBase()+"PhysicsModeling/ch02/");
    ResourceLoader.addSearchPath("PhysicsModeling/ch02/");
    if (getParentFrame() != null && getParentFrame() instanceof java.awt.Frame) {
      // A parent Frame makes the model use the name "mainFrame" and that frame; otherwise the name
      // and frame are null.
      _model = new EulerFallingBallAnalysis("mainFrame",getParentFrame(), getCodeBase(),this, null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
      _model = new EulerFallingBallAnalysis(null, null, getCodeBase(),this, null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Started only after the model, simulation and view are stored.
    _simulation.initEmersion();
  }
  public void _reset() {
    _model._reset();
  }
  public void _initialize() {
    _model._initialize();
  }
    public void stop() {
       // When the applet stops, the model's _onExit handles shutdown.
       _model._onExit();
    }
}
