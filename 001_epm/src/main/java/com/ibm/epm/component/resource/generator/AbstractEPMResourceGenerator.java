package com.ibm.epm.component.resource.generator;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceCRUDService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResource;
import com.ibm.epm.component.transport.resource.internal.IEPMInternalResource;
import com.ibm.epm.component.util.ResourceProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subclasses of this abstract class have the ability to populate an EPMResource from
 * arguments contained in a REST request.
 */
abstract class AbstractEPMResourceGenerator implements IEPMResourceGenerator
{
	/**
	 * During processing a reference can take on one of the following three
	 * modes.  <br>
	 * 	<ul> 
	 * 	<li>CREATE : are used to populate a new reference on a resource</li>
	 * 	<li>UPDATE : Update a particular instance of an existing reference.</li>
	 * 	<li>REMOVE : Remove a particular reference from a parent</li> 
	 * 	</ul>
	 */
	private enum PROCESSING_MODE
	{
		CREATE,
		UPDATE,
		REMOVE
	}
	
	/**
	 * 
	 * @param resource
	 * @param request
	 * @param isCreate
	 * @throws EPMException
	 */
	public void populateCompleteResource(IEPMResource resource, EPMRequest request, boolean isCreate, MessageContext requestContext) throws EPMException {
	    // need to recurse into the objects, populating all its links,
		// references, etc...
		Object argList = populatePrologue(resource, request, isCreate, requestContext);
		// The arguments are walked against the top-level resource definition. Nested references
		// recurse through the private overload, each with its own argument list and definition.
		populateCompleteResource(resource, resource.getResourceDefinition(), argList, isCreate, requestContext);
		// Runs only after every attribute, link and nested reference of the whole tree has been
		// populated.
		populateEpilogue(argList, request);
	}

	/**
	 * Pre-process the request (this method is only called for the top level resource);
	 * can be overridden by extensions. Returns a format-specific list of arguments
	 * to be processed.
	 */
	protected abstract Object populatePrologue(IEPMResource resource, EPMRequest request, boolean isCreate, MessageContext requestContext) throws EPMException;
	
	/**
	 * Prepares reference argument list to be processed
	 * @param referenceArg
	 * @return
	 * @throws EPMException
	 */
	protected abstract Object populatePrologue( Object referenceArg ) throws EPMException;
	
	/**
	 * Post-process the request (this method is only called for the top level resource);
	 * can be overridden by extensions. 
	 */
	protected void populateEpilogue( Object argList, EPMRequest request ) {}
	/**
	 * Post-process the resource (this method is only called for the internal request objects);
	 * can be overridden by extensions. 
	 */
	protected void populateEpilogue( Object argList, String referenceArgName, Object recursiveArgList ) {}
	/**
	 * Returns a format-specific argument
	 * @param argList
	 * @return
	 */
	protected abstract Object getNextArgument( Object argList );
	/**
	 * Returns argument name
	 * @param arg
	 * @return
	 */
	protected abstract String getArgumentName( Object arg );
	/**
	 * Returns argument text content value
	 * @param arg
	 * @return
	 * @throws EPMException
	 */
	protected abstract String getAttributeArgumentTextContent( Object arg ) throws EPMException;
	/**
	 * For subclasses to post-process attribute and link values.
	 * This is called after the value has been added to the
	 * resource.
	 */
	protected void postProcessArgument( Object argList, String argName, String text ) {}
	/**
	 * Returns list of links for the specified link argument
	 * @param linkArg
	 * @return
	 * @throws EPMException
	 */
	protected abstract Object getLinkList( Object linkArg ) throws EPMException;
	/**
	 * Returns a format-specific link
	 * @param argName
	 * @param linkArgList
	 * @return
	 */
	protected abstract Object getNextLink( String argName, Object linkArgList ) throws EPMException;
	/**
	 * Parses a format-specific link and adds its location to either
	 * the added or the removed links
	 * @param resource
	 * @param linkDefinition
	 * @param link
	 * @param addedLinks
	 * @param removedLinks
	 * @throws EPMException
	 */
	protected abstract void parseLink( IEPMResource resource, ILinkDefinition linkDefinition, Object link, List<String> addedLinks, List<String> removedLinks, MessageContext requestContext ) throws EPMException;
	/**
	 * Returns list of references for the specified reference argument
	 * @param argList 
	 * @param referenceArg
	 * @return
	 */
	protected abstract Object getReferenceList(  Object argList, Object referenceArg  ) throws EPMException;
	/**
	 * Returns a format-specific reference
	 * @param referenceArgList
	 * @return
	 */
	protected abstract Object getNextReference( Object referenceArgList ) throws EPMException;
	/**
	 * Returns resource location/id for the specified reference arg
	 * @param referenceArg
	 * @return
	 */
	protected abstract String getResourceIdField( Object referenceArg );
	/**
	 * Indicates whether arguments that are not defined in the Resource
	 * Definition are ignored. When this returns false, an attempt to
	 * update one of the reserved attribute names fails with an exception.
	 */
	protected abstract boolean ignoreUnknownAttribute();
	
