package com.ibm.epm.component.serviceability;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;
import java.util.logging.XMLFormatter;

/**
 * File handler for EPM logging
 *
 */
public class LogHandler extends FileHandler {
	

	/**
	 * Boxed parameters match the (String, Integer, Integer, Boolean) constructor that
	 * LogTraceFactory looks up by reflection; without this public constructor the handler cannot
	 * be created there.
	 */
	public LogHandler(String pattern, Integer limit, Integer count, Boolean append) throws java.io.IOException {
		this(pattern, limit.intValue(), count.intValue(), append.booleanValue());
  	}
	
	LogHandler(String pattern, int limit, int count, boolean append) throws java.io.IOException {
		super(pattern, limit, count, append);
		
		LogManager manager = LogManager.getLogManager();
		String className = LogHandler.class.getName();
		setEncoding("UTF-8");  //$NON-NLS-1$
		// Only XMLFormatter is honored; any other class name falls back to SimpleFormatter, and
		// any failure to read or load it keeps the default format.
		try {
			String value = manager.getProperty(className + ".formatter"); //$NON-NLS-1$
			if (value != null) {
				Class<?> clz = ClassLoader.getSystemClassLoader().loadClass(value);
				if (clz.getName().equals(XMLFormatter.class.getName())) {
					setFormatter((XMLFormatter)(clz.newInstance()));
				} else {
					setFormatter(new SimpleFormatter());
				}
			} else {
				setFormatter(new SimpleFormatter());
			}
		} catch (Exception e) {
			// all we can do here is live with default format.
		}
	}

	/*
	 * We have to override this method because now we are using two log levels - one for
	 * "logger" and the other for "tracer".  But, the parent always checks against the (new) Handler log level for
	 * which to log events.
	 */
	@Override
	public boolean isLoggable(LogRecord record) {

		int handlerLevel = getLevel().intValue();
		int recordLevel = record.getLevel().intValue();
		int MAX_LOG_LEVEL = Level.SEVERE.intValue();
		int MIN_LOG_LEVEL = Level.INFO.intValue();

		// Passes only records at or above the handler level and within INFO..SEVERE (800..1000):
		// WARNING (900) passes, while FINE (500) is dropped even under a lower handler level.
		if (recordLevel < handlerLevel) {
			return false;
		} else if ((recordLevel < MIN_LOG_LEVEL)  ||
				(recordLevel > MAX_LOG_LEVEL)) {
			return false;
		}

		return true;
	}


}
