package app.table;

/**
 * Base of the caller's route targets: holds the route context that {@link ContextRegistry}
 * attached, and caches the handler classes that the registry loads by name.
 */
public abstract class ClassCache
{
    private static final ContextRegistry registry = new ContextRegistry();

    static Class nodeHandlerClass;
    static Class edgeHandlerClass;
    static Class portHandlerClass;
    static Class shapeHandlerClass;
    static Class labelHandlerClass;
    static Class pathHandlerClass;
    static Class costHandlerClass;
    static Class gridHandlerClass;
    static Class routeHandlerClass;
    static Class layerHandlerClass;
    static Class bendHandlerClass;
    static Class connectorHandlerClass;
    static Class obstacleHandlerClass;
    static Class spacingHandlerClass;
    static Class marginHandlerClass;
    static Class routeFinderClass;

    private RouteContext context = registry.getDefaultContext();

    /**
     * Returns the one registry of route contexts.
     */
    public static ContextRegistry getRegistry()
    {
        return registry;
    }

    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static RouteContext getContext(ClassCache target)
    {
        return target.context;
    }

    static void setContext(ClassCache target, RouteContext context)
    {
        target.context = context;
    }

    /**
     * Called after the target was given a new context.
     */
    protected abstract void release();
}