	/**
	 * Recursive worker for one resource level. Each argument is matched against the definition in
	 * a fixed order: attribute, then link, then reference. A name defined as both an attribute and
	 * a link is therefore always treated as an attribute. The updated-reference id list is per
	 * level, so each nested resource starts with an empty one.
	 */
	private void populateCompleteResource(IEPMResource resource, IResourceDefinition resourceDefinition, Object argList, boolean isCreate, MessageContext requestContext) throws EPMException
	{
		// list of the ids of the references updated while processing
		// the arguments of this resource
		List<String> updatedReferencesList = new ArrayList<String>();
		// The argument list is a stateful cursor: getNextArgument returns null when it is
		// exhausted, so a list can be walked only once.
		for( Object arg = getNextArgument( argList ); arg != null; arg = getNextArgument( argList )  )
		{
			String argName = getArgumentName( arg );
			ILinkDefinition linkDefinition;
			IReferenceDefinition referenceDefinition;
			// --------------------------------------------------
			// CASE 1... ATTRIBUTES
			// --------------------------------------------------
			if( resourceDefinition.getAttributeDefinition( argName ) != null )
			{
				String text = getAttributeArgumentTextContent( arg );
				setAttribute( resource, argName, text );
				// Called after setAttribute so that subclasses see the value already applied to
				// the resource.
				postProcessArgument( argList, argName, text );
			}
			// --------------------------------------------------
			// CASE 2... LINKS
			// --------------------------------------------------
			else if( ( linkDefinition = resourceDefinition.getLinkDefintion( argName ) ) != null  )
			{
				parseLinkType( resource, argList, linkDefinition, argName, arg, requestContext );
			}
			// --------------------------------------------------
			// CASE 3... REFERENCES
			// --------------------------------------------------
			else if( ( referenceDefinition = resourceDefinition.getReferenceDefinition( argName ) ) != null )
			{
				// CASE 3
				// ... parse the reference's arguments...
				parseReferenceType( resource, argList, referenceDefinition, argName, arg, updatedReferencesList, requestContext );
			}
			// --------------------------------------------------
			// CASE 4... UNKNOWN/UNIDENTIFIED/BAD.
			// NOTE: unknown arguments are skipped; only the reserved
			// attributes fail, and only when unknown attributes are
			// not ignored
			// --------------------------------------------------
			else
			{
				// if they chose to ignore unknown attributes, or if the attrib is 
				// not reserved, then we are OK......
				if( ignoreUnknownAttribute() || !g_reservedAttributeNames.contains( argName ) )
					continue;
				// ... otherwise, the client tried to update one of 
				// the reserved attributes, that are 
				// readonly... ahem.
				else
				{
					// Reached only when ignoreUnknownAttribute() is false and the name is
					// "absoluteHref" or "relativeHref". Any other unknown name is skipped silently
					// even then.
					EPMException exception = ExceptionUtil.returnEPMException(Messages.INSTANCE, "CANNOT_UPDATE_RESERVED_READONLY_ATTRIBUTE",argName);
					throw exception;
				}
			}
		}
	
	}
	
	/**
	 * Adds a link named 'linkName' pointing to 'uri' onto 'resource'
	 * @param resource
	 * @param linkName
	 * @param uri
	 * @throws EPMException
	 */
	private void addLink( IEPMResource resource, String linkName, String uri, MessageContext requestContext ) throws EPMException
	{
		// look up the handle of the target resource and add it to the
		// specified resource.
		if( resource != null && resource instanceof EPMResource )
			resource.addLink(linkName, getEPMResourceCRUDService().getEPMResource1(uri, requestContext));
	}
	
