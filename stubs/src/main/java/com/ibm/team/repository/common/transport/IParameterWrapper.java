// Stand-in for the host team server: marks a class whose public fields carry a REST request's parameters.
package com.ibm.team.repository.common.transport;

public interface IParameterWrapper {
}
