package app.graph;

/**
 * A list of edges.
 */
public class EdgeList extends ItemList
{
    public EdgeCursor edges()
    {
        return new ArrayCursor(toArray());
    }
}
