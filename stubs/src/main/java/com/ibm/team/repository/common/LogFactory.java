// Stand-in for the host team server: the host's log factory, on commons-logging.
package com.ibm.team.repository.common;

import org.apache.commons.logging.Log;

public class LogFactory {
    private LogFactory() {
    }

    public static Log getLog(String name) {
        return org.apache.commons.logging.LogFactory.getLog(name);
    }
}
