package CyraRio.ch02.EulerFallingBallAnalysis_pkg;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Integrates the vertical motion of a thrown ball with the Euler method and tracks the exact
 * solution alongside it.
 */
public class EulerFallingBallAnalysis
    extends AbstractModel {
  public EulerFallingBallAnalysisSimulation _simulation = null;
  public EulerFallingBallAnalysisView _view = null;
  public EulerFallingBallAnalysis _model = this;
  public int _getStepsPerDisplay() {
      return 1;
  }
  public static String _getEjsModel() {
      return "CyraRio/ch02/EulerFallingBallAnalysis.xml";
  }
  public static String _getModelDirectory() {
      return "PhysicsModeling/ch02/";
  }
  public static java.util.Set<String> _getEjsResources() {
      java.util.Set<String> resources = new java.util.HashSet<String>();
      resources.add("CyraRio/ch02/EulerFallingBallAnalysis/DataTool.jpg");
      resources.add("CyraRio/ch02/EulerFallingBallAnalysis/EulerFallingBallAnalysis.html");
      return resources;
   }
  static {
    ToolForData.setTool(new ToolForDataFull());
  }
  /**
   * Main method that creates the model and the view, and runs the program.
   * @param _args java.lang.String[]
   */
  public static void main(java.lang.String[] _args) {
      // sets the feel of the application
      String _feel = null;
      boolean _decorate = true;
      if(_args!=null) {
          for(int i=0;i<_args.length;i++) {
              if(_args[i].equals("-_lookAndFeel")) {
                  i++;
                  _feel = _args[i];
              } else if(_args[i].equals("-_decorateWindows")) {
                  _decorate = true;
              } else if(_args[i].equals("-_doNotDecorateWindows")) {
                  _decorate = false;
              }
          }
      }
      if(_feel!=null) {
          OSPRuntime.setLookAndFeel(_decorate,_feel);
      }
      // adds the path to the resources to the search paths
      ResourceLoader.addSearchPath("PhysicsModeling/ch02/");
      // sets the library path, whether running under EJS or not
      boolean inEjs = false;
      try {
          if(System.getProperty("osp_ejs")!=null) {
              Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
              inEjs = true;
          }
      } catch(Exception ex) {
          inEjs = false;
      }
      try {
        String _screen = System.getProperty("screen");
        if(_screen!=null) EjsControl.setDefaultScreen(Integer.parseInt(_screen));
      } catch(Exception ex) {}

      if(!inEjs) {
        Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
      }
      new EulerFallingBallAnalysis(_args);
    }
  /**
   * Default constructor
   */
  public EulerFallingBallAnalysis() {
    this(null,null,null,null,null,false);
  }
  /**
   * Constructor with variable args
   * @param _theArguments String[]
   */
  public EulerFallingBallAnalysis(String[] _theArguments) {
    this(null,null,null,null,_theArguments,true);
  }
  /**
   * General constructor
   * @param _name String
   * @param _frame java.awt.Frame
   * @param _url java.net.URL
   * @param _applet LauncherApplet
   * @param _theArguments String[]
   * @param _isAutoplay boolean
   */
  public EulerFallingBallAnalysis(String _name,java.awt.Frame _frame,java.net.URL _url,LauncherApplet _applet,String[] _theArguments,boolean _isAutoplay) {
    this.__theArguments = _theArguments;
    this.__theApplet = _applet;
    java.text.NumberFormat _numberFormat = java.text.NumberFormat.getInstance();
    if(_numberFormat instanceof java.text.DecimalFormat) {
      ((java.text.DecimalFormat) _numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // view for the model
    _simulation = new EulerFallingBallAnalysisSimulation(this,_name,_frame,_url,_isAutoplay);
    _view = (EulerFallingBallAnalysisView) _simulation.getView();
    _simulation.processArguments(_theArguments);
  }
  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }
  // Resets the initial conditions of external applications
  public void _resetSolvers() {
    _external.resetIC();
  }
  public String _externalInitCommand(String _command) {
    return null;
  }
  public synchronized void _externalSetValues(boolean _ignoreCallback,ExternalApp _theApp) { }
  public synchronized void _externalGetValues(boolean _runningCallback,ExternalApp _theApp) { }
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  public double x0 = 0.0 ;
  public double y0 = 0.5 ;
  public double vx0 = 0.0 ;
  public double vy0 = 10.0 ;
  public double g = 9.8 ;
  public int counter = 0 ;
  /**
   * Field initializers run in declaration order, so y, vy, yAnalytic and vyAnalytic take the
   * values of y0 and vy0 only because those are declared above them.
   */
  public double y = y0 ;
  public double vy = vy0 ;
  public double t = 0.0 ;
  public double dt = 0.1 ;
  public double yAnalytic = y0 ;
  public double vyAnalytic = vy0 ;
  public double yError = 0.0 ;
  public double vyError = 0.0 ;
// Controlling variables 
// For enabling and disabling pages
  private boolean _isEnabled_evolution1 = true;
  public void _setPageEnabled(String _page,boolean _enabled) {
    boolean _found = false;
    if("Euler method falling ball".equals(_page)) { // page 1
      _found=true;_isEnabled_evolution1 = _enabled;
    }
    if(!_found) {
      System.out.println("_setPageEnabled() warning. Page not found: "+_page);
    }
  }
   /**
    * Position is advanced with the old velocity before velocity changes. For the first step, y =
    * 0.5 + 10 * 0.1 = 1.5 and vy = 10 - 0.98 = 9.02. The exact y at t = 0.1 is 0.5 + 1 - 0.049 =
    * 1.451.
    */
   public void _evolution1() {
    counter++;
    y = y + vy * dt;
    vy = vy - g * dt;
    t = t + dt;
    // The exact values depend only on t, so they stay correct only while t is reset together with
    // y and vy.
    yAnalytic = y0 + vy0 * t - 0.5 * g * t * t;
    vyAnalytic = vy0  - g * t;
  }
  public void resetTime() {
    // Pausing first keeps a step from running while the state is being rewritten.
    _pause();
    t = 0;
    // Restores from the current y0 and vy0. These may differ from the defaults that reset() uses.
    y = y0;
    yAnalytic = y;
    vy = vy0;
    _view.clearData();
  }
/**
 * Sets the value for the _method to run when a drawing pad with id 'vArrow' is dragged
 */
  public void _method_for_vArrow_dragAction() {

    // After each drag the horizontal initial speed is forced back to zero, keeping the motion
    // vertical.
    vx0 = 0.0;
  } // _method

/**
 * Sets the value for the _method a button with id 'startStopButton' pressed
 */
  public void _method_for_startStopButton_actionOn() {

    _play();
  } // _method

/**
 * Sets the value for the _method a button with id 'startStopButton' released
 */
  public void _method_for_startStopButton_actionOff() {

    _pause();
  } // _method

/**
 * Sets the value for the _method a button with id 'stepButton'
 */
  public void _method_for_stepButton_action() {

    _step();
  } // _method

/**
 * Sets the value for the _method a button with id 'resetTimeButton'
 */
  public void _method_for_resetTimeButton_action() {

    resetTime();
  } // _method

/**
 * Sets the value for the _method a button with id 'resetButton'
 */
  public void _method_for_resetButton_action() {

    _reset();
  } // _method

/**
 * Sets the value for the _method a button with id 'clearButton'
 */
  public void _method_for_clearButton_action() {

    _view.clearData();
  } // _method

/**
 * Sets the value for the _method a button with id 'toolButton'
 */
  public void _method_for_toolButton_action() {

    // Hands the numerical and exact trails to the data tool so they can be compared.
    _tools.showDataTool(_view.yTrail,_view.yAnalyticTrail);
  } // _method

  /**
   * Resets drawable and viewable elements to initial values
   */
  public synchronized void reset() {
    // Reset variables for the pages
    _isEnabled_evolution1 = true; // Initialize each page
    // Initialize each variable
    x0 = 0.0 ;
    // y0 and vy0 must be assigned before y, vy, yAnalytic and vyAnalytic, which copy them.
    y0 = 0.5 ;
    vx0 = 0.0 ;
    vy0 = 10.0 ;
    g = 9.8 ;
    counter = 0 ;
    y = y0 ;
    vy = vy0 ;
    t = 0.0 ;
    dt = 0.1 ;
    yAnalytic = y0 ;
    vyAnalytic = vy0 ;
    yError = 0.0 ;
    vyError = 0.0 ;
  }
  /**
   * Initializes drawable and viewable elements
   */
  public synchronized void initialize() {
    // The initial state comes entirely from reset(). This method only resets external solvers.
    _resetSolvers();
  }
  /**
   * Updates drawable and viewable elements after stepping
   */
  public synchronized void step() {
    if(_isEnabled_evolution1) {
      _evolution1();
    }
  }
  /**
   * Updates drawable and viewable elements
   */
  public synchronized void update() {
  }
  public void _freeMemory() {
    System.gc();
  }
}
