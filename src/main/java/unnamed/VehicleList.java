package unnamed;

public interface VehicleList extends java.util.List<Object> {
}
