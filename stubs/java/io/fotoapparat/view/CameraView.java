/*
 * Stand-in for fotoapparat's CameraView (io.fotoapparat.view.CameraView), which is not served here.
 * There is no camera: the view draws nothing and keeps what the camera tells it (scale type, preview
 * size, whether a preview runs).
 */
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.CameraRenderer;
import unnamed.Size;

public class CameraView extends FrameLayout implements CameraRenderer {

    public int scaleType;
    public Size previewResolution;
    public boolean previewing;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public void setPreviewResolution(Size resolution) {
        this.previewResolution = resolution;
    }

    @Override
    public void setPreviewing(boolean previewing) {
        this.previewing = previewing;
    }
}
