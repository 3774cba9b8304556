// Stand-in for the host team server: the service that maps models to storage (the store keeps EMF objects as they are).
package com.ibm.team.repository.service.internal;

public interface IMappingService {
}