	/**
	 * Removes a link named 'linkName' pointing to 'uri' from 'resource'
	 * @param resource
	 * @param linkName
	 * @param uri
	 * @throws EPMException
	 */
	private void removeLink( IEPMResource resource, String linkName, String uri, MessageContext requestContext ) throws EPMException
	{
		if( resource != null && resource instanceof EPMResource )
			resource.removeLink(linkName, getEPMResourceCRUDService().getEPMResource1(uri, requestContext));
	}
	
	/**
	 * Replaces link from 'oldResourceUri' with a link to 'newResourceUri' on the specified resource
	 * @param epmResource
	 * @param linkDefinition
	 * @param oldResourceUri
	 * @param newResourceUri
	 * @param requestContext
	 * @throws EPMException
	 */
	private void replaceLink( IEPMResource epmResource, ILinkDefinition linkDefinition, String oldResourceUri, String newResourceUri, MessageContext requestContext ) throws EPMException
	{
		// Only EPMResource instances are changed; any other resource, or null, is left untouched,
		// as in addLink, removeLink and setAttribute.
		if( epmResource != null && epmResource instanceof EPMResource )
		{
			IEPMResourceCRUDService crudService = getEPMResourceCRUDService();
			IEPMResourceHandle oldResourceHandle = crudService.getEPMResource1(oldResourceUri, requestContext);
			IEPMResourceHandle newResourceHandle = crudService.getEPMResource1(newResourceUri, requestContext);
			// Internal resources are given the full link definition; other resources only its
			// name.
			if ( epmResource instanceof IEPMInternalResource )
			{
				((IEPMInternalResource)epmResource).replaceLink(linkDefinition, oldResourceHandle, newResourceHandle);
			}
			else
			{
				epmResource.replaceLink(linkDefinition.getName(), oldResourceHandle, newResourceHandle);
			}
		}
	}
	
	/**
	 * Sets an attribute on an EPMResource. 
	 * @param resource
	 * @param name
	 * @param value
	 * @throws EPMException
	 */
	private void setAttribute( IEPMResource resource, String name, String value ) throws EPMException
	{
		if( resource != null && resource instanceof EPMResource )
			resource.modify( name, value );
	}

	/**
	 * Get the EPM resource CRUD Service.
	 * @return
	 * @throws EPMException
	 */
	private IEPMResourceCRUDService getEPMResourceCRUDService() throws EPMException
	{
		// The service is looked up from the factory on every call rather than cached.
		return getEPMFactory().getService( IEPMResourceCRUDService.class );
	}

	/**
	 * Get the epm factory.
	 * @return
	 */
	private EPMFactory getEPMFactory()
	{
		return EPMFactory.getEPMFactory();
	}
	
	/**
	 * Links are first sorted into added and removed URIs, and only then applied. Example: values
	 * "a:del" and "b" replace a with b in one step. Values "a:del", "b" and "c" remove a and then
	 * add b and c.
	 */
	private void parseLinkType( IEPMResource resource, Object argList, ILinkDefinition linkDefinition , String argName, Object linkArg, MessageContext requestContext  ) throws EPMException
	{
		List<String> addedLinks		= new ArrayList<String>();
		List<String> removedLinks	= new ArrayList<String>();
		// build a list of link entities..
		Object linkArgList = getLinkList( linkArg );
		// parse each link into either the added or the removed links
		for( Object link = getNextLink( argName, linkArgList );
				link != null;
				link = getNextLink( argName, linkArgList ) )
		{
			// parse the link
			parseLink( resource, linkDefinition, link, addedLinks, removedLinks, requestContext );
		}
		
		// exactly one added and one removed link is treated as a replacement
		if ( ( addedLinks.size() == 1 ) && ( removedLinks.size() == 1 ) )
		{
			// adding and removing one link each is basically substituting an old link for a 
			// newer one, which is just replacing them...
			replaceLink( resource, linkDefinition, removedLinks.get( 0 ), addedLinks.get( 0 ), requestContext );
			// The replaced pair is dropped here so that the loops below do not remove or add it a
			// second time. postProcessArgument is therefore not called for a replacement.
			addedLinks.remove( 0 );
			removedLinks.remove( 0 );
		}
		
		// remove all the removed links (if any)
		for( String linkHref : removedLinks )
			removeLink( resource, linkDefinition.getName(), linkHref, requestContext );
		// add all the added links (if any)
		for( String linkHref : addedLinks )
		{
			// argName matched this link definition's lookup, so it names the same link that
			// removeLink reaches via linkDefinition.getName().
			addLink( resource, argName, linkHref, requestContext );
			postProcessArgument( argList, argName, linkHref);
		}
	}
	
