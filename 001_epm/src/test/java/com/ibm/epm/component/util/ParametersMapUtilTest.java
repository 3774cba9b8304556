/*
 * Checks the form-parameter readers on a map filled through addParameter, and the parser that
 * splits a reference value such as "a=1,b=[x,y]" into a map of keys to values. Refusals surface as
 * EPMException codes, checked through assertRefused with one lambda per call.
 */
package com.ibm.epm.component.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Map;

import org.junit.Test;

import com.ibm.epm.component.transport.EPMException;

/** The form parameters the services read, and the "a=1,b=[x,y]" values of reference fields. */
public class ParametersMapUtilTest {

    private interface Call {
        void run() throws EPMException;
    }

    /**
     * Fails unless the call throws an EPMException with exactly this code; returning normally
     * fails, and so does any other code.
     */
    private static void assertRefused(String code, Call call) {
        try {
            call.run();
            fail(code + " expected");
        } catch (EPMException e) {
            assertEquals(code, e.getErrorCode());
        }
    }

    @Test
    public void singleValuesAreReadAndChecked() throws EPMException {
        Map<String, String[]> map = ParametersMapUtil.createEmptyMap();
        ParametersMapUtil.addParameter(map, "name", "Plan");
        ParametersMapUtil.addParameter(map, "empty", "");
        ParametersMapUtil.addParameter(map, "tags", "a", "b");
        ParametersMapUtil.addParameter(map, "flag", "TRUE");
        ParametersMapUtil.addParameter(map, "start", "not a date");

        assertEquals("Plan", ParametersMapUtil.getMandatoryStringValue(map, "name"));
        // An empty value reads as null for the optional getter, but the mandatory getter refuses
        // it as missing.
        assertNull(ParametersMapUtil.getStringValue(map, "empty"));
        assertEquals(Boolean.TRUE, ParametersMapUtil.getBooleanValue(map, "flag"));
        assertNull(ParametersMapUtil.getBooleanValue(map, "missing"));
        assertNull(ParametersMapUtil.getCalendarValueWithTime(map, "start"));
        assertRefused("CRIPM0016E", () -> ParametersMapUtil.getMandatoryStringValue(map, "empty"));
        // A key holding two values is refused by the single-value getter.
        assertRefused("CRIPM0018E", () -> ParametersMapUtil.getStringValue(map, "tags"));
        ParametersMapUtil.addParameter(map, "flag", "yes");
        // "TRUE" was accepted above, but "yes" is refused.
        assertRefused("CRIPM0017E", () -> ParametersMapUtil.getBooleanValue(map, "flag"));
    }

    /**
     * The timeout makes a parser that never finishes fail the test instead of stalling the run.
     */
    @Test(timeout = 10000)
    public void referenceValuesSplitOnUnescapedCommasOutsideBrackets() throws EPMException {
        // Repeated keys gather their values in order and keys are trimmed. Brackets keep commas
        // inside one value, and backslashes escape commas and equals signs.
        Map<String, String[]> values = ParametersMapUtil.getValueMap(" a =1,b=[x,y],a=2,c=p\\,q\\=r");
        assertArrayEquals(new String[] { "1", "2" }, values.get("a"));
        assertArrayEquals(new String[] { "x,y" }, values.get("b"));
        assertArrayEquals(new String[] { "p,q=r" }, values.get("c"));
        assertEquals(3, values.size());
        assertArrayEquals(new String[] { "x,,y" }, ParametersMapUtil.getValueMap("b=[x,,y],a=1").get("b"));

        // A part with no '=' and an unclosed bracket are both refused.
        assertRefused("CRIPM0057E", () -> ParametersMapUtil.getValueMap("a=1,b"));
        assertRefused("CRIPM0057E", () -> ParametersMapUtil.getValueMap("a=[1,2"));
    }
}
