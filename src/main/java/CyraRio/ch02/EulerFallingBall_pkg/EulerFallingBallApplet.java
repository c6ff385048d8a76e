/*
 * Starts the falling-ball model inside an applet. It adds resource search paths both under the
 * applet codebase and as a plain relative path. It builds the model titled "EmptyFrame" when a
 * parent frame exists, or untitled otherwise. Reset, initialize and stop are forwarded to the
 * model.
 */
package CyraRio.ch02.EulerFallingBall_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class EulerFallingBallApplet extends LauncherApplet {

  static {
    OSPRuntime.loadExportTool = false;
  }

  @SuppressWarnings("unused")
  public void init() {
    super.init();
    ResourceLoader.addSearchPath(getCodeBase()+"PhysicsModeling/ch02/");
    ResourceLoader.addSearchPath("PhysicsModeling/ch02/");
    if(getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new EulerFallingBall("EmptyFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView ();
    }
    else {
      _model = new EulerFallingBall(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView ();
    }
    _simulation.initEmersion();
  }

  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }
  public void stop() { _model._onExit(); }

}
