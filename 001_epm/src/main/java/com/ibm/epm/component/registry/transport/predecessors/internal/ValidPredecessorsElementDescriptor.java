/*
 * Represents an extension's valid-predecessors element and collects its predecessor children.
 * processChild builds a PredecessorElementDescriptor for each child whose name matches the
 * predecessor element name and adds it by URI. Every query and change is forwarded to a
 * SimpleValidPredecessorsElementDescriptor created in initialize, which owns the map and its
 * locking. Since processChild adds through that delegate, initialize must run before children are
 * processed; until then the delegate is null and the forwarding methods would throw a
 * NullPointerException.
 */
package com.ibm.epm.component.registry.transport.predecessors.internal;

import com.ibm.epm.component.registry.transport.util.internal.EPMExtensionPointsUtil;
import com.ibm.team.repository.common.transport.AbstractElementDescriptor;

import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

public class ValidPredecessorsElementDescriptor 
    extends AbstractElementDescriptor
    implements IValidPredecessorsElementDescriptor
{
    public ValidPredecessorsElementDescriptor(IConfigurationElement configurationElement)
    {
        super(configurationElement, EPMExtensionPointsUtil.getValidPredecessorsElement());
    }
           
    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IValidPredecessorsElementDescriptor#addPredecessorElementDescriptor(com.ibm.epm.component.registry.transport.predecessors.internal.IPredecessorElementDescriptor)
     */
    public boolean addPredecessorElementDescriptor(IPredecessorElementDescriptor descriptor)
    {
        // The delegate returns false when the URI is already present, and the first descriptor
        // stays.
        IValidPredecessorsElementDescriptor delegate = getDelegate();
        boolean registered = delegate.addPredecessorElementDescriptor(descriptor);
        
        return registered;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IValidPredecessorsElementDescriptor#getPredecessorElementDescriptors()
     */
    public List<IPredecessorElementDescriptor> getPredecessorElementDescriptors()
    {
        IValidPredecessorsElementDescriptor delegate = getDelegate();
        List<IPredecessorElementDescriptor> registered = delegate.getPredecessorElementDescriptors();
        
        return registered;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IValidPredecessorsElementDescriptor#getPredecessorElementDescriptor(java.lang.String)
     */
    public IPredecessorElementDescriptor getPredecessorElementDescriptor(String uri)
    {
        IValidPredecessorsElementDescriptor delegate = getDelegate();
        IPredecessorElementDescriptor descriptor = delegate.getPredecessorElementDescriptor(uri);
        
        return descriptor;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IValidPredecessorsElementDescriptor#removePredecessorElementDescriptor(com.ibm.epm.component.registry.transport.predecessors.internal.IPredecessorElementDescriptor)
     */
    public void removePredecessorElementDescriptor(IPredecessorElementDescriptor descriptor)
    {
        IValidPredecessorsElementDescriptor delegate = getDelegate();
                
        delegate.removePredecessorElementDescriptor(descriptor);
    }

    /**
     * A new delegate is built on every call, so running initialize again would drop all
     * predecessors added so far.
     */
    @Override
    protected void initialize()
    {
        super.initialize();

        IValidPredecessorsElementDescriptor delegate =
            new SimpleValidPredecessorsElementDescriptor();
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
     * The name test ignores case, so names differing only in letter case still count as
     * predecessor children; any other child goes to the inherited handling. The add result is not
     * checked, so a repeated URI is dropped without error.
     */
    @Override
    protected void processChild(IConfigurationElement child)
    {
        String name = child.getName();
        
        if (name.equalsIgnoreCase(EPMExtensionPointsUtil.getPredecessorElement()))
        {
            IPredecessorElementDescriptor uriElement = new PredecessorElementDescriptor(child);
            
            addPredecessorElementDescriptor(uriElement);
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

    private IValidPredecessorsElementDescriptor getDelegate()
    {
        return delegate;
    }

    private void setDelegate(IValidPredecessorsElementDescriptor delegate)
    {
        this.delegate = delegate;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IValidPredecessorsElementDescriptor#getPredecessors()
     */
    public String[] getPredecessors()
    {
        // Each call returns a new array from the delegate, so changing it does not affect the
        // stored predecessors.
        return getDelegate().getPredecessors();
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.epm.component.registry.transport.predecessors.internal.IValidPredecessorsElementDescriptor#isPredecessor(java.lang.String)
     */
    public boolean isPredecessor(String predecessorUri)
    {     
        // This asks whether the URI is any of the stored predecessors, unlike a single
        // PredecessorElementDescriptor, which compares only against its own URI.
        return getDelegate().isPredecessor(predecessorUri);
    }

    /**
     * Set once, in initialize; all registry state lives in this delegate.
     */
    private IValidPredecessorsElementDescriptor delegate;
}
