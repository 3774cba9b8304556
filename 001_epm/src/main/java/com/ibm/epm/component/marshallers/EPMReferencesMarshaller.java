/*
 * Adds the references of an EMF object to a JSON object, turning each item handle into a nested
 * JSON object resolved through the EPM server. marshalReferences walks all references of the
 * class, including inherited ones, and sends each to a single-valued or multi-valued path. Both
 * paths keep only values that are ItemHandle instances and pass each through
 * marshalItemHandleAssociationReference.
 */
package com.ibm.epm.component.marshallers;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.component.util.ResponseUtil;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.team.repository.common.model.Item;
import com.ibm.team.repository.common.model.ItemHandle;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

@SuppressWarnings("nls")
/**
 * This class is responsible for marshalling references.
 * 
 */
public class EPMReferencesMarshaller{
	
	public static void marshalReferences(EObject eObject, EClass eClass, JSONObject worksheet) {

		Iterator i = eClass.getEAllReferences().iterator();
		
		while (i.hasNext()) {
			EReference reference = (EReference) i.next();
			
			// References whose container class is Item are skipped, and every other reference goes
			// through the association path.
			if (reference.getContainerClass() != Item.class) { 
			   marshalAssociationReferences (eObject, reference, worksheet);	       
			} 

		}
		
	}
	
	private static void marshalAssociationReferences(EObject eObject, EReference reference, JSONObject worksheet) {
		if (reference.isMany()) {
			marshalMultiValuedAssociationReferences(eObject, reference, worksheet);
		} else {
			marshalSingleValuedAssociationReference(eObject, reference, worksheet); 
		}
	}

	private static void marshalSingleValuedAssociationReference(EObject eObject, EReference reference, JSONObject worksheet) {
		Object value = eObject.eGet(reference);
		if (value != null) {
		  
		  // A single value that is not an ItemHandle writes no key at all.
		  if (value instanceof ItemHandle) {
		    JSONObject referenceJSONObject = marshalItemHandleAssociationReference((ItemHandle)value);
		    worksheet.put(reference.getName(), referenceJSONObject);
		  }
		}
	}

	@SuppressWarnings("unchecked")
	private static void marshalMultiValuedAssociationReferences(EObject eObject, EReference reference, JSONObject worksheet) {
		List<Object> values = (List) eObject.eGet(reference);
		
		// A null or empty list writes no key, but a list holding no handles still writes an empty
		// array.
		if (values != null && values.size() != 0) {
		  JSONArray parsedValues = new JSONArray();
		  
		  for (Object value : values) {
		    if (value != null) {
		      
		      if (value instanceof ItemHandle) {
		        JSONObject referenceJSONObject = marshalItemHandleAssociationReference((ItemHandle)value);
		        parsedValues.add(referenceJSONObject);
		      }
		     }
		  }
		  
		  worksheet.put(reference.getName(), parsedValues);
		}
	}

	private static JSONObject marshalItemHandleAssociationReference(ItemHandle value)  {
	    JSONObject referenceJSONObject = new JSONObject();
	    
	    // The handle is resolved with a full profile for its item type, and the loaded item is
	    // marshalled into the new object. If the server lookup or the resolve throws EPMException,
	    // the object comes back empty, so the reference still appears as {}.
	    try {
	      IItem loadedResource = getEPMServer().resolveIItemHandle(value, ResourceProfile.createFullProfile(value.getItemType()));
	      ResponseUtil.marshalObjectToJSON(loadedResource, referenceJSONObject);
	    }  catch (EPMException epme) {
          // ignore
        }
	    
	    return referenceJSONObject;
	}

  private static IEPMServer getEPMServer() throws EPMException {
    return EPMFactory.getEPMFactory().getService(IEPMServer.class);
  }
	

}
