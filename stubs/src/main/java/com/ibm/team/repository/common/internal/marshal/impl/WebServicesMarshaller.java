// Stand-in for the host team server: writes an EMF object tree (e.g. a SOAP envelope) as web-services XML.
package com.ibm.team.repository.common.internal.marshal.impl;

import com.ibm.team.repository.common.internal.marshal.Marshaller;
import com.ibm.team.repository.common.internal.marshal.MarshallingException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.XMLSave;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLSaveImpl;

/** Referenced objects are written nested, as contained ones are (DTO models hold no containment). */
public class WebServicesMarshaller extends Marshaller {
	private static final Map<Object, Object> SAVE_OPTIONS = new HashMap<>();
	static {
		SAVE_OPTIONS.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		SAVE_OPTIONS.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
	}

	@Override
	public void marshalObjectToOutputStream(Object object, OutputStream outputStream) throws MarshallingException {
		EObject root = toEObject(object);
		if (root.eContainer() != null || root.eResource() != null) {
			root = EcoreUtil.copy(root);
		}
		XMLResource resource = new XMLResourceImpl() {
			@Override
			protected XMLSave createXMLSave() {
				return new NestingSave(createXMLHelper());
			}
		};
		resource.getContents().add(root);
		try {
			resource.save(outputStream, SAVE_OPTIONS);
		} catch (IOException e) {
			throw new MarshallingException(e);
		} finally {
			resource.getContents().clear();
		}
	}

	private static class NestingSave extends XMLSaveImpl {
		NestingSave(XMLHelper helper) {
			super(helper);
		}

		@Override
		protected void init(XMLResource resource, Map<?, ?> options) {
			super.init(resource, options);
			featureTable = new Lookup(map, extendedMetaData, elementHandler) {
				@Override
				protected int featureKind(EStructuralFeature feature) {
					int kind = super.featureKind(feature);
					switch (kind) {
					case OBJECT_HREF_SINGLE:
						return OBJECT_CONTAIN_SINGLE;
					case OBJECT_HREF_MANY:
						return OBJECT_CONTAIN_MANY;
					case OBJECT_HREF_SINGLE_UNSETTABLE:
						return OBJECT_CONTAIN_SINGLE_UNSETTABLE;
					case OBJECT_HREF_MANY_UNSETTABLE:
						return OBJECT_CONTAIN_MANY_UNSETTABLE;
					default:
						return kind;
					}
				}
			};
		}
	}
}
