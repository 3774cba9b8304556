package com.ibm.epm.risk.service.internal;

import com.ibm.epm.risk.component.service.IEPMRiskComponentService;
import com.ibm.team.repository.service.AbstractService;

/**
 * Implementation of the IEPMRiskComponentService interface.
 */
public class EPMRiskComponentService extends AbstractService
    implements IEPMRiskComponentService {

}
