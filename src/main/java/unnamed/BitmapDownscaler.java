/*
 * Decodes an EncodedImage's bytes into a Bitmap of the size chosen by sizeResolver, and pairs it
 * with the image's rotation. It first reads only the bounds to learn the original width and
 * height, then asks sizeResolver for the target size. Next it decodes with a whole-number sample
 * size taken from the smaller of the width and height ratios. Finally it rescales the bitmap only
 * when the sampled result still differs from the target.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDownscaler
        implements CameraFeature {
    public final CameraFeature<Size, Size> sizeResolver;

    public BitmapDownscaler(CameraFeature<? super Size, Size> sizeResolver) {
        this.sizeResolver = (CameraFeature<Size, Size>) sizeResolver;
    }

    @Override
    public Object invoke(Object object) {
        EncodedImage inputImage = (EncodedImage) object;
        Checks.checkNotNullParameter(inputImage, "input");
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        // A bounds-only decode allocates no pixels and fills only outWidth and outHeight, so the
        // target size can be worked out before the real decode.
        boundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(inputImage.bytes, 0, inputImage.bytes.length, boundsOptions);
        int originalWidth  = boundsOptions.outWidth,
            originalHeight = boundsOptions.outHeight;
        Size originalSize = new Size(originalWidth, originalHeight);
        Size targetSize = sizeResolver.invoke(originalSize);
        // Taking the smaller ratio keeps both sampled dimensions at or above the target. For
        // example, 4000x3000 scaled to 1000x1000 gives min(4.0, 3.0) = 3.0.
        float scaleFactor = Math.min((float)originalWidth / (float)targetSize.width, (float)originalHeight / (float)targetSize.height);
        BitmapFactory.Options finalOptions = new BitmapFactory.Options();
        // The cast truncates, so 3.7 becomes 3. BitmapFactory treats values of 1 or less as 1 and
        // rounds others down to a power of two, so 3 samples as 2.
        finalOptions.inSampleSize = (int) scaleFactor;
        Bitmap bitmap = BitmapFactory.decodeByteArray(inputImage.bytes, 0, inputImage.bytes.length, finalOptions);
        // A null result means the bytes could not be decoded; that case throws DecodeException
        // instead of returning a result.
        if (bitmap == null) {
            throw new DecodeException();
        }
        // The rescale stretches to exactly targetSize, so the output's aspect ratio follows the
        // target, not the source.
        if ((bitmap.getWidth() != targetSize.width) || (bitmap.getHeight() != targetSize.height)) {
            bitmap = Bitmap.createScaledBitmap(bitmap, targetSize.width, targetSize.height, true);
        }
        Checks.checkNotNullExpressionValue(bitmap, "bitmap");
        return new BitmapWithRotation(bitmap, inputImage.rotation);
    }
}
