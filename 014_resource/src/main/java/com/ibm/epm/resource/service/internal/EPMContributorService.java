/*
 * Serves contributor resources: listing them, looking one up by user id, building its self link,
 * and updating its skill and competency assignments, while creation and deletion are refused with
 * an exception. An update runs in a fixed order: the permission check, then parsing and
 * proficiency checks of the posted assignment changes, then duplicate detection against the
 * assignments already linked, then applying each change, and only then saving the contributor
 * itself. Admin rights and license are checked through the server when the caller edits another
 * contributor, posts any attribute besides assignments or calendar, or touches an assignment not
 * linked to this contributor. Skill and competency handling share one code path, chosen by the
 * parameter name.
 */
package com.ibm.epm.resource.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmresource.component.model.query.BaseEPMCompetencyQueryModel;
import com.ibm.epm.epmresource.component.model.query.BaseEPMSkillQueryModel;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.ResourceFactory;
import com.ibm.epm.resource.service.util.EPMResourceUtil;
import com.ibm.epm.resource.serviceability.Messages;
import com.ibm.epm.resource.serviceability.ResourceExceptionUtil;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.team.repository.common.model.query.BaseContributorQueryModel;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Resource service for EPM resources of type contributor
 */
public class EPMContributorService extends AbstractEPMResourceService {
	/**
	 * Serves two purposes: it is the resource type passed to the admin and license checks, and it
	 * is the first path segment of self links, giving "user/<userId>".
	 */
	private static final String USER = "user"; //$NON-NLS-1$

	/**
	 * Contributors cannot be created through this service.
	 */
	public IEPMResourceHandle createResource1(IEPMResource resource,
			EPMRequest request, MessageContext messageContext)
			throws EPMException {
		throw ResourceExceptionUtil.returnEPMException(
				Messages.INSTANCE, "UNSUPPORTED_CONTRIBUTOR_CREATION", new Object[0]); //$NON-NLS-1$
	}

	/**
	 * Runs an unfiltered query on the contributor root model with an empty argument list, so every
	 * contributor the server returns is listed.
	 */
	public IEPMResourceHandle[] getAllResources1(EPMRequest request, 
			MessageContext messageContext)
			throws EPMException {
		
		BaseContributorQueryModel.ContributorQueryModel queryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;
		
		IItemQuery itemQuery = IItemQuery.FACTORY.newInstance(queryModel);
		
		return getEPMServer().queryForResources(itemQuery,
				new Object[] {}, -1);

	}

	/**
	 * Looks up the contributor whose user id is the requested resource id.
	 */
	public IEPMResourceHandle getResource1(EPMRequest request,
			MessageContext messageContext) throws EPMException {

		BaseContributorQueryModel.ContributorQueryModel queryModel = BaseContributorQueryModel.ContributorQueryModel.ROOT;

		IItemQuery itemQuery = IItemQuery.FACTORY.newInstance(queryModel);
		// The string placeholder is bound to the request's resource id when the query runs, so the
		// id must match userId exactly.
		IPredicate predicate = queryModel.userId()._eq(itemQuery.newStringArg());
		itemQuery.filter(predicate);

		IEPMResourceHandle[] contributors = getEPMServer().queryForResources(
				itemQuery, new Object[] { request.getResourceId() }, -1);
		// A null result, an empty result or a null first element all count as not found; more than
		// one match is rejected rather than picking one.
		if (contributors != null && contributors.length > 0
				&& contributors[0] != null) {
			if (contributors.length > 1) {
				throw ResourceExceptionUtil.returnEPMException(
						com.ibm.epm.resource.serviceability.Messages.INSTANCE,
						"MULTIPLE_CONTRIBUTORS_WITH_NAME", new Object[] { request.getResourceId() }); //$NON-NLS-1$
			}
			return contributors[0];
		} else {
			throw ResourceExceptionUtil.returnEPMException(
					Messages.INSTANCE, "CONTRIBUTOR_DOES_NOT_EXISTS", new Object[] { request.getResourceId() }); //$NON-NLS-1$
		}
	}

