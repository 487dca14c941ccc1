package app.table;

import app.layout.LayoutGraph;

/**
 * The layout graph that EdgeNodeMaps lays out and maps.
 */
class GraphRef extends LayoutGraph
{
}
