/*
 * Stand-in for fotoapparat's firstAvailable(...) selector (io.fotoapparat.selector), which is not served
 * here, under the name the app uses: the choice of the first of its selectors that finds something.
 */
package unnamed;

public class CameraFeatureSet implements CameraFeature<Iterable<?>, Object> {

    public final CameraFeature[] options;

    public CameraFeatureSet(CameraFeature[] options) {
        this.options = options;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Iterable<?> available) {
        for (CameraFeature option : options) {
            Object chosen = option.invoke(available);
            if (chosen != null) {
                return chosen;
            }
        }
        return null;
    }
}