	private void parseReferenceType( IEPMResource resource, Object argList, IReferenceDefinition referenceDefinition, String argName, Object referenceArg, List<String> updatedReferencesList, MessageContext requestContext ) throws EPMException
	{
		// --------------------------------------------------
		// References may be created, updated, or removed.
		// create a list of processing reference objects. This object
		// will hold the following:
		//   [mode][id][raw-object]
		// --------------------------------------------------
		Object referenceArgList = getReferenceList(argList, referenceArg);
		// hasSingleReference is true only for a unique reference on an existing EPMResource that
		// already holds references under this name.
		boolean isUnique = referenceDefinition.isUnique();
		boolean hasSingleReference = isUnique && ( resource instanceof EPMResource ) && 
									 !resource.isNew() && 
									 ( resource.getReferences( argName ) != null );
		
		// Every value is classified first and applied afterwards, so removes, creates and updates
		// run in the order set by startProcessing, not in request order.
		ProcessedReferencesList processedReferencesList = new ProcessedReferencesList();

		// parse a single type, for example: "HAS_REPORTS", and return an object
		// containing the mode, id and the original argument object.
		for( referenceArg = getNextReference( referenceArgList );
				referenceArg != null;
				referenceArg = getNextReference( referenceArgList ) )
		{
			// --------------------------------------------------
			// parse the reference. The id may end in ":add" or ":del",
			// which selects the mode. The original argument is kept
			// in the same object, so that we can re-parse it later.
			// --------------------------------------------------
			
			PROCESSING_MODE mode 	= PROCESSING_MODE.CREATE;
			// For the URL-encoded generator this also strips the "id" entry from the reference's
			// value map.
			String idValue			= getResourceIdField( referenceArg );
			String referenceID 		= null;
			int idx = idValue != null ? idValue.indexOf( ":" ) : -1;
			// first case is when there is NO ":add" or ":del" portion to 
			// the specified ID. Without an id this is a create, unless the
			// reference is unique and the resource already has it; otherwise
			// it is an update.
			if( idx == -1 )
			{
				// A value with no id creates a new reference, unless the reference is unique and
				// one already exists. In that case it becomes an UPDATE with a null id, which
				// updateReference resolves to the first attached reference.
				if( idValue == null && ( !isUnique || !hasSingleReference ) )
					mode = PROCESSING_MODE.CREATE;
				else
				{
					referenceID = idValue;
					mode = PROCESSING_MODE.UPDATE;
				}
			}
			else if( idx == idValue.lastIndexOf( ":" ) )
			{
				// Example: "r42:del" gives id "r42" and mode REMOVE; "r42:add" gives id "r42" and
				// mode CREATE.
				referenceID = idValue.substring( 0, idx );
				String operation = idValue.substring( idx+1 );
				if ( "del".equalsIgnoreCase( operation ) )
					mode = PROCESSING_MODE.REMOVE;
				else if ( "add".equalsIgnoreCase( operation ) )
					mode = PROCESSING_MODE.CREATE;
			}
			// Within each mode the references keep the order in which they appeared in the
			// request.
			processedReferencesList.addProcessedReference( mode, referenceID, referenceArg );
		}
		// Once all of the references are added to the list, we can start processing them.
		processedReferencesList.startProcessing(resource, referenceDefinition, argList,
												argName, updatedReferencesList, requestContext );
	}


	private IEPMResource createReference( IEPMResource resource, 
								  		  Object argList,
								  		  IReferenceDefinition referenceDefinition,
	              						  String argName,
	              						  Object referenceArg, MessageContext requestContext ) throws EPMException
	{
		// create the reference attached to this object under this name
		if( !( resource instanceof EPMResource ) )
			return(null);
		// The definition, argument list and context are not used here; the new reference's content
		// is filled later by the recursive populate call.
		return resource.createReference( argName );
	}
	
