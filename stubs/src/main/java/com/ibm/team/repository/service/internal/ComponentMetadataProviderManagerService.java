// Stand-in for the host team server: the component metadata service; the in-memory store needs no metadata of its own.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.service.AbstractService;

public class ComponentMetadataProviderManagerService extends AbstractService implements IComponentMetadataProviderManagerService {
}
