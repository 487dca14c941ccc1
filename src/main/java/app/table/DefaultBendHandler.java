package app.table;

import b.j.fG;

/**
 * The bend handler of the default route context.
 */
public class DefaultBendHandler implements fG
{
}
