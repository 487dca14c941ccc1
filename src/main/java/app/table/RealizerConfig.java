/*
 * A mutable holder of one named set of realizer bindings, which RealizerConfigs fills and
 * GraphRealizer reads.
 */
package app.table;

import app.table.support.MiscBinding;

/**
 * One named realizer configuration: the bindings that {@link RealizerConfigs} copies out of a map.
 */
class RealizerConfig
{
    final String name;
    NodeBinding nodeBinding;
    EdgeBinding edgeBinding;
    Realizer realizer;
    Decorator decorator;
    LabelBinding labelBinding;
    PortBinding portBinding;
    ArrowBinding arrowBinding;
    GroupBinding groupBinding;
    BendBinding bendBinding;
    StyleBinding styleBinding;
    ShapeBinding shapeBinding;
    MiscBinding miscBinding;
    ColorBinding colorBinding;
    HandlerBinding handlerBinding;
    PainterBinding painterBinding;
    CursorBinding cursorBinding;
    ExtraBinding extraBinding;

    /**
     * Only the name is set here; every binding field stays null until it is copied in.
     */
    RealizerConfig(String name)
    {
        this.name = name;
    }
}
