/*
 * Stand-in for fotoapparat's Flash (io.fotoapparat.parameter.Flash), which is not served here, under the
 * name the app uses: Default is the flash off, the mode the app sets before the camera starts.
 */
package unnamed;

public abstract class FocusMode {

    public static final class Default extends FocusMode {
        public static final Default INSTANCE = new Default();
    }
}
