/*
 * Creates and configures the two JDK loggers used by EPM, the logger and the tracer, and keeps
 * them in a registry keyed by name. Each new entry is configured once by reset from LogManager
 * properties whose names start with the handler class name. The static initializer starts a daemon
 * timer that polls a logging properties file. When that file changes, the timer rereads the
 * configuration and resets every registered entry in place.
 */
package com.ibm.epm.component.serviceability;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * Factory for the EPM loggers and tracers
 *
 */
public final class LogTraceFactory {

    /**
     * Holds one TraceLogItem per name, so create returns the same Logger on every call and
     * resetLoggerAndTracers can reach all of them.
     */
    private static Map<String, TraceLogItem> g_loggersAndTracers = Collections.synchronizedMap(new HashMap<String, TraceLogItem>());
    
	/**
	 * These suffixes are appended to the handler class name. For example, the LogHandler pattern
	 * is read from "com.ibm.epm.component.serviceability.LogHandler.pattern".
	 */
	private static final String PATTERN_PROPERTY = ".pattern";  //$NON-NLS-1$
	private static final String LIMIT_PROPERTY = ".limit";      //$NON-NLS-1$
	private static final String COUNT_PROPERTY = ".count";      //$NON-NLS-1$
	private static final String APPEND_PROPERTY = ".append";    //$NON-NLS-1$
    private static final String LEVEL_PROPERTY = ".level";
   
    /**
     * Both the property lookups and the watcher's readConfiguration go through this one manager.
     */
    private static LogManager g_logManager = LogManager.getLogManager();

    
	/**
	 * Loading this class schedules the first check of the properties file, five seconds later.
	 */
	static
	{
		setupLogAndTraceWatcher();
	}
	
	// private constructor, these are stateless static methods
	private LogTraceFactory() {}
	
	/**
	 * Find an existing Logger or create a new one.  This helper message is synchronized so 
	 * at most a single Logger with that name will exist at any time.
	 * 
	 * @param loggerTracerName
	 * @param handlerClassName
	 * @return the Logger
	 */
	public static synchronized Logger create(String loggerTracerName, String handlerClassName, boolean isTracer) {
		// A name that is already registered returns its existing Logger and ignores the handler
		// class and tracer flag passed in. For example, a second getEPMLogger call neither
		// reconfigures the logger nor adds a handler.
		TraceLogItem item = null;
		
		if (g_loggersAndTracers.containsKey(loggerTracerName)) {
			item = g_loggersAndTracers.get(loggerTracerName);
		} else {
			item = new TraceLogItem(loggerTracerName, handlerClassName, isTracer);
			g_loggersAndTracers.put(loggerTracerName, item);
			reset(item);
		}

		Logger loggerTracer = item.getLogger();
		return loggerTracer;
	}
	
	public static synchronized Logger getEPMTracer() {
		return create("EPMTracer", TraceHandler.class.getName(), true);
	}
	
	public static synchronized Logger getEPMLogger() {
		return create("EPMLogger", LogHandler.class.getName(), false);
	}
	
