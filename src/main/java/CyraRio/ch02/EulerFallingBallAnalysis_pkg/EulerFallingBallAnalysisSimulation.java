/*
 * Builds the simulation that sits between the falling-ball analysis model and its view. The
 * constructor links the model to this simulation, creates the view and stores it on both, then
 * sets the frame rate and steps per display before resetting. Two windows are reported to the
 * library, mainFrame and dataFrame, with mainFrame as the main one. setViewLocale writes titles,
 * sizes, button images, tooltips and label texts onto view elements by name, so those names must
 * match the elements the view creates.
 */
package CyraRio.ch02.EulerFallingBallAnalysis_pkg;

/**
 * Simulation that connects the falling ball analysis model to its view.
 */
class EulerFallingBallAnalysisSimulation extends org.colos.ejs.library.Simulation {
    
    public EulerFallingBallAnalysisSimulation (EulerFallingBallAnalysis _model, String _name, java.awt.Frame _frame, java.net.URL _codebase, boolean _autoplayFirst) {
        translatorUtil = new org.colos.ejs.library.utils.TranslatorUtil();
        videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
        // Running under the editor is detected from the osp_ejs system property being "true"; if
        // reading the property throws, for example a security exception, the simulation falls back
        // to not running under the editor.
        try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) { setUnderEjs(false); }

        setCodebase(_codebase);
        setModel(_model);
        // The model's _simulation and _view fields are filled here rather than by the model, so
        // both are set as soon as the simulation exists.
        _model._simulation = this;
        setView(_model._view = new EulerFallingBallAnalysisView(this, _name, _frame));
        // When launched from an applet, the main frame is handed to the applet so it can capture
        // that window.
        if (_model._isApplet()) {
          _model._getApplet().captureWindow(_model,"mainFrame");
        }
        setFPS(10);
        setStepsPerDisplay(_model._getStepsPerDisplay());
        // Both branches switch autoplay off and reset; they differ only in whether autoplay is set
        // before or after the reset.
        if (_autoplayFirst) {
          setAutoplay(false);
          reset();
        }
        else {
          reset();
          setAutoplay(false);
        }
         // Add description page(s)
        addDescriptionPage("Falling Ball Analysis", "CyraRio/ch02/EulerFallingBallAnalysis/EulerFallingBallAnalysis.html", 655, 536);
    }

    /**
     * A new list is built on each call, so a caller that changes it does not affect later calls.
     */
    public java.util.List<String> getWindowsList() {
        java.util.List<String> result = new java.util.ArrayList<String>();
        result.add("mainFrame");
        result.add("dataFrame");
        return result;
    }
    public String getMainWindow() { return "mainFrame"; }


    protected void setViewLocale() {
        getView().getElement("mainFrame").setProperty("title", "Falling Ball").setProperty("size", "317,401");
        getView().getElement("ballPlottingPanel").setProperty("menuName", "Ball Drawing");
        getView().getElement("ballShape");
        getView().getElement("vArrow");
        getView().getElement("controlPanel");
        getView().getElement("buttonPanel").setProperty("size", "150,24");
        getView().getElement("startStopButton").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
        getView().getElement("stepButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif");
        getView().getElement("resetTimeButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset1.gif").setProperty("tooltip", "Resets the time.");
        getView().getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif");
        getView().getElement("inputPanel");
        getView().getElement("tPanel");
        getView().getElement("tLabel").setProperty("text", "t = ");
        getView().getElement("tField");
        getView().getElement("dtPanel");
        getView().getElement("dtLabel").setProperty("text", " $\\Delta$t = ");
        getView().getElement("dtField");
        getView().getElement("dataFrame").setProperty("title", "Position Plot").setProperty("size", "576,404");
        getView().getElement("dataPlottingPanel").setProperty("menuName", "Postion Plot").setProperty("titleX", "t").setProperty("titleY", "y");
        getView().getElement("yTrail").setProperty("menuName", "Numeric Solution").setProperty("xLabel", "t").setProperty("yLabel", "numeric");
        getView().getElement("yAnalyticTrail").setProperty("menuName", "Analytic Solution").setProperty("xLabel", "t").setProperty("yLabel", "analytic");
        getView().getElement("analysisControlPanel");
        getView().getElement("clearButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("tooltip", "Clears the data.");
        getView().getElement("toolButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif");
        // The parent's locale handling runs only after the element properties above have been set.
        super.setViewLocale();
    }

}
