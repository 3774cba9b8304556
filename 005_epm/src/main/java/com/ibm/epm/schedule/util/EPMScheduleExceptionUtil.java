/*
 * Raises schedule errors through the inherited ExceptionUtil helper, always pairing the given
 * message key and arguments with the resource assignment message catalog, so callers pass only a
 * key.
 */
package com.ibm.epm.schedule.util;

import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.IMessages;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.resource.assignment.serviceability.Messages;

public class EPMScheduleExceptionUtil
      extends ExceptionUtil
{
   public static final IMessages RESOURCEMESSAGES = Messages.INSTANCE;

   public static void throwEPMException(final String key,
         final Object... arguments)
         throws EPMException
   {
      throwEPMException(RESOURCEMESSAGES, key, arguments);
   }
}
