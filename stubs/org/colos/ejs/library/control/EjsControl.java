// Stand-in for the EJS 4.2 runtime's EjsControl: the base of a generated view. It keeps the view variables by name,
// the elements and the targets that their actions and %method()% properties are called on.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
  private static int defaultScreen;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  // The applet's window name and frame are handled by LauncherApplet.captureWindow
  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  public abstract void propagateValues();
  public abstract void blockVariable(String variable);

  public void addTarget(String name, Object target) { targets.put(name, target); }
  // Element menus and resources from a JNLP codebase are not used by these programs
  public void initialize() { }
  public void setUserCodebase(URL codebase) { }
  public void addElementsMenuEntries() { }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(action);
  }

  public void setValue(String variable, Object value) { variables.put(variable, value); }
  public Object getValue(String variable) { return variables.get(variable); }
  public double getDouble(String variable) { return ((Number) variables.get(variable)).doubleValue(); }
  public int getInt(String variable) { return ((Number) variables.get(variable)).intValue(); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }
  public ControlElement getElement(String name) { return elements.get(name); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }
  public void reset() { clearData(); }
  public void clearData() {
    for (ControlElement element : elements.values()) element.clear();
  }

  // The user changed a view variable: it is set and its listeners read it into the model
  public void userSet(String variable, Object value) {
    blockVariable(variable);
    setValue(variable, value);
    for (String action : listeners.getOrDefault(variable, List.of())) call(action);
  }

  // The user triggered an action of an element
  public void userAction(String action) {
    if (action == null) return;
    call(action);
    if (updateSimulation) simulation.update();
  }

  // Calls "target.method()" or "method(\"argument\")" (on _simulation)
  public Object call(String expression) {
    int dot = expression.indexOf('.'), open = expression.indexOf('(');
    boolean named = dot > 0 && dot < open;
    Object target = targets.get(named ? expression.substring(0, dot) : "_simulation");
    String method = expression.substring(named ? dot + 1 : 0, open);
    String argument = expression.substring(open + 1, expression.lastIndexOf(')')).replace("\"", "");
    try {
      return argument.isEmpty() ? target.getClass().getMethod(method).invoke(target)
          : target.getClass().getMethod(method, String.class).invoke(target, argument);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(expression, e);
    }
  }
}