	/**
	 * Called by the watcher after the configuration has been reread, so every registered item
	 * picks up the new properties.
	 */
	static synchronized void resetLoggerAndTracers () {
     	Iterator<TraceLogItem> iter = g_loggersAndTracers.values().iterator();
    	
    	while (iter.hasNext()) {
    		TraceLogItem item = iter.next();
    		reset(item);
    	}
	}
	
	
	/**
	 * Reads the pattern, limit, count, append and level properties, builds the handler by
	 * reflection, attaches it, detaches the parent handlers and sets the level. Finally it
	 * switches the level to OFF if the value is outside the set allowed for a logger or a tracer.
	 */
	private static synchronized void reset(TraceLogItem item) {

        Logger logger = item.getLogger();
		String handlerClassName = item.getHandlerClassName();
		
        String defaultPattern = null;  
        // default is OFF
        Level defaultLevel = Level.OFF;
		
        // Only the logger has a default log file; the tracer needs a configured pattern.
        if (!item.isTracer()) {
        	// In FileHandler patterns "%h" is the user home directory and "%g" the generation
        	// number. The logger therefore rotates through epmLogger0.log, epmLogger1.log and so
        	// on in the home directory.
        	defaultPattern = "%h" + File.separator + "epmLogger%g.log";  //$NON-NLS-1$ //$NON-NLS-2$
        	defaultLevel = Level.WARNING;
        } 

		String pattern = getStringProperty(handlerClassName + PATTERN_PROPERTY, defaultPattern); 
		// The defaults are 40000000 bytes per file and 40 files, appending to existing files.
		int limit = getIntProperty(handlerClassName + LIMIT_PROPERTY, 40000000);
		int count = getIntProperty(handlerClassName + COUNT_PROPERTY, 40);
		boolean append = getBooleanProperty(handlerClassName + APPEND_PROPERTY, true);
        Level level = getLevelProperty(handlerClassName + LEVEL_PROPERTY, defaultLevel);

        
        Handler handler = null;
        boolean gotError = false;
        
		// A tracer with no configured pattern is left untouched and keeps whatever the JDK
		// configuration gives it.
		if (pattern != null) {
			// The handler class must declare a public constructor with exactly these boxed types,
			// as LogHandler does. The int and boolean values are autoboxed to match.
			final Class[] parameterTypes = {String.class, Integer.class, Integer.class, Boolean.class};
			final Object[] initargs = { pattern, limit, count, append };
		 
			// Any failure here, including an Error, is swallowed, and the logger is then left
			// without a new handler.
			try {
				handler = (Handler) Class.forName(handlerClassName).getConstructor(parameterTypes).newInstance(initargs);
			} catch(InvocationTargetException | ClassNotFoundException e) {
        		gotError = true;
			} catch (Exception | Error e) {
				gotError = true;
			}
            
            if (!gotError) {
            	logger.addHandler(handler);
                // Detaching the parent handlers keeps EPM records out of the root logger's
                // handlers.
                logger.setUseParentHandlers(false);
    			logger.setLevel(level);
            }
            
    		// make sure the level is either OFF, or exactly what is appropriate for the logger or tracer
            if (!item.isTracer()) {
            	// For example, a logger configured at CONFIG, or a tracer configured at INFO, is
            	// switched to OFF. This check also runs when building the handler failed.
            	if (level != Level.OFF &&
					level != Level.INFO &&
					level != Level.WARNING &&
					level != Level.SEVERE) {
					logger.setLevel(Level.OFF);
				}
            } else {
            	if (level != Level.OFF &&
					level != Level.FINE &&
					level != Level.FINER &&
					level != Level.FINEST) {
					logger.setLevel(Level.OFF);
				}
            }
		}
	}

    /**
     * Get the <code>Level</code> corresponding to a
     * property.  If the property is not defined
     * or has an invalid value a specified default is
     * returned.
     *
     * @param  name  property name
     * @param  defaultValue  default value
     * @return  Level or
     * 		<code>defaultValue</code>
     */
    private static Level getLevelProperty(String name, Level defaultValue) {
        // Level.parse accepts a level name or an integer, for example "FINE" or "500". Anything it
        // rejects yields the default.
        String val = g_logManager.getProperty(name);
        if (val == null) {
            return defaultValue;
        }
        try {
            return Level.parse(val.trim());
        } catch (Exception ex) {
            return defaultValue;
        }
    }
	
	/**
	 * Values are trimmed, and a missing property gives the default, which is null for a tracer's
	 * pattern.
	 */
	private static String getStringProperty(String name, String defaultValue) {
        String val = g_logManager.getProperty(name);
        if (val == null) { 
        	return defaultValue; 
        }
        return val.trim();
    }

    /**
     * A non-numeric value such as "abc" falls back to the default.
     */
    private static int getIntProperty(String name, int defaultValue) {
        String val = g_logManager.getProperty(name);
        if (val == null) { 
        	return defaultValue; 
        }
        try {
            return Integer.parseInt(val.trim());
        } catch (Exception ex) {
            return defaultValue;
        }
    }
    
