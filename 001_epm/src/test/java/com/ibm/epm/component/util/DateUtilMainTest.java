/*
 * Captures standard output around DateUtil.main, restoring the old stream in finally even on
 * failure, and expects only the epoch as "yyyy-MM-dd HH:mm:ss" text once trimmed.
 */
package com.ibm.epm.component.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DateUtilMainTest {
	@Test
	public void mainPrintsTheEpoch() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			DateUtil.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("1970-01-01 00:00:00", printed.toString().trim());
	}
}
