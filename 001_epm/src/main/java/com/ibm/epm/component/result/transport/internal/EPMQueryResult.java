package com.ibm.epm.component.result.transport.internal;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMExpandQueryResults;
import com.ibm.epm.component.transport.IEPMFilterQueryResults;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMLoadedQueryResource;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMLoadedQueryResource;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.query.IQueryResult;
import com.ibm.team.workitem.common.query.IResult;

import java.util.Iterator;

/**
 * An EPMQueryResult represents the result of a Query (little 'q').
 * An EPMQueryResult wraps the results of a query.
 * There is an implementation of an Iterator to handle the individual Resources returned from the query.
 */
public final class EPMQueryResult extends EPMResult
{
    private MessageContext messageContext;
    private final String resourceUri;
    private final IQueryResult<IResult> queryIterator;
    private final boolean includeHeaders;
    private IEPMResourceService resourceService;
    private final IResourceDefinition resourceDefinition;
    private final String[] resultColumns;
    
    /**
     * There are two modes. If the resource service implements IEPMExpandQueryResults, each query
     * row expands into an inner iterator of loaded resources. Otherwise each row maps to one
     * handle that must pass filterResult.
     */
    private class LoadedResourceIterator implements Iterator<IEPMLoadedQueryResource> {

        public boolean hasNext() {
            
            try {
                // A non-null innerIterator selects expansion mode. The constructor sets it once,
                // and it is never reset to null.
                if(innerIterator != null) {
                    
                    if(innerIterator.hasNext()) {
                        return true;
                    }
                    else {
                        // When the current expansion is exhausted, following query rows are expanded
                        // until one yields resources. If no rows remain, the exhausted iterator is
                        // kept and hasNext reports false.
                        try {
                            while(innerIterator != null && !innerIterator.hasNext()
                                    && queryIterator != null && queryIterator.hasNext(null)) {
                                nextInnerIterator();
                            }
                        } catch (EPMException e) {
                            // Iterator methods cannot throw checked exceptions, so EPMException
                            // travels wrapped in IllegalStateException.
                            throw new IllegalStateException(e);
                        }
                    }
                    
                    if(innerIterator == null) {
                        return false;
                    }
                    
                    return innerIterator.hasNext();
                    
                } else {
                    // A handle cached by an earlier hasNext is still unconsumed, so repeated calls
                    // do not advance the query.
                    if(resourceHandle != null) {
                        return true;
                    }
                                
                    boolean hasNext = false;

                    // Rows rejected by filterResult are skipped until an accepted row is found or
                    // the query runs out.
                    while(!hasNext) {
                        resourceHandle = null;
                        
                        if(queryIterator == null || !queryIterator.hasNext(null)) {
                            return false;
                        }
                        
                        try {
                            IItemHandle itemHandle = (queryIterator.next(null)).getItem();
                            resourceHandle = EPMResourceUtil.createResourceHandle(itemHandle);
                            
                        } catch (Exception e) {
                            // Non-EPM exceptions are wrapped first, so the IllegalStateException
                            // cause is always an EPMException.
                            if (!(e instanceof EPMException))
                            {
                                e = new EPMException(e);
                            }
                            throw new IllegalStateException((EPMException) e);
                        } 
                        
                        try {
                            if(filterResult(resourceHandle)) {
                                hasNext = true;
                            }
                        } catch (EPMException e) {
                            throw new IllegalStateException(new EPMException(e));
                        }
                    }
                }
            } catch (TeamRepositoryException e) {
                throw new IllegalStateException(new EPMException(e));
            }
            
            return true;
        }

        public IEPMLoadedQueryResource next() {
            try {
            	IEPMLoadedResource resource;
            	// Precondition: hasNext() returned true. In the non-expansion branch, next() loads
            	// the handle cached by hasNext and clears it, so calling next() alone would load a
            	// null handle.
            	if(innerIterator != null) {
            		resource = innerIterator.next();
            	} else {
	                // Uses the current resourceService and messageContext. After
	                // clearMessageContext, these are null until setMessageContext runs.
	                resource = resourceService.loadResource(resourceHandle, messageContext);
	                resourceHandle = null;
            	}
                return new EPMLoadedQueryResource(resource, resourceDefinition, resultColumns, messageContext);
            } catch (EPMException e) {
                throw new IllegalStateException(e);
            }
        }

