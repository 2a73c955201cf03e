package unnamed;

/** Which lens the camera screen takes its photos with. */
public class CameraConfig {
    public boolean frontFacing;
}
