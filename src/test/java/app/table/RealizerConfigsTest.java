/*
 * Tests RealizerConfigs, obtained from GraphRealizer, for adding named configuration maps, reading
 * single bindings, applying a configuration to a realizer and viewing the set of names. The
 * configs are shared, so each test removes what it adds. The realizer subclass logs resets and
 * view invalidation into calls next to the handler's own entry.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class RealizerConfigsTest
{
    private final List calls = new ArrayList();
    private final RealizerConfigs configs = GraphRealizer.getConfigs();

    private class TestRealizer extends GraphRealizer
    {
        protected void resetState()
        {
            calls.add("reset");
        }

        protected void invalidateViews()
        {
            calls.add("views");
        }
    }

    /**
     * Putting a new binding after addConfiguration does not change the stored one, so the map is
     * taken over at the time it is added. Applying a configuration runs the handler, then the
     * reset, then view invalidation. Applying the same name again does nothing.
     */
    @Test
    public void appliesAddedConfiguration()
    {
        Map map = configs.createMap();
        NodeBinding node = new NodeBinding() {};
        map.put(NodeBinding.class, node);
        map.put(Realizer.class, new Realizer() {});
        map.put(HandlerBinding.class, (HandlerBinding) r -> calls.add("apply"));
        configs.addConfiguration("rc.a", map);
        map.put(NodeBinding.class, new NodeBinding() {});
        try
        {
            assertSame(node, configs.getConfigFor("rc.a", NodeBinding.class));
            assertNull(configs.getConfigFor("rc.a", Object.class));
            assertNull(configs.getConfigFor("rc.none", NodeBinding.class));
            TestRealizer r = new TestRealizer();
            assertSame(configs.getDefault(), r.config);
            configs.applyConfiguration(r, "rc.a");
            assertEquals(Arrays.asList("apply", "reset", "views"), calls);
            configs.applyConfiguration(r, "rc.a");
            assertEquals(3, calls.size());
        }
        finally
        {
            configs.removeConfiguration("rc.a");
        }
    }

    /**
     * An unknown name throws with the name quoted, and nothing is called on the realizer.
     */
    @Test
    public void unknownNameCannotBeApplied()
    {
        try
        {
            configs.applyConfiguration(new TestRealizer(), "rc.none");
            fail();
        }
        catch(IllegalArgumentException e)
        {
            assertEquals("Given configuration for GenericNodeRealizer does not exist: \"rc.none\"", e.getMessage());
        }
        assertTrue(calls.isEmpty());
    }

    /**
     * The name set is a live view: it shows "rc.b" after the add and drops it after the removal.
     * It never lists "DEFAULT" and refuses any change of its own.
     */
    @Test
    public void namesFollowAddsAndRemoves()
    {
        Set names = configs.getNames();
        configs.addConfiguration("rc.b", configs.createMap());
        assertTrue(names.contains("rc.b"));
        assertFalse(names.contains("DEFAULT"));
        configs.removeConfiguration("rc.b");
        assertFalse(names.contains("rc.b"));
        try
        {
            names.add("rc.c");
            fail();
        }
        catch(UnsupportedOperationException e)
        {
        }
    }
}
