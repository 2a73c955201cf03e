/*
 * Stand-in for fotoapparat's LensPosition (io.fotoapparat.characteristic.LensPosition), which is not
 * served here: the side of the device a camera looks out of.
 */
package io.fotoapparat.characteristic;

public enum LensPosition {
    BACK,
    FRONT
}
