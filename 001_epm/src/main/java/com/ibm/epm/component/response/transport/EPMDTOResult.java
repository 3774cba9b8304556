package com.ibm.epm.component.response.transport;

import org.eclipse.emf.ecore.EObject;

/**
 * An EPMDTOResult represents the result of a EPM Service. The data is in a DTO format and can be sent with a Content-Type specific
 * to the DTO model.
 */
public final class EPMDTOResult extends EPMResult
{
    private EObject dto = null;
    private EObject[] dtos = null;

    /**
     * Constructor. Sets the result for this EPMDTOResult.
     * @param dto The result for this.
     */
    public EPMDTOResult(EObject dto)
    {
        this.dto = dto;
    }
    
    public EPMDTOResult(EObject[] dto)
    {
        this.dtos= dto;
    }

    public Object getResult()
    {
        // The single-object form wins when it is set. If neither constructor argument was
        // non-null, the result is null.
        if(dto != null)
        {
            return dto;
        }
        else
        {
            return dtos;
        }
    }
}
