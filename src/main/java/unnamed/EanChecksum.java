package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.oned.UPCEANReader;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * ZXing's UPC/EAN guard and digit patterns and its check digit (com.google.zxing.oned.UPCEANReader), which
 * ZXing keeps to its own package: read from ZXing itself, not copied.
 */
public final class EanChecksum {

    public static final int[] startEndPattern = (int[]) read(UPCEANReader.class, "START_END_PATTERN");
    public static final int[] middlePattern = (int[]) read(UPCEANReader.class, "MIDDLE_PATTERN");
    public static final int[] upcEEndPattern = (int[]) read(UPCEANReader.class, "END_PATTERN");
    public static final int[][] lPatterns = (int[][]) read(UPCEANReader.class, "L_PATTERNS");
    public static final int[][] lAndGPatterns = (int[][]) read(UPCEANReader.class, "L_AND_G_PATTERNS");

    /** Whether the last digit of the code is its right check digit. */
    public static boolean checksumValid(String code) throws FormatException {
        return (Boolean) call("checkStandardUPCEANChecksum", code);
    }

    /** The check digit of a code that has none yet. */
    public static int computeChecksum(String code) throws FormatException {
        return (Integer) call("getStandardUPCEANChecksum", code);
    }

    /** A static field of a ZXing class that ZXing does not make public. */
    static Object read(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ZXing has no " + owner.getSimpleName() + "." + name, e);
        }
    }

    private static Object call(String name, String code) throws FormatException {
        try {
            Method method = UPCEANReader.class.getDeclaredMethod(name, CharSequence.class);
            method.setAccessible(true);
            return method.invoke(null, code);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof FormatException) {
                throw (FormatException) e.getCause();
            }
            throw new IllegalArgumentException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ZXing has no UPCEANReader." + name, e);
        }
    }
}
