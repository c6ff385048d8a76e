/*
 * Builds the Swing view of the bouncing-balls simulation and keeps it in step with ten fields of
 * the model. The constructor resets the model, registers the simulation and the model under names
 * that the action strings use, builds the widgets on the Swing event thread and then adds one
 * listener per model variable. On each cycle propagateValues copies model fields out to view
 * variables, while read(String) copies one edited view variable back into the model. A
 * per-variable canBeChanged flag decides what propagateValues may overwrite: blockVariable clears
 * it, and read of the same name or reset sets it again.
 */
package CyraRio.ch02.BouncingBalls_pkg;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlDrawingPanel2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * Holds typed references to the simulation and its model, so the generated code reads and writes
 * model fields directly rather than through the untyped getModel().
 */
class BouncingBallsView extends EjsControl implements View {

@SuppressWarnings("all") private BouncingBallsSimulation _simulation;
@SuppressWarnings("all") private BouncingBalls _model;

  /**
   * Constructor BouncingBallsView
   */
  public BouncingBallsView(BouncingBallsSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast requires getModel() to return a BouncingBalls; any other model type fails here with
    // a ClassCastException before any widget is built.
    this._model = (BouncingBalls) _simulation.getModel();
    // These two names are the prefixes used by the string actions in createControl, such as
    // "_model._onExit()".
    super.addTarget("_simulation",_simulation);
    super.addTarget("_model",_model);

    // The model is reset before initialize() and the first update(), so the view starts from the
    // model's reset values rather than from whatever state the model held before.
    _model.reset();
    super.initialize();

    // Simulation updates stay off while the view is assembled and both update() calls run, and are
    // switched back on only after the initial values have been applied.
    setUpdateSimulation(false); 

    // Use the JNLP codebase, if any
    try {
      // When jnlp.codebase is unset or is not a valid URL, the URL constructor throws, the empty
      // catch skips setting the codebase, and construction carries on.
      super.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception e) {
    }
    super.update ();

    // createControl has to run on the Swing event thread; from any other thread invokeAndWait runs
    // it there and blocks until it returns, so the update() below sees the new elements. If that
    // wait fails or is interrupted, the stack trace is printed and construction continues with a
    // GUI that may be incomplete.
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
    addListener("t","apply(\"t\")");
    // Each listener passes its own variable name to apply. The ten names here are the same ten
    // handled by read(String), propagateValues, blockVariable and reset, so a new model variable
    // needs an entry in all five places plus its own flag.
    addListener("dt","apply(\"dt\")");
    addListener("n","apply(\"n\")");
    addListener("x","apply(\"x\")");
    addListener("vx","apply(\"vx\")");
    addListener("y","apply(\"y\")");
    addListener("vy","apply(\"vy\")");
    addListener("boxSize","apply(\"boxSize\")");
    addListener("m","apply(\"m\")");
    addListener("energy","apply(\"energy\")");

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
    // Copies the named view variable into the matching model field and re-enables propagation for
    // it. The checks are separate ifs, but at most one name can match; an unknown name or null
    // changes nothing, because equals on a literal returns false for null. Example: read("dt")
    // sets _model.dt from the view and sets __dt_canBeChanged__ back to true, so the next
    // propagateValues pushes dt again.
    if(("t".equals(_var))) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if(("dt".equals(_var))) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if(("n".equals(_var))) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if(("x".equals(_var))) {
      // The array branches store whatever object getValue returns, so afterwards _model.x refers
      // to that array. A value of another type fails the cast with a ClassCastException.
      _model.x = (double[]) getValue("x");
      __x_canBeChanged__ = true;
    }
    if(("vx".equals(_var))) {
      _model.vx = (double[]) getValue("vx");
      __vx_canBeChanged__ = true;
    }
    if(("y".equals(_var))) {
      _model.y = (double[]) getValue("y");
      __y_canBeChanged__ = true;
    }
    if(("vy".equals(_var))) {
      _model.vy = (double[]) getValue("vy");
      __vy_canBeChanged__ = true;
    }
    if(("boxSize".equals(_var))) {
      _model.boxSize = getDouble("boxSize");
      __boxSize_canBeChanged__ = true;
    }
    if(("m".equals(_var))) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if(("energy".equals(_var))) {
      _model.energy = getDouble("energy");
      __energy_canBeChanged__ = true;
    }
  }

  /**
   * Invoked at the simulation's step cycle, it propagates the values of
   * the model variables to the view.
   * This must be overwritten by derived classes
   */
  @Override
  public void propagateValues() {
    // The play and pause states are pushed on every call with no flag check, which keeps
    // startStopButton, bound to _isPaused, in step. Each model field is pushed only while its flag
    // is true, so a blocked variable keeps the view's own value.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if(__t_canBeChanged__) {
      setValue("t",_model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }
    if(__n_canBeChanged__) {
      setValue("n",_model.n);
    }
    if(__x_canBeChanged__) {
      setValue("x",_model.x);
    }
    if(__vx_canBeChanged__) {
      setValue("vx",_model.vx);
    }
    if(__y_canBeChanged__) {
      setValue("y",_model.y);
    }
    if(__vy_canBeChanged__) {
      setValue("vy",_model.vy);
    }
    if(__boxSize_canBeChanged__) {
      setValue("boxSize",_model.boxSize);
    }
    if(__m_canBeChanged__) {
      setValue("m",_model.m);
    }
    if(__energy_canBeChanged__) {
      setValue("energy",_model.energy);
    }
}

