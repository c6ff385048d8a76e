package CyraRio.ch02.EulerFallingBall_pkg;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * Each model variable appears by name in read, propagateValues, blockVariable, reset and the
 * listeners. Adding one means touching all five.
 */
class EulerFallingBallView extends EjsControl implements View {

@SuppressWarnings("all") private EulerFallingBallSimulation _simulation;
@SuppressWarnings("all") private EulerFallingBall _model;

  /**
   * Constructor EulerFallingBallView
   */
  public EulerFallingBallView(EulerFallingBallSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    this._model = (EulerFallingBall) _simulation.getModel();
    super.addTarget("_simulation",_simulation);
    super.addTarget("_model",_model);

    // The model is reset before initialize() so the view starts from the model's default values.
    _model.reset();
    super.initialize();

    // View changes are not written back to the model while the GUI is built. This is turned on
    // again once the initial values have been applied.
    setUpdateSimulation(false); 

    // Use the JNLP codebase, if any
    try {
      // Without a "jnlp.codebase" property the URL cannot be built. The exception is ignored and
      // the codebase is left unchanged.
      super.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception e) {
    }
    super.update ();

    // createControl runs on the Swing event thread. invokeAndWait blocks until the frame exists,
    // so the menu and update calls below can see it. On failure only a stack trace is printed and
    // construction goes on.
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
    addListener("y0","apply(\"y0\")");
    addListener("vy0","apply(\"vy0\")");
    addListener("g","apply(\"g\")");
    addListener("counter","apply(\"counter\")");
    addListener("y","apply(\"y\")");
    addListener("vy","apply(\"vy\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");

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
    // Copies one view value into the model and clears any block on that variable, so it propagates
    // again.
    if(("y0".equals(_var))) {
      _model.y0 = getDouble("y0");
      __y0_canBeChanged__ = true;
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
  }

  /**
   * Invoked at the simulation's step cycle, it propagates the values of
   * the model variables to the view.
   * This must be overwritten by derived classes
   */
  @Override
  public void propagateValues() {
    // Blocked variables are skipped so a value the user is still changing is not overwritten by
    // the model.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if(__y0_canBeChanged__) {
      setValue("y0",_model.y0);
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
}

  // Block the variable that can be actively changed
  private boolean __y0_canBeChanged__ = true; 
  private boolean __vy0_canBeChanged__ = true; 
  private boolean __g_canBeChanged__ = true; 
  private boolean __counter_canBeChanged__ = true; 
  private boolean __y_canBeChanged__ = true; 
  private boolean __vy_canBeChanged__ = true; 
  private boolean __t_canBeChanged__ = true; 
  private boolean __dt_canBeChanged__ = true; 

  /**
   * Unknown names are ignored.
   */
  @Override
  public void blockVariable(String _var) {
    if("y0".equals(_var)) {
      __y0_canBeChanged__ = false;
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
  }

  /**
   * Creates all the elements of the view.
   */
  private void createControl() {
    // Build GUI elements and windows
    addElement(new ControlFrame(),  "EmptyFrame")
          .setProperty("exit","true")
          .setProperty("onExit","_model._onExit()")
          .setProperty("waitForReset","true")
          .setProperty("title","???")
          .setProperty("visible","true")
          .setProperty("background","red")
          .setProperty("size","300,300");
  }

  @Override
  /**
   * Resets the view to a default state.
   */
   public void reset() {
    // All blocks are lifted before the superclass reset, so every variable propagates again.
    __y0_canBeChanged__ = true;
    __vy0_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __counter_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    super.reset();
  }

} // end of EulerFallingBallView class
