/*
 * Holds one permission name as a constant for code to reference.
 */
package brateto.babychecklist;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MAPS_RECEIVE="com.pub.finder.permission.MAPS_RECEIVE";
    }
}
