package unnamed;

/** A function of one value (Kotlin's Function1 under the name the app uses). */
public interface CameraFeature<P, R> {

    R invoke(P value);
}
