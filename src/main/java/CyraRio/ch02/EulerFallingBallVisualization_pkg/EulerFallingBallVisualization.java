/*
 * Holds the state of a ball thrown upward and advances it with the explicit Euler method,
 * computing the exact constant-gravity solution at the same time. The main method and the
 * constructors build a simulation, which creates the view and stores both on this model. reset
 * sets the initial condition, and step runs the single evolution page while it is enabled, so
 * numeric and analytic values can be compared. Button and drag handlers on the view route to play,
 * pause, step and reset.
 */
package CyraRio.ch02.EulerFallingBallVisualization_pkg;

import java.util.HashSet;

import org.colos.ejs.library.external.ExternalAppsHandler;

public class EulerFallingBallVisualization extends org.colos.ejs.library.AbstractModel {
    public EulerFallingBallVisualizationSimulation _simulation = null;
    public EulerFallingBallVisualizationView _view = null;
    public EulerFallingBallVisualization _model = this;

  public int _getStepsPerDisplay() { return 1; }

  public static String _getEjsModel() { return "CyraRio/ch02/EulerFallingBallVisualization.xml"; }
  public static String _getModelDirectory() { return "PhysicsModeling/ch02/"; }
  public static java.util.Set<String> _getEjsResources() {
     java.util.Set<String> resourceSet = new HashSet<String>();
     resourceSet.add("CyraRio/ch02/EulerFallingBallVisualization/EulerFallingBallVisualization.html");
     resourceSet.add("CyraRio/ch02/EulerFallingBallVisualization/FallingBall.gif");
     
     return resourceSet;
  }

  public static void main( String[] args ) {
    String _lookAndFeel = null;
    boolean _decorateFrames = true;
    if (args!=null) {
      for(int _index=0; _index<args.length; _index++) {
        // -_lookAndFeel takes the next argument as its value and skips over it; the decorate flags
        // only take effect when a look and feel is also given.
        if (args[_index].equals("-_lookAndFeel")) _lookAndFeel = args[++_index];
        else if (args[_index].equals("-_decorateWindows")) _decorateFrames = true;
        else if (args[_index].equals("-_doNotDecorateWindows")) _decorateFrames = false;
      }
    }
    if (_lookAndFeel!=null) {
      org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorateFrames, _lookAndFeel);
    }
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("PhysicsModeling/ch02/");

    boolean setPathToLibraryWasDone = false;
    try {
      // The library path is set here when the osp_ejs property exists and otherwise below, to the
      // same folder, so it is set in both cases.
      if (System.getProperty("osp_ejs") !=null ) {
        org.colos.ejs.library.Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
        setPathToLibraryWasDone=true;
      }
    }
    catch (Exception _ignored) { }
    // A missing or non-numeric screen property makes parseInt throw, and the default screen is
    // then left unchanged.
    try { org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
    catch (Exception _ignored) { }
    if (!setPathToLibraryWasDone) {
      org.colos.ejs.library.Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
    }

    new EulerFallingBallVisualization(args);
  }
 
  static {
   // Runs once when the class loads, installing the full data tool before any instance is created.
   org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
  }
  
  public EulerFallingBallVisualization() { this(null,null,null,null,null,false); }
  public EulerFallingBallVisualization(String[] args) { this(null,null,null,null,args,true); }

