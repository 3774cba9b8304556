/*
 * Checks the resource-assignment model package against a booted host server: its extension
 * contributions, its initializer, item persistence and queries, enum lookups, default values and
 * generated feature constants. A single class-level boot gives every test the same server and
 * repository. Items are built from the package's item types by name, saved and queried through the
 * repository services, then fetched back. saveAndFind holds the save, query and fetch steps, and
 * counts holds the per-type item totals. Both of them query through query, which drops the filter
 * when the predicate is null.
 */
package com.ibm.epm.resource.assignment.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.epm.resource.assignment.common.internal.EPMAssignmentInitializer;
import com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum;
import com.ibm.epm.resourceassignment.common.model.EPMAssignment;
import com.ibm.epm.resourceassignment.common.model.EPMConstraintType;
import com.ibm.epm.resourceassignment.common.model.EPMCriticalPath;
import com.ibm.epm.resourceassignment.common.model.EPMProfileInstance;
import com.ibm.epm.resourceassignment.common.model.EPMRateInstance;
import com.ibm.epm.resourceassignment.common.model.EPMSchedule;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleType;
import com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.epm.resourceassignment.common.model.WBSConstraint;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMCriticalPathQueryModel.EPMCriticalPathQueryModel;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMProfileInstanceQueryModel.EPMProfileInstanceQueryModel;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMRateInstanceQueryModel.EPMRateInstanceQueryModel;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMScheduleQueryModel.EPMScheduleQueryModel;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel;
import com.ibm.epm.resourceassignment.common.model.query.BaseWBSConstraintQueryModel.WBSConstraintQueryModel;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.common.util.ExtensionRegistryReader;
import com.ibm.team.repository.service.AbstractRepositoryComponentInitializer;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.RepositoryInitializerContext;
import com.ibm.team.repository.service.TeamServer;

public class ResourceAssignmentModelTest {
	/**
	 * Contributor name used to keep only this bundle's entries from the shared extension registry.
	 */
	private static final String BUNDLE = "com.ibm.epm.resource.assignment.common";

	/**
	 * Query roots for the seven model item types; counts returns one total per root in this
	 * array's order, so the two arrays from counts line up type by type.
	 */
	private static final IItemQueryModel[] ROOTS = { EPMAssignmentQueryModel.ROOT, EPMTaskAssignmentQueryModel.ROOT,
			EPMScheduleQueryModel.ROOT, WBSConstraintQueryModel.ROOT, EPMCriticalPathQueryModel.ROOT,
			EPMRateInstanceQueryModel.ROOT, EPMProfileInstanceQueryModel.ROOT };

	/**
	 * Runs once for the class, so every test shares one repository and items saved by one test
	 * stay visible to the others.
	 */
	@BeforeClass
	public static void boot() {
		TeamServer.boot();
	}

	/**
	 * The bundle declares the model package (registered by the boot) and its initializer, which,
	 * run again, adds no item of the model's types.
	 */
	@Test
	public void bootRegistersThePackageAndRunsTheInitializer() throws Exception {
		// Exactly one generated-package contribution from this bundle, and its uri attribute must
		// be the package namespace.
		IConfigurationElement[] packages = contributions(TeamServer.GENERATED_PACKAGES);
		assertEquals(1, packages.length);
		assertEquals(ResourceassignmentPackage.eNS_URI, packages[0].getAttribute("uri"));
		// The boot must have put the package singleton itself into the EMF registry, not an equal
		// copy.
		assertSame(ResourceassignmentPackage.eINSTANCE, EPackage.Registry.INSTANCE.get(ResourceassignmentPackage.eNS_URI));
		IConfigurationElement[] initializers = contributions(TeamServer.REPOSITORY_INITIALIZERS);
		assertEquals(1, initializers.length);
		// The initializer is built the way the host builds it, from the class attribute, and
		// assertSame on the class rejects a subclass.
		Object initializer = initializers[0].createExecutableExtension("class");
		assertSame(EPMAssignmentInitializer.class, initializer.getClass());
		// Item totals per type before a second run; equal arrays afterwards mean that run added no
		// item of any model type.
		int[] before = counts();
		((AbstractRepositoryComponentInitializer) initializer).initializeNewRepository(new RepositoryInitializerContext());
		assertArrayEquals(before, counts());
	}

