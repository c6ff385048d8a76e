/*
 * Models a ball thrown straight up from y0 with speed vy0 under gravity g, advancing it with
 * explicit Euler steps of size dt and printing each step beside the exact solution. The
 * constructor creates the simulation, which builds the view and binds it to the public fields. The
 * simulation then drives the model by calling reset to restore the defaults, initialize, and step
 * once per display. Stepping pauses itself once y drops below zero.
 */
package CyraRio.ch02.EulerFallingBall_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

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

public class EulerFallingBall extends AbstractModel {
  public EulerFallingBallSimulation _simulation = null;
  public EulerFallingBallView _view = null;
  public EulerFallingBall _model = this;

  // Steps per display 
  @SuppressWarnings("unused")
  public int _getStepsPerDisplay () { return 1; }

  // Default resources
  @SuppressWarnings("unused")
  public static String _getEjsModel () { return "CyraRio/ch02/EulerFallingBall.xml"; }
  @SuppressWarnings("unused")
  public static String _getModelDirectory () { return "PhysicsModeling/ch02/"; }
  /**
   * A new set is built on each call, so callers may change it without touching later results.
   */
  public static Set<String> _getEjsResources () {
    Set<String> resources = new HashSet<String>();
        resources.add("CyraRio/ch02/EulerFallingBall/EulerFallingBall.html");
        resources.add("CyraRio/ch02/EulerFallingBall/EulerFallingBallConsoleOutput.gif");
    return resources;
  }

  // Main method for stand-alone execution
  @SuppressWarnings("unused")
  public static void main(String[] args) {
    // Process special arguments in the command line for the look and feel and window decoration
    String lookAndFeel = null;
    boolean isDecorated = true;
    if(args!=null) { for(int i=0,n=args.length;i<n;i++) {
      // The option's value is read from the next argument, and the index skips past it.
      if(args[i].equals("-_lookAndFeel"))               {lookAndFeel = args[++i];} // The value follows the option
      else if(args[i].equals("-_decorateWindows"))      {isDecorated = true;}
      else if(args[i].equals("-_doNotDecorateWindows")) {isDecorated = false;}
    }}
    // The look and feel changes only when an explicit look and feel is given, so a decoration
    // option alone has no effect.
    if(lookAndFeel!=null) OSPRuntime.setLookAndFeel(isDecorated,lookAndFeel);
      
    ResourceLoader.addSearchPath("PhysicsModeling/ch02/");
    boolean customPath = false;
    // Both this branch and the fallback below set the same library path; customPath only records
    // whether this branch ran.
    try { if(System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/"); customPath=true; }} catch(Exception exc) { customPath=false; }
    // A missing or non-numeric "screen" property throws, and the exception is ignored, so the
    // default screen is kept.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception exc) {}
    if(!customPath) Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");

    new EulerFallingBall(args);
  }
  static { 
    // Use this statement to indicate that this tool can manage data
    ToolForData.setTool(new ToolForDataFull()); 
  }

  // Constructors
  @SuppressWarnings("unused")
  public EulerFallingBall() { this(null,null,null,null,null,false); }
  @SuppressWarnings("unused")
  public EulerFallingBall(String[] arguments) { this(null,null,null,null,arguments,true); }
  public EulerFallingBall(String simulationName, Frame parentFrame, URL codebase, LauncherApplet applet, String[] arguments, boolean autoplay) {
    // Save the calling arguments and applet to be used in other methods
    __theArguments = arguments;
    __theApplet = applet;

    NumberFormat format = NumberFormat.getInstance();
    if(format instanceof DecimalFormat) {
      ((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // The simulation constructor stores itself and the new view in this model and resets before it
    // returns, so command-line arguments are applied only after the defaults are in place.
    _simulation = new EulerFallingBallSimulation(this,simulationName,parentFrame,codebase,autoplay);
    _view = (EulerFallingBallView) _simulation.getView (); 
    _simulation.processArguments(arguments);
  }

  public View getView () { return _view; }
  public Simulation getSimulation () { return _simulation; }

  public void _resetSolvers () {
    _external.resetIC();
  }

  public String _externalInitCommand(String command) {
       return null;
  }

  public synchronized void   _externalSetValues(boolean save, ExternalApp externalApp) {
  }

  public synchronized void   _externalGetValues(boolean save, ExternalApp externalApp) {
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  public double y0 = 0;
  public double vy0 = 10;
  public double g = 9.8;
  public int counter = 0;
  /**
   * y and vy copy y0 and vy0 at construction, which works only because those fields are declared
   * earlier.
   */
  public double y = y0;
  public double vy = vy0;
  public double t = 0;
  public double dt = 0.1;
  private boolean _isEnabled_evolution1 = true;
  /**
   * Only the one named page is known; any other name leaves the flag unchanged and prints a
   * warning.
   */
  public void _setPageEnabled(String pageName, boolean enable) {
    boolean found = false;
    if("Euler method falling ball".equals(pageName)) {
    _isEnabled_evolution1 = enable;
    found = true;
    }
  if(!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }
  public void _evolution1() {
    counter = counter + 1;
    // Position advances with the velocity from the start of the step, before velocity is updated.
    // With y0=0, vy0=10, g=9.8 and dt=0.1, the first step gives y=1.0 and vy=9.02, while the exact
    // y is 0.951.
    y = y + vy*dt;
    vy = vy - g*dt;
    t = t + dt;
    // The closed form for constant acceleration, evaluated at the accumulated time t.
    double yAnalytic = y0 + vy0*t - 0.5*g *t*t;
    double vyAnalytic = vy0 - g * t;
   
    _println("counter=" + counter + "  time=" + t);
    _println("Euler: y=" + y + "  vy=" + vy);
    _println("Analytic: y=" + yAnalytic + " vy=" + vyAnalytic);
    _println();
    // The test is strictly negative, so a step landing exactly on y=0 keeps running and the step
    // that pauses has already printed a position below ground.
    if (y < 0) {
    	_pause();
    }
  }
  /**
   * y and vy are reassigned after y0 and vy0 so they start from the restored initial values.
   */
  public synchronized void reset() {
    _isEnabled_evolution1 = true;
    y0 = 0;
    vy0 = 10;
    g = 9.8;
    counter = 0;
    y = y0;
    vy = vy0;
    t = 0;
    dt = 0.1;
  }
  public synchronized void initialize() {
    _resetSolvers();
  }
  public synchronized void step() {
    // While the page is disabled, a step changes nothing, so counter, t, y and vy stay where they
    // are.
    if(_isEnabled_evolution1)  _evolution1();
  }
  public synchronized void update() {
  }
  public void   _freeMemory() {
  System.gc();
  }
}
