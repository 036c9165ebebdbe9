/*
 * Defines the checked exception of the SPC chart code. It carries a message, an optional cause and
 * an integer scope that distinguishes a setup problem from a data problem. The String constants
 * are ready-made message texts grouped by setup prefix (TVC, BVC, FRE, PAR) and are passed as the
 * message argument of the constructors. The scope is set either by the two-argument constructor or
 * later through setExceptionScope.
 */
package Telbetix.smeui.uispc;

public class SPCException extends Exception
{
        // Exception Scopes
        
        private int iExceptionScope;
        
        /**
         * Values for iExceptionScope. SETUP_EXCEPTION equals 0, the int default, so an exception
         * built by a constructor that takes no scope reports setup scope.
         */
        public static final int SETUP_EXCEPTION = 0;
        
        public static final int DATA_EXCEPTION = 1;

        // Exception Messages
        
        public static final String TVC_NO_SAMPLES = "Undefined or malformed Samples attibute in TVC setup field";

        public static final String TVC_NO_KEYS = "Undefined or malformed Keys attibute in TVC setup field";

        public static final String TVC_NO_TIMESTEP = "Malformed TimeStep attibute in TVC setup field";

        public static final String TVC_NO_DATAPTS = "Malformed DataPtsInView attibute in TVC setup field";

        public static final String TVC_NO_CHART_TYPE = "Undefined or malformed ChartType attibute in TVC setup field";

        public static final String TVC_WRONG_CHART_TYPE = "Invalid ChartType attibute value in TVC setup field (must be 1-5)";

        public static final String TVC_HEADERSTRINGS = "Undefined or malformed Headers String attibute in BVC setup field";

        /**
         * TVC_MAX_HEADERSTRINGS and BVC_MAX_HEADERSTRINGS hold the same text. As a result,
         * getMessage() alone cannot tell which setup raised the error.
         */
        public static final String TVC_MAX_HEADERSTRINGS = "Headers Strings must be at least 12";

        public static final String BVC_NO_SAMPLES = "Undefined or malformed Samples attibute in BVC setup field";

        public static final String BVC_NO_KEYS = "Undefined or malformed Keys attibute in BVC setup field";

        public static final String BVC_NO_TIMESTEP = "Malformed TimeStep attibute in BVC setup field";

        public static final String BVC_NO_DATAPTS = "Malformed DataPtsInView attibute in BVC setup field";

        public static final String BVC_NO_CHART_TYPE = "Undefined or malformed ChartType attibute in BVC setup field";

        public static final String BVC_WRONG_CHART_TYPE = "Invalid ChartType attibute value in BVC setup field (must be 1-5)";

        public static final String BVC_NO_LIMITS = "Undefined or malformed ControlLimits attibute in BVC setup field";

        public static final String BVC_HEADERSTRINGS = "Undefined or malformed Headers String attibute in BVC setup field";

        public static final String BVC_MAX_HEADERSTRINGS = "Headers Strings must be at least 12";
	    
        public static final String FRE_NO_KEYS = "Undefined or malformed Keys attibute in FRE setup field";
        
        public static final String FRE_NO_LIMITS = "Undefined or malformed Limits attibute in FRE setup field";
        
        public static final String PAR_NO_KEYS = "Undefined or malformed Keys attibute in PAR setup field";
        
        /**
         * This one message covers two cases: no numeric column at all, or numeric columns that
         * hold no numeric values.
         */
        public static final String PAR_NO_NUM_DATA = "No numeric type column or no numeric values in PAR data";
	    
        
        
        
        /**
         * Wraps an underlying cause. The scope is not set here, so it stays 0, which is
         * SETUP_EXCEPTION.
         */
        public SPCException(String message, Throwable cause){
            super(message, cause);
         }
        
        /**
         * The second argument becomes getMessage(). Callers pass one of the constants above, whose
         * value is the full message text itself.
         */
        public SPCException(int aExceptionScope, String aMessageID)
        {
                super(aMessageID);
                
                iExceptionScope = aExceptionScope;
        }

        /**
         * Takes only the message, so the scope stays 0 unless setExceptionScope is called
         * afterwards.
         */
        public SPCException(String aMessageID)
        {
                super(aMessageID);
        }

        /**
         * The getter and setter both lock on this exception instance. A scope written through
         * setExceptionScope in one thread is therefore visible to getExceptionScope in another.
         */
        public synchronized int getExceptionScope()
        {
                return iExceptionScope;
        }

        public synchronized void setExceptionScope(int aExceptionScope)
        {
                iExceptionScope = aExceptionScope;
        }

}