	/**
	 * Every validation for both skills and competencies finishes before any assignment is written,
	 * so a missing proficiency or a duplicate among competencies also stops the skill changes.
	 * Assignment resources are saved and linked before the contributor is saved, so the
	 * contributor's new links point at saved assignments.
	 */
	public void updateResource1(IEPMResource resource, EPMRequest request,
			MessageContext messageContext) throws EPMException {

		// Must run first, because it decides from the posted keys and the authenticated user
		// whether admin checks apply.
		validateUpdate(resource, request);

		List<JSONObject> modifiedSkills = validateProficiencyAssginmentParams(
				resource, request, "skillassignments"); //$NON-NLS-1$

		List<JSONObject> modifiedCompetencies = validateProficiencyAssginmentParams(
				resource, request, "competencyassignments"); //$NON-NLS-1$

		// Uses the parsed lists from the steps above, so only changes that already passed the
		// proficiency check are compared.
		validateDuplicateAssignment(resource, modifiedSkills,
				"skillassignments"); //$NON-NLS-1$

		validateDuplicateAssignment(resource, modifiedCompetencies,
				"competencyassignments"); //$NON-NLS-1$

		updateUserAssignment(resource, modifiedSkills, modifiedCompetencies,
				messageContext);

		// save user resource in the repository
		getEPMServer().saveResource(resource, getRepositoryItemService(),
				messageContext);
	}

	/**
	 * Contributors cannot be deleted through this service.
	 */
	public void deleteResource1(IEPMResourceHandle handle,
			MessageContext messageContext) throws EPMException {
			throw ResourceExceptionUtil.returnEPMException(
					Messages.INSTANCE, "UNSUPPORTED_CONTRIBUTOR_DELETION", new Object[0]); //$NON-NLS-1$
	}

	@Override
	public IItemQueryModel getQueryModel() {
		return BaseContributorQueryModel.ContributorQueryModel.ROOT;
	}

	/**
	 * Resolves the handle with a full profile and casts it to IContributor, so the handle must
	 * refer to a contributor item. The name becomes the title and the user id becomes the href
	 * path.
	 */
	public Link getSelfLink(IItemHandle resource, MessageContext messageContext)
			throws EPMException {

		IContributor contributor = (IContributor) getEPMServer()
				.resolveIItemHandle(resource,
						ResourceProfile.createFullProfile(resource.getItemType()));
		Link link = ResourceFactory.eINSTANCE.createLink();
		link.setTitle(contributor.getName());
		link.setRelatedHref(new StringBuilder(USER).append("/")
				.append(contributor.getUserId()).toString());
		return link;
	}

	private IRepositoryItemService getRepositoryItemService() {
		return (IRepositoryItemService) getService(IRepositoryItemService.class);
	}

	/**
	 * Returns the raw posted values for one name, or null when the name is absent or mapped to
	 * null.
	 */
	private String[] getJSONParameter(EPMRequest request, String paramName)
	throws EPMException {

		Map<String, String[]> postParametersMap = request.getPostParametersMap();
		if (postParametersMap.containsKey(paramName) && postParametersMap.get(paramName) != null)
			return postParametersMap.get(paramName);
		else
			return null;
	}

	private void updateUserAssignment(IEPMResource resource,
			List<JSONObject> skills, List<JSONObject> competencies,
			MessageContext messageContext) throws EPMException{

		updateSkillCompetencyAssignment(resource, "skillassignments", //$NON-NLS-1$
				skills, messageContext);
		updateSkillCompetencyAssignment(resource, "competencyassignments", //$NON-NLS-1$
				competencies, messageContext);
	}

