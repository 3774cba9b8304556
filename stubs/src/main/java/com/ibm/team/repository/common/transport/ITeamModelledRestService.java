// Stand-in for the host team server: marks a REST service whose methods take an IParameterWrapper filled from the request.
package com.ibm.team.repository.common.transport;

public interface ITeamModelledRestService {
}
