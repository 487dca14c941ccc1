package app.table;

import b.j.*;

/**
 * One named route context: the handlers that {@link ContextRegistry} takes out of a map.
 */
class RouteContext
{
    final String name;
    fO nodeHandler;
    in edgeHandler;
    cP portHandler;
    bF shapeHandler;
    eZ labelHandler;
    kq pathHandler;
    i9 costHandler;
    iQ gridHandler;
    au routeHandler;
    bb layerHandler;
    fG bendHandler;
    cv connectorHandler;
    iG obstacleHandler;
    iL spacingHandler;
    aB marginHandler;
    ha routeFinder;

    RouteContext(String name)
    {
        this.name = name;
    }
}
