// Stand-in for EJS's ControlPlottingPanel2D: a drawing panel with axes, their numbers and their titles "titleX" and
// "titleY". An axis whose minimum is not set is scaled to the data of the elements.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.text.DecimalFormat;

public class ControlPlottingPanel2D extends ControlDrawingPanel2D {
  public ControlPlottingPanel2D() { margin = 40; }

  @Override
  protected double[] range() {
    double[] range = super.range();
    double[] data = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (ControlElement2D drawable : drawables) drawable.extend(data);
    for (int axis = 0; axis < 4; axis += 2) {
      if (string(axis == 0 ? "minimumX" : "minimumY") == null && data[axis] < data[axis + 1]) {
        range[axis] = data[axis];
        range[axis + 1] = data[axis + 1];
      }
    }
    return range;
  }

  @Override
  protected void paintPanel(Graphics2D g) {
    double[] range = range();
    DecimalFormat format = new DecimalFormat("0.##");
    g.setColor(Color.black);
    g.drawRect(margin, margin, width() - 2 * margin, height() - 2 * margin);
    for (int i = 0; i <= 4; i++) {
      double x = range[0] + i * (range[1] - range[0]) / 4, y = range[2] + i * (range[3] - range[2]) / 4;
      g.drawString(format.format(x), pixelX(x) - 10, height() - margin + 15);
      g.drawString(format.format(y), 4, pixelY(y) + 5);
    }
    if (string("titleX") != null) g.drawString(string("titleX"), width() / 2, height() - 5);
    if (string("titleY") != null) g.drawString(string("titleY"), 4, margin - 10);
    super.paintPanel(g);
  }
}
