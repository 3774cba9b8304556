/*
 * Represents an extension's links element and collects its link children. processChild builds a
 * LinkElementDescriptor for each child whose name matches the link element name and registers it.
 * All registry operations are forwarded to a SimpleRegisteredLinksElementDescriptor created in
 * initialize, which owns the ID map and its locking. Because processChild registers through that
 * delegate, initialize must run before any child is processed. Until then the delegate field is
 * null and every forwarding method would fail with a NullPointerException.
 */
package com.ibm.epm.component.registry.transport.links.internal;

import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.team.repository.common.transport.AbstractElementDescriptor;

import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

public class RegisteredLinksElementDescriptor 
    extends AbstractElementDescriptor
    implements IRegisteredLinksElementDescriptor
{
    public RegisteredLinksElementDescriptor(IConfigurationElement configurationElement)
    {
        super(configurationElement, EPMExtensionPointsUtil.getLinksElement());
    }
           
    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.IRegisteredLinksElementDescriptor#registerLinkElementDescriptor(com.ibm.epm.component.registry.transport.links.internal.ILinkElementDescriptor)
     */
    public boolean registerLinkElementDescriptor(ILinkElementDescriptor descriptor)
    {
        // The delegate returns false for an ID that is already registered and leaves the first
        // registration in place.
        IRegisteredLinksElementDescriptor delegate = getDelegate();
        boolean registered = delegate.registerLinkElementDescriptor(descriptor);
        
        return registered;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.IRegisteredLinksElementDescriptor#getRegisteredLinkElementDescriptors()
     */
    public List<ILinkElementDescriptor> getRegisteredLinkElementDescriptors()
    {
        IRegisteredLinksElementDescriptor delegate = getDelegate();
        List<ILinkElementDescriptor> registered = delegate.getRegisteredLinkElementDescriptors();
        
        return registered;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.IRegisteredLinksElementDescriptor#getLinkElementDescriptor(java.lang.String)
     */
    public ILinkElementDescriptor getLinkElementDescriptor(String id)
    {
        IRegisteredLinksElementDescriptor delegate = getDelegate();
        ILinkElementDescriptor descriptor = delegate.getLinkElementDescriptor(id);
        
        return descriptor;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.IRegisteredLinksElementDescriptor#removeLinkElementDescriptor(com.ibm.epm.component.registry.transport.links.internal.ILinkElementDescriptor)
     */
    public void removeLinkElementDescriptor(ILinkElementDescriptor descriptor)
    {
        IRegisteredLinksElementDescriptor delegate = getDelegate();
                
        delegate.removeLinkElementDescriptor(descriptor);
    }

    /**
     * The delegate is created fresh here, so running initialize a second time would discard every
     * link registered so far.
     */
    @Override
    protected void initialize()
    {
        super.initialize();

        IRegisteredLinksElementDescriptor delegate =
            new SimpleRegisteredLinksElementDescriptor();
        setDelegate(delegate);
    }

    @Override
    protected void printOn(StringBuffer stringBuffer)
    {
        super.printOn(stringBuffer);
        
        printDelegateOn(stringBuffer);
    }

    private void printDelegateOn(StringBuffer stringBuffer)
    {
        Object delegate = getDelegate();
        
        printOn(stringBuffer, "delegate", delegate); //$NON-NLS-1$
    }

    /**
     * Names are compared ignoring case, so a child whose name differs from the link element name
     * only in letter case is still treated as a link. Any other child goes to the inherited
     * handling. The result of registering is not checked, so a later child with an ID that is
     * already in use is dropped without error and the first one wins.
     */
    @Override
    protected void processChild(IConfigurationElement child)
    {
        String name = child.getName();
        
        if (name.equalsIgnoreCase(EPMExtensionPointsUtil.getLinkElement()))
        {
            ILinkElementDescriptor linkElement = new LinkElementDescriptor(child);
                         
            registerLinkElementDescriptor(linkElement);
        }
        else
        {
            super.processChild(child);
        }        
    }

    /**
     * The inherited checks run first, then the children check is added on top of them.
     */
    @Override
    protected void checkElement()
    {
        super.checkElement();
        
        checkHasChildren();
    }

    private IRegisteredLinksElementDescriptor getDelegate()
    {
        return delegate;
    }

    private void setDelegate(IRegisteredLinksElementDescriptor delegate)
    {
        this.delegate = delegate;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.IRegisteredLinksElementDescriptor#isRegisteredLink(java.lang.String)
     */
    public boolean isRegisteredLink(String id)
    {
        // Membership is decided by the delegate's map alone: an ID counts as registered only while
        // a descriptor is stored under it.
        return getDelegate().isRegisteredLink(id);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.links.internal.IRegisteredLinksElementDescriptor#getLinkedResource(java.lang.String)
     */
    public String getLinkedResource(String id) throws EPMExtensionRegistryException
    {
        // An ID with no registered link makes the delegate throw EPMExtensionRegistryException
        // rather than return null.
        return getDelegate().getLinkedResource(id);
    }

    /**
     * Set once, in initialize; it is the only state this class keeps beyond what it inherits.
     */
    private IRegisteredLinksElementDescriptor delegate;
}
