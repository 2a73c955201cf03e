/*
 * Stand-in for fotoapparat's UnableToDecodeBitmapException (io.fotoapparat.exception), which is not
 * served here, under the name the app uses: a picture's bytes could not be decoded.
 */
package unnamed;

public class DecodeException extends RuntimeException {

    public DecodeException() {
        super("Unable to decode bitmap");
    }
}
