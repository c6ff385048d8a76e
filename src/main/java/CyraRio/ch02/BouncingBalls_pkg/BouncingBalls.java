package CyraRio.ch02.BouncingBalls_pkg;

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
 * Moves n balls inside the square from -boxSize to boxSize on each axis, reflecting them at the
 * walls, and reports their total kinetic energy.
 */
public class BouncingBalls
    extends AbstractModel {
  public BouncingBallsSimulation _simulation = null;
  public BouncingBallsView _view = null;
  public BouncingBalls _model = this;
  /**
   * One model step runs for each display frame.
   */
  public int _getStepsPerDisplay() {
      return 1;
  }
  public static String _getEjsModel() {
      return "CyraRio/ch02/BouncingBalls.xml";
  }
  public static String _getModelDirectory() {
      return "PhysicsModeling/ch02/";
  }
  public static java.util.Set<String> _getEjsResources() {
      java.util.Set<String> resources = new java.util.HashSet<String>();
      resources.add("CyraRio/ch02/BouncingBallls/BouncingBalls.html");
      resources.add("CyraRio/ch02/BouncingBallls/BouncingBalls.gif");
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
              // The value after -_lookAndFeel is consumed by advancing i, so it is never tested as
              // a flag.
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
          // Only the presence of osp_ejs is tested here, not its value.
          if(System.getProperty("osp_ejs")!=null) {
              Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
              inEjs = true;
          }
      } catch(Exception ex) {
          inEjs = false;
      }
      try {
        // A non-numeric screen property throws NumberFormatException, which is swallowed, so the
        // default screen is kept.
        String _screen = System.getProperty("screen");
        if(_screen!=null) EjsControl.setDefaultScreen(Integer.parseInt(_screen));
      } catch(Exception ex) {}

      if(!inEjs) {
        Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
      }
      new BouncingBalls(_args);
    }
  /**
   * Default constructor
   */
  public BouncingBalls() {
    this(null,null,null,null,null,false);
  }
  /**
   * Constructor with variable args
   * @param _theArguments String[]
   */
  public BouncingBalls(String[] _theArguments) {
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
  public BouncingBalls(String _name,java.awt.Frame _frame,java.net.URL _url,LauncherApplet _applet,String[] _theArguments,boolean _isAutoplay) {
    // The applet must be stored before the simulation is built, because its constructor calls
    // _isApplet() and _getApplet() on this model.
    this.__theArguments = _theArguments;
    this.__theApplet = _applet;
    java.text.NumberFormat _numberFormat = java.text.NumberFormat.getInstance();
    if(_numberFormat instanceof java.text.DecimalFormat) {
      ((java.text.DecimalFormat) _numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // view for the model
    _simulation = new BouncingBallsSimulation(this,_name,_frame,_url,_isAutoplay);
    // The cast holds because the simulation constructor installs a BouncingBallsView with setView.
    _view = (BouncingBallsView) _simulation.getView();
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
  public double t = 0.0 ;
  public double dt = 0.1 ;
  public int n = 50 ;
  public double [] x ;
  public double [] vx ;
  public double [] y ;
  public double [] vy ;
  public double boxSize = 5.0 ;
  public double m = 1.0 ;
  public double energy = 0.0 ;
// Controlling variables 
// For enabling and disabling pages
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  /**
   * Page names must match exactly. An unknown name only prints a warning and changes nothing.
   */
  public void _setPageEnabled(String _page,boolean _enabled) {
    boolean _found = false;
    if("Ball initialization".equals(_page)) { // page 1
      _found=true;_isEnabled_initialization1 = _enabled;
    }
    if("Move balls".equals(_page)) { // page 2
      _found=true;_isEnabled_evolution1 = _enabled;
    }
    if("Compute Energy".equals(_page)) { // page 3
      _found=true;_isEnabled_constraints1 = _enabled;
    }
    if(!_found) {
      System.out.println("_setPageEnabled() warning. Page not found: "+_page);
    }
  }
   /**
    * Needs x, vx, y and vy of length at least n, which reset() allocates. Every ball gets speed 2
    * in a random direction, so with m = 1 each carries 0.5 * 1 * 4 = 2 of energy, and 50 balls
    * give 100.
    */
   public void _initialization1() {
    double speed = 2.0;
    for (int i = 0; i < n; i++) {
      // Uniform in [-boxSize, boxSize). For example, a random value of 0.75 gives 5 * (-1 + 1.5) =
      // 2.5.
      x[i] = boxSize * (-1.0 + 2.0 * Math.random());
      y[i] = boxSize * (-1.0 + 2.0 * Math.random());
      double a = 2 * Math.PI * Math.random();
      vx[i] = speed * Math.sin(a);
      vy[i] = speed * Math.cos(a);
    }
  }
   /**
    * Moves first and reflects afterwards, so a ball can pass a wall by up to |v| * dt (2 * 0.1 =
    * 0.2) before turning back.
    */
   public void _evolution1() {
    for (int i = 0; i < n; i++) {
      x[i] = x[i] + vx[i] * dt;
      y[i] = y[i] + vy[i] * dt;
      // The velocity sign test makes a ball that is already outside reverse once and head back in,
      // instead of flipping again on every step while it is out.
      if(x[i] > boxSize && vx[i] > 0 ) vx[i] = -vx[i];
      if(x[i] < -boxSize && vx[i] < 0 ) vx[i] = -vx[i];
      if(y[i] > boxSize && vy[i] > 0 ) vy[i] = -vy[i];
      if(y[i] < -boxSize && vy[i] < 0 ) vy[i] = -vy[i];
    }
    t = t + dt;
  }
   /**
    * Reflection only changes signs, so this total stays at its initial value (100 with the
    * defaults) for as long as speeds and m are unchanged.
    */
   public void _constraints1() {
    energy = 0.0;
    for (int i = 0; i < n; i++) {
      energy = energy + 0.5 * m * ( vx[i] * vx[i] + vy[i] * vy[i] );
    }
  }
/**
 * Gets the value for the _method a drawing panel with id 'ballDrawingPanel'
 * @return double
 */
  public double _method_for_ballDrawingPanel_minimumX() {

    return -boxSize;
  } // _method

/**
 * Gets the value for the _method a drawing panel with id 'ballDrawingPanel'
 * @return double
 */
  public double _method_for_ballDrawingPanel_minimumY() {

    return -boxSize;
  } // _method

/**
 * Gets the value for the _method a drawing panel with id 'ballDrawingPanel'
 * @return java.lang.String
 */
  public String _method_for_ballDrawingPanel_TLmessage() {

    return "Energy="+(_format(energy,"0.0000"));
  } // _method

/**
 * Gets the value for the _method a box with id 'box'
 * @return double
 */
  public double _method_for_box_sizeX() {

    // This is the full width of the square centred on the origin, 2 * 5 = 10 with the default
    // boxSize.
    return 2.0 * boxSize;
  } // _method

/**
 * Gets the value for the _method a box with id 'box'
 * @return double
 */
  public double _method_for_box_sizeY() {

    return 2.0 * boxSize;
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
 * Sets the value for the _method a button with id 'resetButton'
 */
  public void _method_for_resetButton_action() {

    _reset();
  } // _method

  /**
   * Resets drawable and viewable elements to initial values
   */
  public synchronized void reset() {
    // Reset variables for the pages
    _isEnabled_initialization1 = true; // Initialize each page
    _isEnabled_evolution1 = true; // Initialize each page
    _isEnabled_constraints1 = true; // Initialize each page
    // Initialize each variable
    t = 0.0 ;
    dt = 0.1 ;
    n = 50 ;
    // The arrays take their length from n, so they must be created after n is assigned.
    x = new double[n] ;
    vx = new double[n] ;
    y = new double[n] ;
    vy = new double[n] ;
    boxSize = 5.0 ;
    m = 1.0 ;
    energy = 0.0 ;
  }
  /**
   * Initializes drawable and viewable elements
   */
  public synchronized void initialize() {
    // Relies on reset() having allocated the arrays. Otherwise _initialization1 throws
    // NullPointerException.
    if(_isEnabled_initialization1) {
      _initialization1();
    }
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
    if(_isEnabled_constraints1) {
      _constraints1();
    }
  }
  /**
   * Until reset() reallocates the arrays, initialize(), step() and update() would throw
   * NullPointerException.
   */
  public void _freeMemory() {
    x = null;
    vx = null;
    y = null;
    vy = null;
    System.gc();
  }
}
