/*
 * Starts the visualization model inside an applet: init adds resource search paths, builds the
 * model with this applet, keeps its simulation and view, and then calls initEmersion. reset,
 * initialize and stop are passed on to the model.
 */
package CyraRio.ch02.EulerFallingBallVisualization_pkg;

public class EulerFallingBallVisualizationApplet extends org.colos.ejs.library.LauncherApplet {

  static {
    // Both tools are switched off when the class loads, before any applet instance exists.
    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
    org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
  }
    
  public EulerFallingBallVisualizationApplet() { super(); }

  public void init() { 
    super.init();

    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"PhysicsModeling/ch02/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("PhysicsModeling/ch02/");

    // Only a parent that is an AWT Frame gives the model the name mainFrame and that frame;
    // otherwise both are null.
    if ((getParentFrame() != null) && (getParentFrame() instanceof java.awt.Frame)) {
      _model = new EulerFallingBallVisualization("mainFrame",getParentFrame(), getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    else {
      _model = new EulerFallingBallVisualization(null,null, getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion();
  }

  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }

  public void stop() { _model._onExit(); }

}
