// Stand-in for the host team server: the service that knows the components' persisted models (the store reads EMF directly).
package com.ibm.team.repository.service.internal;

public interface IComponentMetadataProviderManagerService {
}
