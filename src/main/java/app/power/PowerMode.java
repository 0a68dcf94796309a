/*
 * Names two power modes, low power and high speed, which carry no data beyond their names.
 */
package app.power;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}
