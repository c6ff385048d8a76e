// Stand-in for the EJS 4.2 runtime's ControlElement: an element of a view, set up by named properties. A property is
// a constant, the name of a view variable, or "%target.method()%", read again at each update.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;

public abstract class ControlElement {
  protected EjsControl control;
  private final Map<String, String> properties = new HashMap<>();

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if (property.equals("parent")) control.getElement(value).addChild(this);
    else set(property);
    return this;
  }

  public Component getComponent() { return null; }
  protected Container container() { return (Container) getComponent(); }

  // Applies a property when it is set
  protected void set(String property) { }
  // Called at each update of the view
  protected void update() { }
  // Empties the data the element holds
  protected void clear() { }

  protected void addChild(ControlElement child) {
    String position = child.string("position");
    container().add(child.getComponent(),
        position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
    container().validate();
  }

  protected String string(String property) {
    String value = properties.get(property);
    return value != null && value.startsWith("%") ? String.valueOf(evaluate(value)) : value;
  }

  protected Object value(String property) {
    String value = properties.get(property);
    if (value == null) return null;
    if (value.startsWith("%")) return evaluate(value);
    Object variable = control.getValue(value);
    return variable != null ? variable : value;
  }

  protected double number(String property, double otherwise) {
    Object value = value(property);
    if (value == null) return otherwise;
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
  }

  protected boolean bool(String property) {
    Object value = value(property);
    return value instanceof Boolean ? (Boolean) value : "true".equals(value);
  }

  protected Color color(String property, Color otherwise) {
    String name = string(property);
    try {
      return name == null ? otherwise : (Color) Color.class.getField(name).get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(name, e);
    }
  }

  private Object evaluate(String value) { return control.call(value.substring(1, value.length() - 1)); }
}
