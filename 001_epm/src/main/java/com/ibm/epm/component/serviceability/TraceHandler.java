package com.ibm.epm.component.serviceability;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;
import java.util.logging.XMLFormatter;

/**
 * File handler that only logs trace records, i.e. records with a level between FINEST and FINE.
 */
public class TraceHandler extends FileHandler {

	/**
	 * Construct a trace <CODE>Handler</CODE> writing to a rotating set of files.
	 * <p>
	 * The formatter is taken from the <tt>LogManager</tt> property
	 * <tt>&lt;classname&gt;</tt> + ".formatter". An <code>XMLFormatter</code> is used
	 * if that property names it, otherwise a <code>SimpleFormatter</code>.
	 * 
	 * @param pattern
	 *            the name of the trace file to be created
	 * @param size
	 *            the maximum size of the trace file to be created
	 * @param numrotate
	 *            the number of trace files to be created.
	 * @param append
	 *            specifies append mode
	 * @throws IOException
	 * @exception SecurityException
	 *                if a security manager determines that the caller does not
	 *                have write permission to the file
	 */
	public TraceHandler(String pattern, Integer size, Integer numrotate, Boolean append) throws IOException {
		// Unboxing the arguments means a null size, numrotate or append throws
		// NullPointerException before any file is opened.
		super(pattern, size.intValue(), numrotate.intValue(), append.booleanValue());

		// configure the formatter using the LogManager's properties
		LogManager manager = LogManager.getLogManager();
		// The runtime class is used, so a subclass reads its own "<classname>.formatter" property,
		// not this class's.
		String className = getClass().getName();
		try {
			String formatterName = manager.getProperty(className + ".formatter");
			if (formatterName == null) {
				setFormatter(new SimpleFormatter());
			} else {
				// The formatter class comes from the system class loader. A load or instantiation
				// failure goes to the catch below.
				Class<?> formatterClass = ClassLoader.getSystemClassLoader().loadClass(formatterName);
				// Only XMLFormatter is honoured. Any other class named in the property falls back
				// to SimpleFormatter.
				if (formatterClass.getName().equals(XMLFormatter.class.getName())) {
					setFormatter((XMLFormatter) formatterClass.newInstance());
				} else {
					setFormatter(new SimpleFormatter());
				}
			}
		} catch (Exception e) {
			// ignored, the handler keeps its current formatter
		}
	}

	/**
	 * Check if this <CODE>Handler</CODE> would actually log a given
	 * <CODE>LogRecord</CODE>.
	 * 
	 * @param record
	 *            <CODE>LogRecord</CODE> to be checked
	 * @return <code>true</code> if the <code>LogRecord</code> can be logged
	 */
	@Override
	public boolean isLoggable(LogRecord record) {
		int levelValue = getLevel().intValue();
		int recordLevelValue = record.getLevel().intValue();
		int MAX_TRACE_LEVEL = Level.FINE.intValue(); // highest level accepted as a trace
		int MIN_TRACE_LEVEL = Level.FINEST.intValue(); // lowest level accepted as a trace
		// A record passes only if it is at or above this handler's level and within FINEST..FINE
		// inclusive. With the handler at FINER (400), FINEST (300) is dropped, FINER and FINE
		// (500) pass, and CONFIG (700) and above never pass.
		if (recordLevelValue >= levelValue && recordLevelValue >= MIN_TRACE_LEVEL
				&& recordLevelValue <= MAX_TRACE_LEVEL) {
			return true;
		}

		return false;
	}
}
