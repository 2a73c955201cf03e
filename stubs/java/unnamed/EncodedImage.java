/*
 * Stand-in for fotoapparat's Photo (io.fotoapparat.result.Photo), which is not served here, under the
 * name the app uses: a picture as JPEG bytes and the rotation, in degrees, it was taken at.
 */
package unnamed;

public class EncodedImage {

    public final byte[] bytes;
    public final int rotation;

    public EncodedImage(byte[] bytes, int rotation) {
        this.bytes = bytes;
        this.rotation = rotation;
    }
}
