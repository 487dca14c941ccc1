package app.table.support;

/**
 * Caller's binding for miscellaneous realizer settings. A configuration of
 * {@link app.table.RealizerConfigs} holds it.
 */
public interface MiscBinding
{
}
