package com.ibm.epm.component.transport;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMDTOResult;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.result.transport.internal.EPMResourcesResult;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.team.repository.common.transport.IParameterWrapper;
import com.ibm.team.repository.service.AbstractService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Runs a named service as a public method of this object through reflection. Request parameters
 * are copied into the fields of a single IParameterWrapper argument, and the method's return value
 * becomes an EPMResult.
 */
public abstract class AbstractEPMServiceProvider extends AbstractService implements IEPMServiceProvider {

	/**
	 * @see com.ibm.epm.component.transport.IEPMServiceProvider#invokeService(java.lang.String,
	 *      java.util.Map)
	 */
	public EPMResult invokeService(String serviceName, Map<String, String[]> params) throws EPMException {
		try {
			// find the service (i.e. method) to be invoked
			Method methodToBeInvoked = getMethodToBeInvoked(serviceName);
			if (methodToBeInvoked == null) {
				throw new NoSuchMethodException(serviceName);
			}

			// create the parameters for the method to be invoked
			IParameterWrapper parameters = createParameters(serviceName, methodToBeInvoked, params);

			// invoke the method
			Object output;
			// A null wrapper means the method takes no parameters.
			if (parameters == null) {
				output = methodToBeInvoked.invoke(this);
			} else {
				output = methodToBeInvoked.invoke(this, parameters);
			}
			return createResult(output);
		} catch (InvocationTargetException e) {
			// A service's own EPMException is rethrown unwrapped so its status code and message
			// reach the caller. Any other failure is wrapped.
			if (e.getTargetException() instanceof EPMException) {
				throw (EPMException) e.getTargetException();
			} else {
				throw new EPMException(e);
			}
		} catch (IllegalAccessException e) {
			throw new EPMException(e);
		} catch (NoSuchMethodException e) {
			throw new EPMException(e);
		}
	}

	/**
	 * Get method to be invoked, i.e. method with name <code>serviceName</code>, on this object
	 * 
	 * @param serviceName
	 *            name of the method
	 * @return method to be invoked
	 */
	private Method getMethodToBeInvoked(String serviceName) {
		// getMethods includes inherited public methods, and the first name match wins. Among
		// overloads, the one picked is not fixed, because getMethods returns no defined order.
		Method[] methods = getClass().getMethods();
		for (Method method : methods) {
			if (method.getName().equals(serviceName)) {
				return method;
			}
		}
		return null;
	}

	/**
	 * Create parameters wrapper from parameter map
	 * 
	 * @param serviceName
	 *            name of service
	 * @param methodToBeInvoked
	 *            method to be invoked
	 * @param parameterMap
	 *            parameter map
	 * @return parameter wrapper
	 * @throws EPMException
	 */
	private IParameterWrapper createParameters(String serviceName, Method methodToBeInvoked,
			Map<String, String[]> parameterMap) throws EPMException {
		try {
			IParameterWrapper parameterWrapper = null;

			// try to find the input parameter wrapper class
			Class<?>[] parameterTypes = methodToBeInvoked.getParameterTypes();
			if (parameterTypes != null) {
				// A service method takes at most one parameter. Its class must directly implement
				// exactly IParameterWrapper and no other interface. It also needs an accessible
				// no-arg constructor, or instantiation fails as an EPMException.
				if (parameterTypes.length > 1) {
					EPMException epme = ExceptionUtil.returnEPMException(Messages.INSTANCE, "SERVICE_NOT_SUPPORTED",
							serviceName);
					throw epme;
				} else if (parameterTypes.length == 1) {
					Class<?> parameterWrapperClass = parameterTypes[0];

					// make sure that the input parameter wrapper class implements IParameterWrapper interface
					Class<?>[] interfaces = parameterWrapperClass.getInterfaces();
					// getInterfaces lists only directly declared interfaces, so a wrapper that
					// gets IParameterWrapper through a superclass is rejected.
					if (interfaces == null || interfaces.length != 1) {
						EPMException epme = ExceptionUtil.returnEPMException(Messages.INSTANCE, "SERVICE_NOT_SUPPORTED",
								serviceName);
						throw epme;
					} else if (!interfaces[0].getName().equals(IParameterWrapper.class.getName())) {
						EPMException epme = ExceptionUtil.returnEPMException(Messages.INSTANCE, "SERVICE_NOT_SUPPORTED",
								serviceName);
						throw epme;
					} else {
						parameterWrapper = (IParameterWrapper) parameterWrapperClass.newInstance();
						// With a null map the wrapper keeps its default field values.
						if (parameterMap != null) {
							popualateParameters(parameterWrapper, parameterMap);
						}
					}
				}
			}
			return parameterWrapper;
		} catch (InstantiationException e) {
			throw new EPMException(e);
		} catch (IllegalAccessException e) {
			throw new EPMException(e);
		}
	}

