/*
 * Reads a predecessor element's URI attribute from its configuration element, requires that
 * attribute to be non-empty, and answers whether a given URI equals it. initialize stores the
 * attribute. checkElement and printOn read it back through getUriAttribute, so they see it only
 * after initialize has run. The class and its constructor are package-private.
 */
package com.ibm.epm.component.registry.transport.predecessors.internal;

import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.team.repository.common.transport.AbstractElementDescriptor;
import com.ibm.team.repository.common.util.NLS;

import org.eclipse.core.runtime.IConfigurationElement;

class PredecessorElementDescriptor extends AbstractElementDescriptor
    implements IPredecessorElementDescriptor
{
    PredecessorElementDescriptor(IConfigurationElement configurationElement)
    {
        super(configurationElement, EPMExtensionPointsUtil.getPredecessorElement());
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IUriElementDescriptor#getUriAttribute()
     */
    public String getUriAttribute()
    {
        return uriAttribute;
    }
    
    /**
     * The inherited checks run first, then the URI check runs after them.
     */
    @Override
    protected void checkElement()
    {
        super.checkElement();
        
        checkUriAttribute();
    }
    
    private void checkUriAttribute()
    {
        String uriAttribute = getUriAttribute();
        
        // Null or "" fails with an IllegalArgumentException naming the element and the URI
        // attribute; any non-empty text passes.
        if ((uriAttribute != null) && 
            (uriAttribute.length() != 0))
        {
            return;
        }

        String message =
            NLS
                .bind(
                    "<{0}> element has a missing or invalid \"{1}\" attribute", //$NON-NLS-1$
                    getElementName(),
                    new Object[]
                    { EPMExtensionPointsUtil.getPredecessorUriAttribute() });
        throw new IllegalArgumentException(message);

    }

    @Override
    protected void initialize()
    {
        super.initialize();
        
        String uriAttribute =
            getAttribute(EPMExtensionPointsUtil.getPredecessorUriAttribute());
        seturiAttribute(uriAttribute);
    }

    private void printUriAttributeOn(StringBuffer stringBuffer)
    {
        String uriAttribute = getUriAttribute();
        
        printOn(
            stringBuffer,
            EPMExtensionPointsUtil.getPredecessorUriAttribute(), 
            uriAttribute);
    }

    /**
     * The URI is printed after the inherited fields.
     */
    @Override
    protected void printOn(StringBuffer stringBuffer)
    {
        super.printOn(stringBuffer);
        
        printUriAttributeOn(stringBuffer);
    }
       
    private void seturiAttribute(String uriAttribute)
    {
        this.uriAttribute = uriAttribute;
    }

    /**
     * Null until initialize stores it; only seturiAttribute writes it.
     */
    private String uriAttribute;

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IPredecessorElementDescriptor#isPredecessor(java.lang.String)
     */
    public boolean isPredecessor(String predecessorUri)
    {
        // The comparison is an exact, case-sensitive String.equals. For example, a stored "a/b"
        // against "a/b/" or "A/b" gives false, and a null argument gives false.
        boolean isPredecessor = false;
        
        if (getUriAttribute().equals(predecessorUri))
        {
            isPredecessor = true;
        }
        
        return isPredecessor;
    }
}
