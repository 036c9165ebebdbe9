/*
 * Holds the display settings for a frequency histogram: title, orientation, bar fill colour,
 * whether a normal curve is drawn automatically, and a limit count. Each field starts with a
 * default and changes only through its setter, which does no validation.
 */
package Telbetix.smeui.uispc.charts;

import Telbetix.smeui.uispc.SPCUtility;
import Telbetix.smeui.uispc.api.GraphVisualConfiguration;

import java.awt.Color;

class FrequencyGraphVisualConfiguration implements GraphVisualConfiguration {

  private String title = "Frequency Histogram";

  private int chartOrientation = 1;

  /**
   * The default colour is read from SPCUtility once, when the object is created.
   */
  private Color barFillColor = SPCUtility.getNegativeNumberColor();

  private boolean autoNormalCurve = true;

  /**
   * Starts at -1 until setNumLimits is called, and the setter accepts any int.
   */
  private int numLimits = -1;

  public boolean isAutoNormalCurve() {
    return autoNormalCurve;
  }

  public void setAutoNormalCurve(boolean autoNormalCurve) {
    this.autoNormalCurve = autoNormalCurve;
  }

  public Color getBarFillColor() {
    return barFillColor;
  }

  public void setBarFillColor(Color barFillColor) {
    this.barFillColor = barFillColor;
  }

  public int getChartOrientation() {
    return chartOrientation;
  }

  public void setChartOrientation(int chartOrientation) {
    this.chartOrientation = chartOrientation;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getNumLimits() {
    return numLimits;
  }

  public void setNumLimits(int numLimits) {
    this.numLimits = numLimits;
  }
}
