/*
 * Supplies instances of the model's three classes. init first asks the global EMF package registry
 * for a factory already registered under the model's namespace URI, and builds a fresh one if
 * there is none. create maps an EClass's classifier ID to one of three create methods, each
 * returning a new implementation object. The two package accessors return either the package this
 * factory is attached to or the package's singleton instance.
 */
package com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl;

import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOFactory;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResults;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.calculatedValue;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class QueryResultDTOFactoryImpl extends EFactoryImpl implements QueryResultDTOFactory
{
   /**
    * Creates the default factory implementation.
    */
  public static QueryResultDTOFactory init()
   {
      try
      {
         // A failed cast or a registry error lands in the catch below. A lookup that finds nothing
         // returns null and also falls through to building a new factory.
         QueryResultDTOFactory theQueryResultDTOFactory = (QueryResultDTOFactory)EPackage.Registry.INSTANCE.getEFactory("http://schema.ibm.com/tara/2008/QueryResultDTO");
         if (theQueryResultDTOFactory != null)
         {
            return theQueryResultDTOFactory;
         }
      }
      catch (Exception exception)
      {
         // The failure is logged rather than rethrown, so init still goes on to return a newly
         // built factory.
         EcorePlugin.INSTANCE.log(exception);
      }
      return new QueryResultDTOFactoryImpl();
   }

   /**
    * Creates an instance of the factory.
    */
  public QueryResultDTOFactoryImpl()
   {
      super();
   }

  public EObject create(EClass eClass)
   {
      // Classifier IDs 0, 1 and 2 select the three model classes. Any other ID ends in an
      // IllegalArgumentException that names the class.
      switch (eClass.getClassifierID())
      {
         case 0: return createQueryResultDTO();
         case 1: return createQueryResults();
         case 2: return createcalculatedValue();
         default:
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
      }
   }

  public QueryResultDTO createQueryResultDTO()
   {
      QueryResultDTOImpl queryResultDTO = new QueryResultDTOImpl();
      return queryResultDTO;
   }

  public QueryResults createQueryResults()
   {
      QueryResultsImpl queryResults = new QueryResultsImpl();
      return queryResults;
   }

  public calculatedValue createcalculatedValue()
   {
      calculatedValueImpl calculatedValue = new calculatedValueImpl();
      return calculatedValue;
   }

  public QueryResultDTOPackage getQueryResultDTOPackage()
   {
      // The cast assumes the package this factory was attached to is the model package.
      return (QueryResultDTOPackage)getEPackage();
   }

  public static QueryResultDTOPackage getPackage()
   {
      return QueryResultDTOPackage.eINSTANCE;
   }

} //QueryResultDTOFactoryImpl
