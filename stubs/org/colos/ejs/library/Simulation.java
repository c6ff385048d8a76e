// Stand-in for the EJS 4.2 runtime's Simulation: joins a model to its view and runs it, playing on a Swing timer.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  protected TranslatorUtil translatorUtil;
  protected VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private final Timer timer = new Timer(100, e -> {
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    update();
  });

  // Description pages, translation, video and EJS's own library path are not used by these programs
  public static void setPathToLibrary(String path) { }
  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  public void addDescriptionPage(String title, String page, int width, int height) { }
  public void processArguments(String[] arguments) { }
  public void initEmersion() { }

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();
  protected void setViewLocale() { }

  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }
  public View getView() { return view; }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean play) { autoplay = play; }

  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void play() { timer.start(); }
  public void pause() { timer.stop(); }

  public void reset() {
    pause();
    model.reset();
    model.initialize();
    model.update();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void step() {
    model.step();
    update();
  }

  public void update() {
    model.update();
    view.update();
  }

  // Listener of a view variable that the user changed: reads it into the model
  public void apply(String variable) {
    view.read(variable);
    update();
  }
}
