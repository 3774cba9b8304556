package com.ibm.epm.component.query.expression.internal;

import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.util.NLS;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.IQueryableAttributeFactory;
import com.ibm.team.workitem.common.expression.Messages;
import com.ibm.team.workitem.common.expression.SortCriteria;
import com.ibm.team.workitem.common.expression.variables.IEvaluationContext;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A sort criteria containing sort information (attribute and direction) for a single property. This is
 * a replica of SortCriteria with ability to set IQueryableAttributeFactory.
 * 
 */
@SuppressWarnings("deprecation")
public class EPMSortCondition extends SortCriteria {

    /**
     * These are kept alongside the superclass state so that attribute lookups go through the
     * supplied factory.
     */
    private boolean fAscending;
    private IQueryableAttribute fAttribute;
    private String fAttributeIdentifier;
    private IQueryableAttributeFactory fQueryableAttributeFactory;

    public EPMSortCondition (IQueryableAttribute attribute, boolean ascending, IQueryableAttributeFactory factory)
    {
        // The identifier is read from the attribute, so the attribute must not be null. Because
        // the attribute is cached at once, the factory is never consulted and may be null.
        this(attribute.getIdentifier(), ascending, factory);
        this.fAttribute = attribute;
    }

    /**
     * Constructs a SortCriteria given the attribute identifier and direction of sort.
     * 
     * @param attributeIdentifier the identifier of the attribute being used for sorting
     * @param ascending <code>true</code> if sort is ascending, <code>false</code> if descending
     */
    public EPMSortCondition (String attributeIdentifier, boolean ascending, IQueryableAttributeFactory factory)
    {
        super(attributeIdentifier, ascending);
        this.fAscending = ascending;
        this.fAttributeIdentifier = attributeIdentifier;
        // When only an identifier is given, the factory must be non-null by the first getAttribute
        // call.
        this.fQueryableAttributeFactory = factory;
    }

    // Caches the resolved IQueryableAttribute instance
    public IQueryableAttribute getAttribute (IEvaluationContext context, IProgressMonitor monitor)
            throws TeamRepositoryException
    {
        if (fAttribute == null)
        {
            // The factory may itself throw for an unknown identifier; a null answer is turned into
            // ItemNotFoundException here. A failure leaves the cache empty, so the next call looks
            // up again.
            fAttribute = fQueryableAttributeFactory.findAttribute(context.getProjectArea(), fAttributeIdentifier, context
                    .getAuditableCommon(), monitor);
            if (fAttribute == null)
            {
                String error = NLS.bind(Messages.getString("SortCriteria.UNKNOWN_ATTRIBUTE"), fAttributeIdentifier);
                throw new ItemNotFoundException(error);
            }
        }
        return fAttribute;
    }

    public String getAttributeIdentifier ()
    {
        return fAttributeIdentifier;
    }

    public boolean isAscending ()
    {
        return fAscending;
    }

}
