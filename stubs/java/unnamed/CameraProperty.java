/*
 * Stand-in for fotoapparat's FocusMode (io.fotoapparat.parameter.FocusMode), which is not served here,
 * under the name the app uses: Preferred is continuous focus for pictures, Fallback auto focus,
 * LastResort a fixed focus.
 */
package unnamed;

public abstract class CameraProperty {

    public static final class Preferred extends CameraProperty {
        public static final Preferred INSTANCE = new Preferred();
    }

    public static final class Fallback extends CameraProperty {
        public static final Fallback INSTANCE = new Fallback();
    }

    public static final class LastResort extends CameraProperty {
        public static final LastResort INSTANCE = new LastResort();
    }
}
