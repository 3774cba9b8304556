// Stand-in for the host team server: directives of the process specification ModelGenerator.
package com.ibm.team.process.internal.common.model;

public class ElementBuilderDirectives {
	/** Boolean: record each element's start and end character offset in the specification text. */
	public static final String COMPUTE_ELEMENT_OFFSETS = "computeElementOffsets";
}
