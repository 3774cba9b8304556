/*
 * Tests the incremental id counter that IEPMServer.getIncrementalId hands out and that is stored
 * in a single EPMIDGenerator repository item. generators() queries every item of that type and
 * fetches each one in full, so tests can check both how many items exist and the counter they hold
 * after calls. All tests share one started server and one generator item, so each reads the
 * current value first instead of assuming a fixed start. The import test uses the
 * EPMIDGeneratorMigrationHandler found among the TeamServer migration handlers.
 */
package com.ibm.epm.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.epm.component.core.model.EPMIDGenerator;
import com.ibm.epm.component.core.model.query.BaseEPMIDGeneratorQueryModel.EPMIDGeneratorQueryModel;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.internal.EPMServer;
import com.ibm.epm.process.internal.migration.EPMIDGeneratorMigrationHandler;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.core.runtime.IStatus;
import org.junit.BeforeClass;
import org.junit.Test;

/** The single EPMIDGenerator item: made at start, counted up by EPMServer, carried over by an import. */
public class EPMIdGeneratorTest {
	private static IEPMServer server;

	@BeforeClass
	public static void boot() {
		server = EPMTestSupport.server();
	}

	private static List<EPMIDGenerator> generators() throws Exception {
		List<EPMIDGenerator> generators = new ArrayList<EPMIDGenerator>();
		// Runs the query with no parameters and fetches each returned handle as a full item, so
		// getId reflects the saved counter.
		for (IItemHandle handle : server.runQuery(IItemQuery.FACTORY.newInstance(EPMIDGeneratorQueryModel.ROOT), new Object[0], -1))
			generators.add((EPMIDGenerator) AbstractService.findService(IRepositoryItemService.class).fetchItem(handle, null));
		return generators;
	}

	private static EPMIDGenerator newGenerator(int id) {
		// Builds an unsaved item of the EPMIDGenerator type registered under
		// com.ibm.epm.component, with the given counter and the public context; the caller decides
		// whether to save it.
		EPMIDGenerator generator = (EPMIDGenerator) IItemType.IRegistry.INSTANCE.getItemType("EPMIDGenerator", "com.ibm.epm.component").createItem();
		generator.setId(id);
		generator.setContextId(IContext.PUBLIC);
		return generator;
	}

	private static int nextId() throws EPMException {
		// The id comes back as a string and is parsed, so a non-numeric answer would throw
		// NumberFormatException.
		return Integer.parseInt(server.getIncrementalId());
	}

	@Test
	public void idsFollowOneAnotherOnTheOneGenerator() throws Exception {
		int first = nextId();
		assertTrue(first >= 1);
		assertEquals(first + 1, nextId());
		assertEquals(first + 2, nextId());
		assertEquals(1, generators().size());
		// The stored item holds the last id handed out: starting at 5, the three calls return 5, 6
		// and 7, and the item then reads 7.
		assertEquals(first + 2, generators().get(0).getId());
	}

	@Test
	public void theServerStartsOnlyWithExactlyOneGenerator() throws Exception {
		IRepositoryItemService repository = AbstractService.findService(IRepositoryItemService.class);
		// With a second generator saved, starting a new EPMServer is expected to throw exactly
		// RuntimeException, not a subclass; the finally block deletes the extra item so later
		// tests again see one.
		IItemHandle second = repository.saveItem(newGenerator(0));
		try {
			AbstractService.startService(new EPMServer());
			fail("two generators");
		} catch (RuntimeException e) {
			assertEquals(RuntimeException.class, e.getClass());
		} finally {
			repository.deleteItem(second);
		}
	}

	/** A caller whose save is stale tries again, and still takes the next id. */
	@Test
	public void concurrentCallersTakeDistinctConsecutiveIds() throws Exception {
		// Four threads take 50 ids each, 200 calls in all; the list is synchronized because every
		// thread adds to it.
		List<Object> results = Collections.synchronizedList(new ArrayList<Object>());
		List<Thread> threads = new ArrayList<Thread>();
		for (int t = 0; t < 4; t++)
			threads.add(new Thread(() -> {
				for (int i = 0; i < 50; i++) {
					try {
						results.add(nextId());
					} catch (EPMException e) {
						results.add(e.getErrorCode()); // CRIPM0005E when every retry was stale too
					}
				}
			}));
		for (Thread thread : threads)
			thread.start();
		for (Thread thread : threads)
			thread.join();
		TreeSet<Integer> ids = new TreeSet<Integer>();
		for (Object result : results)
			if (!"CRIPM0005E".equals(result))
				assertTrue("twice or not an id: " + result, ids.add((Integer) result));
		// Distinct ids whose count equals last minus first plus one leave no gaps: 150 ids from 10
		// to 159 give 159 - 10 + 1 = 150.
		assertEquals(ids.toString(), ids.size(), ids.last() - ids.first() + 1);
		assertEquals(ids.last().intValue(), generators().get(0).getId());
	}

	@Test
	public void anImportCarriesTheExportedCounterOver() throws Exception {
		EPMIDGenerator kept = generators().get(0);
		int exported = kept.getId() + 100;
		// The kept item is reset to 0 before the import, so the final counter can only come from
		// the imported item.
		EPMIDGenerator reset = (EPMIDGenerator) kept.getWorkingCopy();
		reset.setId(0);
		AbstractService.findService(IRepositoryItemService.class).saveItem(reset);
		EPMIDGenerator imported = newGenerator(exported);

		AbstractMigrationHandler handler = null;
		for (AbstractMigrationHandler each : TeamServer.getMigrationHandlers())
			if (each instanceof EPMIDGeneratorMigrationHandler)
				handler = each;
		// If no EPMIDGeneratorMigrationHandler is registered, handler stays null and this call
		// throws NullPointerException.
		assertEquals(IStatus.OK, handler.importItems("1.0", Collections.singletonMap(imported, null)).getSeverity());

		List<EPMIDGenerator> generators = generators();
		assertEquals(1, generators.size());
		// The import is expected to update the existing item in place, keeping its item id, and
		// the next id continues from the exported value.
		assertEquals(kept.getItemId(), generators.get(0).getItemId());
		assertEquals(exported, generators.get(0).getId());
		assertEquals(exported + 1, nextId());
	}
}