	@Test
	public void eachModelTypeIsCreatedSavedFetchedAndFoundByAField() throws Exception {
		// The schedule is saved first because the task assignment below stores its handle.
		EPMSchedule schedule = (EPMSchedule) saveAndFind("EPMSchedule", i -> ((EPMSchedule) i).setEffort(4711),
				EPMScheduleQueryModel.ROOT, EPMScheduleQueryModel.ROOT.effort()._eq(4711),
				EPMScheduleQueryModel.ROOT.effort()._eq(4712));
		// Each saveAndFind call passes a match predicate that must find only the new item and a
		// miss predicate that differs by one value and must find nothing, e.g. effort 4711 against
		// 4712.
		EPMTaskAssignment task = (EPMTaskAssignment) saveAndFind("EPMTaskAssignment", i -> {
			((EPMTaskAssignment) i).setSelfURI("taskAssignment/t-1");
			((EPMTaskAssignment) i).setPlannedSchedule((EPMScheduleHandle) schedule.getItemHandle());
		}, EPMTaskAssignmentQueryModel.ROOT, EPMTaskAssignmentQueryModel.ROOT.selfURI()._eq("taskAssignment/t-1"),
				EPMTaskAssignmentQueryModel.ROOT.selfURI()._eq("taskAssignment/t-2"));
		// The fetched task still points at the saved schedule, so the item reference survived save
		// and fetch.
		assertTrue(task.getPlannedSchedule().sameItemId(schedule));
		saveAndFind("EPMAssignment", i -> ((EPMAssignment) i).setSelfURI("projectAssignment/a-1"),
				EPMAssignmentQueryModel.ROOT, EPMAssignmentQueryModel.ROOT.selfURI()._eq("projectAssignment/a-1"),
				EPMAssignmentQueryModel.ROOT.selfURI()._eq("projectAssignment/a-2"));
		saveAndFind("WBSConstraint", i -> ((WBSConstraint) i).setConstraintType(EPMConstraintType.MUST_START_ON_LITERAL),
				WBSConstraintQueryModel.ROOT, WBSConstraintQueryModel.ROOT.constraintType()._eq(EPMConstraintType.MUST_START_ON_LITERAL),
				WBSConstraintQueryModel.ROOT.constraintType()._eq(EPMConstraintType.MUST_FINISH_ON_LITERAL));
		saveAndFind("EPMCriticalPath", i -> ((EPMCriticalPath) i).setProjectID("p-1"),
				EPMCriticalPathQueryModel.ROOT, EPMCriticalPathQueryModel.ROOT.projectID()._eq("p-1"),
				EPMCriticalPathQueryModel.ROOT.projectID()._eq("p-2"));
		// The miss uses _gt because the match already covers the equal case: a cost rate of
		// exactly 12.50 is not greater than 12.50.
		saveAndFind("EPMRateInstance", i -> ((EPMRateInstance) i).setCostRate(new BigDecimal("12.50")),
				EPMRateInstanceQueryModel.ROOT, EPMRateInstanceQueryModel.ROOT.costRate()._eq(new BigDecimal("12.50")),
				EPMRateInstanceQueryModel.ROOT.costRate()._gt(new BigDecimal("12.50")));
		saveAndFind("EPMProfileInstance", i -> ((EPMProfileInstance) i).setName("Architect"),
				EPMProfileInstanceQueryModel.ROOT, EPMProfileInstanceQueryModel.ROOT.name()._eq("Architect"),
				EPMProfileInstanceQueryModel.ROOT.name()._eq("Tester"));
	}

