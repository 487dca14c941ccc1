package app.table;

/**
 * Marker that only limits who can make the one {@link RealizerConfigs}.
 */
class ConfigMarker
{
}
