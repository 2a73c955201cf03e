package unnamed;

public enum ConnectionState {
    STABLE
}
