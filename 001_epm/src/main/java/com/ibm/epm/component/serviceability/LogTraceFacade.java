/*
 * Sends messages to two JDK loggers taken from LogTraceFactory: log writes to EPMLogger and trace
 * writes to EPMTracer. The short overloads fill in the class and method names by reading the
 * current thread's stack.
 */
package com.ibm.epm.component.serviceability;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logging facade for EPM log/trace
 *
 */

public class LogTraceFacade {
	
	/**
	 * Fetched once when the class loads. The factory keeps one Logger per name and reconfigures
	 * that same instance when the configuration changes, so these fields remain current.
	 */
	private final static Logger epmLogger = LogTraceFactory.getEPMLogger();
	private final static Logger epmTracer = LogTraceFactory.getEPMTracer();
	
	
	/**
	 * Created on the first getInstance call. It holds no state of its own; every call goes to the
	 * static loggers.
	 */
	private static LogTraceFacade instance = null;
	private LogTraceFacade() {
		// private constructor
	}
	
	public static LogTraceFacade getInstance() {
		if (instance == null) {
			instance = new LogTraceFacade();
		}
		return instance;
	}
	
	public void log(final Level level, final String message, final String methodName, final String className ) {
		log(level, message, methodName, className, null);
	}
	
	public void log(final Level level, final String message, final String methodName, final String className, final Throwable  thrown) {
		// Checks isLoggable first and then calls logp with explicit class and method names, so the
		// record names the supplied caller rather than one inferred by the JDK.
		if (getEPMLogger().isLoggable(level)) {
			getEPMLogger().logp(level, className, methodName, message, thrown);
        }
	    
	}
	
	public void log(final Level level, final String message) {
		log (level, message, getMethodName(), getClassName());
	}
	
	public void trace(final Level level, final String message, final String methodName, final String className) {
		if (getEPMTracer().isLoggable(level)) {
			getEPMTracer().logp(level, className, methodName, message);
        }
	}
	
	public void trace(final Level level, final String message) {
		trace(level, message, getMethodName(), getClassName());
	}
	
	/**
	 * Index 3 counts frames from getStackTrace itself, so it depends on how many calls sit between
	 * the caller and here; adding or removing a wrapper shifts which frame is named.
	 */
	private static String getMethodName() {
		// For log(Level, String) the frames are getStackTrace, getMethodName, log and then the
		// caller. Index 3 is therefore the code that called log.
		return Thread.currentThread().getStackTrace()[3].getMethodName();
	}
	
	private static String getClassName() {
		return Thread.currentThread().getStackTrace()[3].getClassName();
	}
	
	protected static Logger getEPMLogger() {
		return epmLogger;
	}
	
	protected static Logger getEPMTracer() {
		return epmTracer;
	}



}
