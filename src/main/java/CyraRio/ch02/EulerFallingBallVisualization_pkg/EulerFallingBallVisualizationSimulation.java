/*
 * Builds the simulation that joins the falling-ball visualization model to its view, in the same
 * way as the analysis simulation but with mainFrame as its only window. The constructor links
 * model, simulation and view, sets ten frames per second and the model's steps per display, and
 * resets. setViewLocale writes the title, sizes, button images and label texts onto view elements
 * by name.
 */
package CyraRio.ch02.EulerFallingBallVisualization_pkg;

/**
 * Simulation that connects the falling ball visualization model to its view.
 */
class EulerFallingBallVisualizationSimulation extends org.colos.ejs.library.Simulation {
    
    public EulerFallingBallVisualizationSimulation (EulerFallingBallVisualization _model, String _name, java.awt.Frame _frame, java.net.URL _codebase, boolean _autoplayFirst) {
        translatorUtil = new org.colos.ejs.library.utils.TranslatorUtil();
        videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
        // Any exception while reading osp_ejs, such as a security exception, is treated as not
        // running under the editor.
        try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) { setUnderEjs(false); }

        setCodebase(_codebase);
        setModel(_model);
        _model._simulation = this;
        // The new view is stored on the model and registered with this simulation in one
        // expression, so both refer to the same object.
        setView(_model._view = new EulerFallingBallVisualizationView(this, _name, _frame));
        if (_model._isApplet()) {
          _model._getApplet().captureWindow(_model,"mainFrame");
        }
        setFPS(10);
        // Steps per display comes from the model, which returns 1.
        setStepsPerDisplay(_model._getStepsPerDisplay());
        if (_autoplayFirst) {
          setAutoplay(false);
          reset();
        }
        else {
          reset();
          setAutoplay(false);
        }

         // Add description page(s)
        addDescriptionPage("Falling Ball Visualization", "CyraRio/ch02/EulerFallingBallVisualization/EulerFallingBallVisualization.html", 655, 536);
    }

    public java.util.List<String> getWindowsList() {
        java.util.List<String> result = new java.util.ArrayList<String>();
        result.add("mainFrame");
        // Only one window is listed, so mainFrame is both the whole list and the main window.
        return result;
    }
    public String getMainWindow() { return "mainFrame"; }


    protected void setViewLocale() {
        getView().getElement("mainFrame").setProperty("title", "Falling Ball").setProperty("size", "403,396");
        getView().getElement("ballPlottingPanel");
        getView().getElement("ballShape");
        getView().getElement("vArrow");
        getView().getElement("controlPanel");
        getView().getElement("buttonPanel").setProperty("size", "150,24");
        getView().getElement("startStopButton").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
        getView().getElement("stepButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif");
        getView().getElement("resetTimeButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset1.gif");
        getView().getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif");
        getView().getElement("inputPanel");
        getView().getElement("tPanel");
        getView().getElement("tLabel").setProperty("text", "t = ");
        getView().getElement("tField");
        getView().getElement("dtPanel");
        getView().getElement("dtLabel").setProperty("text", " $\\Delta$t = ");
        getView().getElement("dtField");
        super.setViewLocale();
    }

}
