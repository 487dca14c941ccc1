package b.j;

import app.table.ClassCache;

/**
 * Caller's spacing handler of a route context: told when a target is given the context.
 */
public interface iL
{
    void contextChanged(ClassCache target);
}