  // Block the variable that can be actively changed
  private boolean __t_canBeChanged__ = true; 
  private boolean __dt_canBeChanged__ = true; 
  private boolean __n_canBeChanged__ = true; 
  private boolean __x_canBeChanged__ = true; 
  private boolean __vx_canBeChanged__ = true; 
  private boolean __y_canBeChanged__ = true; 
  private boolean __vy_canBeChanged__ = true; 
  private boolean __boxSize_canBeChanged__ = true; 
  private boolean __m_canBeChanged__ = true; 
  private boolean __energy_canBeChanged__ = true; 

  @Override
  public void blockVariable(String _var) {
    // Clears the flag of the named variable only; unknown names and null are ignored. The flag
    // stays false across any number of propagateValues calls until read of the same name or reset
    // sets it true again.
    if("t".equals(_var)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(_var)) {
      __dt_canBeChanged__ = false;
    }
    if("n".equals(_var)) {
      __n_canBeChanged__ = false;
    }
    if("x".equals(_var)) {
      __x_canBeChanged__ = false;
    }
    if("vx".equals(_var)) {
      __vx_canBeChanged__ = false;
    }
    if("y".equals(_var)) {
      __y_canBeChanged__ = false;
    }
    if("vy".equals(_var)) {
      __vy_canBeChanged__ = false;
    }
    if("boxSize".equals(_var)) {
      __boxSize_canBeChanged__ = false;
    }
    if("m".equals(_var)) {
      __m_canBeChanged__ = false;
    }
    if("energy".equals(_var)) {
      __energy_canBeChanged__ = false;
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
          .setProperty("title","Bouncing Balls")
          .setProperty("size","482,440")
          .setProperty("visible","true");
    // Each element names its container through parent, and each such parent is added earlier in
    // this method. The upper x and y bounds are bound to the boxSize variable, while the lower
    // bounds and the top-left message come from model methods.
    addElement(new ControlDrawingPanel2D(),  "ballDrawingPanel")
          .setProperty("position","center")
          .setProperty("parent","mainFrame")
          .setProperty("minimumX","%_model._method_for_ballDrawingPanel_minimumX()%")
          .setProperty("maximumX","boxSize")
          .setProperty("minimumY","%_model._method_for_ballDrawingPanel_minimumY()%")
          .setProperty("maximumY","boxSize")
          .setProperty("square","true")
          .setProperty("TLmessage","%_model._method_for_ballDrawingPanel_TLmessage()%");
    // The rectangle is anchored at (0,0), and its width and height come from model methods.
    addElement(new ControlShape2D(),  "box")
          .setProperty("parent","ballDrawingPanel")
          .setProperty("style","RECTANGLE")
          .setProperty("x","0")
          .setProperty("y","0")
          .setProperty("sizeX","%_model._method_for_box_sizeX()%")
          .setProperty("sizeY","%_model._method_for_box_sizeY()%");
    // One red 0.4 by 0.4 shape is drawn per ball. The count follows n and the positions follow the
    // x and y arrays.
    addElement(new ControlShapeSet2D(),  "particles")
          .setProperty("parent","ballDrawingPanel")
          .setProperty("numberOfElements","n")
          .setProperty("x","x")
          .setProperty("y","y")
          .setProperty("sizeX","0.4")
          .setProperty("sizeY","0.4")
          .setProperty("fillColor","red");
    addElement(new ControlPanel(),  "controlPanel")
          .setProperty("position","south")
          .setProperty("parent","mainFrame")
          .setProperty("layout","border");
    addElement(new ControlPanel(),  "buttonPanel")
          .setProperty("position","north")
          .setProperty("parent","controlPanel")
          .setProperty("layout","hbox");
    // The button shows _isPaused, which propagateValues refreshes each cycle, and runs one of two
    // model methods depending on its state.
    addElement(new ControlTwoStateButton(),  "startStopButton")
          .setProperty("parent","buttonPanel")
          .setProperty("variable","_isPaused")
          .setProperty("actionOn","_model._method_for_startStopButton_actionOn()")
          .setProperty("actionOff","_model._method_for_startStopButton_actionOff()");
    addElement(new ControlButton(),  "stepButton")
          .setProperty("parent","buttonPanel")
          .setProperty("action","_model._method_for_stepButton_action()");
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
    // t is display-only, while dtField below is editable, so dt is the only model variable this
    // panel lets the user type. Its listener passes "dt" to apply.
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
  }

  @Override
  /**
   * Resets the view to a default state.
   */
   public void reset() {
    // Sets all ten flags back to true before the superclass reset, so no variable stays blocked
    // and the next propagateValues pushes every model field.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __boxSize_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __energy_canBeChanged__ = true;
    super.reset();
  }

} // end of BouncingBallsView class