	/**
	 * Populate parameters via reflection
	 * 
	 * @param parameterWrapper
	 * @param parameterMap
	 * @throws EPMException
	 */
	private void popualateParameters(IParameterWrapper parameterWrapper, Map<String, String[]> parameterMap)
			throws EPMException {
		Set<Entry<String, String[]>> parametersSet = parameterMap.entrySet();
		for (Iterator<Entry<String, String[]>> parameterIt = parametersSet.iterator(); parameterIt.hasNext();) {
			Entry<String, String[]> parameterEntry = parameterIt.next();
			String fieldName = parameterEntry.getKey();
			String[] parameterValues = parameterEntry.getValue();
			// Entries with a null array or a null first value are skipped. An empty array is not
			// checked and throws ArrayIndexOutOfBoundsException.
			if (parameterValues != null && parameterValues[0] != null) {
				setValueForParameter(parameterWrapper, fieldName, parameterValues);
			}
		}
	}

	/**
	 * Populate value for a parameter via reflection
	 * 
	 * @param parameterWrapper
	 * @param fieldName
	 * @param parameterValues
	 * @throws EPMException
	 */
	private void setValueForParameter(IParameterWrapper parameterWrapper, String fieldName, String[] parameterValues)
			throws EPMException {
		try {
			// Only fields declared on the wrapper class itself are found, not inherited ones. The
			// field must be accessible, or set fails with IllegalAccessException.
			Field field = parameterWrapper.getClass().getDeclaredField(fieldName);
			Class<?> type = field.getType();
			Object value = null;
			// Scalar types take only the first value. For example, "count" -> ["5","6"] sets an
			// Integer field to 5, while a String[] field gets all values. Any other type,
			// including primitives, gets null. A failed number parse throws NumberFormatException,
			// which is wrapped in an EPMException.
			if (type.getName().equals(String.class.getName())) {
				value = parameterValues[0];
			} else if (type.getName().equals(Integer.class.getName())) {
				value = Integer.valueOf(parameterValues[0]);
			} else if (type.getName().equals(Long.class.getName())) {
				value = Long.valueOf(parameterValues[0]);
			} else if (type.getName().equals(Float.class.getName())) {
				value = Float.valueOf(parameterValues[0]);
			} else if (type.getName().equals(Double.class.getName())) {
				value = Double.valueOf(parameterValues[0]);
			} else if (type.getName().equals(Boolean.class.getName())) {
				// Boolean.valueOf yields true only for "true", ignoring case, and false for
				// anything else.
				value = Boolean.valueOf(parameterValues[0]);
			} else if (type.getName().equals(String[].class.getName())) {
				value = parameterValues;
			}
			field.set(parameterWrapper, value);
		} catch (NumberFormatException e) {
			throw new EPMException(e);
		} catch (NoSuchFieldException e) {
			// parameters without a matching field are ignored
		} catch (IllegalAccessException e) {
			throw new EPMException(e);
		}
	}

