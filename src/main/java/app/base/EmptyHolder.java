/*
 * Defines a memberless class visible only within package app.base.
 */
package app.base;

/**
 * Has only Java's implicit no-argument constructor.
 */
class EmptyHolder {
}
