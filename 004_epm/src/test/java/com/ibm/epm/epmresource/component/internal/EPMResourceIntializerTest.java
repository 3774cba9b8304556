/*
 * Checks that booting the server once for the class leaves exactly one profile under the default
 * profile URI. It then fetches that profile by its handle and checks its id, name and description,
 * its zero experience marked as set, and its public context.
 */
package com.ibm.epm.epmresource.component.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.epm.epmresource.component.model.EPMProfile;
import com.ibm.epm.epmresource.component.model.query.BaseEPMProfileQueryModel.EPMProfileQueryModel;
import com.ibm.epm.resource.component.util.EPMResourceConstants;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class EPMResourceIntializerTest {

	@BeforeClass
	public static void boot() {
		// Runs once before any test in the class; the query below can only find the default
		// profile once the boot has finished.
		TeamServer.boot();
	}

	/** The boot runs the initializer: the public default profile, under its fixed item id, found by its self URI. */
	@Test
	public void bootCreatesTheDefaultProfile() throws Exception {
		EPMProfileQueryModel model = EPMProfileQueryModel.ROOT;
		IItemQuery query = IItemQuery.FACTORY.newInstance(model);
		query.filter(model.selfURI()._eq(EPMResourceConstants.PROFILE.DEFAULT_PROFILE_URI));
		// An empty parameter array is enough, because the filter compares against a constant
		// rather than a query parameter.
		List<?> handles = AbstractService.findService(IQueryService.class).queryItems(query, new Object[0], 0).getItemHandles();
		// A count of exactly one also catches a default profile created more than once.
		assertEquals(1, handles.size());
		EPMProfile profile = (EPMProfile) AbstractService.findService(IRepositoryItemService.class)
				.fetchItem((IItemHandle) handles.get(0), IRepositoryItemService.COMPLETE);
		assertEquals(UUID.valueOf(EPMResourceConstants.PROFILE.DEFAULT_PROFILE_ID), profile.getItemId());
		assertEquals("Default", profile.getName());
		assertEquals("This is a default system profile", profile.getDescription());
		assertEquals(0, profile.getExperienceInYears());
		// Zero alone proves little, because a new profile also reports 0. This check shows the 0
		// was stored explicitly.
		assertTrue(profile.isSetExperienceInYears());
		assertEquals(IContext.PUBLIC, profile.getContextId());
	}
}
