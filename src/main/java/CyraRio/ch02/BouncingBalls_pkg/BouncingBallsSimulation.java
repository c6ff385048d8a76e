/*
 * Builds the simulation object for the BouncingBalls model. Its constructor joins model and view,
 * sets 20 frames per second with the model's steps per display, resets, and registers a
 * description page. It reports a single window, "mainFrame", as the main one. setViewLocale then
 * fills in window titles, sizes, button images and label texts.
 */
package CyraRio.ch02.BouncingBalls_pkg;

import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;

@SuppressWarnings("serial")
class BouncingBallsSimulation
    extends Simulation {
  public BouncingBallsSimulation(BouncingBalls _model,String _name,java.awt.Frame _frame,java.net.URL _codeBase,boolean _isAutoplay) {
       translatorUtil = new org.colos.ejs.library.utils.TranslatorUtil();
       videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
    try {
      // Counts as running under EJS only when osp_ejs is exactly "true"; any exception while
      // reading it means false.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception e) {
      setUnderEjs(false);
    }
    setCodebase(_codeBase);
    setModel(_model);
    // The model's _simulation is set before the view is built, and _model._view is set in the same
    // expression that hands the new view to setView.
    _model._simulation = this;
    setView(_model._view = new BouncingBallsView(this,_name,_frame));
    if (_model._isApplet()) {
      // In an applet, the "mainFrame" window is captured into the applet.
      _model._getApplet().captureWindow(_model,"mainFrame");
    }
    setFPS(20);
    setStepsPerDisplay(_model._getStepsPerDisplay());
    // Both branches turn autoplay off and call reset; they differ only in the order.
    if(_isAutoplay) {
       setAutoplay(false); reset();
    } else {      
       reset();          
       setAutoplay(false);
    }
        // The page is shown with a width of 655 and a height of 536.
        addDescriptionPage("Bouncing Balls","CyraRio/ch02/BouncingBallls/BouncingBalls.html",655,536);
  }

  public List<String> getWindowsList() {
    List<String> _result = new ArrayList<String>();
                        _result.add("mainFrame");
    return _result;
  }
  public String getMainWindow() {
    return "mainFrame";
  }
  /**
   * Elements fetched without any property get no localized value; the other elements get their
   * title, size, images or text.
   */
  protected void setViewLocale() {
    // mainFrame
    getView().getElement("mainFrame")
      .setProperty("title","Bouncing Balls")
      .setProperty("size","482,440");
    // ballDrawingPanel
    getView().getElement("ballDrawingPanel");
    // box
    getView().getElement("box");
    // particles
    getView().getElement("particles");
    // controlPanel
    getView().getElement("controlPanel");
    // buttonPanel
    getView().getElement("buttonPanel")
      .setProperty("size","150,24");
    // startStopButton
    getView().getElement("startStopButton")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    // stepButton
    getView().getElement("stepButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif");
    // resetButton
    getView().getElement("resetButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    // inputPanel
    getView().getElement("inputPanel");
    // tPanel
    getView().getElement("tPanel");
    // tLabel
    getView().getElement("tLabel")
      .setProperty("text","t = ");
    // tField
    getView().getElement("tField");
    // dtPanel
    getView().getElement("dtPanel");
    // dtLabel
    getView().getElement("dtLabel")
      .setProperty("text"," $\\Delta$t = ");
    // dtField
    getView().getElement("dtField");
    // Runs after this class's own properties are set.
    super.setViewLocale();
  }
}