  public EulerFallingBallVisualization(String _name, java.awt.Frame _frame, 
                       java.net.URL _codebase, org.colos.ejs.library.LauncherApplet _applet,
                       String[] _arguments, boolean _autoplayFirst) {
    __theArguments = _arguments;
    __theApplet = _applet;
    java.text.NumberFormat _numberFormat = java.text.NumberFormat.getInstance();
    if (_numberFormat instanceof java.text.DecimalFormat)((java.text.DecimalFormat) _numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new EulerFallingBallVisualizationSimulation(this, _name, _frame, _codebase, _autoplayFirst);
    this._view = (EulerFallingBallVisualizationView)_simulation.getView();
    _simulation.processArguments(_arguments);
  }

  public org.colos.ejs.library.View getView() { return _view; }
  public org.colos.ejs.library.Simulation getSimulation() { return _simulation; }

  /**
   * Resets all solvers
   */
   public void _resetSolvers() {
     _external.resetIC();
   }

///////////////////////////// External Apps ///////////////////////////////////

   public String _externalInitCommand(String _command) { return null; }

   public synchronized void _externalSetValues(boolean _overwriteIC, org.colos.ejs.library.external.ExternalApp _theApp) {
   }

   public synchronized void _externalGetValues (boolean _skipEvaluation, org.colos.ejs.library.external.ExternalApp _theApp) {
   }

   /**
    * Object to communication with the external apps
    */
   private ExternalAppsHandler _external = new ExternalAppsHandler(this);

/////////////////////////////// Model variables ////////////////////////////////

  public double x0 = 0;
  public double y0 = .5;
  public double vx0 = 0;
  public double vy0 = 10;
  public double g = 9.8;
  public int counter = 0;
  /**
   * Field initializers copy y0 and vy0 as they stand when the object is created; reset repeats
   * these assignments in the same order.
   */
  public double y = y0;
  public double vy = vy0;
  public double t = 0;
  public double dt = 0.01;
  public double yAnalytic = y0;
  public double vyAnalytic = vy0;
  public double yError = 0.;
  public double vyError = 0.;

////////////////////// Solver Implementation Variables ////////////////////

private boolean _isEnabled_evolution1 = true;

//////////////////// Method for enabling pages /////////////////////////////

  public void _setPageEnabled(String page, boolean enable) {
    boolean found = false;
    // Only the page named Euler method falling ball is known; any other name changes nothing and
    // prints a warning.
    if ("Euler method falling ball".equals(page)) {
      found = true;
      _isEnabled_evolution1 = enable;
    }
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: " + page);
  }

///////////////////// Evolution Pages //////////////////////////////

  public void _evolution1() {
    // Euler order matters: y moves with the velocity from the start of the step, and only then is
    // vy lowered. With y0 = .5, vy0 = 10, g = 9.8 and dt = 0.01, one step gives y = 0.6, vy =
    // 9.902 and t = 0.01, while the analytic height is 0.5 + 0.1 - 0.00049 = 0.59951 and
    // vyAnalytic is 9.902, so the numeric height leads by 0.00049.
    counter++;
    y += vy*dt;
    vy -= g*dt;
    t += dt;
    yAnalytic = y0 + vy0 *t - 0.5* g*t*t;
    vyAnalytic = vy0 - g*t;
  }

/**
 * Restores time, height and velocity to the start values but keeps g, dt and counter, and leaves
 * the analytic values until the next step recomputes them from t.
 */
public void resetTime() { t=0; y=y0; vy=vy0;
}

public void _method_for_ballShape_dragAction() {
x0=0;
}

public void _method_for_vArrow_dragAction() {
vx0 = 0;
}

public void _method_for_startStopButton_actionOn() {
_play();
}

public void _method_for_startStopButton_actionOff() {
_pause();
}


public void _method_for_resetButton_action() {
_reset();
}
  public void _method_for_stepButton_action() {
    _step();
  }
  /**
   * Sets the model to the initial condition.
   */
  public synchronized void reset() {
    // Re-enabling the evolution page here undoes any earlier _setPageEnabled call. y0 and vy0 are
    // assigned before y and vy so the copies take the fresh values.
    _isEnabled_evolution1 = true;

    x0 = 0;
    y0 = .5;
    vx0 = 0;
    vy0 = 10;
    g = 9.8;
    counter = 0;
    y = y0;
    vy = vy0;
    t = 0;
    dt = 0.01;
    yAnalytic = y0;
    vyAnalytic = vy0;
    yError = 0.;
    vyError = 0.;
  }

  /**
   * Initializes the model by resetting the solvers.
   */
  public synchronized void initialize() {
    _resetSolvers();
  }

  /**
   * Advances the model one step further.
   */
  public synchronized void step() {
    // Solve the model
    if (_isEnabled_evolution1)  _evolution1();
  }

  public synchronized void update() {
  }

  /**
   * Requests a garbage collection
   */
  public void _freeMemory() {
    System.gc();
  }

}