    /**
     * Values are compared after lowercasing, so "TRUE" or "1" give true and "False" or "0" give
     * false. Any other value yields the default.
     */
    private static boolean getBooleanProperty(String name, boolean defaultValue) {
        String val = g_logManager.getProperty(name);
        if (val == null) { 
        	return defaultValue; 
        }
        
        val = val.toLowerCase(); //$NON-NLS-1$
        if (val.equals("true") || val.equals("1")) {  //$NON-NLS-1$  //$NON-NLS-2$
            return true;
        } else if (val.equals("false") || val.equals("0") ) {  //$NON-NLS-1$  //$NON-NLS-2$
            return false;
        }

        return defaultValue;
    }

    /**
     * Schedules a single run; each run of the task then schedules the next one.
     */
    private static synchronized void setupLogAndTraceWatcher() {
        LoggingPropsReader.getTimer().schedule(new LoggingPropsReader.CheckLogPropFileTask(), 5000L);
    }
    
    
	/**
	 * Pairs a Logger with the handler class whose properties configure it and with the tracer
	 * flag, all fixed when the item is created.
	 */
	private static class TraceLogItem {
		private String m_loggerTracerName;
		private String m_handlerClassName;
		private boolean m_isTracer;
		private Logger m_loggerTracer;
		
		TraceLogItem(final String loggerTracerName, String handlerClassName, boolean isTracer) {
			this.m_loggerTracerName   = loggerTracerName;
			this.m_handlerClassName = handlerClassName;
			
			try {
				// The logger is looked up inside doPrivileged so that, under a security manager,
				// it runs with this class's permissions. A PrivilegedActionException is rethrown
				// as an IllegalStateException that keeps the original as its cause.
				m_loggerTracer = AccessController.doPrivileged(new PrivilegedExceptionAction<Logger>() {
					public Logger run() {
						return Logger.getLogger(loggerTracerName);
					}
				});
			} catch (PrivilegedActionException e) {
				IllegalStateException ex = new IllegalStateException(e.getMessage());
				ex.initCause(e);
				throw ex;
			}
			
			m_isTracer = isTracer;
		}
		
		Logger getLogger() {
			return m_loggerTracer;
		}
		
		String getLoggerTracerName() {
			return m_loggerTracerName;
		}
		
		String getHandlerClassName() {
			return m_handlerClassName;
		}
		
		boolean isTracer() {
			return m_isTracer;
		}
	}
    	       
    
    /**
     * Polls the modification time of the logging properties file from a timer thread.
     */
    static class LoggingPropsReader  {
        
        /**
         * A daemon timer, so the polling does not keep the JVM alive on its own.
         */
        private static final Timer g_logPropFileTimer			= new Timer(true);
        private static final Object g_logPropFileTimerLock 		= new Byte((byte) -128);
        
        /**
         * Zero means no time has been recorded yet. The first run only records the time; later
         * runs reload whenever the time differs.
         */
        private static long g_lastModified = 0L;
        
        final static Timer getTimer() {
            synchronized (g_logPropFileTimerLock) {
                return g_logPropFileTimer;
            }
        }

        static class CheckLogPropFileTask extends TimerTask {

            @Override
            public void run() {
               try {
                    File f = null;
                    // Watches the file named by java.util.logging.config.file, or
                    // epmlogging.properties under java.home/lib when that property is unset.
                    String fname = System.getProperty("java.util.logging.config.file");
                    if (fname != null) {
                        f = new File(fname);
                    } else {
                        fname = System.getProperty("java.home");
                        if (fname == null) {
                            throw new Error("Unable to find java.home");
                        }
                        f = new File(fname, "lib");
                        f = new File(f, "epmlogging.properties");
                    }

                    // File.lastModified returns 0 for a missing file, so a file that is absent
                    // leaves the recorded time at zero, and the next run treats the time it finds
                    // as the first one seen.
                    long lastModified = f.lastModified();

                    if (g_lastModified == 0L) {
                    	g_lastModified = lastModified;
                    } else if (lastModified != g_lastModified) {
                    	g_lastModified = lastModified;
                    	// Rereads the LogManager configuration first, so that the reset which
                    	// follows sees the new handler and level properties.
                    	g_logManager.readConfiguration();
                    	LogTraceFactory.resetLoggerAndTracers();
                    }

                } catch (Exception e) {
                    // ignored; the file is checked again on the next run
                }

                /* Reschedule this task to run again in 10 seconds */
                getTimer().schedule(new CheckLogPropFileTask(), 10000L);
            }
        }
    }
}
