package CyraRio.ch02.EulerFallingBall_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class EulerFallingBallSimulation extends Simulation {

  @SuppressWarnings("unused")
  public EulerFallingBallSimulation(EulerFallingBall _model, String _simName, Frame _mainFrame, URL _codebase, boolean _isAutoplay) {
    // Utility objects
    super.translatorUtil = new TranslatorUtilClass(this);
    super.videoUtil = new VideoUtilClass();

    // Check if we are using Ejs
    try {
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) {
      setUnderEjs(false);
    }

    // Prepare myself and my model
    setCodebase(_codebase);
    // The model must be set before the view is built, because the view constructor reads it back
    // through getModel().
    setModel(_model);
    _model._simulation =this;

    // Building the view calls _model.reset(), so model defaults are in place before any step runs.
    setView(_model._view = new EulerFallingBallView(this,_simName,_mainFrame));

    if (_model._isApplet()) {
      _model._getApplet().captureWindow(_model,"EmptyFrame");
    }

    // Set options for resetting the simulation
    setFPS(2);
    setStepsPerDisplay (_model._getStepsPerDisplay ());
    // Both branches end with autoplay on. Only its order relative to reset() differs.
    if(_isAutoplay) {
      setAutoplay(true); reset();
    } else {
      reset(); setAutoplay(true);
    }

    // Add description pages
    addDescriptionPage("Euler Falling Ball","CyraRio/ch02/EulerFallingBall/EulerFallingBall.html",655,536);
  }

  // No extra windows are listed
  @Override
  @SuppressWarnings("unused")
  public List<String> getWindowsList() {
    List<String> list = new ArrayList<String>();
    return list;
  }

  // Return the title of the main window
  @Override
  @SuppressWarnings("unused")
  public String getMainWindow() {
    // Must match the frame name used in createControl and in captureWindow.
    return "EmptyFrame";
  }

  // Set up the view according to the Locale
  @Override
  @SuppressWarnings("unused")
  protected void setViewLocale() {
    super.setViewLocale();
  }

}
