package app.table;

import java.util.IdentityHashMap;

/**
 * A map that compares its keys by identity.
 */
class IdentityMap extends IdentityHashMap
{
}
