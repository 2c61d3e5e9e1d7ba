// Stands in for the runtime library's org.colos.ejs.library.Simulation, written from this program's calls.
package org.colos.ejs.library;

import java.awt.Window;
import java.net.URL;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/** Runs a model and keeps its view in step: a Swing timer plays it, a number of frames per second. */
public abstract class Simulation {
  public TranslatorUtil translatorUtil;
  public VideoUtilClass videoUtil;
  public EmersionConnection eMersion;
  private Model model;
  private View view;
  private boolean autoplay;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, e -> step());

  // This stand-in loads nothing from a library folder, a code base or a host program.
  public static void setPathToLibrary(String path) { }

  public void setCodebase(URL codebase) { }

  public void setUnderEjs(boolean underEjs) { }

  public void processArguments(String[] args) { }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  protected void setViewLocale() { }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public String translateString(String key, String defaultValue) { return translatorUtil.translateString(key, defaultValue); }

  public String getEjsString(String key) {
    if ("ODEError.Continue".equals(key)) return "An ODE step failed. Yes: continue and ignore such errors. No: continue. Cancel: pause.";
    if ("Error".equals(key)) return "Error";
    return key;
  }

  /** The applet that runs the model, or null. */
  public LauncherApplet initEmersion() { return model._getApplet(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.initialize();
    view.update();
  }

  /** Copies a view variable that the user changed into the model. */
  public void apply(String name) { view.read(name); }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public void onExit() {
    pause();
    model._freeMemory();
    for (String name : getWindowsList()) ((Window) view.getElement(name).getObject()).dispose();
  }

  private void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    model._updateModel();
    view.update();
  }
}
