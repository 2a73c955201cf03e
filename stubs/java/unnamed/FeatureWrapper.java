/*
 * Stand-in for fotoapparat's single(value) selector (io.fotoapparat.selector), which is not served here,
 * under the name the app uses: picks its value where the camera offers it, else nothing (null).
 */
package unnamed;

public class FeatureWrapper implements CameraFeature<Iterable<?>, Object> {

    public final Object value;

    public FeatureWrapper(Object value) {
        this.value = value;
    }

    @Override
    public Object invoke(Iterable<?> available) {
        for (Object option : available) {
            if (option.equals(value)) {
                return value;
            }
        }
        return null;
    }
}