	/**
	 * Any name other than "skillassignments" maps to the competency link name.
	 */
	private String getAssignmentLinkName(String paramName){
		return (paramName.equals("skillassignments")) ?  //$NON-NLS-1$
				"skillassignment" : "competencyassignment"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A change with a non-blank id edits or deletes that existing assignment. A change without one
	 * creates a new assignment, links it to the target and proficiency, saves it, and adds it to
	 * the contributor.
	 */
	private void updateSkillCompetencyAssignment(IEPMResource resource,
			String paramName, List<JSONObject> changes, MessageContext messageContext) throws EPMException{
		for (JSONObject params : changes) {

			IEPMResource assignmentLoaded = null;

			String selfUri = (String) params.get("id"); //$NON-NLS-1$
			String fieldName = getAssignmentFieldName(paramName);

			// A missing or blank id marks the change as a new assignment.
			if (selfUri != null && selfUri.trim().length() > 0) {

				IEPMResourceHandle assignmentHandle = getEPMResource1FromURI(selfUri, messageContext);

				// assignments of other contributors may only be changed by an admin
				if (!isLinkedAssignment(resource, paramName, assignmentHandle)) {
					// Runs before any delete or save of the assignment, so the checks cover every
					// change to another contributor's assignment.
					validateForAdmin();
				}

				// A delete skips the field and proficiency updates entirely, even when the change
				// also names a target.
				if (isDelete(params)) {
					//delete assignment resource and continue;
					assignmentHandle.getResourceService().deleteResource1(assignmentHandle, messageContext);
					continue;
				}
				// load in memory
				assignmentLoaded = getEPMServer().resolveResource(
						assignmentHandle,
						ResourceProfile.createFullProfile(assignmentHandle));

				// update assignments
				updateAssignment(fieldName, params, assignmentLoaded, messageContext);

				// update proficiency
				updateAssignment("proficiency", //$NON-NLS-1$
						params, assignmentLoaded, messageContext);

				assignmentLoaded = getEPMServer().saveResource(assignmentLoaded, getRepositoryItemService(),
						messageContext);
			} else {
				// add new link

				// Create Assignment Link
				assignmentLoaded = getEPMServer().createResource(paramName);

				// link skill/competency
				updateAssignment(fieldName, params, assignmentLoaded, messageContext);

				// update proficiency
				updateAssignment("proficiency", params, //$NON-NLS-1$
						assignmentLoaded, messageContext);

				// The saved instance returned here, not the in-memory one, is what the contributor
				// links to.
				assignmentLoaded = getEPMServer().saveResource(assignmentLoaded, getRepositoryItemService(),
						messageContext);

				resource.addLink(getAssignmentLinkName(paramName), assignmentLoaded);
			}
		}
	}

	/**
	 * Matches by comparing location strings with each handle the contributor links under the
	 * assignment link name. A null location or no links gives false, which makes the caller demand
	 * admin rights.
	 */
	private boolean isLinkedAssignment(IEPMResource resource, String paramName,
			IEPMResourceHandle assignmentHandle) throws EPMException {
		String location = assignmentHandle.getLocation();
		IEPMResourceHandle[] linked = resource.getLinkedResources(getAssignmentLinkName(paramName));
		if (location != null && linked != null) {
			for (IEPMResourceHandle handle : linked) {
				if (handle != null && location.equals(handle.getLocation()))
					return true;
			}
		}
		return false;
	}

	/**
	 * An absent or blank value leaves the assignment unchanged. For example, with fieldName
	 * "skill", params {skill: S2} and an existing link to S1, the first old link is replaced by
	 * S2; if it already points to S2, nothing changes; if there is no link, S2 is resolved and
	 * added. Only the first old link is considered. The method is also called with "proficiency",
	 * so proficiency is handled as a resource URI in the same way.
	 */
	private void updateAssignment(final String fieldName, JSONObject params,
			IEPMResource assignmentLoaded, MessageContext messageContext)
	throws EPMException {

		String fieldUri = (String) params.get(fieldName);
		if (fieldUri != null && fieldUri.trim().length() > 0) {
			// retrieve handle for skill/competency
			IEPMResourceHandle newFieldHandle = getEPMResource1FromURI(fieldUri, messageContext);

			IEPMResourceHandle[] oldFieldHandles = assignmentLoaded
					.getLinkedResources(fieldName);

			if (oldFieldHandles != null && oldFieldHandles.length > 0) {

				if (newFieldHandle.getLocation().equals(oldFieldHandles[0].getLocation()))
					return;

				assignmentLoaded.replaceLink(fieldName, oldFieldHandles[0],
						newFieldHandle);
			} else {
				IEPMResource linkLoaded = getEPMServer().resolveResource(newFieldHandle, ResourceProfile.createFullProfile(newFieldHandle));
				assignmentLoaded.addLink(fieldName, linkLoaded);
			}
		}
	}

	/**
	 * Any name not starting with "skillassignments" is treated as competency.
	 */
	private String getAssignmentFieldName(String paramName) throws EPMException {

		String fieldName;
		if (paramName.startsWith("skillassignments")) { //$NON-NLS-1$
			fieldName = "skill"; //$NON-NLS-1$
		} else {
			fieldName = "competency"; //$NON-NLS-1$
		}

		return fieldName;
	}

	/**
	 * Each posted value is parsed as JSON, and only values whose top-level key equals paramName
	 * and holds an object are kept, as in {"skillassignments": {"id": ..., "skill": ...,
	 * "proficiency": ...}}. Other values are ignored. Every kept object, including a delete
	 * request, must carry a non-null proficiency.
	 */
	private List<JSONObject> validateProficiencyAssginmentParams(
			IEPMResource resource, EPMRequest request, String paramName)
	throws EPMException {

		List<JSONObject> list = new ArrayList<JSONObject>();
		String[] changes = getJSONParameter(request, paramName);

		if (changes != null) {
			for (String ps : changes) {
				JSONObject object = EPMResourceUtil.parseJSON(ps);
				if (object.containsKey(paramName)) {
					Object jsonObject = object.get(paramName);
					if (jsonObject != null && jsonObject instanceof JSONObject) {
						JSONObject params = (JSONObject) jsonObject;
						list.add(params);

						checkProficiencyParameter(
								params,getAssignmentFieldName(paramName),
								resource.getTitle());
					}
				}
			}
		}
		return list;
	}

	/**
	 * type is "skill" or "competency", and title is the contributor's title; both are only used as
	 * message arguments.
	 */
	private void checkProficiencyParameter(JSONObject params, String type,
			String title)
	throws EPMException{
		if (params.containsKey("proficiency") && params.get("proficiency") != null) { //$NON-NLS-1$ //$NON-NLS-2$
			return;
		} else {
			EPMException e = ResourceExceptionUtil.returnEPMException(
					"USER_ASSIGNMENT_PROFICIENCY_NULL", type, title); //$NON-NLS-1$
			throw e;
		}
	}

	/**
	 * The value is compared case-insensitively with "TRUE" through String.valueOf, so both a
	 * Boolean true and the string "true" count. A missing key means no delete.
	 */
	private boolean isDelete(JSONObject params) {
		return params.containsKey("delete") ? "TRUE".equalsIgnoreCase(String.valueOf(params.get("delete"))): false; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Maps each currently linked assignment to its target, drops the ones this request deletes or
	 * retargets by id, and checks each non-deleted change against the remaining targets and the
	 * earlier changes. Example: with links A1->S1 and A2->S2, a change {id:A1, skill:S2} leaves {A2:S2},
	 * and S2 is then rejected as a duplicate.
	 */
	private void validateDuplicateAssignment(IEPMResource resource,
			List<JSONObject> modified, String paramName) throws EPMException {

		final String fieldName = getAssignmentFieldName(paramName);

		// Collection to store existing skill/competencies that will be unchanged after
		// this save operation.
		Map<String, String> existingSkills = new HashMap<String, String>();

		Set<String> exists = new HashSet<String>();
		IEPMResourceHandle[] existinghandles = null;
		IEPMResourceHandle[] modifiedAssignments = resource.getLinkedResources(getAssignmentLinkName(paramName));
		IEPMResource assignmentResource = null;

		// Validate that no duplicate assignment exist
		if (modifiedAssignments != null) {
			// Makes one full resolve per linked assignment. The map key is the assignment's
			// location and the value is the location of its first target link; assignments without
			// a target are left out.
			for (IEPMResourceHandle resHandle : modifiedAssignments) {
				//load existing assignment
				assignmentResource = getEPMServer().resolveResource(resHandle, ResourceProfile.createFullProfile(resHandle));
				existinghandles = assignmentResource.getLinkedResources(fieldName);
				if (existinghandles != null && existinghandles.length > 0)
					existingSkills.put(assignmentResource.getLocation(),existinghandles[0].getLocation());
			}
		}
		// Validate user skill and competency assignments separately
		// from proficiency attributes
		for (JSONObject params : modified) {
			String assignmentUri = (String) params.get(fieldName);
			// Removal only works when this id equals the assignment location used as the map key.
			String assignmentID = (String) params.get("id"); //$NON-NLS-1$
			System.out.println(assignmentUri);
			//Remove from existing <key, value> pair
			// those skill/competency links that needs to be there after the save operation.
			if (assignmentID != null && assignmentID.length() > 0
					&& (isDelete(params) || (assignmentUri != null && assignmentUri.trim().length() > 0)))
				existingSkills.remove(assignmentID);
		}
		//existing
		exists.addAll(existingSkills.values());

		// Now that the collection has all the assignment ids that should
		// remain there after save operation, we check for the remaining items in the changed map,
		// whether they are duplicate or not. 
		for (JSONObject params : modified) {
			String assignmentUri = (String) params.get(fieldName);
			// Changes that delete or name no target are skipped. Adding each accepted target makes
			// two changes in one request with the same target collide as well.
			if (!isDelete(params) && assignmentUri != null && assignmentUri.trim().length() > 0) {
				if (exists.contains(assignmentUri)) {
					//load duplicate assignment
					IEPMResourceHandle skillResource = loadSkillResource(
							(String) params.get(fieldName), fieldName);
					// The target is looked up only to get its title for the error message.
					EPMException e = ResourceExceptionUtil.returnEPMException(
							"USER_DUPLICATE_ASSIGNMENT", fieldName, //$NON-NLS-1$
							skillResource.getTitle(), resource.getTitle());
					throw e;
				}
				exists.add(assignmentUri);
			}
		}
	}

	/**
	 * Finds the target by self URI with the competency query model when the type is "competency",
	 * and with the skill model for any other type.
	 */
	private IEPMResourceHandle loadSkillResource(String uri,
			String assignmentLinkType) throws EPMException {

		if (assignmentLinkType
				.equals("competency")) { //$NON-NLS-1$
			return getEPMServer().getResourceByUri(uri,
					BaseEPMCompetencyQueryModel.EPMCompetencyQueryModel.ROOT.selfURI(),
					BaseEPMCompetencyQueryModel.EPMCompetencyQueryModel.ROOT);
		} else {
			return getEPMServer().getResourceByUri(uri,
					BaseEPMSkillQueryModel.EPMSkillQueryModel.ROOT.selfURI(), BaseEPMSkillQueryModel.EPMSkillQueryModel.ROOT);
		}
	}

	/**
	 * Admin checks apply when the contributor is not the authenticated user, or when any
	 * restricted attribute is posted, even by that user.
	 */
	private void validateUpdate(IEPMResource resource, EPMRequest request) throws EPMException{
		boolean isCurrentUser = isCurrentUser(resource);
		boolean updatingRestrictedAttributes = updatingRestrictedAttributes(resource, request);

		if (!isCurrentUser || updatingRestrictedAttributes) {
			validateForAdmin();
		}
	}

	private void validateForAdmin() throws EPMException {
		// Validate Admin for admin-only attr changes
		getEPMServer().validateAdminRights(USER);

		// Validate license support EPM Admin resources changes
		getEPMServer().validateLicenseForAdminResourcesOperation(USER);
	}

	/**
	 * Compares item UUIDs of the contributor handle and the authenticated contributor.
	 */
	private boolean isCurrentUser (IEPMResourceHandle contributor) throws EPMException{
		final UUID contributorId = contributor.getHandle().getItemId();
		return getEPMServer().getAuthenticatedContributor2().getItemId().equals(contributorId);
	}

	/**
	 * Any posted key besides the three listed ones makes the update restricted, and an empty map
	 * gives false. Keys are compared case-sensitively, so "calendar" in lower case counts as
	 * restricted.
	 */
	private boolean updatingRestrictedAttributes(IEPMResource resource, EPMRequest request) throws EPMException{
		Map<String, String[]> postMap = request.getPostParametersMap();
		Set postMapSet = postMap.entrySet();
		Iterator postMapIter = postMapSet.iterator();

		boolean restrictedEdits = false;
		while(postMapIter.hasNext()){
			Map.Entry entry = (Map.Entry) postMapIter.next();
			String key = (String) entry.getKey();

			// Skill/competency assignments and calendar are not restricted;
			// any other posted attribute is
			if (key.equals("skillassignments") || //$NON-NLS-1$
					key.equals("competencyassignments") || //$NON-NLS-1$
					key.equals("Calendar")) //$NON-NLS-1$
				continue;
			else{
				restrictedEdits = true;
				break;
			}
		}

		return restrictedEdits;
	}

}
