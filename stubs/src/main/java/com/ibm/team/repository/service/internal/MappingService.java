// Stand-in for the host team server: the mapping service; the in-memory store keeps EMF objects unmapped.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.service.AbstractService;

public class MappingService extends AbstractService implements IMappingService {
}
