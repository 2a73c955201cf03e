/*
 * Stand-in for fotoapparat's Resolution (io.fotoapparat.parameter.Resolution), which is not served here,
 * under the name the app uses: a width and height in pixels.
 */
package unnamed;

public class Size {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getArea() {
        return width * height;
    }
}
