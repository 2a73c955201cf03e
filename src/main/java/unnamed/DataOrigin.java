/*
 * Three constants, SOURCE, TRANSFORMED and NONE, with no fields or behavior of their own.
 */
package unnamed;

public enum DataOrigin {
    SOURCE,
    TRANSFORMED,
    NONE;

}
