/*
 * Holds the data settings for a frequency histogram: sigma definition values, frequency limits and
 * a samples column name. Each is read and written through plain accessors, in any order.
 */
package Telbetix.smeui.uispc.charts;

import Telbetix.smeui.uispc.api.GraphMainConfiguration;

class FrequencyGraphMainConfiguration implements GraphMainConfiguration {

  /**
   * Both arrays stay null until they are set, and the accessors share the caller's array instead
   * of copying it.
   */
  private double[] iSigmasDefinition = null;

  private double[] freqLimits = null;

  private String samplesColumn;

  public static final int DEFAULT_NUM_LIMITS = 10;

  public double[] getFreqLimits() {
    return freqLimits;
  }

  public void setFreqLimits(double[] freqLimits) {
    this.freqLimits = freqLimits;
  }

  public String getSamplesColumn() {
    return samplesColumn;
  }

  public void setSamplesColumn(String samplesColumn) {
    this.samplesColumn = samplesColumn;
  }

  public double[] getSigmasDefinition() {
    return iSigmasDefinition;
  }

  public void setSigmasDefinition(double aSigmasDefinition[]) {
    iSigmasDefinition = aSigmasDefinition;
  }

}
