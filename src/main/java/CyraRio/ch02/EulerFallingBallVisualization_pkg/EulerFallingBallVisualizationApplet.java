package CyraRio.ch02.EulerFallingBallVisualization_pkg;

public class EulerFallingBallVisualizationApplet extends org.colos.ejs.library.LauncherApplet {

  static {
    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
    org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
  }
    
  public EulerFallingBallVisualizationApplet() { super(); }

  public void init() { 
    super.init();

    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"PhysicsModeling/ch02/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("PhysicsModeling/ch02/");

    if ((getParentFrame() != null) && (getParentFrame() instanceof java.awt.Frame)) {
      _model = new EulerFallingBallVisualization("mainFrame",(java.awt.Frame)getParentFrame(), getCodeBase(),this,null,true);
      _simulation = (org.colos.ejs.library.Simulation) _model.getSimulation();
      _view = (org.colos.ejs.library.View) _model.getView();
    }
    else {
      _model = new EulerFallingBallVisualization(null,null, getCodeBase(),this,null,true);
      _simulation = (org.colos.ejs.library.Simulation) _model.getSimulation();
      _view = (org.colos.ejs.library.View) _model.getView();
    }
    _simulation.initEmersion();
  }

  public void _reset() { ((EulerFallingBallVisualization)_model)._reset(); }
  public void _initialize() { ((EulerFallingBallVisualization)_model)._initialize(); }

  public void stop() { ((EulerFallingBallVisualization)_model)._onExit(); }

}