        public void remove() {
            // Query rows cannot be removed through this iterator.
            throw new UnsupportedOperationException();
        }
    };
    
    /**
     * One iterator per result. getResources returns this same instance every time, so a suspended
     * result resumes where the previous page stopped.
     */
    private final LoadedResourceIterator iterator = new LoadedResourceIterator();
    
    /**
     * The iteration state lives in the outer object, so it survives while the result is suspended.
     */
    private Iterator<IEPMLoadedResource> innerIterator = null;
    private IEPMResourceHandle resourceHandle = null;

    /**
     * Constructor.
     * @param messageContext The message context associated with this result.
     * @param resourceUri The URI associated with this result.
     * @param queryIterator The query result for this result.
     * @param includeHeaders <code>true</code> if metadata for the result should be included in the response;
     *          <code>false</code> otherwise.
     * @param resultColumns The result columns.
     * @throws EPMException 
     */
    public EPMQueryResult(MessageContext messageContext, String resourceUri, IQueryResult<IResult> queryIterator, boolean includeHeaders, String[] resultColumns)
            throws EPMException
    {
       this.messageContext = messageContext;
       this.resourceUri = resourceUri;
       this.queryIterator = queryIterator;
       this.includeHeaders = includeHeaders;
       this.resultColumns = resultColumns;
       resourceService = EPMFactory.getEPMFactory().getEPMResourceService(resourceUri);
       resourceDefinition = EPMFactory.getEPMFactory().getResourceDefinition(resourceUri);
       // Expansion mode is fixed here, and the first row is expanded at once. With no rows,
       // innerIterator stays null and the filtering branch reports no elements.
       if(resourceService instanceof IEPMExpandQueryResults) {
           nextInnerIterator();
       }
    }

    public String getResourceUri()
    {
        return resourceUri;
    }

    /**
     * Returns an iterator over the resources for the query result.
     * @return An iterator over the resources for the query result.
     */
    public Iterator<IEPMLoadedQueryResource> getResources()
    {
        return iterator;
    }

    /**
     * Returns <code>true</code> if metadata about the query result should be set as an HTTP header; <code>false</code> otherwise.
     * @return <code>true</code> if metadata about the query result should be set as an HTTP header; <code>false</code> otherwise.
     */
    public boolean includeHeaders()
    {
        return includeHeaders;
    }

    /**
     * Clear, from this query result object, any references to temporary, request-specific data that was
     * stored in the object.
     */
    public void clearMessageContext()
    {
        // Called when the result is suspended, so the held result keeps no reference to the
        // finished request.
        messageContext = null;
        resourceService = null;
    }

    /**
     * Returns the URI corresponding to this query result
     * @return the URI corresponding to this query result.
     */
    public String resourceUri()
    {
        return resourceUri;
    }

    /**
     * Reset serialization specific data in the query results
     * @param msgContext The serialization specific context associated with the EPM request for the query results
     * @throws EPMException if the resource service associated with the query result can't be determined.
     */

    public void setMessageContext(final MessageContext msgContext) throws EPMException
    {
        messageContext = msgContext;
        // The service is looked up again from resourceUri, undoing clearMessageContext for the new
        // request.
        resourceService = EPMFactory.getEPMFactory().getEPMResourceService(resourceUri);
    }

    private boolean filterResult(IEPMResourceHandle resourceHandle) throws EPMException {
        // Services without IEPMFilterQueryResults accept every row.
        if(!(resourceService instanceof IEPMFilterQueryResults)) {
            return true;
        }

        return ((IEPMFilterQueryResults)resourceService).isEPMProjectAreaResource(resourceHandle);
    }
    
    private void nextInnerIterator () throws EPMException {
        
        try {
            // With no rows left, innerIterator is left unchanged.
            if(queryIterator == null || !queryIterator.hasNext(null)) {
                return;
            }
            
            IItemHandle itemHandle = (queryIterator.next(null)).getItem();
            IEPMResourceHandle resourceHandle = EPMResourceUtil.createResourceHandle(itemHandle);
            // The expansion uses the message context current at this call.
            innerIterator = ((IEPMExpandQueryResults)resourceService).expandResult(resourceHandle, messageContext);
        } catch (TeamRepositoryException e) {
            throw new IllegalStateException(new EPMException(e));
        }
    }
}
