/*
 * Empty final class with no fields or methods, usable only as a type.
 */
package app.client.plugin;

public final class Marker {}