	/**
	 * Updates an attached reference (does not create)
	 * @param resource
	 * @param argList
	 * @param idV
	 * @param referenceDefinition
	 * @param argName
	 * @param referenceArg
	 * @return
	 * @throws EPMException
	 */
	private IEPMResource updateReference( IEPMResource resource, 
										  Object argList,
										  String idV,
										  IReferenceDefinition referenceDefinition,
										  String argName,
										  Object referenceArg,
										  List<String> updatedReferencesList,
										  MessageContext requestContext
										  ) throws EPMException
	{
		// With a null id, the first handle returned by getReferences is used, and the id recorded
		// is that reference's location.
		String id = idV;
		IEPMResource referenceResource = null;
		if ( resource != null )
		{
			IEPMResourceHandle[] references = resource.getReferences( argName );
			IEPMResourceHandle referenceHandle = null;
			// --------------------------------------------------
			// if the ID is NOT specified, the first attached
			// reference is updated; otherwise the reference with
			// that ID is looked up
			// --------------------------------------------------
			if ( id == null )
				referenceHandle = references != null ? references[ 0 ] : null;
			else
				referenceHandle = resource.getReference( argName, id );
			//If we found an existing resource
			if( referenceHandle != null )
			{
				// Resolved with a full profile so that the recursive populate works on the
				// complete referenced resource.
				referenceResource = getEPMFactory().getService( IEPMServer.class ).resolveResource( referenceHandle, ResourceProfile.createFullProfile(referenceHandle));		
			}
		}
		// without a specified ID, use the location of the resolved reference
		if( id == null && referenceResource != null )
			id = referenceResource.getLocation();
		if ( resource != null && resource instanceof EPMResource )
			resource.updateReference( argName,  referenceResource );
		// add the reference ID to the list of UPDATED references
		updatedReferencesList.add( id );
		return(referenceResource);
	}
	
	
	/**
	 * Removes a reference from 'epmResource'
	 * @param epmResource
	 * @param referenceName
	 * @param referenceId
	 */
	private void removeReference( IEPMResource epmResource, String referenceName, String referenceId ) throws EPMException
	{
		// The handle is looked up by id, so the reference is removed from the parent itself and no
		// request argument is needed.
		if( epmResource == null )
			return;
		IEPMResourceHandle referenceHandle = epmResource.getReference( referenceName, referenceId );
		epmResource.removeReference( referenceName, referenceHandle );
	}
	
	/**
	 * A parsed reference argument together with its processing mode and id
	 */
	private class ProcessedReference
	{
		PROCESSING_MODE _mode;
		String 			_referenceId;
		Object 			_referenceArg;		// this is the original argument object from the request pool
		public ProcessedReference( PROCESSING_MODE mode, String referenceId, Object referenceArg )
		{
			_mode			= mode;
			_referenceId	= referenceId;
			_referenceArg	= referenceArg;
		}
		/**
		 * Dispatches on the mode fixed when the argument was classified. The parent and definition
		 * come from the enclosing startProcessing call.
		 */
		public void processReference( IEPMResource parentResource,
									  IReferenceDefinition referenceDefinition, 
									  Object argList, 
									  String argName,
									  List<String> updatedReferencesList, 
									  MessageContext requestContext ) throws EPMException
		{
			switch( _mode )
			{
				case REMOVE:		  removeReference( parentResource, argName, _referenceId );					  break;
				case CREATE:		  createOrUpdateReference( parentResource, referenceDefinition, 
															   argList, argName, true, updatedReferencesList, requestContext );	  break;
				case UPDATE:		  createOrUpdateReference( parentResource, referenceDefinition, 
															   argList, argName, false, updatedReferencesList, requestContext );  break;
			}
		}
		private void createOrUpdateReference( IEPMResource parentResource,
				 							  IReferenceDefinition referenceDefinition, 
				 							  Object argList, 
				 							  String argName,
				 							  boolean isCreate,
				 							  List<String> updatedReferencesList, 
				 							  MessageContext requestContext ) throws EPMException
		{
			IEPMResource createOrUpdatedReference = null;
			if( isCreate )
				createOrUpdatedReference = createReference( parentResource, argList, referenceDefinition, argName, _referenceArg, requestContext );
			else
				createOrUpdatedReference = updateReference( parentResource, argList, _referenceId, referenceDefinition, argName, _referenceArg, updatedReferencesList, requestContext );
			
			// Builds a fresh argument list from the original raw argument so the reference's own
			// attributes, links and nested references are parsed.
			Object recursiveArgList = populatePrologue( _referenceArg );
			// The resource passed down may be null when the parent is not an EPMResource; the
			// setters below it only act on EPMResource instances.
			populateCompleteResource(createOrUpdatedReference, referenceDefinition.getResourceDefinition(), recursiveArgList, isCreate, requestContext );
			// Called once per nested reference, after its subtree is complete.
			populateEpilogue( argList, argName, recursiveArgList );
		}		
	}

