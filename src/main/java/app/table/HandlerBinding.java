package app.table;

/**
 * Caller's binding that a configuration applies to each realizer it is given to.
 */
public interface HandlerBinding
{
    void apply(GraphRealizer realizer);
}
