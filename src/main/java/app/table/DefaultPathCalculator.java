package app.table;

import b.j.kq;

/**
 * The path calculator of the default route context.
 */
public class DefaultPathCalculator implements kq
{
}
