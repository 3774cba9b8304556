/*
 * Checks the message helpers: text looked up by key with its {n} placeholders filled, the leading
 * code read back out of that text, exceptions whose error code comes from their message, and the
 * log facade recording who called it. The log test attaches a collecting handler to the shared EPM
 * logger and removes it in a finally block, so later tests see that logger without the handler.
 */
package com.ibm.epm.component.serviceability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.team.repository.common.StaleDataException;

/** Messages from the bundle with their {n} placeholders filled, the CR… codes taken from them, and the log facade. */
public class MessagingTest {

    @Test
    public void messagesFillTheirPlaceholdersAndCarryTheirCode() {
        // The two trailing arguments fill the placeholders in order: tasks first, then projects.
        String text = MessagingUtil.generateMessage(Messages.INSTANCE, "INVALID_HIERARCHY_URI", "tasks", "projects");
        assertEquals("CRIPM0029E The resource tasks cannot be placed under projects.", text);
        assertEquals("CRIPM0029E", MessagingUtil.getCode(text));
        // Text that has no leading code yields null rather than an empty string.
        assertNull(MessagingUtil.getCode("The resource has no code"));
        // An unknown key is named in place of the text.
        assertEquals("!NO_SUCH_KEY!", MessagingUtil.generateMessage(Messages.INSTANCE, "NO_SUCH_KEY"));
    }

    @Test
    public void exceptionsTakeTheirCodeFromTheMessage() {
        EPMException e = EPMServerExceptionUtil.returnEPMException("NO_RESOURCE_WITH_THIS_URI", "tasks/5");
        assertEquals("CRIPM0009E", e.getErrorCode());
        assertEquals("CRIPM0009E No resource exists with the URI tasks/5.", e.getMessage());
        // An exception built from a message key carries status 500 here, while the URI tests
        // expect 403 for CRIPM0027E.
        assertEquals(500, e.getHttpStatusCode());

        // A message without a code gets the generic one.
        assertEquals("CRIPM0751E", new EPMException("plain text").getErrorCode());
        // A stale save is told in the server's own words.
        EPMException stale = new EPMException(new StaleDataException("CRJAZ0001E stale"));
        // The stale exception takes its code from the cause's text, but its message is replaced by
        // the bundle's MODIFIED_BY_OTHER_USER text.
        assertEquals("CRJAZ0001E", stale.getErrorCode());
        assertEquals(MessagingService.getServerString(Messages.INSTANCE, "MODIFIED_BY_OTHER_USER"), stale.getMessage());
    }

    @Test
    public void theLogFacadeLogsUnderItsCallersName() {
        final List<LogRecord> records = new ArrayList<LogRecord>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }
            public void flush() {
            }
            public void close() {
            }
        };
        LogTraceFactory.getEPMLogger().addHandler(handler);
        try {
            LogTraceFacade.getInstance().log(Level.SEVERE, "logged");
        } finally {
            LogTraceFactory.getEPMLogger().removeHandler(handler);
        }
        // The recorded source class and method are those of the test that called the facade, not
        // of the facade itself.
        assertEquals("theLogFacadeLogsUnderItsCallersName", records.get(0).getSourceMethodName());
        assertEquals(MessagingTest.class.getName(), records.get(0).getSourceClassName());
    }
}
