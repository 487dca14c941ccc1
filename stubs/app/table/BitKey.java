/*
 * Stand-in: the code hides a value behind this key. This replacement hides and decodes nothing:
 * update hands back its argument.
 */
package app.table;

/**
 * Stand-in for the key that hides a value.
 */
final class BitKey
{
    private BitKey()
    {
    }

    static BitKey create(long a, long b, Object o)
    {
        return new BitKey();
    }

    long update(long value)
    {
        return value;
    }
}
