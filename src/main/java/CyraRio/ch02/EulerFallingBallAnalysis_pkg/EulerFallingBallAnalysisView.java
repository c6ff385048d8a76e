/*
 * Builds a falling-ball view with a second window that plots the numerical height and the analytic
 * height against time, and keeps the view in step with fourteen model fields. The constructor
 * resets the model, registers the simulation and the model under names that the action strings
 * use, builds both windows on the Swing event thread and then adds one listener per variable. On
 * each cycle propagateValues pushes model values to the view, skipping any variable blocked
 * through blockVariable. read(String) pulls one edited value back into the model and lifts its
 * block. The two trail elements are stored in public fields, which stay null until createControl
 * has run.
 */
package CyraRio.ch02.EulerFallingBallAnalysis_pkg;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlPlottingPanel2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * Holds typed references to the simulation and its model, so the generated code reaches model
 * fields directly rather than through the untyped getModel().
 */
class EulerFallingBallAnalysisView extends EjsControl implements View {

@SuppressWarnings("all") private EulerFallingBallAnalysisSimulation _simulation;
@SuppressWarnings("all") private EulerFallingBallAnalysis _model;

  // The trails of the position plot, whose data the tool button shows
  public ControlTrail2D yTrail;
  /**
   * Both trail fields are set only inside createControl. The constructor calls createControl, so
   * the fields are non-null after construction unless building the GUI failed and only a stack
   * trace was printed.
   */
  public ControlTrail2D yAnalyticTrail;