	/**
	 * Create result wrapper
	 * 
	 * @param output
	 * @return result wrapper
	 * @throws EPMException
	 */
	private EPMResult createResult(Object output) throws EPMException {
		EPMResult result = null;
		// A null or void return gives a null result.
		if (output == null) {
			// nothing to be done. no result will be returned
		} else if (output instanceof IEPMResourceHandle) {
			// create a IEPMResourceResult that wraps a single IEPMResourceHandle
			result = new EPMResourcesResult(new IEPMResourceHandle[] { (IEPMResourceHandle) output });
		} else if (output instanceof EObject) {
			// create a EPMDTOResult that wraps a single EObject
			result = new EPMDTOResult((EObject) output);
		} else {
			// The element type is taken from the first element only. An empty array gives an
			// empty result, a primitive array fails the Object[] cast, and a
			// later element of another type fails its cast in the loop.
			if (!output.getClass().isArray()) {
				EPMException epme = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_RESULT");
				throw epme;
			} else if (((Object[]) output).length == 0
					&& EObject.class.isAssignableFrom(output.getClass().getComponentType())) {
				result = new EPMDTOResult(new EObject[0]);
			} else if (((Object[]) output).length == 0) {
				result = new EPMResourcesResult(new IEPMResourceHandle[0]);
			} else if (((Object[]) output)[0] instanceof IEPMResourceHandle) {
				// create a IEPMResourceResult that wraps an array of IEPMResourceHandle
				IEPMResourceHandle[] handles = new IEPMResourceHandle[((Object[]) output).length];
				for (int i = 0; i < handles.length; i++) {
					handles[i] = (IEPMResourceHandle) ((Object[]) output)[i];
				}
				result = new EPMResourcesResult(handles);
			} else if (((Object[]) output)[0] instanceof EObject) {
				// create a EPMDTOResult that wraps an array of EObject
				EObject[] dtos = new EObject[((Object[]) output).length];
				for (int i = 0; i < dtos.length; i++) {
					dtos[i] = (EObject) ((Object[]) output)[i];
				}
				result = new EPMDTOResult(dtos);
			} else {
				EPMException epme = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_RESULT");
				throw epme;
			}
		}
		return result;
	}

	/**
	 * getResource
	 * 
	 * @param serviceUrI
	 * @return
	 * @throws EPMException
	 */
	protected IEPMResourceHandle getResource(String serviceUrI) throws EPMException {
		// A missing "resources/" prefix is added, so "tasks/7" becomes "resources/tasks/7". A null
		// URI throws NullPointerException.
		if (!serviceUrI.startsWith("resources/")) {
			serviceUrI = "resources/" + serviceUrI;
		}
		// No message context is passed for this lookup.
		return getEPMREsResourceCRUDService().getEPMResource1(serviceUrI, null);
	}

	/**
	 * getCollectionOfResources
	 * 
	 * @param serviceUrI
	 * @return
	 * @throws EPMException
	 */
	protected IEPMResourceHandle[] getResourceCollection(String serviceUrI, Map<String, String[]> queryParametersMap)
			throws EPMException {
		if (!serviceUrI.startsWith("resources/")) {
			serviceUrI = "resources/" + serviceUrI;
		}
		return getEPMREsResourceCRUDService().getCollectionOfResources(serviceUrI, queryParametersMap);
	}

	/**
	 * Get message context for a resource uri
	 * 
	 * @param serviceUrI
	 * @return message context
	 * @throws EPMException
	 */
	protected MessageContext getMessageContextForLoad(String serviceUrI) throws EPMException {
		// The request carries no URI, id or ancestors. Only the prefixed service URI describes the
		// resource.
		EPMRequest request = new EPMRequest(null, null, null);
		if (!serviceUrI.startsWith("resources/")) {
			serviceUrI = "resources/" + serviceUrI;
		}
		return getEPMFactory().createMessageContext(serviceUrI, request);
	}

	/**
	 * get EPM server
	 * 
	 * @return
	 * @throws EPMException
	 */
	protected IEPMServer getEPMServer() throws EPMException {
		return getEPMFactory().getService(IEPMServer.class);
	}

	/**
	 * get EPM resource CRUD service
	 * 
	 * @return
	 * @throws EPMException
	 */
	private IEPMResourceCRUDService getEPMREsResourceCRUDService() throws EPMException {
		return getEPMFactory().getService(IEPMResourceCRUDService.class);
	}

	/**
	 * get EPM factory
	 * 
	 * @return
	 */
	private EPMFactory getEPMFactory() {
		return EPMFactory.getEPMFactory();
	}

}
