/*
 * Reads one link element's ID and linked resource attributes from its extension configuration
 * element and rejects the element if either attribute is missing or empty. initialize fetches both
 * attributes through getAttribute and stores them in the two fields. checkElement and printOn read
 * the fields back through the getters, so they see real values only after initialize has run. The
 * class and its constructor are package-private, so instances are made from within this package,
 * as the registered links descriptor does for each matching child element.
 */
package com.ibm.epm.component.registry.transport.links.internal;

import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.team.repository.common.transport.AbstractElementDescriptor;
import com.ibm.team.repository.common.util.NLS;

import org.eclipse.core.runtime.IConfigurationElement;

class LinkElementDescriptor extends AbstractElementDescriptor
    implements ILinkElementDescriptor
{
    LinkElementDescriptor(IConfigurationElement configurationElement)
    {
        super(configurationElement, EPMExtensionPointsUtil.getLinkElement());
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.ILinkDetailsElementDescriptor#getIDAttribute()
     */
    public String getIDAttribute()
    {
        return idAttribute;
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.ILinkDetailsElementDescriptor#getLinkedResourceAttribute()
     */
    public String getLinkedResourceAttribute()
    {
        return linkedResourceAttribute;
    }

    /**
     * The inherited checks run first, then both attributes are required; a failure in either check
     * surfaces as an IllegalArgumentException.
     */
    @Override
    protected void checkElement()
    {
        super.checkElement();
        
        checkIDAttribute();
        checkLinkedResourceAttribute();
    }
    
    private void checkIDAttribute()
    {
        String IDAttribute = getIDAttribute();
        
        // Null and the empty string both fail; a value made only of spaces passes, since only the
        // length is tested.
        if ((IDAttribute != null) && (IDAttribute.length() != 0))
        {
            return;
        }

        // The message names this element and the ID attribute. The attribute name comes from the
        // same util call that initialize uses to read the value, so the message matches the key
        // that was actually looked up.
        String message =
            NLS
                .bind(
                    "<{0}> element has a missing or invalid \"{1}\" attribute", //$NON-NLS-1$
                    getElementName(),
                    new Object[]
                    { EPMExtensionPointsUtil.getLinkIdAttribute() });
        throw new IllegalArgumentException(message);

    }

    private void checkLinkedResourceAttribute()
    {
        String linkedResourceAttribute = getLinkedResourceAttribute();
        
        // Same rule as the ID check: null or "" fails, and anything with at least one character
        // passes.
        if ((linkedResourceAttribute != null) && 
            (linkedResourceAttribute.length() != 0))
        {
            return;
        }

        String message =
            NLS
                .bind(
                    "<{0}> element has a missing or invalid \"{1}\" attribute", //$NON-NLS-1$
                    getElementName(),
                    new Object[]
                    { EPMExtensionPointsUtil.getLinkedResourceAttribute() });
        throw new IllegalArgumentException(message);

    }

    @Override
    protected void initialize()
    {
        super.initialize();
        
        // Reading, checking and printing all take their attribute names from the shared util, so
        // the three stay on the same keys.
        String idAttribute =
            getAttribute(EPMExtensionPointsUtil.getLinkIdAttribute());
        setIDAttribute(idAttribute);
        
        String linkedResourceAttribute =
            getAttribute(EPMExtensionPointsUtil.getLinkedResourceAttribute());
        setLinkedResourceAttribute(linkedResourceAttribute);
    }

    private void printIDAttributeOn(StringBuffer stringBuffer)
    {
        String idAttribute = getIDAttribute();
        
        printOn(
            stringBuffer,
            EPMExtensionPointsUtil.getLinkIdAttribute(), 
            idAttribute);
    }

    private void printLinkedResourceAttributeOn(StringBuffer stringBuffer)
    {
        String linkedResourceAttribute = getLinkedResourceAttribute();
        
        printOn(
            stringBuffer,
            EPMExtensionPointsUtil.getLinkedResourceAttribute(), 
            linkedResourceAttribute);
    }

    /**
     * The order here fixes the printed order: inherited fields first, then the ID, then the linked
     * resource.
     */
    @Override
    protected void printOn(StringBuffer stringBuffer)
    {
        super.printOn(stringBuffer);
        
        printIDAttributeOn(stringBuffer);
        printLinkedResourceAttributeOn(stringBuffer);
    }
       
    private void setIDAttribute(String idAttribute)
    {
        this.idAttribute = idAttribute;
    }

    private void setLinkedResourceAttribute(String LinkedResourceAttribute)
    {
        this.linkedResourceAttribute = LinkedResourceAttribute;
    }

    /**
     * Both fields stay null until initialize stores them, and only the private setters write them,
     * so the values do not change after that.
     */
    private String idAttribute;
    private String linkedResourceAttribute;
}