  /**
   * Constructor EulerFallingBallAnalysisView
   */
  public EulerFallingBallAnalysisView(EulerFallingBallAnalysisSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast requires getModel() to return an EulerFallingBallAnalysis; any other model type
    // fails here with a ClassCastException.
    this._model = (EulerFallingBallAnalysis) _simulation.getModel();
    // The names registered here are the prefixes used by the action strings in createControl, such
    // as "_model._method_for_toolButton_action()".
    super.addTarget("_simulation",_simulation);
    super.addTarget("_model",_model);

    // The model is reset before initialize() and the first update(), so the view starts from the
    // model's reset values.
    _model.reset();
    super.initialize();

    // Simulation updates stay off while the view is assembled and both update() calls run, and are
    // switched back on only after the initial values are applied.
    setUpdateSimulation(false); 

    // Use the JNLP codebase, if any
    try {
      // When jnlp.codebase is unset or is not a valid URL, the URL constructor throws, the empty
      // catch skips setting the codebase, and construction goes on.
      super.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception e) {
    }
    super.update ();

    // Both windows must be built on the Swing event thread. invokeAndWait blocks the calling
    // thread until createControl returns, so the update() below and the trail fields see finished
    // elements. A failed or interrupted wait only prints its stack trace.
    if(SwingUtilities.isEventDispatchThread()) { // Build GUI
      createControl();
   }else {
      try {
         SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } } );
      } catch (InvocationTargetException e) { e.printStackTrace();
      } catch (InterruptedException ei) { ei.printStackTrace(); }
    }

    super.addElementsMenuEntries(); // Process menus for windows of elements
    super.update (); // Apply the initial values to the view variables 

    setUpdateSimulation(true); // Back to normal

    // Add listeners for the model variables
    addListener("x0","apply(\"x0\")");
    // Each of the fourteen listeners passes its own name to apply. The same fourteen names are the
    // branches of read(String), propagateValues, blockVariable and reset, so a new model variable
    // needs a listener, a flag and an entry in each of those methods.
    addListener("y0","apply(\"y0\")");
    addListener("vx0","apply(\"vx0\")");
    addListener("vy0","apply(\"vy0\")");
    addListener("g","apply(\"g\")");
    addListener("counter","apply(\"counter\")");
    addListener("y","apply(\"y\")");
    addListener("vy","apply(\"vy\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("yAnalytic","apply(\"yAnalytic\")");
    addListener("vyAnalytic","apply(\"vyAnalytic\")");
    addListener("yError","apply(\"yError\")");
    addListener("vyError","apply(\"vyError\")");

  }

  /**
   * Invoked at every step cycle, it reads the variables from the view 
   * to the simulation. This should be overwritten by derived classes if
   * necessary
   */
   @Override
   public void read() {
  }

  /**
   * Invoked at the simulation's step cycle, it reads the values of only
   * one variable into the simulation. This must be overwritten by derived
   * classes
   * @param _var String
   */
  @Override
  public void read(String _var) {
    // Copies the named view variable into its model field and sets its flag back to true, which
    // ends any block placed by blockVariable. Example: read("g") stores getDouble("g") in
    // _model.g, and propagateValues pushes g again on the next cycle. Unknown names and null match
    // no branch and change nothing.
    if(("x0".equals(_var))) {
      _model.x0 = getDouble("x0");
      __x0_canBeChanged__ = true;
    }
    if(("y0".equals(_var))) {
      _model.y0 = getDouble("y0");
      __y0_canBeChanged__ = true;
    }
    if(("vx0".equals(_var))) {
      _model.vx0 = getDouble("vx0");
      __vx0_canBeChanged__ = true;
    }
    if(("vy0".equals(_var))) {
      _model.vy0 = getDouble("vy0");
      __vy0_canBeChanged__ = true;
    }
    if(("g".equals(_var))) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if(("counter".equals(_var))) {
      // counter is the only int among these variables, so it is read with getInt; every other
      // variable is read with getDouble.
      _model.counter = getInt("counter");
      __counter_canBeChanged__ = true;
    }
    if(("y".equals(_var))) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if(("vy".equals(_var))) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if(("t".equals(_var))) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if(("dt".equals(_var))) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if(("yAnalytic".equals(_var))) {
      _model.yAnalytic = getDouble("yAnalytic");
      __yAnalytic_canBeChanged__ = true;
    }
    if(("vyAnalytic".equals(_var))) {
      _model.vyAnalytic = getDouble("vyAnalytic");
      __vyAnalytic_canBeChanged__ = true;
    }
    if(("yError".equals(_var))) {
      _model.yError = getDouble("yError");
      __yError_canBeChanged__ = true;
    }
    if(("vyError".equals(_var))) {
      _model.vyError = getDouble("vyError");
      __vyError_canBeChanged__ = true;
    }
  }

  /**
   * Invoked at the simulation's step cycle, it propagates the values of
   * the model variables to the view.
   * This must be overwritten by derived classes
   */
  @Override
  public void propagateValues() {
    // _isPlaying and _isPaused are pushed on every call with no flag, which keeps startStopButton,
    // bound to _isPaused, current. Each model field goes out only while its flag is true, so a
    // blocked variable keeps the view's value until read or reset re-enables it.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if(__x0_canBeChanged__) {
      setValue("x0",_model.x0);
    }
    if(__y0_canBeChanged__) {
      setValue("y0",_model.y0);
    }
    if(__vx0_canBeChanged__) {
      setValue("vx0",_model.vx0);
    }
    if(__vy0_canBeChanged__) {
      setValue("vy0",_model.vy0);
    }
    if(__g_canBeChanged__) {
      setValue("g",_model.g);
    }
    if(__counter_canBeChanged__) {
      setValue("counter",_model.counter);
    }
    if(__y_canBeChanged__) {
      setValue("y",_model.y);
    }
    if(__vy_canBeChanged__) {
      setValue("vy",_model.vy);
    }
    if(__t_canBeChanged__) {
      setValue("t",_model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }
    if(__yAnalytic_canBeChanged__) {
      setValue("yAnalytic",_model.yAnalytic);
    }
    if(__vyAnalytic_canBeChanged__) {
      setValue("vyAnalytic",_model.vyAnalytic);
    }
    if(__yError_canBeChanged__) {
      setValue("yError",_model.yError);
    }
    if(__vyError_canBeChanged__) {
      setValue("vyError",_model.vyError);
    }
}

  // Block the variable that can be actively changed
  private boolean __x0_canBeChanged__ = true; 
  private boolean __y0_canBeChanged__ = true; 
  private boolean __vx0_canBeChanged__ = true; 
  private boolean __vy0_canBeChanged__ = true; 
  private boolean __g_canBeChanged__ = true; 
  private boolean __counter_canBeChanged__ = true; 
  private boolean __y_canBeChanged__ = true; 
  private boolean __vy_canBeChanged__ = true; 
  private boolean __t_canBeChanged__ = true; 
  private boolean __dt_canBeChanged__ = true; 
  private boolean __yAnalytic_canBeChanged__ = true; 
  private boolean __vyAnalytic_canBeChanged__ = true; 
  private boolean __yError_canBeChanged__ = true; 
  private boolean __vyError_canBeChanged__ = true; 

  @Override
  public void blockVariable(String _var) {
    // Clears only the flag of the named variable; unknown names and null are ignored. Nothing in
    // this method sets a flag back; that is done by read for one name or by reset for all of them.
    if("x0".equals(_var)) {
      __x0_canBeChanged__ = false;
    }
    if("y0".equals(_var)) {
      __y0_canBeChanged__ = false;
    }
    if("vx0".equals(_var)) {
      __vx0_canBeChanged__ = false;
    }
    if("vy0".equals(_var)) {
      __vy0_canBeChanged__ = false;
    }
    if("g".equals(_var)) {
      __g_canBeChanged__ = false;
    }
    if("counter".equals(_var)) {
      __counter_canBeChanged__ = false;
    }
    if("y".equals(_var)) {
      __y_canBeChanged__ = false;
    }
    if("vy".equals(_var)) {
      __vy_canBeChanged__ = false;
    }
    if("t".equals(_var)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(_var)) {
      __dt_canBeChanged__ = false;
    }
    if("yAnalytic".equals(_var)) {
      __yAnalytic_canBeChanged__ = false;
    }
    if("vyAnalytic".equals(_var)) {
      __vyAnalytic_canBeChanged__ = false;
    }
    if("yError".equals(_var)) {
      __yError_canBeChanged__ = false;
    }
    if("vyError".equals(_var)) {
      __vyError_canBeChanged__ = false;
    }
  }

  /**
   * Creates all the elements of the view.
   */
  private void createControl() {
    // Build GUI elements and windows
    addElement(new ControlFrame(),  "mainFrame")
          .setProperty("exit","true")
          .setProperty("onExit","_model._onExit()")
          .setProperty("title","Falling Ball")
          .setProperty("size","317,401")
          .setProperty("visible","true");
    // The ball panel has fixed bounds of -6 to 6 in x and -11 to 11 in y, with square scaling.
    // Each element names its parent, and every parent is added earlier in this method.
    addElement(new ControlPlottingPanel2D(),  "ballPlottingPanel")
          .setProperty("position","center")
          .setProperty("parent","mainFrame")
          .setProperty("minimumX","-6")
          .setProperty("maximumX","6")
          .setProperty("minimumY","-11")
          .setProperty("maximumY","11")
          .setProperty("square","true")
          .setProperty("titleX","x")
          .setProperty("titleY","y");
    // The ball is drawn at (x0, y). Its horizontal position is the fixed initial x0, since none of
    // the variables listed here tracks a changing x.
    addElement(new ControlShape2D(),  "ballShape")
          .setProperty("parent","ballPlottingPanel")
          .setProperty("x","x0")
          .setProperty("y","y")
          .setProperty("sizeX","0.6")
          .setProperty("sizeY","0.6")
          .setProperty("fillColor","red");
    // The arrow starts at the ball and spans (vx0, vy), so its vertical part follows the current
    // velocity while its horizontal part stays at the initial value. enabledSize lets the user
    // resize it, and each drag runs a model method.
    addElement(new ControlArrow2D(),  "vArrow")
          .setProperty("parent","ballPlottingPanel")
          .setProperty("x","x0")
          .setProperty("y","y")
          .setProperty("sizeX","vx0")
          .setProperty("sizeY","vy")
          .setProperty("lineColor","blue")
          .setProperty("enabledSize","true")
          .setProperty("dragAction","_model._method_for_vArrow_dragAction()");
    addElement(new ControlPanel(),  "controlPanel")
          .setProperty("position","south")
          .setProperty("parent","mainFrame")
          .setProperty("layout","border");
    addElement(new ControlPanel(),  "buttonPanel")
          .setProperty("position","north")
          .setProperty("parent","controlPanel")
          .setProperty("layout","hbox");
    addElement(new ControlTwoStateButton(),  "startStopButton")
          .setProperty("parent","buttonPanel")
          .setProperty("variable","_isPaused")
          .setProperty("actionOn","_model._method_for_startStopButton_actionOn()")
          .setProperty("actionOff","_model._method_for_startStopButton_actionOff()");
    addElement(new ControlButton(),  "stepButton")
          .setProperty("parent","buttonPanel")
          .setProperty("action","_model._method_for_stepButton_action()");
    // Resetting the time and resetting the whole model call separate model methods, so the time
    // can be reset without a full reset.
    addElement(new ControlButton(),  "resetTimeButton")
          .setProperty("parent","buttonPanel")
          .setProperty("action","_model._method_for_resetTimeButton_action()");
    addElement(new ControlButton(),  "resetButton")
          .setProperty("parent","buttonPanel")
          .setProperty("action","_model._method_for_resetButton_action()");
    addElement(new ControlPanel(),  "inputPanel")
          .setProperty("position","center")
          .setProperty("parent","controlPanel")
          .setProperty("layout","hbox");
    addElement(new ControlPanel(),  "tPanel")
          .setProperty("parent","inputPanel")
          .setProperty("layout","border");
    addElement(new ControlLabel(),  "tLabel")
          .setProperty("position","west")
          .setProperty("parent","tPanel");
    // t is display-only, while dtField below is editable; an edit to dt is passed to apply("dt")
    // by the listener added in the constructor.
    addElement(new ControlParsedNumberField(),  "tField")
          .setProperty("position","center")
          .setProperty("parent","tPanel")
          .setProperty("variable","t")
          .setProperty("format","0.00")
          .setProperty("editable","false");
    addElement(new ControlPanel(),  "dtPanel")
          .setProperty("parent","inputPanel")
          .setProperty("layout","border");
    addElement(new ControlLabel(),  "dtLabel")
          .setProperty("position","west")
          .setProperty("parent","dtPanel");
    addElement(new ControlParsedNumberField(),  "dtField")
          .setProperty("position","center")
          .setProperty("parent","dtPanel")
          .setProperty("variable","dt")
          .setProperty("format","0.000")
          .setProperty("editable","true");
    // A second frame, visible at start, holds the position-versus-time plot. Unlike mainFrame, it
    // has no exit or onExit setting.
    addElement(new ControlFrame(),  "dataFrame")
          .setProperty("title","Position Plot")
          .setProperty("size","576,404")
          .setProperty("visible","true");
    addElement(new ControlPlottingPanel2D(),  "dataPlottingPanel")
          .setProperty("position","center")
          .setProperty("parent","dataFrame");
    // Both trails use t as their x input: yTrail takes y and draws in blue, and yAnalyticTrail
    // takes yAnalytic and draws in red, so at any t the vertical gap between the curves is y minus
    // yAnalytic. The cast relies on the setProperty chain returning the trail element just added.
    yTrail = (ControlTrail2D) addElement(new ControlTrail2D(),  "yTrail")
          .setProperty("parent","dataPlottingPanel")
          .setProperty("inputX","t")
          .setProperty("inputY","y")
          .setProperty("lineColor","blue");
    yAnalyticTrail = (ControlTrail2D) addElement(new ControlTrail2D(),  "yAnalyticTrail")
          .setProperty("parent","dataPlottingPanel")
          .setProperty("inputX","t")
          .setProperty("inputY","yAnalytic")
          .setProperty("lineColor","red");
    addElement(new ControlPanel(),  "analysisControlPanel")
          .setProperty("position","south")
          .setProperty("parent","dataFrame")
          .setProperty("layout","hbox");
    // clearButton and toolButton act only through model methods; this class does nothing else with
    // the trails.
    addElement(new ControlButton(),  "clearButton")
          .setProperty("parent","analysisControlPanel")
          .setProperty("action","_model._method_for_clearButton_action()");
    addElement(new ControlButton(),  "toolButton")
          .setProperty("parent","analysisControlPanel")
          .setProperty("action","_model._method_for_toolButton_action()");
  }

  @Override
  /**
   * Resets the view to a default state.
   */
   public void reset() {
    // Sets all fourteen flags back to true before the superclass reset, so every model field is
    // pushed again on the next propagateValues.
    __x0_canBeChanged__ = true;
    __y0_canBeChanged__ = true;
    __vx0_canBeChanged__ = true;
    __vy0_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __counter_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __yAnalytic_canBeChanged__ = true;
    __vyAnalytic_canBeChanged__ = true;
    __yError_canBeChanged__ = true;
    __vyError_canBeChanged__ = true;
    super.reset();
  }

} // end of EulerFallingBallAnalysisView class
