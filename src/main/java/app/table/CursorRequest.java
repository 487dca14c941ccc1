package app.table;

/**
 * A request for a cursor.
 */
public class CursorRequest
{
}