	@Test
	public void enumsAreLookedUpByValueNameAndLiteral() {
		// get(int) looks up by numeric value and returns null for a value with no literal, as 8
		// shows below.
		assertSame(EPMConstraintType.FINISH_NO_LATER_THAN_LITERAL, EPMConstraintType.get(3));
		assertSame(EPMConstraintType.START_NO_LATER_THAN_LITERAL, EPMConstraintType.get(7));
		assertNull(EPMConstraintType.get(8));
		// get(String) matches the literal text "MustStartOn", not the Java constant name, which
		// gives null.
		assertSame(EPMConstraintType.MUST_START_ON_LITERAL, EPMConstraintType.get("MustStartOn"));
		assertNull(EPMConstraintType.get("MUST_START_ON"));
		assertSame(EPMScheduleType.ACTUAL_LITERAL, EPMScheduleType.get(0));
		assertSame(EPMScheduleType.PLANNED_LITERAL, EPMScheduleType.get(1));
		assertSame(EPMScheduleType.FORECAST_LITERAL, EPMScheduleType.get(2));
		assertSame(EPMScheduleType.PROPOSED_LITERAL, EPMScheduleType.get(3));
		// getByName finds by the enumerator's name.
		assertSame(EPMScheduleType.FORECAST_LITERAL, EPMScheduleType.getByName("Forecast"));
		assertSame(AssignmentTypeEnum.DURATION_LITERAL, AssignmentTypeEnum.get("Duration"));
		assertSame(AssignmentTypeEnum.EFFORT_LITERAL, AssignmentTypeEnum.get(0));
		// the package's factory converts by literal both ways, and refuses an unknown one
		ResourceassignmentPackage p = ResourceassignmentPackage.eINSTANCE;
		// The factory maps literal text to the enumerator and back.
		assertSame(EPMScheduleType.PROPOSED_LITERAL, p.getEFactoryInstance().createFromString(p.getEPMScheduleType(), "Proposed"));
		assertEquals("AsLateAsPossible", p.getEFactoryInstance().convertToString(p.getEPMConstraintType(), EPMConstraintType.AS_LATE_AS_POSSIBLE_LITERAL));
		// The AssertionError is not an IllegalArgumentException, so it escapes the catch and fails
		// the test if "Work" is accepted.
		try {
			p.getEFactoryInstance().createFromString(p.getAssignmentTypeEnum(), "Work");
			throw new AssertionError("an unknown literal was accepted");
		} catch (IllegalArgumentException expected) {
			// expected
		}
	}

	@Test
	public void newItemsCarryTheModelDefaults() {
		// Items are only created here, never saved, so these checks show defaults held in memory.
		WBSConstraint constraint = (WBSConstraint) create("WBSConstraint");
		assertSame(EPMConstraintType.AS_SOON_AS_POSSIBLE_LITERAL, constraint.getConstraintType());
		assertSame(AssignmentTypeEnum.EFFORT_LITERAL, constraint.getAssignmentType());
		// The getter returns the default while the feature still reads as unset.
		assertFalse(constraint.isSetConstraintType());
		// Setting null keeps the getter on the default rather than returning null.
		constraint.setConstraintType(null);
		assertSame(EPMConstraintType.AS_SOON_AS_POSSIBLE_LITERAL, constraint.getConstraintType());
		EPMSchedule schedule = (EPMSchedule) create("EPMSchedule");
		assertSame(EPMScheduleType.ACTUAL_LITERAL, schedule.getScheduleType());
		assertEquals(0, schedule.getEffort());
		assertEquals(0, schedule.getDuration());
		EPMTaskAssignment task = (EPMTaskAssignment) create("EPMTaskAssignment");
		assertEquals("hours/day", task.getContourType());
		assertTrue(task.isActive());
		// compareTo ignores scale, so a default of 0.00 or 0 both pass, where BigDecimal.equals
		// would not.
		assertEquals(0, BigDecimal.ZERO.compareTo(task.getPercentageComplete()));
		assertTrue(((EPMAssignment) create("EPMAssignment")).isActive());
		assertEquals(0, BigDecimal.ZERO.compareTo(((EPMRateInstance) create("EPMRateInstance")).getSellingRate()));
	}

