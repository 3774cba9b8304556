// Stand-in for the host team server: marks a service that answers REST requests (raw services extend TeamRawService).
package com.ibm.team.repository.common.transport;

public interface ITeamRestService {
}
