/*
 * Tests ContextRegistry, obtained from ClassCache, for registering handler maps under names,
 * looking handlers up, rejecting incomplete maps and attaching a named context to a target. The
 * registry is shared, so every test registers its own names and removes them in finally, leaving
 * the registry as it found it.
 */
package app.table;

import static org.junit.Assert.*;

import b.j.*;
import java.util.*;
import org.junit.Test;

public class ContextRegistryTest
{
    private final ContextRegistry registry = ClassCache.getRegistry();

    /**
     * Counts release calls so the tests can check that attaching a context releases the target
     * exactly once.
     */
    private static class Target extends ClassCache
    {
        int released;

        protected void release()
        {
            released++;
        }
    }

    /**
     * lookup gives back the very object stored under a handler class. Both an unknown name and a
     * class with no handler in the map give null.
     */
    @Test
    public void looksUpRegisteredHandlers()
    {
        Map map = registry.defaultHandlers();
        registry.register("cr.r", map);
        try
        {
            Object bend = registry.lookup("cr.r", fG.class);
            assertTrue(bend instanceof DefaultBendHandler);
            assertSame(map.get(fG.class), bend);
            assertNull(registry.lookup("cr.none", fG.class));
            assertNull(registry.lookup("cr.r", Object.class));
        }
        finally
        {
            registry.unregister("cr.r");
        }
    }

    /**
     * A map without the path calculator or without the bend handler is rejected with its own
     * message, and the failed name is not registered.
     */
    @Test
    public void registerNeedsPathAndBendHandlers()
    {
        Class[] missing = {kq.class, fG.class};
        String[] messages = {"Need PathCalculator instance!", "Need BendHandler instance!"};
        for(int i = 0; i < 2; i++)
        {
            Map map = registry.defaultHandlers();
            map.remove(missing[i]);
            try
            {
                registry.register("cr.bad", map);
                fail();
            }
            catch(IllegalArgumentException e)
            {
                assertEquals(messages[i], e.getMessage());
            }
            assertFalse(registry.getNames().contains("cr.bad"));
        }
    }

    /**
     * The first attach swaps the default context for the named one, tells the spacing handler
     * about the target and releases the target once. Attaching the same name again changes
     * nothing, and an unknown name throws IllegalArgumentException.
     */
    @Test
    public void attachesContextOnce()
    {
        List told = new ArrayList();
        Map map = registry.defaultHandlers();
        iL spacing = told::add;
        map.put(iL.class, spacing);
        registry.register("cr.a", map);
        try
        {
            Target t = new Target();
            assertSame(registry.getDefaultContext(), ClassCache.getContext(t));
            registry.attach(t, "cr.a");
            assertSame(spacing, ClassCache.getContext(t).spacingHandler);
            assertEquals(Collections.singletonList(t), told);
            assertEquals(1, t.released);
            registry.attach(t, "cr.a");
            assertEquals(1, told.size());
            assertEquals(1, t.released);
            try
            {
                registry.attach(t, "cr.none");
                fail();
            }
            catch(IllegalArgumentException e)
            {
            }
        }
        finally
        {
            registry.unregister("cr.a");
        }
    }
}