	/**
	 * The processed references of one argument, grouped by mode
	 */
	private class ProcessedReferencesList
	{
		/**
		 * Each list stays null until a reference of that mode is added; processReferences treats
		 * null as empty.
		 */
		List<ProcessedReference> createdReferences = null;
		List<ProcessedReference> updatedReferences = null;
		List<ProcessedReference> removedReferences = null;
		
		public void addProcessedReference( PROCESSING_MODE mode, String referenceId, Object referenceArg )
		{
			ProcessedReference processedReference = new ProcessedReference( mode, referenceId, referenceArg );
			switch( mode )
			{
				case CREATE:
					if( createdReferences == null )
						createdReferences = new ArrayList<ProcessedReference>();
					createdReferences.add( processedReference );
					break;
				case UPDATE:
					if( updatedReferences == null )
						updatedReferences = new ArrayList<ProcessedReference>();
					updatedReferences.add( processedReference );
					break;
				case REMOVE:
					if( removedReferences == null )
						removedReferences = new ArrayList<ProcessedReference>();
					removedReferences.add( processedReference );
					break;
			}
		}
		
		
		/**
		 * Start processing the references. Order of processing is based on whether
		 * the reference is defined as unique
		 * 	- unique references are removed first, then created
		 * 	- if a unique reference is mandatory for create and is both removed
		 * 	  and created, neither the removes nor the creates are processed
		 * 	- other references are created first, then removed
		 * 	- updates are always processed last
		 * @param parentResource
		 * @param argList 
		 * @param argName 
		 * @throws EPMException
		 */
		public void startProcessing( IEPMResource parentResource,
									 IReferenceDefinition referenceDefinition, 
									 Object argList, 
									 String argName,
									 List<String> updatedReferencesList, MessageContext requestContext ) throws EPMException
		{
			// For a unique reference, removing first frees the single slot before a create fills
			// it. Other references are created first and then removed.
			if( referenceDefinition.isUnique() )
			{
				// When a mandatory unique reference is both removed and created, both are skipped,
				// so the existing reference stays in place. Updates below still run.
				if( referenceDefinition.isMandatoryForCreate() && removedReferences != null && createdReferences != null )
					; // IGNORE THIS STATE: a mandatory unique reference is
					  // neither removed nor recreated
				
				else // not mandatory (or removedReferences, or createdReferences is null)
				{
					// process the removes first, then the creates
					processReferences( removedReferences,  parentResource, referenceDefinition, argList, argName, updatedReferencesList, requestContext );
					processReferences( createdReferences,  parentResource, referenceDefinition, argList, argName, updatedReferencesList, requestContext );
				}
			}
			else
			{
				processReferences( createdReferences,  parentResource, referenceDefinition, argList, argName, updatedReferencesList, requestContext );
				processReferences( removedReferences,  parentResource, referenceDefinition, argList, argName, updatedReferencesList, requestContext );
			}
			// updates always happen last
			processReferences( updatedReferences,  parentResource, referenceDefinition, argList, argName, updatedReferencesList, requestContext );
		}
	
		
		private void processReferences( List<ProcessedReference> processedReferences, 
										  IEPMResource parentResource,
										  IReferenceDefinition referenceDefinition, 
										  Object argList, 
										  String argName, 
										  List<String> updatedReferencesList, MessageContext requestContext ) throws EPMException
		{
			if( processedReferences == null || processedReferences.size() <= 0 )
				return;
			for( ProcessedReference processedReference : processedReferences )
				processedReference.processReference( parentResource, referenceDefinition, argList, argName, updatedReferencesList, requestContext );
		}
	}

	// read-only attribute names that clients may not update
	private static Set<String> g_reservedAttributeNames = new HashSet<String>();
	/**
	 * The set is filled once during class initialisation and only read afterwards.
	 */
	static
	{
		g_reservedAttributeNames.add( "absoluteHref" );
		g_reservedAttributeNames.add( "relativeHref" );
	}
	
}
