package Telbetix.smeui.uispc.charts;

/**
 * The records of a batch chart: the same time stamps, samples and notes as a TVC chart.
 */
class BVCData extends TVCData {
}
