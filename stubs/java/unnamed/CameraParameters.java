/*
 * Stand-in for fotoapparat's CameraConfiguration / UpdateConfiguration (io.fotoapparat.configuration),
 * which are not served here, under the name the app uses: the selectors of the camera's settings, in the
 * library's order. A null selector leaves the setting as it is (or at the camera's default). As in the
 * library's generated constructors, a set bit i of the trailing mask gives argument i its default.
 */
package unnamed;

public class CameraParameters {

    public final CameraFeature flashMode;
    public final CameraFeature focusMode;
    public final CameraFeature jpegQuality;
    public final CameraFeature exposureCompensation;
    public final CameraFeature frameProcessor;
    public final CameraFeature previewFpsRange;
    public final CameraFeature antiBandingMode;
    public final CameraFeature sensorSensitivity;
    public final CameraFeature pictureResolution;
    public final CameraFeature previewResolution;

    public CameraParameters(CameraFeature flashMode, CameraFeature focusMode, CameraFeature jpegQuality,
                            CameraFeature exposureCompensation, CameraFeature frameProcessor,
                            CameraFeature previewFpsRange, CameraFeature antiBandingMode,
                            CameraFeature sensorSensitivity, CameraFeature pictureResolution,
                            CameraFeature previewResolution, int defaults) {
        CameraFeature[] values = {flashMode, focusMode, jpegQuality, exposureCompensation, frameProcessor,
                previewFpsRange, antiBandingMode, sensorSensitivity, pictureResolution, previewResolution};
        for (int i = 0; i < values.length; i++) {
            if ((defaults & (1 << i)) != 0) {
                values[i] = null;
            }
        }
        this.flashMode = values[0];
        this.focusMode = values[1];
        this.jpegQuality = values[2];
        this.exposureCompensation = values[3];
        this.frameProcessor = values[4];
        this.previewFpsRange = values[5];
        this.antiBandingMode = values[6];
        this.sensorSensitivity = values[7];
        this.pictureResolution = values[8];
        this.previewResolution = values[9];
    }

    /** A copy of base with the given selectors; a set bit i of the mask keeps base's selector i. */
    public static CameraParameters merge(CameraParameters base, CameraFeature flashMode, CameraFeature focusMode,
                                         CameraFeature jpegQuality, CameraFeature exposureCompensation,
                                         CameraFeature frameProcessor, CameraFeature previewFpsRange,
                                         CameraFeature antiBandingMode, CameraFeature sensorSensitivity,
                                         CameraFeature pictureResolution, CameraFeature previewResolution,
                                         int keep) {
        CameraFeature[] own = base.values();
        CameraFeature[] given = {flashMode, focusMode, jpegQuality, exposureCompensation, frameProcessor,
                previewFpsRange, antiBandingMode, sensorSensitivity, pictureResolution, previewResolution};
        for (int i = 0; i < given.length; i++) {
            if ((keep & (1 << i)) != 0) {
                given[i] = own[i];
            }
        }
        return new CameraParameters(given[0], given[1], given[2], given[3], given[4], given[5], given[6],
                given[7], given[8], given[9], 0);
    }

    /** This configuration with update's selectors put in where update has one. */
    public CameraParameters updatedWith(CameraParameters update) {
        CameraFeature[] own = values();
        CameraFeature[] changes = update.values();
        for (int i = 0; i < own.length; i++) {
            if (changes[i] != null) {
                own[i] = changes[i];
            }
        }
        return new CameraParameters(own[0], own[1], own[2], own[3], own[4], own[5], own[6], own[7], own[8],
                own[9], 0);
    }

    public CameraFeature[] values() {
        return new CameraFeature[] {flashMode, focusMode, jpegQuality, exposureCompensation, frameProcessor,
                previewFpsRange, antiBandingMode, sensorSensitivity, pictureResolution, previewResolution};
    }
}
