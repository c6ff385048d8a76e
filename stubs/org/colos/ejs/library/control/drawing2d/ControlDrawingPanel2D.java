// Stand-in for EJS's ControlDrawingPanel2D: a panel that draws its 2D elements in world coordinates between
// "minimumX".."maximumX" and "minimumY".."maximumY" ("square" keeps the aspect), with a top-left message
// "TLmessage". A mouse press grabs an element that can be dragged, and dragging moves it.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlDrawingPanel2D extends ControlElement {
  protected final List<ControlElement2D> drawables = new ArrayList<>();
  protected int margin = 5;
  private double originX, originY, scaleX, scaleY;
  private final JPanel panel = new JPanel() {
    @Override
    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      paintPanel((Graphics2D) g);
    }
  };

  public ControlDrawingPanel2D() {
    panel.setBackground(Color.white);
    MouseAdapter mouse = new MouseAdapter() {
      private ControlElement2D grabbed;
      @Override
      public void mousePressed(MouseEvent e) {
        grabbed = null;
        for (ControlElement2D drawable : drawables) {
          if (drawable.grabs(ControlDrawingPanel2D.this, e.getX(), e.getY())) grabbed = drawable;
        }
      }
      @Override
      public void mouseDragged(MouseEvent e) {
        if (grabbed != null) grabbed.dragTo(worldX(e.getX()), worldY(e.getY()));
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  @Override
  public Component getComponent() { return panel; }
  @Override
  protected void addChild(ControlElement child) { drawables.add((ControlElement2D) child); }
  @Override
  protected void update() { panel.repaint(); }

  // The world coordinates shown: minimum and maximum x, then minimum and maximum y
  protected double[] range() {
    return new double[] {number("minimumX", -1), number("maximumX", 1), number("minimumY", -1), number("maximumY", 1)};
  }

  private void scale() {
    double[] range = range();
    scaleX = (panel.getWidth() - 2 * margin) / (range[1] - range[0]);
    scaleY = (panel.getHeight() - 2 * margin) / (range[3] - range[2]);
    if (bool("square")) scaleX = scaleY = Math.min(scaleX, scaleY);
    originX = panel.getWidth() / 2.0 - scaleX * (range[0] + range[1]) / 2;
    originY = panel.getHeight() / 2.0 + scaleY * (range[2] + range[3]) / 2;
  }

  public int pixelX(double x) { scale(); return (int) Math.round(originX + scaleX * x); }
  public int pixelY(double y) { scale(); return (int) Math.round(originY - scaleY * y); }
  private double worldX(int pixel) { scale(); return (pixel - originX) / scaleX; }
  private double worldY(int pixel) { scale(); return (originY - pixel) / scaleY; }
  protected int width() { return panel.getWidth(); }
  protected int height() { return panel.getHeight(); }

  protected void paintPanel(Graphics2D g) {
    for (ControlElement2D drawable : drawables) drawable.draw(g, this);
    String message = string("TLmessage");
    if (message != null) {
      g.setColor(Color.black);
      g.drawString(message, margin + 4, margin + 16);
    }
  }
}
