package Telbetix.smeui.uispc;

import com.quinncurtis.chart2djava.ChartDataset;
import com.quinncurtis.chart2djava.ChartMouseListener;
import com.quinncurtis.chart2djava.ChartPlot;
import com.quinncurtis.chart2djava.ChartPoint2D;
import com.quinncurtis.chart2djava.ChartSupport;
import com.quinncurtis.chart2djava.ChartView;
import com.quinncurtis.chart2djava.GraphObj;
import com.quinncurtis.chart2djava.NearestPointData;
import com.quinncurtis.chart2djava.PhysicalCoordinates;
import com.quinncurtis.spcchartjava.SPCControlChartData;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPopupMenu;

public class TelbetixObjectListener extends ChartMouseListener{

	public static final int POPUP_VALORE_COLONNA	= 0;
	public static final int POPUP_OGGETTO_TELBETIX	= 1;
	public static final int POPUP_LIST		= 2;


	protected NearestPointData nearestPoint = new NearestPointData();

	protected double hitTestThreshold = 10.0;

	protected ChartPoint2D nearestDataValue = new ChartPoint2D();  // the pixel coordinates of the selected data point
	protected ChartPoint2D actualCursorPosition = new ChartPoint2D();
	protected PhysicalCoordinates selectedCoordinateSystem=null;
	protected ChartPlot selectedPlotObj=null;        // holds the PlotObject (of class ChartLinePlot, Barplot, ChartPiePlot, etc.) that's been clicked on
	protected ChartDataset selectedDataset=null;                      // the dataset of the PlotObject that's been clicked on

    protected SPCControlChartData chartData=null;
    
	/**
	 * @return the popupType
	 */
	public int getPopupType() {
		return popupType;
	}

	/**
	 * @param popupType the popupType to set
	 */
	public void setPopupType(int popupType) {
		this.popupType = popupType;
	}

	/**
	 * @return the objectManager
	 */
	public TelbetixObjectManager getObjectManager() {
		return objectManager;
	}

	/**
	 * @param objectManager the objectManager to set
	 */
	public void setObjectManager(TelbetixObjectManager objectManager) {
		this.objectManager = objectManager;
	}

	/**
	 * @return the chartData
	 */
	public SPCControlChartData getChartData() {
		return chartData;
	}

	/**
	 * @param chartData the chartData to set
	 */
	public void setChartData(SPCControlChartData chartData) {
		this.chartData = chartData;
	}

	/**
	 * @return the popupBuilder
	 */
	public TelbetixObjectPopupBuilder getPopupBuilder() {
		return popupBuilder;
	}

	/**
	 * @param popupBuilder the popupBuilder to set
	 */
	public void setPopupBuilder(TelbetixObjectPopupBuilder popupBuilder) {
		this.popupBuilder = popupBuilder;
	}

	private TelbetixObjectPopupBuilder popupBuilder;
	private TelbetixObjectManager objectManager;
	private int popupType = POPUP_VALORE_COLONNA;

	/**
	 * Returns "" while no chartData is set.
	 */
	protected String getObjectStringFromNotes(int index){
		String result = ""; 
		if(chartData!=null){
		result = chartData.getNotesString(index);
		}
		return result;
	}
	
	
	protected boolean nearestPointFound=false;

	/**Make a copy of the class object.*/
	public void copy(TelbetixObjectListener source)
	{
		if(source!=null)
		{
			super.copy(source);
			hitTestThreshold=source.hitTestThreshold;
			buttonMask=source.buttonMask;
			popupBuilder=source.popupBuilder;
			objectManager=source.objectManager;
			popupType=source.popupType;
			chartData=source.chartData;
		}
	}

	public Object clone()
	{
		TelbetixObjectListener result = new TelbetixObjectListener();
		result.copy(this);
    		return result;
	}

	public TelbetixObjectListener() {}	// constructor

	public TelbetixObjectListener(ChartView component)	{  // this is the constructor that should normally be used to instatiate the class
		this.chartObjComponent = component;
	}
	/**
	 * Needs chartObjComponent, which the ChartView constructor sets. The no-argument constructor
	 * leaves it to be set some other way.
	 */
	public void addTelbetixObjectListener()
	{
		chartObjComponent.addMouseListener(this);  // set up the mouse listener so that we can do work when the mouse in clicked on the chart
 		chartObjComponent.addMouseMotionListener(this);
 	}

	public void removeTelbetixObjectListener()
	{
		chartObjComponent.removeMouseListener(this);
 		chartObjComponent.removeMouseMotionListener(this);
	}