	/** Every generated feature id and feature count equals the one EMF computes (the host's item features included). */
	@Test
	public void generatedFeatureIdsMatchTheMetamodel() throws Exception {
		// Non-class classifiers such as the enums have no feature constants and are skipped.
		for (EClassifier classifier : ResourceassignmentPackage.eINSTANCE.getEClassifiers()) {
			if (!(classifier instanceof EClass)) {
				continue;
			}
			EClass eClass = (EClass) classifier;
			String prefix = constantName(eClass.getName());
			// Static constants are read by reflection; a missing constant makes getField throw
			// NoSuchFieldException, which fails the test.
			assertEquals(eClass.getName(), eClass.getFeatureCount(), ResourceassignmentPackage.class.getField(prefix + "_FEATURE_COUNT").get(null));
			// getEAllStructuralFeatures includes inherited features, so their IDs must also match
			// the constants in this class's numbering.
			for (EStructuralFeature feature : eClass.getEAllStructuralFeatures()) {
				String name = prefix + "__" + constantName(feature.getName());
				assertEquals(name, eClass.getFeatureID(feature), ResourceassignmentPackage.class.getField(name).get(null));
			}
		}
	}

	/**
	 * Filters every contribution to the extension point down to those from BUNDLE; an empty array
	 * means the bundle contributes nothing there.
	 */
	private static IConfigurationElement[] contributions(String extensionPoint) {
		List<IConfigurationElement> elements = new ArrayList<>();
		for (IConfigurationElement element : ExtensionRegistryReader.getRegistry().getConfigurationElementsFor(extensionPoint)) {
			if (BUNDLE.equals(element.getContributor().getName())) {
				elements.add(element);
			}
		}
		return elements.toArray(new IConfigurationElement[0]);
	}

	private static String constantName(String name) {
		// Turns a camel-case name into a constant name: "EPMTaskAssignment" becomes
		// "EPMTask_Assignment" after the first pattern, "EPM_Task_Assignment" after the second,
		// then "EPM_TASK_ASSIGNMENT"; "selfURI" becomes "SELF_URI".
		return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").replaceAll("([A-Z])([A-Z][a-z])", "$1_$2").toUpperCase();
	}

	private static IItem create(String typeName) {
		// Looks the type up by name within the package namespace and returns a new, unsaved item.
		return IItemType.IRegistry.INSTANCE.getItemType(typeName, ResourceassignmentPackage.eNS_URI).createItem();
	}

	/**
	 * Creates, fills and saves an item of the type; returns it as fetched through the one handle
	 * that the predicate finds, after checking that the other predicate does not find it.
	 */
	private static IItem saveAndFind(String typeName, Consumer<IItem> fill, IItemQueryModel model, IPredicate match,
			IPredicate miss) throws Exception {
		IItem item = create(typeName);
		fill.accept(item);
		// saveItem returns the stored item, whose IDs are compared below with the query result and
		// the fetched copy.
		IItem saved = AbstractService.findService(IRepositoryItemService.class).saveItem(item);
		List<?> found = query(model, match);
		// Exactly one hit, so the match value must be unique in the shared repository.
		assertEquals(typeName, 1, found.size());
		assertTrue(typeName, saved.sameItemId((IItemHandle) found.get(0)));
		assertTrue(typeName, query(model, miss).isEmpty());
		// COMPLETE fetches every property of the found handle, not a partial item.
		IItem fetched = AbstractService.findService(IRepositoryItemService.class).fetchItem((IItemHandle) found.get(0), IRepositoryItemService.COMPLETE);
		assertEquals(typeName, fetched.getItemType().getName());
		// Equal state IDs show that the fetch returned the state that was just saved, not some
		// other state.
		assertTrue(fetched.sameStateId(saved));
		return fetched;
	}

	private static List<?> query(IItemQueryModel model, IPredicate predicate) throws Exception {
		// Without a filter the query returns every item of the model's type, which is how counts
		// uses it.
		IItemQuery query = IItemQuery.FACTORY.newInstance(model);
		if (predicate != null) {
			query.filter(predicate);
		}
		// Only the item handles of the result are returned; callers fetch the items themselves
		// when they need them.
		return AbstractService.findService(IQueryService.class).queryItems(query, new Object[0], 0).getItemHandles();
	}

	/**
	 * One unfiltered query per root gives the number of stored items of each model type.
	 */
	private static int[] counts() throws Exception {
		int[] counts = new int[ROOTS.length];
		for (int i = 0; i < ROOTS.length; i++) {
			counts[i] = query(ROOTS[i], null).size();
		}
		return counts;
	}
}
