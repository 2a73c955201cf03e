/*
 * Stand-in for fotoapparat's CameraRenderer (io.fotoapparat.view.CameraRenderer), which is not served
 * here, under the name the app uses: the view that shows the camera's preview.
 */
package unnamed;

public interface CameraRenderer {

    void setScaleType(int scaleType);

    void setPreviewResolution(Size resolution);

    void setPreviewing(boolean previewing);
}
