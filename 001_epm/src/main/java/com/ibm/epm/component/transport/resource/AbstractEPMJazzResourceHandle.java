/*
 * Base for EPM handles that wrap a Jazz item handle without loading the item. The handle is passed
 * to EPMResourceHandle and comes back from getJazzItemHandle as T by an unchecked cast. The
 * containing resource, location attribute and title attribute overrides all return null.
 */
package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.internal.EPMResourceHandle;
import com.ibm.team.repository.common.IItemHandle;

import org.eclipse.emf.ecore.EAttribute;

public abstract class AbstractEPMJazzResourceHandle<T extends IItemHandle>  extends EPMResourceHandle {

	public AbstractEPMJazzResourceHandle(T jazzResHandle) throws EPMException{
		super(jazzResHandle);
	}

	public T getJazzItemHandle(){
		return (T) getHandle();
	}
    
    @Override
    public IEPMResourceHandle getContainingResource(){
        //Handles in general will not have the properties that allow this.
        return null;
    }

    @Override
    protected EAttribute getLocationAttribute(){
    	return null;
    }
	
    @Override
    protected EAttribute getTitleAttribute(){
    	return null;
    }
	
}