	/**
         * On a right click, shows the popup built for the data point nearest to the cursor.
         * @param event The java.awt.MouseEvent passed to the method from the Java Virtual Machine
         * @see ChartMouseListener
         */
	public void mousePressed(MouseEvent event) {

		// Only right clicks reach the superclass handler and the hit test, and nothing is shown
		// while no popup builder is set.
		if (event.getButton() != MouseEvent.BUTTON3)
			return;
		if(getPopupBuilder()==null)
			return;
		ChartPoint2D mousepos = new ChartPoint2D();
		mousepos.setLocation(event.getX(), event.getY());
		super.mousePressed(event); // overrides mouselistener class for mouse click action
		selectedPlotObj=findObj(mousepos);
		if (selectedPlotObj == null)	// no plots selected - return
			return;
		selectedDataset=selectedPlotObj.getDataset();                 // data set that includes the selected plot
		selectedCoordinateSystem=selectedPlotObj.getChartObjScale();

		// convert the cursor position using the plot's position type
		actualCursorPosition=selectedCoordinateSystem.convertCoord(selectedPlotObj.getPositionType(),mousepos,0);
		
		// The index comes from the nearestPoint filled by findObj. A negative index means no data
		// point was matched, so no popup is shown.
		if(nearestPoint.nearestPointIndex < 0){
		return;}
		// Cloned because nearestPoint is reused by every hit test and would otherwise change this
		// value later.
		nearestDataValue=(ChartPoint2D)nearestPoint.nearestPoint.clone();	// the pixel coordinates of the selected data point
				
		int index = getNearestPoint().getNearestPointIndex();
		JPopupMenu pm=null;
		switch(popupType){
		case POPUP_VALORE_COLONNA:{
						String oggetto=getObjectStringFromNotes(index);
						pm = getPopupBuilder().getPopupMenu(oggetto);
						break;
						}
		case POPUP_OGGETTO_TELBETIX:{
						// Needs an object manager that returns at least three keys for this index.
						String[] tpc = getObjectManager().getObjectKeys(index);
						pm = getPopupBuilder().getPopupMenu(tpc[0],tpc[1],tpc[2]);
						break;
						}
					// POPUP_LIST and any other value throw here.
					default : {throw new UnsupportedOperationException("Not supported yet.");				
					}
		}
		if (pm!=null){
			getChartObjComponent().add(pm);
			pm.show(getChartObjComponent(),event.getX(),event.getY());
		}
	}

	/**
	 * Empty overrides, so clicks and drags trigger no action from this listener.
	 */
	public void mouseClicked(MouseEvent event) {
	}

	public void mouseDragged(MouseEvent event) {
	}

    /**
     * Returns the first plot, in chart-object order, whose intersection test hits within
     * hitTestThreshold, not the closest of all plots. Null objects, objects failing errorCheck,
     * non-ChartPlot objects and plots without a scale are skipped. nearestPoint is updated only on
     * a hit.
     */
    public ChartPlot findObj(ChartPoint2D testpoint) {    // user selects PlotObject (class = Piechart,Barplot, etc.). Use hit testing
    // to find the Nearest point to the test point and verify if the point is near the selected chart line
    // this routine searches through the graph objects vector
	Vector<GraphObj> chartObjects = chartObjComponent.getChartObjectsVector();
        int n=chartObjects.size();
        boolean bfirst=true;
        NearestPointData np = new NearestPointData();
    	GraphObj aChartObj;
    	ChartPlot plotobj, finalChartObj=null;
    	for(int i=0;i<n;++i) {
    		aChartObj=chartObjects.get(i);
    		if(aChartObj==null || aChartObj.errorCheck(0)!=0) continue;
    		if(ChartSupport.isKindOf(aChartObj,"ChartPlot")) // ChartPlot objects includes ChartLinePlot, ChartBarPlot, ChartPiePlot
    		{
				boolean bfound=false;
    			plotobj=(ChartPlot)aChartObj;
    			PhysicalCoordinates chartscale = plotobj.getChartObjScale();
                        if(chartscale == null) continue;
    			// found a plot to hit test for intersection with user's cursor position
    			plotobj.setIntersectionTestDistance(hitTestThreshold);	// the 'hitTestThreshold' variable holds the test distance
    			bfound=plotobj.checkIntersection(testpoint,np);			// see method in ChartPlot
				if(bfound) {
					nearestPoint.copy(np);									// keep the nearest point in the instance variable
 				    finalChartObj=plotobj;
 					return (finalChartObj);                             // there was an intersection test hit
    			} else {
					if (bfirst) {
						bfirst=false;
					}
 				}
    		}
    	}

    	return (finalChartObj);


	}
   	public void setHitTestThreshold(double nearvalue) {
		this.hitTestThreshold=nearvalue;
	}
	public double getHitTestThreshold() {
		return(this.hitTestThreshold);
	}
	public ChartPoint2D getNearestDataValue() {
		return(nearestDataValue);
	}

	public ChartPoint2D getActualCursorPosition() {
		return(actualCursorPosition);
	}
	public PhysicalCoordinates getSelectedCoordinateSystem() {
		return(selectedCoordinateSystem);
	}
	public ChartPlot getSelectedPlotObj() {
		return(selectedPlotObj);
	}
	public ChartDataset getSelectedDataset() {
		return(selectedDataset);
	}
	public NearestPointData getNearestPoint() {
		return(nearestPoint);
	}
}
