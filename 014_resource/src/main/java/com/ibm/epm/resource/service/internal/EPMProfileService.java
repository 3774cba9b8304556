/*
 * Serves profile resources and plugs in a validator that the inherited profile machinery calls on
 * create and update. Both validate hooks run the same four checks in order: experience must be
 * present and non-negative, at least one competency assignment must exist or be added, and no
 * skill or competency may be assigned twice. The duplicate check builds a map from each existing
 * assignment's location to the location of the skill or competency it links to, then applies
 * updated and added assignments to that map and throws PROFILE_DUPLICATE_ASSIGNMENT on the first
 * clash.
 */
package com.ibm.epm.resource.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResourceValidator;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmresource.component.model.query.BaseEPMProfileQueryModel;
import com.ibm.epm.resource.component.util.EPMResourceConstants;
import com.ibm.epm.resource.serviceability.ResourceExceptionUtil;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EPMProfileService extends AbstractEPMProfileService
{

	@Override
	protected void activate()
	{
		super.activate();
		// The validator is created after super.activate(), so it replaces whatever the parent set
		// up.
		fValidator = new EPMProfileValidator();
	}

	/**
	 * Returns an item handle rather than a resource handle, resolved from the request URI against
	 * the profile model's selfURI.
	 */
	public IItemHandle getResource(EPMRequest request, MessageContext messageContext) throws EPMException
	{
		return getEPMServer().getItemHandleByUri(request.getRelativeUri(),
				((BaseEPMProfileQueryModel.EPMProfileQueryModel) getQueryModel()).selfURI(), getQueryModel());
	}

	@Override
	public IItemQueryModel getQueryModel()
	{
		return BaseEPMProfileQueryModel.EPMProfileQueryModel.ROOT;
	}

	/**
	 * Inner class, so it can call getEPMServer() on the enclosing service to resolve existing
	 * assignments.
	 */
	class EPMProfileValidator implements IEPMResourceValidator
	{

		/**
		 * The order matters only for which error is reported first, for example a negative
		 * experience is reported before a missing competency.
		 */
		public void validateCreate(IEPMResource resource) throws EPMException
		{
			validateProfileExperienceForInvalidValues(resource);
			validateCompetencyAssignment(resource);
			validateDuplicateAssignment(resource, EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT);
			validateDuplicateAssignment(resource, EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.COMPETENCY_ASSIGNMENT);
		}

		public void validateUpdate(IEPMResource resource) throws EPMException
		{
			validateProfileExperienceForInvalidValues(resource);
			validateCompetencyAssignment(resource);
			validateDuplicateAssignment(resource, EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT);
			validateDuplicateAssignment(resource, EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.COMPETENCY_ASSIGNMENT);
		}

		/**
		 * The negative test comes before the null test; -1 gives PROFILE_EXP_CANNOT_BE_NEAGTIVE,
		 * null gives INVALID_RESOURCE, and 0 passes.
		 */
		private void validateProfileExperienceForInvalidValues(IEPMResource resource) throws EPMException
		{
			Integer exp = (Integer) resource.getValue(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.EXPERIENCE);
			if (exp != null && exp.intValue() < 0)
			{
				EPMException e = ResourceExceptionUtil.returnEPMException("PROFILE_EXP_CANNOT_BE_NEAGTIVE");
				throw e;
			}
			if (exp == null)
			{
				EPMException e = ResourceExceptionUtil.returnEPMException("INVALID_RESOURCE");
				throw e;
			}
		}

		private void validateCompetencyAssignment(IEPMResource resource) throws EPMException
		{
			IEPMResourceHandle[] modifiedAssignments = resource.getReferences(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.COMPETENCY_ASSIGNMENT);
			// Added references are grouped by field identifier, so only the list under the
			// competency-assignment key is checked.
			List addedAssignments = resource.getAddedReferences() != null ? (List) resource.getAddedReferences()
					.get(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.COMPETENCY_ASSIGNMENT) : null;
			// Both sources must be empty or null to fail, so a profile with no existing competency
			// assignments passes if one is being added.
			if ((modifiedAssignments == null || modifiedAssignments.length == 0)
					&& (addedAssignments == null || addedAssignments.isEmpty()))
			{
				EPMException e = ResourceExceptionUtil.returnEPMException("PROFILE_COMPETENCY_MANDATORY",
						resource.getValue(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.NAME));
				throw e;
			}
		}

		private void validateDuplicateAssignment(IEPMResource resource, String type) throws EPMException
		{
			// Any type other than the skill-assignment identifier is treated as a competency, and
			// that name selects the link read from each assignment.
			String linkName = type.equals(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.SKILL_ASSIGNMENT) ? "skill" : "competency";
			IEPMResourceHandle[] existingAssignments = resource.getReferences(type);
			List<IEPMResource> addedAssignments = resource.getAddedReferences() != null ? (List) resource
					.getAddedReferences().get(type) : null;
			List<IEPMResource> modifiedAssignments = resource.getUpdatedReferences() != null ? (List) resource
					.getUpdatedReferences().get(type) : null;
			// existingLocations maps the location of each assignment to the
			// location of the skill/competency it links to.

			Map<String, String> existingLocations = new HashMap<String, String>();
			// add the info of all existing assignments.
			if (existingAssignments != null)
			{
				for (IEPMResourceHandle existingAssignmentHandle : existingAssignments)
				{
					// Each existing assignment is loaded in full so that its skill or competency
					// link can be read.
					IEPMResource existingAssignment = getEPMServer().resolveResource(existingAssignmentHandle,
							ResourceProfile.createFullProfile(existingAssignmentHandle));
					IEPMResourceHandle[] typedLinks = existingAssignment.getLinkedResources(linkName);
					// Only the first link is recorded, so each assignment is expected to have at
					// least one link of this type.
					existingLocations.put(existingAssignment.getLocation(), typedLinks[0].getLocation());
				}

				// now take care of the updated assignments. If any of them have
				// updated skill/competency, then first remove the old info.
				if (modifiedAssignments != null)
				{
					for (IEPMResource modifiedAssignment : modifiedAssignments)
					{
						// An updated assignment matters here only if its skill or competency link
						// was created or removed in this change.
						ILinkDefinition linkDefinition = modifiedAssignment.getResourceDefinition().getLinkDefintion(
								linkName);
						if (modifiedAssignment.getCreatedLinks().containsKey(linkDefinition)
								|| modifiedAssignment.getRemovedLinks().containsKey(linkDefinition))
						{
							// All changed entries are removed before any is reinserted, so
							// swapping targets between two assignments is not seen as a clash.
							existingLocations.remove(modifiedAssignment.getLocation());
						}
					}

					// now re-insert the assignment info. into the map. If any
					// of the assignments have same skill/competency, raise an
					// exception.
					for (IEPMResource modifiedAssignment : modifiedAssignments)
					{
						ILinkDefinition linkDefinition = modifiedAssignment.getResourceDefinition().getLinkDefintion(
								linkName);
						if (modifiedAssignment.getCreatedLinks().containsKey(linkDefinition)
								|| modifiedAssignment.getRemovedLinks().containsKey(linkDefinition))
						{
							// For example, with A1 linked to S1 and A2 changed from S2 to S1, A2
							// is removed above, S1 is still held by A1, and the update fails.
							IEPMResourceHandle[] typedLinks = modifiedAssignment.getLinkedResources(linkName);
							// If the assignment already exists in the map
							// throw exception
							if (existingLocations.containsValue(typedLinks[0].getLocation()))
							{
								// The profile name is read only when a clash is found, for use in
								// the error message.
								String profileName = (String) resource.getValue(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.NAME);
								EPMException e = ResourceExceptionUtil.returnEPMException(
										"PROFILE_DUPLICATE_ASSIGNMENT", linkName, typedLinks[0].getTitle(),
										profileName);
								throw e;
							}
							// Reinserting makes later updated and added assignments clash with
							// this new target.
							existingLocations.put(modifiedAssignment.getLocation(), typedLinks[0].getLocation());
						}
					}
				}

				// last but not the least, take care of new assignments. If
				// there are assignments of same skill/competency, raise an
				// exception.
				if (addedAssignments != null)
				{
					// Tracks targets among the new assignments themselves, since they have no
					// locations in the map yet.
					Set<String> addedLocations = new HashSet<String>();
					for (IEPMResource addedAssignment : addedAssignments)
					{
						// Every added assignment is checked, and only its first link's location is
						// compared.
						IEPMResourceHandle[] typedLinks = addedAssignment.getLinkedResources(linkName);
						String currentLocation = typedLinks[0].getLocation();
						// For example, two new assignments both linking to S4 pass on the first
						// and fail on the second; a new link to a target still held in the map
						// also fails.
						if (addedLocations.contains(currentLocation) || existingLocations.containsValue(currentLocation))
						// either the skill/competency is already in the profile
						// assignment list or two new assignments have same
						// skill/competency.
						{
							String profileName = (String) resource.getValue(EPMResourceConstants.PROFILE.FIELD_IDENTIFIERS.NAME);
							EPMException e = ResourceExceptionUtil.returnEPMException("PROFILE_DUPLICATE_ASSIGNMENT",
									linkName, typedLinks[0].getTitle(), profileName);
							throw e;
						} else
						{
							// Only targets that passed the check are recorded, so the set never
							// holds a clashing entry.
							addedLocations.add(currentLocation);
						}

					}
				}
			}
		}
	}

}
