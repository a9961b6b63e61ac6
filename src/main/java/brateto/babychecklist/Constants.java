package brateto.babychecklist;

/**
 * Values shared between the manifest and the code.
 */
public class Constants {
    /**
     * Authority of CardCursorProvider; the manifest registers the provider under the same name.
     */
    public static final String AUTHORITY_CARDDEMO = "brateto.babychecklist.cardcursor";
}
